/*
 * Schedules a client appointment, or reschedules a stored one, and posts it to Settings.baseUrl +
 * "/client". onCreate reads the client, opportunity and category from the intent and asks
 * AllMethods whether this is a reschedule. For a new appointment it loads the client's contacts
 * with LoadContacts. submit validates the form and turns the chosen date and times into server
 * timestamps in the activity's fields. It then starts SaveAppointment directly, or, when
 * rescheduling, only after askReason collects a reason. SaveAppointment reads those fields on a
 * background thread, so they must be filled before it is executed.
 */
package com.ralrazo.apps.androidapp;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrazo.apps.androidapp.activities.appointments.AppointmentsActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sets a new appointment with a client (optionally for an opportunity), or reschedules the stored
 * appointment when AllMethods' reschedule flag is set. It shares its layout with FollowupSetup.
 */
public class AppointmentSetup extends BaseActivity {

    /**
     * Holds the reschedule flag and the stored appointment's id and agenda; the flag is read again
     * in submit and when SaveAppointment is built.
     */
    AllMethods am = new AllMethods(this);
    /**
     * submit and askReason fill these before SaveAppointment runs; that task reads them off the UI
     * thread, so they are not reassigned while a save is in progress.
     */
    String clientId, opportunityId, appointmentCategory, comments, startDate, endDate, agenda, contactId;
    TextView txtStartDate, txtStartTime, txtEndTime;
    EditText txtAgenda, txtVenue;
    Spinner spnClientContact, spnLocation;
    Button btnSubmit;
    /**
     * Starts empty, so submit refuses a new appointment until LoadContacts has supplied a non-null
     * list.
     */
    List<ClientContactEntity> clientContactsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followup_setup);

        txtStartDate = findViewById(R.id.startdate);
        txtStartTime = findViewById(R.id.enddate);
        txtEndTime = findViewById(R.id.endtime);
        txtAgenda = findViewById(R.id.agenda);
        txtVenue = findViewById(R.id.meetingVenue);
        spnClientContact = findViewById(R.id.spn_clientcontact);
        spnLocation = findViewById(R.id.spn_appointmentLocation);
        btnSubmit = findViewById(R.id.btn_submit);

        clientId = getIntent().getStringExtra("com.ralrazo.apps.androidapp.ClientActivity_ID");
        // May be null; SaveAppointment sends opportunityId only when it is present.
        opportunityId = getIntent().getStringExtra("com.ralrazo.androidapp.Opportunity");
        // Only the reschedule request sends this category.
        appointmentCategory = getIntent().getStringExtra("Ralrazo_Appointment_Category");

        ArrayAdapter<CharSequence> locations = ArrayAdapter.createFromResource(this, R.array.appointment_locations, android.R.layout.simple_spinner_item);
        locations.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnLocation.setAdapter(locations);

        // A reschedule keeps the stored agenda; only the times change.
        if (am.getRescheduleStatus()) {
            txtAgenda.setText(am.getAppointmentAgenda());
            txtAgenda.setEnabled(false);
            txtAgenda.setTextColor(Color.BLACK);
            btnSubmit.setText("Reschedule Appointment");
        } else {
            btnSubmit.setText("Set Appointment");
        }

        txtStartDate.setText(Utility.formatDateToDayMonthYear(new Date()));
        // DatePicker months are zero-based, so picking March reports 2 and the field is formatted
        // with 3.
        txtStartDate.setOnClickListener(v -> new DatePickerDialog(this, (view, year, month, day) ->
                txtStartDate.setText(Utility.formatDateToDayMonthYear(day, month + 1, year)),
                Utility.getDateComponent(Utility.DateComponent.YEAR), Utility.getDateComponent(Utility.DateComponent.MONTH),
                Utility.getDateComponent(Utility.DateComponent.DAY)).show());
        txtStartTime.setOnClickListener(v -> pickTime(txtStartTime));
        txtEndTime.setOnClickListener(v -> pickTime(txtEndTime));
        btnSubmit.setOnClickListener(v -> submit());

        // A reschedule posts no contact, so contacts are only fetched for a new appointment.
        if (!am.getRescheduleStatus()) {
            pDialog = new ProgressDialog(this);
            Utility.showProgressDialog("Loading " + Utility.getClientAlias(this) + "'s contacts", pDialog);
            new LoadContacts().execute();
        }
    }

    private void pickTime(TextView field) {
        // Writes the time as hour:minute in 24-hour form, which submit's HH:mm parser reads.
        new TimePickerDialog(this, (view, hour, minute) -> field.setText(Utility.pad(hour) + ":" + Utility.pad(minute)),
                Utility.getDateComponent(Utility.DateComponent.HOUR), Utility.getDateComponent(Utility.DateComponent.MINUTE), true).show();
    }

    /**
     * Both times fall on the chosen date; the end must come after the start.
     */
    private void submit() {
        // The agenda is trimmed, so an agenda of only spaces fails the empty check below.
        agenda = txtAgenda.getText() == null ? "" : txtAgenda.getText().toString().trim();
        if (txtStartTime.getText().length() == 0) {
            txtStartTime.setError("Please provide appointment start time");
            return;
        }
        if (txtEndTime.getText().length() == 0) {
            txtEndTime.setError("Please provide appointment end time");
            return;
        }
        if (agenda.isEmpty()) {
            txtAgenda.setError("Please provide appointment agenda");
            return;
        }
        // Locale.US keeps the digits parseable on every device locale.
        SimpleDateFormat parser = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
        Date start, end;
        try {
            // Both times use the one start date, so an appointment cannot run past midnight.
            start = parser.parse(txtStartDate.getText() + " " + txtStartTime.getText());
            end = parser.parse(txtStartDate.getText() + " " + txtEndTime.getText());
        } catch (Exception e) {
            Utility.showToasty(this, "Select a valid date and time");
            return;
        }
        // Equal times are rejected as well: for example, a start of 09:30 and an end of 09:30 fail
        // here, as does an end of 09:15.
        if (!end.after(start)) {
            Utility.showToasty(this, "Your end time must come after the start time");
            return;
        }
        startDate = Utility.formatDateTime(start);
        endDate = Utility.formatDateTime(end);

        // A reschedule skips the contact check and waits for a reason before saving.
        if (am.getRescheduleStatus()) {
            askReason();
            return;
        }
        if (clientContactsList.isEmpty()) {
            Utility.showToasty(this, "No contacts available");
            return;
        }
        // The spinner's adapter was built from this same list, so the selected position indexes
        // the matching contact.
        contactId = clientContactsList.get(spnClientContact.getSelectedItemPosition()).id;
        pDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Setting appointment...", pDialog);
        new SaveAppointment().execute();
    }

    private void askReason() {
        Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_myalert);
        ((TextView) dialog.findViewById(R.id.txtTitle)).setText("Alert");
        ((TextView) dialog.findViewById(R.id.txtMessage)).setText("Please provide the reason why you are rescheduling this appointment");
        EditText reason = dialog.findViewById(R.id.txtReason);
        dialog.findViewById(R.id.txtOk).setOnClickListener(v -> {
            // A blank reason leaves the dialog open and sends nothing.
            if (reason.getText().toString().trim().isEmpty()) {
                reason.setError("Please provide a reason to continue...");
                return;
            }
            // comments is set before the task starts because SaveAppointment reads it in the
            // background.
            comments = reason.getText().toString().trim();
            dialog.dismiss();
            pDialog = new ProgressDialog(this);
            Utility.showProgressDialog("Rescheduling...", pDialog);
            new SaveAppointment().execute();
        });
        dialog.show();
    }

    private class LoadContacts extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Client.respond leaves value null when the device is offline or no answer came.
            Response response = new Client(AppointmentSetup.this).getClientContacts(clientId);
            // When no value came back, the list stays empty and submit later reports that no
            // contacts are available.
            if (response.value != null) clientContactsList = (List<ClientContactEntity>) response.value;
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Runs on the UI thread after the fetch, so the spinner is filled even when the list
            // is empty.
            Utility.hideProgressDialog(pDialog);
            ArrayAdapter<ClientContactEntity> adapter = new ArrayAdapter<>(AppointmentSetup.this, android.R.layout.simple_spinner_item, clientContactsList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnClientContact.setAdapter(adapter);
        }
    }

    /**
     * Posts either the new appointment ("added" on success) or the reschedule of the stored one.
     */
    private class SaveAppointment extends AsyncTask<Void, Void, String> {
        /**
         * Captured when the task is built, so onPostExecute checks the answer that matches the
         * request actually sent.
         */
        final boolean rescheduling = am.getRescheduleStatus();

        @Override
        protected String doInBackground(Void... voids) {
            Map<String, String> postData = new HashMap<>();
            postData.put("startDate", startDate);
            postData.put("endDate", endDate);
            if (rescheduling) {
                postData.put("action", "reschedule_appointment");
                postData.put("appointmentId", am.getAppointmentID());
                postData.put("dateUpdated", Utility.formatDateTime(new Date()));
                postData.put("comments", comments);
                postData.put("appointment_category", appointmentCategory);
            } else {
                postData.put("action", "new_salesrep_appointment");
                postData.put("email", Utility.getUserEmail(AppointmentSetup.this));
                postData.put("clientid", clientId);
                postData.put("contactId", contactId);
                postData.put("agenda", agenda);
                // getSelectedItem is null when the spinner has no items, so an empty string is
                // sent instead.
                postData.put("appointmentLocation", spnLocation.getSelectedItem() == null ? "" : spnLocation.getSelectedItem().toString());
                postData.put("meetingVenue", txtVenue.getText() == null ? "" : txtVenue.getText().toString().trim());
                if (opportunityId != null) postData.put("opportunityId", opportunityId);
                postData.put("client", "mobile");
            }
            // The server's bare text is returned, and it is null when no answer was received.
            return new HttpClient(AppointmentSetup.this).makeServiceCall(Settings.baseUrl + "/client", HttpClient.POST, postData);
        }

        @Override
        protected void onPostExecute(String result) {
            Utility.hideProgressDialog(pDialog);
            // A new appointment succeeds only when the server answers "added", and a reschedule
            // only when it answers "rescheduled"; any other text counts as failure.
            boolean done = rescheduling ? "rescheduled".equals(result) : "added".equals(result);
            if (!done) {
                // The server's own text is shown on failure; a null or empty answer gets the
                // generic message instead.
                Utility.showToasty(AppointmentSetup.this, result == null || result.isEmpty() ? "An error occurred. Try again." : Utility.formatSentenceStyle(result));
                return;
            }
            // Clears the flag so that the next time this screen opens it sets a new appointment.
            am.saveRescheduleStatus(false);
            // Tells screens that show opportunities to reload them.
            appContext.refreshOpportunities = true;
            Utility.showToasty(AppointmentSetup.this, rescheduling ? "Appointment rescheduled" : "Appointment successfully set");
            // The screen finishes only on success; on failure it stays open so the user can retry
            // with the form intact.
            startActivity(new Intent(AppointmentSetup.this, AppointmentsActivity.class));
            finish();
        }
    }
}
