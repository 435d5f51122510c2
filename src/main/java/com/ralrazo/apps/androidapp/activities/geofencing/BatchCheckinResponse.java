/*
 * Plain holder for a batch check-in result: a message text and a success flag.
 */
package com.ralrazo.apps.androidapp.activities.geofencing;

public class BatchCheckinResponse {
     public String message;
     public boolean successful;
}
