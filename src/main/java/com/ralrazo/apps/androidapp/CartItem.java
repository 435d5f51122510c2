package com.ralrazo.apps.androidapp;

/**
 * One line of the rep's cart: a product, how many and at what price. Sent to the server inside
 * the order JSON.
 */
public class CartItem {
    public ProductEntity product;
    public Double quantity;
    public Double sellingPrice;
    public boolean hasCustomPrice;
    public boolean isProductIntroduction;
    /** Stock known when the item was added; -1 when no stock limit applies. */
    public double cartItemStockLevel = -1;

    public CartItem() {
    }
}
