/*
 * Survey submission holding survey and client ids, the sales rep's email, a result token, attached
 * files and per-question answer views. Fields are set one by one through setters, and getBinder
 * then packs the current values into a new SurveyAnswerModelBinder. equals and hashCode compare
 * every field, so two submissions are equal only when ids, email, token, files and answers all
 * match. This class is separate from the SurveyAnswer model that SurveyAnswerEntity converts.
 */
package com.ralrazo.apps.androidapp.data.entities;

import com.ralrazo.apps.androidapp.SurveyAnswerModelBinder;
import com.ralrazo.apps.androidapp.SurveyAnswerView;

import java.util.ArrayList;
import java.util.List;

public class SurveyAnswer {
    /**
     * Survey Id that the answer belongs to
     */
    private Integer surveyId;

    /**
     * The id of the client that answers were collected from
     */
    private Integer clientId;

    /**
     * The files attached to the answer
     */
    private final List<String> files = new ArrayList<>();

    /**
     * The email of the sales rep who answered the survey
     */
    private String salesRepEmail;

    /**
     * The token of the survey result
     */
    private String surveyResultToken;

    /**
     * The questionAnswers of the results
     */
    List<SurveyAnswerView> questionAnswers;

    public SurveyAnswer() {
    }

    /**
     * Lets a subclass that overrides it refuse equality with this class, which keeps equals
     * symmetric; equals calls it on the other object.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SurveyAnswer;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof admits subclasses, which the canEqual check below can then reject.
        if (!(o instanceof SurveyAnswer)) return false;
        final SurveyAnswer other = (SurveyAnswer) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$surveyId = this.getSurveyId();
        final Object other$surveyId = other.getSurveyId();
        // Each field check treats two nulls as equal and a null against a non-null as different.
        if (this$surveyId == null ? other$surveyId != null : !this$surveyId.equals(other$surveyId)) return false;
        final Object this$clientId = this.getClientId();
        final Object other$clientId = other.getClientId();
        if (this$clientId == null ? other$clientId != null : !this$clientId.equals(other$clientId)) return false;
        final Object this$files = this.getFiles();
        final Object other$files = other.getFiles();
        if (this$files == null ? other$files != null : !this$files.equals(other$files)) return false;
        final Object this$salesRepEmail = this.getSalesRepEmail();
        final Object other$salesRepEmail = other.getSalesRepEmail();
        if (this$salesRepEmail == null ? other$salesRepEmail != null : !this$salesRepEmail.equals(other$salesRepEmail))
            return false;
        final Object this$surveyResultToken = this.getSurveyResultToken();
        final Object other$surveyResultToken = other.getSurveyResultToken();
        if (this$surveyResultToken == null ? other$surveyResultToken != null : !this$surveyResultToken.equals(other$surveyResultToken))
            return false;
        final Object this$questionAnswers = this.getQuestionAnswers();
        final Object other$questionAnswers = other.getQuestionAnswers();
        if (this$questionAnswers == null ? other$questionAnswers != null : !this$questionAnswers.equals(other$questionAnswers))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals checks them, multiplying by 59 and using 43
        // for null. For a fresh answer the first three steps give 1*59+43=102, then
        // 102*59+43=6061, then 6061*59+1=357600, since an empty ArrayList hashes to 1.
        final int PRIME = 59;
        int result = 1;
        final Object $surveyId = this.getSurveyId();
        result = result * PRIME + ($surveyId == null ? 43 : $surveyId.hashCode());
        final Object $clientId = this.getClientId();
        result = result * PRIME + ($clientId == null ? 43 : $clientId.hashCode());
        final Object $files = this.getFiles();
        result = result * PRIME + ($files == null ? 43 : $files.hashCode());
        final Object $salesRepEmail = this.getSalesRepEmail();
        result = result * PRIME + ($salesRepEmail == null ? 43 : $salesRepEmail.hashCode());
        final Object $surveyResultToken = this.getSurveyResultToken();
        result = result * PRIME + ($surveyResultToken == null ? 43 : $surveyResultToken.hashCode());
        final Object $questionAnswers = this.getQuestionAnswers();
        result = result * PRIME + ($questionAnswers == null ? 43 : $questionAnswers.hashCode());
        return result;
    }

    public void setClientId(final Integer clientId) {
        this.clientId = clientId;
    }

    public void setQuestionAnswers(final List<SurveyAnswerView> questionAnswers) {
        this.questionAnswers = questionAnswers;
    }

    public void setSalesRepEmail(final String salesRepEmail) {
        this.salesRepEmail = salesRepEmail;
    }

    public void setSurveyId(final Integer surveyId) {
        this.surveyId = surveyId;
    }

    public void setSurveyResultToken(final String surveyResultToken) {
        this.surveyResultToken = surveyResultToken;
    }

    @Override
    public String toString() {
        return "SurveyAnswer(surveyId=" + this.getSurveyId() + ", clientId=" + this.getClientId() + ", files=" + this.getFiles() + ", salesRepEmail=" + this.getSalesRepEmail() + ", surveyResultToken=" + this.getSurveyResultToken() + ", questionAnswers=" + this.getQuestionAnswers() + ")";
    }

    public Integer getSurveyId() {
        return this.surveyId;
    }

    public Integer getClientId() {
        return this.clientId;
    }

    /**
     * Returns the field itself, not a copy, so changes made through it change this answer and its
     * hash.
     */
    public List<String> getFiles() {
        return this.files;
    }

    public String getSalesRepEmail() {
        return this.salesRepEmail;
    }

    public String getSurveyResultToken() {
        return this.surveyResultToken;
    }

    public List<SurveyAnswerView> getQuestionAnswers() {
        return this.questionAnswers;
    }


    /**
     * Builds a new binder on each call from the current field values, passing the questionAnswers
     * list itself.
     */
    public SurveyAnswerModelBinder getBinder() {
        return new SurveyAnswerModelBinder(this.surveyId, this.clientId, this.salesRepEmail, this.surveyResultToken, this.questionAnswers);
    }
}
