/*
 * Lists the products of an order with their delivery state, in rows drawn by
 * OrderTrackingDeliveryViewHolder. The adapter passes itself to each holder as its
 * DeliveryStatusListener. When a row reports a changed item through onUpdated, the adapter writes
 * it back into its list at that position and redraws. Callers then read the current state with
 * getSelectedItems, or split it by the delivered flag with getItems.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.dto.OrderDetailDeliveryDto;
import com.ralrazo.apps.androidapp.interfaces.DeliveryStatusListener;
import com.ralrazo.apps.androidapp.viewholders.OrderTrackingDeliveryViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderTrackingDeliveryAdapter extends RecyclerView.Adapter<OrderTrackingDeliveryViewHolder> implements
        DeliveryStatusListener {

    private final Context context;
    private List<OrderDetailDeliveryDto> orderDetailDeliveries;
    private final LayoutInflater mLayoutInflater;

    public OrderTrackingDeliveryAdapter(Context context, List<OrderDetailDeliveryDto> orderDetailDeliveries) {
        this.context = context;
        this.orderDetailDeliveries = orderDetailDeliveries;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public OrderTrackingDeliveryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_order_product_delivery, parent,
                false);

        // Passing this wires the holder's change callback back to onUpdated.
        return new OrderTrackingDeliveryViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderTrackingDeliveryViewHolder holder, int position) {
        // The position is passed so the holder can report it back along with the updated item.
        holder.bind(orderDetailDeliveries.get(position), position);
    }

    @Override
    public int getItemCount() {
        return orderDetailDeliveries.size();
    }

    /**
     * Returns the whole backing list, not a filtered copy, so changes made through it also change
     * the rows.
     */
    public List<OrderDetailDeliveryDto> getSelectedItems() {

        return orderDetailDeliveries;

    }

    /**
     * Builds a new list on each call. With delivered true it keeps items whose flag is true,
     * otherwise it keeps the rest; e.g. flags [true, false, true] with true give items 0 and 2.
     */
    public List<OrderDetailDeliveryDto> getItems(boolean delivered) {
        @NonNull List<OrderDetailDeliveryDto> list = new ArrayList<>();
        for (OrderDetailDeliveryDto orderDetailDeliveryDto : orderDetailDeliveries) {
            if (delivered && orderDetailDeliveryDto.getDelivered()) {
                list.add(orderDetailDeliveryDto);
            } else if (!delivered && !orderDetailDeliveryDto.getDelivered()) {
                list.add(orderDetailDeliveryDto);
            }
        }
        return list;
    }

    /**
     * Stores the given list by reference and redraws all rows.
     */
    public void setItems(List<OrderDetailDeliveryDto> orderDetailDeliveries) {
        this.orderDetailDeliveries = orderDetailDeliveries;
        notifyDataSetChanged();
    }

    @Override
    public void onUpdated(OrderDetailDeliveryDto orderDetailDeliveryDto, int position) {
        // Replaces the element at the position the holder was bound with, so the list must support
        // set.
        orderDetailDeliveries.set(position, orderDetailDeliveryDto);
        notifyDataSetChanged();
    }
}
