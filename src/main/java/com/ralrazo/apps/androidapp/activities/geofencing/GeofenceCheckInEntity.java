/*
 * Room entity for one geofence check-in row: the user's email, check-in and check-out dates stored
 * as strings, sales rep and zone ids, and an active flag, with a toString for readable output.
 */
package com.ralrazo.apps.androidapp.activities.geofencing;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class GeofenceCheckInEntity {

    @PrimaryKey
    @NonNull
    public Integer id;
    public  String userEmail;
    public  String checkInDate;
    public  String checkOutDate;
    public  int salesRepId;
    public boolean active;
    public int zoneId;

    @Override
    public String toString() {
        return "GeofenceCheckInEntity{" +
                "userEmail='" + userEmail + '\'' +
                ", checkInDate='" + checkInDate + '\'' +
                ", checkOutDate='" + checkOutDate + '\'' +
                ", zoneId=" + zoneId +
                ", id=" + id +
                ", salesRepId=" + salesRepId +
                ", active=" + active +
                '}';
    }
}
