/*
 * Serializable answer record for a parent survey question that converts to and from the
 * ParentSurveyQuestionAnswer model. Conversion maps the entity id onto the model's server id and
 * back, and copies the description unchanged. The public no-argument constructor lets the
 * converters start from an empty instance and fill it through setters.
 */
package com.ralrazo.apps.androidapp.data.entities;

import com.ralrazo.apps.androidapp.data.models.ParentSurveyQuestionAnswer;

import java.io.Serializable;

public class ParentSurveyQuestionAnswerEntity implements Serializable {
    private Long id;

    public void setId(final Long id) {
        this.id = id;
    }

    public void setQuestionAnswerDescription(final String questionAnswerDescription) {
        this.questionAnswerDescription = questionAnswerDescription;
    }

    public void setQuestionId(final Integer questionId) {
        this.questionId = questionId;
    }

    private String questionAnswerDescription;
    private Integer questionId;

    public ParentSurveyQuestionAnswerEntity(final Long id, final String questionAnswerDescription, final Integer questionId) {
        this.id = id;
        this.questionAnswerDescription = questionAnswerDescription;
        this.questionId = questionId;
    }

    public ParentSurveyQuestionAnswerEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public String getQuestionAnswerDescription() {
        return this.questionAnswerDescription;
    }

    public Integer getQuestionId() {
        return this.questionId;
    }

    /**
     * Builds an empty entity and fills it through setters; the model's server id becomes the
     * entity id.
     */
    public static ParentSurveyQuestionAnswerEntity fromModel(ParentSurveyQuestionAnswer model) {
        ParentSurveyQuestionAnswerEntity entity = new ParentSurveyQuestionAnswerEntity();
        entity.setId(model.getserverId());
        entity.setQuestionAnswerDescription(model.getQuestionAnswerDescription());
        return entity;
    }

    /**
     * Reverse of fromModel: the entity id goes back into the model's server id alongside the
     * description.
     */
    public ParentSurveyQuestionAnswer toModel() {
        ParentSurveyQuestionAnswer answer = new ParentSurveyQuestionAnswer();
        answer.setserverId(this.id);
        answer.setQuestionAnswerDescription(this.questionAnswerDescription);
        return answer;
    }
}
