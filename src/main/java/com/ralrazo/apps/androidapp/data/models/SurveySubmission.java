/*
 * Holds one filled-in survey as a row in survey_submissions: its answers, the survey it belongs
 * to, the client and the client's position, uploaded files, and flags and an error text for its
 * sending state. It holds no logic; each field is set and read through plain accessors. Deleting
 * the linked survey removes its submissions through the foreign-key cascade. The client's name and
 * id are kept in their own columns next to the client link, so they can be read without the client
 * row.
 */
package com.ralrazo.apps.androidapp.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Map;

@Table(name = "survey_submissions")
public class SurveySubmission extends Model implements Serializable {

    /**
     * All answers are kept in one column as an array.
     */
    @Column(name = "survey_answers")
    @Expose
    private SurveyAnswer[] surveyAnswers;

    /**
     * A primitive long, so it is 0 until set; the class fixes no unit for it.
     */
    @Column
    @Expose
    private long createdAt;

    @Column
    @Expose
    private long updatedAt;

    /**
     * CASCADE means deleting the stored survey also deletes every submission that points at it.
     */
    @Column(name = "survey", onDelete = Column.ForeignKeyAction.CASCADE)
    @Expose
    private Survey survey;

    @Column(name = "client")
    @Expose
    private Client client;

    @Column(name = "client_name")
    @Expose
    private String clientName;

    @Column(name = "client_id")
    @Expose
    private Long clientId;

    /**
     * Stored as a whole number, so any fractional part of a coordinate is lost unless the caller
     * scales it first.
     */
    @Column(name = "client_latitude")
    @Expose
    private Long clientLatitude;

    @Column(name = "client_longitude")
    @Expose
    private Long clientLongitude;

    /**
     * uploaded files, keyed by id
     */
    @Column(name = "file_uploads")
    @Expose
    private Map<Long, String> files;

    /**
     * These three flags and submissionError are set one at a time by callers; nothing here keeps
     * them consistent with each other.
     */
    @Column
    @Expose
    private boolean submitted;

    @Column
    @Expose
    private boolean submitting;

    @Column
    @Expose
    private String submissionError;

    @Column
    @Expose
    private boolean completed;

    public void setId() {

    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public Long getClientLongitude() {
        return clientLongitude;
    }

    public void setClientLongitude(Long clientLongitude) {
        this.clientLongitude = clientLongitude;
    }

    public Long getClientLatitude() {
        return clientLatitude;
    }

    public void setClientLatitude(Long clientLatitude) {
        this.clientLatitude = clientLatitude;
    }

    public Survey getSurvey() {
        return this.survey;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

    public SurveyAnswer[] getSurveyAnswers() {
        return this.surveyAnswers;
    }

    public void setSurveyAnswers(SurveyAnswer[] surveyAnswers) {
        this.surveyAnswers  = surveyAnswers;
    }

    public void setFiles(Map<Long, String> files) {
        this.files = files;
    }

    /**
     * Returns the map itself, not a copy, so callers' changes go straight into this submission.
     */
    public Map<Long, String> getFiles() {
        return files;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public boolean isSubmitting() {
        return submitting;
    }

    public void setSubmitting(boolean submitting) {
        this.submitting = submitting;
    }

    public void setSubmissionError(String submissionError) {
        this.submissionError = submissionError;
    }

    public String getSubmissionError() {
        return submissionError;
    }

    public boolean isCompleted() { return this.completed; }

    public void setCompleted(boolean completed) { this.completed=completed; }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

}
