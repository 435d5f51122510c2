/*
 * Lets the user write notes for the current guided-call appointment, send them to the server, and
 * then close that step in GuidedCallsActivity. The appointment id and category come from the
 * hosting activity's intent, and the model id comes from the fragment arguments. A click first
 * checks the notes length, then asks the activity to schedule the call. Only when that succeeds
 * does it start an AppointmentsDetailWorker, which posts the notes in the background. On the
 * expected reply the worker calls completeActivity with the model id.
 */
package com.ralrazo.apps.androidapp.guided_calls.appointments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.data.networking.AppointmentsApiClient;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AppointmentNotesFragment extends Fragment implements View.OnClickListener {

    String appointmentId, appointmentCategory;
    ProgressDialog pDialog;
    AppointmentsApiClient apiClient;
    EditText notesEditText;
    View rootView;
    RalrazoApplication app;
    private String modelId;

    /**
     * Stores the id under "modelId". onCreateView falls back to a "model_id" key when that value
     * is null or blank.
     */
    public static AppointmentNotesFragment newInstance(String modelId) {
        AppointmentNotesFragment fragment = new AppointmentNotesFragment();
        Bundle args = new Bundle();
        args.putString("modelId", modelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_appointment_notes,
                container, false);

        LinearLayout layout = rootView.findViewById(R.id.rvLayout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        // Without arguments the view comes back unwired: no click listener, editor, API client or
        // app reference is set.
        if (getArguments() == null) {
            return rootView;
        }

        modelId = getArguments().getString("modelId");
        if (modelId == null || modelId.trim().isEmpty()) {
            modelId = getArguments().getString("model_id");
        }

        appointmentCategory = getActivity().getIntent().getStringExtra("Ralrazo_Appointment_Category");
        appointmentId = getActivity().getIntent().getStringExtra("Ralrazo_Appointment_Id");

        rootView.findViewById(R.id.saveNotes).setOnClickListener(this);
        apiClient = new AppointmentsApiClient(requireContext());
        notesEditText = rootView.findViewById(R.id.notesEditText);
        app = (RalrazoApplication) requireActivity().getApplication();
        return rootView;
    }

    @Override
    public void onClick(View v) {

        Map<String, String> data = new HashMap<>();
        data.put("email", Utility.getUserEmail(requireActivity()));

        data.put("clientId", app.getActiveGuidedCallClientId());

        data.put("notes", notesEditText.getText().toString());

        // Notes must be longer than two characters, spaces included. For example "ok" is refused
        // and "ok." goes through.
        if (notesEditText.getText().toString().length() > 2) {
            ((GuidedCallsActivity) requireActivity()).scheduleCall(success -> {
                if (success) {
                    // The progress dialog is made only once scheduling succeeds. onPostExecute
                    // hides it on either outcome.
                    pDialog = new ProgressDialog(requireContext());
                    Utility.showProgressDialog("Submitting notes ...", pDialog);
                    new AppointmentsDetailWorker().execute();
                } else {
                    Toasty.error(requireContext(), "Something failed, please try again. Code:ALLOWDUPLICATEGCs", Toasty.LENGTH_SHORT).show();
                }
            });
        } else {
            Toasty.info(requireContext(), "Appointment notes required", Toasty.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the notes to Settings.baseUrl + "/client" with action client_remarks. The plain reply
     * text decides success.
     */
    public class AppointmentsDetailWorker extends AsyncTask<Void, Void, String> {

        String dateUpdated, result = "";

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... arg0) {
            try {
                // If formatting fails, dateUpdated stays null and goes into the request that way.
                dateUpdated = Utility.formatDateTime(new Date());
            } catch (Exception ex) {
            }
            Map<String, String> data = new HashMap<>();
            data.put("action", "client_remarks");
            data.put("appointmentId", appointmentId);
            data.put("dateUpdated", dateUpdated);
            data.put("remarks", notesEditText.getText().toString());
            data.put("appointment_category", appointmentCategory);

            HttpClient httpClient = new HttpClient(requireActivity());
            String appointmentUrl = Settings.baseUrl + "/client";

            result = httpClient.makeServiceCall(appointmentUrl, HttpClient.POST, data);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // The check below reads the field set in doInBackground, which holds the same value as
            // the parameter. Success needs the reply to be exactly "remarks submitted"; any other
            // reply is sentence-cased and shown to the user, and the step stays open.
            super.onPostExecute(result);
            //data sent to server successfully
            if (this.result != null && this.result.equals("remarks submitted")) {
                Utility.showToasty(requireContext(), "Notes submitted");
                ((GuidedCallsActivity) requireActivity()).completeActivity(modelId);
            } else {
                //something wrong with the server
                Utility.showToasty(requireContext(), Utility.formatSentenceStyle(this.result));
            }

            // Runs on both outcomes, so the dialog never outlives the request.
            Utility.hideProgressDialog(pDialog);
        }
    }
}
