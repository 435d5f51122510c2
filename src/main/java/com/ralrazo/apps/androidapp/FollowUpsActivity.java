/*
 * Shows a sales rep's follow-ups for one day and lets them cancel, complete or reschedule a chosen
 * one. On start GetFollowups fetches today's list. Picking a date rewrites txtDate, and its text
 * watcher runs GetOldFollowups for that date. Both tasks fill package_list (row maps for the
 * adapter) and ClientDetails (one model per row) in the same loop, so a tap at row n reads
 * ClientDetails entry n, saves its id, name and agenda through AllMethods, and opens the option
 * drawer built by getOptions. The chosen option either starts FollowupSetup or opens a reason
 * dialog whose text feeds CancelFollowup or CompleteFollowup, which post the saved follow-up id
 * and then restart this activity.
 */
package com.ralrazo.apps.androidapp;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.Feature;
import com.ralrazo.apps.androidapp.data.models.FeatureOption;
import com.ralrazo.apps.androidapp.data.models.Module;
import com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem;
import com.ralrazo.apps.androidapp.data.networking.ModuleApiClient;
import com.ralrazo.apps.androidapp.dialogs.bottom_options_drawer.BottomOptionsDrawerFragment;
import com.ralrazo.apps.androidapp.util.FeatureConstants;
import com.ralrazo.apps.androidapp.util.FeatureOptionsConstants;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields below are shared by the background tasks and the UI callbacks. response is overwritten by
 * whichever task ran last, and comments holds the reason typed in a dialog until the next update
 * task reads it.
 */
