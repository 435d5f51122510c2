/*
 * Plain holder for a check-in result: a message text and a success flag.
 */
package com.ralrazo.apps.androidapp.activities.geofencing;

public class GeoChekinResponse {

    public String message;
    public boolean successful;
}
