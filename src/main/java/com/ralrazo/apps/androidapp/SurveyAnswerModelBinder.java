/*
 * Holds one survey submission (survey, client, rep email, result token and per-question answers),
 * which Survey.submitSurvey serialises with Gson using these field names as JSON keys.
 */
package com.ralrazo.apps.androidapp;

import java.util.ArrayList;
import java.util.List;

public class SurveyAnswerModelBinder {
    private Integer surveyId;
    private Integer clientId;
    private String salesRepEmail;
    /**
     * submitSurvey overwrites this with its own random token, so any value set here beforehand is
     * replaced before sending.
     */
    private String surveyResultToken;
    /**
     * Starts as an empty list, but the full constructor or the setter can replace it with any
     * list, null included.
     */
    List<SurveyAnswerView> questionAnswers = new ArrayList<>();

    public SurveyAnswerModelBinder() {
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up in this
     * binder.
     */
    public SurveyAnswerModelBinder(Integer surveyId, Integer clientId, String salesRepEmail,
                                   String surveyResultToken, List<SurveyAnswerView> questionAnswers) {
        this.surveyId = surveyId;
        this.clientId = clientId;
        this.salesRepEmail = salesRepEmail;
        this.surveyResultToken = surveyResultToken;
        this.questionAnswers = questionAnswers;
    }

    public Integer getClientId() {
        return clientId;
    }

    public Integer getSurveyId() {
        return surveyId;
    }

    public String getSalesRepEmail() {
        return salesRepEmail;
    }

    public String getSurveyResultToken() {
        return surveyResultToken;
    }

    public List<SurveyAnswerView> getQuestionAnswers() {
        return questionAnswers;
    }

    public void setClientId(final Integer clientId) {
        this.clientId = clientId;
    }

    public void setQuestionAnswers(final List<SurveyAnswerView> questionAnswers) {
        this.questionAnswers = questionAnswers;
    }

    public void setSalesRepEmail(final String salesRepEmail) {
        this.salesRepEmail = salesRepEmail;
    }

    public void setSurveyId(final Integer surveyId) {
        this.surveyId = surveyId;
    }

    public void setSurveyResultToken(final String surveyResultToken) {
        this.surveyResultToken = surveyResultToken;
    }
}
