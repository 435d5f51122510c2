/*
 * A screen that lists the signed-in rep's mileage logs for their assigned vehicle, with a spinner
 * filter and menu actions to start a new trip, refresh or go home. On create and on refresh it
 * first loads the assigned vehicle through an RxJava subscription. Only if that vehicle has a
 * number plate does it start MileageLogsConnector, which downloads the logs in the background and
 * then, on the main thread, keeps the ones matching the plate and shows them. Tapping a log opens
 * the final-reading screen if the trip has no final reading, and the scan viewer otherwise; the
 * entity is handed over through a static field of the target activity.
 */
package com.ralrazo.apps.androidapp.activities.mileagelogs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.InternetDisconectionActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.fuellogs.NewFuelLogsActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.networking.SalesRepApiClient;
import com.ralrazo.apps.androidapp.util.Utility;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesRepMileageLogs extends BaseActivity {

    TextView appMiscTv;
    ListView logsListView;
    ProgressDialog pDialog;
    Spinner spnFiletrs;
    /**
     * mileageLogsList holds the logs for the assigned plate. currentLogs holds the entities behind
     * the rows on screen and must stay in the same order as the adapter rows, because item clicks
     * index into it.
     */
    List<SalesRepMileageLogEntity> mileageLogsList = new ArrayList<>(), currentLogs = new ArrayList<>();
    String error = null;
    File file = null;
    /**
     * Stops the spinner's selection callback from filtering until the first load has finished.
     */
    boolean initializing = true;
    private TextView plateText;
    private SalesRepVehicleViewModel viewModel;
    private Vehicle asssignedVehicle = null;
    /**
     * The last known odometer value handed to the fuel-log screen; it stays null until
     * createNewFuelLog sets it.
     */
    Double currentReading = null;
    /**
     * The unfiltered server list. It is written in doInBackground and read in onPostExecute, and
     * it becomes null when getMileageLogs fails.
     */
    private List<SalesRepMileageLogEntity> mileageResponse = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_rep_mileage_logs);
        plateText = findViewById(R.id.txtPlate);
        appMiscTv = findViewById(R.id.mileagelogsappmisc);
        spnFiletrs = findViewById(R.id.mileagelogsfilter);
        logsListView = findViewById(R.id.mileagelogslist);
        RelativeLayout backgroundLayout = findViewById(R.id.layout);
        backgroundLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.logsfilters, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnFiletrs.setAdapter(adapter);
        // The list starts on the second filter entry, but the first display always uses "all", and
        // the listener ignores selections while initializing.
        spnFiletrs.setSelection(1);
        viewModel = ViewModelProviders.of(this).get(SalesRepVehicleViewModel.class);
        // The activity assigns the client here because the ViewModel does not create one itself.
        viewModel.salesRepApiClient = new SalesRepApiClient(getBaseContext());
        logsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the row position, so this lookup works only while currentLogs matches the
                // rows built by getLogsView.
                SalesRepMileageLogEntity salesRepMileageLogEntity = currentLogs.get(i);
                // A final reading of 0 marks a trip that is not finished yet.
                if (salesRepMileageLogEntity.reading2 == 0 || salesRepMileageLogEntity.reading2.toString().isEmpty()) {
                    // The static hand-off must be set before startActivity so the new screen finds
                    // it.
                    FinalReadingMileageLogActivity.tripInitialDetails = salesRepMileageLogEntity;
                    Intent intent = new Intent(SalesRepMileageLogs.this, FinalReadingMileageLogActivity.class);
                    intent.putExtra("vehicle", asssignedVehicle);
                    startActivity(intent);
                } else {
                    MileageLogsScanActivity.mileageLogEntity = salesRepMileageLogEntity;
                    Intent intent = new Intent(new Intent(SalesRepMileageLogs.this, MileageLogsScanActivity.class));
                    startActivity(intent);
                }
            }
        });


        spnFiletrs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (initializing) return;

                String selected = spnFiletrs.getItemAtPosition(position).toString();
                // Rebuilds both the rows and currentLogs for the chosen filter label.
                List<Map<String, String>> mlogs = getLogsView(selected);
                populateAdapter(mlogs);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
        // A new dialog is made for each load. It is hidden by onError, by onNext when there is no
        // plate, or by onPostExecute.
        pDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Getting logs...", pDialog);
        getSalesRepVehicleAndMileageLogs();

    }


    /**
     * The vehicle request is subscribed on a new thread and its results are delivered on the main
     * thread, so onNext can touch views and start the AsyncTask. The assigned vehicle is stored
     * before the logs are fetched because getMileageForAssignedVehicle filters on its plate.
     */
    private void getSalesRepVehicleAndMileageLogs() {

        Observer<Vehicle> vehicleObserver = new Observer<Vehicle>() {

            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                Utility.hideProgressDialog(pDialog);
                Utility.showToasty(SalesRepMileageLogs.this, "An error occured try again");
            }

            public void onNext(Vehicle vehicle) {
                if (vehicle != null) {
                    asssignedVehicle = vehicle;
                    if (vehicle.numberPlate != null) {
                        // A new task is created on each load, since an AsyncTask instance can be
                        // executed only once.
                        new MileageLogsConnector().execute();
                    } else {
                        Utility.showToasty(SalesRepMileageLogs.this, "You are not assigned to any Vehicle");
                        Utility.hideProgressDialog(pDialog);
                    }
                }
            }

            public void onComplete() {
            }
        };
        viewModel.salesRepApiClient.getSalesRepVehicle().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(vehicleObserver);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sales_rep_mileage_logs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.newmileagelog) {
            // A new trip needs an assigned vehicle with a plate, because the plate ties the log to
            // that vehicle.
            if (asssignedVehicle != null && asssignedVehicle.numberPlate != null)
                getPreviousMileage();
            else
                Utility.showToasty(this, "You are not assigned to any vehicle");
        }
        if (item.getItemId() == R.id.home) {
            goHome();
        }
        if (item.getItemId() == R.id.refreshmileagelogs) {
            // A refresh replaces the dialog and repeats the whole vehicle-then-logs load.
            pDialog = new ProgressDialog(this);
            Utility.showProgressDialog("Getting logs...", pDialog);
            getSalesRepVehicleAndMileageLogs();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the first log in the list, taken as the latest trip: its final reading if above 0,
     * otherwise its first reading. For example, reading1 1200.0 with reading2 0 gives
     * currentReading 1200.0, sent as the text "1200.0". With no logs currentReading keeps its old
     * value, and String.valueOf turns null into "null".
     */
    private void createNewFuelLog() {
        Double lastReading = 0.0d;
        if (!mileageLogsList.isEmpty()){
            SalesRepMileageLogEntity previous = mileageLogsList.get(0);
            if (previous.reading2 > 0) {
                lastReading = previous.reading2;
                currentReading = lastReading;

            }else {
                lastReading = previous.reading1;
                currentReading = lastReading;
            }
            Intent intent = new Intent(this, NewFuelLogsActivity.class);
            intent.putExtra("vehicle", asssignedVehicle);
            intent.putExtra("currentReading", String.valueOf(currentReading));
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, NewFuelLogsActivity.class);
            intent.putExtra("vehicle", asssignedVehicle);
            intent.putExtra("currentReading", String.valueOf(currentReading));
            startActivity(intent);
        }

    }

    /**
     * Registers this activity in a static field of NewSalesRepMileageLogActivity, then refuses a
     * new trip while the first listed log still has a final reading of 0. Otherwise it passes that
     * log as "previousMileage" so the new trip can follow on from it.
     */
    private void getPreviousMileage() {
        NewSalesRepMileageLogActivity.salesRepMileageLogsActivity = this;
        if (!mileageLogsList.isEmpty()) {
            SalesRepMileageLogEntity previousMileage = mileageLogsList.get(0);
            if (previousMileage.reading2 == 0)
                Utility.showToasty(this, "Please complete your previous trip");
            else {
                Intent intent = new Intent(this, NewSalesRepMileageLogActivity.class);
                intent.putExtra("previousMileage", previousMileage);
                intent.putExtra("vehicle", asssignedVehicle);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, NewSalesRepMileageLogActivity.class);
            intent.putExtra("vehicle", asssignedVehicle);
            startActivity(intent);
        }

    }

    private void goHome() {
        startActivity(new Intent(this, MainActivity.class));
    }

    // load list view contents
    private void showMileageOnListView() {
        // Filters by plate first, so that both the list and later spinner filters see only this
        // vehicle's logs.
        getMileageForAssignedVehicle();
        if (!mileageLogsList.isEmpty()) {
            // The first display always shows all logs, whatever the spinner shows.
            List<Map<String, String>> mlogs = getLogsView("all");
            SimpleAdapter simpleAdapter = new SimpleAdapter(this, mlogs, R.layout.mileage_logs_list_entry, new String[]{"from", "destination", "firstReading", "finalReading", "roundTrip", "datePlaced"}, new int[]{R.id.from, R.id.to, R.id.firstreading, R.id.finalreading, R.id.roundtrip, R.id.tvDate});
            logsListView.setAdapter(simpleAdapter);
        } else {
            Utility.showToasty(this, "No mileage logs for your vehicle");
        }

    }

    /**
     * Clears the list and refills it from mileageResponse, keeping logs whose plate matches the
     * assigned vehicle's plate by exact, case-sensitive equals. This relies on asssignedVehicle
     * being set, which happens before the task starts.
     */
    private void getMileageForAssignedVehicle() {
        mileageLogsList.clear();

        if (mileageResponse != null && !mileageResponse.isEmpty()) {

            for (SalesRepMileageLogEntity logs : mileageResponse) {

                if (logs.numberPlate.equals(asssignedVehicle.numberPlate))
                    mileageLogsList.add(logs);
            }
        }
    }

    private void populateAdapter(List<Map<String, String>> mlogs) {
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, mlogs, R.layout.mileage_logs_list_entry, new String[]{"from", "destination", "firstReading", "finalReading", "roundTrip", "datePlaced"}, new int[]{R.id.from, R.id.to, R.id.firstreading, R.id.finalreading, R.id.roundtrip, R.id.tvDate});
        logsListView.setAdapter(simpleAdapter);

    }

    /**
     * Lower-cases the filter and then matches "all", "incomplete" or "complete"; any other label
     * yields no rows. Only the exact label "show" is mapped to "all", because that check runs
     * before lower-casing. Rows and entities are collected together so their positions line up. If
     * nothing matches, currentLogs falls back to the full list: for example, "complete" with no
     * finished trips shows zero rows while currentLogs keeps every log.
     */
    private List<Map<String, String>> getLogsView(String filter) {

        if (filter.equals("show")) filter = "all";
        List<Map<String, String>> logsView = new ArrayList<>();
        List<SalesRepMileageLogEntity> tempList = new ArrayList<>();


        filter = filter.toLowerCase();
        if (mileageLogsList != null) {
            if (filter.equals("all")) {
                for (SalesRepMileageLogEntity mLog : mileageLogsList) {
                    logsView.add(putLog(mLog));
                    tempList.add(mLog);
                }
            } else if (filter.equals("incomplete")) {
                for (SalesRepMileageLogEntity mLog : mileageLogsList) {
                    // Incomplete means a final reading of exactly 0 and complete means above 0, so
                    // a negative reading is in neither group.
                    if (mLog.reading2 == 0) {
                        logsView.add(putLog(mLog));
                        tempList.add(mLog);
                    }
                }
            } else if (filter.equals("complete")) {
                for (SalesRepMileageLogEntity mLog : mileageLogsList) {
                    if (mLog.reading2 > 0) {
                        logsView.add(putLog(mLog));
                        tempList.add(mLog);
                    }
                }
            }
        } else if (error != null) {
            Utility.showToasty(this, error);
        } else {
            Utility.showToasty(this, "An error occured try again");
        }
        if (!tempList.isEmpty()) currentLogs = tempList;
        else currentLogs = mileageLogsList;
        return logsView;
    }


    /**
     * Builds one row map. Its keys must match the from-array given to SimpleAdapter. roundTrip "1"
     * shows as "Yes", and any other value shows as "No".
     */
    private Map<String, String> putLog(SalesRepMileageLogEntity entity) {
        Map<String, String> mlog = new HashMap<>();


        String from = Utility.formatTitleStyle(entity.from);
        String destination = Utility.formatTitleStyle(entity.destination);
        String firstReading = Utility.formatCurrency(entity.reading1);
        String finalReading = Utility.formatCurrency(entity.reading2);
        String roundTrip = "No";
        if (entity.roundTrip.equals("1")) roundTrip = "Yes";
        mlog.put("from", from);
        mlog.put("destination", destination);
        mlog.put("firstReading", firstReading);
        mlog.put("finalReading", finalReading);
        mlog.put("roundTrip", roundTrip);
        mlog.put("datePlaced", entity.datePlaced);
        return mlog;
    }

    private class MileageLogsConnector extends AsyncTask<Void, Void, Void> {


        public MileageLogsConnector() {
            super();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // The network fetch runs on the background thread; mileageResponse becomes null if
                // the request or the parse fails.
                mileageResponse = new SalesRepMileageLog(SalesRepMileageLogs.this).getMileageLogs();
            } catch (Exception exception) {
                // When offline, the message is kept, the disconnection screen is opened, and
                // mileageResponse keeps its previous value; onPostExecute still runs afterwards.
                error = exception.getMessage();
                startActivity(new Intent(SalesRepMileageLogs.this, InternetDisconectionActivity.class));

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // onPostExecute runs on the main thread, so the list and the toasts can be updated
            // here.
            showMileageOnListView();
            Utility.hideProgressDialog(pDialog);
            // Spinner changes take effect only from this point.
            initializing = false;
        }
    }

    /**
     * Derives the MIME type from the text after the last dot: "/x/receipt.pdf" gives "pdf". With
     * no dot, lastIndexOf returns -1, so the whole path is used as the extension. The viewer is
     * started with request code 10, and the file field is then cleared.
     */
    private void displayReceipt(File file) {
        String name = file.getAbsolutePath();

        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String ext = name.substring(name.lastIndexOf(".") + 1);
        String type = mime.getMimeTypeFromExtension(ext);
        Intent intent = new Intent().setAction(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type);
        startActivityForResult(intent, 10);
        this.file = null;
    }
}
