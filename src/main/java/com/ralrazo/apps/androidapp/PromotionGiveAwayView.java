/*
 * Holds one give-away attached to a promotion, with description, quantity and value.
 */
package com.ralrazo.apps.androidapp;

public class PromotionGiveAwayView {
    public String id;
    public String promotionId;
    public String description;
    public Integer quantity;
    public String promotion;
    public Integer value;
}
