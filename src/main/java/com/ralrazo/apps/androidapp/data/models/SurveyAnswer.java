/*
 * Holds one answer to a survey question: the chosen answer strings, a description of the question,
 * and two ids for the question. Equality and hashing use only the question id, so sets and maps
 * treat two answers to the same question as one.
 */
package com.ralrazo.apps.androidapp.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

@Table(name = "survey_answers")
public class SurveyAnswer extends Model implements Serializable {

    @Expose
    private Integer question;

    @Column(name = "survey_answers")
    @Expose
    private String[] answers;

    @Column
    @Expose
    private String questionDescription;

    @Expose
    private Long surveyQuestion;

    public SurveyAnswer()
    {
        // Starts as an empty array so that a new answer never reports null answers.
        answers = new String[]{};
    }

    public Integer getQuestion() {
        return question;
    }

    public void setQuestion(Integer question) {
        this.question = question;
    }

    public String[] getAnswers() {
        // setAnswers can store null, so the getter hands back a fresh empty array in that case;
        // the field itself stays null.
        if(answers == null) {
            return new String[]{};
        }
        return answers;
    }

    public void setAnswers(String[] answers) {
        this.answers = answers;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public void setQuestionDescription(String questionDescription) {
        this.questionDescription = questionDescription;
    }

    public void setSurveyQuestion(Long surveyQuestion) {
        this.surveyQuestion = surveyQuestion;
    }

    public Long getSurveyQuestion() {
        return surveyQuestion;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if(!(object instanceof  SurveyAnswer)) {
            return false;
        } else {
            // Answers without a question id are equal only to each other.
            Integer other = ((SurveyAnswer) object).question;
            return this.question == null ? other == null : this.question.equals(other);
        }
    }

    @Override
    public int hashCode() {
        // Matches equals: answers with no question id all hash to 0, and others hash by that id.
        return question == null ? 0 : question.hashCode();
    }
}
