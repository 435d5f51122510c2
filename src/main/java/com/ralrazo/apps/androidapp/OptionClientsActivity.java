/*
 * Shows the sales rep's clients in a searchable list and, when one is tapped, sends it to the
 * follow-up screen that the static selectedClientTask names. Clients are first read from the local
 * SQLite store through an RxJava call that yields LiveData. If that list is empty, an AsyncTask
 * fetches the clients over the network and saves them back. The calling screen must set
 * selectedClientTask, plus mSurvey or selectedPosmAllocation for the tasks that use them, before
 * starting this screen. Customer settings load in the background into a view model, and their
 * hideOptionalClientDetails flag decides whether a client's details are checked before moving on.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.all_products_selection.AllProductsSelectionActivity;
import com.ralrazo.apps.androidapp.activities.clients.ClientViewModel;
import com.ralrazo.apps.androidapp.activities.competitor_activity_tracker.CompetitorTrackerActivity;
import com.ralrazo.apps.androidapp.activities.new_client.NewClientViewModel;
import com.ralrazo.apps.androidapp.activities.new_survey.NewSurveyActivity;
import com.ralrazo.apps.androidapp.activities.posm_distribution.PosmDistributionActivity;
import com.ralrazo.apps.androidapp.activities.product_category.ProductCategoriesViewActivity;
import com.ralrazo.apps.androidapp.activities.submit_promotions.SubmitPromotionActivity;
import com.ralrazo.apps.androidapp.activities.survey.SurveyActivity;
import com.ralrazo.apps.androidapp.activities.surveys.SurveysActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.SurveyEntity;
import com.ralrazo.apps.androidapp.data.networking.ClientRestAPI;
import com.ralrazo.apps.androidapp.dialogs.ClientContactsDialog;
import com.ralrazo.apps.androidapp.repositories.ClientsRepository;
import com.ralrazo.apps.androidapp.util.RxJavaHelper;
import com.ralrazo.apps.androidapp.util.Utility;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the contacts dialog listener so the update prompt shown for a client with incomplete
 * details can report back whether the details were saved.
 */
public class OptionClientsActivity extends BaseActivity implements ClientContactsDialog.NoticeDialogListener {

