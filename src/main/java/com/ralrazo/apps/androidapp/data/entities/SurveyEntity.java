/*
 * Maps a survey between three shapes: a Room row in the "surveys" table keyed by the server id,
 * the Survey model, and the display objects used by the sales-rep survey screen. toModel and
 * fromModel copy the same eleven scalar fields in both directions. They convert the question list
 * one element at a time through SurveyQuestionEntity, and turn a null or empty collection into an
 * empty one, so the other side never receives null. toSalesRepSurveyView builds the display form
 * by pairing toSurveyViewModel with one view per question. The id and survey type must be set
 * before any view is built, because both are dereferenced there.
 */
package com.ralrazo.apps.androidapp.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.ralrazo.apps.androidapp.SalesRepSurveyQuestionView;
import com.ralrazo.apps.androidapp.SalesRepSurveyView;
import com.ralrazo.apps.androidapp.SurveyViewModel;
import com.ralrazo.apps.androidapp.data.models.Survey;
import com.ralrazo.apps.androidapp.data.models.SurveyQuestion;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Entity(tableName = "surveys")
public class SurveyEntity implements Serializable {
    private Date datePlaced;
    /**
     * Room primary key, copied to and from the model's server id. It must be non-null for Room,
     * and toSurveyViewModel also calls toString on it.
     */
    @Expose
    @PrimaryKey
    @NonNull
    private Integer id;
    private Date issueDate;
    @Expose
    private Integer salesUnitId;
    private Date completionDate;
    @Expose
    private String title;
    @Expose
    private String active;
    @Expose
    private String notes;
    /**
     * Numeric flag: toSurveyViewModel reads 1 as true and anything else, including null, as false.
     */
    @Expose
    private Integer showPreviousSubmission;
    /**
     * Can be null on a parsed or newly built entity. Every conversion in this class treats null
     * the same as an empty list.
     */
    @Expose
    private List<SurveyQuestionEntity> surveyQuestions;
    @Expose
    private String surveyType;
    @Expose
    private boolean requireClientLocation;

    public void setActive(final String active) {
        this.active = active;
    }

    public void setCompletionDate(final Date completionDate) {
        this.completionDate = completionDate;
    }

