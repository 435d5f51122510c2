/*
 * Plain data holder pairing a client's coordinates with a sales rep's last tracked position and
 * tracking details; it is delivered to the manager screen through a view model's LiveData, and
 * toString prints every field for logging.
 */
package com.ralrazo.apps.androidapp.activities.manager.entity;

import androidx.annotation.NonNull;

public class AppointmentLocationEntity {

    public String client;
    /**
     * Coordinates are boxed Doubles, so a missing position stays null and prints as "null" in
     * toString rather than defaulting to 0.0.
     */
    public Double clientLatitude;
    public Double clientLongitude;
    public String salesRep;
    public String salesRepLocationDetails;
    public String salesRepTrackingDate;
    public Double salesRepLatitude;
    public Double salesRepLongitude;

    @NonNull
    @Override
    public String toString() {
        return "AppointmentLocationEntity{" +
                "client='" + client + '\'' +
                ", salesRep='" + salesRep + '\'' +
                ", salesRepLocationDetails='" + salesRepLocationDetails + '\'' +
                ", salesRepTrackingDate='" + salesRepTrackingDate + '\'' +
                ", clientLatitude=" + clientLatitude +
                ", clientLongitude=" + clientLongitude +
                ", salesRepLatitude=" + salesRepLatitude +
                ", salesRepLongitude=" + salesRepLongitude +
                '}';
    }
}
