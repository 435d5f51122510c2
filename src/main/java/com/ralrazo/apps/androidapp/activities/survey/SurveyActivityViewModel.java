/*
 * Plain holder of survey-screen state that lives in a ViewModel and so survives configuration
 * changes; every field is public and is read and written directly by its users. init does nothing.
 */
package com.ralrazo.apps.androidapp.activities.survey;

import android.location.Location;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.torlarex.common.LocationEntity;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurveyActivityViewModel extends ViewModel {
    /**
     * Names the operations the survey screen can be performing, stored in surveyTask.
     */
    public enum Task {
        GetClients, SubmitSurvey, UpdateLocation, GetLatestSurveyResultSubmission, SearchLocation, SubmitSurveyAsync
    }

    public String error = null;
    public String submitResponse = null;
    public Response clientResponse = null;
    public List<ClientEntity> clientsList;
    public boolean searchingLocation = false;
    public Task surveyTask;
    public Location currentLocation = null;
    public LocationEntity locationEntity;
    /**
     * Starts at 100; nothing in this class changes it.
     */
    public int locationAccuracy = 100;
    public String errorMessage = null;
    public String filePath = null;
    public String currentQuestionId = null;
    /**
     * Maps keyed by string, one holding picture paths and one holding the TextViews that show
     * dates.
     */
    public Map<String, String> pictures = new HashMap<>();
    public Map<String, TextView> datesMap = new HashMap<>();
    public boolean surveyConstructed = false;

    public void init() {}
}
