/*
 * Collects what a rep submits for a promotion at a client, with product and give-away lines.
 */
package com.ralrazo.apps.androidapp;

import java.util.ArrayList;
import java.util.List;

public class PromotionSubmissionInputModel {
    public String promotionId;
    public String salesRepEmail;
    public Integer clientId;
    public String challenges;
    public String successes;
    /**
     * Both lists start empty, so lines can be added without a null check.
     */
    public List<PromotionProductInputModel> products = new ArrayList<>();
    public List<PromotionGiveAwayInputModel> giveAways = new ArrayList<>();

}
