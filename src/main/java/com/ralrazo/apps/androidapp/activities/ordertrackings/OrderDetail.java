package com.ralrazo.apps.androidapp.activities.ordertrackings;

import com.ralrazo.apps.androidapp.ProductOrderView;

/**
 * One product line of a tracked order. The same line as ProductOrderView (all fields text), with
 * the accessors the order tracking screens use.
 */
public class OrderDetail extends ProductOrderView {

    public String getProduct() {
        return product;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getQuantityIssued() {
        return quantityIssued;
    }

    public void setQuantityIssued(String quantityIssued) {
        this.quantityIssued = quantityIssued;
    }
}
