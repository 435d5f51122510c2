/*
 * Holds one day of a sales rep's targets, achievements and efficiency figures as Gson reads them
 * from the performance trend response. Gson matches JSON keys to these field names, so renaming a
 * field leaves it at its default without any error. Because there is a no-argument constructor,
 * Gson runs the field initializers, so a key missing from the JSON keeps 0 or "0.00", while an
 * explicit JSON null sets a String field to null. Ratio and money values are strings that may
 * carry thousands separators, and the chart code strips commas before parsing them as floats.
 */
package com.ralrazo.apps.androidapp;

import java.io.Serializable;

public class PerformanceView implements Serializable {

    private String salesRep = "";
    /**
     * Has no default, so a record without a date gives a null x-axis label in the chart.
     */
    private String date;
    /**
     * Counts are read from JSON numbers; a missing key leaves 0.
     */
    private int leadsTarget = 0;
    private int appointmentsTarget = 0;
    private int productsTarget = 0;
    private int accomplishedLeads = 0;
    private int accomplishedAppointments = 0;
    private int productsSold = 0;
    /**
     * Money and ratio strings default to "0.00", so an absent key still parses to 0 when charted.
     */
    private String revenueTarget = "0.00";
    private String revenueTargetToDate = "0.00";
    private String revenueEfficiency = "0.00";

    private String leadsEfficiency = "0.00";
    private String appointmentsEfficiency = "0.00";
    private String appointmentsEffectiveness = "0.00";
    private String productsEfficiency ="0.00" ;

    private String appointmentsPeriodToDateEfficiency = "0.00";
    private String leadsPeriodToDateEfficiency = "0.00";
    private String productsPeriodToDateEfficiency ="0.00" ;
    private String revenuePeriodToDateEfficiency = "0.00";
    /**
     * The chart reads this as its overall revenue series; the field name is the JSON key Gson
     * matches, so it has to stay exactly as written.
     */
    private String overralRevenueEfficiency = "0.00";

    private String revenuePeriodToDate = "0.00";;
    private String revenueAchieved = "0.00";;

    private String leadsEffectiveness ="0.00" ;
    /**
     * Gson fills these by name too; they default to null and have no getter or setter in this
     * class.
     */
    private String appointmentsPeriodToDate;
    private String leadsPeriodToDate;
    private String appointmentsPeriodToDateEffectiveness = "0.00";
    private String productsPeriodToDat;


    public PerformanceView() {
    }

    public String getSalesRep() {
        return salesRep;
    }

    public void setSalesRep(String salesRep) {
        this.salesRep = salesRep;
    }

    /**
     * The fragment uses this string unchanged as the x-axis label, so the label format is whatever
     * the server sends.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getLeadsTarget() {
        return leadsTarget;
    }

    public void setLeadsTarget(int leadsTarget) {
        this.leadsTarget = leadsTarget;
    }

    public int getAppointmentsTarget() {
        return appointmentsTarget;
    }

    public void setAppointmentsTarget(int appointmentsTarget) {
        this.appointmentsTarget = appointmentsTarget;
    }

    public int getProductsTarget() {
        return productsTarget;
    }

    public void setProductsTarget(int productsTarget) {
        this.productsTarget = productsTarget;
    }

    public int getAccomplishedLeads() {
        return accomplishedLeads;
    }

    public void setAccomplishedLeads(int accomplishedLeads) {
        this.accomplishedLeads = accomplishedLeads;
    }

    public int getAccomplishedAppointments() {
        return accomplishedAppointments;
    }

    public void setAccomplishedAppointments(int accomplishedAppointments) {
        this.accomplishedAppointments = accomplishedAppointments;
    }

    public int getProductsSold() {
        return productsSold;
    }

    public void setProductsSold(int productsSold) {
        this.productsSold = productsSold;
    }

    public String getRevenueTarget() {
        return revenueTarget;
    }

    public void setRevenueTarget(String revenueTarget) {
        this.revenueTarget = revenueTarget;
    }

    public String getRevenueTargetToDate() {
        return revenueTargetToDate;
    }

    public void setRevenueTargetToDate(String revenueTargetToDate) {
        this.revenueTargetToDate = revenueTargetToDate;
    }

    /**
     * Chart type 2 reads this as its daily revenue series.
     */
    public String getRevenueEfficiency() {
        return revenueEfficiency;
    }

