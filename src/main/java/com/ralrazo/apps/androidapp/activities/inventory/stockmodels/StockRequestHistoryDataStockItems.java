/*
 * Per-product line of a stock request history entry, holding requested, approved, store-available,
 * returned and carried-forward quantities, plus a status and a returnBalances flag. Only
 * quantityReturned has accessors; every other field is read and written directly.
 */
package com.ralrazo.apps.androidapp.activities.inventory.stockmodels;

import java.io.Serializable;

public class StockRequestHistoryDataStockItems implements Serializable {

    public String productName;
    public String status;
    public int productId;
    public int quantityRequested;
    public int quantityApproved;
    public int storeAvailableQuantity;
    public int provisionalStockItemId;

    /**
     * Reachable both directly and through the getter and setter below, which touch the same field.
     */
    public int quantityReturned;
    public int quantityCarriedForward;

    /**
     * False until set, as boolean fields default to false.
     */
    public boolean returnBalances;

    public int getQuantityReturned() {
        return quantityReturned;
    }

    public void setQuantityReturned(int quantityReturned) {
        this.quantityReturned = quantityReturned;
    }

    @Override
    public String toString() {
        // Prints all fields; a history entry's toString shows its item list this way.
        return "StockRequestHistoryDataStockItems{" +
                "productName='" + productName + '\'' +
                ", status='" + status + '\'' +
                ", productId=" + productId +
                ", quantityRequested=" + quantityRequested +
                ", quantityApproved=" + quantityApproved +
                ", storeAvailableQuantity=" + storeAvailableQuantity +
                ", provisionalStockItemId=" + provisionalStockItemId +
                ", quantityReturned=" + quantityReturned +
                ", quantityCarriedForward=" + quantityCarriedForward +
                ", returnBalances=" + returnBalances +
                '}';
    }
}
