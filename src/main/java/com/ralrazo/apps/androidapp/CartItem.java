package com.ralrazo.apps.androidapp;

import java.util.Objects;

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

    /** Items of the same product (by name, as removeFromCart matches) are equal. */
    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof CartItem && product != null && ((CartItem) o).product != null
                && Objects.equals(product.name, ((CartItem) o).product.name);
    }

    @Override
    public int hashCode() {
        return product == null ? 0 : Objects.hashCode(product.name);
    }
}
