/*
 * Lists an appointment's objectives with checkboxes and posts the ticked state back to the server.
 * Lists load on background threads using the appointment id and category taken from the host
 * activity's intent. They are then copied, on the UI thread, into the list the adapter shares. A
 * modelId of "0" marks standalone use. Any other value means the fragment lives in
 * GuidedCallsActivity, where submitting first schedules the call and success completes that model.
 */
package com.ralrazo.apps.androidapp.objectives;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AchieveObjectivesFragment extends Fragment {

    private RecyclerView objectivesView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place on the UI
     * thread rather than replaced; the checkboxes write achieved straight into these items.
     */
    List<Objective> objectives = new ArrayList<>();
    private AchieveObjectivesAdapter objectivesAdapter;
    private ProgressDialog pDialog;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Button submitObjectiveButton;
    String appointmentId;
    String appointmentCategory;
    /**
     * "0" for standalone use, otherwise the guided-call model id; read at click time and again
     * when a submit succeeds.
     */
    String modelId;

    public AchieveObjectivesFragment() {
        // Required empty public constructor
    }

    public static AchieveObjectivesFragment newInstance(String model_id) {
        AchieveObjectivesFragment fragment = new AchieveObjectivesFragment();
        Bundle args = new Bundle();
        // Stored under "modelId"; onCreateView also accepts "model_id" when this key is missing or
        // blank.
        args.putString("modelId", model_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_archived_objectives, container, false);
        LinearLayout layout = view.findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        objectivesView = view.findViewById(R.id.attainedObjectives);
        submitObjectiveButton = view.findViewById(R.id.submitObjectives);

        swipeRefreshLayout = view.findViewById(R.id.swipetorefresh);
        swipeRefreshLayout.setOnRefreshListener(this::refresh);

        init();

        // Set after init(), which installs an empty listener on the same button, so this one
        // replaces it; moving it above init() would leave the button doing nothing.
        submitObjectiveButton.setOnClickListener(v -> {
            if (!modelId.trim().equalsIgnoreCase("0")) {
                ((GuidedCallsActivity) requireActivity()).scheduleCall(scheduled -> {
                    // The progress dialog is only shown on the guided-call path, after the call
                    // has been scheduled; the standalone branch submits without one.
                    if (scheduled) {
                        pDialog = new ProgressDialog(requireContext());
                        Utility.showProgressDialog("Submitting achievements ...", pDialog);
                        submitObjectives();
                    } else {
                        Toasty.error(requireContext(), "Something failed, please try again. Code:ALLOWDUPLICATEGCs", Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                submitObjectives();
            }

        });

        if (getArguments() != null) {
            modelId = getArguments().getString("modelId");
            // Falls back to the other argument key, so either spelling works: arguments holding
            // only "model_id" = "12" give modelId "12".
            if (modelId == null || modelId.trim().isEmpty()) {
                modelId = getArguments().getString("model_id");
            }
            appointmentCategory = requireActivity().getIntent().getStringExtra("appointmentCategory");
            appointmentId = requireActivity().getIntent().getStringExtra("appointmentId");
            // Outside the standalone case, the Ralrazo_-prefixed extras override the plain
            // appointment extras read just above.
            if (!modelId.trim().equalsIgnoreCase("0")) {
                appointmentCategory = getActivity().getIntent().getStringExtra("Ralrazo_Appointment_Category");
                appointmentId = getActivity().getIntent().getStringExtra("Ralrazo_Appointment_Id");
            }
        }
        // The request reads appointmentId and appointmentCategory, so it starts once they are set.
        getObjectives();
        return view;
    }

    private void refresh() {
        getObjectives();
    }

    /**
     * Posts the whole list, unticked items included. Only a body equal to "updated", ignoring
     * case, counts as success. On success with a non-"0" modelId the guided call is completed. An
     * IOException is printed, the progress dialog is hidden and a failure message is shown.
     */
    private void submitObjectives() {
        // The network request runs on a plain thread; every UI update goes back through
        // runOnUiThread.
        new Thread(() -> {
            Gson gson = new Gson();
            String objectivesModelString = gson.toJson(this.objectives);
            String url = Settings.baseUrl + "/rest/visit/objectives/update";
            HttpClient httpClient = new HttpClient(requireActivity());
            try {
                String responseString = httpClient.postJSON(url, gson.toJson(objectives)).body().string();
                // A body of "Updated" succeeds, while "updated\n" or a JSON object counts as
                // failure and is logged.
                if (responseString.equalsIgnoreCase("updated")) {
                    getActivity().runOnUiThread(() -> {
                        Utility.showToasty(getContext(), "Updated achievements successfully");
                        if (!modelId.trim().equalsIgnoreCase("0")) {
                            ((GuidedCallsActivity) requireActivity()).completeActivity(modelId);
                        }
                    });
                } else {
                    getActivity().runOnUiThread(() -> {
                        Utility.showToasty(getContext(), "Failed to submit objectives");
                        Log.d("Obtain Objectives", responseString);
                    });
                }
                // Reached after either outcome above, so the dialog is hidden whether or not the
                // server accepted the list.
                getActivity().runOnUiThread(() -> Utility.hideProgressDialog(pDialog));
            } catch (IOException e) {
                e.printStackTrace();
                getActivity().runOnUiThread(() -> {
                    Utility.hideProgressDialog(pDialog);
                    Utility.showToasty(getContext(), "Failed to submit objectives");
                });
            }
        }).start();
    }

    /**
     * Needs objectivesView and submitObjectiveButton already looked up, so it runs after the
     * findViewById calls in onCreateView.
     */
    public void init() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        // 2. set layoutManger
        objectivesView.setLayoutManager(linearLayoutManager);
        objectivesView.setHasFixedSize(true);

        // 3. create an adapter
        objectivesAdapter = new AchieveObjectivesAdapter(requireContext(), objectives, v -> {
        });
        // 4. set adapter
        objectivesView.setAdapter(objectivesAdapter);
        submitObjectiveButton.setOnClickListener(v -> {

        });

    }

    /**
     * Sends email, appointmentId and appointmentCategory as request parameters and expects a JSON
     * array of objectives.
     */
    public void getObjectives() {
        new Thread(() -> {
            Map<String, String> map = new HashMap<>();
            map.put("email", Utility.getUserEmail(getContext()));
            map.put("appointmentId", appointmentId);
            map.put("appointmentCategory", appointmentCategory);
            Gson gson = new Gson();
            // The TypeToken keeps the element type that erasure would drop, so Gson builds
            // Objective items rather than maps.
            Type objectiveListType = new TypeToken<List<Objective>>() {
            }.getType();
            String url = Settings.baseUrl + "/rest/visit/objectives";
            HttpClient httpClient = new HttpClient(requireActivity());
            // When offline the internet-down screen is launched, but the request below is still
            // attempted.
            if (!httpClient.isConnectedToInternet()) {
                Utility.launchInterneDownActivity(requireContext());
            }
            String response = httpClient.makeServiceCall(url, HttpClient.GET, map);

            List<Objective> newObjectives = gson.fromJson(response, objectiveListType);
            // A null or empty result leaves the current list untouched, so a refresh that returns
            // [] keeps showing the previous objectives.
            if (newObjectives != null && !newObjectives.isEmpty()) {
                getActivity().runOnUiThread(() -> {
                    objectives.clear();
                    objectives.addAll(newObjectives);
                    objectivesAdapter.notifyDataSetChanged();
                });
            }
            // Stops the swipe spinner whether or not new items arrived.
            getActivity().runOnUiThread(() -> swipeRefreshLayout.setRefreshing(false));
        }).start();
    }
}
