/*
 * Shows a list of ResourceEntity items and forwards clicks and long clicks on a row to a
 * ResourcesListener, passing the entity rather than its position. The list is held by reference,
 * so the adapter shows whatever the caller's list contains, and updateItems swaps in a new list
 * and redraws every row.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.entities.ResourceEntity;
import com.ralrazo.apps.androidapp.viewholders.ResourceViewHolder;

import java.util.List;

public class ResourcesAdapter extends RecyclerView.Adapter<ResourceViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private List<ResourceEntity> mResources;
    private final Context mContext;
    private final ResourcesListener mResourcesListener;

    /**
     * The listener is called on every click without a null check, so it must not be null; the list
     * must not be null either, since getItemCount reads its size.
     */
    public ResourcesAdapter(Context context, List<ResourceEntity> resources, ResourcesListener listener) {
        this.mContext = context;
        this.mResources = resources;
        this.mResourcesListener = listener;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ResourceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.item_resource, viewGroup, false);
        return new ResourceViewHolder(view);
    }

    /**
     * Attaches new click listeners on each bind, and they capture this position's entity, so a
     * recycled row reports the entity it currently shows.
     */
    @Override
    public void onBindViewHolder(ResourceViewHolder resourceViewHolder, int i) {
        ResourceEntity resourceEntity = mResources.get(i);
        resourceViewHolder.bind(resourceEntity, i , mContext);
        resourceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mResourcesListener.onClick(resourceEntity);
            }
        });

        resourceViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Whatever the listener returns tells the platform whether it handled the long
                // click.
                return mResourcesListener.onLongClick(resourceEntity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mResources.size();
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws every row.
     */
    public void updateItems(List<ResourceEntity> resourceEntities) {
        mResources = resourceEntities;
        notifyDataSetChanged();
    }

    public interface ResourcesListener {
        void onClick(ResourceEntity resourceEntity);

        boolean onLongClick(ResourceEntity resourceEntity);
    }
}
