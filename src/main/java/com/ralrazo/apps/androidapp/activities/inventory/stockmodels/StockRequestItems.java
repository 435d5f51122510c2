/*
 * One requested product: a product id and a quantity, both zero until assigned.
 */
package com.ralrazo.apps.androidapp.activities.inventory.stockmodels;

public class StockRequestItems {

    public int productId;
    public int quantity;


    /**
     * Empty no-arg constructor; callers fill the public fields after creating the object.
     */
    public StockRequestItems() {

    }

    @Override
    public String toString() {
        return "StockRequestItems{" +
                "productId=" + productId +
                ", quantity=" + quantity +
                '}';
    }
}
