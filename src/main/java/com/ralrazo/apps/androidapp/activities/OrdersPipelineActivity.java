/*
 * Offers a menu entry that starts a new order: it sets two static values, one on CartActivity and
 * one on OptionClientsActivity, then opens OptionClientsActivity. onCreate sets no layout of its
 * own.
 */
package com.ralrazo.apps.androidapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.ralrazo.apps.androidapp.CartActivity;
import com.ralrazo.apps.androidapp.OptionClientsActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.core.BaseActivity;

public class OrdersPipelineActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the menu that holds the initiate_order item handled below.
        inflater.inflate(R.menu.orders_pipeline_menu, menu);

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.initiate_order){
            // Both static values are set before startActivity, so they are already in place when
            // OptionClientsActivity starts.
            CartActivity.launchOrderInitiation = true;
            OptionClientsActivity.selectedClientTask = OptionClientsActivity.ClientTask.InitiateOrder;
            startActivity(new Intent(this, OptionClientsActivity.class));
            return super.onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);
    }

}
