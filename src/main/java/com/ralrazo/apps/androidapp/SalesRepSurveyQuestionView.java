/*
 * Pairs one question with a list of QuestionAnswersView entries; the constructor makes question
 * non-null from the start.
 */
package com.ralrazo.apps.androidapp;

import java.util.ArrayList;
import java.util.List;

public class SalesRepSurveyQuestionView {
    public QuestionView question ;
    public List<QuestionAnswersView> answers = new ArrayList<>();

    public SalesRepSurveyQuestionView() {
        question =  new QuestionView();
    }
}
