package com.ralrazo.apps.androidapp.data.models;

/**
 * checkInId, active and serverStatus may be null; int fields default to 0.
 */
public class GeofenceModel {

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
