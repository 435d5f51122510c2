/*
 * Product in a store's inventory, with available, excess-order and requisition quantities; its
 * identity for equality and hashing is the product id alone.
 */
package com.ralrazo.apps.androidapp.activities.inventory.storemodels;

import java.util.Objects;

public class InventoryProduct{

    public String productName;
    public int productId;
    public int availableQuantity;
    public int excessOrdersQuantity;
    /**
     * The only field with accessors; the other fields are used directly.
     */
    public int requisitionQty;

    public int getRequisitionQty() {
        return requisitionQty;
    }

    public void setRequisitionQty(int requisitionQty) {
        this.requisitionQty = requisitionQty;
    }

    /**
     * Two products are equal whenever their productId matches, even if name or quantities differ,
     * so HashSet or List.contains treats them as the same product.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InventoryProduct)) return false;
        InventoryProduct that = (InventoryProduct) o;
        return productId == that.productId;
    }

    /**
     * Hashes only productId so that products equal by equals always share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(productId);
    }

    @Override
    public String toString() {
        return "InventoryProduct{" +
                "productName='" + productName + '\'' +
                ", productId=" + productId +
                ", availableQuantity=" + availableQuantity +
                ", excessOrdersQuantity=" + excessOrdersQuantity +
                ", requisitionQty=" + requisitionQty +
                '}';
    }
}
