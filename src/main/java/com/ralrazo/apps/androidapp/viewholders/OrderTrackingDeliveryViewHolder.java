/*
 * Shows one ordered product with its quantity and a delivered checkbox, and toggles the delivered
 * flag when the row is tapped. The holder changes the flag on the data object itself and reports
 * the object and its position to a DeliveryStatusListener. The checkbox reflects the new value
 * only when the row is bound again.
 */
package com.ralrazo.apps.androidapp.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderDetail;
import com.ralrazo.apps.androidapp.data.dto.OrderDetailDeliveryDto;
import com.ralrazo.apps.androidapp.interfaces.DeliveryStatusListener;

public class OrderTrackingDeliveryViewHolder extends RecyclerView.ViewHolder {
    private final TextView mProductName;
    private final TextView mItemQuantity;
    private final AppCompatCheckBox mDelivered;
    private final DeliveryStatusListener listener;
    private OrderDetailDeliveryDto orderDetailDeliveryDto;
    private int position;

    public OrderTrackingDeliveryViewHolder(View itemView, DeliveryStatusListener listener) {
        super(itemView);
        mProductName = (TextView) itemView.findViewById(R.id.product_name);
        mItemQuantity = (TextView) itemView.findViewById(R.id.item_quantity);
        mDelivered = (AppCompatCheckBox) itemView.findViewById(R.id.delivery_status);
        this.listener = listener;
        // Opts this holder out of RecyclerView recycling, so each bound row keeps its own views
        // rather than being reused for another item.
        setIsRecyclable(false);
    }

    public void bind(final OrderDetailDeliveryDto orderDetailDeliveryDto,
                     final int position) {
        this.orderDetailDeliveryDto = orderDetailDeliveryDto;
        this.position = position;
        OrderDetail orderDetail = orderDetailDeliveryDto.getOrderDetail();
        // A null product name leaves whatever text the view already holds.
        if (orderDetail.getProduct() != null) {
            mProductName.setText(orderDetail.getProduct());
        }
        mItemQuantity.setText(String.format("Quantity: %s", orderDetail.getQuantity()));
        mDelivered.setChecked(orderDetailDeliveryDto.getDelivered());

        // The tap flips the flag on the data object first, so the listener receives the
        // already-updated value together with the position captured at bind time.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderDetailDeliveryDto.setDelivered(!orderDetailDeliveryDto.getDelivered());
                listener.onUpdated(orderDetailDeliveryDto, position);
            }
        });
    }
}
