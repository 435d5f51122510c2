/*
 * Reply holder with a success flag and a message, both public fields.
 */
package com.ralrazo.apps.androidapp.data.models.session_activities;

public class ScheduleGuidedActivityModelAssigner {
    public boolean successful;
    public String message;
}
