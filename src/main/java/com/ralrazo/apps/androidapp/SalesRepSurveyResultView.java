/*
 * Carries one answered question and its answer strings, exposed through SurveyResultAnswers;
 * providedAnswers returns the live list, so changes made through it change this object.
 */
package com.ralrazo.apps.androidapp;

import com.ralrazo.apps.androidapp.interfaces.SurveyResultAnswers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SalesRepSurveyResultView implements SurveyResultAnswers, Serializable {
    public QuestionView question;
    public List<String> answers = new ArrayList<>();
    @Override
    public List<String> providedAnswers() {
       return answers;
    }

    @Override
    public QuestionView getAnsweredQuestion() {
        return question;
    }
}
