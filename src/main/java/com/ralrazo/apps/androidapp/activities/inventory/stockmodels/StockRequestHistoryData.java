/*
 * One stock request history entry: requester, store name, request date, status, three ids and its
 * per-product items. It is Serializable, and so is its item type, so an entry can be serialized
 * with its items provided the list implementation is serializable.
 */
package com.ralrazo.apps.androidapp.activities.inventory.stockmodels;

import java.io.Serializable;
import java.util.List;

public class StockRequestHistoryData implements Serializable {

    public String salesrep;
    public String storeName;
    /**
     * Kept as plain text; nothing here parses it as a date.
     */
    public String dateRequested;

    public String status;

    public int storedId;

    public int salesrepStoreId;
    public int stockRequestId;

    public List<StockRequestHistoryDataStockItems> stockItems;

    @Override
    public String toString() {
        return "StockRequestHistoryData{" +
                "salesrep='" + salesrep + '\'' +
                ", storeName='" + storeName + '\'' +
                ", dateRequested='" + dateRequested + '\'' +
                ", status='" + status + '\'' +
                ", storedId=" + storedId +
                ", salesrepStoreId=" + salesrepStoreId +
                ", stockRequestId=" + stockRequestId +
                ", stockItems=" + stockItems +
                '}';
    }
}
