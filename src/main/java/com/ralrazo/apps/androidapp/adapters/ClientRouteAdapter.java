/*
 * Shows the sales rep routes from a list fixed at construction, one row per route displaying its
 * route name. A tap anywhere on a row forwards the row's adapter position to the
 * ClientRouteInterface, and the caller maps that position back into the same list.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.activities.route_plan.SalesRepRoutesEntity;
import com.ralrazo.apps.androidapp.databinding.CustomRepItemBinding;

import java.util.List;

public class ClientRouteAdapter extends RecyclerView.Adapter<ClientRouteAdapter.ClientRouteHolder> {

    List<SalesRepRoutesEntity> routes;
    ClientRouteInterface routeInterface;
    SalesRepRoutesEntity route;
    LayoutInflater inflater;
    CustomRepItemBinding binding;
    Context context;


    public ClientRouteAdapter(List<SalesRepRoutesEntity> routes, ClientRouteInterface routeInterface, Context context) {
        this.routes = routes;
        this.routeInterface = routeInterface;
        this.context = context;
    }

    @NonNull
    @Override
    public ClientRouteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        binding = CustomRepItemBinding.inflate(inflater, parent, false);
        // The inflated binding is handed to the holder, which keeps it for later binds.
        return new ClientRouteHolder(binding); }

    @Override
    public void onBindViewHolder(@NonNull ClientRouteHolder holder, int position) {
        // Turns off recycling for this holder, so it is not returned to the pool for reuse after
        // scrolling off screen.
        holder.setIsRecyclable(false);
        route = routes.get(position);
        // Writes through the holder's own binding, so the name lands in the row being bound.
        holder.binding.tvFullName.setText(route.routeName);
    }

    @Override
    public int getItemCount() {
        // Treats a null routes list as empty.
        if (routes != null) {
            return  routes.size();
        }
        return 0;
    }

    class ClientRouteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Retained so onBindViewHolder can set the route name without looking views up by id.
         */
        CustomRepItemBinding binding;

        public ClientRouteHolder(CustomRepItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View view) {
            if (routeInterface != null) {
                // Position is forwarded as is whenever a listener exists; with no listener the tap
                // does nothing.
                routeInterface.onClickRoute(view, getAdapterPosition());
            }
        }
    }

    public interface ClientRouteInterface {
        void onClickRoute(View view, int position);
    }

}
