package com.ralrazo.apps.androidapp;

/**
 * An entry of the rep's calendar as the server sends it; dates read "yyyy-MM-dd HH:mm".
 */
public class CalendarEvent {
    public String description;
    public String client;
    public String startDate;
    public String endingDate;
}
