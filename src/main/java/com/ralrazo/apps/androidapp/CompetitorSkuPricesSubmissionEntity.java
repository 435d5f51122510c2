package com.ralrazo.apps.androidapp;

/**
 * Pairs a competitor id with a price in private boxed fields with plain accessors; both stay null
 * until set.
 */
public class CompetitorSkuPricesSubmissionEntity {
    private Integer competitorId;
    private Double price;

    public Integer getCompetitorId() {
        return competitorId;
    }

    public void setCompetitorId(Integer competitorId) {
        this.competitorId = competitorId;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
