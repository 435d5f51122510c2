/*
 * Holds the state of one survey session as public fields: the survey and its questions, collected
 * answers, the current location and its distance to the outlet, submission flags and ids, and the
 * repositories and Gson converter kept for the session. It has no logic of its own beyond passing
 * the application to BaseViewModel.
 */
package com.ralrazo.apps.androidapp.guided_calls.surveys;

import android.app.Application;
import android.location.Location;

import com.ralrazo.apps.androidapp.Survey;
import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;
import com.ralrazo.apps.androidapp.data.entities.SurveyAnswerEntity;
import com.ralrazo.apps.androidapp.data.entities.SurveyEntity;
import com.ralrazo.apps.androidapp.data.entities.SurveyQuestionEntity;
import com.ralrazo.apps.androidapp.data.models.SurveySubmission;
import com.ralrazo.apps.androidapp.repositories.SurveySubmissionsRepository;
import com.ralrazo.apps.androidapp.repositories.SurveysRepository;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewholders.SurveyQuestionViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurveySessionViewModel extends BaseViewModel {
    public String modelId;
    public String surveyId;
    public int clientId;
    public String clientName;
    public Survey mSurvey;
    public SurveyEntity surveyEntity;
    public List<SurveyQuestionEntity> mSurveyQuestions = new ArrayList<>();
    /**
     * Keyed by question entity, so lookups rely on that class's equals and hashCode.
     */
    public Map<SurveyQuestionEntity, SurveyQuestionViewHolder> mRequiredAnswers = new HashMap<>();
    public Map<Long, String> mFileAnswers = new HashMap<>();
    public List<SurveyAnswerEntity> mSurveyAnswers = new ArrayList<>();
    public Location currentLocation = null;
    boolean searchingLocation = false;
    /**
     * Starts at 100; this field and searchingLocation are the only ones that are not public.
     */
    int locationAccuracy = 100;
    /**
     * Boxed flags start false, not null, so unboxing them does not throw.
     */
    public Boolean showValidations = false;
    public double distanceToOutlet = 0;
    public Boolean isSubmitting = false;
    public Boolean instanceRestored = false;
    public Long surveySubmissionId = 0L;
    public String activeFilePath;
    public SurveysRepository surveysRepository;
    public SurveySubmission surveySubmission;
    public SurveySubmissionsRepository surveySubmissionsRepository;
    /**
     * Each view model takes its converter from Utility.getGsonConverter when it is built.
     */
    public Gson mGson = Utility.getGsonConverter();
    public ComplexResponse<Boolean> proximitySuitability;

    public SurveySessionViewModel(Application application) {
        super(application);
    }
}
