/*
 * Shows the order tracker menu. Two actions first let the user pick a client through
 * PickerActivity, then open OrderTrackingActivity or OrderSearchActivity with that client in the
 * client_extra extra. The third action opens OrderTrackerSummaryActivity without a client. The
 * action bar's up arrow closes the screen.
 */
package com.ralrazo.apps.androidapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.PickerActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderSearchActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;

import java.io.Serializable;

public class OrderTrackerOptionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracker_options);
        LinearLayout layout = findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setTitle("Order Tracker");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate arrives as android.R.id.home, and it simply finishes
        // this activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The public void (View) signature is what a layout's android:onClick handler needs. The
     * activity only starts once a client is picked.
     */
    public void initiateOrder(View view) {
        PickerActivity.pick(PickerActivity.PickerType.CLIENT, this, new PickerActivity.ItemListener<ClientEntity>() {
            @Override
            public void onItemSelected(ClientEntity item) {

                Intent intent = new Intent(OrderTrackerOptionsActivity.this, OrderTrackingActivity.class);
                // The cast throws a ClassCastException at runtime unless ClientEntity implements
                // Serializable; the receiving screen reads the client from client_extra.
                intent.putExtra("client_extra", (Serializable) item);
                startActivity(intent);
            }
        });
    }

    public void searchOrder(View view) {
        PickerActivity.pick(PickerActivity.PickerType.CLIENT, this, new PickerActivity.ItemListener<ClientEntity>() {
            @Override
            public void onItemSelected(ClientEntity item) {

                Intent intent = new Intent(OrderTrackerOptionsActivity.this, OrderSearchActivity.class);
                intent.putExtra("client_extra", (Serializable) item);
                startActivity(intent);
            }
        });
    }

    /**
     * Unlike the other two actions, this one needs no client and opens the summary screen
     * directly.
     */
    public void orderMatrix(View view){
        Intent intent = new Intent(this, OrderTrackerSummaryActivity.class);
        startActivity(intent);
    }
}
