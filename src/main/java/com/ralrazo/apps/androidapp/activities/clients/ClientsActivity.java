/*
 * Shows the sales rep's clients in a list sorted by distance from the device. The list is filled
 * first from the local Room cache, and from the server when the cache is empty, on refresh, or
 * after a client location is saved. Server results are written back to Room by
 * SQLiteClientsWorker. Most working state sits in ClientViewModel fields that the workers and
 * listeners share. Check-in runs through ClientDetailsConnector: the currentTask field, set before
 * each execute, picks its work, and it starts new connectors until checkAppointmentAndStart opens
 * an appointment screen.
 */
package com.ralrazo.apps.androidapp.activities.clients;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlarex.common.RalrazoRoomDatabase;
import com.torlarex.common.LocationEntity;
import com.torlarex.common.LocationFactory;
import com.ralrazo.apps.androidapp.AppointmentSetup;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientContactActivity;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.ClientLocationActivity;
import com.ralrazo.apps.androidapp.ClientOrderActivity;
import com.ralrazo.apps.androidapp.ClientOrderActivityView;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.RalrazoUtility;
import com.ralrazo.apps.androidapp.FollowupSetup;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.LocationAccuracyDialog;
import com.ralrazo.apps.androidapp.OptionClientsActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Response;
import com.ralrazo.apps.androidapp.RoutePlan;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.appointments.AppointmentsActivity;
import com.ralrazo.apps.androidapp.activities.appointments.ViewAppointmentNotesActivity;
import com.ralrazo.apps.androidapp.activities.client_report.ClientReportActivity;
import com.ralrazo.apps.androidapp.activities.edit_client.EditClientsActivity;
import com.ralrazo.apps.androidapp.activities.msl.SubmitmslActivity;
import com.ralrazo.apps.androidapp.activities.new_client.NewClientActivity;
import com.ralrazo.apps.androidapp.activities.new_client.NewClientViewModel;
import com.ralrazo.apps.androidapp.activities.opportunities.OpportunityActivity;
import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderSearchActivity;
import com.ralrazo.apps.androidapp.activities.route_plan.SalesRepRoutesEntity;
import com.ralrazo.apps.androidapp.adapters.LocationsAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.Feature;
import com.ralrazo.apps.androidapp.data.models.FeatureOption;
import com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem;
import com.ralrazo.apps.androidapp.data.networking.ClientRestAPI;
import com.ralrazo.apps.androidapp.data.networking.ModuleApiClient;
import com.ralrazo.apps.androidapp.dialogs.ClientContactsDialog;
import com.ralrazo.apps.androidapp.dialogs.bottom_options_drawer.BottomOptionsDrawerFragment;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.services.worker.FetchClientsWorker;
import com.ralrazo.apps.androidapp.util.Constants;
import com.ralrazo.apps.androidapp.util.FeatureConstants;
import com.ralrazo.apps.androidapp.util.FeatureOptionsConstants;
import com.ralrazo.apps.androidapp.util.ProgressDialogUtil;
import com.ralrazo.apps.androidapp.util.RxJavaHelper;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.textfield.TextInputEditText;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The four interfaces make this activity the callback target for its own dialogs and adapters. The
 * accuracy and contact dialogs call onDialogCancelClicked and onDialogPositiveClick. The
 * appointment location list calls onclickAppointmentLocation. Rows of the client list call
 * onItemClick, onDirectionClick and onPhoneIconClick.
 */
