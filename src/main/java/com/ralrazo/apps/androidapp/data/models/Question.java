/*
 * A survey question stored by ActiveAndroid and read from JSON by Gson: its text, the count and
 * list of possible answers, question and answer types, and the sales unit and customer it belongs
 * to. Only getAnswerType changes a value on the way out.
 */
package com.ralrazo.apps.androidapp.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Table(name = "questions")
public class Question extends Model implements Serializable {

    /**
     * Gson reads the JSON "id" into this field, not into the Model's own row id; the unique
     * REPLACE column makes a save with an existing server id overwrite that row.
     */
    @SerializedName("id")
    @Expose
    @Column(unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private Integer serverId;

    @Column
    @Expose
    private String questionDescription;

    /**
     * Set separately from questionAnswers, so nothing here keeps this count equal to the array's
     * length.
     */
    @Column
    @Expose
    private Integer noOfPossibleAnswers;

    /**
     * Stored under the column name questions_answers rather than the field name.
     */
    @Column(name = "questions_answers")
    @Expose
    private QuestionAnswer[] questionAnswers;

    @Column
    @Expose
    private String questionType;

    @Column
    @Expose
    private String answerType;

    @Column
    @Expose
    private Integer salesUnitId;

    @Column
    @Expose
    private Integer customerId;

    public Question() {
    }

    public Integer getServerId() {
        return serverId;
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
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

    public QuestionAnswer[] getQuestionAnswers() {
        return questionAnswers;
    }

    public void setQuestionAnswers(QuestionAnswer[] questionAnswers) {
        this.questionAnswers = questionAnswers;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getAnswerType() {
        // Falls back to "number" when no answer type was set, so callers never get null; an
        // explicit empty string is returned as it is.
        return answerType == null ? "number" : answerType;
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
