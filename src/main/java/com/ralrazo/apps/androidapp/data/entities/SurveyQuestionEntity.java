/*
 * Holds one survey question as carried inside SurveyEntity's question list, and converts it to the
 * SurveyQuestion model and to the views on the sales-rep screen. The model conversions move only
 * the server id and the parent-question answers, and fromModel also moves the order. Each parent
 * answer goes through ParentSurveyQuestionAnswerEntity, and null or empty input is replaced with
 * an empty collection. toSalesRepQuestionView wraps toQuestionView; for questions with more than
 * one possible answer, it adds one QuestionAnswersView per stored answer. Equality and hashing
 * depend on the id alone.
 */
package com.ralrazo.apps.androidapp.data.entities;

import com.ralrazo.apps.androidapp.QuestionAnswersView;
import com.ralrazo.apps.androidapp.QuestionView;
import com.ralrazo.apps.androidapp.SalesRepSurveyQuestionView;
import com.ralrazo.apps.androidapp.data.models.ParentSurveyQuestionAnswer;
import com.ralrazo.apps.androidapp.data.models.SurveyQuestion;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Carries no Room annotations of its own. It has to remain Serializable because SurveyEntity is
 * Serializable and holds a list of these.
 */
public class SurveyQuestionEntity implements Serializable {
    @Expose
    private Long id;
    @Expose
    private Integer questionId;
    @Expose
    private String questionType;
    @Expose
    private Long parentSurveyQuestionId;
    @Expose
    private String  questionDescription;
    @Expose
    private Integer questionOrder;
    /**
     * Decides whether answers and options are listed. The view methods compare it with 1, so it
     * must be non-null whenever a view is built.
     */
    @Expose
    private Integer noOfPossibleAnswers;
    @Expose
    private String answerType;
    @Expose
    private List<QuestionAnswerEntity> questionAnswers;
    private List<ParentSurveyQuestionAnswerEntity> parentSurveyQuestionAnswers;

