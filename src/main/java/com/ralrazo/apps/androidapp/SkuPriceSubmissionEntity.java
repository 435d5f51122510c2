/*
 * Holds one product price submission: the product id, its parent price, the sales rep's id and
 * email, the client id, notes and a list of competitor prices. Every field starts null except
 * competitorsSkuPrices, which starts as an empty list. The getters and setters only read and
 * replace references.
 */
package com.ralrazo.apps.androidapp;

import java.util.ArrayList;
import java.util.List;

public class SkuPriceSubmissionEntity {
    private Integer productId;
    private Double parentPrice;
    private Integer salesRepId;
    private String salesRepEmail;
    private Integer clientId;
    private String notes;

    public List<CompetitorSkuPricesSubmissionEntity> getCompetitorsSkuPrices() {
        return competitorsSkuPrices;
    }

    /**
     * This replaces the list reference instead of copying entries, so a null argument makes the
     * getter return null.
     */
    public void setCompetitorsSkuPrices(List<CompetitorSkuPricesSubmissionEntity> competitorsSkuPrices) {
        this.competitorsSkuPrices = competitorsSkuPrices;
    }

    /**
     * The list is public as well as reachable through its accessors, and it starts empty rather
     * than null.
     */
    public List<CompetitorSkuPricesSubmissionEntity> competitorsSkuPrices = new ArrayList<>();

    /**
     * An empty constructor, so fields are filled only through the setters.
     */
    public SkuPriceSubmissionEntity() {
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Double getParentPrice() {
        return parentPrice;
    }

    public void setParentPrice(Double parentPrice) {
        this.parentPrice = parentPrice;
    }

    public Integer getSalesRepId() {
        return salesRepId;
    }

    public void setSalesRepId(Integer salesRepId) {
        this.salesRepId = salesRepId;
    }

    public String getSalesRepEmail() {
        return salesRepEmail;
    }

    public void setSalesRepEmail(String salesRepEmail) {
        this.salesRepEmail = salesRepEmail;
    }

    public Integer getClientId() {
        return clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

}
