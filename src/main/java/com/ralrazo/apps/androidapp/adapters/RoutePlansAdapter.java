/*
 * Shows route plans as rows with name, date, start and end time, and an approval label, and
 * reports row clicks to an OnClickRoutePlanInterface by adapter position. Each holder is created
 * from a view binding in onCreateViewHolder, and onBindViewHolder writes the plan's fields into
 * the binding stored in the mBinding field.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.RouteplanView;
import com.ralrazo.apps.androidapp.databinding.RouteplansListItemBinding;

import java.util.List;

public class RoutePlansAdapter extends RecyclerView.Adapter<RoutePlansAdapter.RoutePlanHolder> {
    /**
     * A null list is allowed and counts as zero rows.
     */
    private final List<RouteplanView> mList;
    private final Context mContext;
    private final OnClickRoutePlanInterface mInterface;
    private LayoutInflater mInflater;
    /**
     * Holds the last plan that was bound; onBindViewHolder overwrites it on every call.
     */
    private RouteplanView mRouteplanView;
    /**
     * Replaced by each onCreateViewHolder call, so it points at the most recently inflated row.
     */
    private RouteplansListItemBinding mBinding;

    public interface OnClickRoutePlanInterface {
        void OnClickRoute(View v, int pos);
    }

    public RoutePlansAdapter(List<RouteplanView> mList, Context mContext,
                             OnClickRoutePlanInterface clickRoutePlanInterface) {
        this.mList = mList;
        this.mContext = mContext;
        mInterface = clickRoutePlanInterface;
    }

    @Override
    public RoutePlanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        mBinding = RouteplansListItemBinding.inflate(mInflater, parent, false);
        return new RoutePlanHolder(mBinding);
    }

    /**
     * Marks the holder as not recyclable, then fills the name, date, "start - end" time and either
     * "Approved" or "Non Approved".
     */
    @Override
    public void onBindViewHolder(RoutePlanHolder holder, int position) {
        holder.setIsRecyclable(false);
        mRouteplanView = mList.get(position);
        mBinding.routename.setText(mRouteplanView.name);
        mBinding.routedate.setText(mRouteplanView.date);
        mBinding.routetime.setText(mRouteplanView.startTime + " - " + mRouteplanView.endTime);
        mBinding.routeapproval.setText(mRouteplanView.approved ? "Approved" : "Non Approved");
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class RoutePlanHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RoutePlanHolder(RouteplansListItemBinding mBinding) {
            super(mBinding.getRoot());
            mBinding.getRoot().setOnClickListener(this);
        }


        /**
         * Passes getAdapterPosition without checking it, so the callback can receive
         * RecyclerView.NO_POSITION; nothing is reported when the interface is null.
         */
        @Override
        public void onClick(View v) {
            if (mInterface != null) {
                mInterface.OnClickRoute(v, getAdapterPosition());
            }

        }
    }


}
