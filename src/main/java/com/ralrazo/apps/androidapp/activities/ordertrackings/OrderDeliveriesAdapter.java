/*
 * Shows one R.layout.order_client row per order tracking. Taps on a row's phone icon, direction
 * icon or the row itself go to a DeliverInterface as the row's adapter position. The owner maps
 * that position back to an item through the public orderTrackings list, which setOrderTrackings
 * replaces wholesale before redrawing every row.
 */
package com.ralrazo.apps.androidapp.activities.ordertrackings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.OrderTracking;

import java.util.ArrayList;
import java.util.List;

public class OrderDeliveriesAdapter extends RecyclerView.Adapter<OrderDeliveriesAdapter.DeliverHolder> {
    /**
     * The activity reads this list directly by index. It starts empty, but the setter can store
     * null, which getItemCount treats as zero rows.
     */
    public List<OrderTracking> orderTrackings = new ArrayList<>();
    DeliverInterface anInterface;

    public OrderDeliveriesAdapter(DeliverInterface anInterface) {
        this.anInterface = anInterface;
    }

    public List<OrderTracking> getOrderTrackings() {
        return orderTrackings;
    }

    /**
     * Keeps the caller's list reference itself, then rebinds all rows.
     */
    public void setOrderTrackings(List<OrderTracking> orderTrackings) {
        this.orderTrackings = orderTrackings;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DeliverHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_client, parent, false);
        return new DeliverHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeliverHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so a null list is never indexed
        // here.
        holder.bind(orderTrackings.get(position));
    }

    @Override
    public int getItemCount() {
        if (orderTrackings != null) {
            return orderTrackings.size();
        }
        return 0;
    }

    public interface DeliverInterface {
        void onClickDirection(int position);

        void onClickPhoneCall(int position);

        void onClickItem(int position);
    }

    /**
     * Inner rather than static so onClick can reach the adapter's anInterface.
     */
    class DeliverHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView clientName, location, datetime, orderRef;
        private final TextView productCount;
        private final ImageView imgDirection;
        private final ImageView imgCall;

        public DeliverHolder(@NonNull View itemView) {
            super(itemView);

            clientName = (TextView) itemView.findViewById(R.id.clientName);
            location = (TextView) itemView.findViewById(R.id.location);
            datetime = (TextView) itemView.findViewById(R.id.date);
            productCount = (TextView) itemView.findViewById(R.id.numberOfItems);
            imgDirection = itemView.findViewById(R.id.direction);
            orderRef = itemView.findViewById(R.id.orderRef);
            imgCall = itemView.findViewById(R.id.phone);

            // The holder is the single listener for all three views, and onClick tells them apart
            // by view id. The row's root view must carry the id layout for item taps to register.
            imgCall.setOnClickListener(this);
            imgDirection.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        /**
         * Requires a non-null client and product order. An order with 3 products shows "3 items".
         */
        private void bind(OrderTracking orderTracking) {
            clientName.setText(orderTracking.getClient().name);
            location.setText(orderTracking.getClient().physicalAddress);
            datetime.setText(orderTracking.getEstimatedClosingDate());
            orderRef.setText(orderTracking.getProductOrder().getOurRef());
            productCount.setText(orderTracking.getProductOrder().getProducts().size() + " items");
        }

        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (anInterface != null) {
                if (id == R.id.direction)
                    anInterface.onClickDirection(getAdapterPosition());
                if (id == R.id.phone)
                    anInterface.onClickPhoneCall(getAdapterPosition());
                if (id == R.id.layout)
                    anInterface.onClickItem(getAdapterPosition());
            }
        }
    }
}
