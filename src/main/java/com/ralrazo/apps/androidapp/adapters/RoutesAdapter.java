/*
 * Lists a sales rep's routes with a name and a checkbox, and reports row clicks to a
 * RouteInterface by adapter position. Each RouteHolder keeps its own view binding, and
 * onBindViewHolder fills it from the SalesRepRoutesEntity at that position, ticking the checkbox
 * for routes marked selected.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.activities.route_plan.SalesRepRoutesEntity;
import com.ralrazo.apps.androidapp.databinding.RouteItemBinding;

import java.util.List;

public class RoutesAdapter  extends RecyclerView.Adapter<RoutesAdapter.RouteHolder> {
    Context context;
    /**
     * Set by each onCreateViewHolder call to the most recent binding; binding in onBindViewHolder
     * uses the holder's own binding instead.
     */
    RouteItemBinding binding;
    LayoutInflater inflater;
    RouteInterface routeInterface;
    List<SalesRepRoutesEntity> routes;
    /**
     * Holds the last route that was bound; onBindViewHolder overwrites it on every call.
     */
    SalesRepRoutesEntity route;

    public RoutesAdapter(Context context, RouteInterface routeInterface, List<SalesRepRoutesEntity> routes) {
        this.context = context;
        this.routeInterface = routeInterface;
        this.routes = routes;
    }

    public interface RouteInterface {
        void onClickRoute(View view, int pos);
    }

    @Override
    public RouteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        binding = RouteItemBinding.inflate(inflater, parent, false);
        return new RouteHolder(binding);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Marks the holder as not recyclable, then sets the route name; the checkbox is only ever set
     * to checked here, never cleared.
     */
    @Override
    public void onBindViewHolder(RouteHolder holder, int position) {
        holder.setIsRecyclable(false);
        route = routes.get(position);
        holder.binding.tvRoute.setText(route.routeName);
        //select route if it's selected
        if (route.isSelected()) {
            holder.binding.check.setChecked(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null routes list counts as zero rows.
        return routes != null ? routes.size() : 0;
    }

    class RouteHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        RouteItemBinding binding;

        public RouteHolder(RouteItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The root view's clicks go to onClick, which passes getAdapterPosition unchecked, so
            // it can be RecyclerView.NO_POSITION; nothing is reported when routeInterface is null.
            this.binding.getRoot().setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            if (routeInterface != null) {
                routeInterface.onClickRoute(v, getAdapterPosition());
            }
        }
    }
}
