/*
 * Holds one named efficiency figure: a key paired with a nullable Float value.
 */
package com.ralrazo.apps.androidapp;

public class EfficiencyEntity {
    public String key;
    public Float value;

    public EfficiencyEntity(String key, Float value) {
        this.key = key;
        this.value = value;
    }
}
