package com.ralrazo.apps.androidapp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Result payload that findLatestSalesRepSurveyResultSubmission fills through Gson, with defaults
 * kept for absent keys.
 */
public class SurveyResultView implements Serializable {
    public Integer totalAnswers = 0;
    public List<QuestionView> surveyQuestions = new ArrayList<>();
    public List<SurveyResult> surveyResults = new ArrayList<>();

}
