/*
 * Holds an id, a sales unit id, a distance in meters from an outlet and an active flag, all behind
 * plain getters and setters. salesUnitId and metersAwayFromOutlet are boxed, so they read as null
 * until set, while the primitive active defaults to false.
 */
package com.ralrazo.apps.androidapp.data.entities;

public class AutomaticCheckoutSetting {
    private String id;
    private Integer salesUnitId;
    private Double metersAwayFromOutlet;
    private boolean active;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getSalesUnitId() {
        return salesUnitId;
    }

    public void setSalesUnitId(Integer salesUnitId) {
        this.salesUnitId = salesUnitId;
    }

    public Double getMetersAwayFromOutlet() {
        return metersAwayFromOutlet;
    }

    public void setMetersAwayFromOutlet(Double metersAwayFromOutlet) {
        this.metersAwayFromOutlet = metersAwayFromOutlet;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