public class ClientsActivity extends BaseActivity implements LocationAccuracyDialog.LocationAccuracyDialogListener,
        ClientContactsDialog.NoticeDialogListener, LocationsAdapter.LocationInterface,
        ClientsAdapter.OnItemClickListener {
    /**
     * Static, so it keeps the id of the last client tapped through onItemClick or
     * onDirectionClick, as a string, across instances. It is null until a row is tapped. The
     * appointment and follow-up options read it instead of viewModel.selectedClient.
     */
    public static String CLIENT_ID_EXTRA;
    /**
     * Public static flag read by onResume. When it is true on resume, the list is reloaded from
     * SQLite and the flag is reset to false, so each setting causes one reload.
     */
    public static boolean clientUpdated;
    RalrazoApplication appContext;
    ClientViewModel viewModel;
    SwipeRefreshLayout swipeToRefresh;
    RecyclerView rvClients;
    private HttpClient httpClient;
    EditText searchBox;
    /**
     * Kept so that stopActivity can cancel the most recent server fetch when the activity stops or
     * is destroyed.
     */
    ClientsWorker clientsWorker;
    private ClientRestAPI clientRestAPI;
    /**
     * Picks the branch inside the SEARCH_LOCATION case of ClientDetailsConnector.onPostExecute.
     */
    ClientViewModel.LocationTask currentLocationTask;
    /**
     * Read by both halves of ClientDetailsConnector, so it must be assigned before execute.
     * onPostExecute may overwrite it to chain the next step.
     */
    ClientViewModel.Task currentTask;
    LocationAccuracyDialog locationAccuracyDialog;
    /**
     * Written by ClientsWorker on its background thread and read in its onPostExecute. A null
     * value there means the fetch failed.
     */
    Response response;
    /**
     * Holds the server reply to updateClientDetails. Only the exact text "updated" counts as
     * success in the SAVE_CLIENT_DETAILS branch.
     */
    String responseExtra;
    /**
     * Filled by RouteWorker in the background and then handed to the application object. It stays
     * null if the route request throws.
     */
    public List<SalesRepRoutesEntity> routes;
    /**
     * Mirrors the setting for hiding optional client details. When it is true, onItemClick opens
     * the options directly without checking the client's details.
     */
    private boolean mHideOptionalDetail;
    private NewClientViewModel mModel;
    /**
     * Customer settings loaded by SettingsWorker. While it is still null, choosing check-in skips
     * the appointment location dialog.
     */
    private CustomerSetting mSet;
    private AlertDialog appointmentLocationDialog, locationInputDialog;
    /**
     * Loaded from a string array resource. onclickAppointmentLocation compares the trimmed entries
     * with "OnSite", "OffSite" and "Online".
     */
    private List<String> appointmentLocationsList;
    private LocationsAdapter locationsAdapter;
    private TextInputEditText inputEditText;
    /**
     * Text typed in the off-site dialog. It is stored before the connector starts because the
     * background off-site check-in reads it.
     */
    private String locationText;
    /**
     * Shared progress dialog for check-in and navigation. proceedToCheckin replaces it with a new
     * instance, and most connector branches hide it when they finish.
     */
    ProgressDialog pDialog ;
    ClientDetailsConnector clientDetailsConnector = null ;
    /**
     * Rebuilt from scratch on every SQLiteClientsWorker run, which clears it before parsing the
     * server maps.
     */
    private List<ClientEntity> clientListFromServer ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clients);
        // This fragment-based progress dialog is closed by SettingsWorker.onPostExecute, by
        // onResume, or right away by the offline branch below.
        ProgressDialogUtil.showProgressDialog(getSupportFragmentManager(), "Please wait");
        // Without a connection none of the setup below runs, so the view, view model and API
        // fields stay unset, and the internet-down screen is opened instead.
        if (Utility.isInternetConnected(this)) {
            // Settings and route plans load in parallel on AsyncTask threads. Neither result is
            // needed before the list is shown.
            new SettingsWorker().execute();
            new RouteWorker().execute();
            // Scoped to this activity, so both view models keep their fields across configuration
            // changes; clientsList and selectedClient survive rotation.
            viewModel = ViewModelProviders.of(this).get(ClientViewModel.class);
            mModel = ViewModelProviders.of(this).get(NewClientViewModel.class);

            // Created before any SQLiteClientsWorker can run, because that worker clears this list
            // at its start.
            clientListFromServer = new ArrayList<>();

            rvClients = (RecyclerView) findViewById(R.id.clientsListView);
            rvClients.setLayoutManager(new LinearLayoutManager(this));
            appContext = (RalrazoApplication) getApplicationContext();
            searchBox = (EditText) findViewById(R.id.searchbox);
            swipeToRefresh = (SwipeRefreshLayout) findViewById(R.id.swipetorefresh);
            clientRestAPI = new ClientRestAPI(this);

            // Pull-to-refresh always goes to the server through loadClients, not to the local
            // cache.
            swipeToRefresh.setOnRefreshListener(this::loadClients);

            final RelativeLayout rl = (RelativeLayout) findViewById(R.id.rvLayout);
            rl.setBackgroundColor(getResources().getColor(R.color.colorBackground));

            // A null setting leaves mHideOptionalDetail unchanged, which is false until a non-null
            // setting arrives.
            mModel.getSettings().observe(this, setting -> {
                if (setting != null) {
                    mHideOptionalDetail = setting.hideOptionalClientDetails;
                }
            });

            if (getSupportActionBar()!=null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // The title is the client alias plus "s", so an alias of "Outlet" gives "Outlets".
                getSupportActionBar().setTitle(Utility.getClientAlias(this)+"s");
            }

            // Restores dataFetched after the activity is recreated; it is read from the saved
            // bundle under the "datafetched" key.
            if (savedInstanceState != null)
                viewModel.dataFetched = savedInstanceState.getBoolean("datafetched");

            // The cache is read first. Its observer falls back to a server fetch when Room holds
            // no clients.
            loadClientsFromSqlite();

            searchBox.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {

                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // filter the client list by the typed name
                    if (s != null && !s.toString().trim().isEmpty()) {

                        List<Map<String, String>> filteredClients = new ArrayList<>();

                        // The match is a case-insensitive substring test on the "name" entry, so
                        // typing "ac" keeps "Acme" and "Pacific". While the full list is null or
                        // empty, typing changes nothing.
                        if (viewModel.clientsList != null && !viewModel.clientsList.isEmpty()) {
                            for (Map<String, String> client : viewModel.clientsList) {
                                if (client.get("name").toLowerCase().contains(s.toString().toLowerCase()))
                                    filteredClients.add(client);
                            }
                            viewModel.matchingClients = filteredClients;
                            applyClientsAdapter(viewModel.matchingClients);
                        }
                    } else {
                        // Clearing the box shows the full list again and empties matchingClients.
                        // Whitespace-only text counts as cleared because of the trim above.
                        if (viewModel.clientsList != null && !viewModel.clientsList.isEmpty()) {
                            applyClientsAdapter(viewModel.clientsList);
                            viewModel.matchingClients.clear();
                        }
                    }
                }
            });

            // Set after the listener is registered. The watcher only fires on user typing, so the
            // list exists before it is first used.
            viewModel.matchingClients = new ArrayList<>();

            // Arrays.asList returns a fixed-size view of the resource array; it can be read and
            // indexed but not resized.
            appointmentLocationsList = Arrays.asList(getResources().getStringArray(R.array.appointment_locations));

        } else {
            ProgressDialogUtil.dismissProgressDialog(getSupportFragmentManager());
            Utility.launchInterneDownActivity(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the order view screen's menu resource. Its refresh and new-client items are
        // handled by id in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_client_order_activity_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // R.id.home is this app's own menu id and starts MainActivity. android.R.id.home is the
        // action bar up arrow and finishes this screen; it is the only branch that returns true
        // without calling super.
        if (id == R.id.home) {
            goHome();
        } else if (id == R.id.refreshorders) {
            swipeToRefresh.setRefreshing(true);
            loadClients();
        } else if (id == R.id.newclientorder) {
            navigateToAddClient();
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The progress dialog stays up until the nearby-clients request answers. That list is then
     * handed to NewClientActivity.
     */
    private void navigateToAddClient() {
        Utility.showProgressDialog("Please wait...", pDialog);
        loadClientsWithinCurrentLocation();
    }

    private void loadClientsWithinCurrentLocation() {
        // Any exception raised while building the request, including a null current location, is
        // only printed, and no request is sent.
        try {
            double latitude = appContext.getCurrentLocation().getLatitude();
            double longitude = appContext.getCurrentLocation().getLongitude();
            // Coordinates travel as strings, so a latitude of -1.2921 is sent as "-1.2921". The
            // request runs on a new thread, and results are observed on the main thread so onNext
            // can start an activity and close the dialog.
            clientRestAPI.getClientsWithinRadius(String.valueOf(latitude), String.valueOf(longitude))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<List<ClientEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<ClientEntity> clientEntities) {
                            Intent newClientIntent = new Intent(ClientsActivity.this, NewClientActivity.class);
                            // The cast succeeds only if the list object delivered at runtime
                            // implements Serializable.
                            newClientIntent.putExtra("clients", (Serializable) clientEntities);
                            startActivity(newClientIntent);
                            Utility.hideProgressDialog(pDialog);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Utility.hideProgressDialog(pDialog);
                            Utility.showToasty(ClientsActivity.this, "Could not load nearby clients. Please try again.");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A fresh worker is created on each call because an AsyncTask instance can be executed only
     * once. The reference is kept so stopActivity can cancel it.
     */
    private void loadClients() {
        Log.e("loadClients: ", "Loading Clients from server");
        clientsWorker = new ClientsWorker();
        clientsWorker.execute();
    }

    private void loadClientsFromSqlite() {
        // Turns the spinner on. It stays on until the cache observer or
        // ClientsWorker.onPostExecute turns it off.
        swipeToRefresh.setRefreshing(true);
        Log.e("onCreate: ", "Loading Clients From SQLite");
        getClientEntitiesFromSqlite();
    }

    private void goHome() {
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Builds a fresh option list on each tap. If the application's active feature is the clients
     * feature, its active options are shown, or the default set when it has none. In every other
     * case refreshOptions searches the modules for the clients feature.
     */
    private void getOptions() {
        Feature activeFeature = ((RalrazoApplication) getApplication()).activeFeature;
        List<FeatureOption> activeFeatureOptions = new ArrayList<>();
        if (activeFeature != null) {
            if (activeFeature.getCode().equals(FeatureConstants.MyClients) || activeFeature.getCode().equals(FeatureConstants.SearchAndOwnClients)) {
                if (activeFeature.getFeatureOptions() == null || activeFeature.getFeatureOptions().isEmpty()) {
                    showOptions(activeFeature, loadDefaultOptions(activeFeatureOptions));
                } else {
                    showOptions(activeFeature, loadSelectedOptions(activeFeature, activeFeatureOptions));
                }
            } else {
                refreshOptions(activeFeatureOptions);
            }
        } else {
            refreshOptions(activeFeatureOptions);
        }
    }

    /**
     * The loading dialog stays up while the search runs. When the application holds no modules,
     * they are fetched on a plain thread, and each feature with a clients code posts its own
     * showOptions call to the UI thread. All such calls append to the same list passed in.
     */
    private void refreshOptions(List<FeatureOption> activeFeatureOptions) {
        showLoadingDialog("Getting options...");
        if (appContext.modules == null || appContext.modules.isEmpty()) {
            Thread thread = new Thread(() -> {
                ModuleApiClient client = new ModuleApiClient(ctx());
                List<com.ralrazo.apps.androidapp.data.models.Module> modules = client.getUnitModules(Utility.getUserEmail(ctx()));
                for(com.ralrazo.apps.androidapp.data.models.Module module : modules) {
                    List<Feature> features = module.getModuleFeatures();
                    if (features != null && !features.isEmpty()) {
                        for (Feature feature : features) {
                            if (feature.getCode().equals(FeatureConstants.MyClients) || feature.getCode().equals(FeatureConstants.SearchAndOwnClients)) {
                                runOnUiThread(() -> {
                                    showOptions(feature, loadSelectedOptions(feature, activeFeatureOptions));
                                    hideLoadingDialog();
                                });
                            }
                        }
                    }
                }
                // Reached after the whole module scan, so the loading dialog also closes when no
                // module holds a clients feature.
                hideLoadingDialog();
            });
            thread.start();
        } else {
            // This branch already runs on the UI thread. runOnUiThread then runs each block at
            // once instead of queuing it.
            for(com.ralrazo.apps.androidapp.data.models.Module module : appContext.modules) {
                List<Feature> features = module.getModuleFeatures();
                if (features == null) continue;
                for(Feature feature : features) {
                    if (feature.getCode().equals(FeatureConstants.MyClients) || feature.getCode().equals(FeatureConstants.SearchAndOwnClients)) {
                        runOnUiThread(() -> {
                            showOptions(feature, loadSelectedOptions(feature, activeFeatureOptions));
                            hideLoadingDialog();
                        });
                    }
                }
            }
        }
    }

    /**
     * Appends only active options to the list given and returns that same list object. A feature
     * whose options are all inactive yields an empty drawer.
     */
    private List<FeatureOption> loadSelectedOptions(Feature feature, List<FeatureOption> activeFeatureOptions) {
        List<FeatureOption> options = feature.getFeatureOptions();
        for (FeatureOption option : options) {
            if (option.isActive()) {
                activeFeatureOptions.add(option);
            }
        }

        return activeFeatureOptions;
    }

    /**
     * Used when the active feature lists no options. It appends 18 fixed options, several labelled
     * with the client alias; an alias of "Outlet" gives "Update Outlet Details" and "Submit Outlet
     * Report".
     */
    private List<FeatureOption> loadDefaultOptions(List<FeatureOption> activeFeatureOptions) {
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.CheckIntoOutlet, "Check Into Outlet", null, true, true, 0));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.Contacts, "Contacts", null, true, true, 1));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.UpdateClientDetails, String.format("Update %s Details", Utility.getClientAlias(this)), null, true, true, 2));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.Opportunities, "Opportunities", null, true, true, 3));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.ViewClientDirections, String.format("View %s Directions", Utility.getClientAlias(this)), null, true, true, 4));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.ClientHistory, String.format("%s History", Utility.getClientAlias(this)), null, true, true, 5));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.GeoLocation, "Geo Location", null, true, true, 6));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.SalesOrders, "Sales Orders", null, true, true, 7));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.PredictiveOrder, "Predictive Order", null, true, true, 8));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.SubmitClientReport, String.format("Submit %s Report", Utility.getClientAlias(this)), null, true, true, 9));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.OrderManagement, "Order Management", null, true, true, 10));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.OutletMustStockList, "Outlet Must Stock List (MSL)", null, true, true, 11));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.ViewAppointmentNotes, "View Appointment Notes", null, true, true, 12));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.ClientBalance, "Client Balance", null, true, true, 13));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.CustomerStatement, "Client Statement", null, true, true, 14));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.CustomerInvoiceHistory, "Client Invoice History", null, true, true, 14));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.CreateClientAppointment, "Set Appointment", null, true, true, 15));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.CreateClientFollowUp, "Create FollowUp", null, true, true, 16));

        return activeFeatureOptions;
    }

    /**
     * Sorts the list in place before building the drawer items. The click handler indexes the same
     * list by the tapped position, so the items and the list stay aligned. The title is the
     * feature alias plus " Options" when an alias is set, and the feature name otherwise.
     */
    private void showOptions(Feature feature, List<FeatureOption> activeFeatureOptions) {
        Collections.sort(activeFeatureOptions);
        BottomOptionsDrawerFragment bottomSheetDialogFragment = BottomOptionsDrawerFragment
                .newInstance(
                        feature.getAlias() != null && !feature.getAlias().isEmpty() ? feature.getAlias() + " Options" : feature.getName(),
                        OptionsDrawerItem.getFromFeatureOptions(activeFeatureOptions),
                        item -> handleOptions(activeFeatureOptions.get(item.getPosition()))
                );
        bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    /**
     * Dispatches on the option code. Every branch except the appointment and follow-up ones reads
     * viewModel.selectedClient, which onItemClick sets before any options can be shown.
     * ClientHistory and unknown codes only show an error toast.
     */
    private void handleOptions(FeatureOption itemSelected) {

        if (FeatureOptionsConstants.CheckIntoOutlet.equals(itemSelected.getCode())) {
            // Asks the application for a location update before any check-in path reads
            // getCurrentLocation.
            appContext.triggerSleepingLocationUpdate();
            if (mSet != null) {
                // When appointment locations are requested, the rep picks OnSite, OffSite or
                // Online from a dialog, and the choice continues in onclickAppointmentLocation.
                // Otherwise the check-in goes straight to the distance check.
                if (mSet.requestAppointmentLocation) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_select_appointment_location, null);
                    builder.setView(dialogView);

                    RecyclerView rvAppointmentRecyclerView = dialogView.findViewById(R.id.rvAppointmentLocations);
                    locationsAdapter = new LocationsAdapter(this::onclickAppointmentLocation, appointmentLocationsList, this);

                    rvAppointmentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    rvAppointmentRecyclerView.setAdapter(locationsAdapter);

                    appointmentLocationDialog = builder.create();
                    appointmentLocationDialog.show();

                } else {
                    proceedToCheckin(ClientViewModel.Task.CHECK_CHECKIN_REQUIREMENTS);
                }
            } else {
                proceedToCheckin(ClientViewModel.Task.CHECK_CHECKIN_REQUIREMENTS);

            }
        } else if (FeatureOptionsConstants.Contacts.equals(itemSelected.getCode())) {
            Intent contactsIntent = new Intent(ClientsActivity.this, ClientContactActivity.class);
            contactsIntent.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", viewModel.selectedClient.name);
            contactsIntent.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", String.valueOf(viewModel.selectedClient.id));
            startActivity(contactsIntent);
        } else if (FeatureOptionsConstants.UpdateClientDetails.equals(itemSelected.getCode())) {
            Intent editClientActivity = new Intent(ClientsActivity.this, EditClientsActivity.class);
            editClientActivity.putExtra("entity", (Parcelable) viewModel.selectedClient);
            startActivity(editClientActivity);
        } else if (FeatureOptionsConstants.Opportunities.equals(itemSelected.getCode())) {
            Intent opportunitiesIntent = new Intent(ClientsActivity.this, OpportunityActivity.class);
            opportunitiesIntent.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", viewModel.selectedClient.name);
            opportunitiesIntent.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", String.valueOf(viewModel.selectedClient.id));
            startActivity(opportunitiesIntent);
        } else if (FeatureOptionsConstants.ViewClientDirections.equals(itemSelected.getCode())) {
            // No doInBackground case matches this task or UPDATE_CLIENT, so the background step
            // only loads settings if they are missing, and the work happens in onPostExecute.
            currentTask = ClientViewModel.Task.SHOW_CLIENT_LOCATION;
            clientDetailsConnector = new ClientDetailsConnector();
            clientDetailsConnector.execute();
        } else if (FeatureOptionsConstants.GeoLocation.equals(itemSelected.getCode())) {
            currentTask = ClientViewModel.Task.UPDATE_CLIENT;
            clientDetailsConnector = new ClientDetailsConnector();
            clientDetailsConnector.execute();
        } else if (FeatureOptionsConstants.SalesOrders.equals(itemSelected.getCode())) {
            Intent clientOrderActivity = new Intent(ClientsActivity.this, ClientOrderActivityView.class);
            clientOrderActivity.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", viewModel.selectedClient.name);
            clientOrderActivity.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", String.valueOf(viewModel.selectedClient.id));
            // The order screens differ by the predictive flag set on the application: false here
            // for ordinary sales orders, true in the predictive branch below.
            appContext.addOrderScreen(this);
            appContext.setPlacingPredictiveOrder(false);
            startActivity(clientOrderActivity);
        } else if (FeatureOptionsConstants.PredictiveOrder.equals(itemSelected.getCode())) {
            Intent predictiveActivity = new Intent(ctx(), ClientOrderActivity.class);
            appContext.setPlacingPredictiveOrder(true);
            predictiveActivity.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", String.valueOf(viewModel.selectedClient.name));
            predictiveActivity.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", String.valueOf(viewModel.selectedClient.id));
            appContext.addOrderScreen(this);
            startActivity(predictiveActivity);
        } else if (FeatureOptionsConstants.SubmitClientReport.equals(itemSelected.getCode())) {
            Intent clientReportIntent = new Intent(ctx(), ClientReportActivity.class);
            clientReportIntent.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", String.valueOf(viewModel.selectedClient.name));
            clientReportIntent.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", String.valueOf(viewModel.selectedClient.id));
            startActivity(clientReportIntent);
        } else if (FeatureOptionsConstants.OrderManagement.equals(itemSelected.getCode())) {
            Intent converSaleOrderActivity = new Intent(ctx(), OrderSearchActivity.class);
            converSaleOrderActivity.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", String.valueOf(viewModel.selectedClient.id));
            // The same entity is cast to Serializable here and to Parcelable in other branches, so
            // those branches rely on ClientEntity implementing both.
            converSaleOrderActivity.putExtra("client_extra", (Serializable) viewModel.selectedClient);
            startActivity(converSaleOrderActivity);
        } else if (FeatureOptionsConstants.OutletMustStockList.equals(itemSelected.getCode())
                || FeatureOptionsConstants.OutletMustStockListOpt.equals(itemSelected.getCode())) {
            Intent openmsl = new Intent(ClientsActivity.this, SubmitmslActivity.class);
            openmsl.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", String.valueOf(viewModel.selectedClient.id));
            startActivity(openmsl);
        } else if (FeatureOptionsConstants.ViewAppointmentNotes.equals(itemSelected.getCode())) {
            Intent appointmentNoteIntent = new Intent(this, ViewAppointmentNotesActivity.class);
            appointmentNoteIntent.putExtra("client", (Parcelable) viewModel.selectedClient);
            startActivity(appointmentNoteIntent);
            // Passing 0 for both animations opens the notes screen without a transition.
            overridePendingTransition(0, 0);
        } else if (FeatureOptionsConstants.ClientHistory.equals(itemSelected.getCode())) {
            Toasty.error(ctx(), "Feature option not supported yet!", Toast.LENGTH_SHORT).show();
        } else if (FeatureOptionsConstants.ClientBalance.equals(itemSelected.getCode())) {
            Intent clientBalanceIntent = new Intent(ClientsActivity.this, ClientBalanceActivity.class);
            clientBalanceIntent.putExtra("clientCode", (Serializable) viewModel.selectedClient);
            startActivity(clientBalanceIntent);
        } else if (FeatureOptionsConstants.CustomerStatement.equals(itemSelected.getCode())) {
            Intent clientStatementIntent = new Intent(ClientsActivity.this, ClientStatementActivity.class);
            clientStatementIntent.putExtra("clientCode", (Serializable) viewModel.selectedClient);
            startActivity(clientStatementIntent);
        } else if (FeatureOptionsConstants.CustomerInvoiceHistory.equals(itemSelected.getCode())) {
            Intent invoiceHistoryIntent = new Intent(ClientsActivity.this, ClientInvoiceHistoryActivity.class);
            // Invoice history receives only the clientCode string under the "clientCode" key,
            // while balance and statement put the whole entity under that same key.
            invoiceHistoryIntent.putExtra("clientCode", viewModel.selectedClient.clientCode);
            startActivity(invoiceHistoryIntent);
        } else if (FeatureOptionsConstants.CreateClientAppointment.equals(itemSelected.getCode())) {
            Intent intent = new Intent(this, AppointmentSetup.class);
            intent.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", CLIENT_ID_EXTRA);
            startActivity(intent);
        } else if (FeatureOptionsConstants.CreateClientFollowUp.equals(itemSelected.getCode())) {
            Intent intent = new Intent(this, FollowupSetup.class);
            intent.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", CLIENT_ID_EXTRA);
            startActivity(intent);
        } else {
            Toasty.error(ctx(), "Feature option not supported yet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clearing searchingLocation ends the SEARCH_LOCATION polling loop the next time its condition
     * is checked.
     */
    @Override
    public void onDialogCancelClicked(DialogFragment dialog) {
        Objects.requireNonNull(dialog.getDialog()).cancel();
        viewModel.searchingLocation = false;
    }

    /**
     * A set contact opens the options sheet on the UI thread. Otherwise a toast such as "Outlet
     * contact not set. Please try again." is shown for an alias of "Outlet".
     */
    @Override
    public void onDialogPositiveClick(DialogFragment dialog, boolean contactSet) {
        if (contactSet) {
            runOnUiThread(this::getOptions);
        } else {
            Utility.showToasty(getBaseContext(), String.format("%s contact not set. Please try again.", Utility.getClientAlias(this)));
        }
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onclickAppointmentLocation(View v, int pos) {

        // The three checks are independent, so an entry matching none of them leaves the dialog
        // open. Any exception, such as an index outside the list, is only printed.
        try {
            if (appointmentLocationsList.get(pos).trim().equals("OnSite")) {
                appointmentLocationDialog.dismiss();
                proceedToCheckin(ClientViewModel.Task.CHECK_CHECKIN_REQUIREMENTS);
            }
            if (appointmentLocationsList.get(pos).trim().equals("OffSite")) {
                appointmentLocationDialog.dismiss();
                showOffSiteInputDialog();
            }
            if (appointmentLocationsList.get(pos).trim().equals("Online")) {
                appointmentLocationDialog.dismiss();
                proceedToCheckin(ClientViewModel.Task.CHECK_INTO_ONLINE_APPOINTMENT);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showOffSiteInputDialog() {
        // The positive button is given a null listener here and wired in the show listener below,
        // because getButton only returns a button once the dialog is shown. That way an empty
        // entry can show an error without closing the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.custom_offsite_location_input, null);
        builder.setView(dialogView);

        inputEditText = dialogView.findViewById(R.id.locationInput);

        builder.setPositiveButton("OK", null);

        builder.setNegativeButton("Cancel", (dialog, which) -> locationInputDialog.dismiss());

        locationInputDialog = builder.create();
        // Not cancelable, so the dialog closes only through Cancel or a valid OK.
        locationInputDialog.setCancelable(false);

        locationInputDialog.setOnShowListener(dialog -> {
            Button positiveButton = locationInputDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(view -> {
                String inputText = inputEditText.getText().toString();
                if (inputText.trim().isEmpty()) {
                    inputEditText.setError("Required");
                } else {
                    // Stored before the connector starts because its background off-site check-in
                    // sends this text.
                    locationText = inputEditText.getText().toString();
                    Log.e("onClick: ", locationText);
                    proceedToCheckin(ClientViewModel.Task.CHECK_INTO_OFFSITE_APPOINTMENT);
                    locationInputDialog.dismiss();
                }
            });
        });

        locationInputDialog.show();
    }

    /**
     * Creates a new progress dialog for each check-in. The task is stored before execute because
     * doInBackground reads currentTask to choose its work.
     */
    private void proceedToCheckin(ClientViewModel.Task task) {
        pDialog = new ProgressDialog(ctx());
        Utility.showProgressDialog("Checking in...", pDialog);
        currentTask = task;
        clientDetailsConnector = new ClientDetailsConnector();
        clientDetailsConnector.execute();
    }

    /**
     * Takes the server's client maps, turns them into entities, and brings the Room table in line
     * with them. The work runs off the main thread, and the worker has no onPostExecute.
     */
    public class SQLiteClientsWorker extends AsyncTask<Void, Void, List<ClientEntity>> {

        private final Context context;
        private final Object data;

        public SQLiteClientsWorker(Context context, Object data) {
            this.context = context;
            this.data = data;
        }

        @Override
        protected List<ClientEntity> doInBackground(Void... voids) {

            // Unchecked cast: data must be a list of string maps whose numeric entries parse, or
            // the parse calls below throw.
            List<Map<String, String>> clientMaps = (List<Map<String, String>>) data;
            clientListFromServer.clear();

            for (Map<String, String> map : clientMaps) {
                ClientEntity entity = new ClientEntity();
                // Each numeric entry is parsed back from text, so a "latitude" of "-1" becomes
                // -1.0, the value applyClientsAdapter treats as a client without coordinates.
                entity.id = Integer.parseInt(map.get("id"));
                entity.name = map.get("name");
                entity.country = map.get("country");
                entity.city = map.get("city");
                entity.website = map.get("website");
                entity.customerId = Integer.parseInt(map.get("customerId"));
                entity.category = map.get("category");
                entity.industry = map.get("industry");
                entity.size = map.get("size");
                entity.email = map.get("email");
                entity.clientType = map.get("clientType");
                entity.salesUnitId = Integer.parseInt(map.get("salesUnitId"));
                entity.latitude = Double.parseDouble(map.get("latitude"));
                entity.longitude = Double.parseDouble(map.get("longitude"));
                entity.salesRepId = Integer.parseInt(map.get("salesRepId"));
                entity.physicalAddress = map.get("physicalAddress");
                entity.telephone = map.get("telephone");
                entity.ownerName = map.get("ownerName");
                entity.designation = map.get("designation");
                entity.clientCode = map.get("clientCode");

                clientListFromServer.add(entity);
            }

            // The Room read happens here on the worker thread, and Room by default rejects queries
            // made on the main thread.
            List<ClientEntity> clientEntities = RalrazoRoomDatabase
                    .getInstance(appContext)
                    .clientsDao()
                    .getClients();

            // With an empty table every server client is saved as new.
            if(clientEntities.isEmpty()) {
                RxJavaHelper.saveClientEntitiesToSqlite(clientListFromServer, clientRestAPI);
            } else {
                if(clientListFromServer != null) {
                    // For example, local ids {1, 2} and server ids {2, 3} update client 2 from the
                    // server copy, delete client 1, and save client 3.
                    Set<Integer> serverClientIds = new HashSet<>();
                    Set<Integer> localClientIDs = new HashSet<>();

                    for(ClientEntity entity : clientListFromServer) {
                        serverClientIds.add(entity.id);
                    }

                    for(ClientEntity entity: clientEntities) {
                        localClientIDs.add(entity.id);
                    }

                    // compare the sqlite client ids with the ids of the server clients:
                    // update the ones still on the server, delete the rest, then save new ones
                    for(ClientEntity entity: clientEntities) {
                        if(serverClientIds.contains(entity.id)) {
                            // Linear scan of the server list for the matching id, once for each
                            // local client kept.
                            for(ClientEntity e: clientListFromServer) {
                                if(e.id == entity.id) {
                                    RxJavaHelper.updateSqliteClient(e, clientRestAPI);
                                }
                            }
                        } else {
                            RxJavaHelper.deleteClientFromSqlite(entity.id, clientRestAPI);
                            Log.e("ACTIVITY_DEL: ", entity.toString());
                        }
                    }

                    for(ClientEntity entity : clientListFromServer) {
                        if(!localClientIDs.contains(entity.id)) {
                            RxJavaHelper.saveSqliteClient(entity, clientRestAPI);
                        }
                    }

                }
            }

            return clientEntities;
        }
    }

    /**
     * Starts the reconciliation above. The caller does not wait for it.
     */
    private void getClientEntityObjectListFromMap(Object data) {
        new SQLiteClientsWorker(this, data).execute();
    }

    /**
     * The cache query returns LiveData that is observed with this activity's lifecycle. Each value
     * it delivers rebuilds the maps, the view model list and the adapter.
     */
    private void getClientEntitiesFromSqlite() {

        clientRestAPI.getClientsFromSqlite()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<LiveData<List<ClientEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveData<List<ClientEntity>> clientEntities) {
                        clientEntities.observe(ClientsActivity.this, list -> {
                            // An empty table triggers a server fetch. Otherwise each entity
                            // becomes a map using the keys SQLiteClientsWorker reads, plus
                            // "isStockist"; numbers go through String.valueOf, so a latitude of
                            // -1.0 becomes "-1.0".
                            if (!list.isEmpty()) {
                                List<Map<String, String>> clientMaps = new ArrayList<>();
                                for (ClientEntity entity : list) {
                                    Map<String, String> map = new HashMap<>();

                                    map.put("name", entity.name);
                                    map.put("id", String.valueOf(entity.id));
                                    map.put("country", entity.country);
                                    map.put("city", entity.city);
                                    map.put("website", entity.website);
                                    map.put("customerId", String.valueOf(entity.customerId));
                                    map.put("category", entity.category);
                                    map.put("industry", entity.industry);
                                    map.put("size", entity.size);
                                    map.put("email", entity.email);
                                    map.put("clientType", entity.clientType);
                                    map.put("salesUnitId", String.valueOf(entity.salesUnitId));
                                    map.put("latitude", String.valueOf(entity.latitude));
                                    map.put("longitude", String.valueOf(entity.longitude));
                                    map.put("salesRepId", String.valueOf(entity.salesRepId));
                                    map.put("physicalAddress", entity.physicalAddress);
                                    map.put("telephone", entity.telephone);
                                    map.put("ownerName", entity.ownerName);
                                    map.put("designation", entity.designation);
                                    map.put("clientCode", entity.clientCode);
                                    map.put("isStockist", String.valueOf(entity.isStockist));

                                    clientMaps.add(map);
                                }

                                viewModel.clientsList = clientMaps;
                                appContext.setSrClients(viewModel.clientsList);
                                viewModel.dataFetched = true;
                                applyClientsAdapter(clientMaps);
                                swipeToRefresh.setRefreshing(false);
                                // Sets the static list held by OptionClientsActivity to null, as
                                // the server path does after loading.
                                OptionClientsActivity.clientsList = null;
                            } else {
                                Log.e("onNext: ", "No Cached Clients");
                                loadClients();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pDialog != null && pDialog.isShowing()) {
            Utility.hideProgressDialog(pDialog);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a connection the internet-down screen is opened on every resume. With one, the
        // list reloads once when clientUpdated was set.
        if (Utility.isInternetConnected(this)) {

            if (clientUpdated) {
                loadClientsFromSqlite();
                clientUpdated = false;
            }
            // The fragment progress dialog is dismissed only while the activity is neither
            // finishing nor destroyed.
            if (!isFinishing() && !isDestroyed()) {
                ProgressDialogUtil.dismissProgressDialog(getSupportFragmentManager());
            }

        } else {
            Utility.launchInterneDownActivity(this);
        }
    }

    /**
     * Puts clients that have coordinates first, sorted by distance, and clients whose latitude and
     * longitude are both -1 last, with an empty distance. Each map is copied before "distance" is
     * added, so the view model's maps are left unchanged. Clients 1.5 km and 0.25 km away get
     * "1.50" and "0.25" and are listed nearest first.
     */
    private void applyClientsAdapter(List<Map<String, String>> clientsList) {
        ClientsAdapter clientsAdapter;

        // The old adapter is detached first, so the list is also emptied on the path that finishes
        // the activity.
        rvClients.setAdapter(null);

        if (appContext != null && appContext.getCurrentLocation() != null) {
            Location currentLocation = appContext.getCurrentLocation();
            List<Map<String, String>> sortedClientList = new ArrayList<>();
            List<Map<String, String>> clientsWithoutGeoDetails = new ArrayList<>();
            List<Map<String, String>> clientsWithGeoDetails = new ArrayList<>();


            for (Map<String, String> map: clientsList) {

                double longitude = Double.parseDouble(map.get("longitude"));
                double latitude = Double.parseDouble(map.get("latitude"));

                if(latitude == -1 && longitude == -1) {
                    Map<String, String> clientWithoutGeo = new HashMap<>(map);
                    clientWithoutGeo.put("distance", "");
                    clientsWithoutGeoDetails.add(clientWithoutGeo);
                } else{
                    // Formatted to two decimals in the default locale. A value that starts with
                    // "." gets a leading "0".
                    String distance = (String.format("%.2f", getDistanceInKilometers(latitude, longitude)));
                    if(distance.startsWith(".")) {
                        distance = "0" + distance;
                    }
                    Map<String, String> clientWithGeo = new HashMap<>(map);
                    clientWithGeo.put("distance", distance);
                    clientsWithGeoDetails.add(clientWithGeo);
                }
            }

            Collections.sort(clientsWithGeoDetails, new Comparator<Map<String, String>>() {
                @Override
                public int compare(Map<String, String> map1, Map<String, String> map2) {
                    double value1, value2;

                    // Commas are stripped before parsing. Text that still fails to parse makes the
                    // pair compare as equal.
                    try {
                        value1 = Double.parseDouble(map1.get("distance").replace(",", ""));
                        value2 = Double.parseDouble(map2.get("distance").replace(",", ""));
                    } catch (NumberFormatException e) {
                        return 0;
                    }

                    return Double.compare(value1, value2);
                }
            });

            sortedClientList.addAll(clientsWithGeoDetails);
            sortedClientList.addAll(clientsWithoutGeoDetails);

            clientsAdapter = new ClientsAdapter(sortedClientList, currentLocation, appContext, ClientsActivity.this);
            rvClients.setAdapter(clientsAdapter);
        } else {
            // Without a current location the list cannot be sorted, so the user is told to turn on
            // GPS and the activity closes.
            Utility.showToasty(ClientsActivity.this, this.getResources().getString(R.string.app_name) + " couldn't find your location, ensure your GPS is on and refresh");
            ClientsActivity.this.finish();
        }
    }

    /**
     * Divides the value from getDistanceBetweenCordinates by 1000, so a result of 2500 becomes
     * 2.5. The sales rep location must not be null, which applyClientsAdapter checks before
     * calling.
     */
    private double getDistanceInKilometers(double currLat, double currLon) {
        Location salesRepLocation = appContext.getCurrentLocation();

        return Utility.getDistanceBetweenCordinates(salesRepLocation.getLatitude(), salesRepLocation.getLongitude(),
                currLat, currLon) / 1000.0;
    }

    // Implementation of the OnItemClickListener interface from ClientsAdapter
    @Override
    public void onItemClick(View view, Map<String, String> clientInfo) {
        // Turns the tapped row's map back into an entity. When optional details are shown and the
        // client's details fail the check, the update prompt is shown with this activity as its
        // listener, and the options open from onDialogPositiveClick once a contact is set.
        viewModel.selectedClient = ClientEntity.fromMap(clientInfo);
        CLIENT_ID_EXTRA = String.valueOf(viewModel.selectedClient.id);
        if(!mHideOptionalDetail) {
            if(Utility.checkClientDetails(viewModel.selectedClient)) {
                getOptions();
            } else {
                Utility.promptUserToUpdateClient(getSupportFragmentManager(),
                        viewModel.selectedClient, this);
            }
        } else {
            getOptions();
        }
    }

    @Override
    public void onDirectionClick(View view, Map<String, String> clientInfo) {
        // Same flow as the ViewClientDirections option, without a new progress dialog.
        viewModel.selectedClient = ClientEntity.fromMap(clientInfo);
        CLIENT_ID_EXTRA = String.valueOf(viewModel.selectedClient.id);
        currentTask = ClientViewModel.Task.SHOW_CLIENT_LOCATION;
        clientDetailsConnector = new ClientDetailsConnector();
        clientDetailsConnector.execute();
    }

    @Override
    public void onPhoneIconClick(View view, Map<String, String> clientInfo) {
        // Unlike the other row callbacks, this one leaves CLIENT_ID_EXTRA unchanged.
        viewModel.selectedClient = ClientEntity.fromMap(clientInfo);

        Intent contactsIntent = new Intent(ClientsActivity.this, ClientContactActivity.class);
        contactsIntent.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", viewModel.selectedClient.name);
        contactsIntent.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", String.valueOf(viewModel.selectedClient.id));
        startActivity(contactsIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onStop and onDestroy both cancel the fetch. Cancelling a task that is finished or
        // already cancelled has no effect.
        stopActivity();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopActivity();
    }

    private void stopActivity() {
        try {
            // Passing true lets the running background call be interrupted. Any exception from
            // cancel is dropped.
            if (clientsWorker != null) clientsWorker.cancel(true);
        } catch (Exception ex) {
        }
    }

    /**
     * Fire-and-forget update of the Room row. The result and any error are dropped.
     */
    private void updateSqliteClient(ClientEntity ce) {
        clientRestAPI.updateClientInSqlite(ce)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean success) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private class ClientsWorker extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Errors are ignored. response is cleared first, so a failed fetch leaves it null and
         * onPostExecute decides only on that field.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            Client cmd = new Client(ClientsActivity.this);
            response = null;

            try {
                response = cmd.getClients();
                // Also refreshes viewModel.setting, which the connector's check-in distance checks
                // read.
                viewModel.setting = new SalesRep(ctx()).getCustomerSettings();

            } catch (Exception ignored) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            swipeToRefresh.setRefreshing(false);
            // On success the list is shown and also handed to SQLiteClientsWorker to sync Room. An
            // empty list gives a toast such as "No Outlet found" for an alias of "Outlet", and the
            // adapter is not replaced.
            if (response != null && response.value != null) {
                Log.e("onPostExecute: ", response.value.toString());
                viewModel.clientsList = (List) response.value;
                appContext.setSrClients(viewModel.clientsList);
                getClientEntityObjectListFromMap(response.value);
                viewModel.dataFetched = true;
                if (viewModel.clientsList.size() > 0) {
                    applyClientsAdapter(viewModel.clientsList);
                } else {
                    Utility.showToasty(ClientsActivity.this, String.format("No %s found", Utility.getClientAlias(ClientsActivity.this)));
                }

                OptionClientsActivity.clientsList = null;
            } else {
                // When the status is "not connected", a second toast with the raw status follows
                // the connection message.
                if (response != null && response.status != null) {
                    if (response.status.equals("not connected"))
                        Utility.showToasty(ClientsActivity.this, "Not Connected to the internet");

                    Utility.showToasty(ClientsActivity.this, response.status);
                }
            }
        }
    }

    /**
     * One instance handles one task. doInBackground does the network or location work for
     * currentTask, and onPostExecute reacts; it may set a new currentTask and start a fresh
     * connector, because an AsyncTask runs only once.
     */
    private class ClientDetailsConnector extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... string) {
            Location foundLocation;
            Client cmd = new Client(ctx());

            switch (currentTask) {
                case SAVE_CLIENT_DETAILS:
                    // Sends the parameters that updateClient built, and keeps the reply for the
                    // SAVE_CLIENT_DETAILS branch of onPostExecute.
                    responseExtra = cmd.updateClientDetails(viewModel.parameters);
                    break;

                case SEARCH_LOCATION:

                    locationAccuracyDialog = new LocationAccuracyDialog();
                    locationAccuracyDialog.setCancelable(false);
                    locationAccuracyDialog.show(getSupportFragmentManager(), "locationAccuracyDialog");

                    // Polls every 2 seconds while accuracy is above 20 and the search is still
                    // active. Readings of 45, 30 and then 18 end the loop after three sleeps. If
                    // searchingLocation is already false, no polling happens.
                    while (viewModel.locationAccuracy > 20 && viewModel.searchingLocation) {
                        try {
                            Thread.sleep(2000);
                            foundLocation = appContext.getCurrentLocation();
                            viewModel.foundLocation = foundLocation;

                            if (foundLocation != null) {
                                viewModel.locationAccuracy = LocationFactory.getLocationAccuracy(foundLocation);

                                locationAccuracyDialog.setLocationAccuracy(viewModel.locationAccuracy);
                            }
                        } catch (InterruptedException ex) {
                            locationAccuracyDialog.cancelDialog();
                            viewModel.searchingLocation = false;
                        }
                    }

                    //Set found location for the salesrep
                    viewModel.salesRepLocation = viewModel.foundLocation;

                    locationAccuracyDialog.cancelDialog();
                    break;

                case CHECK_CHECKIN_REQUIREMENTS:
                    // Only takes a snapshot of the current location. The distance decision is made
                    // in onPostExecute.
                    viewModel.salesRepLocation = appContext.getCurrentLocation();
                    break;

                case CHECK_INTO_OUTLET:
                    try {
                        // The on-site check-in sends no location or note. The rep's location is
                        // read after the call and is later used in the check-in location entries.
                        viewModel.checkIntoOutletResponse =
                                cmd.checkIntoOutlet(String.valueOf(viewModel.selectedClient.id), "On Premise", null, null);
                        viewModel.salesRepLocation = appContext.getCurrentLocation();
                    } catch (IllegalStateException ex) {
                        Utility.hideProgressDialog(pDialog);
                        Utility.launchInterneDownActivity(ctx());
                    }
                    break;

                case CHECK_INTO_OFFSITE_APPOINTMENT:
                    try {
                        // The location is read first because the off-site check-in sends it along
                        // with the typed locationText.
                        viewModel.salesRepLocation = appContext.getCurrentLocation();
                        viewModel.checkIntoOffsiteAppointmentResponse =
                                cmd.checkIntoOutlet(String.valueOf(viewModel.selectedClient.id), "offsite", viewModel.salesRepLocation, locationText);
                    } catch (IllegalStateException ex) {
                        Utility.hideProgressDialog(pDialog);
                        Utility.launchInterneDownActivity(ctx());
                    }
                    break;

                case CHECK_INTO_ONLINE_APPOINTMENT:
                    try {
                        // The online check-in sends no location, and salesRepLocation is not
                        // refreshed in this case.
                        viewModel.checkIntoOnlineAppointmentResponse =
                                cmd.checkIntoOutlet(String.valueOf(viewModel.selectedClient.id), "online", null, null);
                    } catch (IllegalStateException ex) {
                        Utility.hideProgressDialog(pDialog);
                        Utility.launchInterneDownActivity(ctx());
                    }
                    break;
            }

            // Settings are loaded at most once per view model. A failure is only logged, and
            // setting stays null.
            if (viewModel.setting == null) {
                try {
                    viewModel.setting = new SalesRep(ctx()).getCustomerSettings();

                } catch (IllegalStateException ex) {
                    Log.e(getClass().getCanonicalName(), ex.getMessage());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            CustomerSetting setting = viewModel.setting;
            switch (currentTask) {
                case SHOW_CLIENT_LOCATION:

                    // A coordinate of 0 or -1 on either axis counts as not set, so latitude 0 with
                    // longitude 36.8 shows the "not set" toast.
                    if ((viewModel.selectedClient.latitude != 0) && (viewModel.selectedClient.longitude != 0)) {
                        if (viewModel.selectedClient.latitude != -1 && viewModel.selectedClient.longitude != -1) {
                            Intent showDirectionsIntent = new Intent(ctx(), ClientLocationActivity.class);
                            double[] clientLocations = new double[]{
                                    viewModel.selectedClient.latitude,
                                    viewModel.selectedClient.longitude};

                            // The client id goes under the activity key, and the coordinates go as
                            // a two-element array of latitude then longitude.
                            showDirectionsIntent.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", viewModel.selectedClient.id);
                            showDirectionsIntent.putExtra(Constants.RALRAZO_LOCATION_DETAILS, clientLocations);
                            Utility.hideProgressDialog(pDialog);
                            startActivity(showDirectionsIntent);
                        } else {
                            Utility.showToasty(ctx(), String.format("%s location details not set.", Utility.getClientAlias(ClientsActivity.this)));
                            Utility.hideProgressDialog(pDialog);
                        }
                    } else {
                        Utility.showToasty(ctx(), String.format("%s location details not set.", Utility.getClientAlias(ClientsActivity.this)));
                        Utility.hideProgressDialog(pDialog);
                    }
                    break;

                case UPDATE_CLIENT:
                    appContext.triggerSleepingLocationUpdate();
                    // Coordinates are filled only when missing. A client with non-zero coordinates
                    // other than -1 gets the "already set" toast.
                    if (viewModel.selectedClient.latitude != 0 && viewModel.selectedClient.longitude != 0 && viewModel.selectedClient.latitude != -1 && viewModel.selectedClient.longitude != -1) {
                        Utility.showToasty(ctx(), String.format("%s location details already set.", Utility.getClientAlias(ClientsActivity.this)));
                        Utility.hideProgressDialog(pDialog);
                    } else {
                        Location foundLocation = appContext.getCurrentLocation();
                        if (foundLocation != null) {
                            viewModel.locationAccuracy = LocationFactory.getLocationAccuracy(foundLocation);
                            Utility.showToasty(ctx(), String.format("Updating %s location", Utility.getClientAlias(ClientsActivity.this)));
                            new FetchClientsWorker.ClientsWorker(ctx()).clientEntitiesFromServer = null;
                            new FetchClientsWorker.ClientsWorker(ctx()).entities = null;
                            // Writes the new coordinates into the client and chains
                            // SAVE_CLIENT_DETAILS.
                            updateClient(foundLocation, viewModel.selectedClient);
                        } else {
                            Utility.showToasty(ctx(), "Location not detected, try again");
                        }
                    }
                    break;

                case GET_CLIENT:
                    Utility.hideProgressDialog(pDialog);
                    viewModel.clientDetailsFetched = true;
                    break;

                case SAVE_CLIENT_DETAILS:
                    // A null reply shows no toast but still hides the dialog. On "updated" the
                    // Room row is updated and the list is fetched again from the server.
                    if (responseExtra != null) {
                        if (responseExtra.equals("updated")) {
                            updateSqliteClient(viewModel.selectedClient);
                            try {
                                Utility.showToasty(ctx(), String.format("%s location updated.", Utility.getClientAlias(ClientsActivity.this)));
                                OptionClientsActivity.clientsList = null;
                            } catch (Exception ignored) {

                            }
                            loadClients();
                        } else {
                            Utility.showToasty(ctx(), "An error occured occured updating. Try again.");
                        }
                    }
                    Utility.hideProgressDialog(pDialog);
                    break;

                case SEARCH_LOCATION:
                    switch (currentLocationTask) {
                        case Updating_Client_Location:
                            // Accepts a fix of 50 metres or better, while the search loop keeps
                            // polling until it reaches 20.
                            if (viewModel.foundLocation != null && viewModel.locationAccuracy <= 50) {
                                updateClient(viewModel.foundLocation, viewModel.selectedClient);
                                Utility.showToasty(ctx(), String.format("Updating %s location with an estimated accuracy of %d metres", Utility.getClientAlias(ClientsActivity.this), viewModel.locationAccuracy));
                            } else {
                                Utility.showToasty(ctx(), "Suitable location not found. Try again.");
                            }

                            break;

                        case Checking_Into_Outlet:
                            if (viewModel.foundLocation != null && viewModel.locationAccuracy <= 50) {
                                ClientEntity currentClient = viewModel.selectedClient;
                                // The float distance in metres is truncated to int, so 37.8
                                // becomes 37. -1 means there was no sales rep location.
                                int distance = (int) getDistanceBetweenSrAndClient(currentClient, viewModel.salesRepLocation);

                                if (distance == -1) {
                                    Utility.hideProgressDialog(pDialog);
                                    Utility.showToasty(ctx(), "Could not check in. Please try again.");
                                } else {

                                    double allowedDistance = setting != null && setting.checkinDistance > 0
                                            ? setting.checkinDistance :
                                            RalrazoUtility.getAllowedProximity();

                                    // Within range, the task switches to CHECK_INTO_OUTLET and a
                                    // new connector with a new progress dialog runs the check-in.
                                    if (distance <= allowedDistance) {
                                        currentTask = ClientViewModel.Task.CHECK_INTO_OUTLET;
                                        pDialog = new ProgressDialog(ctx());
                                        Utility.showProgressDialog("Checking in...", pDialog);
                                        new ClientDetailsConnector().execute();
                                    } else {
                                        Utility.hideProgressDialog(pDialog);
                                        Utility.showToasty(ctx(), "You need to be within 50 metres of " + Utility.getClientAlias(ClientsActivity.this) + " site. You are currently about " + distance + " metres away.");
                                    }
                                }
                            } else {
                                Utility.showToasty(ctx(), "Suitable location not found. Try again.");
                            }

                            break;
                    }

                    break;

                case CHECK_CHECKIN_REQUIREMENTS:
                    ClientEntity currentClient = viewModel.selectedClient;
                    Utility.hideProgressDialog(pDialog);
                    // Only a client with both coordinates at -1 is sent to Geo Location first. A
                    // missing rep location gives a retry toast instead.
                    if (currentClient.latitude == -1 && currentClient.longitude == -1) {
                        Utility.hideProgressDialog(pDialog);
                        Utility.showToasty(ctx(), "Please do a Geo Location then try again.");
                    } else if (viewModel.salesRepLocation == null) {
                        Utility.showToasty(ctx(), "Location not detected, try again");
                    } else {
                        viewModel.distanceToOutlet = Utility.getDistanceBetweenCordinates(
                                viewModel.salesRepLocation.getLatitude(), viewModel.salesRepLocation.getLongitude(),
                                currentClient.latitude, currentClient.longitude);

                        // Uses the customer's checkinDistance when it is positive; a missing
                        // setting or 0 falls back to RalrazoUtility.getAllowedProximity(). The
                        // compared distance is in metres.
                        double allowedDistance = setting != null && setting.checkinDistance > 0
                                ? setting.checkinDistance :
                                RalrazoUtility.getAllowedProximity();

                        // The distance is in metres. With a checkinDistance of 100, a distance of
                        // 80.4 proceeds to check-in, while 120 shows a toast with the distance
                        // formatted by Utility.formatToTwoDecimalPlaces.
                        if (viewModel.distanceToOutlet > allowedDistance) {
                            Utility.hideProgressDialog(pDialog);
                            Utility.showToasty(ctx(), "You need to be within 50 metres of " + Utility.getClientAlias(ClientsActivity.this) + " site. You are currently about " + Utility.formatToTwoDecimalPlaces(viewModel.distanceToOutlet) + " metres away.");
                        } else {
                            // currentTask changes before the new connector starts, so its
                            // doInBackground takes the CHECK_INTO_OUTLET branch.
                            currentTask = ClientViewModel.Task.CHECK_INTO_OUTLET;
                            new ClientDetailsConnector().execute();
                        }
                    }
                    break;

                case CHECK_INTO_OUTLET:
                    Utility.hideProgressDialog(pDialog);

                    // Only the exact reply "checked in" counts as success. Any other text is shown
                    // as a toast, and a null reply shows nothing.
                    if (viewModel.checkIntoOutletResponse != null) {
                        if (viewModel.checkIntoOutletResponse.equals("checked in")) {

                            LocationEntity startlocationEntity;
                            if (viewModel.salesRepLocation != null) {
                                // Queues a location entry on the application for pushing. The
                                // second block below queues another whose note names the client.
                                startlocationEntity = RalrazoUtility
                                        .GetLocationInstance(ctx(), viewModel.salesRepLocation, "User checked into outlet here");
                                appContext.addLocationPendingPush(startlocationEntity);
                            }

                            Utility.showToasty(ctx(), "Successfully checked in, please wait...");

                            if(viewModel.salesRepLocation != null) {
                                startlocationEntity = RalrazoUtility
                                        .GetLocationInstance(ctx(), viewModel.salesRepLocation, "User checked into outlet: "+viewModel.selectedClient.name);
                                appContext.addLocationPendingPush(startlocationEntity);
                            }

                            // Looks for an appointment in session and opens the matching screen.
                            checkAppointmentAndStart();
                        } else {
                            Utility.showToasty(ctx(), viewModel.checkIntoOutletResponse);
                        }
                    }
                    break;

                case CHECK_INTO_OFFSITE_APPOINTMENT:
                    Utility.hideProgressDialog(pDialog);

                    // Handled like CHECK_INTO_OUTLET, but reads the off-site response field.
                    if (viewModel.checkIntoOffsiteAppointmentResponse != null) {
                        if (viewModel.checkIntoOffsiteAppointmentResponse.equals("checked in")) {

                            LocationEntity startlocationEntity;
                            if (viewModel.salesRepLocation != null) {
                                startlocationEntity = RalrazoUtility
                                        .GetLocationInstance(ctx(), viewModel.salesRepLocation, "User checked into outlet here");
                                appContext.addLocationPendingPush(startlocationEntity);
                            }

                            Utility.showToasty(ctx(), "Successfully checked in, please wait...");

                            if(viewModel.salesRepLocation != null) {
                                startlocationEntity = RalrazoUtility
                                        .GetLocationInstance(ctx(), viewModel.salesRepLocation, "User checked into outlet: "+viewModel.selectedClient.name);
                                appContext.addLocationPendingPush(startlocationEntity);
                            }

                            checkAppointmentAndStart();
                        } else {
                            Utility.showToasty(ctx(), viewModel.checkIntoOffsiteAppointmentResponse);
                        }
                    }
                    break;

                case CHECK_INTO_ONLINE_APPOINTMENT:
                    Utility.hideProgressDialog(pDialog);

                    // Handled like CHECK_INTO_OUTLET, but reads the online response field.
                    if (viewModel.checkIntoOnlineAppointmentResponse != null) {
                        if (viewModel.checkIntoOnlineAppointmentResponse.equals("checked in")) {

                            LocationEntity startlocationEntity;
                            if (viewModel.salesRepLocation != null) {
                                startlocationEntity = RalrazoUtility
                                        .GetLocationInstance(ctx(), viewModel.salesRepLocation, "User checked into outlet here");
                                appContext.addLocationPendingPush(startlocationEntity);
                            }

                            Utility.showToasty(ctx(), "Successfully checked in, please wait...");

                            if(viewModel.salesRepLocation != null) {
                                startlocationEntity = RalrazoUtility
                                        .GetLocationInstance(ctx(), viewModel.salesRepLocation, "User checked into outlet: "+viewModel.selectedClient.name);
                                appContext.addLocationPendingPush(startlocationEntity);
                            }

                            checkAppointmentAndStart();
                        } else {
                            Utility.showToasty(ctx(), viewModel.checkIntoOnlineAppointmentResponse);
                        }
                    }
                    break;
            }

        }

        /**
         * Changes the entity passed in, which is the selected client, so the new coordinates are
         * visible at once. It then builds the update_client parameters and chains
         * SAVE_CLIENT_DETAILS, whose doInBackground sends them.
         */
        private void updateClient(Location foundLocation, ClientEntity ce) {
            Utility.hideProgressDialog(pDialog);
            viewModel.parameters = new HashMap<>();
            ce.latitude = foundLocation.getLatitude();
            ce.longitude = foundLocation.getLongitude();
            viewModel.selectedClient = ce;
            viewModel.parameters.put("action", "update_client");
            viewModel.parameters.put("latitude", String.valueOf(foundLocation.getLatitude()));
            viewModel.parameters.put("longitude", String.valueOf(foundLocation.getLongitude()));
            viewModel.parameters.put("clientName", viewModel.selectedClient.name);
            viewModel.parameters.put("clientId", String.valueOf(viewModel.selectedClient.id));
            viewModel.parameters.put("salesRepEmail", Utility.getUserEmail(ctx()));
            currentTask = ClientViewModel.Task.SAVE_CLIENT_DETAILS;
            new ClientDetailsConnector().execute();
        }
    }

    private void checkAppointmentAndStart() {
        Date currentDate = new Date();
        // Check-in time is taken on the calling thread before the network call, e.g. "05 Mar 2025 02:05 PM".
        String strHrsToShow = (new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault())).format(currentDate);

        // Runs the appointment lookup on a plain thread, because the HTTP call blocks.
        Thread th = new Thread(() -> {

            Map<String, String> params = new HashMap<>();
            params.put("action", "get_salesrep_appointments");
            params.put("salesRepEmail", Utility.getUserEmail(appContext));
            // Asks for the rep's appointments on the current day, with the date written as
            // day/month/year.
            params.put("date", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));

            HttpClient httpClient = new HttpClient(appContext);

            String response;
            try {
                response = httpClient.makeServiceCall(Settings.baseUrl + "/client",
                        HttpClient.GET, params);

                try {
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // The first appointment whose Status contains "session", in any case,
                        // wins. Its clientId is stored on the application, and its fields plus the
                        // check-in time are passed on before this screen finishes.
                        if (object.getString("Status").toLowerCase().contains("session")) {
                            appContext.setActiveGuidedCallClientId(object.getString("clientId"));
                            String taskCategory = object.getString("taskCategory");
                            String Id = object.getString("Id");
                            String appointmentLocation = object.getString("appointmentLocation");
                            String initLatitude = object.getString("initialLatitude");
                            String initLongitude = object.getString("initialLongitude");

                            Intent intent;

                            // Guided calls replace the plain appointments screen when the customer
                            // settings enable them. The settings are fetched again here on this
                            // background thread.
                            if (new SalesRep(ctx()).getCustomerSettings().enableGuidedCalls) {
                                intent = new Intent(ctx(), GuidedCallsActivity.class);
                            } else {
                                intent = new Intent(ctx(), AppointmentsActivity.class);
                            }

                            intent.putExtra("Ralrazo_Appointment_Category", taskCategory);
                            intent.putExtra("Ralrazo_Appointment_Id", Id);
                            intent.putExtra("Ralrazo_Appointment_location", appointmentLocation);
                            intent.putExtra("Ralrazo_Appointment_initLatitude", initLatitude);
                            intent.putExtra("Ralrazo_Appointment_initLongitude", initLongitude);
                            intent.putExtra("Ralrazo_Appointment_checkinTime", strHrsToShow);
                            startActivity(intent);
                            finish();
                            return;
                        }
                    }

                    // With no session found, a JSON error, or an IllegalStateException from the
                    // call, the plain appointments screen opens and this activity finishes.
                    startActivity(new Intent(ctx(), AppointmentsActivity.class));
                    finish();
                } catch (Exception ex) {
                    startActivity(new Intent(ctx(), AppointmentsActivity.class));
                    finish();
                }
            } catch (IllegalStateException ex) {
                startActivity(new Intent(ctx(), AppointmentsActivity.class));
                finish();
            }

        });

        th.start();
    }

    /**
     * Location.distanceBetween writes the distance in metres to the first element, and bearings to
     * the next two when the array is long enough. -1 tells the caller that the rep's location was
     * missing.
     */
    private float getDistanceBetweenSrAndClient(ClientEntity currentClient, Location srLocation) {
        if (srLocation != null) {
            float[] array = new float[10];

            Location.distanceBetween(
                    srLocation.getLatitude(),
                    srLocation.getLongitude(),
                    currentClient.latitude,
                    currentClient.longitude,
                    array);

            return array[0];
        } else return -1;
    }

    class RouteWorker extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void ...params) {
            try {
                RoutePlan routePlan = new RoutePlan(ClientsActivity.this);
                // If this throws, routes keeps its previous value, which onPostExecute still hands
                // to the application.
                routes = routePlan.getSalesRepRoutes();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                appContext.setSalesRepRoutes(routes);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    class SettingsWorker extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void ...params) {
            try {
                // A failed settings load leaves mSet as it was and reports the message through
                // toast.
                mSet = new SalesRep(ClientsActivity.this).getCustomerSettings();
            } catch (IllegalStateException ise) {
                toast("Error: " + ise.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The settings are passed on even when mSet is null. The onCreate progress dialog is
            // then closed if the activity is still alive.
            mModel.setCustomerSetting(mSet);
            if (!isFinishing() && !isDestroyed()) {
                ProgressDialogUtil.dismissProgressDialog(getSupportFragmentManager());
            }
        }
    }
}
