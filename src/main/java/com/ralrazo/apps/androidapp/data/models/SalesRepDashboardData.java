/*
 * Wraps a dashboard payload with a message and a success flag; the constructor accepts data
 * whatever the flag says.
 */
package com.ralrazo.apps.androidapp.data.models;

public class SalesRepDashboardData {
    public SalesRepData data;
    public String message;
    public boolean successful;

    public SalesRepDashboardData(SalesRepData data, String message, boolean successful) {
        this.data = data;
        this.message = message;
        this.successful = successful;
    }
}
