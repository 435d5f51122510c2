/*
 * Carries the answers given to one question, the question's numeric id and its description, as an
 * element of the submission list sent with SurveyAnswerModelBinder.
 */
package com.ralrazo.apps.androidapp;

import java.util.ArrayList;
import java.util.List;

public class SurveyAnswerView {
    private Integer question;
    private String questionDescription;
    /**
     * Answers are plain strings, so a question can carry several selected or typed answers; the
     * default is an empty list.
     */
    private List<String> answers = new ArrayList<>();

    public SurveyAnswerView() {
    }

    /**
     * Keeps the passed list rather than a copy.
     */
    public SurveyAnswerView(Integer question, String questionDescription, List<String> answers) {
        this.question = question;
        this.questionDescription = questionDescription;
        this.answers = answers;
    }

    public Integer getQuestion() {
        return question;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(final List<String> answers) {
        this.answers = answers;
    }

    public void setQuestion(final Integer question) {
        this.question = question;
    }

    public void setQuestionDescription(final String questionDescription) {
        this.questionDescription = questionDescription;
    }
}
