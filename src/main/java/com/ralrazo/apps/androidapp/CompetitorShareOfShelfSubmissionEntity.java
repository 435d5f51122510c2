/*
 * Carries one competitor's id and shelf occupancy through boxed getters and setters, so either
 * value stays null until it is set.
 */
package com.ralrazo.apps.androidapp;

public class CompetitorShareOfShelfSubmissionEntity {
    Double competitorOccupancy;
    Integer competitorId;

    public Double getCompetitorOccupancy() {
        return competitorOccupancy;
    }

    public void setCompetitorOccupancy(Double competitorOccupancy) {
        this.competitorOccupancy = competitorOccupancy;
    }

    public Integer getCompetitorId() {
        return competitorId;
    }

    public void setCompetitorId(Integer competitorId) {
        this.competitorId = competitorId;
    }
}
