/*
 * Holds one survey with its question views; the constructor creates a SurveyViewModel, so survey
 * starts non-null.
 */
package com.ralrazo.apps.androidapp;

import java.util.ArrayList;
import java.util.List;

public class SalesRepSurveyView {
    public SurveyViewModel survey ;
    public List<SalesRepSurveyQuestionView> surveyQuestions = new ArrayList<>();

    public SalesRepSurveyView() {
        survey = new SurveyViewModel();
    }
}
