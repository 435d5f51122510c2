/*
 * Lists the signed-in user's deliveries. onCreate wires the adapter, shows a progress dialog and
 * starts GetDeliveriesWorker, which fetches through OrderAPIclient off the main thread and hands
 * the list to the adapter on it. Swipe-to-refresh reruns the same worker. As the adapter's
 * DeliverInterface, the activity turns taps into navigation: directions open
 * ClientLocationActivity with the client's coordinates, the phone icon opens ClientContactActivity
 * with the client id, and a row opens OrderDeliveryProductsActivity with the whole order.
 */
package com.ralrazo.apps.androidapp.activities.ordertrackings;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.ralrazo.apps.androidapp.ClientContactActivity;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.ClientLocationActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.OrderTracking;
import com.ralrazo.apps.androidapp.databinding.ActivityOrderDeliveryBinding;
import com.ralrazo.apps.androidapp.util.Constants;
import com.ralrazo.apps.androidapp.util.ProgressDialogUtil;

public class OrderDeliveryActivity extends BaseActivity implements OrderDeliveriesAdapter.DeliverInterface {

    private OrderAPIclient apIclient;
    private OrderDeliveriesAdapter adapter;
    ActivityOrderDeliveryBinding binding;
    private OrderTracking selectedOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderDeliveryBinding
                .inflate(getLayoutInflater());
        setContentView(binding
                .getRoot());

        apIclient = new OrderAPIclient(this);
        adapter = new OrderDeliveriesAdapter(this);
        binding.rvDeliveries.setAdapter(adapter);
        // The dialog and the refresh spinner both stay up until onPostExecute clears them.
        ProgressDialogUtil.showProgressDialog(getSupportFragmentManager(), "Please wait...");
        binding.swipetorefresh.setRefreshing(true);
        new GetDeliveriesWorker().execute();
        binding.swipetorefresh.setOnRefreshListener(this::refresh);
    }

    private void refresh() {
        binding.swipetorefresh.setRefreshing(true);
        new GetDeliveriesWorker().execute();
    }

    /**
     * doInBackground runs off the main thread and onPostExecute runs on it, which is why views and
     * the adapter are touched only in onPostExecute.
     */
    class GetDeliveriesWorker extends AsyncTask<Void, Void, OrderDeliveryListing> {

        @Override
        protected OrderDeliveryListing doInBackground(Void... voids) {
            return apIclient.getDeliveries();
        }

        @Override
        protected void onPostExecute(OrderDeliveryListing deliveryListing) {
            super.onPostExecute(deliveryListing);
            // getDeliveries returns an empty listing on failure, so the spinner and dialog are
            // cleared even when the fetch fails. A null list inside the listing gives zero rows.
            if (deliveryListing != null) {
                adapter.setOrderTrackings(deliveryListing.getDeliveries());
                ProgressDialogUtil.dismissProgressDialog(getSupportFragmentManager());
                binding.swipetorefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onClickDirection(int position) {
        ClientEntity clientEntity = adapter.orderTrackings.get(position).client;
        Intent intent = new Intent(ctx(), ClientLocationActivity.class);
        // Packed as a two-element array, latitude first, then longitude.
        double[] clientLocation = {clientEntity.latitude, clientEntity.longitude};
        intent.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", clientEntity.name);
        intent.putExtra(Constants.RALRAZO_LOCATION_DETAILS, clientLocation);
        startActivity(intent);
    }

    @Override
    public void onClickPhoneCall(int position) {
        OrderTracking orderTracking = adapter.orderTrackings.get(position);
        ClientEntity clientEntity = orderTracking.client;
        Intent intent = new Intent(this, ClientContactActivity.class);
        intent.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", clientEntity.name);
        intent.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", String.valueOf(orderTracking.getClientId()));
        startActivity(intent);
    }

    @Override
    public void onClickItem(int position) {
        // The extra relies on OrderTracking being Serializable. The products screen reads it back
        // with getSerializableExtra under the same "order" key.
        selectedOrder = adapter.orderTrackings.get(position);
        Intent intent = new Intent(this, OrderDeliveryProductsActivity.class);
        intent.putExtra("order", selectedOrder);
        startActivity(intent);
    }
}
