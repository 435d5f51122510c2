/*
 * Pairs a server id with a chosen QuestionAnswer and its description text, as an ActiveAndroid
 * model that Gson can also read and write.
 */
package com.ralrazo.apps.androidapp.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Table(name = "parent_survey_questions")
public class ParentSurveyQuestionAnswer extends Model implements Serializable {

    @Column(unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    @SerializedName("server_id")
    @Expose
    private Long serverId;

    @Expose
    private QuestionAnswer questionAnswer;

    @Expose
    private String questionAnswerDescription;

    public ParentSurveyQuestionAnswer() {
    }

    public Long getserverId() {
        return serverId;
    }

    public void setserverId(Long serverId) {
        this.serverId = serverId;
    }

    public QuestionAnswer getQuestionAnswer() {
        return questionAnswer;
    }

    public void setQuestionAnswer(QuestionAnswer questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public String getQuestionAnswerDescription() {
        return questionAnswerDescription;
    }

    public void setQuestionAnswerDescription(String questionAnswerDescription) {
        this.questionAnswerDescription = questionAnswerDescription;
    }
}
