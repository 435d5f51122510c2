package com.ralrazo.apps.androidapp.data.models.session_activities;

/**
 * One activity of a guided call (survey, sales orders, availability, ...), as the server sends it.
 * activityCode picks the screen; status is "complete" once done.
 */
public class SessionActivityModel {
    public String id;
    public String activityCode;
    public String activityExtraInfo;
    public String title;
    public String alias;
    public String description;
    public String closeText;
    public String status;
    public boolean required;
    public boolean allowMultipleSubmissions;
    private int activityOrder;

    public SessionActivityModel(String activityCode, String id, String activityExtraInfo) {
        this.activityCode = activityCode;
        this.id = id;
        this.activityExtraInfo = activityExtraInfo;
    }

    public int getActivityOrder() {
        return activityOrder;
    }
}
