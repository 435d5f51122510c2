/*
 * Lets a user edit an existing route plan, which arrives through the intent with its outlets. On
 * first creation a background worker fetches the rep's clients, flags those matching the route's
 * outlets as selected and lists them. A client picker dialog can later replace that selection
 * through the listener callbacks. On submit the form is checked, a RoutePlanInputModel is built
 * from it and the selected clients, currentTask becomes EDIT_ROUTEPLAN and the worker runs again.
 * That run reports the outcome and, on success, opens the route plans list.
 */
package com.ralrazo.apps.androidapp.activities.route_plans;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.RoutePlan;
import com.ralrazo.apps.androidapp.RoutePlanInputModel;
import com.ralrazo.apps.androidapp.RoutePlanOutletInputModel;
import com.ralrazo.apps.androidapp.RouteplanOutletView;
import com.ralrazo.apps.androidapp.RouteplanView;
import com.ralrazo.apps.androidapp.SRClientsDialog;
import com.ralrazo.apps.androidapp.SalesRepClient;
import com.ralrazo.apps.androidapp.activities.route_plan.RoutePlanViewModel;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.databinding.ActivityEditRoutePlanBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditRoutePlanActivity extends BaseActivity implements SRClientsDialog.SalesRepClientsListener {
    private ActivityEditRoutePlanBinding mBinding;
    RoutePlanViewModel viewModel;
    /**
     * Route being edited, taken from the intent; submitRoutePlan copies its Id and salesRepId into
     * the request.
     */
    private RouteplanView mRoute;
    /**
     * The route's existing outlets, used after the first fetch to pre-select the clients whose ids
     * match.
     */
    private List<RouteplanOutletView> mRouteplanOutletViewList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityEditRoutePlanBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.rvLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        mBinding.scroll.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        // The model is scoped to this activity, so its flag and lists persist when the activity is
        // recreated, for example on rotation.
        viewModel = ViewModelProviders.of(this).get(RoutePlanViewModel.class);

        try {
            // Everything up to the first fetch sits in this try, so a missing route extra throws
            // here. The catch then only prints the trace, which leaves the form empty and starts
            // no fetch.
            mRoute = getIntent().getParcelableExtra("route");
            mBinding.routename.setText(mRoute.name);
            mBinding.starttimetv.setText(mRoute.startTime);
            mBinding.endtimetv.setText(mRoute.endTime);
            mBinding.descriptionedt.setText(mRoute.description);
            // The date label starts as today's date, and the picker below may replace it.
            mBinding.dateTv.setText(Utility.formatDateToDayMonthYear(new Date()));
            mRouteplanOutletViewList = (List<RouteplanOutletView>) getIntent().getSerializableExtra("outlets");

            // Only the first creation fetches clients. Later ones redraw the list from the row
            // maps already kept in viewModel.clients.
            if (!viewModel.initiated) {
                viewModel.init();
                new EditRoutePlanWorker().execute();
            } else {
                populateListView(viewModel.clients);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        mBinding.dateTv.setOnClickListener(view -> {
            // The picker opens on today's date, and the chosen date is written to the label in the
            // form Utility.getDate returns.
            DatePickerDialog dialog = new DatePickerDialog(EditRoutePlanActivity.this, (v, year, month, dayOfMonth) -> {
                mBinding.dateTv.setText(Utility.getDate(year, month, dayOfMonth));

            }, Utility.getDateComponent(Utility.DateComponent.YEAR),
                    Utility.getDateComponent(Utility.DateComponent.MONTH),
                    Utility.getDateComponent(Utility.DateComponent.DAY));
            dialog.show();
        });


        // The time pickers write straight into the labels, and submitRoutePlan reads the times
        // back from that text.
        mBinding.starttimetv.setOnClickListener(view -> {
            Utility.showSpinnerTimePicker(mBinding.starttimetv, this);
        });

        mBinding.endtimetv.setOnClickListener(view -> {
            Utility.showSpinnerTimePicker(mBinding.endtimetv, EditRoutePlanActivity.this);
        });

        mBinding.submitrouteplan.setOnClickListener(view -> {
            submitRoutePlan();
        });

        // setSelectedClients later reads the selected flag from viewModel.salesRepClients, the
        // list handed to the dialog here.
        mBinding.clientsbutton.setOnClickListener(view -> {
            SRClientsDialog dialog = new SRClientsDialog();
            dialog.setSalesRepClients(viewModel.salesRepClients);
            dialog.show(getSupportFragmentManager(), "srclientsdialog");
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void populateListView(List<Map<String, String>> list) {
        SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.selected_clients_item_layout,
                new String[]{"name", "clientCode"},
                new int[]{R.id.clientname, R.id.clientCode}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                String clientCode = list.get(position).get("clientCode");
                TextView textViewItem = view.findViewById(R.id.clientCode);
                LinearLayout linearLayout = view.findViewById(R.id.codeView);
                if (clientCode != null && !clientCode.isEmpty()) {
                    textViewItem.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.VISIBLE);
                    textViewItem.setText(clientCode);
                } else {
                    linearLayout.setVisibility(View.GONE);
                    textViewItem.setVisibility(View.GONE);
                }
                return view;
            }
        };
        mBinding.lstselectedclients.setAdapter(adapter);
    }

    @Override
    public void setSelectedClients(DialogFragment dialogFragment) {
        viewModel.selectedClients.clear();
        viewModel.clients.clear();
        for (SalesRepClient salesRepClient : viewModel.salesRepClients) {
            if (salesRepClient.selected) {
                viewModel.selectedClients.add(salesRepClient);
            }
        }

        for (SalesRepClient client : viewModel.selectedClients) {
            Map<String, String> data = new HashMap<>();
            data.put("name", client.name);
            data.put("clientCode", client.clientCode);
            viewModel.clients.add(data);

        }
        populateListView(viewModel.clients);
    }

    @Override
    public void onDialogCancelClicked(DialogFragment dialog) {
        if (dialog.getDialog() != null) {
            dialog.getDialog().cancel();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class EditRoutePlanWorker extends AsyncTask<Void, Void, Void> {
        /**
         * Set only by an edit run that returns a reply. It stays null after a fetch, which is how
         * onPostExecute skips the update handling then.
         */
        private String mRes;
        @Override
        protected Void doInBackground(Void... voids) {
            // Cleared first, so a message left from an earlier run does not stop this run's result
            // handling.
            viewModel.error = "";

            switch (viewModel.currentTask) {
                case GET_SALESREPCLIENTS:
                    try {
                        // If the fetch throws, salesRepClients keeps its previous list. An
                        // IllegalStateException is reported as a likely connection problem, and
                        // anything else gets a generic message.
                        viewModel.salesRepClients = new Client(EditRoutePlanActivity.this).getMimnimalSalesRepClients();
                    } catch (IllegalStateException illegalStateException) {
                        viewModel.error = "You may not be connected to the internet";
                    } catch (Exception e) {
                        viewModel.error = "An error occured. Please try again.";
                    }
                    break;

                case SUBMIT_ROUTEPLANS:
                    try {
                        // The reply is kept in viewModel.response, which onPostExecute compares
                        // with "saved".
                        viewModel.response = new RoutePlan(EditRoutePlanActivity.this).submitNewRouteplan(viewModel.routeplanModel);
                    } catch (IllegalStateException illegalStateException) {
                        viewModel.error = "You may not be connected to the internet";
                    } catch (Exception e) {
                        e.printStackTrace();
                        viewModel.error = "An error occured try again";
                    }
                    break;
                case EDIT_ROUTEPLAN:
                    try {
                        // Only the exact reply "updated" counts as success; any other reply that
                        // is not null is shown as a failed update.
                        mRes = new RoutePlan(EditRoutePlanActivity.this).updateRoutePlan(viewModel.mRoutePlanInputModel);
                    } catch (IllegalStateException illegalStateException) {
                        viewModel.error = "You may not be connected to the internet";
                    } catch (Exception e) {
                        viewModel.error = "An error occured try again";
                    }
                    break;

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            try {
                // A failed edit leaves mRes null, so its error reaches the toast below instead of
                // this branch.
                if (mRes != null) {
                    if (mRes.equals("updated")) {
                        // On success the toast reads "Successfully updated", the route plans list
                        // is opened and this screen finishes.
                        Utility.showToasty(EditRoutePlanActivity.this, "Successfully " + mRes);
                        startActivity(new Intent(EditRoutePlanActivity.this, RoutePlansActivity.class));
                        finish();
                    } else {
                        Utility.showToasty(EditRoutePlanActivity.this, "An error occurred while updating this route");
                    }
                }


                // Runs after the client fetch. Each fetched client whose id matches one of the route's
                // outlets is marked selected and gets that outlet's routplanoutletId, so
                // submitting later can send the existing outlet ids.
                if (viewModel.currentTask == RoutePlanViewModel.Task.GET_SALESREPCLIENTS) {
                // Compares every fetched client with every outlet by id. With fetched ids A, B and
                // C and outlets for B and C, matchedClients becomes [B, C], both carrying their
                // outlet ids. A client whose id appears in two outlets is added twice and keeps
                // the later outlet's routplanoutletId.
                List<SalesRepClient> matchedClients = new ArrayList<>();
                for (SalesRepClient salesRepClient : viewModel.salesRepClients) {
                    for (RouteplanOutletView routeplanOutletView : mRouteplanOutletViewList) {
                        if (salesRepClient.id.equals(routeplanOutletView.id)) {
                            salesRepClient.routplanoutletId = routeplanOutletView.routplanoutletId;
                            matchedClients.add(salesRepClient);
                            // Flags all clients matched so far each time one matches, so every
                            // matched client ends up selected. setSelectedClients and
                            // submitRoutePlan both read that flag.
                            for (SalesRepClient sc : matchedClients) {
                                sc.selected = true;
                            }
                        }
                    }
                }
                // The selection list is replaced outright, while the row maps below are appended
                // to viewModel.clients.
                viewModel.selectedClients = matchedClients;
                for (SalesRepClient client : viewModel.selectedClients) {
                    Map<String, String> data = new HashMap<>();
                    data.put("name", client.name);
                    data.put("clientCode", String.valueOf(client.clientCode));
                    viewModel.clients.add(data);
                }
                populateListView(viewModel.clients);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An error from any task stops here, before the submit result is looked at. After a
            // fetch, the list above has already been redrawn by this point.
            if (!viewModel.error.isEmpty()) {
                Utility.showToasty(EditRoutePlanActivity.this, viewModel.error);
                return;
            }

            // Only a SUBMIT_ROUTEPLANS run that had no error reaches here, and the reply must be
            // exactly "saved" to count as success.
            if (viewModel.currentTask == RoutePlanViewModel.Task.SUBMIT_ROUTEPLANS) {
                if (viewModel.response.equals("saved")) {
                    Utility.showToasty(EditRoutePlanActivity.this, "Successfully submitted");
                    finish();
                } else {
                    Utility.showToasty(EditRoutePlanActivity.this, "An error occured submitting. Please try again");
                }
            }

        }
    }

    /**
     * Checks the fields in order and stops at the first problem with a toast, filling a fresh
     * input model as each field passes. The task is switched and the worker started only after
     * every check passes.
     */
    private void submitRoutePlan() {
        if (mBinding.routename.getText() == null || mBinding.routename.getText().toString().isEmpty()) {
            Utility.showToasty(this, "Provide a valid route name");
            return;
        }

        viewModel.mRoutePlanInputModel = new RoutePlanInputModel();
        viewModel.mRoutePlanInputModel.Id = mRoute.Id;
        viewModel.mRoutePlanInputModel.routeName = mBinding.routename.getText().toString();
        // The date, start and end labels count as unset while they still show placeholder text
        // starting with "date", "start" or "end", compared without regard to case.
        if (mBinding.dateTv.getText().toString().toLowerCase().startsWith("date")) {
            Utility.showToasty(this, "Provide a valid route date");
            return;
        }
        viewModel.mRoutePlanInputModel.date = mBinding.dateTv.getText().toString();
        if (mBinding.starttimetv.getText().toString().toLowerCase().startsWith("start")) {
            Utility.showToasty(this, "Provide a valid start time");
            return;
        }
        viewModel.mRoutePlanInputModel.startTime = mBinding.starttimetv.getText().toString();
        if (mBinding.endtimetv.getText().toString().toLowerCase().startsWith("end")) {
            Utility.showToasty(this, "Provide a valid end time");
            return;
        }
        viewModel.mRoutePlanInputModel.endingTime = mBinding.endtimetv.getText().toString();

        // Both times have already passed the placeholder checks, so only picked values are
        // compared here.
        if (!Utility.isEndTimeGreaterThanStartTime(mBinding.starttimetv.getText().toString(), mBinding.endtimetv.getText().toString())) {
            Utility.showToasty(this, "end time should be higher than start time");
            return;
        }
        if (mBinding.descriptionedt.getText() == null || mBinding.descriptionedt.getText().toString().isEmpty()) {
            Utility.showToasty(this, "Provide a valid description");
            return;
        }
        viewModel.mRoutePlanInputModel.description = mBinding.descriptionedt.getText().toString();


        // The selection comes from the first fetch's matches or from the picker. An empty one is
        // refused with a message that uses the app's name for clients.
        if (viewModel.selectedClients.isEmpty()) {
            Utility.showToasty(this, String.format("Select the %s you wish to add to route plan", Utility.getClientAlias(this)));
            return;
        }
        // The rep id is carried over from the route being edited, and every edited plan is sent as
        // not approved.
        viewModel.mRoutePlanInputModel.salesRepId = mRoute.salesRepId;
        viewModel.mRoutePlanInputModel.approved = false;

        try {
            viewModel.mRoutePlanInputModel.selectedClients = new ArrayList<>();
            RoutePlanOutletInputModel routePlanOutletInputModel;
            // Each selected client becomes one outlet entry. routplanoutletId carries the id that
            // onPostExecute copied for clients matching the route's outlets, and active takes the
            // client's selected flag at submit time.
            for (SalesRepClient client : viewModel.selectedClients) {
                routePlanOutletInputModel = new RoutePlanOutletInputModel();
                routePlanOutletInputModel.id = client.id;
                routePlanOutletInputModel.name = client.name;
                routePlanOutletInputModel.active = client.selected;
                routePlanOutletInputModel.latitude = client.latitude;
                routePlanOutletInputModel.longitude = client.longitude;
                routePlanOutletInputModel.routplanoutletId = client.routplanoutletId != null ? client.routplanoutletId : null;
                viewModel.mRoutePlanInputModel.selectedClients.add(routePlanOutletInputModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Switching the task first makes the new worker send the update, so onPostExecute handles
        // mRes instead of rebuilding the list.
        viewModel.currentTask = RoutePlanViewModel.Task.EDIT_ROUTEPLAN;
        new EditRoutePlanWorker().execute();
    }
}
