/*
 * Holds one order as display-ready strings, with helpers that add up its product lines.
 */
package com.ralrazo.apps.androidapp;

import com.ralrazo.apps.androidapp.util.Utility;

import java.util.List;

public class OrderView {
    public String orderStatus;
    public String store;
    public String id;
    public String salesRepId;
    public String isDelivered;
    public String paid;
    public String datePlaced;
    public String orderNo;
    public String saleType;
    public String ourRef;
    public List<ProductOrderView> products;

    public OrderView(){}

    /**
     * Strips commas from each price before multiplying by its quantity, so price "1,200.50" with
     * quantity "2" adds 2401.0; products must be set and each quantity must be numeric.
     */
    public Double getTotal() {
        Double total = 0.0;
        for (ProductOrderView prod : products) {
            total += (Utility.stripCommasInValue(prod.price) * Double.parseDouble(prod.quantity));
        }
        return total;
    }

    /**
     * Quantities are parsed as doubles, so fractional amounts are summed as they are.
     */
    public Double getTotalItems() {
        double totalItems = 0.0;
        for (ProductOrderView prod : products) {
            totalItems += Double.parseDouble(prod.quantity);
        }
        return totalItems;
    }
}
