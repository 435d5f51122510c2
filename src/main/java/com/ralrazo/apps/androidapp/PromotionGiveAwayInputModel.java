/*
 * Carries one give-away id and its quantity for a promotion submission.
 */
package com.ralrazo.apps.androidapp;

public class PromotionGiveAwayInputModel {
    public String giveAwayId;
    public Integer quantity;
}
