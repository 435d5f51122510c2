package com.ralrazo.apps.androidapp;

/**
 * A product of a client's must-stock list as submitted: its id and the quantity found.
 */
public class MslProduct {
    public int productId;
    public int quantity;

    public MslProduct(int productId, int quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }
}
