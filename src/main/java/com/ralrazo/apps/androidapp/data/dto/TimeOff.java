package com.ralrazo.apps.androidapp.data.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is public and starts as null. The checkin and checkout fields hold Date objects
 * rather than text. Serializable, so the time-off dialog can keep it in its arguments.
 */
public class TimeOff implements Serializable {
    public String id;
    public String email;
    public String notes;
    public String agenda;
    public Date checkin;
    public Date checkout;
}
