/*
 * One sale record; amount and volume are nullable Floats, while products is a primitive int
 * defaulting to zero.
 */
package com.ralrazo.apps.androidapp;

public class SalesRepSaleEntity {
    public String orderNo;
    public String clientContact;
    public String clientName;
    public String clientRef;
    public Float amount;
    public String datePlaced;
    public String orderNotes;
    public String unitOfMeasure;
    public int products;
    public String saleType;
    public Float volume;

}
