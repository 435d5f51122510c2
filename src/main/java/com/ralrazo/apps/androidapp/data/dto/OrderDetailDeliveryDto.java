package com.ralrazo.apps.androidapp.data.dto;

import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderDetail;

/**
 * An order line on the delivery/dispatch screens, with whether it was delivered and how many.
 */
public class OrderDetailDeliveryDto {
    private OrderDetail orderDetail;
    private boolean delivered;
    private int quantity;

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public boolean getDelivered() {
        return delivered;
    }

    public void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
