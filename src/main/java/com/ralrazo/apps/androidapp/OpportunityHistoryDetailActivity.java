/*
 * Shows the details text of one history entry, sent by the history list under the same extra key
 * it uses, and offers a menu item that opens MainActivity.
 */
package com.ralrazo.apps.androidapp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;

public class OpportunityHistoryDetailActivity extends BaseActivity {

    TextView opportunityDetailsTv;
    String details;
    Button btnSetAppointment;
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opportunity_history_detail);

        ScrollView layout = findViewById(R.id.layout);
        // Context.getColor(int) needs API 23, so on older devices the scroll view keeps its layout
        // background.
        if (Build.VERSION.SDK_INT >= 23) {
            layout.setBackgroundColor(getColor(R.color.colorBackground));
        }

        mRecyclerView = findViewById(R.id.rvImages);

        // The key must match the one the history list uses when it starts this screen. If the
        // extra is missing, getStringExtra returns null.
        details = getIntent().getStringExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity");
        opportunityDetailsTv = findViewById(R.id.opportunitydetails);
        opportunityDetailsTv.setText(details);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.home) {
            // Opens MainActivity on top of the stack, then lets the superclass handle the event as
            // well.
            goHome();
        }

        return super.onOptionsItemSelected(item);
    }


    private void goHome() {
        Intent in = new Intent(this, MainActivity.class);
        startActivity(in);
    }
}
