/*
 * ViewModel for SurveysActivity that keeps the current survey list and the repository, which the
 * activity assigns after creation.
 */
package com.ralrazo.apps.androidapp.activities.surveys;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.entities.SurveyEntity;
import com.ralrazo.apps.androidapp.repositories.SurveysRepository;

import java.util.ArrayList;
import java.util.List;

public class SurveysActivityViewModel extends BaseViewModel {
    public String error = null;
    public SurveysRepository surveysRepository;
    /**
     * Starts as an empty list so the adapter can be built before the database has loaded.
     */
    public List<SurveyEntity> mSurveys = new ArrayList<>();

    public SurveysActivityViewModel(@NonNull Application application) {
        super(application);
    }
}
