/*
 * One row of a dashboard breakdown: a name and target alias, a sort order, target and revenue
 * figures, days to close and the open, lost, won and rejected counts. Besides getters and setters,
 * it derives each count's share of the sum of the four counts as a percentage. It also turns each
 * count into text through Utility.formatDouble.
 */
package com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard;

import com.ralrazo.apps.androidapp.util.Utility;

import java.io.Serializable;

public class MobilePipelineDashboardDataItemEntry implements Serializable {
    String name, targetAlias;
    /**
     * order starts at 0 explicitly, and every other double field also defaults to 0 until it is
     * set.
     */
    double
            order = 0,
            totalTarget,
            totalRevenue,
            expectedTarget,
            expectedRevenue,
            lost,
            open,
            won,
            daysToClose, rejected;

    public void setDaysToClose(double daysToClose) {
        this.daysToClose = daysToClose;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public void setOrder(double order) {
        this.order = order;
    }

    public void setRejected(double rejected) {
        this.rejected = rejected;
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

    public void setWon(double won) {
        this.won = won;
    }

    /**
     * Sets every field at once; the argument order puts rejected before daysToClose, unlike the
     * field declaration, so positional callers must follow the parameter list.
     */
    public MobilePipelineDashboardDataItemEntry(String name, String targetAlias, double order, double totalTarget, double totalRevenue, double expectedTarget, double expectedRevenue, double lost, double open,
                                                double won, double rejected, double daysToClose) {
        this.name = name;
        this.targetAlias = targetAlias;
        this.order = order;
        this.totalTarget = totalTarget;
        this.totalRevenue = totalRevenue;
        this.expectedTarget = expectedTarget;
        this.expectedRevenue = expectedRevenue;
        this.lost = lost;
        this.open = open;
        this.won = won;
        this.rejected = rejected;
        this.daysToClose = daysToClose;
    }

    /**
     * Leaves the names null and the numbers at 0 for later setters.
     */
    public MobilePipelineDashboardDataItemEntry() {
    }

    /**
     * Returns open's share of open + lost + won + rejected, times 100. With open 2, lost 1, won 1
     * and rejected 0, the result is 2 / 4 * 100 = 50. A zero open count returns 1, not 0, and
     * skips the division.
     */
    public double getOpenRatio() {
        return open == 0 ? 1 : (open / (lost + open + won + rejected)) * 100;
    }

    /**
     * Same formula for lost: with the numbers above it gives 1 / 4 * 100 = 25, and a zero lost
     * count returns 1.
     */
    public double getLostRatio() {
        return lost == 0 ? 1 : (lost / (open + lost + won + rejected)) * 100;
    }
    /**
     * Rejected share by the same formula; in the example rejected is 0, so this returns 1 rather
     * than a computed 0.
     */
    public double getRejectedRatio() {
        return rejected == 0 ? 1 : (rejected / (open + lost + won + rejected)) * 100;
    }

    /**
     * Won share. The zero guard means the sum is positive whenever the division runs, as long as
     * no count is negative.
     */
    public double getWonRatio() {
        return won == 0 ? 1 : (won / (open + lost + won + rejected)) * 100;
    }

    /**
     * Text forms of the counts, produced by Utility.formatDouble; the ratio methods still return
     * raw doubles.
     */
    public String openStr() {
        return Utility.formatDouble(open);
    }

    public String wonStr() {
        return Utility.formatDouble(won);
    }

    public String rejectedStr() {
        return Utility.formatDouble(rejected);
    }

    public String lostStr() {
        return Utility.formatDouble(lost);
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

    public String getName() {
        return name;
    }

    public String getTargetAlias() {
        return targetAlias;
    }

    public double getOrder() {
        return order;
    }

    public double getTotalTarget() {
        return totalTarget;
    }

    public double getTotalRevenue() {
        return totalRevenue;
    }

    public double getExpectedTarget() {
        return expectedTarget;
    }

    public double getExpectedRevenue() {
        return expectedRevenue;
    }

    public double getDaysToClose() {
        return daysToClose;
    }

    public double getRejected() {
        return rejected;
    }

    @Override
    public String toString() {
        // Debug text listing name, alias, order, targets, revenues, counts and days to close.
        return "MobilePipelineDashboardDataItemEntry{" +
                "name='" + name + '\'' +
                ", targetAlias='" + targetAlias + '\'' +
                ", order=" + order +
                ", totalTarget=" + totalTarget +
                ", totalRevenue=" + totalRevenue +
                ", expectedTarget=" + expectedTarget +
                ", expectedRevenue=" + expectedRevenue +
                ", lost=" + lost +
                ", open=" + open +
                ", won=" + won +
                ", daysToClose=" + daysToClose +
                '}';
    }
}
