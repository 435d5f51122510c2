/*
 * Collects one competitor activity report as plain mutable fields with no checks, so any
 * combination of values, including an end date before the start date, can be set.
 */
package com.ralrazo.apps.androidapp.data.models;

import java.util.Date;

/**
 * A competitor activity seen at an outlet, as the rep fills it in before it is sent.
 */
public class CompetitorActivitySubmission {
    /**
     * Client id is an int while the category, competitor and promotion ids are longs; unset ids
     * read 0.
     */
    private int clientId;
    private long productCategoryId;
    private long competitorId;
    private long competitorPromotionId;
    /**
     * Held as java.util.Date; how they are written on the wire is decided by whatever serialises
     * this object.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Free-text effect on sales, paired with an amount in salesEffectQuantity that defaults to
     * 0.0.
     */
    private String salesEffect;
    private double salesEffectQuantity;
    /**
     * Optional notes; null when not set.
     */
    private String notes;
    /**
     * Holds a URL string for the photo, not the image data.
     */
    private String photoUrl;

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public long getCompetitorId() {
        return competitorId;
    }

    public void setCompetitorId(long competitorId) {
        this.competitorId = competitorId;
    }

    public long getCompetitorPromotionId() {
        return competitorPromotionId;
    }

    public void setCompetitorPromotionId(long competitorPromotionId) {
        this.competitorPromotionId = competitorPromotionId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getSalesEffect() {
        return salesEffect;
    }

    public void setSalesEffect(String salesEffect) {
        this.salesEffect = salesEffect;
    }

    public double getSalesEffectQuantity() {
        return salesEffectQuantity;
    }

    public void setSalesEffectQuantity(double salesEffectQuantity) {
        this.salesEffectQuantity = salesEffectQuantity;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
