/*
 * Holds the client report form's state so that the text, attachment path, categories, task results
 * and permission flag outlive fragment recreation. ClientReportFragment reads and writes these
 * fields directly, and its background task uses them to pass results to the main thread.
 */
package com.ralrazo.apps.androidapp.guided_calls.client_report;

import android.app.Application;
import android.location.Location;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.ClientFeedbackCategory;
import com.ralrazo.apps.androidapp.SalesRepAppointmentEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;

import java.util.ArrayList;
import java.util.List;

public class ClientReportViewModel extends BaseViewModel {
    public String modelId, clientName, clientId, errors, report;
    /**
     * Starts above the 100 threshold so the SEARCHLOCATION loop's accuracy test holds until a good
     * reading arrives.
     */
    public int locationAccuracy = 120;
    public boolean searchingLocation = false;
    public Location foundLocation = null;
    public Location salesRepLocation = null;
    public boolean isRequestSent = false;
    public List<SalesRepAppointmentEntity> srAppointments = new ArrayList<>();
    public double distanceToOutlet = 0;
    public List<ClientFeedbackCategory> reportCategories = null;
    public String error = null;
    public ClientEntity client = null;
    public String filePath = null;
    public String response = null;
    public String selectedReportCategory = null;
    public ComplexResponse<Boolean> proximitySuitable;
    /**
     * Must be set before each ReportConnector run, because both doInBackground and onPostExecute
     * switch on it.
     */
    Task currentTask;

    public ClientReportViewModel(Application application) {
        super(application);
    }


    /**
     * the task to be performed
     */
    enum Task {
        GETREPORTCATEGORIES, SAVEREPORT, CHECKCLIENTLOCATION, SEARCHLOCATION
    }
}
