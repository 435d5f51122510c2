/*
 * Holds one survey as a row in the surveys table through ActiveAndroid, with Gson annotations for
 * mapping it to and from JSON. It has no logic of its own: each field is plain state behind a
 * getter and setter. The server's survey id is kept apart from the local row id that Model
 * supplies, and the survey's questions travel with it as an array.
 */
package com.ralrazo.apps.androidapp.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

@Table(name = "surveys")
public class Survey extends Model implements Serializable {

    /**
     * Gson fills this from the JSON key "id", so it never clashes with Model's own local row id.
     * The column is unique with REPLACE, so saving a second survey with the same server_id
     * replaces the stored row instead of failing.
     */
    @Expose
    @Column(name = "server_id", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true )
    @SerializedName("id")
    private Integer serverId;

    @Column
    @Expose
    private Date datePlaced;

    @Column
    @Expose
    private String active;

    /**
     * A primitive, so a survey whose JSON lacks this value reads as false, not null.
     */
    @Column
    @Expose
    private boolean requireClientLocation;

    @Column
    @Expose
    private Date issueDate;

    @Column
    @Expose
    private Integer salesUnitId;

    @Column
    @Expose
    private String title;

    @Column
    @Expose
    private String surveyType;

    @Column
    @Expose
    private String notes;

    @Column
    @Expose
    private Date completionDate;

    /**
     * Unlike requireClientLocation, this stays null when the value is absent, so callers must
     * check for null before unboxing.
     */
    @Column
    @Expose
    private Integer showPreviousSubmission;

    /**
     * The whole question array is kept under one column named survey_questions, not as separate
     * linked rows.
     */
    @Column(name = "survey_questions")
    @Expose
    private SurveyQuestion[] surveyQuestions;

    public Integer getServerId()
    {
        return serverId;
    }

    public void setServerId(Integer id)
    {
        this.serverId = id;
    }

    public String getSurveyType()
    {
        return surveyType;
    }

    public void setSurveyType(String type)
    {
        this.surveyType = type;
    }

    public Date getIssueDate() {
        return this.issueDate;
    }

    public void setIssueDate(Date date) {
        this.issueDate = date;
    }

    public void setDatePlaced(Date date) {
        this.datePlaced = date;
    }

    public Date getDatePlaced() {
        return this.datePlaced;
    }

    public Integer getSalesUnitId() {
        return salesUnitId;
    }

    public void setSalesUnitId(Integer salesUnitId) {
        this.salesUnitId = salesUnitId;
    }

    public Date getCompletionDate() {
        return completionDate;
    }

    public void setCompletionDate(Date completionDate) {
        this.completionDate = completionDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Integer getShowPreviousSubmission() {
        return showPreviousSubmission;
    }

    public void setShowPreviousSubmission(Integer showPreviousSubmission) {
        this.showPreviousSubmission = showPreviousSubmission;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * survey.
     */
    public SurveyQuestion[] getSurveyQuestions() {
        return surveyQuestions;
    }

    public void setSurveyQuestions(SurveyQuestion[] questions) {
        this.surveyQuestions = questions;
    }

    public boolean isRequireClientLocation() {
        return requireClientLocation;
    }

    public void setRequireClientLocation(boolean requireClientLocation) {
        this.requireClientLocation = requireClientLocation;
    }
}
