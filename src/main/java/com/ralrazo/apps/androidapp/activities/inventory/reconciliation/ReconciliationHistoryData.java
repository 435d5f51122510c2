/*
 * Holds one entry of ReconciliationHistoryResponse.data: store, status, sales rep, the three
 * collected amounts against an expected amount, and the product lines. Unlike Reconciliation it is
 * not Serializable, so putSerializable cannot put it into a Bundle.
 */
package com.ralrazo.apps.androidapp.activities.inventory.reconciliation;

import java.util.List;

public class ReconciliationHistoryData {
    public String dateRequested;
    public String storeName;
    public String status;
    public String salesrepName;
    public int storeId;
    public int stockReconciliationId;
    /**
     * The amounts are ints and hold whole units; this class names the M-Pesa amount mpesaAmounts,
     * while Reconciliation calls it amountInMpesa.
     */
    public int cash;
    public int amountsInBank;
    public int mpesaAmounts;
    public int expectedAmount;
    public List<ReconciliationHistoryProduct> inventoryReconciliations;

    @Override
    public String toString() {
        return "ReconciliationHistoryData{" +
                "dateRequested='" + dateRequested + '\'' +
                ", storeName='" + storeName + '\'' +
                ", status='" + status + '\'' +
                ", salesrepName='" + salesrepName + '\'' +
                ", storeId=" + storeId +
                ", stockReconciliationId=" + stockReconciliationId +
                ", cash=" + cash +
                ", amountsInBank=" + amountsInBank +
                ", mpesaAmounts=" + mpesaAmounts +
                ", expectedAmount=" + expectedAmount +
                ", inventoryReconciliations=" + inventoryReconciliations +
                '}';
    }
}
