/*
 * Activity with the same date-range flow as ActivationReport, but it paints the root layout with
 * the app background color and sends the "recce_activation" action. Two dates, defaulting to now,
 * are shown in text fields, and tapping a field opens a picker capped at today. Confirming an end
 * date builds the request map and asks ActivationReportApiClient for a report URL off the UI
 * thread. The JSON reply is parsed into ServiceResponse and, if it passes its checks, handed to
 * the download manager helper.
 */
package com.ralrazo.apps.androidapp.activities.survey;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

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

public class ClientActivationReport extends AppCompatActivity implements View.OnClickListener {
    /**
     * Both start at creation time and change only in the picker callback; the request reads
     * whatever they hold.
     */
    private Date startDate = new Date();
    private Date endDate = new Date();
    private EditText startDateText, endDateText;
    private ActivationReportApiClient activationReportApiClient;
    /**
     * Used both to show the dates and to format the startDate and endDate request values, so the
     * two always match.
     */
    private final DateFormat format = new SimpleDateFormat("dd/MM/yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_activation_report);

        ConstraintLayout constraintLayout = findViewById(R.id.layout);
        // getColor(int) on Resources is the older API without a theme argument; it sets the
        // background of the view with id layout.
        constraintLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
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
        int id = v.getId();
        // Separate id checks send a tap to the start or end picker; other views fall through with
        // no effect.
        if (id ==  R.id.reportStartDate) {
            pickDate(true, v);
        }
        if (id ==  R.id.reportEndDate) {
            pickDate(false, v);
        }
    }

    /**
     * The picker is seeded from the stored date; the callback converts its zero-based month by
     * adding 1, so picker month 11 becomes month 12.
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
                    // The request is sent as soon as an end date is picked, before the ordering
                    // check below runs.
                    handleOnFocusChangeListener();
                }
            } catch (Exception e) {
                // A failed conversion only prints the stack trace, leaving the old date and its
                // text in place.
                e.printStackTrace();
            }
            // before is strict, so a start date equal to the end date also shows this error.
            if (!startDate.before(endDate)) {
                Toasty.error(this, "Start date must be less than end date", Toast.LENGTH_SHORT).show();
            }
        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        // Future days cannot be picked because the maximum is the current time.
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        picker.show();
    }

    private void handleOnFocusChangeListener() {
        Utility.showToasty(getApplicationContext(), "Fetching activation report");
        if (startDate != null && endDate != null) {
            Map<String, String> params = new HashMap<>();
            params.put("startDate", format.format(startDate));
            params.put("endDate", format.format(endDate));
            params.put("salesrepemail", Utility.getUserEmail(getBaseContext()));
            // The action name is the only request value that differs from ActivationReport, which
            // sends "recce_activation_report".
            params.put("action", "recce_activation");

            // The call runs on a new thread, and the callbacks run on the main thread so they can
            // show toasts and start the download.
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
     * Continues only when the parsed reply has successful set to true and a non-empty url and
     * filename; otherwise it shows a "not found" toast.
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
     * Gson fills these from the reply's JSON keys; filename has no initializer here, unlike in
     * ActivationReport, and message is never read.
     */
    class ServiceResponse {
        public boolean successful = false;
        public String message = "";
        public String url = "";
        public String filename;
    }
}
