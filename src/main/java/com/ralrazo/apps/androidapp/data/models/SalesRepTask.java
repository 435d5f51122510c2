/*
 * One task on a sales rep's schedule: id, start and end times and status as strings, optionally
 * tied to a survey result through a token and a view object. Times and status stay as text and are
 * never parsed here.
 */
package com.ralrazo.apps.androidapp.data.models;

import com.ralrazo.apps.androidapp.SurveyResultView;

import java.io.Serializable;

public class SalesRepTask implements Serializable {
    /**
     * Package-private, so classes in this package can change these fields directly as well as
     * through the setters.
     */
    String task_id;
    String start_time;
    String end_time;
    String status;
    Boolean fromSurvey;
    String surveyResultToken;
    /**
     * Java serialization of a task also serializes this view when it is non-null, so it must be
     * serializable too.
     */
    SurveyResultView surveyResultView;


    /**
     * For tasks not raised from a survey: delegates with fromSurvey false and no token or view.
     */
    public SalesRepTask( String id, String starttime, String endtime, String status) {
        this(id, starttime, endtime, status, false, null, null);
    }

    /**
     * The survey fields are not cross-checked, so fromSurvey may be true while the token or view
     * is null; getFromSurvey returns null only if null is passed here or to the setter.
     */
    public SalesRepTask(String id, String starttime, String endtime, String status,
                        Boolean fromSurvey, String surveyResultToken, SurveyResultView surveyResultView) {
        task_id = id;
        start_time = starttime;
        end_time = endtime;
        this.status = status;
        this.fromSurvey = fromSurvey;
        this.surveyResultToken = surveyResultToken;
        this.surveyResultView = surveyResultView;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStatus() {
        return status;
    }

    public String getSurveyResultToken() {
        return surveyResultToken;
    }

    public void setSurveyResultToken(String surveyResultToken) {
        this.surveyResultToken = surveyResultToken;
    }

    public Boolean getFromSurvey() {
        return fromSurvey;
    }

    public void setFromSurvey(Boolean fromSurvey) {
        this.fromSurvey = fromSurvey;
    }

    public SurveyResultView getSurveyResultView() {
        return surveyResultView;
    }

    public void setSurveyResultView(SurveyResultView surveyResultView) {
        this.surveyResultView = surveyResultView;
    }
}
