/*
 * Shows one order's tracking: a header with client, estimated value, closing date and captured
 * order value, and below it a fragment chosen for the current stage, such as capture, approval,
 * delivery, dispatch or payment, or a list of all stages. The client and the tracking sit in
 * static fields that every fragment receives before it is shown. A new order with no tracking
 * starts at the initiation fragment; otherwise renderOrderStage picks the fragment from the
 * current stage, advancing with activateNextStage past closed stages until none remain.
 * fetchOrderTracking replaces the tracking from the server on resume and on swipe, and sends it
 * back through setOrderTracking to render again.
 */
package com.ralrazo.apps.androidapp.activities;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderDetail;
import com.ralrazo.apps.androidapp.activities.ordertrackings.ProductOrder;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.OrderStage;
import com.ralrazo.apps.androidapp.data.models.OrderTracking;
import com.ralrazo.apps.androidapp.data.models.OrderTrackingStage;
import com.ralrazo.apps.androidapp.fragments.OrderTrackingApprovalFragment;
import com.ralrazo.apps.androidapp.fragments.OrderTrackingBaseFragment;
import com.ralrazo.apps.androidapp.fragments.OrderTrackingCaptureFragment;
import com.ralrazo.apps.androidapp.fragments.OrderTrackingCustomFragment;
import com.ralrazo.apps.androidapp.fragments.OrderTrackingDeliveryFragment;
import com.ralrazo.apps.androidapp.fragments.OrderTrackingDispatchFragment;
import com.ralrazo.apps.androidapp.fragments.OrderTrackingInitiationFragment;
import com.ralrazo.apps.androidapp.fragments.OrderTrackingPaymentFragment;
import com.ralrazo.apps.androidapp.fragments.OrderTrackingStagesFragment;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OrderTrackingActivity extends BaseActivity {

    /**
     * Intent extra key whose value, a serializable ClientEntity, onCreate reads into clientEntity.
     */
    public static final String CLIENT_EXTRA = "client_extra";
    public static final String ORDER_TRACKING_EXTRA = "order_tracking_extra";
    private LinearLayout mOrderValueContainer;
    private TextView mClientName, mEstimatedOrderValue, mOrderDate, mOrderValue;
    private SwipeRefreshLayout mOrderTrackerRefresh;
    private CardView mOrderDetailsContainer;

    /**
     * These are static, so every instance shares them. onDestroy clears both unless the screen is
     * only being recreated (a rotation), so a null orderTracking in init means a new order to
     * initiate.
     */
    public static ClientEntity clientEntity;
    public static OrderTracking orderTracking;
    /**
     * viewingOrderStages is true while the stages list opened from the menu is shown, so back
     * returns to the current stage; pendingOrderStages turns false once activateNextStage finds no
     * later stage.
     */
    private boolean viewingOrderStages = false, pendingOrderStages = true;

    /**
     * The fragment last passed to renderOrderStage(fragment); used to skip rendering the same
     * class again and to offer back and up presses to it first.
     */
    private OrderTrackingBaseFragment activeFragment;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracking);

        LinearLayout layout = findViewById(R.id.layout);
        // This Resources overload exists on every API level, so no version check is needed here.
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        // Read before init because renderOrderStage hands clientEntity to each fragment and reads
        // its name for the header; it is null if the extra is absent.
        clientEntity = (ClientEntity) getIntent().getSerializableExtra(CLIENT_EXTRA);

        init();
    }

    private void init(){
        mOrderDetailsContainer = findViewById(R.id.order_details_container);
        mClientName = findViewById(R.id.client_name);
        mEstimatedOrderValue = findViewById(R.id.estimated_value);
        mOrderDate = findViewById(R.id.order_date);
        mOrderValue = findViewById(R.id.order_value);
        mOrderValueContainer = findViewById(R.id.order_value_container);
        mOrderTrackerRefresh = findViewById(R.id.order_tracker_refresh);

        mOrderTrackerRefresh.setOnRefreshListener(() -> {
            fetchOrderTracking();
        });

        // A new, empty tracking has no id, so fetchOrderTracking, also called from onResume,
        // returns without a request until an id is set.
        if (orderTracking == null){
            orderTracking = new OrderTracking();
            renderOrderStage(OrderTrackingInitiationFragment.instance());
        }else {
            // A tracking already held in the static field, for example after a rotation, is shown
            // again without starting over.
            renderOrderStage();
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

    /**
     * Chooses the fragment for the current stage from its status and its type, then hands it to
     * renderOrderStage(fragment).
     */
    private void  renderOrderStage(){

        try {
            if (orderTracking.getCurrentOrderStage() == null){
                // No stage is known yet, so the tracking is fetched; the fetch callback calls
                // setOrderTracking with rendering on, which returns here.
                fetchOrderTracking();
                return;
            }

            OrderTrackingBaseFragment fragment;

            if (  this.isActiveStageClosed()) {
                // Move on to the next stage, or show all stages once none is left
                if (pendingOrderStages) {
                    // activateNextStage either sets a later stage or clears pendingOrderStages, so
                    // this call either moves to a later entry or ends on the stages list.
                    activateNextStage();

                    renderOrderStage();

                    return;

                } else {

                    fragment = OrderTrackingStagesFragment.instance();
                }

            } else if(orderTracking.getCurrentOrderStage().getType() == OrderStage.Type.ORDER.ordinal()){
                fragment = OrderTrackingCaptureFragment.instance(clientEntity);
            }else if(orderTracking.getCurrentOrderStage().getType() == - 1 ){
                // Type -1 gets the same custom fragment as any type not matched below.
                fragment = OrderTrackingCustomFragment.instance();
            }
            else if(orderTracking.getCurrentOrderStage().getType() == OrderStage.Type.APPROVAL.ordinal()){
                fragment = OrderTrackingApprovalFragment.instance();
            } else if(orderTracking.getCurrentOrderStage().getType() == OrderStage.Type.DELIVERY.ordinal()){
                // Delivery and partial delivery share one fragment class, told apart by the flag;
                // payment and partial payment below work the same way.
                fragment = OrderTrackingDeliveryFragment.instance(false);
            } else if(orderTracking.getCurrentOrderStage().getType() == OrderStage.Type.PARTIAL_DELIVERY.ordinal()){
                fragment = OrderTrackingDeliveryFragment.instance(true);
            } else if(orderTracking.getCurrentOrderStage().getType() == OrderStage.Type.DISPATCH.ordinal()){
                fragment = OrderTrackingDispatchFragment.instance();
            } else if(orderTracking.getCurrentOrderStage().getType() == OrderStage.Type.PAYMENT.ordinal()){
                fragment = OrderTrackingPaymentFragment.instance(false);
            }else if(orderTracking.getCurrentOrderStage().getType() == OrderStage.Type.PARTIAL_PAYMENT.ordinal()){
                fragment = OrderTrackingPaymentFragment.instance(true);
            } else {

                fragment = OrderTrackingCustomFragment.instance();
            }

            if (fragment != null){
                renderOrderStage(fragment);
            }
        }catch (Exception e){
            // Any exception while choosing is logged, and the fragment already on screen stays.
            e.printStackTrace();
        }

    }

    private void activateNextStage(){


        // Sorts the tracking's own list in place by entry, then takes the first entry above the
        // active one. For example, with entries 1, 2 and 5 and active 2, stage 5 is chosen. With no
        // active stage (none matches the closed current one) the first entry is taken, and closed
        // entries are then passed over from there.
        List<OrderTrackingStage> orderTrackingStages = orderTracking.getOrderTrackingStages();
        Collections.sort(orderTrackingStages, new Comparator<OrderTrackingStage>() {
            @Override
            public int compare(OrderTrackingStage o1, OrderTrackingStage o2) {
                return Integer.compare(o1.getEntry(), o2.getEntry());
            }
        });

        for (OrderTrackingStage orderTrackingStage : orderTrackingStages){

            if (getActiveOrderTrackingStage() == null || orderTrackingStage.getEntry() > getActiveOrderTrackingStage().getEntry()){
                // The stage entry, its order stage and an OPEN status are set together, so
                // getActiveOrderTrackingStage returns this entry on the next check.
                orderTracking.setCurrentOrderTrackingStage(orderTrackingStage);
                orderTracking.setCurrentOrderStage(orderTrackingStage.getOrderStage());
                orderTracking.setCurrentOrderStageStatus(OrderTrackingStage.Status.OPEN.ordinal());
                return;
            }
        }

        // Reached only when no entry is above the active one; the next renderOrderStage then shows
        // the stages list.
        pendingOrderStages = false;
    }

    /**
     * Shows a fragment in R.id.content and refreshes the header, title and subtitle for it.
     */
    private void renderOrderStage(OrderTrackingBaseFragment fragment){

        // A fragment of the same class as the one shown is ignored, so the renders after each
        // resume fetch do not recreate the screen or reset what it holds.
        if (activeFragment != null
                && activeFragment.getClass() == fragment.getClass()){
            return;
        }

        activeFragment = fragment;
        // Both shared objects are given to the fragment before the transaction, so it has them
        // when it is created.
        activeFragment.setClientEntity(clientEntity);
        activeFragment.setOrderTracking(orderTracking);
        DecimalFormat formatter = new DecimalFormat("#,###.00");

        // Each fragment decides whether the order header is shown above it.
        if (!activeFragment.showOrderDetails()){
            mOrderDetailsContainer.setVisibility(View.GONE);
        }else {
            mOrderDetailsContainer.setVisibility(View.VISIBLE);
            mClientName.setText(clientEntity.name);
            // A null value leaves the field showing whatever text it had before.
            if (orderTracking.getEstimatedOrderValue() != null){
                mEstimatedOrderValue.setText(formatter.format(orderTracking.getEstimatedOrderValue()));
            }
            SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
            if (orderTracking.getEstimatedClosingDate() != null){
                mOrderDate.setText(orderTracking.getEstimatedClosingDate());
            }

            if (isOrderCaptured()){
                mOrderValueContainer.setVisibility(View.VISIBLE);
                mOrderValue.setText(formatter.format(getCapturedOrderValue()));
            }else {
                mOrderValueContainer.setVisibility(View.GONE);
            }
        }

        if (isOrderCaptured()){
            mOrderValueContainer.setVisibility(View.VISIBLE);
            mOrderValue.setText(formatter.format(getCapturedOrderValue()));
        }else {
            mOrderValueContainer.setVisibility(View.GONE);
        }

        setTitle(activeFragment.getTitle());
        // Only a non-null subtitle is set, so one set by an earlier fragment stays otherwise.
        if (activeFragment.getSubTitle() != null){
            getSupportActionBar().setSubtitle(activeFragment.getSubTitle());
        }


        // replace swaps out any fragment in the container; commit schedules the change rather than
        // running it at once.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content, activeFragment);
        ft.commit();
    }

    public void fetchOrderTracking(){

        // Only a tracking with a server id can be fetched, so a new order makes no request.
        if (orderTracking == null
                ||  orderTracking.getId() == null){
            return;
        }
        String url = Settings.baseUrl + "/order-tracker?action=fetch_order_tracking";
        url += "&email=" + Uri.encode(Utility.getUserEmail(this));
        // The email is URI-encoded, while the id is appended as it stands.
        url += "&orderTrackingId=" + orderTracking.getId();
        Log.e("fetchOrderTracking: ", url);
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .build();

        // Posted so the spinner is set after the current pass, including when called from
        // onResume.
        mOrderTrackerRefresh.post(new Runnable() {
            @Override
            public void run() {
                mOrderTrackerRefresh.setRefreshing(true);

            }
        });
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mOrderTrackerRefresh.setRefreshing(false);

                        Toasty.error(OrderTrackingActivity.this, "An error occurred").show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = Utility.getGsonConverter("dd MMM yyyy hh:mm a");
                String body = response.body().string();
                Type type = new TypeToken<OrderTracking>(){}.getType();
                try {
                    // The parsed tracking replaces the static field here, off the main thread; a
                    // parse error keeps the old one, and an empty body makes Gson return null,
                    // which is stored and then not rendered.
                    orderTracking = gson.fromJson(body, type);

                }catch (Exception e){
                    e.printStackTrace();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mOrderTrackerRefresh.setRefreshing(false);

                        if (orderTracking != null){
                            // Rendering is on, so the stage fragment is chosen again from the
                            // fresh data.
                            setOrderTracking(orderTracking, true);
                        }

                    }
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            // The fragment handles up first; only when it returns false does the screen close.
            if (activeFragment == null || !activeFragment.onBackPressed()){
                finish();
            }
        }else if (item.getItemId() == R.id.action_transitions){

            // The stages list opens only when the tracking has an estimated value; otherwise a
            // toast is shown and nothing changes.
            if (orderTracking.getEstimatedOrderValue() == null){
                Utility.showToasty(this, "No transitions found");
                return super.onOptionsItemSelected(item);
            }
            renderOrderStage(OrderTrackingStagesFragment.instance());
            // Marks the stages list as opened from the menu, so onBackPressed returns to the
            // current stage instead of closing.
            viewingOrderStages = true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back goes first to the fragment, then leaves the stages list, and only then closes the
        // screen.
        if (activeFragment != null){
            if (activeFragment.onBackPressed()){
                return;
            }
        }

        if (viewingOrderStages){
            viewingOrderStages = false;
            renderOrderStage();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * A null tracking counts as open; otherwise a CLOSED status on either the active stage entry
     * or the tracking itself counts as closed.
     */
    public boolean isActiveStageClosed(){

        if (orderTracking == null){
            return false;
        } else if (getActiveOrderTrackingStage() != null && getActiveOrderTrackingStage().getStatus() == OrderTrackingStage.Status.CLOSED.ordinal()){
            return true;
        } else if (orderTracking.getCurrentOrderStageStatus() == OrderTrackingStage.Status.CLOSED.ordinal()){
            return true;
        }

        return false;
    }

    public boolean isOrderCaptured(){
        return orderTracking != null && orderTracking.getProductOrder() != null;
    }

    /**
     * Sums price times quantity over the captured products, stripping commas from prices first;
     * "1,250.00" and "3" give 3750.0. A price or quantity that is not a number throws
     * NumberFormatException out of this method.
     */
    public Double getCapturedOrderValue(){

        Double value = 0.0;

        ProductOrder productOrder = orderTracking.getProductOrder();
        if (productOrder == null){
            return value;
        }

        List<OrderDetail> orderDetails = productOrder.getProducts();
        if (orderDetails == null){
            return value;
        }

        for (OrderDetail orderDetail : orderDetails){
            Double price = Double.parseDouble(orderDetail.getPrice().replace(",", ""));
            Double quantity = Double.parseDouble(orderDetail.getQuantity());

            value += (price * quantity);
        }
        return value;
    }

    /**
     * Returns the stage entry set on the tracking, or else the first entry whose order stage has
     * the current order stage's type, skipping entries without one; null if none matches. The
     * search needs a current order stage.
     */
    public  OrderTrackingStage getActiveOrderTrackingStage(){
        if (orderTracking.getCurrentOrderTrackingStage() != null){
            return orderTracking.getCurrentOrderTrackingStage();
        }

        for (OrderTrackingStage orderTrackingStage : orderTracking.getOrderTrackingStages()){
            if (orderTrackingStage.getOrderStage() == null){
                continue;
            }

            if (orderTrackingStage.getOrderStage().getType() == orderTracking.getCurrentOrderStage().getType()){
                return orderTrackingStage;
            }
        }

        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every return to this screen fetches the tracking again, so changes made in other screens
        // are shown.
        fetchOrderTracking();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        // Supplies the transitions item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_order_tracking, menu);

        return true;

    }

    /**
     * Public so fragments can replace the shared tracking; the class name is needed because the
     * parameter hides the static field. With the flag on, the stage is chosen and rendered again.
     */
    public void setOrderTracking(OrderTracking orderTracking, boolean renderOrderStage) {
        OrderTrackingActivity.orderTracking = orderTracking;
        if (renderOrderStage){
            renderOrderStage();
        }
    }

    @Override
    protected  void onDestroy(){
        super.onDestroy();

        // Cleared so the next launch does not reuse this client or tracking, and init then starts
        // a new order. Kept when the screen is recreated, so it shows the same tracking again.
        if (!isChangingConfigurations()) {
            clientEntity = null;
            orderTracking = null;
        }
    }
}
