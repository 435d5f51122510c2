/*
 * One sales trend point: a date text key paired with a float value.
 */
package com.ralrazo.apps.androidapp;

public class SalesTrendValueEntity {
    public String key;
    public Float value;

    public SalesTrendValueEntity(String key, Float value) {
        this.key = key;
        this.value = value;
    }
}
