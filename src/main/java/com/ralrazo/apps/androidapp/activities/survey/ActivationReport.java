/*
 * Activity that requests the activation report for a chosen date range and hands the returned file
 * to the download manager. startDate and endDate are shared by the picker callback, which writes
 * them, and handleOnFocusChangeListener, which formats both into the request. The request runs on
 * a new thread and its result comes back on the main thread. sendDownloadRequest then parses the
 * reply with Gson into ServiceResponse and starts a download only when the reply passes its
 * checks.
 */
package com.ralrazo.apps.androidapp.activities.survey;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.networking.ActivationReportApiClient;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Lets the user pick a date range and downloads the activation report for it. Picking an end date
 * also starts the report request.
 */
public class ActivationReport extends AppCompatActivity implements View.OnClickListener {
    /**
     * Both dates start at the moment the activity is created and change only in the picker
     * callback, so the fields show the current day until the user picks.
     */
    private Date startDate = new Date();
    private Date endDate = new Date();
    private EditText startDateText, endDateText;
    private ActivationReportApiClient activationReportApiClient;
    /**
     * Day/month/year pattern used both for the two text fields and for the startDate and endDate
     * request parameters, so the server receives the same text the user sees.
     */
    private final DateFormat format = new SimpleDateFormat("dd/MM/yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_activation_report);
        activationReportApiClient = new ActivationReportApiClient(getBaseContext());
        //initialize component
        startDateText = findViewById(R.id.reportStartDate);
        startDateText.setText(format.format(startDate));
        endDateText = findViewById(R.id.reportEndDate);
        endDateText.setText(format.format(endDate));

        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Two separate id checks route a tap to the start or the end picker; a view with any other
        // id is ignored.
        int id = v.getId();
        if (id ==  R.id.reportStartDate) {
            pickDate(true, v);
        }
        if (id ==  R.id.reportEndDate) {
            pickDate(false, v);
        }
    }

    /**
     * Opens a date picker preset to the stored start or end date; Calendar months are zero-based,
     * so the callback adds 1 before building the Date, turning picker month 0 into month 1.
     */
    void pickDate (Boolean isStartDate, View v) {
        Calendar myCalendar = Calendar.getInstance();
        myCalendar.setTime(isStartDate ? startDate : endDate);

        DatePickerDialog picker = new DatePickerDialog(this, (view1, year, monthOfYear, dayOfMonth) -> {
            try {
                if (isStartDate){
                    startDate = Utility.getDateFromYYYYMMDD(year, (monthOfYear + 1), dayOfMonth);
                    startDateText.setText(format.format(startDate));
                } else {
                    endDate = Utility.getDateFromYYYYMMDD(year, (monthOfYear + 1), dayOfMonth);
                    endDateText.setText(format.format(endDate));
                    // Only picking an end date sends the request, and it is sent before the
                    // ordering check below, so that warning does not stop it.
                    handleOnFocusChangeListener();
                }
            } catch (Exception e) {
                // If building the Date throws, only the stack trace is printed and the previous
                // date and text stay as they were.
                e.printStackTrace();
            }
            // Runs after either pick; before is strict, so equal start and end dates also show the
            // error.
            if (!startDate.before(endDate)) {
                Toasty.error(this, "Start date must be less than end date", Toast.LENGTH_SHORT).show();
            }
        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the current time so no future day can be chosen.
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        picker.show();
    }

    private void handleOnFocusChangeListener() {
        // This toast appears before the null check, so it shows even when the else branch follows.
        Utility.showToasty(getApplicationContext(), "Fetching activation report");
        if (startDate != null && endDate != null) {
            Map<String, String> params = new HashMap<>();
            params.put("startDate", format.format(startDate));
            params.put("endDate", format.format(endDate));
            params.put("salesrepemail", Utility.getUserEmail(getBaseContext()));
            // This action name selects this report; ClientActivationReport sends
            // "recce_activation" instead.
            params.put("action", "recce_activation_report");

            // subscribeOn moves the network call off the UI thread, and observeOn brings onNext
            // and onError back to the main thread, where toasts and the download request run.
            activationReportApiClient.getActionReportUrl(params)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String value) {
                            sendDownloadRequest(value);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Utility.showToasty(getBaseContext(), "An error occured, please try again");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            Utility.showToasty(getApplicationContext(), "Please fill start and end dates");
        }

    }

    /**
     * Rejects the reply unless successful is true and both url and filename are non-null and
     * non-empty; only then is the download manager asked to fetch url under filename.
     */
    private void sendDownloadRequest(String value) {
        Gson gson = new Gson();
        ServiceResponse serviceResponse = gson.fromJson(value, ServiceResponse.class);
        if (!serviceResponse.successful || serviceResponse.url == null || serviceResponse.url.equals("")
                || serviceResponse.filename == null || serviceResponse.filename.equals("")) {
            Utility.showToasty(getApplicationContext(), "Report not found. Please try again");
            return;
        } else {
            HttpClient.sendDownloadRequestToDownloadManager(serviceResponse.url, null, serviceResponse.filename, getBaseContext());
        }
    }


    /**
     * Gson target whose fields match the JSON keys of the reply; message is not read anywhere in
     * this class.
     */
    class ServiceResponse {
        public boolean successful = false;
        public String message = "";
        public String url = "";
        public String filename = "";
    }
}
