/*
 * Loads per-stage order totals for the signed-in user from the server and shows them as a
 * swipe-refreshable list, with the summed order count and estimated value below. init wires the
 * views, the adapter and the refresh listener, then starts the first fetchOrderMatrix. The OkHttp
 * callbacks run off the main thread, so each outcome is posted back with runOnUiThread before it
 * touches the spinner, the adapter or the total labels. Tapping a row comes back through onClick
 * and opens the order search filtered to that row's stage.
 */
package com.ralrazo.apps.androidapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderSearchActivity;
import com.ralrazo.apps.androidapp.adapters.OrderMatrixAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.dto.OrderMatrixDto;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements the adapter's listener, so the adapter reports row taps back to onClick on this
 * activity.
 */
public class OrderTrackerSummaryActivity extends BaseActivity implements OrderMatrixAdapter.OrderMatrixListener{
    private RecyclerView mOrderMaxtrixList;
    private OrderMatrixAdapter mOrderMatrixAdapter;
    private SwipeRefreshLayout mOrdersListRefresh;
    private TextView mTotalEstimatedValue, mTotalOrders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracker_summary);

        LinearLayout layout = findViewById(R.id.layout);
        // Context.getColor(int) exists only from API 23, so on older devices the layout keeps the
        // background set in XML.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout.setBackgroundColor(getColor(R.color.colorBackground));
        }

        init();
    }

    private void init(){
        setTitle("Order Matrix");

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mOrderMaxtrixList = findViewById(R.id.order_matrix_list);
        mOrdersListRefresh = findViewById(R.id.order_matrix_refresh);
        mTotalEstimatedValue = findViewById(R.id.total_estimated_value);
        mTotalOrders = findViewById(R.id.total_orders);

        // A swipe runs the same fetch as the first load, so it also clears the list and shows the
        // spinner again.
        mOrdersListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchOrderMatrix();
            }
        });

        // The activity is passed twice, once as the context and once as the tap listener; the list
        // starts empty and is only filled through updateList.
        mOrderMatrixAdapter = new OrderMatrixAdapter(this, new ArrayList<>(), this);
        mOrderMaxtrixList.setLayoutManager(new LinearLayoutManager(this));
        mOrderMaxtrixList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mOrderMaxtrixList.setAdapter(mOrderMatrixAdapter);

        // Called after setAdapter because fetchOrderMatrix calls updateList on the adapter
        // straight away.
        fetchOrderMatrix();

    }

    private void fetchOrderMatrix(){
        String url = Settings.baseUrl + "/order-tracker?action=order_matrix_data";
        // The email is URI-encoded, so characters such as + or & cannot split or alter the query
        // string.
        url += "&email=" + Uri.encode(Utility.getUserEmail(this));
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .build();

        // Clearing first means rows from an earlier load are not shown while the new request is
        // pending.
        mOrderMatrixAdapter.updateList(new ArrayList<>());
        // Posted to the view's queue, so it runs after the current pass, including the first call
        // made from init during onCreate.
        mOrdersListRefresh.post(new Runnable() {
            @Override
            public void run() {
                mOrdersListRefresh.setRefreshing(true);
            }
        });

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mOrdersListRefresh.setRefreshing(false);
                        Toasty.error(OrderTrackerSummaryActivity.this, "An error occurred").show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = Utility.getGsonConverter("dd/MM/yyyy");
                // string() reads the whole body at once, before the status is checked.
                String body = response.body().string();
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds a list
                // of OrderMatrixDto rather than a list of maps.
                Type type = new TypeToken<List<OrderMatrixDto>>(){}.getType();
                try {
                    // isSuccessful is true only for codes 200 to 299, so a 500, for example, goes
                    // to the catch below.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected status " + response.code());
                    }
                    List<OrderMatrixDto> parsed = gson.fromJson(body, type);
                    // Gson returns null for an empty body; the empty list used instead leaves no
                    // rows and totals of 0 and ".00".
                    final List<OrderMatrixDto> orderMatrices = parsed != null ? parsed : new ArrayList<OrderMatrixDto>();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mOrdersListRefresh.setRefreshing(false);
                            mOrderMatrixAdapter.updateList(orderMatrices);
                            updateOrderTotalSummary(orderMatrices);
                        }
                    });
                }catch (Exception ex){
                    // An error status or a body that does not parse as a list leaves the list
                    // empty, and a message is shown as for a network failure.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mOrdersListRefresh.setRefreshing(false);
                            mOrderMatrixAdapter.updateList(new ArrayList<>());
                            Toasty.error(OrderTrackerSummaryActivity.this, "An error occurred").show();
                        }
                    });


                }
            }
        });
    }

    /**
     * Sums every row's estimated value and order count, for example rows of 1200.5 with 3 orders
     * and 800 with 2 give "5" and "2,000.50".
     */
    private void  updateOrderTotalSummary(List<OrderMatrixDto> orderMatrices){
        Double estimatedOrdersValue = 0.0;
        Integer totalOrderCount = 0;
        // The pattern groups thousands and always prints two decimals, so 1234567.891 shows as
        // "1,234,567.89" and zero as ".00".
        DecimalFormat formatter = new DecimalFormat("#,###.00");

        for (OrderMatrixDto orderMatrix : orderMatrices){
            estimatedOrdersValue += orderMatrix.getEstimatedOrdersValue();
            totalOrderCount += orderMatrix.getOrdersCount();
        }

        mTotalOrders.setText(totalOrderCount.toString());
        mTotalEstimatedValue.setText(formatter.format(estimatedOrdersValue));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow just finishes this screen, returning to whichever screen opened it.
        if (item.getItemId() == android.R.id.home){
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(OrderMatrixDto orderMatrixDto) {
        // Passes only the stage of the tapped row under "order_stage_extra"; OrderSearchActivity
        // must read that same key.
        Intent filteredOrdersIntent = new Intent(this, OrderSearchActivity.class);
        filteredOrdersIntent.putExtra("order_stage_extra", orderMatrixDto.getOrderStage());
        startActivity(filteredOrdersIntent);
    }
}
