/*
 * Shows the change history of one opportunity as a list and opens a detail screen for a tapped
 * entry. onCreate reads the opportunity id from the launching Intent, wires the list's click
 * handler, shows a progress dialog and starts Connector. Connector loads the history off the main
 * thread into oHistoryList, or keeps the exception message in error. Its onPostExecute then runs
 * on the main thread, turns each entry into a list row or shows a status message, and hides the
 * dialog. The adapter rows and the click handler both index the same oHistoryList, so a row's
 * position matches its list entry.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OpportunityHistoryActivity extends BaseActivity {

    TextView appStatus;
    ProgressDialog pDialog;
    String error;
    ListView opportunityHistoryListView;
    List<OpportunityEntity> oHistoryList;
    String opportunityId;
    private List<String> mRes;
    private OpportunityEntity mResource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opportunity_history);

        RelativeLayout layout = findViewById(R.id.layout);
        // Context.getColor(int) exists only from API 23, so older devices keep the layout's own
        // background.
        if (Build.VERSION.SDK_INT >= 23) {
            layout.setBackgroundColor(getColor(R.color.colorBackground));
        }

        appStatus = findViewById(R.id.opportunityhistorystatus);
        opportunityHistoryListView = findViewById(R.id.opportunityhistorylistview);
        // The id arrives under the same extra key this screen later uses to send details to the
        // detail screen, so callers must use exactly this key.
        opportunityId = getIntent().getStringExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity");

        opportunityHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks can only reach this handler once the adapter is set from a non-null
                // oHistoryList. Rows were added in list order, so the position indexes the list
                // directly.
                OpportunityEntity opportunity = oHistoryList.get(position);

                Intent in = new Intent(OpportunityHistoryActivity.this, OpportunityHistoryDetailActivity.class);
                in.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", opportunity.details);
                in.putExtra("date", opportunity.dateEdited);
                startActivity(in);
            }
        });

        // The dialog is kept in a field so that onPostExecute and onDestroy can reach it later.
        pDialog = new ProgressDialog(OpportunityHistoryActivity.this);
        Utility.showProgressDialog("Getting History...", pDialog);

        Connector connector = new Connector();
        connector.execute();
    }

    @Override
    protected void onDestroy() {
        // If the screen closes while loading is still running, the dialog is dismissed here so it
        // does not outlive its window.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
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
            // After launching MainActivity the event still falls through to the superclass.
            goHome();
        }

        return super.onOptionsItemSelected(item);
    }

    private void goHome() {
        Intent in = new Intent(this, MainActivity.class);
        startActivity(in);
    }

    private class Connector extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Any exception is caught and only its message is kept. oHistoryList then stays
            // unassigned, which is null on the first run, so onPostExecute takes an error branch.
            try {
                Opportunity opportunity = new Opportunity(OpportunityHistoryActivity.this);
                oHistoryList = opportunity.getOpportunityHistory(opportunityId);
            } catch (Exception e) {
                error = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A non-null list wins even when it is empty. That case gives an empty ListView and no
            // status text.
            if (oHistoryList != null) {
                List<HashMap<String, String>> al = new ArrayList<>();

                for (OpportunityEntity o : oHistoryList) {
                    HashMap<String, String> hm = new HashMap<>();

                    // These keys must match the from-array below, and position i there feeds view
                    // id i in the to-array. For example, "dateedited" fills R.id.dateupdated.
                    hm.put("salesstage", Utility.formatTitleStyle(o.salesStage));
                    hm.put("salevalue", o.estimatedValue);
                    hm.put("dateedited", o.dateEdited);
                    hm.put("closuredate", o.closureDate);
                    hm.put("status", Utility.formatTitleStyle(o.status));

                    al.add(hm);
                }

                SimpleAdapter adapter = new SimpleAdapter(OpportunityHistoryActivity.this, al,
                        R.layout.opportunity_history_list_entry,
                        new String[]{"salesstage", "salevalue", "dateedited", "closuredate", "status"},
                        new int[]{R.id.salesstage, R.id.salevalue, R.id.dateupdated, R.id.closuredate, R.id.status});

                opportunityHistoryListView.setAdapter(adapter);
            } else if (error != null) {
                appStatus.setText(error);
            } else {
                // Reached when no list was loaded and no message was kept, for instance when an
                // exception had a null message.
                appStatus.setText("An error occured try again");
            }
            // The dialog is hidden in every branch, whether loading succeeded or failed.
            Utility.hideProgressDialog(pDialog);
        }

    }
}
