/*
 * One product held in van stock: its name, its product id and a quantity stored as a double, so
 * fractional quantities can be held.
 */
package com.ralrazo.apps.androidapp.activities.inventory.vansaleproducts;

public class VanSaleProduct {

    public String productName;
    public double quantity;
    public int productId;

    public String getProductName() {
        return productName;
    }

    /**
     * Returns the raw double; callers that show whole units format it themselves.
     */
    public double getQuantity() {
        return quantity;
    }

    public int getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "SalesRepProducts{" +
                "productName='" + productName + '\'' +
                ", quantity=" + quantity +
                ", productId=" + productId +
                '}';
    }
}
