/*
 * Holds the pipeline dashboard totals: four breakdowns (stages, types, status and lost reasons),
 * each a MobilePipelineDashboardDataItem list of entries, plus overall counts, conversion rate,
 * target and revenue figures and a target alias. Values come in through setters or package field
 * access and go out through getters. No method derives one value from another. It is Serializable
 * along with its nested items, so the whole object graph can be written out as one piece.
 */
package com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard;

import java.io.Serializable;

public class MobilePipelineDashboardData implements Serializable {
    /**
     * Four breakdowns of the same pipeline, each holding its own list of entries; each stays null
     * until its setter is called.
     */
    MobilePipelineDashboardDataItem stages, types, status, lostReasons;
    /**
     * Overall figures are stored as doubles, and any unset one defaults to 0. They are stored as
     * given, with no check that open, lost, won and rejected add up to any total or that
     * conversionRate matches them.
     */
    double
            open,
            lost,
            won,
            conversionRate,
            expectedTarget,
            totalTarget,
            expectedRevenue,
            totalRevenue, rejected;
    /**
     * Label paired with the target figures, passed through unchanged.
     */
    String targetAlias;

    public void setConversionRate(double conversionRate) {
        this.conversionRate = conversionRate;
    }

    public void setExpectedRevenue(double expectedRevenue) {
        this.expectedRevenue = expectedRevenue;
    }

    public void setExpectedTarget(double expectedTarget) {
        this.expectedTarget = expectedTarget;
    }

    public void setLost(double lost) {
        this.lost = lost;
    }

    public void setLostReasons(MobilePipelineDashboardDataItem lostReasons) {
        this.lostReasons = lostReasons;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public void setRejected(double rejected) {
        this.rejected = rejected;
    }

    public void setStages(MobilePipelineDashboardDataItem stages) {
        this.stages = stages;
    }

    public void setStatus(MobilePipelineDashboardDataItem status) {
        this.status = status;
    }

    public void setTargetAlias(String targetAlias) {
        this.targetAlias = targetAlias;
    }

    public void setTotalRevenue(double totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public void setTotalTarget(double totalTarget) {
        this.totalTarget = totalTarget;
    }

    public void setTypes(MobilePipelineDashboardDataItem types) {
        this.types = types;
    }

    public void setWon(double won) {
        this.won = won;
    }

    public MobilePipelineDashboardDataItem getStages() {
        return stages;
    }

    public MobilePipelineDashboardDataItem getTypes() {
        return types;
    }

    public MobilePipelineDashboardDataItem getStatus() {
        return status;
    }

    public MobilePipelineDashboardDataItem getLostReasons() {
        return lostReasons;
    }

    public double getOpen() {
        return open;
    }

    public double getLost() {
        return lost;
    }

    public double getWon() {
        return won;
    }

    public double getRejected() {
        return rejected;
    }

    public double getConversionRate() {
        return conversionRate;
    }

    public double getExpectedTarget() {
        return expectedTarget;
    }

    public double getTotalTarget() {
        return totalTarget;
    }

    public double getExpectedRevenue() {
        return expectedRevenue;
    }

    public double getTotalRevenue() {
        return totalRevenue;
    }

    public String getTargetAlias() {
        return targetAlias;
    }

    @Override
    public String toString() {
        // Debug text listing the fields by name; a null breakdown or alias prints as null.
        return "MobilePipelineDashboardData{" +
                "stages=" + stages +
                ", types=" + types +
                ", status=" + status +
                ", lostReasons=" + lostReasons +
                ", open=" + open +
                ", lost=" + lost +
                ", won=" + won +
                ", conversionRate=" + conversionRate +
                ", expectedTarget=" + expectedTarget +
                ", totalTarget=" + totalTarget +
                ", expectedRevenue=" + expectedRevenue +
                ", totalRevenue=" + totalRevenue +
                ", targetAlias='" + targetAlias + '\'' +
                '}';
    }
}
