/*
 * Keeps survey-taking state through configuration changes: questions, answers keyed by question
 * id, file answers, the views for required answers, the location search and submission data. Every
 * field is public and mutable except the two final ones. initiated starts false and becomes true
 * only when init runs, which lets the screen tell a fresh model from one it has already filled.
 */
package com.ralrazo.apps.androidapp.activities.new_survey;

import android.location.Location;

import androidx.lifecycle.ViewModel;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;
import com.ralrazo.apps.androidapp.data.entities.SurveyAnswerEntity;
import com.ralrazo.apps.androidapp.data.entities.SurveyEntity;
import com.ralrazo.apps.androidapp.data.entities.SurveyQuestionEntity;
import com.ralrazo.apps.androidapp.data.models.SurveySubmission;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewholders.SurveyQuestionViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSurveyActivityViewModel extends ViewModel {
    public List<SurveyQuestionEntity> mSurveyQuestions = new ArrayList<>();
    /**
     * A HashMap keyed by the question entity, so lookups depend on that entity's equals and
     * hashCode.
     */
    public Map<SurveyQuestionEntity, SurveyQuestionViewHolder> mRequiredAnswers = new HashMap<>();
    public Map<Long, String> mFileAnswers = new HashMap<>();
    public List<SurveyAnswerEntity> mSurveyAnswers = new ArrayList<>();
    public double latitude = 0.0, longitude = 0.0;
    public Location location;
    public boolean searchingLocation = false;
    public int locationAccuracy = 100;
    public Boolean showValidations = false;
    /**
     * Both are final with constant initializers, so they always read 0.0 and false.
     */
    public final double distanceToOutlet = 0.0;
    public final Boolean isSubmitting = false;
    public String activeFilePath;
    public Boolean instanceRestored = false;
    public Long surveySubmissionId = 0L;
    public ComplexResponse<Boolean> proximitySuitability;
    public Gson mGson = Utility.getGsonConverter();
    public SurveyEntity surveyEntity;
    public ClientEntity clientEntity;
    public Map<Long, SurveyAnswerEntity> surveyAnswersMap = new HashMap<>();
    public SurveySubmission surveySubmission;
    public CustomerSetting setting;
    public Boolean initiated = false;

    /**
     * Marks the model as set up. Nothing in this class sets it back to false.
     */
    public void init() {
        this.initiated = true;
    }

    public NewSurveyActivityViewModel() {

    }
}
