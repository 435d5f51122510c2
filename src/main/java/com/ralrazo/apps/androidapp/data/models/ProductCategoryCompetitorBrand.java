/*
 * Links an id to a competitor brand and its competitor, with getters and setters only and no check
 * that the two belong together.
 */
package com.ralrazo.apps.androidapp.data.models;

import com.ralrazo.apps.androidapp.Competitor;

public class ProductCategoryCompetitorBrand {
    private long id;
    private CompetitorBrand competitorBrand;
    private Competitor competitor;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public CompetitorBrand getCompetitorBrand() {
        return competitorBrand;
    }

    public void setCompetitorBrand(CompetitorBrand competitorBrand) {
        this.competitorBrand = competitorBrand;
    }

    public Competitor getCompetitor() {
        return competitor;
    }

    public void setCompetitor(Competitor competitor) {
        this.competitor = competitor;
    }
}
