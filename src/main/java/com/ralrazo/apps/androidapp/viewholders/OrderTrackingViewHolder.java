/*
 * Binds one tracked order to a row, showing a heading, the estimated order value and a date. The
 * adapter's Title setting decides whether the heading is the client's name or the order's current
 * stage name.
 */
package com.ralrazo.apps.androidapp.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.adapters.OrderTrackingAdapter;
import com.ralrazo.apps.androidapp.data.models.OrderTracking;

import java.text.DecimalFormat;

public class OrderTrackingViewHolder extends RecyclerView.ViewHolder {
    private final TextView mClientName;
    private final TextView mEstimatedOrderValue;
    private final TextView mOrderDate;

    public OrderTrackingViewHolder(View itemView) {
        super((itemView));
        mClientName = (TextView) itemView.findViewById(R.id.client_name);
        mEstimatedOrderValue = (TextView) itemView.findViewById(R.id.estimated_value);
        mOrderDate = (TextView) itemView.findViewById(R.id.order_date);
    }

    public void bind(OrderTracking orderTracking, OrderTrackingAdapter.Title title) {

        // CLIENT_NAME shows the client, and any other title shows the current stage. When the
        // chosen source is null, the heading keeps its previous text.
        if (title == OrderTrackingAdapter.Title.CLIENT_NAME)  {
            if (orderTracking.getClient() != null)
                mClientName.setText(orderTracking.getClient().name);
        } else {
            if (orderTracking.getCurrentOrderStage() != null)
                mClientName.setText(orderTracking.getCurrentOrderStage().getName());
        }

        // For example, 2500 becomes "2,500.00". Values below 1 lose the leading zero, so 0.75
        // becomes ".75".
        DecimalFormat formatter = new DecimalFormat("#,###.00");
        mEstimatedOrderValue.setText(formatter.format(orderTracking.getEstimatedOrderValue()));
        // The estimated closing date is preferred and the creation date is the fallback. If
        // neither exists, the text is cleared.
        if (orderTracking.getEstimatedClosingDate() != null)
            mOrderDate.setText(orderTracking.getEstimatedClosingDate());
        else if (orderTracking.getCreatedAt() != null)
            mOrderDate.setText(orderTracking.getCreatedAt());
        else
            mOrderDate.setText("");
    }
}
