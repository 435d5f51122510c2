/*
 * Screen that lists the signed-in rep's targets. onCreate and the refresh menu item both show a
 * progress dialog and start a TargetConnector task. The task's background step asks SalesRep for
 * the targets and leaves the outcome in the activity fields salesRepTargets and error. Its
 * UI-thread step reads those fields and then binds a list, shows a status message or opens the
 * disconnection screen.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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
import java.util.Map;

public class TargetsActivity extends BaseActivity {

    ListView targetsListView;
    TextView targetsStatus;
    ProgressDialog pDialog;
    /**
     * Written by the background task and read in onPostExecute; null there means either a failed
     * fetch or no connection, and error tells the two apart.
     */
    List<SalesRepTargetPojo> salesRepTargets = null;
    /**
     * Holds the sentinel "not connected" only when the fetch threw IllegalStateException.
     */
    String error = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_targets);
        RelativeLayout layout = findViewById(R.id.layout);
        // Context.getColor(int) exists only from API 23 (M), so older devices keep the layout's
        // own background.
        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M){
            layout.setBackgroundColor(this.getColor(R.color.colorBackground));
        }

        targetsListView = findViewById(R.id.targetslistview);
        targetsStatus =  findViewById(R.id.targetsstatus);

        pDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Getting Targets...", pDialog);

        new TargetConnector().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sales_rep_mileage_logs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch(id){
            case R.id.home:
                goHome();
                break;
            // Refresh builds a new ProgressDialog each time and runs a fresh task, which resets
            // the shared fields before fetching.
            case R.id.refreshappointments:
                pDialog = new ProgressDialog(this);
                Utility.showProgressDialog("Getting Targets...", pDialog);
                new TargetConnector().execute();
                break;
        }

        // Called after the switch for every item, so the base activity still sees home and refresh
        // selections.
        return super.onOptionsItemSelected(item);
    }

    private void goHome(){
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * AsyncTask whose results pass to the UI thread through the activity fields, not through its
     * return value.
     */
    private class TargetConnector extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Clearing both fields first keeps a previous run's targets or error from showing
            // after this fetch.
            salesRepTargets = null;
            error = null;
            try{
                SalesRep salesRep = new SalesRep(TargetsActivity.this);
                salesRepTargets = salesRep.getSalesRepTargets();
            }catch (IllegalStateException ex){
                error = "not connected";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Utility.hideProgressDialog(pDialog);

            if(salesRepTargets != null){
                if(salesRepTargets.size() > 0){
                    //populate
                    List<Map<String, String>> targets = new ArrayList<>();
                    for(SalesRepTargetPojo pojo : salesRepTargets){
                        Map<String, String> datum = new HashMap<String, String>();
                        datum.put("targetvalue", pojo.TargetValue);
                        datum.put("targettype", pojo.TargetType);
                        datum.put("startdate", pojo.StartDate);
                        datum.put("enddate", pojo.EndDate);
                        datum.put("dateplaced", pojo.DatePlaced);
                        datum.put("active", pojo.Active);

                        targets.add(datum );
                    }

                    // The key array and the view-id array are matched by position, so
                    // "targetvalue" fills R.id.targetvalue and so on; reordering one without the
                    // other swaps the columns.
                    SimpleAdapter simpleAdapter = new SimpleAdapter(TargetsActivity.this, targets,
                            R.layout.targets_list_entry, new String[] {"targetvalue", "targettype", "startdate", "enddate",
                            "dateplaced", "active"}, new int[] { R.id.targetvalue, R.id.targettype,
                            R.id.startdate, R.id.enddate, R.id.dateplaced, R.id.active});
                    targetsListView.setAdapter(simpleAdapter);
                }else{
                    targetsStatus.setText("No targets found");
                }
            }else{
                // The sentinel opens the disconnection screen; any other null result shows a
                // generic retry message.
                if(error != null && error.equals("not connected")){
                    startActivity(new Intent(TargetsActivity.this, InternetDisconectionActivity.class));
                }else{
                    targetsStatus.setText("An error occured try again");
                }
            }
        }
    }
}
