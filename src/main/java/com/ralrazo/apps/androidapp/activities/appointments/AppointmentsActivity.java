/*
 * Lists a sales rep's appointments for one chosen day and runs actions on a tapped appointment: an
 * options drawer, check-in, check-out, cancelling, remarks and time off. The text of the date
 * field is the query key. Changing it or refreshing asks the view model for that day's
 * appointments, and one shared observer pushes the result into the adapter. Tapping a row saves
 * the appointment through AllMethods and copies its fields into activity fields, then getOptions
 * builds the drawer from the active feature, the cached modules or a server fetch. Server steps
 * run in AsyncTask subclasses that branch on the shared currentTask field, so it must be set
 * before each worker starts. Check-in and check-out compare the device location with a proximity
 * limit, and checkingOut and enableCheckOut guard against repeated checkouts.
 */
package com.ralrazo.apps.androidapp.activities.appointments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlarex.common.RalrazoRoomDatabase;
import com.torlarex.common.LocationEntity;
import com.ralrazo.apps.androidapp.AllMethods;
import com.ralrazo.apps.androidapp.AppointmentDetailActivity;
import com.ralrazo.apps.androidapp.AppointmentDirectionsActivity;
import com.ralrazo.apps.androidapp.AppointmentFactory;
import com.ralrazo.apps.androidapp.AppointmentNotesActivity;
import com.ralrazo.apps.androidapp.AppointmentSetup;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.Details;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.RalrazoUtility;
import com.ralrazo.apps.androidapp.ExtraAppointmentDetails;
import com.ralrazo.apps.androidapp.FollowupSetup;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.InternetDisconectionActivity;
import com.ralrazo.apps.androidapp.LocationAccuracyDialog;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Response;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.SalesRepAppointmentEntity;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.update_opportunity_status.UpdateOpportunityStatusActivity;
import com.ralrazo.apps.androidapp.adapters.LocationsAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.core.RetainedFragment;
import com.ralrazo.apps.androidapp.data.dto.TimeOff;
import com.ralrazo.apps.androidapp.data.entities.AutomaticCheckoutSetting;
import com.ralrazo.apps.androidapp.data.models.Feature;
import com.ralrazo.apps.androidapp.data.models.FeatureOption;
import com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem;
import com.ralrazo.apps.androidapp.data.models.TimeOffModel;
import com.ralrazo.apps.androidapp.data.networking.ModuleApiClient;
import com.ralrazo.apps.androidapp.dialogs.ClientContactsDialog;
import com.ralrazo.apps.androidapp.dialogs.TimeOffDialog;
import com.ralrazo.apps.androidapp.dialogs.bottom_dialog_drawer.BottomDialogDrawerFragment;
import com.ralrazo.apps.androidapp.dialogs.bottom_options_drawer.BottomOptionsDrawerFragment;
import com.ralrazo.apps.androidapp.guided_calls.appointments.AppointmentAdapter;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.objectives.ObjectiveActivity;
import com.ralrazo.apps.androidapp.repositories.TimeoffRepository;
import com.ralrazo.apps.androidapp.util.FeatureConstants;
import com.ralrazo.apps.androidapp.util.FeatureOptionsConstants;
import com.ralrazo.apps.androidapp.util.ProgressDialogUtil;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.AppointmentsViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements callbacks for four collaborators: the location accuracy dialog, the client-contacts
 * prompt shown before check-in, the time-off dialog, and the adapter of the appointment-location
 * chooser.
 */
public class AppointmentsActivity extends BaseActivity implements LocationAccuracyDialog.LocationAccuracyDialogListener, ClientContactsDialog.NoticeDialogListener, TimeOffDialog.TimeOffDialogListener, LocationsAdapter.LocationInterface {
    /**
     * Tag used to look up the RetainedFragment that holds the parsed appointment maps; onCreate
     * looks it up and setCurrentAppointments adds it on first use.
     */
    private static final String TAG_TASK_FRAGMENT = "appointments";
    /**
     * Static flag cleared when an appointment is tapped and set after a successful check-in or
     * check-out; because it is public and static it outlives this activity instance and can be
     * read from outside it.
     */
    public static boolean refreshAppointments;
    /**
     * Monitor taken in the GETCLIENTDETAILS branch of AppointmentsDetailWorker.onPostExecute;
     * being static, the one lock is shared by every instance of the activity.
     */
    private static final Object checkinLock = new Object();
    ArrayList<Details> ClientDetails;
    RalrazoApplication appContext;
    String appointmentCategory;
    String appointmentDate;
    String appointmentId;
    String appointmentLocation;
    String appointmentOriginalNotes;
    AppointmentsWorker appointmentsWorker;
    AutomaticCheckoutSetting automaticCheckoutSetting;
    String checkinTime;
    String clientId;
    String comments;
    private Response currentClientResponse;
    Location currentLocation;
    Task currentTask;
    RetainedFragment dataFragment;
    String dateString1;
    String dateString2;
    /**
     * Whole metres from the last checkout distance test, truncated by the int cast, so a distance
     * of 37.8 is stored as 37.
     */
    int distancetoAppointmentGlobal;
    FragmentManager fm;
    String initLatitude;
    String initLongitude;
    AppointmentAdapter listAdapter;
    LocationAccuracyDialog locationAccuracyDialog;
    private AlertDialog appointmentLocationDialog;
    private List<String> appointmentLocationsList;
    private String locationText;
    PastAppointmentsWorker pastAppointmentsWorker;
    RecyclerView lstAppointments;
    SwipeRefreshLayout swipeRefreshLayout;
    private AlertDialog locationInputDialog;
    private LocationsAdapter locationsAdapter;
    /**
     * Proximity limit in metres from the last check-in or checkout test: the setting's
     * checkinDistance when it is positive, otherwise RalrazoUtility.getAllowedProximity().
     */
    private double prox;
    /**
     * Request code matched in onActivityResult; a result under this code with non-empty "notes" is
     * submitted as client remarks.
     */
    private final int REQUEST_CODE = 7;
    ArrayList<Map<String, String>> package_list;
    TextView txtDate;
    String response;
    String opportunityId;
    CustomerSetting setting;

    AppointmentsViewModel viewModel;
    private CustomerSetting mSetting;
    /**
     * Filled from the view model's settings; when true, check-in skips the prompt to complete a
     * client whose details fail Utility.checkClientDetails.
     */
    private boolean mHideOptionalFields = false;
    /**
     * List handed to the adapter; the appointments observer clears and refills it, and
     * startTimeOff scans its statuses for an appointment still in session.
     */
    List<SalesRepAppointmentEntity> salesRepAppointments = new ArrayList<>();

    /**
     * Keys looked up in each JSON object of a server reply and reused as the keys of the maps
     * stored in package_list.
     */
    String KEY_ID = "Id";
    String KEY_CLIENTNAME = "ClientName";
    String KEY_OPPRORTUNITY_VALUE = "EstimatedOpportunityValue";
    String KEY_STARTDATE = "StartDate";
    String KEY_ENDDATE = "EndDate";
    String KEY_DATEPLACED = "DatePlaced";
    String KEY_STATUS = "Status";
    String KEY_CONTACTPERSONNAME = "ContactPersonName";
    String KEY_CONTACTPERSONTELEPHONE = "ContactPersonTelephone";
    String KEY_AGENDA = "Agenda";
    String KEY_CHEKINTIME = "checkinTime";
    String KEY_CHECKOUTIME = "checkOutTime";
    String KEY_REMARKS = "ClientRemarks";
    String status;
    /**
     * Built with ctx() while the activity is being constructed; onCreate replaces it with an
     * instance bound to this activity when the device is online.
     */
    AllMethods am = new AllMethods(ctx());
    /**
     * Client loaded by getCurrentClient or CurrentClientWorker; most task branches treat null as a
     * failed fetch and stop there.
     */
    ClientEntity currentClient = null;
    /**
     * Server status from a failed client fetch and the reply of AppointmentCheckOuter;
     * AppointmentsDetailWorker declares its own field of the same name, which hides this one
     * inside that worker.
     */
    String result = null;

    /**
     * Cleared when the location accuracy dialog is cancelled.
     */
    boolean searchingLocation = false;
    /**
     * True while a checkout is under way; handleOptions ignores another checkout pick until a
     * failure path or a successful checkout clears it.
     */
    boolean checkingOut = false;
    /**
     * Cleared when an on-premise checkout starts and after a successful checkout, set back on each
     * failure path; loadDefaultOptions offers checkout only while it is true.
     */
    boolean enableCheckOut = true;
    /**
     * Shared observer handed to every LiveData from viewModel.getAppointments; each emission
     * replaces the adapter's list and stops the refresh spinner.
     */
    Observer<List<SalesRepAppointmentEntity>> appointmentsObserver = null;

