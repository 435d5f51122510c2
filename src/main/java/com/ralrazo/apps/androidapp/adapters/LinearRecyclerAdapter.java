/*
 * A generic list adapter that shows each item as a button and passes button taps to
 * GridViewListener along with the row's parent view. Items that are FeatureOption get their alias
 * or name as the button text. Other types keep the layout's default text but still report clicks.
 * The context, list and listener can each be replaced through setters.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.FeatureOption;
import com.ralrazo.apps.androidapp.interfaces.GridViewListener;

import java.util.List;

public class LinearRecyclerAdapter<DataType> extends RecyclerView.Adapter<LinearRecyclerAdapter.LinearRecyclerAdapterViewHolder<DataType>> {

    private Context context;
    private List<DataType> list;
    private GridViewListener<DataType> gridViewListener;

    public LinearRecyclerAdapter(final Context context, final List<DataType> list, final GridViewListener<DataType> gridViewListener) {
        this.context = context;
        this.list = list;
        this.gridViewListener = gridViewListener;
    }

    public void setContext(final Context context) {
        this.context = context;
    }

    public void setGridViewListener(final GridViewListener<DataType> gridViewListener) {
        this.gridViewListener = gridViewListener;
    }

    public void setList(List<DataType> list) {
        // Unlike GridRecyclerAdapter.update, this does not notify the RecyclerView, so after
        // setting a new list the caller has to call a notify method.
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public List<DataType> getList() {
        return list;
    }

    public GridViewListener<DataType> getGridViewListener() {
        return gridViewListener;
    }

    public static class LinearRecyclerAdapterViewHolder<Entity> extends RecyclerView.ViewHolder {
        Button button;
        View parent;

        public LinearRecyclerAdapterViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.button);
            parent = itemView.findViewById(R.id.parent);
        }

        /**
         * Called on every bind, so a recycled holder's click listener is replaced and always
         * reports the entity the row currently shows.
         */
        public void bind(Entity entity, GridViewListener<Entity> gridViewListener) {
            if (entity instanceof FeatureOption) {
                FeatureOption option = (FeatureOption) entity;
                // The alias is used when it is non-null and non-empty; otherwise the name is used.
                button.setText(option.getAlias() != null && !option.getAlias().isEmpty() ? option.getAlias() : option.getName());
            }
            button.setOnClickListener(view -> gridViewListener.onGridItemClicked(entity, parent));
        }
    }

    @Override
    public LinearRecyclerAdapterViewHolder<DataType> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context, which setContext can change, rather than with the
        // parent's context.
        return new LinearRecyclerAdapterViewHolder<>(LayoutInflater.from(this.context)
                .inflate(R.layout.view_holder_feature_option, parent, false));
    }

    @Override
    public void onBindViewHolder(LinearRecyclerAdapterViewHolder<DataType> holder, int position) {
        holder.bind(list.get(position), this.gridViewListener);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read without a check.
        return list.size();
    }

}