    public void setDatePlaced(final Date datePlaced) {
        this.datePlaced = datePlaced;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setIssueDate(final Date issueDate) {
        this.issueDate = issueDate;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }

    public void setRequireClientLocation(final boolean requireClientLocation) {
        this.requireClientLocation = requireClientLocation;
    }

    public void setSalesUnitId(final Integer salesUnitId) {
        this.salesUnitId = salesUnitId;
    }

    public void setShowPreviousSubmission(final Integer showPreviousSubmission) {
        this.showPreviousSubmission = showPreviousSubmission;
    }

    public void setSurveyQuestions(final List<SurveyQuestionEntity> surveyQuestions) {
        this.surveyQuestions = surveyQuestions;
    }

    public void setSurveyType(final String surveyType) {
        this.surveyType = surveyType;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public Integer getId() {
        return id;
    }

    public String getSurveyType() {
        return surveyType;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public Date getDatePlaced() {
        return datePlaced;
    }

    public Integer getSalesUnitId() {
        return salesUnitId;
    }

    public Date getCompletionDate() {
        return completionDate;
    }

    public String getTitle() {
        return title;
    }

    public String getActive() {
        return active;
    }

    public String getNotes() {
        return notes;
    }

    public Integer getShowPreviousSubmission() {
        return showPreviousSubmission;
    }

    public List<SurveyQuestionEntity> getSurveyQuestions() {
        return surveyQuestions;
    }

    public boolean isRequireClientLocation() {
        return requireClientLocation;
    }
    /**
     * Copies each field one to one, with id becoming the model's server id. Each question is then
     * converted in list order into the matching array slot. A null or empty list becomes a
     * zero-length array, so the model never holds null questions.
     */
    public Survey toModel() {
        Survey surveyModel = new Survey();
        surveyModel.setServerId(getId());
        surveyModel.setSurveyType(getSurveyType());
        surveyModel.setIssueDate(getIssueDate());
        surveyModel.setDatePlaced(getDatePlaced());
        surveyModel.setSalesUnitId(getSalesUnitId());
        surveyModel.setCompletionDate(getCompletionDate());
        surveyModel.setTitle(getTitle());
        surveyModel.setNotes(getNotes());
        surveyModel.setShowPreviousSubmission(getShowPreviousSubmission());
        surveyModel.setActive(getActive());
        surveyModel.setRequireClientLocation(isRequireClientLocation());
        if(this.surveyQuestions != null && !this.surveyQuestions.isEmpty()) {
            SurveyQuestion[] surveyQuestions = new SurveyQuestion[this.surveyQuestions.size()];
            for(int i=0; i< this.surveyQuestions.size(); i++) {
                surveyQuestions[i] = this.surveyQuestions.get(i).toModel();
            }
            surveyModel.setSurveyQuestions(surveyQuestions);
        } else {
            surveyModel.setSurveyQuestions(new SurveyQuestion[0]);
        }
        return surveyModel;
    }

    /**
     * Reverse of toModel. The result always holds a non-null list: a null or empty question array
     * gives an empty ArrayList. Otherwise there is one entity per question, in the same order as
     * the array.
     */
    public static SurveyEntity fromModel(Survey model) {
        SurveyEntity entity = new SurveyEntity();
        entity.setId(model.getServerId());
        entity.setSurveyType(model.getSurveyType());
        entity.setIssueDate(model.getIssueDate());
        entity.setDatePlaced(model.getDatePlaced());
        entity.setSalesUnitId(model.getSalesUnitId());
        entity.setCompletionDate(model.getCompletionDate());
        entity.setTitle(model.getTitle());
        entity.setNotes(model.getNotes());
        entity.setShowPreviousSubmission(model.getShowPreviousSubmission());
        entity.setActive(model.getActive());
        entity.setRequireClientLocation(model.isRequireClientLocation());
        SurveyQuestion[] surveyQuestions = model.getSurveyQuestions();
        List<SurveyQuestionEntity> sqEntities = new ArrayList<>();
        if(surveyQuestions != null && surveyQuestions.length > 0) {
            for(int i = 0; i < surveyQuestions.length; i++) {
              SurveyQuestionEntity surveyQuestionEntity = SurveyQuestionEntity.fromModel(surveyQuestions[i]);
              sqEntities.add(surveyQuestionEntity);
            }
        }
        entity.setSurveyQuestions(sqEntities);
        return entity;
    }

    /**
     * Display form of the survey: the header comes from toSurveyViewModel, followed by one
     * SalesRepSurveyQuestionView per question in list order. With no questions the list is empty
     * rather than null.
     */
    public SalesRepSurveyView toSalesRepSurveyView() {
        SalesRepSurveyView salesRepSurveyView = new SalesRepSurveyView();
        salesRepSurveyView.survey = toSurveyViewModel();
        if(getSurveyQuestions() != null && !getSurveyQuestions().isEmpty()) {
            salesRepSurveyView.surveyQuestions = new ArrayList<>();
            List<SalesRepSurveyQuestionView> srsQuestions = new ArrayList<>();

            for(SurveyQuestionEntity sq: this.getSurveyQuestions()) {
                SalesRepSurveyQuestionView view = sq.toSalesRepQuestionView();
                srsQuestions.add(view);
            }
            salesRepSurveyView.surveyQuestions = srsQuestions;
        } else {
            salesRepSurveyView.surveyQuestions = new ArrayList<>();
        }
        return salesRepSurveyView;
    }


    /**
     * Builds the string-based header. It calls toString on id and replace on the survey type, so
     * both must be non-null or this throws NullPointerException. Both dates are formatted through
     * Utility.formatDateForRepresentation.
     */
    public SurveyViewModel toSurveyViewModel() {
        SurveyViewModel surveyViewModel = new SurveyViewModel();
        surveyViewModel.id = this.id.toString();
        surveyViewModel.active = this.active;
        surveyViewModel.completionDate = Utility.formatDateForRepresentation(this.completionDate);
        surveyViewModel.issueDate = Utility.formatDateForRepresentation(this.issueDate);
        surveyViewModel.notes = this.notes;
        surveyViewModel.title = this.title;
        // Hyphens become spaces before title styling, so a type such as "pre-visit" reaches
        // formatTitleStyle as "pre visit".
        surveyViewModel.type = Utility.formatTitleStyle(this.getSurveyType().replace("-", " "));
        // A missing sales unit is shown as the string "0" instead of null.
        if(this.salesUnitId == null){
            surveyViewModel.salesUnit = "0";
        } else {
            surveyViewModel.salesUnit = this.salesUnitId.toString();


        }
        // Only the value 1 yields true. A value of 0, null, or any other number leaves it false;
        // for example, 2 matches no case and falls through the switch.
        boolean showPreviousSubmission = false;
        if(this.showPreviousSubmission != null) {
            switch(this.showPreviousSubmission) {
                case 1:
                    showPreviousSubmission = true ;
                    break;
                case 0:
                    showPreviousSubmission = false ;
                    break;
            }
        }
       surveyViewModel.showPreviousSubmission = showPreviousSubmission;
        return surveyViewModel;
    }
}
