package com.ralrazo.apps.androidapp.data.dto;

/**
 * How many units of a product were found damaged, by kind of damage.
 */
public class DamagesSubmissionDetails {
    private int productDamageId;
    private Double quantity;

    public void setProductDamageId(int productDamageId) {
        this.productDamageId = productDamageId;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }
}
