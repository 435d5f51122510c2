/*
 * Serializable order line whose id, product, price and quantities are all strings.
 */
package com.ralrazo.apps.androidapp;

public class ProductOrderView implements java.io.Serializable {
    public String id;
    public String product;
    public String price;
    public String quantity;
    public String quantityIssued;
}
