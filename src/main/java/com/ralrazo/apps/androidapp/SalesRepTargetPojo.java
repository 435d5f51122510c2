/*
 * One sales target; every field, value and active flag included, is a String.
 */
package com.ralrazo.apps.androidapp;

public class SalesRepTargetPojo {
    public String TargetType;
    public String TargetValue;
    public String DatePlaced;
    public String Active;
    public String StartDate;
    public String EndDate;
}
