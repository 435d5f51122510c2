/*
 * Holds a competitor record's status, customer, sales unit and placement date, each stored as a
 * string.
 */
package com.ralrazo.apps.androidapp;

/**
 * Entity representing competitor objects
 */
public class CompetitorView {
    public String id;
    public String name;
    public String status;
    public String customerId;
    public String salesUnitId;
    public String salesUnitName;
    public String datePlaced;
}
