/*
 * Response envelope for a sales rep's van stock: a success flag, a message and a list of VanSales
 * records.
 */
package com.ralrazo.apps.androidapp.activities.inventory.vansaleproducts;

import java.util.ArrayList;
import java.util.List;

public class SalesRepStockResponse {

    public boolean successful;
    public String message;
    /**
     * Starts as an empty list, so data is non-null unless something assigns null to it.
     */
    public List<VanSales> data = new ArrayList<>();

    @Override
    public String toString() {
        return "VanSalesProductResponse{" +
                "successful=" + successful +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