    public void setRevenueEfficiency(String revenueEfficiency) {
        this.revenueEfficiency = revenueEfficiency;
    }

    /**
     * Chart type 3 reads this as its daily leads series, paired with the period-to-date leads
     * value.
     */
    public String getLeadsEfficiency() {
        return leadsEfficiency;
    }

    public void setLeadsEfficiency(String leadsEfficiency) {
        this.leadsEfficiency = leadsEfficiency;
    }

    /**
     * Chart type 1 plots this together with effectiveness and the two period-to-date counterparts,
     * after removing commas.
     */
    public String getAppointmentsEfficiency() {
        return appointmentsEfficiency;
    }

    public void setAppointmentsEfficiency(String appointmentsEfficiency) {
        this.appointmentsEfficiency = appointmentsEfficiency;
    }

    public String getAppointmentsEffectiveness() {
        return appointmentsEffectiveness;
    }

    public void setAppointmentsEffectiveness(String appointmentsEffectiveness) {
        this.appointmentsEffectiveness = appointmentsEffectiveness;
    }

    /**
     * Chart type 4 reads this as its daily products series.
     */
    public String getProductsEfficiency() {
        return productsEfficiency;
    }

    public void setProductsEfficiency(String productsEfficiency) {
        this.productsEfficiency = productsEfficiency;
    }

    public String getAppointmentsPeriodToDateEfficiency() {
        return appointmentsPeriodToDateEfficiency;
    }

    public void setAppointmentsPeriodToDateEfficiency(String appointmentsPeriodToDateEfficiency) {
        this.appointmentsPeriodToDateEfficiency = appointmentsPeriodToDateEfficiency;
    }

    public String getLeadsPeriodToDateEfficiency() {
        return leadsPeriodToDateEfficiency;
    }

    public void setLeadsPeriodToDateEfficiency(String leadsPeriodToDateEfficiency) {
        this.leadsPeriodToDateEfficiency = leadsPeriodToDateEfficiency;
    }

    public String getProductsPeriodToDateEfficiency() {
        return productsPeriodToDateEfficiency;
    }

    public void setProductsPeriodToDateEfficiency(String productsPeriodToDateEfficiency) {
        this.productsPeriodToDateEfficiency = productsPeriodToDateEfficiency;
    }

    public String getRevenuePeriodToDateEfficiency() {
        return revenuePeriodToDateEfficiency;
    }

    public void setRevenuePeriodToDateEfficiency(String revenuePeriodToDateEfficiency) {
        this.revenuePeriodToDateEfficiency = revenuePeriodToDateEfficiency;
    }

    /**
     * Chart type 2 reads this as its third series, after the daily and period-to-date revenue
     * efficiency.
     */
    public String getOverralRevenueEfficiency() {
        return overralRevenueEfficiency;
    }

    public void setOverralRevenueEfficiency(String overralRevenueEfficiency) {
        this.overralRevenueEfficiency = overralRevenueEfficiency;
    }

    public String getRevenuePeriodToDate() {
        return revenuePeriodToDate;
    }

    public void setRevenuePeriodToDate(String revenuePeriodToDate) {
        this.revenuePeriodToDate = revenuePeriodToDate;
    }

    public String getRevenueAchieved() {
        return revenueAchieved;
    }

    public void setRevenueAchieved(String revenueAchieved) {
        this.revenueAchieved = revenueAchieved;
    }

    public String getLeadsEffectiveness() {
        return leadsEffectiveness;
    }

    public void setLeadsEffectiveness(String leadsEffectiveness) {
        this.leadsEffectiveness = leadsEffectiveness;
    }

    /**
     * Fourth series for chart type 1, plotted beside the period-to-date efficiency.
     */
    public String getAppointmentsPeriodToDateEffectiveness() {
        return appointmentsPeriodToDateEffectiveness;
    }

    public void setAppointmentsPeriodToDateEffectiveness(String appointmentsPeriodToDateEffectiveness) {
        this.appointmentsPeriodToDateEffectiveness = appointmentsPeriodToDateEffectiveness;
    }
}
