/*
 * Holds one question within a survey as an ActiveAndroid row that Gson can also map from JSON. A
 * question links to its content, to an optional parent question, to child questions and to parent
 * answers, so questions can form a tree. Equality and hashing go by the server id alone.
 */
package com.ralrazo.apps.androidapp.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Table(name = "survey_questions")
public class SurveyQuestion extends Model implements Serializable {

    /**
     * Filled from the JSON key "id". It is unique with REPLACE, so saving a question whose server
     * id is already stored replaces the old row.
     */
    @Column(unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    @Expose
    @SerializedName("id")
    private Long serverId;

    /**
     * Points to a question of the same type, which is what lets one question hang under another.
     */
    @Column(name = "parent_survey_question")
    @Expose
    private SurveyQuestion parentSurveyQuestion;

    /**
     * The opposite direction of parentSurveyQuestion; nothing here keeps the two links in step, so
     * callers set both.
     */
    @Column(name = "children_survey_questions")
    @Expose
    private SurveyQuestion[] childrenSurveyQuestions;

    @Column(name = "parent_survey_question_answers")
    @Expose
    private ParentSurveyQuestionAnswer[] parentSurveyQuestionAnswers;

    @Column(name = "question")
    @Expose
    private Question question;

    /**
     * Only stored as given; nothing in this class sorts questions by it.
     */
    @Column(name = "questionOrder")
    @Expose
    private Integer questionOrder;

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Integer getQuestionOrder() {
        return questionOrder;
    }

    public void setQuestionOrder(Integer questionOrder) {
        this.questionOrder = questionOrder;
    }

    public Question getQuestion() {
        return this.question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public SurveyQuestion getParentSurveyQuestion() {
        return this.parentSurveyQuestion;
    }

    public void setParentSurveyQuestion(SurveyQuestion parentSurveyQuestion) {
        this.parentSurveyQuestion = parentSurveyQuestion;
    }

    public ParentSurveyQuestionAnswer[] getParentSurveyQuestionAnswers() {
        return parentSurveyQuestionAnswers;
    }

    public void setParentSurveyQuestionAnswers(ParentSurveyQuestionAnswer[] parentQuestionAnswers) {
        this.parentSurveyQuestionAnswers = parentQuestionAnswers;
    }

    public SurveyQuestion[] getChildrenSurveyQuestions() {
        return childrenSurveyQuestions;
    }

    public void setChildrenSurveyQuestions(SurveyQuestion[] childrenSurveyQuestions) {
        this.childrenSurveyQuestions = childrenSurveyQuestions;
    }

    @Override
    public boolean equals(Object object) {
        if(object == null) {
            return false;
        }
        if(!(object instanceof SurveyQuestion)) {
            return false;
        } else {
            // Two questions are equal when the other's server id equals this one's, whatever their
            // other fields hold.
            return ((SurveyQuestion) object).getServerId().equals(this.getServerId());
        }
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null server id, otherwise the id's hash, to stay in line with equals.
        return serverId == null ? 0 : serverId.hashCode();
    }
}
