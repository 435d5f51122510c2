/*
 * Serializable question definition with Gson-exposed fields that converts to and from the Question
 * model, including its answer options. fromModel turns the model's answer array into a list of
 * QuestionAnswerEntity, and toModel turns that list back into an array. Both directions keep the
 * order and convert every answer through QuestionAnswerEntity. Both also replace a null or empty
 * answer collection with an empty one, so neither result holds a null answer collection. The
 * entity id corresponds to the model's server id.
 */
package com.ralrazo.apps.androidapp.data.entities;

import com.ralrazo.apps.androidapp.data.models.Question;
import com.ralrazo.apps.androidapp.data.models.QuestionAnswer;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionEntity implements Serializable {
    /**
     * Fields are marked for Gson serialization when unannotated fields are excluded; the boxed
     * types let each one be null when absent.
     */
    @Expose
    private Integer id;
    @Expose
    private String questionDescription;
    @Expose
    private Integer noOfPossibleAnswers;
    @Expose
    private List<QuestionAnswerEntity> questionAnswers;
    @Expose
    private String questionType;
    @Expose
    private String answerType;
    @Expose
    private Integer salesUnitId;
    @Expose
    private Integer customerId;


    public static QuestionEntity fromModel(Question model) {
        QuestionEntity entity = new QuestionEntity();
        entity.setAnswerType(model.getAnswerType());
        entity.setQuestionType(model.getQuestionType());
        entity.setNoOfPossibleAnswers(model.getNoOfPossibleAnswers());
        entity.setSalesUnitId(model.getSalesUnitId());
        entity.setCustomerId(model.getCustomerId());
        entity.setQuestionDescription(model.getQuestionDescription());
        entity.setId(model.getServerId());
        // A null or zero-length array yields an empty list rather than null; for example, three
        // model answers become a three-entry list in the same order.
        if (model.getQuestionAnswers() != null && model.getQuestionAnswers().length > 0) {
            QuestionAnswer[] questionAnswers = model.getQuestionAnswers();
            List<QuestionAnswerEntity> list = new ArrayList<>();
            for(int i = 0; i < questionAnswers.length; i++) {
                QuestionAnswer questionAnswer = questionAnswers[i];
                list.add(QuestionAnswerEntity.fromModel(questionAnswer));
            }
            entity.setQuestionAnswers(list);
        } else {
            entity.setQuestionAnswers(new ArrayList<>());
        }
        return entity;
    }

    /**
     * Reads the answerType field directly, not getAnswerType, so a null type stays null in the
     * model instead of becoming "number".
     */
    public Question toModel() {
        Question question = new Question();
        question.setAnswerType(this.answerType);
        question.setCustomerId(this.customerId);
        question.setServerId(this.id);
        question.setSalesUnitId(this.salesUnitId);
        question.setQuestionType(this.questionType);
        question.setNoOfPossibleAnswers(this.noOfPossibleAnswers);
        question.setQuestionDescription(this.questionDescription);
        // The null check uses the getter and the loop uses the field, but both refer to the same
        // list. An entity with two answers yields an array of length 2 filled index by index;
        // otherwise an empty array is set.
        if (this.getQuestionAnswers() != null && this.getQuestionAnswers().size() > 0) {
            QuestionAnswer[] answers = new QuestionAnswer[this.questionAnswers.size()];
            for(int i = 0; i < this.questionAnswers.size(); i++) {
                QuestionAnswerEntity questionAnswerEntity = this.questionAnswers.get(i);
                answers[i] = questionAnswerEntity.toModel();
            }
            question.setQuestionAnswers(answers);
        } else {
            question.setQuestionAnswers(new QuestionAnswer[]{});
        }
        return question;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public void setQuestionDescription(String questionDescription) {
        this.questionDescription = questionDescription;
    }

    public Integer getNoOfPossibleAnswers() {
        return noOfPossibleAnswers;
    }

    public void setNoOfPossibleAnswers(Integer noOfPossibleAnswers) {
        this.noOfPossibleAnswers = noOfPossibleAnswers;
    }

    public List<QuestionAnswerEntity> getQuestionAnswers() {
        return questionAnswers;
    }

    public void setQuestionAnswers(List<QuestionAnswerEntity> questionAnswerEntities) {
        this.questionAnswers = questionAnswerEntities;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /**
     * Falls back to "number" when no type is set; the default is only returned, never stored in
     * the field.
     */
    public String getAnswerType() {
        if (this.answerType == null) {
            return "number";
        }
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public Integer getSalesUnitId() {
        return salesUnitId;
    }

    public void setSalesUnitId(Integer salesUnitId) {
        this.salesUnitId = salesUnitId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }
}