    public void setAnswerType(final String answerType) {
        this.answerType = answerType;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setNoOfPossibleAnswers(final Integer noOfPossibleAnswers) {
        this.noOfPossibleAnswers = noOfPossibleAnswers;
    }

    public void setParentSurveyQuestionId(final Long parentSurveyQuestionId) {
        this.parentSurveyQuestionId = parentSurveyQuestionId;
    }

    public void setQuestionAnswers(final List<QuestionAnswerEntity> questionAnswers) {
        this.questionAnswers = questionAnswers;
    }

    public void setQuestionDescription(final String questionDescription) {
        this.questionDescription = questionDescription;
    }

    public void setQuestionId(final Integer questionId) {
        this.questionId = questionId;
    }

    public void setQuestionOrder(final Integer questionOrder) {
        this.questionOrder = questionOrder;
    }

    public void setQuestionType(final String questionType) {
        this.questionType = questionType;
    }

    /**
     * Assigns every argument directly, so both lists are the caller's own list objects, not
     * copies.
     */
    public SurveyQuestionEntity(final Long id, final Integer questionId, final String questionType, final Long parentSurveyQuestionId, final String questionDescription, final Integer questionOrder, final Integer noOfPossibleAnswers, final String answerType, final List<QuestionAnswerEntity> questionAnswers, final List<ParentSurveyQuestionAnswerEntity> parentSurveyQuestionAnswers) {

        this.id = id;
        this.questionId = questionId;
        this.questionType = questionType;
        this.parentSurveyQuestionId = parentSurveyQuestionId;
        this.questionDescription = questionDescription;
        this.questionOrder = questionOrder;
        this.noOfPossibleAnswers = noOfPossibleAnswers;
        this.answerType = answerType;
        this.questionAnswers = questionAnswers;
        this.parentSurveyQuestionAnswers = parentSurveyQuestionAnswers;
    }

    /**
     * Used by fromModel; every field starts as null until a setter assigns it.
     */
    public SurveyQuestionEntity() {
    }

    public Long getId() {
        return id;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public Long getParentSurveyQuestionId() {
        return parentSurveyQuestionId;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public Integer getQuestionOrder() {
        return questionOrder;
    }

    public Integer getNoOfPossibleAnswers() {
        return noOfPossibleAnswers;
    }

    public String getAnswerType() {
        return answerType;
    }

    public List<QuestionAnswerEntity> getQuestionAnswers() {
        return questionAnswers;
    }

    /**
     * Carries over only questionOrder, the server id and the parent answers; every other field
     * stays null. Parent answers are converted one by one in array order, and a null or empty
     * array gives an empty list.
     */
    public static SurveyQuestionEntity fromModel(SurveyQuestion sq) {
        SurveyQuestionEntity entity = new SurveyQuestionEntity();
        entity.setQuestionOrder(sq.getQuestionOrder());
        entity.setId(sq.getServerId());
        if(sq.getParentSurveyQuestionAnswers() != null && sq.getParentSurveyQuestionAnswers().length > 0) {
            ParentSurveyQuestionAnswer[] parentSurveyQuestionAnswers = sq.getParentSurveyQuestionAnswers();
            List<ParentSurveyQuestionAnswerEntity> parentSurveyQuestionAnswerEntities = new ArrayList<>();
            for (int i= 0; i<  parentSurveyQuestionAnswers.length; i++) {
                ParentSurveyQuestionAnswerEntity answerEntity = ParentSurveyQuestionAnswerEntity.fromModel(parentSurveyQuestionAnswers[i]);
                parentSurveyQuestionAnswerEntities.add(answerEntity);
            }
            entity.setParentSurveyQuestionAnswers(parentSurveyQuestionAnswerEntities);
        } else {
            entity.setParentSurveyQuestionAnswers(new ArrayList<>());
        }
        return entity;
    }
    /**
     * Sets only the server id and the parent answers on the new model. A null or empty list
     * becomes a zero-length array, so the model never holds null there.
     */
    public SurveyQuestion toModel() {
        SurveyQuestion surveyQuestion = new SurveyQuestion();
        surveyQuestion.setServerId(this.id);
        List<ParentSurveyQuestionAnswerEntity> parentSurveyQuestionAnswerEntities = this.parentSurveyQuestionAnswers;
        if(parentSurveyQuestionAnswerEntities != null && !parentSurveyQuestionAnswerEntities.isEmpty()) {
            ParentSurveyQuestionAnswer[] parentSurveyQuestionAnswers = new ParentSurveyQuestionAnswer[this.parentSurveyQuestionAnswers.size()];
            for (int i= 0; i< this.parentSurveyQuestionAnswers.size(); i++) {
                parentSurveyQuestionAnswers[i]= this.parentSurveyQuestionAnswers.get(i).toModel();
            }
            surveyQuestion.setParentSurveyQuestionAnswers(parentSurveyQuestionAnswers);
        } else {
            surveyQuestion.setParentSurveyQuestionAnswers(new ParentSurveyQuestionAnswer[0]);
        }
        return surveyQuestion;
    }

    public List<ParentSurveyQuestionAnswerEntity> getParentSurveyQuestionAnswers() {
        return parentSurveyQuestionAnswers;
    }

    public void setParentSurveyQuestionAnswers(final List<ParentSurveyQuestionAnswerEntity> parentSurveyQuestionAnswers) {
        this.parentSurveyQuestionAnswers = parentSurveyQuestionAnswers;
    }

    /**
     * Two questions are equal when their ids are equal, and subclasses are accepted through
     * isAssignableFrom. The other object's id is dereferenced, so it must be non-null when
     * comparing.
     */
    @Override
    public boolean equals(final Object obj) {
        if(obj == null) return false;
        if(!SurveyQuestionEntity.class.isAssignableFrom(obj.getClass())) return false;
        return ((SurveyQuestionEntity)obj).getId().equals(this.getId());
    }

    /**
     * Matches equals by hashing the id alone, returning 0 when the id is null.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Builds the question view first. Answers are mapped in list order only when that view reports
     * more than one possible answer, and questionAnswers must then be non-null. With a count of 1
     * or less, the answers field keeps whatever the new view started with.
     */
    public SalesRepSurveyQuestionView toSalesRepQuestionView() {
        SalesRepSurveyQuestionView salesRepSurveyQuestionView = new SalesRepSurveyQuestionView();
        salesRepSurveyQuestionView.question = this.toQuestionView();
        List<QuestionAnswerEntity> questionAnswerEntities = this.getQuestionAnswers();
        if(salesRepSurveyQuestionView.question.noOfPossibleAnswers > 1) {
            List<QuestionAnswersView> questionAnswersViews = new ArrayList<>();
            for(QuestionAnswerEntity answerEntity: questionAnswerEntities) {
                QuestionAnswersView qsv = answerEntity.toQuestionAnswerView();
                questionAnswersViews.add(qsv);
            }
            salesRepSurveyQuestionView.answers = questionAnswersViews;
        }
        return salesRepSurveyQuestionView;
    }

    /**
     * Requires questionId, questionType and noOfPossibleAnswers to be non-null, since each one is
     * dereferenced or compared here.
     */
    public QuestionView toQuestionView() {
        QuestionView questionView = new QuestionView();
        questionView.Id  = this.questionId.toString();
        questionView.questionDescription = Utility.formatTitleStyle(this.questionDescription);
       String questionType = this.questionType;
       // The four known type codes map to fixed labels. Any other code has its hyphens turned into
       // spaces and is then title-styled, so "rating-scale" reaches formatTitleStyle as "rating
       // scale".
       if(questionType.equals("multiple-choice")) {
          questionType = "Multiple Choice";
       } else if(questionType.equals("closed")) {
           questionType = "Closed";
       } else if(questionType.equals("open-ended")) {
           questionType = "Open Ended";
       } else if(questionType.equals("open-ended-multiple-choice")) {
           questionType = "Open Ended Multiple Choice";
       } else {
           questionType =  Utility.formatTitleStyle(this.questionType.replace("-", " "));
       }

       questionView.questionType = questionType;
       questionView.noOfPossibleAnswers = this.noOfPossibleAnswers;
      // Options are added only when there are two or more possible answers, one title-styled
      // answer description per stored answer in list order. The answer list must then be non-null.
      if(questionView.noOfPossibleAnswers > 1) {
        List<QuestionAnswerEntity> questionAnswerEntities = this.getQuestionAnswers();
        for(QuestionAnswerEntity entity: questionAnswerEntities) {
            questionView.questionOptions.add(Utility.formatTitleStyle(entity.getAnswerDescription()));
        }
      }
      // A null answer type is passed to formatTitleStyle as an empty string instead of null.
      questionView.answerType = Utility.formatTitleStyle(this.answerType != null ? this.answerType : "");
        return questionView;
    }
}
