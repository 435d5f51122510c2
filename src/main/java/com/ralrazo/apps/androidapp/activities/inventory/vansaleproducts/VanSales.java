/*
 * Van stock as placed: the sales rep, the placement date kept as text, and the products involved.
 */
package com.ralrazo.apps.androidapp.activities.inventory.vansaleproducts;

import java.util.List;

public class VanSales {

    public String salesrep;
    public String datePlaced;
    public List<VanSaleProduct> stockItems;

    /**
     * Returns the list itself, so changes a caller makes to it show in this object.
     */
    public List<VanSaleProduct> getStockItems() {
        return stockItems;
    }

    @Override
    public String toString() {
        return "VanSales{" +
                "salesrep='" + salesrep + '\'' +
                ", dateplaced='" + datePlaced + '\'' +
                ", stockItems=" + stockItems +
                '}';
    }
}
