/*
 * Response envelope for stock request history: a success flag, a message and a list of history
 * entries.
 */
package com.ralrazo.apps.androidapp.activities.inventory.stockmodels;

import java.util.List;

public class StockRequestHistory{

    public boolean successful;
    public String message;
    /**
     * Null until assigned; no default list is created here.
     */
    public List<StockRequestHistoryData> data;

    @Override
    public String toString() {
        return "StockRequestHistory{" +
                "successful=" + successful +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
