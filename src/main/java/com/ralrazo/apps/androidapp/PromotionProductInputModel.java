/*
 * Carries one product id and its quantity for a promotion submission.
 */
package com.ralrazo.apps.androidapp;

public class PromotionProductInputModel {
    public String productId;
    public Integer quantity;
}
