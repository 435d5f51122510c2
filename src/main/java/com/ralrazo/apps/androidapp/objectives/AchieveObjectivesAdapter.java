package com.ralrazo.apps.androidapp.objectives;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.interfaces.RecyclerItemClickListener;

import java.util.List;

/**
 * Shows each Objective with a checkbox. It keeps the caller's list rather than a copy, so ticks
 * land in the objects the fragment later submits.
 */
public class AchieveObjectivesAdapter extends RecyclerView.Adapter<AchieveObjectivesAdapter.ViewHolder> {

    List<Objective> objectives;
    Context context;
    private final RecyclerItemClickListener itemClickListener;

    public AchieveObjectivesAdapter(Context context, List<Objective> objectives, RecyclerItemClickListener itemClickListener) {
        this.objectives = objectives;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public AchieveObjectivesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View objectiveView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achieve_objective, parent, false);
        // Return a new holder instance
        return new ViewHolder(objectiveView);
    }

    @Override
    public void onBindViewHolder(AchieveObjectivesAdapter.ViewHolder holder, final int position) {

        // Writes the tick straight back into the list item, so the submitted JSON carries it. The
        // position is fixed when the row is bound.
        holder.objectiveCheckBox.setOnClickListener(v -> objectives.get(position).achieved = holder.objectiveCheckBox.isChecked());

        holder.bind(objectives.get(position), itemClickListener);

    }

    @Override
    public int getItemCount() {
        return objectives.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain and initialize a member variable for any view that will be set as you render a row
        public TextView objectiveTextView;
        public CheckBox objectiveCheckBox;

        public ViewHolder(final View itemView) {
            // We also create a constructor that accepts the entire item row
            // and does the view lookups to find each subview
            super(itemView);
            // Stores the itemView in a public final member variable that can be used to access the context from any ViewHolder instance.
            objectiveTextView = itemView.findViewById(R.id.objective);
            objectiveCheckBox = itemView.findViewById(R.id.attained);

        }

        public void bind(final Objective objective, RecyclerItemClickListener itemClickListener) {
            objectiveTextView.setText(objective.objective);
            // Holders are recycled, so the box is reset from the model on every bind. Otherwise a
            // recycled row would show another row's state.
            objectiveCheckBox.setChecked(objective.achieved);
            // A tap on the row passes the whole Objective; taps on the checkbox are handled
            // separately above.
            itemView.setOnClickListener(v -> itemClickListener.onItemClicked(objective));
        }
    }

}
