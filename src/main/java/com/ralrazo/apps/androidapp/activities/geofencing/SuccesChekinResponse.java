/*
 * Plain holder for check-in details: user email, dates, sales rep, zone, record id and active
 * flag.
 */
package com.ralrazo.apps.androidapp.activities.geofencing;

public class SuccesChekinResponse {
    public  String userEmail;
    public  String checkInDate;
    public  String checkOutDate;
    public  int salesRepId;
    public int id;
    public boolean active;
    public int zoneId;
}