    /**
     * These statics are filled in by the screen that starts this activity. onDestroy clears them,
     * unless the screen is only being recreated, so a later launch cannot pick up an earlier
     * caller's task, survey or allocation.
     */
    public static List<ClientEntity> clientsList;
    /**
     * Read only by the AllocatePosm branch, which forwards it unchanged to
     * PosmDistributionActivity.
     */
    public static SalesRepPosmAllocationView selectedPosmAllocation;
    /**
     * Needed for the SurveysTask branch and by SurveyClientsWorker, which read its id and its
     * previous-submission flag.
     */
    public static SurveyEntity mSurvey;
    /**
     * Must be set before a client is tapped, because chooseNextClientAction switches on it and a
     * switch on a null enum throws NullPointerException.
     */
    public static ClientTask selectedClientTask;
    RalrazoApplication appContext;
    ListView salesRepClientsListView;
    /**
     * Mirrors clientsList; each load path assigns both to the same list.
     */
    List<ClientEntity> salesRepClients = null;
    /**
     * Tells SurveyClientsWorker what to do; the shown code only ever sets it to
     * GetPreviousSurveyResultsSubmission, just before starting that worker.
     */
    OptionClientsActivity.Task currentTask;
    /**
     * Written on the worker thread in doInBackground and read afterwards on the main thread in
     * onPostExecute.
     */
    SurveyResultView previousSurveySubmission = null;
    EditText edtSearch;
    /**
     * The last tapped client, reused by the dialog callback and by SurveyClientsWorker, both of
     * which run after the tap handler has returned.
     */
    ClientEntity clientEntity = null;
    /**
     * Replaced by a new dialog each time a load, refresh or lookup starts; the code that finishes
     * that work hides whichever dialog this field holds at that moment.
     */
    ProgressDialog progressDialog;
    ClientViewModel viewModel;
    ClientsRepository clientsRepository;
    /**
     * One buffer reused by the search watcher: it is cleared and refilled on every keystroke.
     */
    List<ClientEntity> matchingClients = new ArrayList<>();
    List<ClientEntity> shownClients = new ArrayList<>();
    private NewClientViewModel mModel;
    private CustomerSetting mSetting;
    private ClientRestAPI clientRestAPI;
    private String promotionId;
    /**
     * Stays false until the settings arrive, so taps made before then always check the client's
     * details.
     */
    private boolean mHideOptionalFields = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_clients);
        // onPostExecute runs on the main thread only after onCreate returns, so mModel, assigned a
        // few lines below, is already set when the worker uses it.
        new SettingsWorker().execute();
        clientRestAPI = new ClientRestAPI(this);
        viewModel = ViewModelProviders.of(this).get(ClientViewModel.class);
        mModel = ViewModelProviders.of(this).get(NewClientViewModel.class);
        // Fires when SettingsWorker posts its result; null settings, which occur when the lookup
        // threw, leave the flag false.
        mModel.getSettings().observe(this, customerSettings -> {
            if (customerSettings != null)
                mHideOptionalFields = customerSettings.hideOptionalClientDetails;
        });
        salesRepClientsListView = findViewById(R.id.surveyclientslistview);
        edtSearch = findViewById(R.id.clients_search);

        RelativeLayout rvLayout = findViewById(R.id.rvLayout);
        rvLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is the client alias with an "s" appended, so an alias of "Outlet" gives
            // "Outlets".
            getSupportActionBar().setTitle(Utility.getClientAlias(this) + "s");
        }

        // Loading starts before the search watcher is attached; until clientsList is set, typing
        // changes nothing because the watcher checks for null.
        loadClients();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (clientsList != null) {
                    matchingClients.clear();
                    // Clearing the search box restores the full list.
                    if (charSequence == null || charSequence.toString().isEmpty()) {
                        applyClientsAdapter(clientsList);
                    } else {
                        // Matching is a case-insensitive substring test, so "mart" matches a
                        // client named "Quick Mart".
                        String searchString = charSequence.toString().toLowerCase();

                        for (ClientEntity client : clientsList) {
                            String clientName = client.name.toLowerCase();
                            if (clientName.contains(searchString)) {
                                matchingClients.add(client);
                            }
                        }

                        // When nothing matches, the adapter is not replaced, so the rows from the
                        // previous search stay visible.
                        if (!matchingClients.isEmpty()) {
                            applyClientsAdapter(matchingClients);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Kept so placeClientOrder can register this screen with the application before opening
        // the order screen.
        appContext = (RalrazoApplication) getApplicationContext();

        salesRepClientsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions index whatever list the adapter last showed, kept in shownClients: a
                // search that matches nothing, or a refresh under a typed search, leaves rows that
                // are not those of matchingClients.
                clientEntity = shownClients.get(i);

                viewModel.selectedClient = clientEntity;

                // When optional details are not hidden, a client whose details fail
                // checkClientDetails goes to the update prompt first. Its result comes back
                // through onDialogPositiveClick, which then continues with the same client.
                if (!mHideOptionalFields) {
                    boolean valid = Utility.checkClientDetails(clientEntity);
                    if (valid) {
                        chooseNextClientAction(clientEntity);
                    } else {
                        Utility.promptUserToUpdateClient(getSupportFragmentManager(), clientEntity, OptionClientsActivity.this);
                    }
                } else chooseNextClientAction(clientEntity);
            }
        });

        // The promotion id is read only for the promotion task; for every other task promotionId
        // stays null.
        if (selectedClientTask == ClientTask.SubmitPromotion) {
            promotionId = getIntent().getStringExtra("PromotionId");
        }
    }

    /**
     * After a successful update, the dialog is closed and the flow resumes with clientEntity, the
     * client tapped before the prompt; otherwise a toast is shown and no screen opens.
     */
    @Override
    public void onDialogPositiveClick(DialogFragment dialog, boolean updated) {
        if (updated) {
            dialog.dismiss();
            runOnUiThread(() -> {
                Utility.showToasty(getBaseContext(), Utility.getClientAlias(this) + " Contacts Updated");
                chooseNextClientAction(clientEntity);
            });
        } else {
            runOnUiThread(() -> {
                Utility.showToasty(getBaseContext(), Utility.getClientAlias(this) + " not updated");
            });
        }
    }

    /**
     * Dismissing the prompt does nothing, so the client stays selected but no next screen is
     * opened.
     */
    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
    }

    /**
     * Every task first stores the client in SurveyActivity.selectedClient. Each branch then hands
     * the client to its screen through that screen's static fields or Intent extras. A task with
     * no case, such as ShortExpiresTracker, falls to default and nothing opens.
     */
    private void chooseNextClientAction(ClientEntity client) {
        SurveyActivity.selectedClient = client;

        switch (selectedClientTask) {
            case SurveysTask:
                // Only a flag value of exactly 1 triggers the lookup of the previous submission;
                // null or any other value opens a new survey directly.
                if (mSurvey.getShowPreviousSubmission() != null && mSurvey.getShowPreviousSubmission() == 1) {
                    currentTask = OptionClientsActivity.Task.GetPreviousSurveyResultsSubmission;
                    progressDialog = new ProgressDialog(this);
                    Utility.showProgressDialog("Getting previous submission...", progressDialog);
                    // The worker reads clientEntity rather than the client parameter; both hold
                    // the tapped client because the tap handler sets clientEntity first.
                    new SurveyClientsWorker().execute();
                } else {
                    Intent intent = new Intent(this, NewSurveyActivity.class);
                    intent.putExtra("survey", mSurvey);
                    intent.putExtra("client", (Serializable) client);
                    startActivity(intent);
                }
                break;
            case FocusBrandsTask:
                Intent intent = new Intent(this, ProductCategoriesViewActivity.class);
                ProductCategoriesViewActivity.selectedClient = client;
                startActivity(intent);
                break;
            case SetClientTotalShelfSize:
                Intent mIntent = new Intent(this, ClientTotalShareOfShelfActivity.class);
                ClientTotalShareOfShelfActivity.selectedClient = client;
                mIntent.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", String.valueOf(client.id));
                startActivity(mIntent);
                break;
            case SubmitCategoryShareOfShelf:
                Intent intent1 = new Intent(this, OptionClientsFeedbackCategoriesActivity.class);
                intent1.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", String.valueOf(client.id));
                intent1.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", client.name);
                // The target screen's static task and client are set before startActivity so that
                // they are in place when that screen is created.
                OptionClientsFeedbackCategoriesActivity.currentTask = OptionClientsFeedbackCategoriesActivity.Task.SubmitShareOfShelf;
                OptionClientsFeedbackCategoriesActivity.selectedClient = client;
                startActivity(intent1);
                break;
            case SubmitSkuExpiryReport:
                // Static mode and client are set before launch, just as for the product price and
                // damage branches below.
                AllProductsSelectionActivity.productSelectionTask = AllProductsSelectionActivity.Task.SubmitSkuExpiryReport;
                Intent productIntent3 = new Intent(this, AllProductsSelectionActivity.class);
                AllProductsSelectionActivity.selectedClient = client;
                startActivity(productIntent3);
                break;
            case SubmitProductPricesReport:
                ProductSelectionActivity.productSelectionTask = ProductSelectionActivity.Task.SubmitProductPricesReport;
                Intent productIntent = new Intent(this, ProductSelectionActivity.class);
                ProductSelectionActivity.selectedClient = client;
                startActivity(productIntent);
                break;
            case SubmitProductDamagesReport:
                ProductSelectionActivity.productSelectionTask = ProductSelectionActivity.Task.SubmitProductDamagesReport;
                Intent productIntent2 = new Intent(this, ProductSelectionActivity.class);
                ProductSelectionActivity.selectedClient = client;
                startActivity(productIntent2);
                break;
            case AllocatePosm:
                Intent intent2 = new Intent(this, PosmDistributionActivity.class);
                PosmDistributionActivity.selectedClient = client;
                PosmDistributionActivity.selectedPosmAllocation = selectedPosmAllocation;
                startActivity(intent2);
                break;
            case CompetitorActivityTracker:
                Intent competitorIntent = new Intent(this, CompetitorTrackerActivity.class);
                // The client travels as a Serializable extra here, while most other branches pass
                // it through static fields.
                competitorIntent.putExtra("client_extra", (Serializable) client);
                startActivity(competitorIntent);
                break;
            case SubmitPromotion:
                Intent promoIntent = new Intent(this, SubmitPromotionActivity.class);
                promoIntent.putExtra("PromotionId", promotionId);
                promoIntent.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", client.id);
                startActivity(promoIntent);
                break;
            case InitiateOrder:
                // The id is converted to a String because placeClientOrder passes it as a String
                // extra.
                placeClientOrder(client.name, String.valueOf(client.id));
                break;
            default:
                break;
        }
    }

    private void getClients() {
        getClients(false);
    }

    private void getClients(boolean refresh) {
        Utility.showProgressDialog("Fetching " + Utility.getClientAlias(this) + "s...", progressDialog);

        clientsRepository.getClients(new ClientsRepository.GetClientsCallback() {
            @Override
            public void onSuccess(List<ClientEntity> clients, boolean networkRequest) {
                clientsList = clients;
                salesRepClients = clients;

                runOnUiThread(() -> {
                    Utility.hideProgressDialog(progressDialog);
                    if (salesRepClients != null) {
                        SurveysActivity.clientsList = salesRepClients;
                        applyClientsAdapter(salesRepClients);
                    } else {
                        Utility.showToasty(OptionClientsActivity.this, "No " + Utility.getClientAlias(OptionClientsActivity.this) + "s found");
                        finish();
                    }
                });
            }

            @Override
            public void onError(Exception error) {
                runOnUiThread(() -> {
                    Utility.hideProgressDialog(progressDialog);
                    Utility.showToasty(OptionClientsActivity.this, "Could not get " + Utility.getClientAlias(OptionClientsActivity.this) + "s.");
                });
            }
        }, refresh, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.home_refresh_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection.
        switch (item.getItemId()) {
            // android.R.id.home is the action bar's Up arrow, which closes this screen; R.id.home
            // below is the app's own menu item, which opens MainActivity.
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                finish();
                break;
            case R.id.home:
                goHome();
                break;
            // A refresh skips the local store and fetches from the network; that worker then
            // writes the result back to SQLite.
            case R.id.refreshappointments:
                progressDialog = new ProgressDialog(this);
                Utility.showProgressDialog("Refreshing " + Utility.getClientAlias(this) + "s...", progressDialog);
                new LoadClientsFromInternetWorker().execute();
                break;
        }
        // The superclass is still called after each handled item.
        return super.onOptionsItemSelected(item);
    }

    private void goHome() {
        Intent goHome = new Intent(this, MainActivity.class);
        startActivity(goHome);
    }

    /**
     * Builds a new SimpleAdapter on every call instead of updating the existing one.
     */
    private void applyClientsAdapter(List<ClientEntity> clients) {
        SimpleAdapter simpleAdapter = new SimpleAdapter(this,
                getClientsMapList(clients), R.layout.survey_clients_list_items,
                new String[]{"clientname"},
                new int[]{R.id.surveyclientname});

        // A copy is stored, so clearing and refilling matchingClients on the next keystroke cannot
        // change which client a row index refers to.
        shownClients = new ArrayList<>(clients);
        salesRepClientsListView.setAdapter(simpleAdapter);
    }

    /**
     * Turns each client into a one-entry map keyed "clientname", the key that applyClientsAdapter
     * binds to R.id.surveyclientname. The input order is kept, so row i shows clients.get(i).
     */
    private List<Map<String, String>> getClientsMapList(List<ClientEntity> clients) {
        List<Map<String, String>> mapList = new ArrayList<>();

        for (ClientEntity client : clients) {
            Map<String, String> data = new HashMap<>();
            data.put("clientname", client.name);
            mapList.add(data);
        }

        return mapList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Kept when the screen is recreated (a rotation), which still needs its task and survey.
        if (!isChangingConfigurations()) {
            clientsList = null;
            selectedPosmAllocation = null;
            mSurvey = null;
            selectedClientTask = null;
        }
    }

    /**
     * Passes the name and id as String extras and registers this activity with the application
     * through addOrderScreen before opening the order screen.
     */
    private void placeClientOrder(String clientName, String clientId) {
        Intent goToOrderActivity = new Intent(this, ClientOrderActivity.class);
        goToOrderActivity.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", clientName);
        goToOrderActivity.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", clientId);
        appContext.addOrderScreen(this);
        startActivity(goToOrderActivity);
    }

    /**
     * The dialog is shown before the query starts; the code that receives the clients is
     * responsible for hiding it.
     */
    private void loadClients() {
        try {
            progressDialog = new ProgressDialog(OptionClientsActivity.this);
            Utility.showProgressDialog("Fetching " + Utility.getClientAlias(OptionClientsActivity.this) + "s...", progressDialog);
            LoadClientsWorker();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The query runs on a new thread and is delivered on the main thread. The LiveData it emits is
     * observed with this activity as lifecycle owner, so each change it reports runs the block
     * again and rebinds the list.
     */
    private void LoadClientsWorker() {
        clientRestAPI.getClientsFromSqlite()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<LiveData<List<ClientEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveData<List<ClientEntity>> clientEntities) {
                        clientEntities.observe(OptionClientsActivity.this, clientEntities1 -> {
                            if (clientEntities1.isEmpty()) {
                                // An empty local store falls back to the network; the progress
                                // dialog stays up until that worker hides it.
                                new LoadClientsFromInternetWorker().execute();
                            } else {
                                salesRepClients = clientEntities1;
                                clientsList = salesRepClients;
                                SurveysActivity.clientsList = salesRepClients;
                                applyClientsAdapter(salesRepClients);
                                Utility.hideProgressDialog(progressDialog);
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    enum Task {
        GetClients, GetPreviousSurveyResultsSubmission
    }

    /**
     * Looks up the rep's latest submission of mSurvey for clientEntity off the main thread,
     * locking the screen orientation while it runs. It then opens either the previous-submission
     * screen or a new survey.
     */
    private class SurveyClientsWorker extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            Utility.lockScreenOrientation(OptionClientsActivity.this);

            if (currentTask == OptionClientsActivity.Task.GetPreviousSurveyResultsSubmission) {
                try {
                    Survey survey = new Survey(OptionClientsActivity.this);
                    // An IllegalStateException from the lookup sends the user to the internet-down
                    // screen.
                    previousSurveySubmission = survey.findLatestSalesRepSurveyResultSubmission(mSurvey.getId(), clientEntity.id);
                } catch (IllegalStateException exception) {
                    Utility.launchInterneDownActivity(OptionClientsActivity.this);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Orientation is unlocked and the dialog is hidden on the main thread before deciding
            // which screen to open.
            Utility.unLockScreenOrientation(OptionClientsActivity.this);
            Utility.hideProgressDialog(progressDialog);

            switch (currentTask) {
                case GetPreviousSurveyResultsSubmission:
                    // Without a previous submission, or with one that has no results, a new survey
                    // starts; the break inside the if leaves the switch.
                    if (previousSurveySubmission == null || previousSurveySubmission.surveyResults.isEmpty()) {
                        Intent intent = new Intent(OptionClientsActivity.this, NewSurveyActivity.class);
                        intent.putExtra("survey", mSurvey);
                        intent.putExtra("client", (Serializable) clientEntity);
                        startActivity(intent);
                        break;
                    }
                    // The previous-submission screen receives its data through static fields,
                    // which are set before it is started.
                    PreviousSurveySubmissionActivity.previousSurveySubmission = previousSurveySubmission;
                    PreviousSurveySubmissionActivity.selectedClient = clientEntity;
                    PreviousSurveySubmissionActivity.salesRepSurveyView = mSurvey.toSalesRepSurveyView();
                    startActivity(new Intent(OptionClientsActivity.this, PreviousSurveySubmissionActivity.class));
                    break;
            }
        }
    }

    /**
     * Reads the customer settings off the main thread. If the lookup throws IllegalStateException,
     * the exception is logged and mSetting is passed on unchanged, null if nothing was read
     * before; the settings observer in onCreate ignores null.
     */
    class SettingsWorker extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                SalesRep salesRep = new SalesRep(OptionClientsActivity.this);
                mSetting = salesRep.getCustomerSettings();
            } catch (IllegalStateException exception) {
                Log.d("OptionClientsActivity", "doInBackground: ", exception);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            mModel.setCustomerSetting(mSetting);
        }
    }

    /**
     * Fetches clients from the network in the background. A null result shows a toast and closes
     * the screen. Any non-null list, even an empty one, is displayed and saved.
     */
    class LoadClientsFromInternetWorker extends AsyncTask<Void, Void, List<ClientEntity>> {
        @Override
        protected List<ClientEntity> doInBackground(Void... voids) {
            Client clientHelper = new Client(OptionClientsActivity.this);
            return clientHelper.getClientEntities();
        }

        @Override
        protected void onPostExecute(List<ClientEntity> clients) {
            super.onPostExecute(clients);

            if (clients != null) {
                salesRepClients = clients;
                clientsList = salesRepClients;
                SurveysActivity.clientsList = salesRepClients;
                applyClientsAdapter(salesRepClients);
                // Saving to SQLite lets the next load of this screen read the clients locally
                // instead of going back to the network.
                RxJavaHelper.saveClientEntitiesToSqlite(clientsList, clientRestAPI);
                Utility.hideProgressDialog(progressDialog);
            } else {
                Utility.showToasty(OptionClientsActivity.this, "No " + Utility.getClientAlias(OptionClientsActivity.this) + "s found");
                Utility.hideProgressDialog(progressDialog);
                finish();
            }
        }
    }

    /**
     * Set by the calling screen to choose what happens when a client is tapped; see
     * chooseNextClientAction.
     */
    public enum ClientTask {
        SurveysTask,
        FocusBrandsTask,
        SetClientTotalShelfSize,
        /**
         * chooseNextClientAction has no case for this value, so tapping a client only records the
         * selection.
         */
        ShortExpiresTracker,
        SubmitCategoryShareOfShelf,
        SubmitSkuExpiryReport,
        SubmitProductPricesReport,
        SubmitProductDamagesReport,
        AllocatePosm,
        CompetitorActivityTracker,
        SubmitPromotion,
        InitiateOrder
    }
}
