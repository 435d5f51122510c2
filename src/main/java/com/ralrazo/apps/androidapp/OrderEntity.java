/*
 * Holds the fields of one order, each filled through its own setter; the class has only setters
 * and no logic, so whatever reads it sees exactly what the setters stored.
 */
package com.ralrazo.apps.androidapp;

import java.util.List;

/**
 * An order as placed by the rep; Order.PlaceOrder sends it to the server as JSON (orderJson).
 */
public class OrderEntity {
    private String clientName;
    private List<CartItem> products;
    private String saleMode;
    private String salesRepEmail;
    /**
     * Primitive fields default to 0 and false when their setter is never called, so an order with
     * no contact set carries clientContactId 0 rather than no value.
     */
    private int clientContactId;
    private String clientRef;
    private String ourRef;
    private String orderNotes;
    private String orderType;
    private boolean saleToStokist;
    private List<PredictedOrderProductsEntity> predictedOrderProducts;
    /**
     * Boxed, so unlike the int and boolean fields it stays null until setStockistId is called,
     * which marks that no stockist was set.
     */
    private Integer stockistId;

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setProducts(List<CartItem> products) {
        this.products = products;
    }

    public void setSaleMode(String saleMode) {
        this.saleMode = saleMode;
    }

    public void setSalesRepEmail(String salesRepEmail) {
        this.salesRepEmail = salesRepEmail;
    }

    public void setClientContactId(int clientContactId) {
        this.clientContactId = clientContactId;
    }

    public void setClientRef(String clientRef) {
        this.clientRef = clientRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public void setOrderNotes(String orderNotes) {
        this.orderNotes = orderNotes;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setSaleToStokist(boolean saleToStokist) {
        this.saleToStokist = saleToStokist;
    }

    public void setPredictedOrderProducts(List<PredictedOrderProductsEntity> predictedOrderProducts) {
        this.predictedOrderProducts = predictedOrderProducts;
    }

    public void setStockistId(int stockistId) {
        this.stockistId = stockistId;
    }
}
