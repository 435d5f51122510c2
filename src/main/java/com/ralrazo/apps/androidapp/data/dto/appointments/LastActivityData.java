/*
 * Read-only holder of one earlier visit: every field is a string with a getter and no setter,
 * filled only from incoming data.
 */
package com.ralrazo.apps.androidapp.data.dto.appointments;

/**
 * The rep's last visit to a client, as the server sends it.
 */
public class LastActivityData {
    private String clientName;
    /**
     * Check-in and check-out dates and times arrive as separate strings; combining or parsing them
     * is left to the caller.
     */
    private String dateCheckedIn;
    private String dateCheckedOut;
    private String checkInTime;
    private String checkOutTime;
    private String notes;
    private String lastCheckInName;

    public String getClientName() {
        return clientName;
    }

    public String getDateCheckedIn() {
        return dateCheckedIn;
    }

    public String getDateCheckedOut() {
        return dateCheckedOut;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public String getNotes() {
        return notes;
    }

    public String getLastCheckInName() {
        return lastCheckInName;
    }
}
