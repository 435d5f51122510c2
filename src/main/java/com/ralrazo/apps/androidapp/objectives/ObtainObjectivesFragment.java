/*
 * Collects objectives typed by the rep into an in-memory list, shows them through
 * ObtainObjectivesAdapter and posts them as JSON on a background thread. The modelId argument
 * chooses which intent extras give the appointment and whether submission is wrapped in the guided
 * call's scheduleCall and completeActivity steps. The network result comes back to the UI thread,
 * which hides the progress dialog and on success clears the list.
 */
package com.ralrazo.apps.androidapp.objectives;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * Lets the rep write down new objectives for the appointment and submit them, so they can be
 * marked achieved later in AchieveObjectivesFragment. Tapping a listed objective removes it. As
 * there, a modelId of "0" means the fragment runs on its own; any other value runs it as a guided
 * call step that is scheduled before and completed after the submission.
 */
public class ObtainObjectivesFragment extends Fragment {

    /**
     * The adapter holds this same list, so every add, remove or clear here must be followed by
     * notifyDataSetChanged for the screen to match.
     */
    private final List<String> objectives = new ArrayList<>();
    private ObtainObjectivesAdapter objectivesAdapter;
    private EditText newObjectiveText;
    private ProgressDialog pDialog;
    String appointmentId;
    String appointmentCategory;
    /**
     * Stays "0", which means standalone, when no argument or a null modelId is given.
     */
    String modelId = "0";

    public ObtainObjectivesFragment() {
        // Required empty public constructor
    }

    public static ObtainObjectivesFragment newInstance(String model_id) {
        ObtainObjectivesFragment fragment = new ObtainObjectivesFragment();
        Bundle args = new Bundle();
        args.putString("modelId", model_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_obtain_objectives, container, false);
        LinearLayout layout = view.findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        if (getArguments() != null && getArguments().getString("modelId") != null) {
            modelId = getArguments().getString("modelId");
        }
        // The same extras as AchieveObjectivesFragment: plain ones on its own, the Ralrazo_ ones
        // inside a guided call.
        if (modelId.trim().equalsIgnoreCase("0")) {
            appointmentCategory = requireActivity().getIntent().getStringExtra("appointmentCategory");
            appointmentId = requireActivity().getIntent().getStringExtra("appointmentId");
        } else {
            appointmentCategory = requireActivity().getIntent().getStringExtra("Ralrazo_Appointment_Category");
            appointmentId = requireActivity().getIntent().getStringExtra("Ralrazo_Appointment_Id");
        }

        RecyclerView objectivesView = view.findViewById(R.id.recycler_view);
        objectivesView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The cast makes this List.remove(Object), not remove(int), so the tapped text is removed;
        // with duplicates only the first equal entry goes.
        objectivesAdapter = new ObtainObjectivesAdapter(requireContext(), objectives, selected -> {
            objectives.remove((String) selected);
            objectivesAdapter.notifyDataSetChanged();
        });
        objectivesView.setAdapter(objectivesAdapter);

        newObjectiveText = view.findViewById(R.id.newObjective);
        view.findViewById(R.id.addObjective).setOnClickListener(v -> addObjective());
        view.findViewById(R.id.submitObjectives).setOnClickListener(v -> {
            // Submitting an empty list is refused before any scheduling or network call.
            if (objectives.isEmpty()) {
                Utility.showToasty(getContext(), "Add at least one objective");
                return;
            }
            if (!modelId.trim().equalsIgnoreCase("0")) {
                ((GuidedCallsActivity) requireActivity()).scheduleCall(scheduled -> {
                    // Inside a guided call the objectives are posted only after scheduleCall
                    // reports true; a false result only shows an error and keeps the list.
                    if (scheduled) {
                        submitObjectives();
                    } else {
                        Toasty.error(requireContext(), "Something failed, please try again. Code:ALLOWDUPLICATEGCs", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                submitObjectives();
            }
        });
        return view;
    }

    private void addObjective() {
        // Input made only of whitespace trims to empty and is rejected, but the same objective may
        // be added twice.
        String objective = newObjectiveText.getText().toString().trim();
        if (objective.isEmpty()) {
            newObjectiveText.setError("Enter an objective");
            return;
        }
        objectives.add(objective);
        objectivesAdapter.notifyDataSetChanged();
        newObjectiveText.setText("");
    }

    /**
     * Posts the objectives with the rep's email and the appointment to the objectives resource.
     * Any successful HTTP status counts as saved; the list is then cleared and, inside a guided
     * call, the step completed.
     */
    private void submitObjectives() {
        // A new dialog is made on each submit and kept in the field so the worker's UI callback
        // can hide it.
        pDialog = new ProgressDialog(requireContext());
        Utility.showProgressDialog("Submitting objectives ...", pDialog);
        ObjectivesModel model = new ObjectivesModel();
        model.email = Utility.getUserEmail(getContext());
        // The model gets a copy, so it does not share the list the adapter shows.
        model.objectives = new ArrayList<>(objectives);
        model.appointmentId = appointmentId;
        model.appointmentCategory = appointmentCategory;
        // Serialized on the UI thread before the worker starts, so later list edits do not change
        // the request.
        String json = new Gson().toJson(model);
        HttpClient httpClient = new HttpClient(requireActivity());
        new Thread(() -> {
            boolean saved = false;
            // The try-with-resources block closes the response on both paths, after the error body
            // has been read for the log.
            try (Response response = httpClient.postJSON(Settings.baseUrl + "/rest/visit/objectives", json)) {
                saved = response.isSuccessful();
                if (!saved) {
                    Log.d("Obtain Objectives", response.code() + " " + response.body().string());
                }
            } catch (IOException e) {
                // A network exception leaves saved false, and the rep sees the failure toast.
                e.printStackTrace();
            }
            // A final copy is needed because the UI lambda cannot capture the reassigned saved.
            boolean submitted = saved;
            // If the fragment was detached while the request ran, there is no activity to post the
            // result to and it is dropped.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                Utility.hideProgressDialog(pDialog);
                if (!submitted) {
                    Utility.showToasty(getContext(), "Failed to submit objectives");
                    return;
                }
                Utility.showToasty(getContext(), "Objectives submitted successfully");
                // The list is cleared only after a confirmed save, so a failed submit can be
                // retried with the same objectives.
                objectives.clear();
                objectivesAdapter.notifyDataSetChanged();
                // Only the guided call path reports this step as done, and it passes the same
                // modelId it was created with.
                if (!modelId.trim().equalsIgnoreCase("0")) {
                    ((GuidedCallsActivity) requireActivity()).completeActivity(modelId);
                }
            });
        }).start();
    }
}
