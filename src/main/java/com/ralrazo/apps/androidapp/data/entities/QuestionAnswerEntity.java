/*
 * Serializable answer option with Gson-exposed id and description, converted to the QuestionAnswer
 * model and to a QuestionAnswersView. The entity id and the model's server id map onto each other
 * in both directions.
 */
package com.ralrazo.apps.androidapp.data.entities;

import com.ralrazo.apps.androidapp.QuestionAnswersView;
import com.ralrazo.apps.androidapp.data.models.QuestionAnswer;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class QuestionAnswerEntity implements Serializable {
    @Expose
    private Long id;
    @Expose
    private String answerDescription;

    public void setAnswerDescription(final String answerDescription) {
        this.answerDescription = answerDescription;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public QuestionAnswerEntity(final Long id, final String answerDescription) {
        this.id = id;
        this.answerDescription = answerDescription;
    }

    public QuestionAnswerEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public String getAnswerDescription() {
        return this.answerDescription;
    }

    /**
     * Builds an empty entity through the no-argument constructor and fills it via setters.
     */
    public static QuestionAnswerEntity fromModel(QuestionAnswer model) {
        QuestionAnswerEntity entity = new QuestionAnswerEntity();
        entity.setAnswerDescription(model.getAnswerDescription());
        entity.setId(model.getServerId());
        return entity;
    }

    public QuestionAnswer toModel() {
        QuestionAnswer answer = new QuestionAnswer();
        answer.setAnswerDescription(this.answerDescription);
        answer.setServerId(this.id);
        return answer;
    }

    /**
     * The id must be non-null because it is turned into text, for example 42L becomes "42"; the
     * description is copied as is.
     */
    public QuestionAnswersView toQuestionAnswerView(){
        QuestionAnswersView view = new QuestionAnswersView();
        view.answerDescription = this.answerDescription;
        view.id = this.id.toString();
        return view;
    }
}
