/*
 * Describes one outlet inside a RoutePlanInputModel's selectedClients; id is boxed so it can stay
 * null, while latitude, longitude and active default to 0.0, 0.0 and false when unset.
 */
package com.ralrazo.apps.androidapp;

public class RoutePlanOutletInputModel {

    public String name;
    public String routplanoutletId;
    public Integer id;
    public double latitude;
    public double longitude;
    public boolean active;

    @Override
    public String toString() {
        return "RoutePlanOutletInputModel{" +
                "name='" + name + '\'' +
                ", routplanoutletId='" + routplanoutletId + '\'' +
                ", id=" + id +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", active=" + active +
                '}';
    }
}
