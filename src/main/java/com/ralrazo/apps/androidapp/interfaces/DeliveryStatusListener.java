/*
 * Callback that hands back an updated delivery detail with the list position to refresh.
 */
package com.ralrazo.apps.androidapp.interfaces;

import com.ralrazo.apps.androidapp.data.dto.OrderDetailDeliveryDto;

public interface DeliveryStatusListener {
    void onUpdated(OrderDetailDeliveryDto updatedOrderDetailDto, int positionToUpdate);
}
