/*
 * Room entity for the geofence table; an id left at 0 is generated on insert and stored in the
 * column Id, while active and serverStatus may be null.
 */
package com.ralrazo.apps.androidapp.data.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "geofence")
public class GeofenceModel {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "Id")
    public int id;
    public int salesRepId;
    public String checkInDate;
    public String checkOutDate;
    public Integer checkInId;
    public String userEmail;
    public int zoneId;
    public Boolean active;
    public Boolean serverStatus;

}
