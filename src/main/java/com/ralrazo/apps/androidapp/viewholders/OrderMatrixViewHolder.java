/*
 * Binds one order stage summary to a row, showing the stage name, the estimated total value and
 * the order count. A tap on the "view orders" area passes the row's data back to an optional
 * listener supplied by the adapter.
 */
package com.ralrazo.apps.androidapp.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.adapters.OrderMatrixAdapter;
import com.ralrazo.apps.androidapp.data.dto.OrderMatrixDto;

import java.text.DecimalFormat;

public class OrderMatrixViewHolder extends RecyclerView.ViewHolder {
    private final TextView mOrderStage;
    private final TextView mOrderEstimatedValue;
    private final TextView mOrdersCount;
    private final LinearLayout mViewStageOrders;
    /**
     * May be null, in which case taps are ignored.
     */
    private final OrderMatrixAdapter.OrderMatrixListener listener;

    public OrderMatrixViewHolder(View itemView, OrderMatrixAdapter.OrderMatrixListener listener) {
        super(itemView);
        mOrderStage = (TextView) itemView.findViewById(R.id.order_stage);
        mOrderEstimatedValue = (TextView) itemView.findViewById(R.id.estimated_value);
        mOrdersCount = (TextView) itemView.findViewById(R.id.number_of_orders);
        mViewStageOrders = (LinearLayout) itemView.findViewById(R.id.view_stage_orders);
        this.listener = listener;
    }

    public void bind(final OrderMatrixDto orderMatrixDto) {
        mOrderStage.setText(orderMatrixDto.getOrderStage().getName());
        // For example, 1234.5 becomes "1,234.50". Because the integer part is optional, 0.5
        // becomes ".50". Separators follow the default locale.
        DecimalFormat formatter = new DecimalFormat("#,###.00");
        mOrderEstimatedValue.setText(formatter.format(orderMatrixDto.getEstimatedOrdersValue()));
        mOrdersCount.setText(orderMatrixDto.getOrdersCount().toString());
        // The listener is replaced on every bind, so the click always reports the item currently
        // shown in this holder.
        mViewStageOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onClick(orderMatrixDto);
            }
        });
    }
}
