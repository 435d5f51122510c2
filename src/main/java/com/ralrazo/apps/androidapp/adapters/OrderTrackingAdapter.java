/*
 * Lists order trackings, each row showing a heading, an estimated value and a date. Taps and long
 * presses are reported with the tracking and its position. The heading shows either the client
 * name or the current stage name, depending on the Title mode; setTitle switches it for all rows
 * at once. The list can be replaced with setOrderTrackings, refilled in place with updateList, or
 * extended with addItem, which animates only the new row.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.OrderTracking;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderTrackingAdapter extends RecyclerView.Adapter<OrderTrackingAdapter.OrderTrackingViewHolder> {

    private final Context context;
    /**
     * Starts empty so the adapter works before data arrives. After setOrderTrackings this field
     * holds the caller's own list, so updateList and addItem then change that list too.
     */
    private List<OrderTracking> orderTrackings = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    /**
     * Heading mode applied to every row on bind; it defaults to the client name.
     */
    private Title title = Title.CLIENT_NAME;
    private OrderTrackingListener listener;

    public OrderTrackingAdapter(Context context, OrderTrackingListener listener) {
        this.context = context;
        this.listener = listener;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOrderTrackings(List<OrderTracking> orderTrackings) {
        this.orderTrackings = orderTrackings;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderTrackingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's inflater with one built from the parent's context, so rows
        // inflate with the RecyclerView's theme.
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        View view = mLayoutInflater.inflate(R.layout.item_order_tracking, parent, false);
        return new OrderTrackingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderTrackingViewHolder holder, int position) {
        holder.bind(orderTrackings.get(position), title);

    }

    @Override
    public int getItemCount() {
        return orderTrackings.size();
    }

    /**
     * Unlike setOrderTrackings, this keeps the current list object and copies the new items into
     * it.
     */
    public void updateList(List<OrderTracking> orderTrackings) {
        this.orderTrackings.clear();
        this.orderTrackings.addAll(orderTrackings);
        notifyDataSetChanged();
    }

    public void addItem(OrderTracking orderTracking) {
        this.orderTrackings.add(orderTracking);
        // The appended row sits at size minus one, e.g. a fourth item goes to position 3. Only
        // that row is inserted, with no full redraw.
        notifyItemInserted(orderTrackings.size() - 1);
    }

    /**
     * Every visible row must redraw, because each row's heading depends on the mode.
     */
    public void setTitle(Title title) {
        this.title = title;
        notifyDataSetChanged();
    }

    class OrderTrackingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private final TextView mClientName;
        private final TextView mEstimatedOrderValue;
        private final TextView mOrderDate;

        public OrderTrackingViewHolder(View itemView) {
            super(itemView);
            mClientName = itemView.findViewById(R.id.client_name);
            mEstimatedOrderValue = itemView.findViewById(R.id.estimated_value);
            mOrderDate = itemView.findViewById(R.id.order_date);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public void bind(OrderTracking orderTracking, Title title) {

            // If the client or stage is null, the heading is cleared, so a recycled row does not
            // keep its previous value.
            if (title == Title.CLIENT_NAME){
                if (orderTracking.getClient() != null) {
                    mClientName.setText(orderTracking.getClient().name);
                } else {
                    mClientName.setText("");
                }
            } else {
                if (orderTracking.getCurrentOrderStage() != null) {
                    mClientName.setText(orderTracking.getCurrentOrderStage().getName());
                } else {
                    mClientName.setText("");
                }
            }
            // The pattern groups thousands and forces two decimals, e.g. 1234.5 becomes
            // "1,234.50".
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            // A tracking without an estimated value shows none.
            mEstimatedOrderValue.setText(orderTracking.getEstimatedOrderValue() != null
                    ? formatter.format(orderTracking.getEstimatedOrderValue()) : "");

            // The estimated closing date takes priority over the creation date when both are set.
            if (orderTracking.getEstimatedClosingDate() != null) {
                mOrderDate.setText(orderTracking.getEstimatedClosingDate());
            } else if (orderTracking.getCreatedAt() != null) {
                mOrderDate.setText(orderTracking.getCreatedAt());
            }
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is returned while a row is being removed or before a layout pass. The
            // check stops a list lookup with -1.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onClick(orderTrackings.get(position), position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            // Short-circuiting means the listener is not called when it is null or there is no
            // position. Returning false then leaves the long press unconsumed.
            return listener != null && position != RecyclerView.NO_POSITION
                    && listener.onLongClick(orderTrackings.get(position), position);
        }
    }

    /**
     * Selects what each row's heading shows: CLIENT_NAME uses the client's name, ORDER_STAGE the
     * current stage's name.
     */
    public enum Title {
        CLIENT_NAME,
        ORDER_STAGE
    }
    public interface OrderTrackingListener{
        void onClick(OrderTracking orderTracking, int position);
        /**
         * The return value tells Android whether the long press was consumed.
         */
        boolean onLongClick(OrderTracking orderTracking, int position);
    }
}
