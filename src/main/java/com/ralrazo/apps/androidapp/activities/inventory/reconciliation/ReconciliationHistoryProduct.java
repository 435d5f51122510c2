/*
 * Holds one product line of a ReconciliationHistoryData entry, with its approved, returned,
 * remaining and current quantities. It is Serializable, so a line or a list of lines can go into a
 * Bundle or Intent through putSerializable.
 */
package com.ralrazo.apps.androidapp.activities.inventory.reconciliation;

import java.io.Serializable;

public class ReconciliationHistoryProduct implements Serializable {
    public String productName;
    public int quantityApproved;
    public int quantityReturned;
    public int remainingQuantities;
    public int currentQuantity;

    @Override
    public String toString() {
        return "ReconciliationHistoryProduct{" +
                "productName='" + productName + '\'' +
                ", quantityApproved=" + quantityApproved +
                ", quantityReturned=" + quantityReturned +
                ", remainingQuantities=" + remainingQuantities +
                ", currentQuantity=" + currentQuantity +
                '}';
    }
}
