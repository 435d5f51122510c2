/*
 * Holds one product line of a Reconciliation. The bottom sheet copies each stock item's productId,
 * quantityReturned, storeAvailableQuantity and returnBalances into productId,
 * productQuantityReturned, quantity and keepStockBalances.
 */
package com.ralrazo.apps.androidapp.activities.inventory.reconciliation;

import java.io.Serializable;

public class ReconciliationProduct implements Serializable {
    public int productId;
    public int quantity;
    public int productQuantityReturned;
    public boolean keepStockBalances;

    @Override
    public String toString() {
        return "ReconciliationProduct{" +
                "productId=" + productId +
                ", quantity=" + quantity +
                ", productQuantityReturned=" + productQuantityReturned +
                ", keepStockBalances=" + keepStockBalances +
                '}';
    }
}
