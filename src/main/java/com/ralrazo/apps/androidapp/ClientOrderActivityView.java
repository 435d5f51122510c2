/*
 * Shows one client's orders. onCreate reads the client name and id from the Intent extras,
 * attaches a ClientOrderAdapter to the RecyclerView, shows a progress dialog and starts
 * OrderViewConnector. That task fetches through Order.findClientOrders on a background thread and,
 * back on the UI thread, parses the result, hands the list to the adapter and hides the dialog.
 * The menu reruns the same fetch, goes home, or opens ClientOrderActivity for a new order, and
 * tapping an order opens ClientOrderViewDetailActivity. clientOrders and orderViewResponse are
 * shared between the task and the handlers.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.adapters.ClientOrderAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ClientOrderActivityView extends BaseActivity implements ClientOrderAdapter.ClientOrderInterface {

    TextView ordersViewClientName;
    String clientName;
    String clientId;
    RalrazoApplication appContext;
    List<OrderView> clientOrders;
    ProgressDialog ordersViewDialog;
    Response orderViewResponse;
    RecyclerView rvClientOrders;
    private ClientOrderAdapter clientOrderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_client_order_activity_view );

        appContext = (RalrazoApplication) getApplicationContext();
        RelativeLayout layout = (RelativeLayout) findViewById( R.id.layout );
        layout.setBackgroundColor( getResources().getColor( R.color.colorBackground ) );

        ordersViewClientName = (TextView) findViewById( R.id.ordersviewclientname );
        rvClientOrders =findViewById(R.id.rvClientOrders);

        //populate clientName from intent
        Intent intent = getIntent();
        clientName = intent.getStringExtra( "com.ralrazo.apps.androidapp.activities.clients.ClientActivity" );
        clientId = intent.getStringExtra( "com.ralrazo.apps.androidapp.ClientActivity_ID" );

        // Starting from an empty Response means the first OrderViewConnector run makes a request.
        orderViewResponse = new Response();
        ordersViewDialog = new ProgressDialog(this);

        // The adapter gets the click callback and this activity; a tap arrives in onClickOrderItem
        // with the row's position.
        clientOrderAdapter= new ClientOrderAdapter(this::onClickOrderItem, this);
        rvClientOrders.setAdapter(clientOrderAdapter);

        //Display client name in textview for display
        ordersViewClientName.setText( "Orders for " + Utility.formatTitleStyle( clientName ) );
        // The dialog is dismissed in onPostExecute on both the success and the error path.
        Utility.showProgressDialog( "Getting Orders...", ordersViewDialog );

        //execute orderViewConnector class to load orders
        new OrderViewConnector().execute();

    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate( R.menu.menu_client_order_activity_view, menu );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        int id = item.getItemId();
        if ( id == R.id.home ) {
            //go to home screen
            goHome();
        } else if ( id == R.id.newclientorder ) {
            //start create clientorder activity
            placeClientOrder();
        } else if ( id == R.id.refreshorders ) {
            //reload list with updated data
            ordersViewDialog = new ProgressDialog(this);
            Utility.showProgressDialog( "Getting Orders...", ordersViewDialog );
            orderViewResponse = new Response();
            //execute orderViewConnector class to load orders
            new OrderViewConnector().execute();
        }
        return super.onOptionsItemSelected( item );
    }

    private void goHome() {

        Intent intent = new Intent( this, MainActivity.class );
        startActivity( intent );
    }

    private void placeClientOrder() {

        Intent intent = new Intent( this, ClientOrderActivity.class );
        intent.putExtra( "com.ralrazo.apps.androidapp.activities.clients.ClientActivity", clientName );
        intent.putExtra( "com.ralrazo.apps.androidapp.ClientActivity_ID", clientId );
        // Passes this screen to the application through addOrderScreen before the order form
        // starts.
        appContext.addOrderScreen( this );
        startActivity( intent );
    }

    @Override
    public void onClickOrderItem(View view, int adapterPosition) {
        // The order is handed over through the static ClientOrderViewDetailActivity.order field
        // rather than an Intent extra, so it must be set before startActivity. The position
        // indexes clientOrders, the same list given to the adapter in onPostExecute, so rows and
        // orders line up.
        ClientOrderViewDetailActivity.order = clientOrders.get( adapterPosition );
        Intent intent = new Intent( this, ClientOrderViewDetailActivity.class );
        intent.putExtra( "com.ralrazo.apps.androidapp.activities.clients.ClientActivity", clientName );
        startActivity( intent );
    }

    private class OrderViewConnector extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Fetches only while no value is held. A refresh clears the held response first, so
            // it always makes a new request.
            if(orderViewResponse.value == null){
                Order order = new Order(ClientOrderActivityView.this);
                orderViewResponse = order.findClientOrders(clientId);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {

            if (orderViewResponse.value != null) {
                List<OrderView> orders;
                try {
                    // The fetched value may be raw JSON text, parsed here into a list of
                    // OrderView, or an object that is cast to the list directly.
                    if (orderViewResponse.value instanceof String) {
                        Gson gson = new Gson();
                        orders = gson.fromJson(orderViewResponse.value.toString(), new TypeToken<List<OrderView>>() {
                        }.getType());
                    } else {
                        //the response already holds the parsed list of orders
                        orders = (List<OrderView>) orderViewResponse.value;
                    }
                } catch (Exception ex) {
                    // Any parse or cast failure leaves an empty list, so a malformed JSON string,
                    // for example, ends in the "No orders placed" toast instead of the error
                    // toast.
                    orders = new ArrayList<>();
                }
                clientOrders = orders;

                clientOrderAdapter.setClientOrders(clientOrders);
                if (clientOrders.isEmpty()) {
                    Utility.showToasty(ClientOrderActivityView.this, "No orders placed");
                }

            } else {
                // A null value means the fetch gave no result: its status is logged, an error
                // toast is shown, and the adapter keeps whatever list it already had.
                Log.d("debug", orderViewResponse.status);
                Utility.showToasty(ClientOrderActivityView.this, "An error occurred getting orders. Try again.");
            }

            //dismiss progress
            Utility.hideProgressDialog(ordersViewDialog);

        }
    }
}
