/*
 * Pairs an answered QuestionView with the answers given as a list of strings.
 */
package com.ralrazo.apps.androidapp.interfaces;

import com.ralrazo.apps.androidapp.QuestionView;

import java.util.List;

public interface SurveyResultAnswers {
    QuestionView getAnsweredQuestion();

    List<String> providedAnswers();
}
