/*
 * Data holder for scheduling a guided activity: an email, a guided call activity id and a numeric
 * client id, set through the full constructor or directly.
 */
package com.ralrazo.apps.androidapp.data.models.session_activities;

public class ScheduleGuidedActivityModel {
    public String email, guidedCallActivityId;
    public int clientId;

    public ScheduleGuidedActivityModel(){

    }

    public ScheduleGuidedActivityModel(String email, String guidedCallActivityId, int clientId){
        this.email = email;
        this.guidedCallActivityId = guidedCallActivityId;
        this.clientId = clientId;
    }
}
