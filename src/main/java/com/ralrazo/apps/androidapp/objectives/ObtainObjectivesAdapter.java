package com.ralrazo.apps.androidapp.objectives;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.interfaces.RecyclerItemClickListener;

import java.util.List;

/**
 * Shows objective texts only. It keeps the caller's list rather than a copy, so the caller must
 * notify the adapter after changing it.
 */
public class ObtainObjectivesAdapter extends RecyclerView.Adapter<ObtainObjectivesAdapter.ViewHolder> {
    private final RecyclerItemClickListener itemClickListener;
    List<String> objectives;
    Context context;

    public ObtainObjectivesAdapter(Context context, List<String> objectives, RecyclerItemClickListener itemClickListener) {
        this.objectives = objectives;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ObtainObjectivesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View objectiveView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_objective_item, parent, false);
        // Return a new holder instance
        return new ViewHolder(objectiveView);
    }

    @Override
    public void onBindViewHolder(ObtainObjectivesAdapter.ViewHolder holder, final int position) {
        holder.bind(objectives.get(position), itemClickListener);
    }

    @Override
    public int getItemCount() {
        return objectives.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain and initialize a member variable for any view that will be set as you render a row
        public TextView objectiveTextView;

        public ViewHolder(final View itemView) {
            // We also create a constructor that accepts the entire item row
            // and does the view lookups to find each subview
            super(itemView);
            // Stores the itemView in a public final member variable that can be used to access the context from any ViewHolder instance.
            objectiveTextView = itemView.findViewById(R.id.objective);
        }

        public void bind(final String objective, RecyclerItemClickListener itemClickListener) {
            objectiveTextView.setText(objective);
            // The listener receives the objective text itself, whereas AchieveObjectivesAdapter
            // passes the whole Objective.
            itemView.setOnClickListener(v -> itemClickListener.onItemClicked(objective));
        }
    }
}
