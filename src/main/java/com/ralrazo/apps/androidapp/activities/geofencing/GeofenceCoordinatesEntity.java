/*
 * One point of a geofence as nullable latitude and logititude values, with a readable toString.
 */
package com.ralrazo.apps.androidapp.activities.geofencing;

public class GeofenceCoordinatesEntity {
    public Double latitude;
    public Double logititude;


    @Override
    public String toString() {
        return "GeofenceCoordinatesEntity{" +
                "latitude=" + latitude +
                ", logititude=" + logititude +
                '}';
    }
}
