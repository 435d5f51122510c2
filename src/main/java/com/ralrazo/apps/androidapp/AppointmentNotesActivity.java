/*
 * A screen for writing and submitting remarks on one appointment. It reads the existing remarks,
 * the appointment category and the appointment ID from the launching intent, and prefills the text
 * field. On submit, empty text just leaves the screen. Otherwise a background task posts the
 * remarks, the category and a timestamp to the client endpoint. It then shows the result in a
 * toast and goes back.
 */
package com.ralrazo.apps.androidapp;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;

import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AppointmentNotesActivity extends BaseActivity {
    private EditText notes;
    /**
     * Set from the intent in onCreate and read by the worker when it builds its request.
     */
    String appointmentId;
    String appointmentCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_notes);

        ScrollView layout = findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setTitle("Appointment Notes");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Button submitNotes = findViewById(R.id.send_notes);
        notes = findViewById(R.id.notes_for_appointment);
        // With no "remarks" extra the field starts empty.
        String existingAppointmentRemarks = getIntent().getStringExtra("remarks");
        appointmentCategory = getIntent().getStringExtra("appointmentCategory");
        appointmentId = getIntent().getStringExtra("appointmentId");
        if(existingAppointmentRemarks != null){
            notes.setText(existingAppointmentRemarks);
        }
        submitNotes.setOnClickListener(view -> {
            String appointmentNotes = notes.getText().toString();
            if(appointmentNotes.equals("") || appointmentNotes.length() == 0) {
                onBackPressed();
                // Only the empty case closes here. The worker still reads the text from the
                // notes view while running and closes the screen itself when done.
                finish();
            }else {
                // A new task is made on each click, since an AsyncTask instance can run only once.
                new AppointmentsDetailWorker().execute();
            }
        });
    }

    public class AppointmentsDetailWorker extends AsyncTask<Void, Void, String> {
        /**
         * Holds the server reply or the failure message; onPostExecute reads this field rather
         * than its argument.
         */
        String result = "";
        String dateString;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog("Submitting remarks ...");
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // If formatting fails, dateString stays null and is put into the request as the
                // dateUpdated value.
                dateString = Utility.formatDateTime(new Date());
            } catch (Exception ex) {
            }

            Map<String, String> parameters;
            parameters = new HashMap<>();
            parameters.put("action", "client_remarks");
            parameters.put("appointmentId", appointmentId);
            parameters.put("dateUpdated", dateString);
            parameters.put("remarks", notes.getText().toString());
            parameters.put("appointment_category", appointmentCategory);
            HttpClient client = new HttpClient(ctx());
            try {
                result = client.makeServiceCall(Settings.baseUrl + "/client", HttpClient.POST, parameters);
            } catch (Exception ex) {
                // The dialog is hidden early here. result carries the failure message, so
                // onPostExecute shows it to the user.
                result = "Remarks could not be submitted. Please check your connection and try again.";
                runOnUiThread(() -> hideLoadingDialog());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            hideLoadingDialog();
            // Only the exact reply "remarks submitted" counts as success. Any other text,
            // including the failure message, is shown after formatSentenceStyle.
            if (result.equals("remarks submitted")) {
                Utility.showToasty(ctx(),"Remarks submitted");

            } else {
                Utility.showToasty(ctx(),Utility.formatSentenceStyle(result));
            }

            // The screen closes after both success and failure.
            onBackPressed();
        }
    }
}
