/*
 * Stores one answered survey as a Room row, turning its two list fields into single columns
 * through type converters, and builds the submission body from the row on demand. A caller fills
 * the fields and saves the row, then later calls getBinder to send it, and submitted records the
 * outcome.
 */
package com.ralrazo.apps.androidapp.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.ralrazo.apps.androidapp.SurveyAnswerModelBinder;
import com.ralrazo.apps.androidapp.SurveyAnswerView;
import com.ralrazo.apps.androidapp.data.converters.StringListConverter;
import com.ralrazo.apps.androidapp.data.converters.SurveyAnswerViewListConverter;

import java.util.List;

/**
 * A survey answered on the device and kept in Room until it is sent: the answers, the files to
 * upload with them and whether the server took it. One row per survey.
 */
@Entity(tableName = "survey_answers")
public class SurveySubmissionEntity {
    /**
     * The key is the survey id alone, so answering the same survey again yields a row with the
     * same key; whether that replaces or fails depends on the DAO's insert strategy.
     */
    @PrimaryKey
    @NonNull
    private Integer surveyId;

    private Integer clientId;

    /**
     * StringListConverter packs the file list into one column and back.
     */
    @TypeConverters(StringListConverter.class)
    private List<String> files;

    private String salesRepEmail;

    private String surveyResultToken;

    /**
     * Answers likewise go through SurveyAnswerViewListConverter into one column.
     */
    @TypeConverters(SurveyAnswerViewListConverter.class)
    private List<SurveyAnswerView> questionAnswers;

    /**
     * False by default for a new row.
     */
    private boolean submitted;

    private String title;

    /**
     * The request body that submits this survey.
     */
    public SurveyAnswerModelBinder getBinder() {
        // Built anew on each call from the current fields; files, title and submitted are not part
        // of it and stay only on the device row.
        return new SurveyAnswerModelBinder(surveyId, clientId, salesRepEmail, surveyResultToken, questionAnswers);
    }

    @NonNull
    public Integer getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(@NonNull Integer surveyId) {
        this.surveyId = surveyId;
    }

    public Integer getClientId() {
        return clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getSalesRepEmail() {
        return salesRepEmail;
    }

    public void setSalesRepEmail(String salesRepEmail) {
        this.salesRepEmail = salesRepEmail;
    }

    public String getSurveyResultToken() {
        return surveyResultToken;
    }

    public void setSurveyResultToken(String surveyResultToken) {
        this.surveyResultToken = surveyResultToken;
    }

    public List<SurveyAnswerView> getQuestionAnswers() {
        return questionAnswers;
    }

    public void setQuestionAnswers(List<SurveyAnswerView> questionAnswers) {
        this.questionAnswers = questionAnswers;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
