/*
 * Describes one target line for a sales rep with every value held as a string, so amounts and
 * targets are neither parsed nor compared here; a caller must convert them before working out
 * progress.
 */
package com.ralrazo.apps.androidapp.data.models;

public class SalesRepTargets {

    public String opportunityProductName;
    public String amount;
    public String targetAmount;
    public String targetValue;
    public String value;
    public String order;

    public SalesRepTargets(){

    }

    /**
     * Takes the values in the order product name, amount, target amount, target value, value,
     * order; since all are strings, swapped arguments still compile.
     */
    public SalesRepTargets(String opportunityProductName, String amount, String targetAmount, String targetValue, String value, String order) {
        this.opportunityProductName = opportunityProductName;
        this.amount = amount;
        this.targetAmount = targetAmount;
        this.targetValue = targetValue;
        this.value = value;
        this.order = order;
    }

    @Override
    public String toString() {
        // Each field is printed inside single quotes, so a null field shows as 'null'.
        return "SalesRepTargets{" +
                "opportunityProductName='" + opportunityProductName + '\'' +
                ", amount='" + amount + '\'' +
                ", targetAmount='" + targetAmount + '\'' +
                ", targetValue='" + targetValue + '\'' +
                ", value='" + value + '\'' +
                ", order='" + order + '\'' +
                '}';
    }

    public String getOpportunityProductName() {
        return opportunityProductName;
    }

    public String getAmount() {
        return amount;
    }

    public String getTargetAmount() {
        return targetAmount;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public String getValue() {
        return value;
    }

    public String getOrder() {
        return order;
    }
}
