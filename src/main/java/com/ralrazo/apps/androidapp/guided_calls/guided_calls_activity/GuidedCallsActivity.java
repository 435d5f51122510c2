/*
 * Runs a guided call for one checked-in client, from setup through the ordered list of session
 * activities to a location-checked checkout. On creation it fills the view model from the
 * application and the intent, loads settings, contacts and the client on a worker thread, then
 * fetches the activities, sorts them and stores them in map by position. CURRENT and SIZE step
 * through that map: a starter screen describes each activity, its fragment is swapped into one
 * container, and completeActivity or skip moves on. Past the last activity the checkout fragment
 * appears, and checkOut decides from settings and appointment location whether the rep's distance
 * must be checked before AppointmentCheckOuter posts the checkout. A separate visit dialog records
 * or drafts visits in the local Room database.
 */
package com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.common.RalrazoRoomDatabase;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientContactEntity;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.RalrazoUtility;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.InternetDisconectionActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Response;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.adapters.SessionActivitiesAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.dao.VisitDao;
import com.ralrazo.apps.androidapp.data.models.VisitsModel;
import com.ralrazo.apps.androidapp.data.models.session_activities.ScheduleGuidedActivityModel;
import com.ralrazo.apps.androidapp.data.models.session_activities.ScheduleGuidedActivityModelAssigner;
import com.ralrazo.apps.androidapp.data.models.session_activities.SessionActivityModel;
import com.ralrazo.apps.androidapp.data.networking.GuidedCallsAPIClient;
import com.ralrazo.apps.androidapp.dialogs.VisitsDialog;
import com.ralrazo.apps.androidapp.guided_calls.appointments.AppointmentNotesFragment;
import com.ralrazo.apps.androidapp.guided_calls.appointments.LastAppointmentDetailsFragment;
import com.ralrazo.apps.androidapp.guided_calls.appointments.dtos.VisitDTO;
import com.ralrazo.apps.androidapp.guided_calls.availability_report.ProductCategoriesViewFragment;
import com.ralrazo.apps.androidapp.guided_calls.client_report.ClientReportFragment;
import com.ralrazo.apps.androidapp.guided_calls.competitor_activities_tracker.CompetitorActivityTrackerFragment;
import com.ralrazo.apps.androidapp.guided_calls.deliveries.DeliveriesFragment;
import com.ralrazo.apps.androidapp.guided_calls.guided_call_check_out.GuidedCallsCheckOutFragment;
import com.ralrazo.apps.androidapp.guided_calls.guided_call_not_supported.SessionActivityNotSupportedFragment;
import com.ralrazo.apps.androidapp.guided_calls.msl.SubmitMslFragment;
import com.ralrazo.apps.androidapp.guided_calls.posm_tracker.POSMAllocatorFragment;
import com.ralrazo.apps.androidapp.guided_calls.price_compliance_tracker.PriceComplianceFragment;
import com.ralrazo.apps.androidapp.guided_calls.product_selector.ProductSelectorFragment;
import com.ralrazo.apps.androidapp.guided_calls.products.AllProductsFragment;
import com.ralrazo.apps.androidapp.guided_calls.promotions_tracker.PromotionsTrackerFragment;
import com.ralrazo.apps.androidapp.guided_calls.sales.OrderDetailFragment;
import com.ralrazo.apps.androidapp.guided_calls.sales.SalesFragment;
import com.ralrazo.apps.androidapp.guided_calls.share_of_shelf_tracker.CategorySelectorFragment;
import com.ralrazo.apps.androidapp.guided_calls.short_expiries.AllShortExpiresFragment;
import com.ralrazo.apps.androidapp.guided_calls.surveys.SurveySessionFragment;
import com.ralrazo.apps.androidapp.interfaces.ObjectListener;
import com.ralrazo.apps.androidapp.objectives.AchieveObjectivesFragment;
import com.ralrazo.apps.androidapp.objectives.ObtainObjectivesFragment;
import com.ralrazo.apps.androidapp.repositories.VisitRepository;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.MslViewModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuidedCallsActivity extends BaseActivity implements View.OnClickListener, VisitsDialog.VisitDialogListener {

    private static final int REQUEST_ENABLE_GPS = 404;

    /**
     * Holds the appointment, client and settings values. Because it comes from ViewModelProviders,
     * it outlives a configuration change, so onCreate only fills fields that are still null.
     */
    public GuidedCallsViewModel activityViewmodel;
    FragmentManager fragmentManager;
    /**
     * Reused request parameters for fetching activities; loadFragments overwrites the email and
     * client keys on each call.
     */
    Map<String, String> params;
    RecyclerView recyclerView;
    public GuidedCallsAPIClient apiClient;
    public Client httpClient;
    View fragmentView, empty, loading, done;
    LinearLayout allActivitiesLayout, activityStarterLayout;
    /**
     * CURRENT is the map key of the activity on screen and SIZE is how many activities the last
     * fetch returned; every lookup in map uses keys 0 to SIZE-1.
     */
    int CURRENT = 0, SIZE = 0;
    /**
     * Activities keyed by their position after sorting by activity order, so key 0 is the first
     * step of the call.
     */
    Map<Integer, SessionActivityModel> map = new HashMap<>();
    /**
     * The fragment last passed to loadCurrentFragment; the order buttons in onClick only act when
     * it is an OrderDetailFragment.
     */
    public Fragment currentLoadedFragment;
    ImageButton startNewVisitButton;
    /**
     * Written by AppointmentCheckOuter on its background thread and read in onPostExecute; "not
     * connected" is the local marker for a failed request.
     */
    String result;
    MslViewModel mslViewModel;
    /**
     * Captured at the start of checkOut and reused by both distance checks and by the offsite
     * coordinates sent at checkout; it can be null when no fix is available.
     */
    private Location salesRepLocation;
    private double distanceToAppointment;
    private double offsiteCheckoutDistance;
    /**
     * Filled by the setup thread in onCreate and handed to the visit dialog; it stays empty if the
     * contacts request returned no value.
     */
    private List<ClientContactEntity> clientContatsList = new ArrayList<>();
    /**
     * The allowed checkout radius in metres, recomputed by every checkOut call.
     */
    private double prox;

    /**
     * Posts the checkout request off the main thread and then, on the main thread, hides the
     * progress dialog and acts on the server's reply.
     */
    private class AppointmentCheckOuter extends AsyncTask<Void, Void, Void> {

        public AppointmentCheckOuter() {

        }

        @Override
        protected Void doInBackground(Void... params) {
            Map<String, String> checkoutParameters = new HashMap<>();
            // The server tells the request apart by this action value, sent as a form parameter to
            // the /client endpoint.
            checkoutParameters.put("action", "checkout_appointment");
            checkoutParameters.put("appointmentId", activityViewmodel.appointmentId);
            checkoutParameters.put("dateUpdated", Utility.formatDateTime(new Date()));
            checkoutParameters.put("appointment_category", activityViewmodel.appointmentCategory);

            // Only offsite appointments send the rep's coordinates at checkout, and only with a
            // location fix, which checkout from anywhere may lack. The check-in coordinates went
            // with the intent, and the final ones are sent here.
            if (activityViewmodel.appointmentLocation != null && activityViewmodel.appointmentLocation.trim().equalsIgnoreCase("offsite") && salesRepLocation != null) {
                checkoutParameters.put("finalLatitude", String.valueOf(salesRepLocation.getLatitude()));
                checkoutParameters.put("finalLongitude", String.valueOf(salesRepLocation.getLongitude()));
            }
            HttpClient httpClient = new HttpClient(GuidedCallsActivity.this);
            try {
                result = httpClient.makeServiceCall(Settings.baseUrl + "/client", HttpClient.POST, checkoutParameters);
            } catch (IllegalStateException e) {
                result = "not connected";
                showNetworkError("Network error occurred");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            hideNetworkError();
            // Only a non-null result is handled; the reply "checkedout" means success, and any
            // other text is shown to the user as it is.
            if (result != null) {
                if (result.equals("not connected")) {
                    Utility.hideProgressDialog(pDialog);
                    startActivity(new Intent(GuidedCallsActivity.this, InternetDisconectionActivity.class));
                } else if (result.equals("checkedout")) {
                    Utility.hideProgressDialog(pDialog);
                    Utility.showToasty(GuidedCallsActivity.this, "Checked out");
                    // On a successful checkout the stored visit is deleted and the activity
                    // closes, which ends the guided call.
                    RalrazoRoomDatabase dataDB = appContext.ralrazoRoomDatabase;
                    new VisitRepository(dataDB).deleteVisit();
                    GuidedCallsActivity.this.finish();
                } else {
                    Utility.hideProgressDialog(pDialog);
                    Utility.showToasty(GuidedCallsActivity.this, result);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session);
        fragmentManager = getSupportFragmentManager();
        // The local loading variable shadows the field, so the field is set further down through
        // this.loading.
        LinearLayout container = (LinearLayout) findViewById(R.id.layout);
        LinearLayout loading = (LinearLayout) findViewById(R.id.loading);
        container.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        appContext = (RalrazoApplication) getApplicationContext();

        findViewById(R.id.back).setOnClickListener(this);
        fragmentView = findViewById(R.id.sessionFragments);
        empty = findViewById(R.id.empty);
        this.loading = findViewById(R.id.loading);
        done = findViewById(R.id.done);
        activityStarterLayout = findViewById(R.id.sessionActivitiesIntermediateLayout);
        allActivitiesLayout = findViewById(R.id.sessionAllActivitiesLayout);
        activityStarterLayout.setVisibility(View.GONE);
        allActivitiesLayout.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.sessionActivitiesRecycler);
        findViewById(R.id.sessionActivitiesIntermediateLayoutButton).setOnClickListener(this);
        findViewById(R.id.sessionAllActivitiesLayoutButton).setOnClickListener(this);
        findViewById(R.id.sessionActivitiesSkipButton).setOnClickListener(this);

        findViewById(R.id.printOrder).setOnClickListener(this);
        findViewById(R.id.connectPrinter).setOnClickListener(this);
        findViewById(R.id.completeOrder).setOnClickListener(this);


        apiClient = new GuidedCallsAPIClient(this);
        httpClient = new Client(this);
        params = new HashMap<>();

        mslViewModel = ViewModelProviders.of(this).get(MslViewModel.class);
        activityViewmodel = ViewModelProviders.of(this).get(GuidedCallsViewModel.class);
        try {
            // Each value is copied in only while still null, so a view model kept across
            // recreation keeps its values instead of re-reading them. A clientId that is not a
            // number throws NumberFormatException, which the catch below logs, leaving clientId
            // null.
            if (activityViewmodel.clientId == null) {
                String targetClient = appContext.getActiveGuidedCallClientId();
                if (targetClient != null) {
                    // The client comes from the application's active guided call, not from the
                    // intent like the appointment fields below.
                    activityViewmodel.clientId = Integer.valueOf(targetClient);
                }
            }
            if (activityViewmodel.appointmentCategory == null) {
                activityViewmodel.appointmentCategory = getIntent().getStringExtra("Ralrazo_Appointment_Category");
            }
            if (activityViewmodel.appointmentId == null) {
                activityViewmodel.appointmentId = getIntent().getStringExtra("Ralrazo_Appointment_Id");
            }
            if (activityViewmodel.appointmentLocation == null) {
                activityViewmodel.appointmentLocation = getIntent().getStringExtra("Ralrazo_Appointment_location");
            }
            if (activityViewmodel.initLatitude == null) {
                activityViewmodel.initLatitude = getIntent().getStringExtra("Ralrazo_Appointment_initLatitude");
            }
            if (activityViewmodel.initLongitude == null) {
                activityViewmodel.initLongitude = getIntent().getStringExtra("Ralrazo_Appointment_initLongitude");
            }
            if (activityViewmodel.checkinTime == null) {
                activityViewmodel.checkinTime = getIntent().getStringExtra("Ralrazo_Appointment_checkinTime");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        startNewVisitButton = findViewById(R.id.addVisit);
        startNewVisitButton.setOnClickListener(v -> {
            startVisit();
        });

        this.loading.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.sessionLoadingTitle)).setText("Setting up...");
        // Setup does network and database work, so it runs on a plain thread and returns to the UI
        // thread only through runOnUiThread(this::init).
        new Thread(() -> {
            try {
                activityViewmodel.setting = new SalesRep(this).getCustomerSettings();
                Client client = new Client(this);
                // With no client there is nothing to fetch, so init runs at once and shows the
                // "client not selected" error.
                if (activityViewmodel.clientId == null) {
                    runOnUiThread(this::init);
                    return;
                }
                Response response = client.getClientContacts(activityViewmodel.clientId.toString());
                if (response.value != null) {
                    clientContatsList = (List<ClientContactEntity>) response.value;
                }
                appContext.setUserEntity(new SalesRep(this).getUser());
                appContext.setCustomerName(httpClient.getCustomerName());
                appContext.setCompanyDetailsEntity(httpClient.getCompanyDetails());
                Response r = httpClient.getClientById(String.valueOf(activityViewmodel.clientId));
                // A missing client record shows the network error but still falls through to init,
                // which loads activities using clientId alone.
                if (r.value == null) {
                    showNetworkError(null);
                } else {
                    activityViewmodel.setClientEntity((ClientEntity) r.value);
                }
                runOnUiThread(this::init);

            } catch (Exception ex) {
                showNetworkError("An error occurred");
            }
        }).start();
    }

    /**
     * Loads the customer settings lazily when the setup thread has not set them yet; the load runs
     * on whatever thread calls this.
     */
    public CustomerSetting getSetting() {
        if (activityViewmodel.setting == null) {
            activityViewmodel.setting = new SalesRep(this).getCustomerSettings();
        }
        return activityViewmodel.setting;
    }

    /**
     * Called on the UI thread once setup finishes. It either leaves the screen because no client
     * is set, or starts fetching activities.
     */
    public void init() {
        if (activityViewmodel.clientId == null) {
            loading.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            done.setVisibility(View.GONE);
            Toasty.error(this, "Client not selected, please check in and try again!", Toast.LENGTH_SHORT).show();
            onBackPressed();
        } else {
            loadFragments();
        }
        // The add-visit button is only shown when the customer settings allow appointment visits;
        // otherwise it keeps the visibility given in the layout.
        if (activityViewmodel.setting != null && activityViewmodel.setting.enableAppointmentVisits) {
            startNewVisitButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Boolean showNavigationUp() {
        return false;
    }

    public void title(String title) {
        ((TextView) findViewById(R.id.sessionTitle)).setText(title);
    }

    /**
     * Fetches the activities for this user and client, then chooses the first screen: the full
     * list, a starter for the next pending activity, or checkout.
     */
    private void loadFragments() {
        ((TextView) findViewById(R.id.sessionLoadingTitle)).setText("Getting activities...");
        loading.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        done.setVisibility(View.GONE);
        params.put("email", Utility.getUserEmail(this));
        params.put("client", activityViewmodel.clientId.toString());
        apiClient.getActivities(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SessionActivityModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final List<SessionActivityModel> sessionActivityModels) {
                        // An empty activity list skips straight to the checkout fragment, and map
                        // and SIZE keep their previous values.
                        if (sessionActivityModels.isEmpty()) {
                            Toasty.error(GuidedCallsActivity.this, "You don't have any activities set, Kindly Checkout", Toast.LENGTH_SHORT).show();
                            fragmentView.setVisibility(View.VISIBLE);
                            allActivitiesLayout.setVisibility(View.GONE);
                            activityStarterLayout.setVisibility(View.GONE);
                            loadCurrentFragment(GuidedCallsCheckOutFragment.newInstance("", activityViewmodel.checkinTime));
                        } else {
                            // Sorts ascending by activity order, so orders 3, 1, 2 become keys 0,
                            // 1, 2 holding orders 1, 2, 3.
                            Collections.sort(sessionActivityModels, (left, right) -> left.getActivityOrder() - right.getActivityOrder());
                            int t = 0;
                            SIZE = sessionActivityModels.size();
                            for (SessionActivityModel model : sessionActivityModels) {
                                map.put(t, model);
                                t++;
                            }

                            loading.setVisibility(View.GONE);
                            empty.setVisibility(View.GONE);
                            done.setVisibility(View.GONE);

                            // onNext already runs on the main thread because of observeOn, so this
                            // block runs at once rather than being queued.
                            runOnUiThread(() -> {
                                // Position 0 shows the full list, whether the first activity is
                                // pending or repeatable. 10000 means every activity is complete,
                                // so checkout opens. Any other index opens the starter for that
                                // activity, with the skip button hidden for required ones.
                                if (getExpectedPosition() == 0) {
                                    fragmentView.setVisibility(View.GONE);
                                    allActivitiesLayout.setVisibility(View.VISIBLE);
                                    activityStarterLayout.setVisibility(View.GONE);
                                    recyclerView.setAdapter(new SessionActivitiesAdapter(GuidedCallsActivity.this, sessionActivityModels));
                                } else if (getExpectedPosition() == 10000) {
                                    fragmentView.setVisibility(View.VISIBLE);
                                    loadCurrentFragment(GuidedCallsCheckOutFragment.newInstance("", activityViewmodel.checkinTime));
                                } else {
                                    CURRENT = getExpectedPosition();
                                    fragmentView.setVisibility(View.GONE);
                                    allActivitiesLayout.setVisibility(View.GONE);
                                    activityStarterLayout.setVisibility(View.VISIBLE);
                                    findViewById(R.id.sessionActivitiesSkipButton).setVisibility(map.get(CURRENT).required ? View.GONE : View.VISIBLE);
                                    setActivityDescription();
                                }
                            });
                        }
                        hideNetworkError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showNetworkError("An error occurred");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fills the starter screen for map.get(CURRENT). The title falls back from alias to title to
     * activity code, so an activity with no alias and no title shows its code. With CURRENT 1 and
     * SIZE 4, the step text reads "2 of 4".
     */
    public void setActivityDescription() {
        String title = map.get(CURRENT).alias == null ?
                (map.get(CURRENT).title == null ? map.get(CURRENT).activityCode : map.get(CURRENT).title) :
                map.get(CURRENT).alias;

        ((TextView) findViewById(R.id.sessionSteps)).setText((CURRENT + 1) + " of " + SIZE);
        ((TextView) findViewById(R.id.sessionActivitiesIntermediateLayoutTitle)).setText(map.get(CURRENT).description);
        ((TextView) findViewById(R.id.sessionActivitiesIntermediateLayoutSummary)).setText(title);
        ((Button) findViewById(R.id.sessionActivitiesSkipButton)).setText(map.get(CURRENT).closeText == null || map.get(CURRENT).closeText.equals("") ? "Next" : map.get(CURRENT).closeText);
        // The three order buttons are shown only for the "sales-orders" activity; add and refresh
        // are hidden so buttons set by a previous fragment do not carry over.
        findViewById(R.id.completeOrder).setVisibility(map.get(CURRENT).activityCode.equals("sales-orders") ? View.VISIBLE : View.GONE);

        findViewById(R.id.connectPrinter).setVisibility(map.get(CURRENT).activityCode.equals("sales-orders") ? View.VISIBLE : View.GONE);
        findViewById(R.id.printOrder).setVisibility(map.get(CURRENT).activityCode.equals("sales-orders") ? View.VISIBLE : View.GONE);
        findViewById(R.id.add).setVisibility(View.GONE);
        findViewById(R.id.refresh).setVisibility(View.GONE);
        title(title);
    }

    /**
     * Shows the fragment container and replaces whatever fragment it held. The fragment is
     * recorded in currentLoadedFragment even when the transaction is skipped because the activity
     * is finishing.
     */
    public void loadCurrentFragment(Fragment fragment) {
        loading.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        done.setVisibility(View.GONE);
        allActivitiesLayout.setVisibility(View.GONE);
        activityStarterLayout.setVisibility(View.GONE);
        fragmentView.setVisibility(View.VISIBLE);
        currentLoadedFragment = fragment;
        if (!isFinishing()) {
            try {
                // Replace, not add, so only one activity fragment sits in the container; the last
                // two animations run when the back stack pops.
                fragmentManager.beginTransaction()
                        .setCustomAnimations(
                                R.anim.slide_in,
                                R.anim.fade_out,
                                R.anim.fade_in,
                                R.anim.slide_out)
                        .replace(fragmentView.getId(), fragment)
                        .commit();
            } catch (Exception ex) {
                // A failed commit is only logged; for example, committing after the activity's
                // state has been saved throws, and the screen then keeps its previous fragment.
                Log.d("Guided Calls", "", ex);
            }
        }
    }

    /**
     * Returns the index of the first activity that still has to be done, 10000 when
     * all activities are complete, or 0 otherwise.
     */
    private int getExpectedPosition() {
        int x = 0;
        // Returns the first index that is repeatable or not complete. For statuses complete,
        // pending, complete it returns 1. A repeatable activity stops the scan even when it is
        // already complete.
        for (int y = 0; y < SIZE; y++) {
            if (map.get(y).allowMultipleSubmissions) {
                return y;
            } else if (map.get(y).status.equals("complete")) {
                ;
            } else {
                return y;
            }
        }

        // Reached only when every activity before the end is complete and not repeatable; it reads
        // key SIZE - 1, so SIZE must be at least 1 here.
        if (map.get(SIZE - 1).status.equals("complete")) {
            return 10000;
        }

        return x;
    }

    /**
     * Chooses the fragment for an activity by its code; several codes share one fragment, and any
     * code not listed gets the "not supported" fragment.
     */
    public Fragment getFragmentsByType(SessionActivityModel model) {
        switch (model.activityCode) {
            case "survey":
                return SurveySessionFragment.instantiate(model.activityExtraInfo, model.id);
            case "achieve-objectives":
                return AchieveObjectivesFragment.newInstance(model.id);
            case "new-objectives":
                return ObtainObjectivesFragment.newInstance(model.id);
            case "all-products":
                return AllProductsFragment.newInstance(model.id);
            case "sales-orders":
                return SalesFragment.newInstance(model.id);
            case "posm-tracker":
                return POSMAllocatorFragment.newInstance(model.id);
            case "client-report":
                return ClientReportFragment.getInstance(model.id);
            case "deliveries":
                return DeliveriesFragment.newInstance(model.id, String.valueOf(activityViewmodel.clientId));
            case "share of shelf":
            case "share-of-shelf":
                // These fragments also receive CURRENT, the activity's position in the session.
                return CategorySelectorFragment.getInstance(CURRENT, model.id, model.required);
            case "promotion":
            case "promotions":
            case "promotions-tracker":
                return PromotionsTrackerFragment.newInstance(model.id,model.activityExtraInfo);
            case "competitor-activity-tracker":
                return CompetitorActivityTrackerFragment.newInstance(model.id);
            case "price-tracker":
            case "damages-tracker":
            case "short-expiries-new":
                return ProductSelectorFragment.getInstance(CURRENT, model.id, model.activityCode, model.required);
            case "short-expiries":
                return AllShortExpiresFragment.newInstance(CURRENT, model.id);
            case "price-compliance-tracker":
                return PriceComplianceFragment.newInstance(model.id);
            case "must-stock-list":
                return SubmitMslFragment.newInstance(model.id);
            case "appointment-notes":
                return AppointmentNotesFragment.newInstance(model.id);
            case "last-appointment-detail":
                return LastAppointmentDetailsFragment.newInstance(model.id);
            case "availability":
                return ProductCategoriesViewFragment.newInstance(model.id);

        }
        return SessionActivityNotSupportedFragment.newInstance(model.id);
    }

    /**
     * Reports the activity as done for this client and then advances. A false reply only warns and
     * still moves on, while a request error stays on the current activity.
     */
    public void completeActivity(String activityId) {
        ProgressDialog pDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Completing Activity...", pDialog);
        apiClient.completeActivity(activityId, String.valueOf(activityViewmodel.clientId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean response) {
                        Utility.hideProgressDialog(pDialog);
                        if (!response)
                            toast("Warning: Activity couldn't be completed properly, notify support.");
                        loadNextFragment();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utility.hideProgressDialog(pDialog);
                        showNetworkError("Network error occurred");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Advancing needs location services; when they are off, the GPS prompt is shown and CURRENT is
     * left unchanged, so the same step can be retried.
     */
    private void loadNextFragment() {
        if (appContext.isLocationServicesEnabled()) {
            load();
        } else {
            ((RalrazoApplication) getApplicationContext()).requestGPSdialog(this);
        }
    }

    /**
     * Moves CURRENT forward by one and shows that activity's starter, passing over completed
     * activities that cannot be submitted again. Going past the last key, or having no activities,
     * opens checkout.
     */
    private void load() {
        loading.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        done.setVisibility(View.GONE);
        allActivitiesLayout.setVisibility(View.GONE);
        activityStarterLayout.setVisibility(View.GONE);
        fragmentView.setVisibility(View.GONE);
        CURRENT = CURRENT + 1;
        if (SIZE > 0) {
            if (CURRENT < SIZE) {
                // A completed activity that is not repeatable is skipped by calling back through
                // loadNextFragment, which repeats the location check and moves CURRENT on again.
                // For example, from CURRENT 1, with key 2 complete and key 3 pending, the starter
                // for key 3 appears.
                if (map.get(CURRENT).status.equals("complete")) {
                    if (map.get(CURRENT).allowMultipleSubmissions) {
                        allActivitiesLayout.setVisibility(View.GONE);
                        activityStarterLayout.setVisibility(View.VISIBLE);
                        findViewById(R.id.sessionActivitiesSkipButton).setVisibility(map.get(CURRENT).required ? View.GONE : View.VISIBLE);
                        setActivityDescription();
                    } else {
                        Log.d("TAG", "loadNextFragment: ");
                        loadNextFragment();
                    }
                } else {
                    allActivitiesLayout.setVisibility(View.GONE);
                    activityStarterLayout.setVisibility(View.VISIBLE);
                    findViewById(R.id.sessionActivitiesSkipButton).setVisibility(map.get(CURRENT).required ? View.GONE : View.VISIBLE);
                    setActivityDescription();
                }
            } else {
                fragmentView.setVisibility(View.VISIBLE);
                loadCurrentFragment(GuidedCallsCheckOutFragment.newInstance("", activityViewmodel.checkinTime));
            }
        } else {
            loadCurrentFragment(GuidedCallsCheckOutFragment.newInstance("", activityViewmodel.checkinTime));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.printOrder) {
            if (isOrderDetailsFragment()) {
                try {
                    ((OrderDetailFragment) currentLoadedFragment).printOutOrder();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.connectPrinter) {
            if (isOrderDetailsFragment()) {
                ((OrderDetailFragment) currentLoadedFragment).initiateConnectionToBluetoothPrinter();
            }
        } else if (id == R.id.completeOrder) {
            if (isOrderDetailsFragment()) {
                ((OrderDetailFragment) currentLoadedFragment).completeOrder();
            }
        } else if (id == R.id.back) {
            finish();
        } else if (id == R.id.sessionActivitiesSkipButton) {
            if (map.get(CURRENT) != null) {
                SessionActivityModel currentActivity = map.get(CURRENT);
                if (currentActivity.required && !currentActivity.status.equals("complete")) {
                    Toasty.error(this, "You cannot skip required activities!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            loadNextFragment();
        } else if (id == R.id.sessionActivitiesIntermediateLayoutButton) {
            if (appContext.isLocationServicesEnabled()) {
                loadCurrentFragment(getFragmentsByType(map.get(CURRENT)));
            } else {
                appContext.requestGPSdialog(this);
            }
        } else if (id == R.id.sessionAllActivitiesLayoutButton) {
            loading.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            done.setVisibility(View.GONE);
            activityStarterLayout.setVisibility(View.VISIBLE);
            allActivitiesLayout.setVisibility(View.GONE);
            findViewById(R.id.sessionActivitiesSkipButton).setVisibility(map.get(CURRENT).required ? View.GONE : View.VISIBLE);
            fragmentView.setVisibility(View.GONE);
            setActivityDescription();
        }
    }

    private boolean isOrderDetailsFragment() {
        return currentLoadedFragment != null && currentLoadedFragment instanceof OrderDetailFragment;
    }

    /**
     * Works out the allowed radius, captures the rep's location and then chooses the checkout
     * path. With a check-in distance of 100 in settings the radius is 150 metres; with no positive
     * setting it comes from RalrazoUtility.getAllowedProximity.
     */
    public void checkOut() {
        pDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Preparing to check out...", pDialog);
         prox = (activityViewmodel.setting != null && activityViewmodel.setting.checkinDistance > 0) ?
                activityViewmodel.setting.checkinDistance + 50 : RalrazoUtility.getAllowedProximity();

        salesRepLocation = appContext.getCurrentLocation();
        // Checkout stops with the GPS prompt whenever location services are off, even when
        // checkout from anywhere is allowed.
        if (!appContext.isLocationServicesEnabled()) {
            ((RalrazoApplication) getApplicationContext()).requestGPSdialog(this);
            Utility.hideProgressDialog(pDialog);
            return;
        }
        // Checkout from anywhere skips every distance check; the same dialog is shown again only
        // to change its message.
        if(activityViewmodel.setting!=null&&activityViewmodel.setting.checkoutFromAnywhere){
            Utility.showProgressDialog("Checking out...", pDialog);
            new AppointmentCheckOuter().execute();
        }else {
            if (activityViewmodel.appointmentLocation != null) {
                // The appointment location is matched after trimming and lower-casing. On-premise
                // measures from the client's stored coordinates, offsite from the check-in
                // coordinates, and online needs no distance. Any other value only closes the
                // dialog.
                switch (activityViewmodel.appointmentLocation.trim().toLowerCase()) {
                    case "on premise":
                        doOnPremiseCheckout(prox);
                        break;
                    case "offsite":
                        doOffsiteCheckout(prox);
                        break;
                    case "online":
                        new AppointmentCheckOuter().execute();
                        break;
                    default:
                        Utility.hideProgressDialog(pDialog);
                        break;
                }
            } else {
                Utility.hideProgressDialog(pDialog);
            }
        }
    }

    /**
     * Measures from the check-in coordinates saved on the intent, which must therefore be numeric
     * strings for parseDouble. At 120 metres with a radius of 150 the checkout goes ahead; at 200
     * it is refused and the distance is reported to two decimals.
     */
    private void doOffsiteCheckout(double prox) {
        if (salesRepLocation == null) {
            Utility.hideProgressDialog(pDialog);
            Utility.showToasty(this, "You need to be within " + prox + " metres " +
                    "or less of your offsite check in location. Ensure location is on and accurate!");
            return;
        }
        offsiteCheckoutDistance = Utility.getDistanceBetweenCordinates(salesRepLocation.getLatitude(), salesRepLocation.getLongitude(),
                Double.parseDouble(activityViewmodel.initLatitude), Double.parseDouble(activityViewmodel.initLongitude));
        if (offsiteCheckoutDistance <= prox) {
            Utility.showProgressDialog("Checking out...", pDialog);
            new GuidedCallsActivity.AppointmentCheckOuter().execute();
            // Cached sales-rep clients are cleared as soon as the checkout request starts, before
            // its reply arrives.
            appContext.clearSrClients();
        } else {
            Utility.hideProgressDialog(pDialog);
            Utility.showToasty(this, "You need to be within " + prox + " metres " +
                    "or less of your offsite check in location. You are currently " + Utility.formatToTwoDecimalPlaces(offsiteCheckoutDistance) + " metres away");
        }
    }

    /**
     * Fetches the client again to get its current coordinates, then compares them with the rep's
     * location against the same radius.
     */
    private void doOnPremiseCheckout(double prox) {
        apiClient.getClientById(String.valueOf(activityViewmodel.clientId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<ClientEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClientEntity clientEntity) {
                        try {
                            // A latitude and longitude of -1 both together mean the client has no
                            // location set, so checkout cannot be verified and stops.
                            if (clientEntity.latitude == -1 && clientEntity.longitude == -1) {
                                Utility.showToasty(GuidedCallsActivity.this, "Location details not set for this " + Utility.getClientAlias(GuidedCallsActivity.this));
                                Utility.hideProgressDialog(pDialog);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (salesRepLocation != null) {
                            distanceToAppointment = Utility.getDistanceBetweenCordinates(salesRepLocation.getLatitude(), salesRepLocation.getLongitude(),
                                    clientEntity.latitude, clientEntity.longitude);
                            if (distanceToAppointment <= prox) {
                                Utility.showProgressDialog("Checking out...", pDialog);
                                new GuidedCallsActivity.AppointmentCheckOuter().execute();
                                appContext.clearSrClients();
                            } else {
                                Utility.hideProgressDialog(pDialog);
                                Utility.showToasty(GuidedCallsActivity.this, "You need to be within " + prox + " metres " +
                                        "or less of " + Utility.getClientAlias(GuidedCallsActivity.this) + " location. You are currently " + Utility.formatToTwoDecimalPlaces(distanceToAppointment) + " metres away");
                            }
                        } else {
                            Utility.hideProgressDialog(pDialog);
                            Utility.showToasty(GuidedCallsActivity.this, "You need to be within " + prox + " metres " +
                                    "or less of " + Utility.getClientAlias(GuidedCallsActivity.this) + " location. Ensure location is on and accurate!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utility.hideProgressDialog(pDialog);
                        showNetworkError("Network error occurred");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Lets the hosted fragment show the toolbar refresh button and receive "refresh" when it is
     * tapped. Each call replaces the earlier listener, and a null listener makes taps do nothing.
     */
    public void setRefreshButton(ObjectListener<String> listener, boolean visible) {
        findViewById(R.id.refresh).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.refresh).setOnClickListener(view -> {
            if (listener != null) {
                listener.onSelected("refresh");
            }
        });
    }

    /**
     * Same as setRefreshButton, but for the add button, which reports "add".
     */
    public void setAddButton(ObjectListener<String> listener, boolean visible) {
        findViewById(R.id.add).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.add).setOnClickListener(view -> {
            if (listener != null) {
                listener.onSelected("add");
            }
        });
    }

    /**
     * Opens the fragment for an activity chosen by position without changing CURRENT, so
     * completing it later advances from CURRENT. The index must be a key in map (0 to SIZE-1).
     */
    public void loadFragmentByIndex(Integer index) {
        loadCurrentFragment(getFragmentsByType(map.get(index)));
    }

    /**
     * Asks the server to schedule the current activity for this client and reports the outcome to
     * onComplete. When there is no current activity it returns without calling onComplete.
     */
    public void scheduleCall(ObjectListener<Boolean> onComplete) {
        ProgressDialog pDialog = new ProgressDialog(this);
        SessionActivityModel activity = map.get(CURRENT);
        if (activity == null) {
            return;
        }
        Utility.showProgressDialog("Submitting, please wait", pDialog);
        String email = Utility.getUserEmail(this);
        ScheduleGuidedActivityModel body = new ScheduleGuidedActivityModel(email, activity.id, activityViewmodel.clientId);
        apiClient.scheduleGuidedActivity(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScheduleGuidedActivityModelAssigner>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ScheduleGuidedActivityModelAssigner assigner) {
                        Utility.hideProgressDialog(pDialog);
                        onComplete.onSelected(assigner.successful);
                    }

                    // On failure the caller is told false before the error and toast are shown.
                    @Override
                    public void onError(Throwable e) {
                        onComplete.onSelected(false);
                        showNetworkError("Network error occurred");
                        Utility.hideProgressDialog(pDialog);
                        Toasty.error(GuidedCallsActivity.this, "We couldn't start that call, try again!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Completes the visit dialog's data with the appointment and the user's email, then posts it
     * as JSON on a worker thread, because both the network call and Room must stay off the main
     * thread.
     */
    @Override
    public void onEndVisitClick(DialogFragment dialog, VisitDTO visitDTO) {
        visitDTO.appointmetId = activityViewmodel.appointmentId;
        visitDTO.appointmentCategory = activityViewmodel.appointmentCategory;
        visitDTO.salesrepEmail = Utility.getUserEmail(getBaseContext());

        new Thread(() -> {
            String backendResponseString;
            String apiUrl = Settings.baseUrl + "/rest/visit";
            HttpClient httpClient = new HttpClient(getBaseContext());
            if (!httpClient.isConnectedToInternet()) {
                backendResponseString = "Please connect to the internet";
            } else {
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Dates in the posted JSON use this pattern, for example 2 March 2021 at 14:05
                // becomes "2021/03/02 14:05".
                gsonBuilder.setDateFormat("yyyy/MM/dd HH:mm");
                Gson gson = gsonBuilder.create();
                try {
                    backendResponseString = httpClient.postJSON(apiUrl, gson.toJson(visitDTO)).body().string();
                    // Only the exact reply "successful" counts as recorded; then the saved draft
                    // visits are deleted, and any other reply text is shown unchanged.
                    if (backendResponseString.equals("successful")) {
                        backendResponseString = "Visit successfully recorded";
                        appContext.ralrazoRoomDatabase.visitDao().deleteAll();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    backendResponseString = "An error occured, please try again";
                }
            }
            displayFeedbackOnUIThread(backendResponseString, dialog);
        }).start();
    }

    /**
     * Keeps the dialog's entries as a draft: deleting every stored visit first leaves exactly one,
     * which startVisit reads back later.
     */
    @Override
    public void onCancelDialogClick(DialogFragment dialog, VisitDTO visitDTO) {
        new Thread(() -> {
            VisitsModel visitModel = new VisitsModel();
            VisitDao visitDao = appContext.ralrazoRoomDatabase.visitDao();
            visitDao.deleteAll();
            visitModel.setVisitAgenda(visitDTO.visitAgenda);
            visitModel.setVisitContactPerson(visitDTO.visitContactPerson);
            visitModel.setVisitStartTime(visitDTO.visitStartTime);
            visitModel.setVisitNotes(visitDTO.visitNotes);
            visitDao.insertVisit(visitModel);
            runOnUiThread(() -> {
                dialog.dismiss();
            });
        }).start();
    }

    /**
     * Prefills the visit dialog from the first stored draft, if any, and passes the client
     * contacts loaded during setup.
     */
    private void startVisit() {
        VisitDTO visitDto = new VisitDTO();
        FragmentManager fm = getSupportFragmentManager();
        VisitDao visitDao = appContext.ralrazoRoomDatabase.visitDao();

        new Thread(() -> {
            List<VisitsModel> visitsModels = visitDao.getAllVisits();
            if (!visitsModels.isEmpty()) {
                VisitsModel visitsModelInstance = visitsModels.get(0);
                visitDto.visitStartTime = visitsModelInstance.getVisitStartTime();
                visitDto.visitAgenda = visitsModelInstance.getVisitAgenda();
                visitDto.visitNotes = visitsModelInstance.getVisitNotes();
                visitDto.visitContactPerson = visitsModelInstance.getVisitContactPerson();
            }

            VisitsDialog visitsDialog = new VisitsDialog(visitDto, clientContatsList);
            visitsDialog.show(fm, "visit_dialog");
            // Not cancelable, so back or an outside tap cannot dismiss it; only its own end or
            // cancel actions close it.
            visitsDialog.setCancelable(false);
        }).start();
    }

    /**
     * Closes the visit dialog when given and shows the message in the success dialog on the UI
     * thread, whatever the message says.
     */
    private void displayFeedbackOnUIThread(String postResponse, DialogFragment d) {
        runOnUiThread(() -> {
            if (d != null) {
                d.dismiss();
            }
            Utility.showSweetAlertSuccessDialog(postResponse, GuidedCallsActivity.this);
        });
    }
}
