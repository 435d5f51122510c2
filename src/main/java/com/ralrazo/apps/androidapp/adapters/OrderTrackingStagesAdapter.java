/*
 * Lists the stages of an order's tracking in rows drawn by OrderTrackingStageViewHolder. Each bind
 * sets click and long-click handlers that hand the bound stage and its position to the listener.
 * With a null listener, taps are ignored and long presses are left unconsumed. The stage list is
 * final and has no setter, so changes go to the caller's list, followed by a notify call.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.OrderTrackingStage;
import com.ralrazo.apps.androidapp.viewholders.OrderTrackingStageViewHolder;

import java.util.List;

public class OrderTrackingStagesAdapter extends RecyclerView.Adapter<OrderTrackingStageViewHolder> {
    private final Context context;
    private final List<OrderTrackingStage> orderTrackingStages;
    private final LayoutInflater mLayoutInflater;
    private final OrderTrackingStageListener listener;

    public OrderTrackingStagesAdapter(Context context, List<OrderTrackingStage> orderTrackingStages, OrderTrackingStageListener listener) {
        this.context = context;
        this.orderTrackingStages = orderTrackingStages;
        this.listener = listener;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public OrderTrackingStageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_order_tracking_stage, parent, false);
        return new OrderTrackingStageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderTrackingStageViewHolder holder, final int position) {
        final OrderTrackingStage orderTrackingStage = orderTrackingStages.get(position);
        holder.bind(orderTrackingStage);

        // Set on every bind, so a recycled row reports its current stage instead of the one it
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(orderTrackingStage, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returns false when there is no listener, so the long press is not consumed.
                return listener != null && listener.onLongClick(orderTrackingStage, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderTrackingStages.size();
    }


    public interface OrderTrackingStageListener {
        void onClick(OrderTrackingStage orderTrackingStage, int position);
        /**
         * Returning true marks the long press as consumed.
         */
        boolean onLongClick(OrderTrackingStage orderTrackingStage, int position);
    }
}
