package com.ralrazo.apps.androidapp.data.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "geofence_status")
public class GeofenceNotificationStatusModel {
    @PrimaryKey
    public int id;
    public boolean isSalesRepNotifiedExit;
    public boolean isSalesRepNotifiedEntry;
    public boolean isTimeEnteredZoneCaptured;
    public boolean isTimeExitedZoneCaptured;

    /**
     * Leaves out id, and the text starts with a comma right after the opening brace.
     */
    @Override
    public String toString() {
        return "GeofenceNotificationStatusModel{" +
                ", isSalesRepNotifiedExit=" + isSalesRepNotifiedExit +
                ", isSalesRepNotifiedEntry=" + isSalesRepNotifiedEntry +
                ", isTimeEnteredZoneCaptured=" + isTimeEnteredZoneCaptured +
                ", isTimeExitedZoneCaptured=" + isTimeExitedZoneCaptured +
                '}';
    }

    /**
     * Leaves every flag false and id 0 until the fields are assigned.
     */
    public GeofenceNotificationStatusModel() {
    }

    public GeofenceNotificationStatusModel(int id, boolean isSalesRepNotifiedExit, boolean isSalesRepNotifiedEntry, boolean isTimeEnteredZoneCaptured, boolean isTimeExitedZoneCaptured) {
        this.id = id;
        this.isSalesRepNotifiedExit = isSalesRepNotifiedExit;
        this.isSalesRepNotifiedEntry = isSalesRepNotifiedEntry;
        this.isTimeEnteredZoneCaptured= isTimeEnteredZoneCaptured;
        this.isTimeExitedZoneCaptured= isTimeExitedZoneCaptured;
    }

}
