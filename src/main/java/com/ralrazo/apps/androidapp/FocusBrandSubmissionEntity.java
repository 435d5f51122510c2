/*
 * Holds one product's focus-brand stock result: a product id plus six nullable Boolean flags, each
 * with its own getter and setter. Equality and hashing use only the product id, so entities for
 * the same product collapse into one entry in hash-based sets and maps.
 */
package com.ralrazo.apps.androidapp;

public class FocusBrandSubmissionEntity {
    public FocusBrandSubmissionEntity() {}

    /**
     * Wrapper types are used, so any field can be null, meaning unset, which is distinct from
     * false.
     */
    public Integer productId;
    public Boolean available;
    public Boolean notListed;
    public Boolean outOfStock;
    public Boolean insufficientStock;
    public Boolean notStocked;
    public Boolean blockedStock;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Boolean getNotListed() {
        return notListed;
    }

    public void setNotListed(Boolean notListed) {
        this.notListed = notListed;
    }

    public Boolean getOutOfStock() {
        return outOfStock;
    }

    public void setOutOfStock(Boolean outOfStock) {
        this.outOfStock = outOfStock;
    }

    public Boolean getInsufficientStock() {
        return insufficientStock;
    }

    public void setInsufficientStock(Boolean insufficientStock) {
        this.insufficientStock = insufficientStock;
    }

    public Boolean getNotStocked() {
        return notStocked;
    }

    public void setNotStocked(Boolean notStocked) {
        this.notStocked = notStocked;
    }

    public Boolean getBlockedStock() {
        return blockedStock;
    }

    public void setBlockedStock(Boolean blockedStock) {
        this.blockedStock = blockedStock;
    }

    @Override
    public boolean equals(Object fbEntity) {
        if (fbEntity == this)
            return true;
        if (!(fbEntity instanceof FocusBrandSubmissionEntity))
            return false;
        FocusBrandSubmissionEntity f = (FocusBrandSubmissionEntity) fbEntity;
        // Only the product id is compared; two entities for product 5 with different stock flags
        // count as equal, so adding the second to a HashSet leaves the first in place.
        return f.productId.equals(productId);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0; otherwise the id's own hash is used, keeping hashCode in step
        // with equals on productId.
        return productId == null ? 0 : productId.hashCode();
    }
}
