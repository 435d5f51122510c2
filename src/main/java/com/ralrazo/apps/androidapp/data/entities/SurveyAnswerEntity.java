/*
 * Serializable answer to one survey question with Gson-exposed fields, converted to and from the
 * SurveyAnswer model and to a SurveyAnswerView. The model holds answers as a String array while
 * the entity holds a List, so the converters switch between the two. Equality and hashing rest on
 * the question field alone, so hash-based collections treat two answers to the same question as
 * duplicates.
 */
package com.ralrazo.apps.androidapp.data.entities;

import com.ralrazo.apps.androidapp.SurveyAnswerView;
import com.ralrazo.apps.androidapp.data.models.SurveyAnswer;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SurveyAnswerEntity implements Serializable {
    @Expose
    private Integer question;
    @Expose
    private Long surveyQuestion;
    /**
     * Starts as an empty list, but setAnswers and fromModel can replace it, and setAnswers may
     * store null.
     */
    @Expose
    private List<String> answers = new ArrayList<>();
    @Expose
    private String questionDescription;


    public static SurveyAnswerEntity fromModel(SurveyAnswer surveyAnswer) {
        SurveyAnswerEntity entity = new SurveyAnswerEntity();
        // Arrays.asList gives a fixed-size list backed by the model's array, so calling add or
        // remove on it throws UnsupportedOperationException.
        entity.answers = Arrays.asList(surveyAnswer.getAnswers());
        entity.question = surveyAnswer.getQuestion();
        entity.surveyQuestion = surveyAnswer.getSurveyQuestion();
        entity.questionDescription = surveyAnswer.getQuestionDescription();
        return entity;
    }

    public SurveyAnswer toModel() {
        SurveyAnswer surveyAnswer = new SurveyAnswer();
        // The array is sized to the list so toArray fills it in place; ["yes","no"] yields a
        // String[2] in list order.
        String[] dataArray = new String[answers.size()];
        surveyAnswer.setAnswers(this.answers.toArray(dataArray));
        surveyAnswer.setQuestion(this.question);
        surveyAnswer.setSurveyQuestion(this.surveyQuestion);
        surveyAnswer.setQuestionDescription(this.getQuestionDescription());
        return surveyAnswer;
    }

    public Integer getQuestion() {
        return question;
    }

    public void setQuestion(Integer question) {
        this.question = question;
    }

    public Long getSurveyQuestion() {
        return surveyQuestion;
    }

    public void setSurveyQuestion(Long surveyQuestion) {
        this.surveyQuestion = surveyQuestion;
    }

    public List<String> getAnswers() {
        // A null field yields a fresh empty list on each call without storing it, so anything
        // added to that list is lost.
        if (this.answers == null) {
            return new ArrayList<>();
        }
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public void setQuestionDescription(String questionDescription) {
        this.questionDescription = questionDescription;
    }

    /**
     * Equality depends on question only; entities without a question are equal only to each other.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof SurveyAnswerEntity)) {
            return false;
        }
        Integer other = ((SurveyAnswerEntity) obj).question;
        return this.question == null ? other == null : this.question.equals(other);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal questions hash alike, and a null question hashes to 0.
        return question == null ? 0 : question.hashCode();
    }

    public SurveyAnswerView toSurveyAnswerView()
    {
        SurveyAnswerView view = new SurveyAnswerView();
        view.setQuestion(this.question);
        view.setAnswers(this.answers);
        view.setQuestionDescription(this.questionDescription);
        return view;
    }
}
