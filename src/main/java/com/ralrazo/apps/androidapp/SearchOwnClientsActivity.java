/*
 * An Android screen that lets a sales rep find clients and take ownership of one. On start, and on
 * each swipe-to-refresh, a background AsyncTask loads the unit-chain clients and shows them sorted
 * by name. Typing filters that list locally. The search button instead runs a remote query and
 * shows its results, then turns into a "Previous" button that brings back the earlier list.
 * Tapping a row opens a confirm dialog, and confirming runs the background task to own that
 * client. The background task picks its work from the shared currentTask field, so that field must
 * be set before each execute; results and any error come back through shared fields.
 */
package com.ralrazo.apps.androidapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.apps.androidapp.activities.clients.ClientsActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.RalrazoClientEntity;
import com.ralrazo.apps.androidapp.data.networking.SalesRepApiClient;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.textfield.TextInputEditText;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchOwnClientsActivity extends BaseActivity {

    RalrazoApplication appContext;
    ListView clientsListView;
    EditText searchBox;
    /**
     * Filled only by the Search_Clients branch of the background task.
     */
    List<ClientWithoutOwner> clientsFound = null;
    String searchTerm = "";
    ProgressDialog pDialog;
    Dialog dialog;
    SwipeRefreshLayout swipeToRefresh;
    ImageButton searchButton;
    Location salesRepLocation = null;
    private Button searchBtn;
    /**
     * Read by SearchOwnConnector in both doInBackground and onPostExecute, so it must stay
     * unchanged while a task is running.
     */
    SearchOwnClientsActivity.Task currentTask;

    RalrazoClientEntity selectedClient = null;
    String owningResponse = null;
    /**
     * The full list shown when the search box is empty. The background load replaces the whole
     * reference, and a remote search swaps its contents for the search results.
     */
    List<RalrazoClientEntity> clientsInUnitChain = new ArrayList<>();
    /**
     * When this is non-empty, the list view is showing these filtered rows, and row clicks index
     * into this list instead of clientsInUnitChain.
     */
    List<RalrazoClientEntity> clientsMatchingSearch = new ArrayList<>();
    /**
     * Holds the list that was on screen before a remote search, so the "Previous" button can
     * restore it.
     */
    List<RalrazoClientEntity> clientsBuffer = new ArrayList<>();
    /**
     * An empty string means the last background task succeeded. The background thread sets a
     * message, and onPostExecute shows it and then clears it.
     */
    String error = "";


    /**
     * Makes the text watcher return early while a local filter is being built.
     */
    private boolean searching = false;
    private String countryCodeValue;

    private SalesRepApiClient apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_own_clients);
        setTitle("Search and Own " + Utility.getClientAlias(this));


        final LinearLayout lLayaout = findViewById(R.id.lLayaout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            lLayaout.setBackgroundColor(getColor(R.color.colorBackground));
        }

        apiClient = new SalesRepApiClient(this);
        clientsListView = findViewById(R.id.clientsListView);
        searchBox = findViewById(R.id.searchbox);
        searchBtn = findViewById(R.id.searchBtn);
        appContext = (RalrazoApplication)getApplicationContext();
        swipeToRefresh = findViewById(R.id.swipetorefresh);
        pDialog = new ProgressDialog(this);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            lLayaout.setBackgroundColor(getColor(R.color.colorBackground));
            clientsListView.setBackgroundColor(getColor(R.color.colorBackground));
            swipeToRefresh.setBackgroundColor(getColor(R.color.colorBackground));
        }

        // Each pull-to-refresh reloads the unit-chain list, and onPostExecute stops the spinner.
        swipeToRefresh.setOnRefreshListener(this::loadClients);

        final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The network country ISO code is the default region for phone formatting and parsing, so
        // numbers typed without an international prefix are read as local.
        countryCodeValue = tm.getNetworkCountryIso();



        searchBtn.setOnClickListener(v -> {

                // The button has two roles that depend on its label. While remote results are
                // showing it reads "Previous", and a press restores the saved list and resets the
                // label to "Advanced".
                if (searchBtn.getText().equals("Previous")) {
                    // get the clients from the client buffer
                    clientsInUnitChain.clear();
                    clientsInUnitChain.addAll(clientsBuffer);
                    populateListView(clientsInUnitChain);
                    // The buffer is emptied only after its contents have been copied back, so the
                    // next search starts from an empty buffer.
                    clientsBuffer.clear();
                    searchBtn.setText("Advanced");
                    return;
                }

                String queryParam = searchBox.getText().toString().trim();
                if (!queryParam.isEmpty()) {

                    // Utility.formatPhoneNumber returns the text "not a number" when the input is
                    // not a phone number, and then the raw text is searched. Otherwise the
                    // formatted number goes through validation first.
                    String formatted = Utility.formatPhoneNumber(queryParam, countryCodeValue);
                    if (formatted.equals("not a number")) {
                        searchClient(queryParam, pDialog);
                    } else {
                        // The cast requires the layout's searchbox view to be a TextInputEditText;
                        // any other type throws ClassCastException here.
                        validateNumberAndSearch(formatted, (TextInputEditText)searchBox , pDialog);
                    }
                } else {
                    searchBox.setError("required");
                    searchBox.requestFocus();
                    Utility.hideProgressDialog(pDialog);
                }

        });


        clientsListView.setOnItemClickListener((parent, view, position, id) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(SearchOwnClientsActivity.this);
            builder.setTitle("Own " + Utility.getClientAlias(this));
            builder.setPositiveButton("Own", (dialogInterface, which) -> {
                // The row position is mapped to whichever list was last passed to
                // populateListView. A non-empty filter list means filtered rows are on screen.
                if (!clientsMatchingSearch.isEmpty()) {
                    ownClient(clientsMatchingSearch.get(position));
                } else {
                    ownClient(clientsInUnitChain.get(position));
                }
                // The dialog field is assigned from builder.show() below, so both buttons dismiss
                // the dialog that is actually on screen.
                dialog.dismiss();
            });
            builder.setMessage("Owning the " + Utility.getClientAlias(this) + " will place it in your region" +
                    " and will belong to you");
                    builder.setNegativeButton("Cancel", (dialogInterface, which) -> {
                dialog.dismiss();
            }).setCancelable(true);

            dialog = builder.show();
        });



        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit clears the previous matches, then either shows the full list again
                // (empty text) or filters by name.
                if (searching) {
                    return;
                }
                String searchKey = s.toString();
                clientsMatchingSearch.clear();
                if (searchKey.isEmpty()) {
                    populateListView(clientsInUnitChain);
                    searching = false;
                } else {
                    searchClients(searchKey);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // The spinner is turned on by hand for the first load. onPostExecute turns it off for
        // every task.
        swipeToRefresh.setRefreshing(true);
        loadClients();
    }

    private void searchClient(String queryParam, ProgressDialog pDialog) {
        Utility.showProgressDialog("Searching...", pDialog);

        // Results are delivered on the main thread, so the list, button label and dialog updates
        // below run on the UI thread. The network call itself runs on a new thread.
        apiClient.searchClientsWithinRadius("0", "0", queryParam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<RalrazoClientEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<RalrazoClientEntity> clients) {
                        // keep the current list in the buffer and show the results
                        if (clients.isEmpty()) {
                            Utility.hideProgressDialog(pDialog);
                            Utility.showToasty(SearchOwnClientsActivity.this, "No " + Utility.getClientAlias(SearchOwnClientsActivity.this) +
                                    "s found");
                            clientsMatchingSearch.clear();
                            populateListView(clientsInUnitChain);
                            return;
                        }
                        // Saves what is on screen into the buffer before it is replaced, so
                        // "Previous" can bring it back.
                        clientsBuffer.addAll(clientsInUnitChain);
                        clientsInUnitChain.clear();
                        clientsMatchingSearch.clear();
                        clientsInUnitChain.addAll(clients);
                        populateListView(clientsInUnitChain);
                        // From here on, the button restores the buffer instead of searching.
                        searchBtn.setText("Previous");
                        Utility.hideProgressDialog(pDialog);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, every list keeps its current contents; only the progress
                        // dialog is closed.
                        Utility.hideProgressDialog(pDialog);
                        Utility.showToasty(SearchOwnClientsActivity.this, "Search failed. Please try again");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /*
    Validate the phone number entered and search by the last six characters
    of its international format
    */
    public void validateNumberAndSearch(String number,
                                        TextInputEditText phoneNumber, ProgressDialog pDialog) {

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumb = null;
        try {

            // Parses using the network country as the default region. Unparseable input throws
            // NumberParseException, which only shows a toast.
            phoneNumb = phoneUtil.parse(number, countryCodeValue);
            if (phoneUtil.isValidNumber(phoneNumb)) {
                String phoneInt = phoneUtil.format(phoneNumb, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                int valueLength = phoneInt.length();
                // Only the last six characters of the international format are sent, and
                // separators such as spaces count. For example, a 15-character formatted string
                // yields characters 9 to 14.
                searchClient(phoneInt.substring(valueLength - 6), pDialog);
            } else {
                // For an invalid number, no progress dialog has been opened yet, so there is
                // nothing to hide; the field just shows an error.
                phoneNumber.setError("Not a valid number");
                phoneNumber.requestFocus();
            }
        } catch (NumberParseException e) {
            Utility.showToasty(getApplicationContext(), "Error occurred parsing the number");
        }
    }

    // load clients in unit chain
    private void loadClients() {
        // The task type must be set before execute, because the connector reads it on its
        // background thread.
        currentTask = SearchOwnClientsActivity.Task.Find_Clients_In_Unit_Chain;
        new SearchOwnClientsActivity.SearchOwnConnector().execute();
    }


    private void populateListView(List<RalrazoClientEntity> clients) {

        // The adapter is detached first and a new one is built from the given list, so each call
        // fully replaces the rows on screen.
        clientsListView.setAdapter(null);

        List<Map<String, String>> clientsMap = new ArrayList<>();

        Map<String, String> map;
        for (RalrazoClientEntity client : clients) {
            map = new HashMap<>();
            map.put("clientName", client.Name);
            map.put("physicalAddress", client.physicalAddress);
            // Builds the location line from City and Country. "Lyon" and "France" give "Lyon,
            // France"; a country alone gives "France"; both empty give an empty string. A null
            // City or Country would throw here.
            if (!client.City.isEmpty() && !client.Country.isEmpty()) {
                map.put("city", client.City + ", " + client.Country);
            } else if (!client.Country.isEmpty()) {
                map.put("city", client.Country);
            } else if (!client.City.isEmpty()) {
                map.put("city", client.City);
            } else {
                map.put("city", "");
            }
            clientsMap.add(map);
        }

        // The key array and the view-id array match by position: name, address and city go into
        // clientName, physicalAddress and countrycity.
        SimpleAdapter adapter = new SimpleAdapter(
                this,
                clientsMap,
                R.layout.search_ownclients_list_item,
                new String[]{
                        "clientName",
                        "physicalAddress",
                        "city"},
                new int[]{
                        R.id.clientName,
                        R.id.physicalAddress,
                        R.id.countrycity});

        clientsListView.setAdapter(adapter);
    }

    private void ownClient(RalrazoClientEntity client) {
        // The background task reads the client from this field, and onPostExecute closes the
        // progress dialog opened here.
        selectedClient = client;
        currentTask = SearchOwnClientsActivity.Task.Own_Client;
        Utility.showProgressDialog("Assigning to you...", pDialog);
        new SearchOwnClientsActivity.SearchOwnConnector().execute();
    }

    enum Task {
        Search_Clients,
        Own_Client,
        Find_Clients_In_Unit_Chain
    }

    /**
     * The caller clears clientsMatchingSearch before this runs. Matching is a case-insensitive
     * substring test on Name, so "mar" matches "Marco Store".
     */
    private void searchClients(String searchKey) {
        searching = true;
        // search the client names in clients in unit chain list
        if (clientsInUnitChain != null) {
            for (RalrazoClientEntity client : clientsInUnitChain) {
                if (client.Name.toLowerCase().contains(searchKey.toLowerCase())) {
                    clientsMatchingSearch.add(client);
                }
            }
        }

        if (!clientsMatchingSearch.isEmpty()) {
            sortClients(clientsMatchingSearch);
            populateListView(clientsMatchingSearch);
        } else {
            // An empty result is still shown, which leaves the list view blank rather than keeping
            // old rows.
            populateListView(clientsMatchingSearch);
        }
        searching = false;
    }

    private class RalrazoClientsComparator implements Comparator<RalrazoClientEntity> {

        // Compare two Ralrazo client names
        @Override
        public int compare(RalrazoClientEntity ef1, RalrazoClientEntity ef2) {
            // Uses String.compareTo, so the ordering is case-sensitive: "Zeta" sorts before
            // "alpha".
            return ef1.Name.compareTo(ef2.Name);
        }
    }

    private void sortClients(List<RalrazoClientEntity> clients) {
        Collections.sort(clients, new RalrazoClientsComparator());
    }


    /**
     * doInBackground runs off the UI thread and only writes shared fields. onPostExecute runs on
     * the UI thread, reads those fields, and updates the screen.
     */
    private class SearchOwnConnector extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            switch (currentTask) {
                case Find_Clients_In_Unit_Chain:
                    try {
                        Client client = new Client(SearchOwnClientsActivity.this);
                        // Replaces the list reference itself, so any earlier reference to the old
                        // list no longer tracks what is on screen.
                        clientsInUnitChain = client.getClientsInUnitChain();
                    } catch (IllegalStateException illegalEx) {
                        illegalEx.printStackTrace();
                        error = "Not Connected";
                    }
                    break;

                case Own_Client:
                    try {
                        Client client = new Client(SearchOwnClientsActivity.this);
                        // The client Id is sent as a string, and the response text decides the
                        // outcome in onPostExecute.
                        owningResponse = client.ownClient(String.valueOf(selectedClient.Id), salesRepLocation);
                    } catch (IllegalStateException illegalEx) {
                        error = "Not Connected";
                    }
                    break;

                case Search_Clients:
                    try {
                        Client client = new Client(SearchOwnClientsActivity.this);
                        clientsFound = client.searchClientsWithoutOwners(searchTerm);

                    }catch (IllegalStateException illegalEx) {
                        searchButton.setEnabled(true);
                        error = "Not Connected";
                    }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);

            swipeToRefresh.setRefreshing(false);

            // Any error ends the task here whatever its type. The message is cleared so the next
            // task starts with an empty error.
            if (!error.isEmpty()) {
                Utility.hideProgressDialog(pDialog);
                Utility.showToasty(SearchOwnClientsActivity.this, error);
                error = "";
                return;
            }

            switch (currentTask) {
                case Search_Clients:
                    Utility.hideProgressDialog(pDialog);
                    searchButton.setEnabled(true);
                    if (clientsFound == null || clientsFound.isEmpty()) {
                        Utility.showToasty(SearchOwnClientsActivity.this, "No " + Utility.getClientAlias(SearchOwnClientsActivity.this) +
                                "s found containing that name");
                    }
                    break;
                case Find_Clients_In_Unit_Chain:
                    // This branch uses only the swipe spinner, which was stopped above, so there
                    // is no dialog to hide.
                    if (clientsInUnitChain == null || clientsInUnitChain.isEmpty()) {
                        Utility.showToasty(SearchOwnClientsActivity.this, "No " + Utility.getClientAlias(SearchOwnClientsActivity.this) + "s found");
                    } else {
                        sortClients(clientsInUnitChain);
                        populateListView(clientsInUnitChain);
                    }

                    break;

                case Own_Client:
                    Utility.hideProgressDialog(pDialog);
                    // The exact text "owned" means success. Any other non-null text is shown as it
                    // is. In both cases the application's client list is reset to empty and
                    // ClientsActivity is opened.
                    if (owningResponse != null) {
                        if (owningResponse.equals("owned")) {
                            Utility.showToasty(SearchOwnClientsActivity.this, "Successfully owned");
                        } else {
                            Utility.showToasty(SearchOwnClientsActivity.this, owningResponse);
                        }
                        appContext.setSrClients(new ArrayList<>());
                        startActivity(new Intent(SearchOwnClientsActivity.this, ClientsActivity.class));
                    } else {
                        // A null response means the call returned nothing, so the user stays on
                        // this screen.
                        Utility.showToasty(SearchOwnClientsActivity.this, "Owning failed. Please try again");
                    }
                    break;
            }
        }
    }
}
