/*
 * Serializable holder for the delivery list returned by OrderAPIclient.getDeliveries; the list
 * starts empty, but the setter may store null when the reply is empty.
 */
package com.ralrazo.apps.androidapp.activities.ordertrackings;

import com.ralrazo.apps.androidapp.data.models.OrderTracking;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDeliveryListing implements Serializable {
    public List<OrderTracking> deliveries = new ArrayList<>();

    public List<OrderTracking> getDeliveries() {
        return deliveries;
    }

    public void setDeliveries(List<OrderTracking> deliveries) {
        this.deliveries = deliveries;
    }
}
