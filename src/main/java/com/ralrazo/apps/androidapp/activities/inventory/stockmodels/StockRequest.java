/*
 * Carries a stock request to be sent: the sales rep's email, a stock type string, two store ids, a
 * client id and a list of product and quantity items, each settable directly or through a setter.
 */
package com.ralrazo.apps.androidapp.activities.inventory.stockmodels;

import java.util.List;

public class StockRequest{

    public String salesrepEmail;
    public String typeOfStock;
    public int productStoreId;
    public int salesrepStoreId;
    /**
     * Each element pairs a product id with a quantity; a null list prints as "null" in toString.
     */
    public List<StockRequestItems> stockItems;

    /**
     * Stays 0 unless setClientId is called or the field is assigned, because int fields default to
     * zero.
     */
    public int clientId;

    public void setSalesrepEmail(String salesrepEmail) {
        this.salesrepEmail = salesrepEmail;
    }

    public void setProductStoreId(int productStoreId) {
        this.productStoreId = productStoreId;
    }

    public void setSalesrepStoreId(int salesrepStoreId) {
        this.salesrepStoreId = salesrepStoreId;
    }

    public void setStockItems(List<StockRequestItems> stockItems) {
        this.stockItems = stockItems;
    }

    public void setTypeOfStock(String typeOfStock) {
        this.typeOfStock = typeOfStock;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    @Override
    public String toString() {
        // Prints every field, rendering stockItems through each item's own toString.
        return "StockRequest{" +
                "salesrepEmail='" + salesrepEmail + '\'' +
                ", typeOfStock='" + typeOfStock + '\'' +
                ", productStoreId=" + productStoreId +
                ", salesrepStoreId=" + salesrepStoreId +
                ", clientId=" + clientId +
                ", stockItems=" + stockItems +
                '}';
    }
}