public class FollowUpsActivity extends BaseActivity {
    TextView txtDate;
    EditText txtDateFrom, txtDateTo;
    Button btnSearch;
    /**
     * Row maps for the SimpleAdapter. Index i always belongs to ClientDetails index i, so the two
     * lists are cleared and filled together everywhere.
     */
    private ArrayList<HashMap<String, String>> package_list;
    String response;
    ListAdapter listAdapter;
    ListView lstFollowups;
    /**
     * Per-row models that keep the id, agenda and clientId needed after a tap, looked up by list
     * position.
     */
    ArrayList<Details> ClientDetails;
    static final String FOLLOWUP_CREATED = "Followup_Created";
    /**
     * JSON field names in the server response, reused as the map keys that the adapters bind to
     * row views.
     */
    String KEY_ID = "Id", KEY_CLIENTNAME = "ClientName", KEY_OPPRORTUNITY_VALUE = "EstimatedOpportunityValue", KEY_STARTDATE = "StartDate", KEY_ENDDATE = "EndDate", KEY_DATEPLACED = "DatePlaced", KEY_STATUS = "Status", KEY_CONTACTPERSONNAME = "ContactPersonName",
            KEY_CONTACTPERSONTELEPHONE = "ContactPersonTelephone", KEY_OPPORTUNITYID = "OpportunityId", KEY_AGENDA = "Agenda";
    String contactid, start_date, end_date, followupid, agenda, comments,
            client_name, clientId;
    /**
     * Dialog ids passed to showDialog; onCreateDialog builds a picker for DATE_PICKER_FROM and
     * returns null for any other id.
     */
    final int DATE_PICKER_FROM = 0, DATE_PICKER_TO = 1;
    private int year;
    private int month;
    private int day;
    /**
     * dateString1 holds today's date as GetFollowups sends it; dateString2 holds the picked date
     * for GetOldFollowups and stays null until a date is picked.
     */
    String dateString1 = "", dateString2;
    /**
     * Persists the chosen client name, follow-up id and agenda; CancelFollowup and
     * CompleteFollowup read the id back from it.
     */
    AllMethods am;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.followup_listview);

        ClientDetails = new ArrayList<Details>();
        am = new AllMethods(this);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rvLayout);
        package_list = new ArrayList<HashMap<String, String>>();
        lstFollowups = (ListView) findViewById(R.id.list);
        txtDate = (TextView) findViewById(R.id.txt_datefrom);
        // Runs before the text watcher is attached, so filling in today's date here does not start
        // GetOldFollowups.
        setCurrentDate();
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        package_list.clear();
        ClientDetails.clear();
        // Initial load, for today's date.
        new GetFollowups().execute();

        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GetFollowups recomputes dateString1 on each run, so clearing it here does not
                // change what either task sends.
                dateString1 = "";
                // Managed dialog: the activity calls onCreateDialog the first time this id is
                // shown and reuses that dialog afterwards.
                showDialog(DATE_PICKER_FROM);
            }
        });

        txtDate.addTextChangedListener(new TextWatcher() {
            // After onCreate the text only changes from onDateSet, so each picked date starts one
            // fresh query for dateString2.
            public void afterTextChanged(Editable s) {
                // Both lists are cleared first so the new rows are not appended after the old
                // ones.
                package_list.clear();
                ClientDetails.clear();
                new GetOldFollowups().execute();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        lstFollowups.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view,
                                    int position, long id) {
                // position matches the ClientDetails index because each task adds to both lists in
                // the same order.
                Details link = ClientDetails.get(position);
                client_name = link.getClientName();
                followupid = link.getFollowupId();
                agenda = link.getAgenda();
                clientId = link.clientId;
                am.saveClientName(client_name);
                am.saveFollowupId(followupid);
                am.saveFollowupAgenda(agenda);
                // The drawer opened here acts on the follow-up just saved through am.
                getOptions();
            }
        });


    }

    /**
     * Loads today's follow-ups: a blocking progress dialog, a GET in the background, then the JSON
     * array is parsed into the list view.
     */
    public class GetFollowups extends AsyncTask<String, Void, String> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user waits until onPostExecute dismisses it.
            dialog = new ProgressDialog(FollowUpsActivity.this);
            dialog.setTitle("Followups");
            dialog.setMessage("Loading followups. Please wait....");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String email = getApplicationContext()
                    .getSharedPreferences(getString(R.string.s_preferences), getApplicationContext().MODE_PRIVATE)
                    .getString("email", null);

            final DateFormat dateFormat = new SimpleDateFormat(
                    "dd/MM/yyyy");
            final Date date = new Date();
            try {
                // Writes the shared field; dd/MM/yyyy pads day and month to two digits, so day 5
                // of month 3 becomes 05/03 followed by the four-digit year.
                dateString1 = dateFormat.format(date);
            } catch (Exception e) {

            }

            // The request carries the action name, the user's email from Utility and the date
            // string.
            Map<String, String> params2 = new HashMap<String, String>();
            params2.put("action", "get_salesrep_followups");
            params2.put("salesRepEmail", Utility.getUserEmail(FollowUpsActivity.this));
            params2.put("date", dateString1);
            HttpClient client = new HttpClient(FollowUpsActivity.this);
            // The result is stored in the response field as well as returned, and onPostExecute
            // reads the field.
            response = client.makeServiceCall(Settings.baseUrl + "/client", HttpClient.GET, params2);
            return response;
        }

        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);

            // A null or blank response means no follow-ups for the day; the list keeps whatever it
            // showed before.
            if (response == null || response.trim().isEmpty()) {
                Toasty.info(getApplicationContext(),
                        "No follow-ups for this day found", Toast.LENGTH_LONG).show();
            } else {
                // The client returns this exact text on a timeout instead of JSON.
                if (response.equals("connection timeout")) {
                    showAlert("Connection Time Out",
                            "Please check your connection and try again");
                } else {

                    try {
                        // getString throws if any listed field is missing. The catch below then
                        // clears both lists and the list view, and tells the user.
                        JSONArray jArray = new JSONArray(response);
                        for (int i = 0; i < jArray.length(); i++) {
                            HashMap<String, String> nextItem = new HashMap<String, String>();
                            JSONObject obj1 = jArray.getJSONObject(i);


                            nextItem.put(KEY_CLIENTNAME,
                                    obj1.getString(KEY_CLIENTNAME));
                            nextItem.put(KEY_STARTDATE,
                                    obj1.getString(KEY_STARTDATE));
                            nextItem.put(KEY_ENDDATE, obj1.getString(KEY_ENDDATE));
                            nextItem.put(KEY_DATEPLACED,
                                    obj1.getString(KEY_DATEPLACED));
                            nextItem.put(KEY_STATUS, obj1.getString(KEY_STATUS));
                            nextItem.put(KEY_OPPORTUNITYID,
                                    obj1.getString(KEY_OPPORTUNITYID));
                            nextItem.put(KEY_CONTACTPERSONNAME,
                                    obj1.getString(KEY_CONTACTPERSONNAME));
                            nextItem.put(KEY_CONTACTPERSONTELEPHONE,
                                    obj1.getString(KEY_CONTACTPERSONTELEPHONE));
                            nextItem.put(KEY_AGENDA,
                                    obj1.getString(KEY_AGENDA));

                            // Details keeps the Id for the later cancel and complete calls,
                            // although this adapter does not show it.
                            Details link = new Details(
                                    obj1.getString(KEY_CLIENTNAME),
                                    obj1.getString(KEY_ID),
                                    obj1.getString(KEY_AGENDA));
                            // optString gives an empty string when clientId is absent, so a
                            // missing clientId does not fail the row.
                            link.clientId = obj1.optString("clientId");
                            ClientDetails.add(link);
                            package_list.add(nextItem);
                        }


                        // Six keys map in order to six row views; the opportunity id and contact
                        // fields are stored in the map but not shown.
                        SimpleAdapter listAdapter = new SimpleAdapter(getApplicationContext(), package_list, R.layout.activity_appointments,
                                new String[]{KEY_CLIENTNAME, KEY_STARTDATE,
                                        KEY_ENDDATE, KEY_DATEPLACED, KEY_STATUS, KEY_AGENDA},
                                new int[]{R.id.appointment1, R.id.appointment3,
                                        R.id.appointment4, R.id.appointment5, R.id.appointment6, R.id.appointment9});
                        lstFollowups.setAdapter(listAdapter);

                    } // try ends here
                    catch (Exception e) {
                        e.printStackTrace();
                        package_list.clear();
                        ClientDetails.clear();
                        lstFollowups.setAdapter(null);
                        Toasty.error(getApplicationContext(),
                                "Could not load follow-ups. Please try again.", Toast.LENGTH_LONG).show();
                    }

                }
            }
            // Reached on every path, including the empty and timeout ones, so the dialog always
            // closes.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }// onPostExecute ends here

    }

    /**
     * Same flow as GetFollowups for the date picked in the dialog; it sends dateString2 and also
     * shows the opportunity value.
     */
    public class GetOldFollowups extends AsyncTask<String, Void, String> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(FollowUpsActivity.this);
            dialog.setTitle("Followups");
            dialog.setMessage("Loading followups. Please wait....");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String email = getApplicationContext()
                    .getSharedPreferences(getString(R.string.s_preferences), getApplicationContext().MODE_PRIVATE)
                    .getString("email", null);

            Map<String, String> params2 = new HashMap<String, String>();
            params2.put("action", "get_salesrep_followups");
            params2.put("salesRepEmail", Utility.getUserEmail(FollowUpsActivity.this));
            // dateString2 exactly as built in onDateSet, trailing space included.
            params2.put("date", dateString2);
            HttpClient client = new HttpClient(FollowUpsActivity.this);
            response = client.makeServiceCall(Settings.baseUrl + "/client", HttpClient.GET, params2);
            return response;
        }

        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);
            // Only an exactly empty string counts as no results here; a blank but non-empty
            // response goes on to the JSON parse, fails there and lands in the catch.
            if (response.equals("")) {
                Toasty.info(getApplicationContext(),
                        "No follow-ups for this day found", Toast.LENGTH_LONG).show();
            } else {
                if (response.equals("connection timeout")) {
                    showAlert("Connection Time Out",
                            "Please check your connection and try again");
                } else {

                    try {
                        JSONArray jArray = new JSONArray(response);
                        for (int i = 0; i < jArray.length(); i++) {
                            HashMap<String, String> nextItem = new HashMap<String, String>();
                            JSONObject obj1 = jArray.getJSONObject(i);

                            // Id is also put in the row map here, which GetFollowups does not do.
                            nextItem.put(KEY_ID, obj1.getString(KEY_ID));
                            nextItem.put(KEY_CLIENTNAME,
                                    obj1.getString(KEY_CLIENTNAME));
                            nextItem.put(KEY_OPPRORTUNITY_VALUE,
                                    obj1.getString(KEY_OPPRORTUNITY_VALUE));
                            nextItem.put(KEY_STARTDATE,
                                    obj1.getString(KEY_STARTDATE));
                            nextItem.put(KEY_ENDDATE, obj1.getString(KEY_ENDDATE));
                            nextItem.put(KEY_DATEPLACED,
                                    obj1.getString(KEY_DATEPLACED));
                            nextItem.put(KEY_STATUS, obj1.getString(KEY_STATUS));
                            nextItem.put(KEY_CONTACTPERSONNAME,
                                    obj1.getString(KEY_CONTACTPERSONNAME));
                            nextItem.put(KEY_CONTACTPERSONTELEPHONE,
                                    obj1.getString(KEY_CONTACTPERSONTELEPHONE));
                            nextItem.put(KEY_AGENDA,
                                    obj1.getString(KEY_AGENDA));

                            Details link = new Details(
                                    obj1.getString(KEY_CLIENTNAME),
                                    obj1.getString(KEY_ID),
                                    obj1.getString(KEY_AGENDA));
                            link.clientId = obj1.optString("clientId");
                            ClientDetails.add(link);
                            package_list.add(nextItem);

                        }


                        // Seven keys map in order to seven views; unlike GetFollowups this assigns
                        // the listAdapter field.
                        listAdapter = new SimpleAdapter(getApplicationContext(),
                                package_list, R.layout.activity_appointments, new String[]{
                                KEY_CLIENTNAME, KEY_OPPRORTUNITY_VALUE,
                                KEY_STARTDATE, KEY_ENDDATE, KEY_DATEPLACED,
                                KEY_STATUS, KEY_AGENDA},

                                new int[]{R.id.appointment1, R.id.appointment2,
                                        R.id.appointment3, R.id.appointment4, R.id.appointment5,
                                        R.id.appointment6, R.id.appointment9});
                        lstFollowups.setAdapter(listAdapter);

                    } // try ends here
                    catch (Exception e) {
                        // Any parse failure empties both lists and the view, so no stale rows stay
                        // tappable.
                        e.printStackTrace();
                        package_list.clear();
                        ClientDetails.clear();
                        lstFollowups.setAdapter(null);
                        Toasty.error(getApplicationContext(),
                                "Could not load follow-ups. Please try again.", Toast.LENGTH_LONG).show();
                    }

                }
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }// onPostExecute ends here

    }

    // menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The home_settings menu supplies the home and refresh items handled below.
        getMenuInflater().inflate(R.menu.home_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Opens MainActivity without finishing this activity.
            case R.id.home:
                goHome();
                break;
            // Refresh always reloads today's follow-ups through GetFollowups, whatever date
            // txtDate shows.
            case R.id.refreshappointments:
                package_list.clear();
                ClientDetails.clear();
                new GetFollowups().execute();
                break;
        }
        // The parent still receives every item after it is handled here.
        return super.onOptionsItemSelected(item);
    }

    // home icon action
    private void goHome() {
        Intent intent;
        intent = new Intent(FollowUpsActivity.this,
                MainActivity.class);
        startActivity(intent);
    }

    // current date
    private void setCurrentDate() {
        // The shown text comes from Utility's day-month-year format; GetFollowups builds its own
        // dd/MM/yyyy string and never reads this view.
        final String currentDate = Utility.formatDateToDayMonthYear(new Date());
        txtDate.setText(currentDate);
    }

    // date picker
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // Kept in fields, but in this class they only feed dateString2 below.
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;

            // set selected date into textview

            if (month < 9) {
                // month is zero-based: 0 to 8 are months 1 to 9 and get a leading zero, so
                // selectedMonth 2 becomes 03 while selectedMonth 10 becomes 11. The day is never
                // padded, so day 5 stays 5, and a trailing space is appended in both branches.
                dateString2 = new StringBuilder().append(day).append("/")
                        .append((("0").concat(String.valueOf((month + 1)))))
                        .append("/").append(year).append(" ").toString();
                // Setting the text fires the text watcher, which runs GetOldFollowups with this
                // string.
                txtDate.setText(dateString2);

            } else {
                dateString2 = new StringBuilder().append(day).append("/")
                        .append(month + 1).append("/").append(year)
                        .append(" ").toString();
                txtDate.setText(dateString2);

            }

        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only DATE_PICKER_FROM is handled. Any other id, DATE_PICKER_TO included, gets no
        // dialog.
        if (id == DATE_PICKER_FROM) {
            // The picker opens at the date Utility's date components give, not at the last picked
            // date.
            DatePickerDialog dialog = new DatePickerDialog(this,
                    datePickerListener, Utility.getDateComponent(Utility.DateComponent.YEAR),
                    Utility.getDateComponent(Utility.DateComponent.MONTH),
                    Utility.getDateComponent(Utility.DateComponent.DAY));
            return dialog;
        }
        return null;
    }

    // model class
    class Details {
        /**
         * followupId holds the server's Id field; clientId is not set by the constructor and is
         * assigned after it.
         */
        String clientName, followupId, agenda, clientId;

        public Details(String clientName, String followupId, String agenda) {
            this.clientName = clientName;
            this.followupId = followupId;
            this.agenda = agenda;
        }

        public String getClientName() {
            return clientName;
        }

        public String getFollowupId() {
            return followupId;
        }


        public String getAgenda() {
            return agenda;
        }
    }

    // alert message
    public void showAlert(final String title, final String message) {
        // Posted to the UI thread so it can be called from any thread; the tasks' onPostExecute
        // already run there.
        runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        FollowUpsActivity.this);

                builder.setTitle(title);
                // Not cancelable, so only OK closes it, and OK repeats the message as a toast.
                builder.setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        Toasty.info(getApplicationContext(), message, Toast.LENGTH_LONG).show();

                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * An active follow-ups feature with options shows only its active ones, one with no options
     * shows three defaults, and a null or different active feature makes refreshOptions look the
     * feature up.
     */
    private void getOptions() {
        // activeFeature is kept on the application object and may be null.
        Feature activeFeature = ((RalrazoApplication) getApplication()).activeFeature;
        List<FeatureOption> activeFeatureOptions = new ArrayList<>();
        if (activeFeature != null) {
            if(activeFeature.getCode().equals(FeatureConstants.FollowUps)) {
                if (activeFeature.getFeatureOptions() != null && !activeFeature.getFeatureOptions().isEmpty()) {
                    activeFeatureOptions = loadSelectedOptions(activeFeature.getFeatureOptions());
                    showOptions(activeFeature,activeFeatureOptions);
                    return;
                } else {
                    activeFeatureOptions = loadDefaultOptions(activeFeatureOptions);
                    showOptions(activeFeature,activeFeatureOptions);
                    return;
                }
            }
            else{
                refreshOptions(activeFeatureOptions);
            }
        }else {
            refreshOptions(activeFeatureOptions);
        }
    }

    /**
     * Finds the follow-ups feature in the cached modules or, when none are cached, in modules
     * fetched on a worker thread, and opens one drawer per match with its active options. With no
     * match the loading dialog is hidden and no drawer opens.
     */
    private void refreshOptions(List<FeatureOption> activeFeatureOptions) {
        showLoadingDialog("Getting options...");
        if (appContext.modules != null && !appContext.modules.isEmpty()) {
            for (Module module : appContext.modules) {
                for (Feature feature : module.getModuleFeatures()) {
                    if (feature.getCode().equals(FeatureConstants.FollowUps)) {
                        // Already on the main thread here, so the runnable runs at once inside the
                        // loop.
                        runOnUiThread(() -> {
                            showOptions(feature, loadSelectedOptions(feature.getFeatureOptions()));
                            hideLoadingDialog();
                        });
                    }
                }
            }
            // Hides the dialog whether or not a feature matched.
            hideLoadingDialog();
        } else {
            // Fetch the modules off the main thread
            new Thread(() -> {
                // The network call runs on this worker thread; this code does not store the result
                // in appContext.modules, so each call here fetches again.
                ModuleApiClient moduleApiClient = new ModuleApiClient(ctx());
                List<Module> modules = moduleApiClient.getUnitModules(Utility.getUserEmail(ctx()));
                for (Module module : modules) {
                    if (module.getModuleFeatures() != null && !module.getModuleFeatures().isEmpty()) {
                        for (Feature mFeature : module.getModuleFeatures()) {
                            if (mFeature.getCode().equals(FeatureConstants.FollowUps)) {
                                // Drawer work is handed back to the UI thread.
                                runOnUiThread(() -> {
                                    showOptions(mFeature,loadSelectedOptions(mFeature.getFeatureOptions()));
                                    hideLoadingDialog();
                                });
                            }
                        }
                    }
                }
                // Reached after the loop whether or not a feature matched.
                hideLoadingDialog();
            }).start();
        }
    }

    /**
     * Keeps only options whose isActive is true, in input order, in a new list; the input is not
     * changed and an empty input gives an empty list.
     */
    private List<FeatureOption> loadSelectedOptions(List<FeatureOption> activeFeatureOptions) {
        List<FeatureOption> selectedActiveFeatureOptions = new ArrayList<>();
        for(FeatureOption featureOption : activeFeatureOptions){
            if(featureOption.isActive()){
                selectedActiveFeatureOptions.add(featureOption);
            }
        }
        return selectedActiveFeatureOptions;
    }

    /**
     * Appends the three built-in options to the given list and returns that same list; getOptions
     * passes a new empty list, so the result has exactly three entries. The trailing 0, 1 and 2
     * differ per option, and showOptions sorts with FeatureOption's own ordering.
     */
    private List<FeatureOption> loadDefaultOptions(List<FeatureOption> activeFeatureOptions) {
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.CancelFollowUp,
                "Cancel Followup", null, true, true, 0));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.RescheduleFollowUp,
                "Reschedule Followup", null, true, true, 1));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.CompleteFollowUp,
                "Complete Followup", null, true, true, 2));
        return activeFeatureOptions;
    }

    private void showOptions(Feature feature, List<FeatureOption> activeFeatureOptions) {
        // Sorts in place before the drawer items are built, so drawer position n and list index n
        // name the same option, which the click handler relies on.
        Collections.sort(activeFeatureOptions);
        // Title is the alias plus " Options" when the alias is non-empty, otherwise the plain
        // feature name.
        BottomOptionsDrawerFragment bottomOptionsDrawer = BottomOptionsDrawerFragment.newInstance( (feature.getAlias() != null && !feature.getAlias().isEmpty()) ?
                feature.getAlias()+ " Options" : feature.getName(),
                OptionsDrawerItem.getFromFeatureOptions(activeFeatureOptions),item -> {
            // Maps the tapped drawer position back into the sorted list.
            handleOptions(activeFeatureOptions.get(item.getPosition()));
        });
        bottomOptionsDrawer.show(getSupportFragmentManager(), bottomOptionsDrawer.getTag());
    }

    /**
     * Dispatches on the option code; any code other than the three follow-up codes only shows an
     * error toast.
     */
    private void handleOptions(FeatureOption itemSelected) {
        if(FeatureOptionsConstants.RescheduleFollowUp.equals(itemSelected.getCode())){
            Intent intent= new Intent(ctx(), FollowupSetup.class);
            // FollowupSetup loads the contacts of this client, which it needs before it reschedules
            intent.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", clientId);
            // clientId is the value saved on the last row tap, an empty string when the row had
            // none.
            startActivity(intent);
            // The flag is stored through AllMethods after the setup screen starts, and this
            // activity then closes.
            am.saveRescheduleStatus(true);
            finish();
        }else if(FeatureOptionsConstants.CompleteFollowUp.equals(itemSelected.getCode())){
            alert2();
        } else if(FeatureOptionsConstants.CancelFollowUp.equals(itemSelected.getCode())){
            alert();
        } else{
            Toasty.error(ctx(),"Feature option not supported yet!",Toast.LENGTH_SHORT).show();
        }
    }

    //Alert dialogue
    private void alert() {
        // Cancel dialog: asks for a reason and starts CancelFollowup with it; the txtLogin view
        // serves as the dismiss button.
        Dialog alertDialog = new Dialog(ctx(),R.style.CustomDialogTheme);
        alertDialog.setContentView(R.layout.dialog_myalert);
        TextView tvTitle = (TextView) alertDialog.findViewById(R.id.txtTitle);
        TextView tvMessage = (TextView) alertDialog
                .findViewById(R.id.txtMessage);
        TextView btnLogin = (TextView) alertDialog
                .findViewById(R.id.txtLogin);
        TextView btnOKDialogue = (TextView) alertDialog
                .findViewById(R.id.txtOk);
        EditText comments1 = (EditText) alertDialog
                .findViewById(R.id.txtReason);
        tvTitle.setText("ALERT");
        tvMessage.setText("Please provide the reason why you are cancelling this Followup meeting");

        btnLogin.setOnClickListener(view -> {
            alertDialog.cancel();
        });
        btnOKDialogue.setOnClickListener(view -> {
            // Both checks test for empty text; a non-empty reason is trimmed into the shared
            // comments field that CancelFollowup sends.
            if (comments1.getText().toString().equals("")
                    || comments1.getText().toString().length() <= 0) {
                comments1.setError("Please provide a reason to continue...");
            } else {
                comments = comments1.getText().toString().trim();
                // The dialog is left open here; the task's onPostExecute restarts the activity.
                new CancelFollowup().execute();
            }
        });
        alertDialog.show();
    }

    //Alert2 dialogue
    private void alert2() {
        // Same layout as alert, used for completing; it uses the default dialog theme and
        // dismisses itself before CompleteFollowup starts.
        Dialog alertDialog = new Dialog(ctx());
        alertDialog.setContentView(R.layout.dialog_myalert);
        TextView tvTitle = (TextView) alertDialog.findViewById(R.id.txtTitle);
        TextView tvMessage = (TextView) alertDialog
                .findViewById(R.id.txtMessage);
        TextView btnLogin = (TextView) alertDialog
                .findViewById(R.id.txtLogin);
        TextView btnOKDialogue = (TextView) alertDialog
                .findViewById(R.id.txtOk);
        EditText comments1 = (EditText) alertDialog
                .findViewById(R.id.txtReason);
        tvTitle.setText("ALERT");
        tvMessage.setText("Please provide the reason why this followup meeting is complete");
        tvMessage.setTextColor(getResources()
                .getColor(R.color.colorForeground));
        btnLogin.setOnClickListener(view -> alertDialog.dismiss());
        btnOKDialogue.setOnClickListener(view -> {
            if (comments1.getText().toString().equals("")
                    || comments1.getText().toString().length() <= 0) {
                comments1.setError("Please provide a reason to continue...");
            } else {
                // comments must be set before the task starts, since doInBackground reads the
                // field.
                comments = comments1.getText().toString().trim();
                alertDialog.dismiss();
                new CompleteFollowup().execute();
            }
        });
        alertDialog.show();
    }

    // --- CompleteFollowup HttpAsyncTask------
    public class CompleteFollowup extends AsyncTask<String, Void, String> {

        /**
         * Dismissed in onPostExecute before the activity closes.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(ctx());
            dialog.setMessage("Updating Followup status. Please wait...");
            dialog.setCancelable(false);
            dialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            // Posts the follow-up id saved by the row tap, the update time from
            // Utility.formatDateTime, the reason from alert2 and the action name.
            Map<String, String> params2 = new HashMap<String, String>();
            params2.put("followupId", am.getFollowupId());
            params2.put("dateUpdated", Utility.formatDateTime(new Date()));
            params2.put("comments", comments);
            params2.put("action", "complete_followup");

            HttpClient client = new HttpClient(ctx());
            // Unlike the list loads this is a POST, and its result also lands in the shared
            // response field.
            response = client.makeServiceCall(Settings.baseUrl + "/client", HttpClient.POST, params2);
            return response;
        }

        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);

            // Shows the raw server response whatever it holds, with no success check.
            Toasty.info(getApplicationContext(),
                    "Response " + response, Toast.LENGTH_LONG).show();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            // Starts a fresh FollowUpsActivity and finishes this one, so the list reloads for
            // today's date.
            Intent intent = new Intent(ctx(),
                    FollowUpsActivity.class);
            startActivity(intent);
            finish();

        }
    }


    // ---CancelFollowup HttpAsyncTask------
    public class CancelFollowup extends AsyncTask<String, Void, String> {

        /**
         * Shown while the cancel request runs.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(ctx());
            dialog.setMessage("Cancelling. Please wait...");
            dialog.setCancelable(false);
            dialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            // Same request shape as CompleteFollowup with action cancel_followup; the reason comes
            // from alert.
            Map<String, String> params2 = new HashMap<String, String>();
            params2.put("followupId", am.getFollowupId());
            params2.put("dateUpdated", Utility.formatDateTime(new Date()));
            params2.put("comments", comments);
            params2.put("action", "cancel_followup");

            HttpClient client = new HttpClient(ctx());
            response = client.makeServiceCall(Settings.baseUrl + "/client", HttpClient.POST, params2);
            return response;
        }

        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);

            // results is the same string doInBackground stored in response.
            Toasty.info(getApplicationContext(),
                    "Response " + results, Toast.LENGTH_LONG).show();

            // Restarts this screen so the list reloads for today's date.
            Intent intent = new Intent(ctx(),
                    FollowUpsActivity.class);
            startActivity(intent);
            finish();

        }
    }

}
