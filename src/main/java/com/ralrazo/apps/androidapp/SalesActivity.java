/*
 * Shows the rep's sales and progress against the active revenue target in two chained background
 * steps. onCreate and the refresh menu item set currentTask to GET_CURRENT_TARGET and start a
 * SalesConnector. Its onPostExecute switches currentTask to GET_SALES and starts a fresh
 * connector, and that second step fills the ListView and the status line. The fields currentTask,
 * currentTarget, salesRepSales, error and status are shared between the background and UI halves
 * of each connector, and currentTask must not change while one runs. Tapping the status line opens
 * the sales trend screen with the loaded data.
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

public class SalesActivity extends BaseActivity {

    ListView salesListView;
    TextView salesStatus;
    ProgressDialog pDialog;
    List<SalesRepSaleEntity> salesRepSales = null;
    String error = null;
    Task currentTask;
    SalesRepTargetPojo currentTarget = null;
    String status = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales);

        RelativeLayout layout = (RelativeLayout)findViewById(R.id.layout);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout.setBackgroundColor(getColor(R.color.colorBackground));
        }

        salesListView = (ListView)findViewById(R.id.saleslistview);
        salesStatus = (TextView)findViewById(R.id.salesstatus);
        salesStatus.setOnClickListener(v -> showSalesTrend());

        pDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Getting Target Details...", pDialog);
        // doInBackground and onPostExecute both switch on currentTask, so it has to be set before
        // execute.
        currentTask = Task.GET_CURRENT_TARGET;
        new SalesConnector().execute();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_refresh_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case R.id.home:
                goHome();
                break;

            case R.id.refreshappointments:
                // Refresh repeats the startup sequence with a new progress dialog.
                pDialog = new ProgressDialog(this);
                Utility.showProgressDialog("Getting Target Details...", pDialog);
                currentTask = Task.GET_CURRENT_TARGET;
                new SalesConnector().execute();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    enum Task{
        GET_CURRENT_TARGET,
        GET_SALES
    }

    /**
     * One connector class runs either step; an AsyncTask instance executes only once, so the
     * second step needs a new instance.
     */
    private class SalesConnector extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            switch (currentTask){

                case GET_CURRENT_TARGET:
                    // Cleared first so a failed refresh does not leave an earlier target in place.
                    currentTarget = null;
                    try{
                        SalesRep salesRep = new SalesRep(SalesActivity.this);
                        currentTarget = salesRep.getSalesRepActiveRevenueTarget();

                    }catch(IllegalStateException e){

                        // An IllegalStateException is recorded as a connection failure. The
                        // IllegalArgumentException below is recorded as a status meaning no active
                        // target, and that status still lets the sales step run.
                        error = "not connected";

                    }
                    catch(IllegalArgumentException e){
                        status = "no active target found";
                    }
                    break;

                case GET_SALES:
                    // Reset so onPostExecute can tell a failed fetch (null) from an empty result.
                    salesRepSales = null;
                    try {

                        SalesRep salesRep = new SalesRep(SalesActivity.this);
                        salesRepSales = salesRep.getSalesRepSales();

                    } catch (Exception e) {

                        // Any exception, not just a connectivity one, is reported as not
                        // connected.
                        error = "not connected";
                    }

                    break;

                default:
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            switch (currentTask){

                case GET_CURRENT_TARGET:
                    // A found target and a missing target both continue to the sales step; any
                    // other outcome hides the progress dialog and opens the disconnection screen.
                    if(currentTarget != null){
                        currentTask = Task.GET_SALES;
                        pDialog.setMessage("Getting Sales...");
                        new SalesConnector().execute();
                    }else if("no active target found".equals(status)){
                        currentTask = Task.GET_SALES;
                        pDialog.setMessage("Getting Sales...");
                        new SalesConnector().execute();
                    }else{
                        Utility.hideProgressDialog(pDialog);
                        startActivity(new Intent(SalesActivity.this, InternetDisconectionActivity.class));

                    }
                    break;

                case GET_SALES:
                    // Accumulates each sale amount as a float added to a Double; it feeds the
                    // Total Sales and achievement values in the status text.
                    Double totalSales = 0.0;
                    if(salesRepSales != null){
                        if(salesRepSales.size() > 0) {
                            List<HashMap<String, String>> saleslist = new ArrayList<>();
                            for (SalesRepSaleEntity sale : salesRepSales) {

                                HashMap<String, String> map = new HashMap<>();

                                String volumeValue = Utility.formatToTwoDecimalPlaces(sale.volume.floatValue());

                                // When the formatted volume parses below 1, a '0' char is
                                // prepended; because volumeValue is a String the + concatenates,
                                // e.g. ".50" would become "0.50".
                                if(!(Double.parseDouble(volumeValue) >= 1)){
                                    volumeValue = '0'+volumeValue;
                                }
                                map.put("client", sale.clientName);
                                map.put("amount", Utility.formatCurrency(sale.amount.floatValue()));
                                totalSales = totalSales + sale.amount.floatValue();
                                map.put("datePlaced", sale.datePlaced);
                                map.put("clientContact", sale.clientContact);
                                map.put("saleType", sale.saleType);
                                map.put("alias", Utility.getClientAlias(SalesActivity.this));
                                map.put("volume", volumeValue);
                                map.put("unit", sale.unitOfMeasure);

                                saleslist.add(map);

                            }

                            // SimpleAdapter pairs keys with view ids by position, so the two
                            // arrays must keep the same length and order; "alias" fills the
                            // clientnamelabel view.
                            SimpleAdapter adapter = new SimpleAdapter(
                                    SalesActivity.this,
                                    saleslist,
                                    R.layout.sales_list_entry,
                                    new String[]{"client", "amount", "datePlaced", "clientContact", "saleType", "alias", "volume", "unit"},
                                    new int[]{R.id.clientname, R.id.salevalue, R.id.dateplaced, R.id.clientcontact, R.id.saletype, R.id.clientnamelabel, R.id.volume, R.id.unit}
                            );

                            salesListView.setAdapter(adapter);
                        } else {
                            salesStatus.setText("No sales found");
                        }
                    }else{
                        // A null list with error "not connected" opens the disconnection screen; a
                        // null list with no error recorded gets a generic message.
                        if(error != null) {
                            if (error.equals("not connected")) {
                                Intent intent = new Intent(SalesActivity.this, InternetDisconectionActivity.class);

                                startActivity(intent);
                            }
                        }else{
                            salesStatus.setText("An error occured try again");
                        }
                    }

                    Utility.hideProgressDialog(pDialog);

                    // Achievement is totalSales divided by the comma-stripped target value, times
                    // 100. A target of "10,000" with 2500 in sales shows 25.0%. A zero target
                    // prints Infinity, or NaN when sales are also zero.
                    if(currentTarget != null){
                        salesStatus.setText("Current Target: " +
                                "Start Date: "+ currentTarget.StartDate +", " +
                                "End Date: " +currentTarget.EndDate +", " +
                                "Value: " + currentTarget.TargetValue + ", " +
                                "Total Sales: "+ Utility.formatCurrency(totalSales) + ", " +
                                "Target Achievement: "+(totalSales/Utility.stripCommasInValue(currentTarget.TargetValue))*100+"%"
                        );
                    }else{
                        salesStatus.setText("You don't have an active target.");

                        // A null sales list appends ". No sales found." to the no-target message.
                        if(salesRepSales == null){
                            if(salesStatus.getText() != null){
                                salesStatus.setText(salesStatus.getText() + ". No sales found.");
                            }else {
                                salesStatus.setText("No sales found");
                            }
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts MainActivity without finishing this one.
     */
    private void goHome(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Requires a loaded target. The target and sales list reach SalesTrendActivity through its
     * static fields, which must be assigned before startActivity, and the sales list may still be
     * null.
     */
    public void showSalesTrend(){
        if(currentTarget == null) {
            Utility.showToasty(this, "You have no active targets");
        }else{

            SalesTrendActivity.currentTarget = currentTarget;
            SalesTrendActivity.salesRepSalesList = salesRepSales;

            Intent intent = new Intent(this, SalesTrendActivity.class);
            startActivity(intent);
        }
    }

}
