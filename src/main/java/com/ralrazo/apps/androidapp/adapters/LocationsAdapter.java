/*
 * Lists location names as plain strings and reports the adapter position of a tapped row through
 * LocationInterface. Each LocationsHolder keeps its binding, so binding writes the name and a
 * background colour into that row. The holder also listens for clicks on its root view.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.databinding.CustomLocationItemBinding;

import java.util.List;

public class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.LocationsHolder> {

    Context context;
    LayoutInflater layoutInflater;
    List<String> locations;
    CustomLocationItemBinding binding;
    String item;
    LocationInterface locationInterface;

    public LocationsAdapter(LocationInterface locationInterface, List<String> locationsList, Context context) {
        this.locationInterface = locationInterface;
        this.locations = locationsList;
        this.context = context;
    }

    @Override
    public LocationsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        layoutInflater = LayoutInflater.from(parent.getContext());
        binding = CustomLocationItemBinding.inflate(layoutInflater, parent, false);
        return new LocationsHolder(binding);
    }

    @Override
    public void onBindViewHolder(LocationsHolder holder, int position) {
        // item is a shared field overwritten on each bind. It holds only the string for the row
        // being bound right now.
        item = locations.get(position);
        holder.itemBinding.name.setText(item);
        // Every row's view element gets the same colour from the colorForeground resource. This
        // reads resources through the constructor's context, so that context must be non-null.
        holder.itemBinding.view.setBackgroundColor(context.getResources().getColor(R.color.colorForeground));
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list.
        if (locations != null) {
            return locations.size();
        } else {
            return 0;
        }
    }

    class LocationsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final CustomLocationItemBinding itemBinding;

        public LocationsHolder(CustomLocationItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
            itemBinding.getRoot().setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View view) {
            if (locationInterface != null) {
                // Only the position is passed, so the caller resolves it against its own list of
                // locations.
                locationInterface.onclickAppointmentLocation(view, getAdapterPosition());
            }
        }
    }

    public interface LocationInterface {
        void onclickAppointmentLocation(View view, int adapterPosition);
    }

}
