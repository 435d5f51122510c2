/*
 * Shows a sales rep's performance trend across four tabs. onCreate builds the pager with one
 * PerformanceFragment per tab and then requests today's trend from the server. Choosing a date
 * from the menu repeats that request for the chosen day. The OkHttp response is parsed on the
 * background thread and then handed, on the UI thread, to every registered fragment. The
 * swipe-refresh spinner serves only as a loading indicator. A nested AsyncTask chain fetches
 * targets, clients, sales and appointments one after another into shared fields, and currentTask
 * picks each next step.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.adapters.RalrazoPagerAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.takisoft.datetimepicker.DatePickerDialog;
import com.takisoft.datetimepicker.widget.DatePicker;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class EfficiencyActivity extends BaseActivity {
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RalrazoPagerAdapter viewPagerAdapter;
    private List<ClientEntity> todaysClients = null;
    private List<SalesRepSaleEntity> todaysSales = null;
    List<SalesRepTargetPojo> salesRepTargets = null;
    private List<AppointmentEntity> salesRepAppointments = null;
    /**
     * Set by EfficiencyConnector when a SalesRep or Client call throws IllegalStateException;
     * onPostExecute reads it to choose between continuing the chain and stopping.
     */
    String error = null;
    /**
     * Latest parsed trend, replaced on the UI thread after each successful response.
     */
    List<PerformanceView> performanceViews = new ArrayList<>();
    /**
     * Day of the last request; selectDate opens the picker on it.
     */
    private Date selectedDate = new Date();

    private PerformanceFragment mActiveFragment = null;

    private SwipeRefreshLayout mPerformanceTrendRefresh;

    /**
     * Kept in step with performanceTitles by addPerformanceFragment, so the same index gives a
     * fragment and its tab title.
     */
    List<PerformanceFragment> performanceFragments = new ArrayList<>();

    List<String> performanceTitles = new ArrayList<>();


    private static final String TAG = EfficiencyActivity.class.getSimpleName();

    ProgressDialog pDialog;

    /**
     * Step the AsyncTask chain has just run; onPostExecute reads it to pick the next one.
     */
    Task currentTask;

    /**
     * Declaration order is not run order: onPostExecute advances GET_TARGETS to GET_CLIENTS to
     * GET_SALES to GET_APPOINTMENTS, and it has no case for GET_APPOINTMENTS.
     */
    enum Task {
        GET_APPOINTMENTS,
        GET_SALES,
        GET_CLIENTS,
        GET_TARGETS;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_efficiency);

        // Created here but shown nowhere in this class; the AsyncTask chain only changes its
        // message and hides it.
        pDialog = new ProgressDialog(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        LinearLayout layout = findViewById(R.id.layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            layout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The adapter must exist before setupViewPager, because addPerformanceFragment adds each
        // fragment into it.
        viewPagerAdapter = new RalrazoPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.viewpager);
        setupViewPager();

        tabLayout = findViewById(R.id.tabs);
        // Called after setupViewPager has set the adapter, so the tabs are built from the
        // adapter's titles.
        tabLayout.setupWithViewPager(viewPager);

        // A huge trigger distance keeps the user from starting a refresh by pulling
        mPerformanceTrendRefresh = findViewById(R.id.performance_trend_refresh);
        mPerformanceTrendRefresh.setDistanceToTriggerSync(9999999);

        // First load is for the current date.
        fetchSalesRepPerformance();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_efficiency, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select_date:
                selectDate();
                break;
            case R.id.home:
                goHome();
                break;

        }


        // Reached for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    private void selectDate() {
        // Seeded from selectedDate so the picker opens on the day currently shown; Calendar months
        // are zero-based, the same base the picker returns, so no shift is needed.
        final Calendar cal = Calendar.getInstance();
        cal.setTime(selectedDate);
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Only the day changes; the time of day kept from selectedDate is dropped anyway,
                // because the request formats just the date.
                fetchSalesRepPerformance(cal.getTime());
            }
        };
        new DatePickerDialog(this, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void fetchSalesRepPerformance() {
        fetchSalesRepPerformance(new Date());
    }

    private void fetchSalesRepPerformance(Date date) {
        final String userEmail = Utility.getUserEmail(this);
        // Posted to the view's message queue rather than set directly, so it runs on the UI thread
        // after any pending layout work.
        mPerformanceTrendRefresh.post(new Runnable() {
            @Override
            public void run() {
                mPerformanceTrendRefresh.setRefreshing(true);
            }
        });
        // A null date falls back to now.
        if (date == null) {
            date = new Date();
        }
        selectedDate = date;
        // Day and month are zero-padded and the year has four digits; the same string fills both
        // the subtitle and the date query parameter.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle("As at " + sdf.format(date));
        }
        // Only the email is URL-encoded; the formatted date, slashes included, goes into the query
        // as it is.
        String serverUrl = Settings.baseUrl + "/performancecontroller?action=getsalesrep_performance_trend&salesRepEmail=" + Uri.encode(userEmail) + "&date=" + sdf.format(date);

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(serverUrl).build();

        // enqueue runs these callbacks on an OkHttp worker thread, which is why every view change
        // below goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toasty.error(EfficiencyActivity.this, "An error occurred", Toast.LENGTH_LONG).show();
                        mPerformanceTrendRefresh.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner stops once any response arrives, whether or not the body
                        // then parses.
                        mPerformanceTrendRefresh.setRefreshing(false);
                    }
                });
                // Dates in the JSON must match this pattern to map onto Date fields; lenient mode
                // lets Gson accept slightly malformed JSON.
                Gson gson = new GsonBuilder().setDateFormat("MMM d, yyyy, hh:mm:ss a").serializeNulls().setPrettyPrinting().setLenient().create();
                String resp = response.body().string();
                Log.i(TAG, resp);
                final List<PerformanceView> performanceViews = new ArrayList<>();
                try {
                    // Read as an untyped list first, so each element arrives as a generic map; the
                    // loop below serialises each map back to JSON and parses it again as a typed
                    // PerformanceView.
                    List<Object> performanceViewObjects = gson.fromJson(resp, List.class);
                    // Gson returns null for an empty body, so an empty body is routed into the
                    // same error path as malformed JSON.
                    if (performanceViewObjects == null) {
                        throw new JsonParseException("Empty response");
                    }

                    for (Object obj : performanceViewObjects) {
                        performanceViews.add(gson.fromJson(gson.toJson(obj), PerformanceView.class));
                    }
                } catch (JsonParseException e) {
                    Log.e(TAG, "Could not read performance trend", e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toasty.error(EfficiencyActivity.this, "An error occurred", Toast.LENGTH_LONG).show();
                        }
                    });
                    // On failure the previous performanceViews and the fragments' current charts
                    // stay as they were.
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The local list shares the field's name, so the field is written through
                        // the outer-class reference.
                        EfficiencyActivity.this.performanceViews = performanceViews;
                        // Every tab receives the data and plots its own lines from it.
                        for (PerformanceFragment performanceFragment : performanceFragments) {
                            performanceFragment.showPerformanceTrend(performanceViews);
                        }
                    }
                });
            }
        });
    }


    private void goHome() {
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Combines the given targets with the sales, clients and appointments that the AsyncTask chain
     * stored in fields.
     */
    private void showEfficiency(List<SalesRepTargetPojo> arbitraryTargets) {
        SalesRep salesRep = new SalesRep(this);
        salesRep.getSalesRepEfficiency(arbitraryTargets, todaysSales, todaysClients, salesRepAppointments);
    }

    /**
     * Call order sets tab order, because all three lists are appended together.
     */
    public void addPerformanceFragment(PerformanceFragment performanceFragment, String title) {
        performanceFragments.add(performanceFragment);
        performanceTitles.add(title);
        viewPagerAdapter.addFragment(performanceFragment, title);
    }

    public void setupViewPager() {

        addPerformanceFragment(PerformanceFragment.newInstance(1), "Appointments");
        addPerformanceFragment(PerformanceFragment.newInstance(2), "Revenue");
        addPerformanceFragment(PerformanceFragment.newInstance(3), "Leads");
        addPerformanceFragment(PerformanceFragment.newInstance(4), "Products");

        // The adapter is attached only after all four fragments are added, so the pager sees the
        // full set when it first lays out.
        mActiveFragment = performanceFragments.get(0);
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Each run handles one Task: doInBackground stores its result in an activity field, and
     * onPostExecute starts the next step until the chain ends.
     */
    private class EfficiencyConnector extends AsyncTask<Task, Void, Void> {

        @Override
        protected Void doInBackground(Task... tasks) {
            // Only the first task passed to execute is handled.
            switch (tasks[0]) {
                case GET_APPOINTMENTS:
                    try {
                        salesRepAppointments = new SalesRep(EfficiencyActivity.this).getSalesRepAppointments(null);
                    } catch (IllegalStateException e) {
                        error = "not Connected";
                    }
                    break;
                case GET_SALES:
                    try {
                        todaysSales = new SalesRep(EfficiencyActivity.this).getSalesRepSales();
                    } catch (IllegalStateException e) {
                        error = "not Connected";
                    }
                    break;
                case GET_TARGETS:
                    try {
                        salesRepTargets = new SalesRep(EfficiencyActivity.this).getSalesRepTargets();
                    } catch (IllegalStateException e) {
                        error = "not connected";
                    }
                    break;
                case GET_CLIENTS:
                    try {
                        Response response = new Client(EfficiencyActivity.this).getClients();
                        // A null value leaves todaysClients at its previous contents.
                        if (response.value != null)
                            todaysClients = (List<ClientEntity>) response.value;
                    } catch (IllegalStateException e) {
                        error = "not connected";
                    }
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // With no error, GET_APPOINTMENTS matches no case, which ends the chain.
            if (error == null) {
                switch (currentTask) {
                    case GET_SALES:
                        currentTask = Task.GET_APPOINTMENTS;
                        new EfficiencyConnector().execute(currentTask);
                        break;
                    case GET_CLIENTS:
                        pDialog.setMessage("Getting sales...");
                        currentTask = Task.GET_SALES;
                        new EfficiencyConnector().execute(currentTask);
                        break;
                    case GET_TARGETS:
                        currentTask = Task.GET_CLIENTS;
                        new EfficiencyConnector().execute(currentTask);
                        pDialog.setMessage("Getting " + Utility.getClientAlias(EfficiencyActivity.this) + "s...");
                        break;
                }
            } else if (error.equals("not connected")) {
                Utility.hideProgressDialog(pDialog);
                startActivity(new Intent(EfficiencyActivity.this, InternetDisconectionActivity.class));
            } else {
                Utility.hideProgressDialog(pDialog);
                Utility.showToasty(EfficiencyActivity.this, "An error occured try again");
            }
            // Runs after every step, whatever the switch above did; with no targets loaded yet,
            // the activity shows the toast and closes.
            if (salesRepTargets == null) {
                Utility.showToasty(EfficiencyActivity.this, "You do not have any active targets to show efficiency.");
                finish();
            } else {
                // The targets are reduced by getArbitraryTargets; if nothing is left, the activity
                // shows a toast and finish() is called.
                List<SalesRepTargetPojo> arbitraryTargets = new SalesRep(EfficiencyActivity.this).getArbitraryTargets(salesRepTargets);
                if (arbitraryTargets.isEmpty()) {
                    Utility.showToasty(EfficiencyActivity.this, "You do not have any active non-revenue targets to show efficiency.");
                    finish();
                }
                showEfficiency(arbitraryTargets);
            }
            // Hidden after every step, even when a next step has just been started.
            Utility.hideProgressDialog(pDialog);
        }
    }


}
