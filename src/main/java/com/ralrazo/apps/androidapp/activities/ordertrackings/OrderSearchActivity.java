/*
 * Shows order trackings from OrderAPIclient for a date range, narrowed to one client or one order
 * stage when either is passed in the intent. onCreate fills both date fields with the first day of
 * the current month and today. init then wires the list and runs the first search. After that,
 * each change to either date field and each pull-to-refresh calls searchOrders again, which starts
 * a SearchOrdersWorker to query off the main thread and hand a non-null result to the adapter.
 * Tapping an order opens OrderTrackingActivity with the order and its client.
 */
package com.ralrazo.apps.androidapp.activities.ordertrackings;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.OrderTrackingActivity;
import com.ralrazo.apps.androidapp.adapters.OrderTrackingAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.OrderStage;
import com.ralrazo.apps.androidapp.data.models.OrderTracking;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.textfield.TextInputEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderSearchActivity extends BaseActivity implements OrderTrackingAdapter.OrderTrackingListener {
    private RecyclerView mOrdersList;
    private SwipeRefreshLayout mOrdersListRefresh;
    /**
     * Search bounds are copied from the date fields in init and replaced on each text change; the
     * worker reads them on its background thread.
     */
    private String searchStartDate = null;
    private String searchEndDate = null;
    private TextInputEditText startDate, endDate;
    private OrderTrackingAdapter mOrderTrackingAdapter;
    public static final String CLIENT_EXTRA = "client_extra";
    public static final String ORDER_STAGE_EXTRA = "order_stage_extra";
    /**
     * Static, so one value is shared by every instance of this activity and is reassigned in each
     * onCreate; the worker, the menu and onClick read it from here.
     */
    public static ClientEntity clientEntity;
    private OrderStage orderStage;
    private OrderAPIclient apIclient;
    /**
     * Holds the last non-null search result, which replaces the earlier list rather than being
     * merged into it.
     */
    List<OrderTracking> orderTrackings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        LinearLayout layout =findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        apIclient = new OrderAPIclient(this);
        startDate = (TextInputEditText) findViewById(R.id.startDate);
        endDate = (TextInputEditText) findViewById(R.id.endDate);
        // A missing extra yields null, which means no client filter; the same holds for the order
        // stage below.
        clientEntity = (ClientEntity) getIntent().getSerializableExtra(CLIENT_EXTRA);
        orderStage = (OrderStage) getIntent().getSerializableExtra(ORDER_STAGE_EXTRA);

        Calendar c = Calendar.getInstance();
        // Moving to day 1 of the current month makes the default range run from the 1st through
        // today.
        c.set(Calendar.DATE, 1);
        // With no input type and no key listener, the keyboard cannot edit the fields, so their
        // text changes only through code such as the date picker.
        startDate.setInputType(InputType.TYPE_NULL);
        startDate.setOnKeyListener(null);
        endDate.setInputType(InputType.TYPE_NULL);
        endDate.setOnKeyListener(null);
        // The text is set before the TextWatchers are attached, so these defaults start no search;
        // init reads them instead.
        startDate.setText(Utility.formatDateToDayMonthYear(c.getTime()));

        endDate.setText(Utility.formatDateToDayMonthYear(new Date()));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The stage is checked first, so when both extras are present the stage title and subtitle
        // are shown.
        if(orderStage != null){
            setTitle("Orders");
            getSupportActionBar().setSubtitle(orderStage.getName());
        } else if(clientEntity != null){
            setTitle(String.format("%s Orders", Utility.getClientAlias(this)));
            getSupportActionBar().setSubtitle(clientEntity.name);
        } else {
            setTitle("Search Orders");
        }

        // Must run after the date fields are filled, because init copies their text into the
        // search bounds and searches once.
        init();

        startDate.setOnClickListener(view -> showDatePickerForStartDate());
        // The picker opens only when a field gains focus, not when it loses it.
        startDate.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) showDatePickerForStartDate();
        });

        endDate.setOnClickListener(view -> showDatePickerForEndDate());
        endDate.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) showDatePickerForEndDate();
        });

        // Every change to the start field's text stores it as the start bound and searches at
        // once; the text is taken as is, without the trim applied in init.
        startDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String startDate = s.toString();
                searchStartDate = startDate;
                searchOrders();
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // Same as for the start field, but updates the end bound.
        endDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String endDate = s.toString();
                searchEndDate = endDate;
                searchOrders();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The dialog's listener comes from Utility.showDatePicker bound to the start field, and it
     * opens on the year, month and day from Utility.getDateComponent rather than on the field's
     * current text.
     */
    private void showDatePickerForStartDate(){
        DatePickerDialog dpd = new DatePickerDialog(OrderSearchActivity.this, Utility.showDatePicker(startDate),
                Utility.getDateComponent(Utility.DateComponent.YEAR),
                Utility.getDateComponent(Utility.DateComponent.MONTH),
                Utility.getDateComponent(Utility.DateComponent.DAY));
        dpd.show();
    }

    /**
     * Same as the start-date picker, but bound to the end field.
     */
    private void showDatePickerForEndDate(){
        DatePickerDialog dpd = new DatePickerDialog(OrderSearchActivity.this, Utility.showDatePicker(endDate),
                Utility.getDateComponent(Utility.DateComponent.YEAR),
                Utility.getDateComponent(Utility.DateComponent.MONTH),
                Utility.getDateComponent(Utility.DateComponent.DAY));
        dpd.show();
    }

    /**
     * Sets up the list, its divider and its adapter, then seeds the search bounds from the date
     * fields before the first search.
     */
    private void init(){
        mOrdersList = (RecyclerView) findViewById(R.id.orders_list);
        mOrdersListRefresh = (SwipeRefreshLayout) findViewById(R.id.orders_list_refresh);
        mOrderTrackingAdapter = new OrderTrackingAdapter(this, this);
        mOrdersList.setLayoutManager(new LinearLayoutManager(this));
        mOrdersList.addItemDecoration(
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mOrdersList.setAdapter(mOrderTrackingAdapter);

        searchStartDate = startDate.getText().toString().trim();
        searchEndDate = endDate.getText().toString().trim();

        // Pull-to-refresh reruns the search with the current bounds; onPostExecute stops the
        // spinner.
        mOrdersListRefresh.setOnRefreshListener(() -> {
            searchOrders();
        });

        searchOrders();
    }

    /**
     * With a client, rows are titled by order stage; with a stage, by client name. If both are
     * set, CLIENT_NAME wins because it is set last. Each call starts its own worker, and results
     * are applied in the order the workers finish.
     */
    private void searchOrders(){
        if(clientEntity != null){
            mOrderTrackingAdapter.setTitle(OrderTrackingAdapter.Title.ORDER_STAGE);
        }
        if(orderStage != null){
            mOrderTrackingAdapter.setTitle(OrderTrackingAdapter.Title.CLIENT_NAME);
        }
        new SearchOrdersWorker().execute();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_order_search, menu);
        // The add action passes this screen's client to OrderTrackingActivity, so it is hidden
        // when no client was given.
        if(clientEntity == null){
            menu.findItem(R.id.action_add).setVisible(false);
        }
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Opens OrderTrackingActivity for a new entry with only this screen's client attached.
        if(item.getItemId() == R.id.action_add){
            Intent intent = new Intent(this, OrderTrackingActivity.class);
            intent.putExtra(CLIENT_EXTRA, (Serializable) clientEntity);
            startActivity(intent);
            return true;
        }

        // Starts MainActivity and closes this screen so it is not left on the back stack.
        if(item.getItemId() == R.id.action_home){
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Prefers the tapped order's own client and falls back to this screen's client. The order and
     * client also go into OrderTrackingActivity's static fields before it starts.
     */
    @Override
    public void onClick(OrderTracking orderTracking, int position) {
        Intent intent = new Intent(this, OrderTrackingActivity.class);
        if(orderTracking.client != null){
            intent.putExtra(CLIENT_EXTRA, (Serializable) orderTracking.getClient());
            OrderTrackingActivity.clientEntity = orderTracking.getClient();
        } else {
            intent.putExtra(CLIENT_EXTRA, (Serializable) clientEntity);
        }
        OrderTrackingActivity.orderTracking = orderTracking;

        startActivity(intent);
    }

    @Override
    public boolean onLongClick(OrderTracking orderTracking, int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

    /**
     * Inner class, so it reads the activity's current client, stage and date bounds when it runs.
     */
    class SearchOrdersWorker extends AsyncTask<Void, Void, List<OrderTracking>> {
        @Override
        protected List<OrderTracking> doInBackground(Void... voids) {
            // The client id is sent as text, or as null for no client filter; the stage is passed
            // as is and may be null.
            return apIclient.searchOrders(clientEntity == null ? null : String.valueOf(clientEntity.id),searchStartDate, searchEndDate, orderStage);
        }

        @Override
        protected void onPostExecute(List<OrderTracking> orders) {
            super.onPostExecute(orders);
            // A null result leaves the current list as it is.
            if(orders !=  null){
                orderTrackings = orders;
                mOrderTrackingAdapter.setOrderTrackings(orderTrackings);
            }
            // The refresh spinner is stopped whether or not a result arrived.
            mOrdersListRefresh.setRefreshing(false);
        }
    }
}
