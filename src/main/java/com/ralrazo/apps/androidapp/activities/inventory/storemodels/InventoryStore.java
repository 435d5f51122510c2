/*
 * Store option carrying ids, a name, an excess-order flag and its product list. It implements
 * Searchable and returns its name as the search criteria, so a search matches on the store name.
 */
package com.ralrazo.apps.androidapp.activities.inventory.storemodels;

import androidx.annotation.NonNull;

import com.torlarex.common.Searchables.Searchable;

import java.util.List;

public class InventoryStore implements Searchable {
    public int storeId;
    public int salesrepStoreId;
    public int salesrepId;
    public String storeName;
    public boolean allowExcessOrders;
    public List<InventoryProduct> productsViews;


    /**
     * Returns only the store name, so anything that renders the object through toString shows just
     * the name; storeString gives the full field dump.
     */
    @NonNull
    @Override
    public String toString() {
        return this.storeName;
    }

    public String storeString(){
        return "InventoryStore{" +
                "storeId=" + storeId +
                ", salesrepStoreId=" + salesrepStoreId +
                ", salesrepId=" + salesrepId +
                ", storeName='" + storeName + '\'' +
                ", allowExcessOrders=" + allowExcessOrders +
                ", productsViews=" + productsViews +
                '}';
    }

    /**
     * Delegates to toString, so the search criteria are the store name.
     */
    @Override
    public String getSearchCriteria() {
        return toString();
    }

    /**
     * Returns the list itself, not a copy.
     */
    public List<InventoryProduct> getProductsViews() {
        return productsViews;
    }


}
