/*
 * A form for creating a route plan: a name, a description, a date, start and end times, and
 * clients picked either directly or through saved routes. The form state lives in
 * RoutePlanViewModel, so it outlives activity recreation. On every creation RouteWorker loads the
 * rep's routes. On the first creation the view model is also initialised and RoutePlanWorker
 * fetches clients, while later creations only redraw the rows already stored. Clients chosen in
 * SRClientsDialog and clients of routes ticked in the route dialog are both shown as
 * name/clientCode rows in one ListView. submitRoutePlan checks the fields in order, fills a
 * RouteplanModel with client ids from both sources and runs RoutePlanWorker with task
 * SUBMIT_ROUTEPLANS.
 */
package com.ralrazo.apps.androidapp.activities.route_plan;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.RoutePlan;
import com.ralrazo.apps.androidapp.RouteplanModel;
import com.ralrazo.apps.androidapp.SRClientsDialog;
import com.ralrazo.apps.androidapp.SalesRepClient;
import com.ralrazo.apps.androidapp.adapters.RoutesAdapter;
import com.ralrazo.apps.androidapp.asyncs.RoutePlanWorker;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewRoutePlanActivity extends BaseActivity implements SRClientsDialog.SalesRepClientsListener, View.OnClickListener, RoutesAdapter.RouteInterface {
    public EditText routeName;
    public EditText description;
    public TextView date;
    public TextView startTime;
    public TextView endTime;
    public TextView clientsButton;
    private TextView routesButton;
    public ListView selectedClientsList;
    public Button submitRoutePlan;

    public RoutePlanViewModel viewModel;
    private RoutesAdapter adapter;
    /**
     * Holds the latest list delivered by the view model's routes LiveData and backs the route
     * dialog's adapter.
     */
    private List<SalesRepRoutesEntity> routeList;
    /**
     * Null until a route is first tapped, and from then on the same list object as routeList. The
     * route dialog's OK handler reads the selected flags from it.
     */
    private List<SalesRepRoutesEntity> selectedRoutes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routeplans);
        var scrollView = findViewById(R.id.scroll);
        scrollView.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        LinearLayout layout = findViewById(R.id.rvLayout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));


        // The provider gives back the same view model across configuration changes, which is what
        // makes the initiated check below work.
        viewModel = ViewModelProviders.of(this).get(RoutePlanViewModel.class);

        variableRefs();
        initVariables();
        // The routes are reloaded on every creation, whatever the value of initiated.
        new RouteWorker().execute();
        // When the view model already holds state, the client fetch is skipped and the rows kept
        // in viewModel.clients are redrawn.
        if (!viewModel.initiated) {
            //initiate clients
            viewModel.init();

            //fetch clients
            new RoutePlanWorker(this).execute();
        } else
            populateListView(viewModel.clients);
        // This runs straight after RouteWorker is started, so it reads whatever
        // salesRepRoutesEntities holds at that moment. Any exception is printed and ignored.
        try {
            displayRoutesOrClient();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void variableRefs() {
        routeName = findViewById(R.id.routename);
        description = findViewById(R.id.descriptionedt);
        date = findViewById(R.id.dateTv);
        startTime = findViewById(R.id.starttimetv);
        endTime = findViewById(R.id.endtimetv);
        clientsButton = findViewById(R.id.tvClients);
        routesButton = findViewById(R.id.tvRoutes);
        selectedClientsList = findViewById(R.id.lstselectedclients);
        submitRoutePlan = findViewById(R.id.submitrouteplan);
    }

    /**
     * An IllegalStateException from the route fetch becomes a connectivity message, and any other
     * exception a generic one. Both are stored in viewModel.error and shown, and no routes are
     * published then.
     */
    class RouteWorker extends AsyncTask<Void, Void, Void> {
        /**
         * Stays null on success. It is set together with viewModel.error so that onPostExecute can
         * tell a failure apart from success.
         */
        private String routeError;

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Runs on the background thread and stores the result straight into the view
                // model.
                viewModel.salesRepRoutesEntities = new RoutePlan(NewRoutePlanActivity.this).getSalesRepRoutes();
            } catch (IllegalStateException e) {
                viewModel.error = "You may not be connected to the internet";
                routeError = viewModel.error;
            } catch (Exception e) {
                viewModel.error = "An error occured. Please try again.";
                routeError = viewModel.error;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (routeError != null) {
                Utility.showToasty(NewRoutePlanActivity.this, routeError);
                return;
            }
            try {
                // Hands the loaded list to the view model through setRepRoutes, and any exception
                // from that is printed.
                viewModel.setRepRoutes(viewModel.salesRepRoutesEntities);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The "name" and "clientCode" keys of each row map to the two TextViews. getView sets
     * visibility on both branches because rows are recycled: a recycled row that had hidden its
     * code must show it again for a client that has one. A null or empty code hides both the code
     * text and its container.
     */
    private void populateListView(List<Map<String, String>> clientRows) {
        var adapter = new SimpleAdapter(this, clientRows,
                R.layout.selected_clients_item_layout,
                new String[]{"name", "clientCode"},
                new int[]{R.id.clientname, R.id.clientCode}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                var view = super.getView(position, convertView, parent);
                var clientCode = clientRows.get(position).get("clientCode");
                var cliectCodeView = (TextView) view.findViewById(R.id.clientCode);
                var codeParent = (LinearLayout) view.findViewById(R.id.codeView);
                if (clientCode != null && !clientCode.isEmpty()) {
                    cliectCodeView.setVisibility(TextView.VISIBLE);
                    codeParent.setVisibility(TextView.VISIBLE);
                    cliectCodeView.setText(clientCode);
                } else {

                    cliectCodeView.setVisibility(TextView.GONE);
                    codeParent.setVisibility(TextView.GONE);
                }
                return view;
            }


        };

        selectedClientsList.setAdapter(adapter);

    }


    private void initVariables() {

        // The label uses the configured client alias, so an alias of "Customers" gives "Select
        // Customers...".
        clientsButton.setText("Select " + Utility.getClientAlias(this) + "...");
        date.setOnClickListener(view -> {

            // The picker opens on the date components from Utility. The chosen date, whose month
            // comes zero-based from the picker, is formatted by Utility.getDate into the TextView
            // that submitRoutePlan reads later.
            new DatePickerDialog(this,
                    (datePicker, year, month, dayOfMonth) -> {
                        date.setText(Utility.getDate(year, month, dayOfMonth));
                    }, Utility.getDateComponent(Utility.DateComponent.YEAR),
                    Utility.getDateComponent(Utility.DateComponent.MONTH),
                    Utility.getDateComponent(Utility.DateComponent.DAY)).show();
        });

        // These views all share onClick, which dispatches on the view id.
        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        clientsButton.setOnClickListener(this);
        routesButton.setOnClickListener(this);

        submitRoutePlan.setOnClickListener(this);

    }

    private void displayRoutesOrClient() {
        // The routes button is shown only when at least one route is loaded.
        if (viewModel.salesRepRoutesEntities.isEmpty()) {
            routesButton.setVisibility(View.GONE);
        } else {
            routesButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSelectedClients(DialogFragment dialog) {
        viewModel.selectedClients.clear();
        viewModel.clients.clear();
        for (SalesRepClient item : viewModel.salesRepClients) {
            if (item.selected)
                viewModel.selectedClients.add(item);
        }
        for (SalesRepClient item : viewModel.selectedClients) {
            Map<String, String> datum = new HashMap<>();

            datum.put("name", item.name);
            datum.put("clientCode", item.clientCode);

            viewModel.clients.add(datum);
        }

        populateListView(viewModel.clients);

    }

    @Override
    public void onDialogCancelClicked(DialogFragment dialog) {
        // getDialog() can be null when the fragment has no dialog attached, hence the guard.
        if (dialog.getDialog() != null)
            dialog.getDialog().cancel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvClients:
                loadClients();
                break;
            case R.id.submitrouteplan:
                submitRoutePlan();
                break;
            case R.id.starttimetv:
                Utility.showSpinnerTimePicker(startTime, this);
                break;
            case R.id.endtimetv:
                Utility.showSpinnerTimePicker(endTime, this);
                break;
            case R.id.tvRoutes:
                showRouteSelectionDialog();
        }
    }


    private void loadClients() {
        // Route-client rows are cleared before the dialog opens. The dialog works on the shared
        // salesRepClients list and reports back through setSelectedClients or
        // onDialogCancelClicked.
        viewModel.routeClients.clear();
        var dialog = new SRClientsDialog();
        dialog.setSalesRepClients(viewModel.salesRepClients);
        dialog.show(getSupportFragmentManager(), "srclientsdialog");
    }

    private void submitRoutePlan() {
        // The checks run in this order: name, date, start time, end time, end after start,
        // description, and at least one client. The first failure shows a toast and returns. A
        // date or time view counts as unset while its text still starts with its placeholder word,
        // compared case-insensitively: "Start time" fails, for example, while "09:30" passes.
        if (routeName.getText() == null || routeName.getText().toString().isEmpty()) {
            Utility.showToasty(this, "Provide a valid route name");
            return;
        }
        // A fresh model is built on each attempt, so ids and values from an earlier failed attempt
        // are not carried over.
        viewModel.routeplanModel = new RouteplanModel();
        viewModel.routeplanModel.routeName = routeName.getText().toString();
        if (date.getText().toString().toLowerCase().startsWith("date")) {
            Utility.showToasty(this, "Provide a valid route date");
            return;
        }
        viewModel.routeplanModel.date = date.getText().toString();
        if (startTime.getText().toString().toLowerCase().startsWith("start")) {
            Utility.showToasty(this, "Provide a valid start time");
            return;
        }
        viewModel.routeplanModel.startTime = startTime.getText().toString();
        if (endTime.getText().toString().toLowerCase().startsWith("end")) {
            Utility.showToasty(this, "Provide a valid end time");
            return;
        }
        viewModel.routeplanModel.endingTime = endTime.getText().toString();
        var canProceed = Utility.isEndTimeGreaterThanStartTime(startTime.getText().toString(), endTime.getText().toString());
        if (!canProceed) {
            Utility.showToasty(this, "end time should be higher than start time");
            return;
        }

        if (description.getText() == null || description.getText().toString().isEmpty()) {
            Utility.showToasty(this, "Provide a valid description");
            return;
        }
        viewModel.routeplanModel.description = description.getText().toString();
        viewModel.routeplanModel.salesRepEmail = Utility.getUserEmail(this);
        viewModel.routeplanModel.approved = false;
        // Ids from direct picks come first and then ids from ticked routes. No de-duplication is
        // done here.
        if (!viewModel.selectedClients.isEmpty())
            for (SalesRepClient client : viewModel.selectedClients) {
                viewModel.routeplanModel.selectedClients.add(client.id);
            }

        //add the selected clients from routes
        if (!viewModel.selectedRouteClients.isEmpty()) {
            for (ClientEntity client : viewModel.selectedRouteClients) {
                viewModel.routeplanModel.selectedClients.add(Integer.valueOf(client.id));
            }
        }
        if (viewModel.routeplanModel.selectedClients.isEmpty()) {
            Utility.showToasty(this, String.format("Select the %s you wish to add to route plan", Utility.getClientAlias(this)));
            return;
        }
        // currentTask makes RoutePlanWorker submit the plan instead of fetching clients.
        viewModel.currentTask = RoutePlanViewModel.Task.SUBMIT_ROUTEPLANS;
        new RoutePlanWorker(this).execute();
    }

    private void showRouteSelectionDialog() {
        // Route-client rows are cleared each time the dialog opens, so the OK handler starts from
        // an empty row list.
        viewModel.routeClients.clear();

        var builder = new AlertDialog.Builder(this);
        var inflater = getLayoutInflater();
        var dialogView = inflater.inflate(R.layout.custom_select_routes, null);
        builder.setView(dialogView);
        builder.setTitle("Select route");

        var rvRoutes = (RecyclerView) dialogView.findViewById(R.id.rvRoutes);

        var layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvRoutes.setLayoutManager(layoutManager);
        rvRoutes.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));

        // An observer from an earlier opening is removed before this one is added. Every delivery
        // rebuilds the adapter over the current route list.
        viewModel.getListOfRepsRoutes().removeObservers(this);
        viewModel.getListOfRepsRoutes().observe(this, salesRepRoutesEntities -> {
                    this.routeList = salesRepRoutesEntities;
                    adapter = new RoutesAdapter(this, this, routeList);
                    rvRoutes.setAdapter(adapter);
                }
        );
        builder.setPositiveButton("Ok", (dialog, which) -> {
            // OK gathers the clients of every ticked route into the list view.
            showClientsForSelectedRoutes();

        }).create().show();

    }


    private void showClientsForSelectedRoutes() {
        // The ticked routes are taken from this.selectedRoutes, their clients are gathered, and
        // those clients replace viewModel.selectedRouteClients and are appended as rows. For
        // example, route A with 2 clients ticked and route B unticked gives 2 rows. If no route
        // has been tapped yet, this.selectedRoutes is null and the resulting exception is caught
        // and printed, so the ListView stays as it was.
        try {
            // This local list shadows the field of the same name, which is only read here.
            List<SalesRepRoutesEntity> selectedRoutes = new ArrayList<>();
            List<ClientEntity> selectedRouteClients = new ArrayList<>();
            for (var item : this.selectedRoutes) {
                if (item.isSelected()) {
                    selectedRoutes.add(item);
                }
            }

            for (var item : selectedRoutes) {
                selectedRouteClients.addAll(item.clients);
            }

            viewModel.selectedRouteClients = selectedRouteClients;
            for (var item : selectedRouteClients) {
                Map<String, String> datum = new HashMap<>();
                datum.put("name", item.name);
                datum.put("clientCode", item.clientCode);
                viewModel.routeClients.add(datum);
            }
            populateListView(viewModel.routeClients);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onClickRoute(View v, int position) {
        // The tapped route's flag is toggled and the list is published again, so the observer
        // rebuilds the adapter. The field keeps a reference to the list for the OK handler.
        routeList.get(position).setSelected(!routeList.get(position).isSelected());
        viewModel.setRepRoutes(routeList);
        selectedRoutes = routeList;
    }
}
