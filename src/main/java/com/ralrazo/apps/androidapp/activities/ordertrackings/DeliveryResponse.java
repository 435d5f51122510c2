/*
 * Holds a reply's success flag and its message text.
 */
package com.ralrazo.apps.androidapp.activities.ordertrackings;

public class DeliveryResponse {

    public boolean successful;
    public String message;
}
