/*
 * Public-field holder for a sales stage; toString returns just the name for text display.
 */
package com.ralrazo.apps.androidapp.data.entities;

public class OpportunitySalesStageEntity {
    public String id;
    public String name;
    public String orderweight;
    public String salesUnit;
    public String salesUnitId;
    public double weight;

    @Override
    public String toString() {
        return name;
    }
}