    /**
     * Writes a picked date into txtDate as day/month/year followed by a space, so month index 2
     * gives "03" while index 10 gives "11".
     */
    private final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            // Months are zero-based; single-digit months are padded with a leading zero
            if (selectedMonth < 9) {
                // The day is not padded, so day 5 stays "5" while the month gets its zero.
                txtDate.setText(new StringBuilder().append(selectedDay).append("/").append("0".concat(String.valueOf(selectedMonth + 1))).append("/").append(selectedYear).append(" "));
            } else {
                txtDate.setText(new StringBuilder().append(selectedDay).append("/").append(selectedMonth + 1).append("/").append(selectedYear).append(" "));
            }
            // dateString2 keeps the text exactly as shown, trailing space included.
            dateString2 = txtDate.getText().toString();
        }
    };


    /**
     * Matches the tapped entry of the appointment_locations array by trimmed text: "OnSite" runs
     * the distance-checked check-in, "OffSite" asks for a venue first, and "Online" checks in with
     * no distance test. Any other text does nothing and leaves the chooser open.
     */
    @Override
    public void onclickAppointmentLocation(View view, int position) {
        try {
            if (appointmentLocationsList.get(position).trim().equals("OnSite")) {
                appointmentLocationDialog.dismiss();
                proceedToCheckin(Task.GETCLIENTDETAILS);
            }

            if (appointmentLocationsList.get(position).trim().equals("OffSite")) {
                appointmentLocationDialog.dismiss();
                showOffSiteInputDialog();
            }

            if (appointmentLocationsList.get(position).trim().equals("Online")) {
                appointmentLocationDialog.dismiss();
                proceedToCheckin(Task.CHECK_INTO_ONLINE_APPOINTMENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the venue of an offsite check-in. The OK click listener is attached in onShow
     * instead of through the builder so that an empty entry can show "Required" and keep the
     * dialog open; a builder button would dismiss it on every click.
     */
    private void showOffSiteInputDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppointmentsActivity.this);
        View view = getLayoutInflater().inflate(R.layout.custom_offsite_location_input, null);
        builder.setView(view);
        TextInputEditText locationInput = view.findViewById(R.id.locationInput);
        builder.setPositiveButton("OK", null);
        builder.setNegativeButton("Cancel", (dialog, which) -> locationInputDialog.dismiss());
        locationInputDialog = builder.create();
        locationInputDialog.setCancelable(false);
        locationInputDialog.setOnShowListener(dialog -> {
            Button positive = locationInputDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positive.setOnClickListener(view1 -> {
                if (locationInput.getText().toString().trim().isEmpty()) {
                    locationInput.setError("Required");
                } else {
                    // The assignment inside the log call stores the typed venue in locationText,
                    // which the offsite check-in later sends as meetingVenue; it must run before
                    // proceedToCheckin starts the worker.
                    Log.e("onClick: ", locationText = locationInput.getText().toString());
                    proceedToCheckin(Task.CHECK_INTO_OFFSITE_APPOINTMENT);
                    locationInputDialog.dismiss();
                }
            });
        });
        locationInputDialog.show();
    }

    /**
     * Shows a progress dialog, then, only when online, wires the views and view model and starts
     * SettingsWorker, whose onPostExecute dismisses that dialog. When offline it opens the
     * connection-lost screen and dismisses the dialog here instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointments_listview);

        RelativeLayout relativeLayout = findViewById(R.id.relLayout);
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        ProgressDialogUtil.showProgressDialog(getSupportFragmentManager(), "Please wait");

        if (Utility.isInternetConnected(this)) {

            // Loads customer settings off the main thread; on completion they are copied into
            // setting and into the view model.
            new SettingsWorker().execute();
            am = new AllMethods(this);
            ClientDetails = new ArrayList<>();
            package_list = new ArrayList<>();
            lstAppointments = (RecyclerView) findViewById(R.id.list);
            txtDate = (TextView) findViewById(R.id.txt_datefrom);

            // txtDate is filled before its text watcher is added, so this first value starts no
            // query; the refresh in onResume loads it instead.
            setCurrentDate();
            package_list.clear();
            ClientDetails.clear();
            appContext = (RalrazoApplication) getApplicationContext();
            fm = getSupportFragmentManager();
            // Finds a fragment kept from an earlier instance under the tag, or null, in which case
            // setCurrentAppointments creates one on first use.
            dataFragment = (RetainedFragment) fm.findFragmentByTag(TAG_TASK_FRAGMENT);


            /* Swipe list to reload */
            swipeRefreshLayout = findViewById(R.id.swipetorefresh);
            swipeRefreshLayout.setOnRefreshListener(this::refresh);


            // Tapping the date clears dateString1 and opens the picker; the text watcher below
            // reloads the list once a date is written.
            txtDate.setOnClickListener(v -> {
                dateString1 = "";

                showStartDate();

            });

            txtDate.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    package_list.clear();
                    ClientDetails.clear();
                    dateString1 = editable.toString();
                    viewModel.getAppointments(dateString1).observe(AppointmentsActivity.this, appointmentsObserver);
                }
            });

            // Row tap handler. The date text must parse as dd/mm/yyyy, since handleClick compares
            // it with today and the option builders parse it; the tapped entity's fields are then
            // saved through AllMethods for later screens and workers.
            listAdapter = new AppointmentAdapter(getBaseContext(), o -> {
                dateString1 = txtDate.getText() == null || txtDate.getText().toString().trim().isEmpty() ? "" : txtDate.getText().toString();
                if (dateString1.isEmpty()) {
                    Utility.showToasty(AppointmentsActivity.this, "Enter a valid date in dd/mm/yyyy");
                } else {
                    try {
                        Utility.parseDateString(dateString1);
                    } catch (ParseException ex) {
                        Utility.showToasty(AppointmentsActivity.this, "Enter a valid date in dd/mm/yyyy");
                        return;
                    }
                    final SalesRepAppointmentEntity selectedAppointment = (SalesRepAppointmentEntity) o;
                    am.saveClientName(selectedAppointment.ClientName);
                    am.saveAppointmentID(selectedAppointment.Id);
                    am.saveAppointmentAgenda(selectedAppointment.Agenda);
                    am.saveAppointmentNotes(selectedAppointment.ClientRemarks);
                    am.saveContactPerson(selectedAppointment.ContactPersonName);
                    am.saveContactPhone(selectedAppointment.ContactPersonTelephone);
                    am.saveAppointmentStartDate(selectedAppointment.DatePlaced);
                    // If SettingsWorker has not filled setting yet, it is loaded on a plain
                    // thread; the options step then runs on the UI thread either way, even when
                    // loading threw.
                    if (setting == null) {
                        new Thread(() -> {
                            try {
                                SalesRep rep = new SalesRep(AppointmentsActivity.this);
                                setting = rep.getCustomerSettings();
                            } catch (Exception e) {
                            }
                            runOnUiThread(() -> shouldShowOptions(selectedAppointment));
                        }).start();
                    } else
                        shouldShowOptions(selectedAppointment);
                }
            });
            RecyclerView.LayoutManager manager = new LinearLayoutManager(getBaseContext());
            lstAppointments.setLayoutManager(manager);
            lstAppointments.setAdapter(listAdapter);

            // The settings observer only sets mHideOptionalFields; SettingsWorker pushes each
            // loaded setting into the view model.
            viewModel = ViewModelProviders.of(this).get(AppointmentsViewModel.class);
            viewModel.getSettings().observe(this, setting -> {
                if (setting != null) {
                    mHideOptionalFields = setting.hideOptionalClientDetails;
                }
            });

            // Prepares the agenda list that the time-off dialog offers.
            fetchAgendas();

            appointmentsObserver = (list) -> {
                salesRepAppointments.clear();
                salesRepAppointments.addAll(list);
                lstAppointments.setHasFixedSize(true);
                listAdapter.setSalesRepAppointments(salesRepAppointments);
                swipeRefreshLayout.setRefreshing(false);
            };

            if (pDialog != null) {
                hideLoadingDialog();
            }
            // Show the refresh indicator until the appointments are loaded
            swipeRefreshLayout.setRefreshing(true);

            // The chooser shows these entries, and onclickAppointmentLocation acts on a tap only
            // when an entry's trimmed text is "OnSite", "OffSite" or "Online".
            appointmentLocationsList = Arrays.asList(getResources().getStringArray(R.array.appointment_locations));



        } else {
            Utility.launchInterneDownActivity(this);
            ProgressDialogUtil.dismissProgressDialog(getSupportFragmentManager());
        }
    }

    /**
     * Opens the picker on today's year, month and day from Utility; the listener from
     * Utility.showDatePicker writes into txtDate, which the cast requires to be a
     * TextInputEditText.
     */
    private void showStartDate() {
        new DatePickerDialog(this, Utility.showDatePicker((TextInputEditText) txtDate), Utility.getDateComponent(Utility.DateComponent.YEAR), Utility.getDateComponent(Utility.DateComponent.MONTH), Utility.getDateComponent(Utility.DateComponent.DAY)).show();
    }

    /**
     * Reads stored time-off rows off the main thread. With none stored, the tap goes on to
     * handleClick. While one is stored, the tap only reopens the time-off dialog, and only for an
     * appointment whose category is "timeout" and whose status contains "progress"; other taps do
     * nothing.
     */
    private void shouldShowOptions(SalesRepAppointmentEntity selectedAppointment) {
        new Thread(() -> {
            List<TimeOffModel> timeoffs = appContext.ralrazoRoomDatabase.TimeoffDao().getAllTimeoff();
            if (timeoffs.isEmpty()) {
                runOnUiThread(() -> handleClick(selectedAppointment));
            } else {
                if (selectedAppointment.AppointmentCategory.equalsIgnoreCase("timeout") && selectedAppointment.Status.toLowerCase().contains("progress"))
                runOnUiThread(this::startTimeOff);
            }
        }).start();
    }

    /**
     * Fills viewModel.agendas once per view model: the placeholder "Select agenda" first, then
     * whatever TimeoffRepository returns. A non-empty list skips the fetch, for example when the
     * view model outlived a configuration change. The try only covers starting the thread, not
     * errors inside it.
     */
    private void fetchAgendas() {
        TimeoffRepository repository = new TimeoffRepository();
        if (viewModel.agendas.size() < 1) {
            try {
                new Thread(() -> {
                    viewModel.agendas.clear();
                    viewModel.agendas.add("Select agenda");
                    List<String> agendas = repository.getAgendas(getBaseContext());
                    if (agendas != null) viewModel.agendas.addAll(agendas);
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For today's date with guided calls enabled, an appointment whose status contains "session"
     * opens GuidedCallsActivity directly with its stored location, coordinates and check-in time.
     * Otherwise the appointment's fields are copied into the activity fields that the option
     * builders and workers read, and getOptions shows the drawer.
     */
    private void handleClick(SalesRepAppointmentEntity selectedAppointment) {
        // SimpleDateFormat pads day and month, so day 5 is written "05"; a date text written as
        // "5/..." or carrying a trailing space never equals it and skips the guided-call shortcut.
        String todaysDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

        if (todaysDate.equals(dateString1)
                && setting != null) {
            if (setting.enableGuidedCalls) {
                if (selectedAppointment.Status.toLowerCase().contains("session")) {
                    appContext.setActiveGuidedCallClientId(selectedAppointment.ClientId);
                    Intent intent = new Intent(AppointmentsActivity.this, GuidedCallsActivity.class);
                    intent.putExtra("Ralrazo_Appointment_Category", selectedAppointment.AppointmentCategory);
                    intent.putExtra("Ralrazo_Appointment_Id", selectedAppointment.Id);
                    intent.putExtra("Ralrazo_Appointment_location", selectedAppointment.appointmentLocation);
                    intent.putExtra("Ralrazo_Appointment_initLatitude", selectedAppointment.initialLatitude);
                    intent.putExtra("Ralrazo_Appointment_initLongitude", selectedAppointment.initialLongitude);
                    intent.putExtra("Ralrazo_Appointment_checkinTime", selectedAppointment.checkinTime);

                    startActivity(intent);
                    return;
                }
            }
        }

        clientId = selectedAppointment.ClientId;
        // A null status becomes "", so the status tests in the option builders find no match
        // instead of failing.
        status = selectedAppointment.Status == null ? "" : selectedAppointment.Status;
        appointmentCategory = selectedAppointment.AppointmentCategory;
        appointmentLocation = selectedAppointment.appointmentLocation;
        initLatitude = selectedAppointment.initialLatitude;
        initLongitude = selectedAppointment.initialLongitude;
        checkinTime = selectedAppointment.checkinTime;
        appointmentId = selectedAppointment.Id;
        opportunityId = selectedAppointment.OpportunityId;
        // The date text is kept as the appointment date; the option builders strip its spaces and
        // parse it as dd/MM/yyyy.
        appointmentDate = dateString1;
        appointmentOriginalNotes = selectedAppointment.ClientRemarks;
        refreshAppointments = false;
        getOptions();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_refresh_settings, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The menu refresh turns the spinner on itself because refresh() does not. For every item
        // the super call's result is returned.
        if (id == R.id.refreshappointments) {
            swipeRefreshLayout.setRefreshing(true);
            refresh();
        } else if (id == R.id.home) {
            goHome();
        } else if (id == R.id.timeoff) {
            startTimeOff();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Refuses while any listed appointment's status equals "in session", ignoring case. Otherwise
     * it reads the first stored time-off row, if any, on a thread so the dialog opens prefilled,
     * then checks again on the UI thread for a status containing "session", case-sensitive, before
     * showing TimeOffDialog.
     */
    private void startTimeOff() {
        for (SalesRepAppointmentEntity entity : salesRepAppointments) {
            if (entity.Status.equalsIgnoreCase("in session")) {
                Utility.showToasty(getBaseContext(), "You have active appointment");
                return;
            }
        }
        // Filled on the worker thread and handed to the dialog; with no stored row it stays newly
        // constructed.
        TimeOff timeoffData = new TimeOff();
        FragmentManager ft = getSupportFragmentManager();
        new Thread(() -> {
            List<TimeOffModel> list = appContext.ralrazoRoomDatabase.TimeoffDao().getAllTimeoff();

            if (!list.isEmpty()) {
                // Only the first stored row is used; onFinishTimeoffClick deletes all rows once a
                // finish succeeds.
                TimeOffModel timeOff = list.get(0);
                timeoffData.agenda = timeOff.getAgenda();
                timeoffData.checkin = timeOff.getStartTime();
                timeoffData.notes = timeOff.getNotes();
                timeoffData.id = timeOff.getId();
                timeoffData.checkin = timeOff.getStartTime();
            }

            runOnUiThread(() -> {
                boolean inSession = false;
                for (SalesRepAppointmentEntity entity : salesRepAppointments) {
                    if (entity.Status.contains("session")) {
                        displayFeedback("You have an ongoing appointment.");
                        inSession = true;
                    }
                }

                if (!inSession) {
                    TimeOffDialog dialog = new TimeOffDialog(viewModel.agendas, timeoffData);
                    dialog.show(ft, "timeoff_dialog");
                    dialog.setCancelable(false);

                }
            });
        }).start();
    }

    private void goHome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Runs only when the trimmed date text parses; an empty or badly formed date gives a toast and
     * returns. A valid date becomes dateString1 and is queried through the view model with the
     * shared observer.
     */
    private void refresh() {
        if (txtDate != null) {
            String stringDate = txtDate.getText().toString().trim();
            if (stringDate.isEmpty()) {
                Utility.showToasty(this, "Select a valid date");
            } else {
                try {
                    Utility.parseDateString(stringDate);
                } catch (ParseException ex) {
                    Utility.showToasty(this, "Select a valid date in dd/mm/yyyy");
                    return;
                }
                pDialog = new ProgressDialog(AppointmentsActivity.this);
                dateString1 = stringDate;
                viewModel.getAppointments(stringDate).observe(this, appointmentsObserver);
            }
        }
    }

    /**
     * The exact text format comes from Utility.formatDateToDayMonthYear, the same helper the
     * INITIALIZE task uses for today's date.
     */
    private void setCurrentDate() {
        txtDate.setText(Utility.formatDateToDayMonthYear(new Date()));
    }


    public void appointmentClicked(View v) {
        Intent activity = new Intent(this, AppointmentDetailActivity.class);
        startActivity(activity);
    }

    /**
     * Can be called from a background thread because it posts to the UI thread. Pressing OK also
     * shows the message as a toast.
     */
    public void showAlert(final String title, final String message) {
        runOnUiThread(() -> {
            // create an alert builder
            AlertDialog.Builder builder1 = new AlertDialog.Builder(AppointmentsActivity.this);
            builder1.setTitle(title);
            builder1.setMessage(message).setCancelable(false).setPositiveButton("OK", (dialog, id) -> Toasty.info(getApplicationContext(), message, Toast.LENGTH_LONG).show());
            // create the alert dialog and show it
            builder1.create().show();
        });
    }

    /**
     * Stores the parsed maps in a RetainedFragment registered under TAG_TASK_FRAGMENT, creating
     * and adding it on the first call so later calls only replace its data.
     */
    private void setCurrentAppointments(List<Map<String, String>> dataMap) {
        if (dataFragment == null) {
            dataFragment = new RetainedFragment();
            fm.beginTransaction().add(dataFragment, TAG_TASK_FRAGMENT).commit();
        }
        dataFragment.setData(dataMap);
    }

    /**
     * Reloads the list each time the screen comes back, which is also how the first load after
     * onCreate happens.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (Utility.isInternetConnected(this)) {
            refresh();
        } else {
            Utility.launchInterneDownActivity(this);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        stopActivity();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopActivity();
    }

    /**
     * Runs from both onStop and onDestroy: cancels whichever list workers were kept in fields and
     * hides the loading dialog. cancel(true) may interrupt a running doInBackground.
     */
    private void stopActivity() {
        try {
            if (appointmentsWorker != null) {
                appointmentsWorker.cancel(true);
            }

            if (pastAppointmentsWorker != null) {
                pastAppointmentsWorker.cancel(true);
            }
        } catch (Exception e) {
            Log.e("Error:", e.toString());
        }
        hideLoadingDialog();
    }

    /**
     * Uses the application's active feature when its code is Appointments: its own options
     * filtered by loadSelectedOptions or, when it lists none, the built-in list from
     * loadDefaultOptions. Any other feature, or none, sends the search to refreshOptions.
     */
    private void getOptions() {
        Feature feature = ((RalrazoApplication) getApplication()).activeFeature;

        List<FeatureOption> activeFeatureOptions = new ArrayList<>();
        if (feature != null) {
            if (feature.getCode().equals(FeatureConstants.Appointments)) {
                if (feature.getFeatureOptions() != null && !feature.getFeatureOptions().isEmpty()) {
                    List<FeatureOption> selectedFeatures = loadSelectedOptions(feature.getFeatureOptions());
                    showOptions(feature, selectedFeatures);
                } else {
                    //loadDefaultOptions
                    List<FeatureOption> defaultFeatures = loadDefaultOptions(activeFeatureOptions);
                    showOptions(feature, defaultFeatures);
                }
            } else {
                refreshOptions(activeFeatureOptions);
            }
        } else {
            refreshOptions(activeFeatureOptions);
        }
    }

    /**
     * With cached modules, each Appointments feature found posts a drawer, so a feature listed by
     * several modules gives several drawers. Without a cache the modules are fetched on a thread
     * and searched the same way. The loading dialog is hidden after each feature found and again
     * when the fetch ends.
     */
    private void refreshOptions(List<FeatureOption> activeFeatureOptions) {
        //use the cached modules, or retrieve them from the server
        showLoadingDialog("Getting options...");
        if (appContext.modules != null && !appContext.modules.isEmpty()) {
            for (com.ralrazo.apps.androidapp.data.models.Module module : appContext.modules) {
                List<Feature> list = module.getModuleFeatures();
                for (Feature option : list) {
                    if (option.getCode().equals(FeatureConstants.Appointments)) {
                        runOnUiThread(() -> {
                            List<FeatureOption> selectedFeatures = loadSelectedOptions(option.getFeatureOptions());
                            showOptions(option, selectedFeatures);
                            hideLoadingDialog();
                        });
                    }
                }
            }
        } else {
            new Thread(() -> {
                List<com.ralrazo.apps.androidapp.data.models.Module> modules = new ModuleApiClient(ctx()).getUnitModules(Utility.getUserEmail(ctx()));
                for (com.ralrazo.apps.androidapp.data.models.Module module : modules) {
                    if (module.getModuleFeatures() != null && !module.getModuleFeatures().isEmpty()) {
                        List<Feature> list = module.getModuleFeatures();
                        for (Feature option : list) {
                            if (option.getCode().equals(FeatureConstants.Appointments)) {
                                runOnUiThread(() -> {
                                    List<FeatureOption> selectedFeatures = loadSelectedOptions(option.getFeatureOptions());
                                    showOptions(option, selectedFeatures);
                                    hideLoadingDialog();
                                });
                            }
                        }
                    }
                }
                hideLoadingDialog();
            }).start();
        }
    }

    /**
     * Keeps each active option, with extra rules by code: notes only when the appointment date
     * lies after now, check-in and cancel only for a pending status, checkout only for an
     * in-session status while enableCheckOut holds, and opportunity update only when opportunityId
     * is set. Codes with no rule are kept whenever active.
     */
    private List<FeatureOption> loadSelectedOptions(List<FeatureOption> activeFeatureOptions) {

        // The appointment date parses to its midnight, so for today's date
        // todaysDate.before(supplieddate) is false and notes are hidden; for tomorrow that
        // midnight is after now and notes are offered.
        Date todaysDate = new Date();
        Date supplieddate = null;
        try {
            appointmentDate = appointmentDate.replace(" ", "");

            DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
            org.joda.time.DateTime dt2 = formatter.parseDateTime(appointmentDate);
            supplieddate = dt2.toDate();
        } catch (Exception e) {
            Log.e("PARSEDATE", Objects.requireNonNull(e.getMessage()));
        }

        // "In session" here also covers "offline" and any status containing "out"; a status such
        // as "checked out" therefore counts, while "pending" only sets isPending.
        boolean inSession = status.equalsIgnoreCase("in session") || status.equalsIgnoreCase("offline") || status.toLowerCase().contains("out");
        boolean isPending = status.toLowerCase().contains("pending");

        List<FeatureOption> activeOptions = new ArrayList<>();

        for (FeatureOption option : activeFeatureOptions) {

            if (FeatureOptionsConstants.AppointmentNotes.equals(option.getCode())) {
                if (todaysDate.before(supplieddate) && option.isActive()) {
                    activeOptions.add(option);
                }
            } else if (FeatureOptionsConstants.CheckIntoAppointment.equals(option.getCode())) {
                if (isPending && option.isActive()) {
                    activeOptions.add(option);
                }
            } else if (FeatureOptionsConstants.CheckOutOfAppointment.equals(option.getCode()) && enableCheckOut) {
                if (inSession && option.isActive()) {
                    option.setEnabled(enableCheckOut);
                    activeOptions.add(option);
                }
            } else if (FeatureOptionsConstants.CancelAppointment.equals(option.getCode())) {
                if (isPending && option.isActive()) {
                    activeOptions.add(option);
                }
            } else if (FeatureOptionsConstants.UpdateOpportunity.equals(option.getCode())) {
                if (opportunityId != null && option.isActive()) {
                    activeOptions.add(option);
                }
            } else {
                if (option.isActive()) {
                    activeOptions.add(option);
                }
            }

        }

        return activeOptions;
    }

    /**
     * Builds the built-in option list when the feature lists none, adding to the list passed in.
     * Check-in and cancel are added only for a pending status, update opportunity only when
     * opportunityId is set, objectives unless the status is missed, completed or in progress, and
     * checkout only for an in-session status while enableCheckOut holds.
     */
    private List<FeatureOption> loadDefaultOptions(List<FeatureOption> activeFeatureOptions) {
        try {
            appointmentDate = appointmentDate.replace(" ", "");

            DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
            org.joda.time.DateTime dt2 = formatter.parseDateTime(appointmentDate);
            dt2.toDate();
        } catch (Exception e) {
            Log.e("PARSEDATE", Objects.requireNonNull(e.getMessage()));
        }
        boolean inSession = status.equalsIgnoreCase("in session") || status.equalsIgnoreCase("offline") || status.toLowerCase().contains("out");
        boolean isPending = status.toLowerCase().contains("pending");
        boolean isMissed = status.toLowerCase().contains("missed");
        boolean isCompleted = status.toLowerCase().contains("completed");
        boolean isInProgress = status.toLowerCase().contains("in progress");
        // A status containing "completed" hides objectives, while "pending" keeps them.
        boolean hideObjectivesOption = (isMissed || isCompleted || isInProgress);


        if (isPending) {
            FeatureOption checkIntoAppointmentOption = new FeatureOption(null, null, FeatureOptionsConstants.CheckIntoAppointment, "Check Into Appointment", null, true, true, 0);
            activeFeatureOptions.add(checkIntoAppointmentOption);
        }

        FeatureOption directionToAppointmentOption = new FeatureOption(null, null, FeatureOptionsConstants.DirectionToAppointment, "Direction to Appointment", null, true, true, 4);
        activeFeatureOptions.add(directionToAppointmentOption);

        FeatureOption rescheduleAppointmentOption = new FeatureOption(null, null, FeatureOptionsConstants.RescheduleAppointment, "Reschedule Appointment", null, true, true, 1);
        activeFeatureOptions.add(rescheduleAppointmentOption);


        if (isPending) {
            FeatureOption CancelAppointmentOption = new FeatureOption(null, null, FeatureOptionsConstants.CancelAppointment, "Cancel Appointment", null, true, true, 2);
            activeFeatureOptions.add(CancelAppointmentOption);
        }


        FeatureOption appointmentNotesOption = new FeatureOption(null, null, FeatureOptionsConstants.AppointmentNotes, "Appointment Notes", null, true, true, 3);
        activeFeatureOptions.add(appointmentNotesOption);

        FeatureOption setNextAppointment = new FeatureOption(null, null, FeatureOptionsConstants.SetNextAppointment, "Set Next Appointment", null, true, true, 5);
        activeFeatureOptions.add(setNextAppointment);

        FeatureOption followUp = new FeatureOption(null, null, FeatureOptionsConstants.FollowUp, "Follow Up", null, true, true, 6);
        activeFeatureOptions.add(followUp);

        if (opportunityId != null) {
            FeatureOption updateOpportunity = new FeatureOption(null, null, FeatureOptionsConstants.UpdateOpportunity, "Update Opportunity", null, true, true, 7);
            activeFeatureOptions.add(updateOpportunity);
        }

        FeatureOption extraDetails = new FeatureOption(null, null, FeatureOptionsConstants.AppointmentDetails, "Appointment Details", null, true, true, 8);
        activeFeatureOptions.add(extraDetails);


        if (!hideObjectivesOption) {
            FeatureOption objectives = new FeatureOption(null, null, FeatureOptionsConstants.AppointmentObjectives, "Objectives", null, true, true, 9);
            activeFeatureOptions.add(objectives);
        }

        if (inSession && enableCheckOut) {
            FeatureOption checkOutOfAppointmentOption = new FeatureOption(null, null, FeatureOptionsConstants.CheckOutOfAppointment, "Check Out Of Appointment", null, true, true, 10);
            activeFeatureOptions.add(checkOutOfAppointmentOption);
        }

        return activeFeatureOptions;
    }

    /**
     * Sorting with FeatureOption's natural ordering before building the drawer makes the drawer
     * position of a tapped item index the same sorted list in handleOptions. The title is the
     * alias plus " Options" when the alias is non-empty, else the feature name. Nothing is shown
     * once the activity is finishing.
     */
    private void showOptions(Feature feature, List<FeatureOption> activeFeatureOptions) {
        Collections.sort(activeFeatureOptions);
        BottomOptionsDrawerFragment dialogFragment = BottomOptionsDrawerFragment.newInstance((feature.getAlias() != null && !feature.getAlias().isEmpty()) ? feature.getAlias() + " Options" : feature.getName(), OptionsDrawerItem.getFromFeatureOptions(activeFeatureOptions), item -> handleOptions(activeFeatureOptions.get(item.getPosition())));
        if (!isFinishing()) {
            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
        }
    }

    /**
     * Dispatches on the option code. Most options open another screen with clientId or the
     * appointment fields; directions, cancel, check-in and check-out go through workers, with
     * currentTask set before each one starts.
     */
    private void handleOptions(FeatureOption itemSelected) {

        if (FeatureOptionsConstants.DirectionToAppointment.equals(itemSelected.getCode())) {
            currentTask = Task.GETAPPOINTMENTDIRECTION;
            // pDialog is created but not shown on this path; the worker's onPostExecute hides the
            // loading dialog when it completes.
            pDialog = new ProgressDialog(ctx());
            new AppointmentsDetailWorker().execute();

        } else if (FeatureOptionsConstants.RescheduleAppointment.equals(itemSelected.getCode())) {
            Intent appointmentSetup = new Intent(ctx(), AppointmentSetup.class);
            appointmentSetup.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", clientId);
            appointmentSetup.putExtra("Ralrazo_Appointment_Category", appointmentCategory);
            // Marks the setup screen as a reschedule; cancelling and remarks set the flag back to
            // false.
            am.saveRescheduleStatus(true);
            startActivity(appointmentSetup);
        } else if (FeatureOptionsConstants.CancelAppointment.equals(itemSelected.getCode())) {
            alert();
        } else if (FeatureOptionsConstants.AppointmentNotes.equals(itemSelected.getCode())) {
            Intent appointmentNotesIntent = new Intent(ctx(), AppointmentNotesActivity.class);
            appointmentNotesIntent.putExtra("remarks", appointmentOriginalNotes != null ? appointmentOriginalNotes : "");
            appointmentNotesIntent.putExtra("appointmentId", appointmentId);
            appointmentNotesIntent.putExtra("appointmentCategory", appointmentCategory);
            startActivity(appointmentNotesIntent);
        } else if (FeatureOptionsConstants.AppointmentObjectives.equals(itemSelected.getCode())) {
            Intent objectivesIntent = new Intent(ctx(), ObjectiveActivity.class);
            objectivesIntent.putExtra("remarks", appointmentOriginalNotes != null ? appointmentOriginalNotes : "");
            objectivesIntent.putExtra("appointmentId", appointmentId);
            objectivesIntent.putExtra("appointmentCategory", appointmentCategory);
            startActivity(objectivesIntent);
        } else if (FeatureOptionsConstants.CheckIntoAppointment.equals(itemSelected.getCode())) {
            // When the customer setting asks for an appointment location, the chooser opens and
            // onclickAppointmentLocation continues from the tap; otherwise the on-premise check-in
            // starts at once.
            if (setting != null && setting.requestAppointmentLocation) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AppointmentsActivity.this);
                LayoutInflater inflater = LayoutInflater.from(AppointmentsActivity.this);
                View view = inflater.inflate(R.layout.custom_select_appointment_location, null);
                builder.setView(view);

                RecyclerView rvAppointmentLocations = view.findViewById(R.id.rvAppointmentLocations);
                locationsAdapter = new LocationsAdapter(this::onclickAppointmentLocation, appointmentLocationsList, this);
                rvAppointmentLocations.setLayoutManager(new LinearLayoutManager(AppointmentsActivity.this, LinearLayoutManager.VERTICAL, false));
                rvAppointmentLocations.setAdapter(locationsAdapter);

                appointmentLocationDialog = builder.create();
                appointmentLocationDialog.show();
            } else {
                proceedToCheckin(Task.GETCLIENTDETAILS);
            }
        } else if (FeatureOptionsConstants.SetNextAppointment.equals(itemSelected.getCode())) {
            Intent appointmentSetup = new Intent(ctx(), AppointmentSetup.class);
            appointmentSetup.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", clientId);
            startActivity(appointmentSetup);
        } else if (FeatureOptionsConstants.FollowUp.equals(itemSelected.getCode())) {
            Intent followupSetup = new Intent(ctx(), FollowupSetup.class);
            followupSetup.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", clientId);
            startActivity(followupSetup);
        } else if (FeatureOptionsConstants.UpdateOpportunity.equals(itemSelected.getCode())) {
            Intent updateOpportunityIntent = new Intent(ctx(), UpdateOpportunityStatusActivity.class);
            updateOpportunityIntent.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", appointmentId);
            updateOpportunityIntent.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", clientId);
            startActivity(updateOpportunityIntent);
        } else if (FeatureOptionsConstants.AppointmentDetails.equals(itemSelected.getCode())) {
            Intent intent = new Intent(ctx(), ExtraAppointmentDetails.class);
            startActivity(intent);
        } else if (FeatureOptionsConstants.CheckOutOfAppointment.equals(itemSelected.getCode())) {
            if (!checkingOut) {
                checkingOut = true;
                // The same status rule as the option builders: "in session", "offline", or any
                // status containing "out".
                boolean validStatus = status.equalsIgnoreCase("in session") || status.equalsIgnoreCase("offline") || status.toLowerCase().contains("out");
                if (validStatus) {
                    pDialog = new ProgressDialog(this);
                    // A null currentClient means the client still has to be fetched, hence the
                    // different message.
                    if (currentClient == null) {
                        Utility.showProgressDialog(String.format("Getting %s details...", Utility.getClientAlias(AppointmentsActivity.this)), pDialog);
                    } else {
                        Utility.showProgressDialog("Checking out...", pDialog);
                    }

                    // On-premise checkouts are checked against the client's location, the others against the check-in location
                    switch (appointmentLocation.trim().toLowerCase()) {
                        case "online":
                        case "offsite":
                            new CurrentClientWorker().execute();
                            break;

                        case "on premise":
                            currentTask = Task.GETCLIENTDETAILSFORCHECKOUT;
                            enableCheckOut = false;
                            new AppointmentsDetailWorker().execute();
                            break;
                    }

                } else {
                    Utility.showToasty(this, "You can only check out of an appointment in session and offline");
                    checkingOut = false;
                }

            }
        } else {
            Toasty.error(ctx(), "Feature option not supported yet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With checkoutFromAnywhere set, checks out at once with whatever location is known, which may
     * be null. Otherwise the device must lie within the proximity limit of the coordinates
     * recorded at check-in, parsed from the initLatitude and initLongitude strings. A distance of
     * 150 against a limit of 100 shows the distance toast and resets both checkout flags so the
     * user can retry.
     */
    private void doOffsiteCheckout() {
        Location loc = appContext.getCurrentLocation();
        if (setting != null) {
            if (setting.checkoutFromAnywhere) {
                pDialog.setMessage("Checking out...");
                currentLocation = loc;
                new AppointmentCheckOuter().execute();
                return;
            }
        }

        if (loc == null) {
            Utility.showLocationUnAvailableToasty(ctx());
            hideLoadingDialog();
            enableCheckOut = true;
            checkingOut = false;
        } else {

            // Distance is measured to the offsite check-in position, not to the client's stored
            // location.
            double distancetoAppointment = Utility.getDistanceBetweenCordinates(loc.getLatitude(), loc.getLongitude(), Double.parseDouble(initLatitude), Double.parseDouble(initLongitude));
            distancetoAppointmentGlobal = (int) distancetoAppointment;
            if (setting != null) {
                prox = setting.checkinDistance > 0 ? setting.checkinDistance : RalrazoUtility.getAllowedProximity();
            } else {
                prox = RalrazoUtility.getAllowedProximity();
            }

            if (distancetoAppointment <= prox) {
                pDialog.setMessage("Checking out...");
                currentLocation = loc;
                new AppointmentCheckOuter().execute();
            } else {
                hideLoadingDialog();
                Utility.showToasty(ctx(), String.format("You need to be within %s metres or less of %s location. You are currently %s metres away", prox, Utility.getClientAlias(AppointmentsActivity.this), Utility.formatToTwoDecimalPlaces(distancetoAppointment)));
                enableCheckOut = true;
                checkingOut = false;
            }
        }
    }

    /**
     * Shows "Checking location..." and runs the worker with the given task. For GETCLIENTDETAILS
     * the worker checks the distance on completion and then starts a second worker that performs
     * the check-in.
     */
    private void proceedToCheckin(Task task) {
        pDialog = new ProgressDialog(ctx());
        Utility.showProgressDialog("Checking location...", pDialog);
        currentTask = task;
        new AppointmentsDetailWorker().execute();
    }

    /**
     * Runs after a successful check-in, with settings loaded fresh. With guided calls enabled it
     * opens GuidedCallsActivity for this appointment; otherwise it starts a new
     * AppointmentsActivity. getAppointmentCheckinResponse has already called finish() by then, so
     * the new screen takes this one's place.
     */
    private void checkAutoSessionAndProceed(CustomerSetting setting) {
        if (setting != null) {
            if (setting.enableGuidedCalls) {
                appContext.setActiveGuidedCallClientId(clientId);
                Intent intent = new Intent(ctx(), GuidedCallsActivity.class);
                intent.putExtra("Ralrazo_Appointment_Category", appointmentCategory);
                intent.putExtra("Ralrazo_Appointment_Id", appointmentId);
                // What the check-in just sent, not the row as read before it: the location type
                // chosen, an offsite check-in's coordinates, and the check-in time.
                boolean offsite = currentTask == Task.CHECK_INTO_OFFSITE_APPOINTMENT;
                intent.putExtra("Ralrazo_Appointment_location", offsite ? "offsite" : currentTask == Task.CHECK_INTO_ONLINE_APPOINTMENT ? "online" : "on premise");
                // currentLocation is set whenever this offsite branch is reached, because the
                // offsite check-in returns an error text instead of "checkedin" when no fix was
                // found.
                intent.putExtra("Ralrazo_Appointment_initLatitude", offsite ? String.valueOf(currentLocation.getLatitude()) : initLatitude);
                intent.putExtra("Ralrazo_Appointment_initLongitude", offsite ? String.valueOf(currentLocation.getLongitude()) : initLongitude);
                // The device's local time at this call, on a 12-hour clock with AM/PM.
                intent.putExtra("Ralrazo_Appointment_checkinTime", new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date()));
                startActivity(intent);
                return;
            }
        }

        startActivity(new Intent(this, AppointmentsActivity.class));
    }


    /**
     * Called from AppointmentsDetailWorker.doInBackground. On success it sets currentClient; on
     * failure it leaves currentClient as it was and stores the server status in the activity's
     * result field. A client from an earlier fetch therefore survives a failure, which is why the
     * checkout path clears it first.
     */
    private void getCurrentClient() {
        Client clientObject = new Client(ctx());
        Response currentClientResponse = clientObject.getClientById(clientId);
        if (currentClientResponse.value != null) {
            currentClient = (ClientEntity) currentClientResponse.value;
        } else {
            result = currentClientResponse.status;
        }
    }

    @Override
    public void onDialogCancelClicked(DialogFragment dialog) {
        locationAccuracyDialog.cancelDialog();
        searchingLocation = false;
    }

    /**
     * Asks for a cancellation reason in a bottom drawer. The callback value is cast to String and
     * stored in comments before the CANCELAPPOINTMENT worker posts it with the saved appointment
     * id.
     */
    private void alert() {


        BottomDialogDrawerFragment dialogFragment = BottomDialogDrawerFragment.newInstance("Cancelling Appointment", "Please provide the reason why you are cancelling this appointment", o -> {
            currentTask = Task.CANCELAPPOINTMENT;
            am.saveRescheduleStatus(false);
            comments = (String) o;
            pDialog = new ProgressDialog(ctx());
            Utility.showProgressDialog("Cancelling...", pDialog);
            new AppointmentsDetailWorker().execute();
        });
        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());

    }

    /**
     * Called back from the client-contacts prompt. currentTask is already CHECKINTOAPPOINTMENT
     * from the distance check, so an update runs the check-in; otherwise the user is asked to
     * update the contacts.
     */
    @Override
    public void onDialogPositiveClick(DialogFragment dialog, boolean updated) {
        if (updated) {
            new AppointmentsDetailWorker().execute();
        } else {
            Utility.showToasty(getBaseContext(), String.format("Please update %s contacts", Utility.getClientAlias(AppointmentsActivity.this)));
        }
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
        dialog.dismiss();
    }

    /**
     * Only REQUEST_CODE is handled; non-empty notes become client remarks posted by the worker
     * with the saved appointment id.
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);

        switch (requestCode) {
            case REQUEST_CODE:
                String notes = data.getStringExtra("notes") == null ? "" : data.getStringExtra("notes");
                if (notes != null && notes.length() > 0) {
                    currentTask = Task.CLIENT_REMARKS;
                    am.saveRescheduleStatus(false);
                    comments = notes;
                    new AppointmentsDetailWorker().execute();
                }
                break;
        }
    }

    /**
     * On a thread, gives the time off a new random id and the user's email and posts it as JSON.
     * The local row is stored only when the reply body is exactly "successful"; any other reply
     * text becomes the message shown.
     */
    @Override
    public void onStartTimeoffClick(DialogFragment dialog, TimeOff updated) {
        new Thread(() -> {
            RalrazoRoomDatabase ralrazoRoomDatabase = appContext.ralrazoRoomDatabase;
            // The same id goes into the request and the local row; startTimeOff reads it back from
            // the row so the finish request can name the same time off.
            updated.id = UUID.randomUUID().toString();
            updated.email = Utility.getUserEmail(getBaseContext());
            TimeOffModel timeOff = new TimeOffModel();
            timeOff.setStartTime(updated.checkin);
            timeOff.setAgenda(updated.agenda);
            timeOff.setId(updated.id);
            timeOff.setNotes(updated.notes);

            HttpClient client = new HttpClient(getBaseContext());

            // Both time-off calls use this endpoint: starting posts JSON, finishing sends a GET
            // with an action parameter.
            String uri = Settings.baseUrl + "/rest/visit/timeout";
            String finalFeedback;

            if (client.isConnectedToInternet()) {
                // The date pattern applies only to Date-typed fields of TimeOff; other fields are
                // serialised as they are.
                Gson gson = new GsonBuilder().setDateFormat("yyyy/MM/dd HH:mm").create();
                try {
                    String response = client.postJSON(uri, gson.toJson(updated)).body().string();
                    if (response.equals("successful")) {
                        finalFeedback = "Time out successfully recorded";
                        ralrazoRoomDatabase.TimeoffDao().insertTimeoff(timeOff);
                    } else {
                        finalFeedback = response;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    finalFeedback = "An error occured, please try again";
                }
            } else {
                finalFeedback = "Please connect to the internet";
            }

            // Every outcome, error or success, goes to the user through the same dialog.
            displayFeedback(finalFeedback);
        }).start();
    }

    /**
     * Posts to the UI thread so that worker threads can call it; each message is shown with
     * Utility.showSweetAlertSuccessDialog.
     */
    private void displayFeedback(String finalFeedback) {
        runOnUiThread(() -> Utility.showSweetAlertSuccessDialog(finalFeedback, AppointmentsActivity.this));
    }

    /**
     * Sends a GET with action finish_timeout and the time off's id. Only the reply "updated"
     * deletes all stored time-off rows and closes the dialog; any other reply is logged and the
     * user is asked to try again.
     */
    @Override
    public void onFinishTimeoffClick(DialogFragment dialog, TimeOff updated) {
        RalrazoRoomDatabase ralrazoRoomDatabase = appContext.ralrazoRoomDatabase;
        new Thread(() -> {

            HttpClient client = new HttpClient(getBaseContext());

            String uri = Settings.baseUrl + "/rest/visit/timeout";
            Map<String, String> params = new HashMap<>();
            params.put("action", "finish_timeout");
            params.put("id", updated.id);

            String success = client.makeServiceCall(uri, HttpClient.GET, params);

            if (success.equals("updated")) {
                ralrazoRoomDatabase.TimeoffDao().deleteAll();
                runOnUiThread(() -> {
                    Utility.showToasty(getBaseContext(), "Timeoff finished successfully");
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                });
            } else {
                Log.d("Timeoff End Failed", "onFinishTimeoffClick: " + success);
                runOnUiThread(() -> Utility.showToasty(getBaseContext(), "Please try again"));
            }
        }).start();
    }

    /**
     * Chooses what AppointmentsDetailWorker does in doInBackground and again in onPostExecute;
     * both switches read the field when they run, not when the worker was created.
     */
    enum Task {
        GETAPPOINTMENTDIRECTION,
        RESCHEDULEAPPOINTMENT,
        CANCELAPPOINTMENT,
        CHECKINTOAPPOINTMENT,
        SETNEXTAPPOINTMENT,
        CREATEFOLLOWUP,
        UPDATEOPPORTUNITY,
        GETAPPOINTMENTHISTORY,
        GETCLIENTDETAILS,
        CHECKOUTAPPOINTMENT,
        GETCLIENTDETAILSFORCHECKOUT,
        CLIENT_REMARKS,
        INITIALIZE,
        CHECK_INTO_ONLINE_APPOINTMENT,
        CHECK_INTO_OFFSITE_APPOINTMENT;
    }

    /**
     * Only an IllegalStateException is caught and shown as a toast; in both outcomes the progress
     * dialog shown in onCreate is dismissed.
     */
    class SettingsWorker extends AsyncTask<Void, Void, Void> {

        private String errorMessage = null;

        @Override
        protected Void doInBackground(Void... params) {
            try {
                //Get customer settings
                SalesRep repObj = new SalesRep(AppointmentsActivity.this);
                mSetting = repObj.getCustomerSettings();

            } catch (IllegalStateException ex) {
                errorMessage = ex.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (errorMessage != null) {
                Utility.showToasty(AppointmentsActivity.this, errorMessage);
            } else {
                setting = mSetting;
                viewModel.setCustomerSetting(mSetting);
            }
            ProgressDialogUtil.dismissProgressDialog(getSupportFragmentManager());
        }
    }

    // function to load data into a list asyncticaly.
    public class PastAppointmentsWorker extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {


            Map<String, String> data = new HashMap<>();
            data.put("action", "get_salesrep_appointments");
            data.put("salesRepEmail", Utility.getUserEmail(AppointmentsActivity.this));
            data.put("date", dateString1);

            HttpClient client = new HttpClient(AppointmentsActivity.this);

            try {
                response = client.makeServiceCall(Settings.baseUrl + "/client", HttpClient.GET, data);
                // Waits five seconds after the reply before returning; an InterruptedException,
                // for example from cancel(true) in stopActivity, is swallowed by the catch below.
                Thread.sleep(5000);
            } catch (IllegalStateException ex) {
                Utility.launchInterneDownActivity(AppointmentsActivity.this);
            } catch (Exception ex) {
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null or empty reply both mean no appointments for the day; the exact text
            // "connection timeout" shows an alert instead.
            if (response == null) {
                Toasty.error(getApplicationContext(), "No appointments for this day found", Toast.LENGTH_LONG).show();
            } else if (response.equals("")) {
                Toasty.error(getApplicationContext(), "No appointments for this day found", Toast.LENGTH_LONG).show();
            } else if (response.equals("connection timeout")) {
                showAlert("Connection Time Out", "Please check your connection and try again");
            } else {


                try {
                    JSONArray reader = new JSONArray(response);


                    package_list.clear();
                    ClientDetails.clear();
                    // Each row needs every listed key plus "clientId" and "taskCategory"; a
                    // missing key makes getString throw, the catch ends parsing, and the maps are
                    // not stored in the fragment.
                    for (int i = 0; i < reader.length(); i++) {

                        //HashMap is created to store client list rows
                        HashMap<String, String> map = new HashMap<>();
                        JSONObject jObj = reader.getJSONObject(i);
                        map.put(KEY_ID, jObj.getString(KEY_ID));
                        map.put(KEY_CLIENTNAME, jObj.getString(KEY_CLIENTNAME));
                        map.put(KEY_REMARKS, jObj.getString(KEY_REMARKS));
                        map.put(KEY_OPPRORTUNITY_VALUE, jObj.getString(KEY_OPPRORTUNITY_VALUE));
                        map.put(KEY_STARTDATE, jObj.getString(KEY_STARTDATE));
                        map.put(KEY_ENDDATE, jObj.getString(KEY_ENDDATE));
                        map.put(KEY_DATEPLACED, jObj.getString(KEY_DATEPLACED));
                        map.put(KEY_STATUS, jObj.getString(KEY_STATUS));
                        map.put(KEY_CONTACTPERSONNAME, jObj.getString(KEY_CONTACTPERSONNAME));
                        map.put(KEY_CONTACTPERSONTELEPHONE, jObj.getString(KEY_CONTACTPERSONTELEPHONE));
                        map.put(KEY_AGENDA, jObj.getString(KEY_AGENDA));
                        package_list.add(map);

                        Details detailObj = new Details(jObj.getString(KEY_CLIENTNAME), jObj.getString(KEY_ID), jObj.getString(KEY_AGENDA), jObj.getString(KEY_DATEPLACED), jObj.getString(KEY_CONTACTPERSONNAME), jObj.getString(KEY_CONTACTPERSONTELEPHONE), jObj.getString(KEY_STATUS), jObj.getString(KEY_REMARKS));
                        detailObj.setClientId(jObj.getString("clientId"));
                        detailObj.appointmentCategory = jObj.getString("taskCategory");
                        ClientDetails.add(detailObj);
                    }
                    setCurrentAppointments(package_list);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Used by offsite and online checkouts. On success an offsite appointment goes through the
     * distance test in doOffsiteCheckout while an online one checks out at once; on failure the
     * server status goes into result, the dialog is hidden and checkingOut is cleared.
     */
    class CurrentClientWorker extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            Client clientObject = new Client(ctx());
            currentClientResponse = clientObject.getClientById(clientId);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (currentClientResponse.value != null) {
                currentClient = (ClientEntity) currentClientResponse.value;

                //do checkout
                if (appointmentLocation.trim().equalsIgnoreCase("offsite")) {
                    doOffsiteCheckout();
                }

                if (appointmentLocation.trim().equalsIgnoreCase("online")) {
                    new AppointmentCheckOuter().execute();
                }

            } else {
                /*set result*/
                result = currentClientResponse.status;
                hideLoadingDialog();
                checkingOut = false;
            }
        }
    }

    //Running a background thread to make the server call
    public class AppointmentsWorker extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {


            DateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
            Date date = new Date();
            try {

                // Overwrites any date the user picked, so this worker always requests today's
                // list.
                dateString1 = dateFormat1.format(date);
            } catch (Exception ex) {
            }

            Map<String, String> data = new HashMap<>();
            data.put("action", "get_salesrep_appointments");
            data.put("salesRepEmail", Utility.getUserEmail(AppointmentsActivity.this));
            data.put("date", dateString1);

            HttpClient client = new HttpClient(AppointmentsActivity.this);

            try {
                response = client.makeServiceCall(Settings.baseUrl + "/client", HttpClient.GET, data);
            } catch (IllegalStateException ex) {
                Utility.launchInterneDownActivity(AppointmentsActivity.this);
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (response != null) {
                if (response.equals("")) {
                    Toasty.info(getApplicationContext(), "No appointments found", Toast.LENGTH_LONG).show();
                } else if (response.equals("connection timeout")) {
                    showAlert("Connection Time Out", "Please check your connection and try again");
                } else {

                    try {
                        package_list.clear();
                        JSONArray reader = new JSONArray(response);

                        for (int i = 0; i < reader.length(); i++) {

                            //HashMap is created to store client list rows
                            HashMap<String, String> map = new HashMap<>();
                            JSONObject jObj = reader.getJSONObject(i);
                            map.put(KEY_ID, jObj.getString(KEY_ID));
                            map.put(KEY_CLIENTNAME, jObj.getString(KEY_CLIENTNAME));
                            map.put(KEY_STARTDATE, jObj.getString(KEY_STARTDATE));
                            map.put(KEY_ENDDATE, jObj.getString(KEY_ENDDATE));
                            map.put(KEY_DATEPLACED, jObj.getString(KEY_DATEPLACED));
                            map.put(KEY_STATUS, jObj.getString(KEY_STATUS));
                            map.put(KEY_CONTACTPERSONNAME, jObj.getString(KEY_CONTACTPERSONNAME));
                            map.put(KEY_CONTACTPERSONTELEPHONE, jObj.getString(KEY_CONTACTPERSONTELEPHONE));

                            map.put(KEY_AGENDA, jObj.getString(KEY_AGENDA));
                            map.put(KEY_REMARKS, jObj.getString(KEY_REMARKS));
                            map.put(KEY_CHEKINTIME, jObj.getString(KEY_CHEKINTIME));
                            map.put(KEY_CHECKOUTIME, jObj.getString(KEY_CHECKOUTIME));
                            package_list.add(map);

                            Details detailObj = new Details(jObj.getString(KEY_CLIENTNAME), jObj.getString(KEY_ID),
                                    jObj.getString(KEY_AGENDA),
                                    jObj.getString(KEY_DATEPLACED),
                                    jObj.getString(KEY_CONTACTPERSONNAME),
                                    jObj.getString(KEY_CONTACTPERSONTELEPHONE),
                                    jObj.getString(KEY_STATUS), jObj.getString(KEY_REMARKS));
                            detailObj.setClientId(jObj.getString("clientId"));
                            detailObj.appointmentCategory = jObj.getString("taskCategory");
                            ClientDetails.add(detailObj);
                        }
                        // Rows are added to ClientDetails without clearing it first, unlike
                        // package_list just above.
                        listAdapter.notifyDataSetChanged();
                        // add data to retainedFragment
                        setCurrentAppointments(package_list);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            //On Complete dismiss the progress Dialog
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

        }
    }


    /**
     * One worker per step, chosen by currentTask. doInBackground does the network work and leaves
     * results in fields; onPostExecute reads currentTask again, so changing it while a worker runs
     * changes which branch completes the work. The GETCLIENTDETAILS branch switches the task and
     * starts a fresh worker for the check-in itself.
     */
    public class AppointmentsDetailWorker extends AsyncTask<Void, Void, String> {

        /**
         * Reply text of the current step, starting empty. The onPostExecute parameter of the same
         * name is not used: its branches read this.result, and getAppointmentCheckinResponse reads
         * this field.
         */
        String result = "";
        String dateUpdated;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Only remarks submission shows a loading dialog here; the other tasks show pDialog
            // before starting the worker.
            if (currentTask == Task.CLIENT_REMARKS) {
                showLoadingDialog("Submitting remarks ...");
            }
        }

        @Override
        protected String doInBackground(Void... params) {

            switch (currentTask) {

                case GETAPPOINTMENTDIRECTION:

                    try {
                        getCurrentClient();
                    } catch (IllegalStateException ex) {
                        hideLoadingDialog();
                        startActivity(new Intent(ctx(), InternetDisconectionActivity.class));
                    }

                    break;

                // Returns early, leaving currentLocation unset, when the client is missing or has
                // the coordinates (-1, -1); onPostExecute reports the second case and shows
                // nothing for the first.
                case GETCLIENTDETAILS:
                    getCurrentClient();
                    if (currentClient == null) {
                        return null;
                    }
                    // -1.0 in both coordinates marks a client without a location for check-in and
                    // on-premise checkout; the directions branch treats 0,0 as unset instead.
                    if (currentClient.latitude == -1.0 && currentClient.longitude == -1.0) {
                        return null;
                    }
                    currentLocation = appContext.getCurrentLocation();
                    break;

                case GETCLIENTDETAILSFORCHECKOUT:
                    // The client is always fetched again, so a client loaded for another
                    // appointment is not used.
                    currentClient = null;
                    getCurrentClient();
                    break;

                // Posts the reason with the appointment id saved by the row tap; if formatDateTime
                // throws, dateUpdated stays null in the request.
                case CANCELAPPOINTMENT:

                    try {
                        dateUpdated = Utility.formatDateTime(new Date());
                    } catch (Exception ex) {

                    }

                    Map<String, String> cancelData = new HashMap<>();
                    cancelData.put("action", "cancel_appointment");
                    cancelData.put("appointmentId", am.getAppointmentID());
                    cancelData.put("dateUpdated", dateUpdated);
                    cancelData.put("comments", comments);
                    cancelData.put("appointment_category", appointmentCategory);

                    HttpClient cancelClient = new HttpClient(ctx());
                    result = cancelClient.makeServiceCall(Settings.baseUrl + "/client", HttpClient.POST, cancelData);
                    return result;

                // Reached only after the distance check passed; it posts no coordinates, and
                // currentClient is still the one loaded by the GETCLIENTDETAILS step.
                case CHECKINTOAPPOINTMENT:

                    if (currentClient != null) {
                        Map<String, String> checkinData = new HashMap<>();
                        checkinData.put("action", "check_into_appointment");
                        checkinData.put("appointmentId", am.getAppointmentID());
                        checkinData.put("dateUpdated", Utility.formatDateTime(new Date()));
                        checkinData.put("salesRepEmail", Utility.getUserEmail(ctx()));
                        checkinData.put("appointment_category", appointmentCategory);

                        AppointmentFactory appointmentFactoryObj = new AppointmentFactory(ctx());
                        result = appointmentFactoryObj.checkIntoAppointment(checkinData);
                    }
                    break;

                // Needs a location fix; without one the error text becomes the result, which
                // getAppointmentCheckinResponse shows. The venue typed in the offsite dialog is
                // sent as meetingVenue, with the fix as the initial coordinates.
                case CHECK_INTO_OFFSITE_APPOINTMENT:
                    getCurrentClient();
                    if (currentClient != null) {
                        currentLocation = appContext.getCurrentLocation();
                        if (currentLocation == null) {
                            result = "Your location could not be determined. Try again with gps on.";
                            break;
                        }

                        Map<String, String> offsiteCheckinData = new HashMap<>();
                        offsiteCheckinData.put("action", "check_into_appointment");
                        offsiteCheckinData.put("appointmentId", am.getAppointmentID());
                        offsiteCheckinData.put("dateUpdated", Utility.formatDateTime(new Date()));
                        offsiteCheckinData.put("salesRepEmail", Utility.getUserEmail(ctx()));
                        offsiteCheckinData.put("appointment_category", appointmentCategory);
                        offsiteCheckinData.put("meetingVenue", locationText);
                        offsiteCheckinData.put("locationType", "offsite");
                        offsiteCheckinData.put("initialLatitude", String.valueOf(currentLocation.getLatitude()));
                        offsiteCheckinData.put("initialLongitude", String.valueOf(currentLocation.getLongitude()));

                        AppointmentFactory appointmentFactoryObj = new AppointmentFactory(ctx());
                        result = appointmentFactoryObj.checkIntoAppointment(offsiteCheckinData);
                    }
                    break;
                // Sends no coordinates; currentLocation is read only for the location record
                // logged after a successful check-in.
                case CHECK_INTO_ONLINE_APPOINTMENT:
                    getCurrentClient();
                    if (currentClient != null) {
                        currentLocation = appContext.getCurrentLocation();

                        Map<String, String> onlineCheckinData = new HashMap<>();
                        onlineCheckinData.put("action", "check_into_appointment");
                        onlineCheckinData.put("appointmentId", am.getAppointmentID());
                        onlineCheckinData.put("dateUpdated", Utility.formatDateTime(new Date()));
                        onlineCheckinData.put("salesRepEmail", Utility.getUserEmail(ctx()));
                        onlineCheckinData.put("appointment_category", appointmentCategory);
                        onlineCheckinData.put("locationType", "online");

                        AppointmentFactory appointmentFactoryObj = new AppointmentFactory(ctx());
                        result = appointmentFactoryObj.checkIntoAppointment(onlineCheckinData);
                    }
                    break;
                case CLIENT_REMARKS:


                    try {
                        dateUpdated = Utility.formatDateTime(new Date());
                    } catch (Exception ex) {
                    }

                    Map<String, String> remarksData = new HashMap<>();
                    remarksData.put("action", "client_remarks");
                    remarksData.put("appointmentId", am.getAppointmentID());
                    remarksData.put("dateUpdated", dateUpdated);
                    remarksData.put("remarks", comments);
                    remarksData.put("appointment_category", appointmentCategory);

                    HttpClient remarksClient = new HttpClient(ctx());
                    try {
                        result = remarksClient.makeServiceCall(Settings.baseUrl + "/client", HttpClient.POST, remarksData);
                    } catch (Exception ex) {
                        // hideLoadingDialog touches the UI, so it is posted; result then stays
                        // empty and onPostExecute shows that text.
                        runOnUiThread(() -> hideLoadingDialog());
                    }

                    break;

                // Loads settings on the worker thread; onPostExecute then observes today's
                // appointments.
                case INITIALIZE:
                    setting = new SalesRep(AppointmentsActivity.this).getCustomerSettings();
                    break;

            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // The loading dialog is hidden before any branch, so branches that carry on set a new
            // message on pDialog.
            hideLoadingDialog();
            switch (currentTask) {

                case GETAPPOINTMENTDIRECTION:
                    if (currentClient != null) {
                        // Coordinates 0,0 count as unset here. The directions screen receives the
                        // client through a static field rather than the intent.
                        if (currentClient.longitude == 0 && currentClient.latitude == 0) {
                            Utility.showToasty(ctx(), String.format("Location details not set for this %s.", Utility.getClientAlias(AppointmentsActivity.this)));
                        } else {
                            AppointmentDirectionsActivity.appoinmentClient = currentClient;
                            Intent appointmentsDirection = new Intent(ctx(), AppointmentDirectionsActivity.class);
                            startActivity(appointmentsDirection);
                        }
                    } else {
                        Utility.showToasty(ctx(), this.result);
                    }

                    break;

                case CANCELAPPOINTMENT:

                    // Only the exact reply "cancelled" counts as success; the screen then restarts
                    // itself to show the updated list.
                    if (this.result.equals("cancelled")) {
                        Utility.showToasty(ctx(), "Cancelled");
                        Intent intent = new Intent(ctx(), AppointmentsActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Utility.showToasty(ctx(), Utility.formatSentenceStyle(this.result));

                    }
                    break;
                case GETCLIENTDETAILS:
                    synchronized (checkinLock) {
                        if (currentClient != null) {
                            if (currentClient.latitude == -1.0 && currentClient.longitude == -1.0) {
                                Utility.showToasty(ctx(), "Client not geolocated");
                                hideLoadingDialog();
                            } else if (currentLocation == null) {
                                hideLoadingDialog();
                                Utility.showToasty(ctx(), "Your location could not be determined. Try again with gps on.");
                            } else {
                                double distancetoAppointment = Utility.getDistanceBetweenCordinates(currentLocation.getLatitude(), currentLocation.getLongitude(), currentClient.latitude, currentClient.longitude);
                                // This is the same proximity rule as checkout. No setting, or a
                                // checkinDistance of 0 or less, uses
                                // RalrazoUtility.getAllowedProximity(). A checkinDistance of 200
                                // allows up to 200 metres.
                                prox = setting != null ? setting.checkinDistance > 0 ? setting.checkinDistance : RalrazoUtility.getAllowedProximity() : RalrazoUtility.getAllowedProximity();
                                if (distancetoAppointment <= prox) {
                                    pDialog.setMessage("Checking in...");
                                    // When optional details are not hidden and the client fails
                                    // Utility.checkClientDetails, the user is asked to update it,
                                    // and the check-in waits for onDialogPositiveClick. Either way
                                    // the task is switched first, so the next worker performs the
                                    // check-in.
                                    if (!mHideOptionalFields && !Utility.checkClientDetails(currentClient)) {
                                        currentTask = Task.CHECKINTOAPPOINTMENT;
                                        Utility.promptUserToUpdateClient(getSupportFragmentManager(), currentClient, AppointmentsActivity.this);
                                    } else {
                                        currentTask = Task.CHECKINTOAPPOINTMENT;
                                        new AppointmentsDetailWorker().execute();
                                    }
                                } else {
                                    hideLoadingDialog();
                                    Utility.showToasty(ctx(), String.format("You need to be within %s metres or less of %s location. You are currently %s metres away", prox, Utility.getClientAlias(AppointmentsActivity.this), Utility.formatToTwoDecimalPlaces(distancetoAppointment)));
                                }
                            }
                        }
                    }
                    break;
                case CHECKINTOAPPOINTMENT:
                    getAppointmentCheckinResponse();
                    break;
                case CHECK_INTO_ONLINE_APPOINTMENT:
                    getAppointmentCheckinResponse();
                    break;
                case CHECK_INTO_OFFSITE_APPOINTMENT:
                    getAppointmentCheckinResponse();
                    break;

                // The same proximity rule as doOffsiteCheckout, but measured against the client's
                // stored coordinates rather than the check-in position; coordinates of (-1, -1)
                // stop the checkout.
                case GETCLIENTDETAILSFORCHECKOUT:
                    if (currentClient != null) {
                        Location loc = appContext.getCurrentLocation();
                        if (setting != null) {
                            if (setting.checkoutFromAnywhere) {
                                pDialog.setMessage("Checking out...");
                                currentLocation = loc;
                                new AppointmentCheckOuter().execute();
                                // Returning skips the rest of onPostExecute; AppointmentCheckOuter
                                // takes over from here.
                                return;
                            }
                        }

                        if (loc == null) {
                            Utility.showLocationUnAvailableToasty(ctx());
                            hideLoadingDialog();
                            enableCheckOut = true;
                            checkingOut = false;
                        } else if (currentClient.latitude == -1.0 && currentClient.longitude == -1.0) {
                            Utility.showToasty(ctx(), String.format("Location details not set for this %s", Utility.getClientAlias(AppointmentsActivity.this)));
                            hideLoadingDialog();
                            enableCheckOut = true;
                            checkingOut = false;
                        } else {
                            double distancetoAppointment = Utility.getDistanceBetweenCordinates(loc.getLatitude(), loc.getLongitude(), currentClient.latitude, currentClient.longitude);
                            distancetoAppointmentGlobal = (int) distancetoAppointment;
                            if (setting != null) {
                                prox = setting.checkinDistance > 0 ? setting.checkinDistance : RalrazoUtility.getAllowedProximity();
                            } else {
                                prox = RalrazoUtility.getAllowedProximity();
                            }

                            if (distancetoAppointment <= prox) {
                                pDialog.setMessage("Checking out...");
                                currentLocation = loc;
                                new AppointmentCheckOuter().execute();
                            } else {
                                hideLoadingDialog();
                                Utility.showToasty(ctx(), String.format("You need to be within %s metres or less of %s location. You are currently %s metres away", prox, Utility.getClientAlias(AppointmentsActivity.this), Utility.formatToTwoDecimalPlaces(distancetoAppointment)));
                                enableCheckOut = true;
                                checkingOut = false;
                            }
                        }
                    } else {
                        // A failed client fetch only resets the checkout flags; no message is
                        // shown.
                        enableCheckOut = true;
                        checkingOut = false;
                    }
                    break;

                case CLIENT_REMARKS:
                    // Only the exact reply "remarks submitted" counts as success; any other text
                    // is shown after Utility.formatSentenceStyle.
                    if (this.result.equals("remarks submitted")) {
                        Utility.showToasty(ctx(), "Remarks submitted");
                    } else {
                        Utility.showToasty(ctx(), Utility.formatSentenceStyle(this.result));
                    }
                    break;

                case INITIALIZE:
                    LiveData<List<SalesRepAppointmentEntity>> list = viewModel.getAppointments(Utility.formatDateToDayMonthYear(new Date()));
                    list.observe(AppointmentsActivity.this, appointmentsObserver);
                    break;
            }

        }

        /**
         * Handles the reply of all three check-in tasks. "checkedin" logs the location for a later
         * push, marks the list for refresh, and loads fresh settings on a thread to choose the
         * next screen. "in session" means another appointment is still open. finish() is called on
         * every path, including when currentClient is null.
         */
        private void getAppointmentCheckinResponse() {
            if (currentClient != null) {
                hideLoadingDialog();
                if (result != null && result.equals("checkedin")) {
                    Utility.showToasty(ctx(), "Successfully checked in.");
                    if (currentLocation != null) {
                        LocationEntity locationEntity = RalrazoUtility.GetLocationInstance(ctx(), currentLocation, "User checked into appointment for: " + currentClient.name);
                        appContext.addLocationPendingPush(locationEntity);
                    }
                    refreshAppointments = true;
                    new Thread(() -> {
                        try {
                            SalesRep rep = new SalesRep(ctx());
                            CustomerSetting setting = rep.getCustomerSettings();
                            runOnUiThread(() -> checkAutoSessionAndProceed(setting));
                        } catch (Exception ex) {
                            Utility.showToasty(ctx(), "We could not check you in. Please try again");
                        }
                    }).start();

                } else {
                    if (result != null && result.equals("in session")) {
                        Utility.showToasty(ctx(), "Check out of all appointments in session before checking into a new one");
                    } else if (result != null) {
                        Utility.showToasty(ctx(), result);
                    } else {
                        Utility.showToasty(ctx(), "We could not check you in. Please try again");
                    }
                }
            }
            finish();
        }
    }

    /**
     * Posts the checkout with the saved appointment id and category. An IllegalStateException from
     * the HTTP client becomes "not connected" and opens the disconnection screen. Only
     * "checkedout" counts as success: it logs the location, keeps checkout disabled and finishes
     * the activity. Any other reply re-enables checkout and is shown to the user.
     */
    private class AppointmentCheckOuter extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            if (currentClient != null) {
                Map<String, String> data = new HashMap<>();
                data.put("action", "checkout_appointment");
                data.put("appointmentId", am.getAppointmentID());
                data.put("dateUpdated", Utility.formatDateTime(new Date()));
                data.put("appointment_category", appointmentCategory);
                // Final coordinates are sent only for offsite appointments, and only when
                // doOffsiteCheckout found a location fix before starting this task.
                if (appointmentLocation.trim().equalsIgnoreCase("offsite") && currentLocation != null) {
                    data.put("finalLatitude", String.valueOf(currentLocation.getLatitude()));
                    data.put("finalLongitude", String.valueOf(currentLocation.getLongitude()));
                }

                HttpClient client = new HttpClient(ctx());
                try {
                    result = client.makeServiceCall(Settings.baseUrl + "/client", HttpClient.POST, data);
                } catch (IllegalStateException ex) {
                    result = "not connected";
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (result != null) {
                if (result.equals("not connected")) {
                    hideLoadingDialog();
                    enableCheckOut = true;
                    checkingOut = false;
                    startActivity(new Intent(ctx(), InternetDisconectionActivity.class));
                } else if (result.equals("checkedout")) {
                    hideLoadingDialog();
                    Utility.showToasty(ctx(), "Checked out");
                    // Stays false after success, so loadDefaultOptions leaves checkout out of the
                    // options for as long as this instance stays alive.
                    enableCheckOut = false;
                    if (currentLocation != null) {
                        LocationEntity locationEntity = RalrazoUtility.GetLocationInstance(ctx(), currentLocation, "User checked out of appointment for: " + currentClient.name);
                        appContext.addLocationPendingPush(locationEntity);
                    }
                    refreshAppointments = true;
                    checkingOut = false;
                    finish();
                }
                else {
                    hideLoadingDialog();
                    enableCheckOut = true;
                    checkingOut = false;
                    Utility.showToasty(ctx(), result);
                }
            }
        }

    }
}
