/*
 * Shows the sales rep's sku expiry records in a list, lets the user filter them by client name and
 * opens one for update. onCreate shows a progress dialog and starts SkuExpiriesConnector, which
 * loads the records through Product on a background thread into skuExpiryViewList. Its
 * onPostExecute hides the dialog and binds the list with populateSkuExpiries. Typing in the search
 * box rebuilds matchingExpiries from skuExpiryViewList, and a row click reads from
 * matchingExpiries when it is non-empty, else from the full list, so both lists must match what
 * the adapter shows. The options menu starts a new report, goes home or reloads.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkuExpiriesViewActivity extends BaseActivity {
    String error;
    ListView skuExpiriesListView;
    ProgressDialog pDialog;
    EditText skuExpiriesSearchEdt;
    /**
     * Full result of the last load: null until the first load finishes, and left as it was when a
     * load throws.
     */
    List<SkuExpiryView> skuExpiryViewList = null;
    /**
     * Rows from the last search that found anything; while it is empty the list shows
     * skuExpiryViewList, and row clicks rely on that pairing.
     */
    List<SkuExpiryView> matchingExpiries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku_expiries_view);
        LinearLayout mainLayout = findViewById(R.id.layout);
        mainLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        skuExpiriesSearchEdt = findViewById(R.id.searchbox);
        skuExpiriesListView = findViewById(R.id.skuexpirieslistview);
        // The refresh menu item replaces this dialog, and the connector hides whichever dialog the
        // field holds when it finishes.
        pDialog = new ProgressDialog(this);
        skuExpiriesSearchEdt.setHint("Search by "+ Utility.getClientAlias(this));

        // The dialog is shown before the task starts so the task's onPostExecute has something to
        // hide.
        Utility.showProgressDialog("Getting sku expiries", pDialog);
        SkuExpiriesViewActivity.SkuExpiriesConnector connector = new SkuExpiriesViewActivity.SkuExpiriesConnector();
        connector.execute();

        skuExpiriesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A filtered list is never longer than the full list, so this read stays in range
                // even when the next branch replaces it.
                SkuExpiryView expiry = skuExpiryViewList.get(position);
                if (!matchingExpiries.isEmpty()) {
                    expiry = matchingExpiries.get(position);
                }

                // Handed over through a static field, which must be set before startActivity so
                // the update screen finds it.
                UpdateSkuExpiryActivity.selectedSkuExpiryView = expiry;
                Intent intent = new Intent(SkuExpiriesViewActivity.this, UpdateSkuExpiryActivity.class);
                startActivity(intent);
            }
        });

        skuExpiriesSearchEdt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box, or typing before the first load, changes nothing, so the list
                // and matchingExpiries stay as they were.
                if (s == null || s.toString().trim().isEmpty() || skuExpiryViewList == null) {
                    return;
                }

                List<SkuExpiryView> matches = new ArrayList<>();
                // The match is case-insensitive: " ACME " becomes "acme" and matches a client
                // named "Acme Stores".
                String currentQuery = s.toString().toLowerCase().trim();
                for(SkuExpiryView expiry: skuExpiryViewList){
                    if(expiry.clientName.toLowerCase().contains(currentQuery)){
                        matches.add(expiry);
                    }
                }
                // With no matches the list keeps its previous content, and matchingExpiries keeps
                // the previous matches, so clicks index what is shown.
                if(!matches.isEmpty()) {
                    // The same reference is passed on, so populateSkuExpiries sees it is
                    // matchingExpiries and does not clear it.
                    matchingExpiries = matches;
                    populateSkuExpiries(matchingExpiries);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Item ids newclientorder, home and refreshorders from this menu are handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.menu_client_order_activity_view, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id){
            case R.id.newclientorder:
                submitNewExpiryRegister();
                break;
            case R.id.home:
                goHome();
                break;
            case R.id.refreshorders:
                // Each reload gets a fresh dialog and task, because an AsyncTask instance can run
                // only once. The new full list clears any filter in populateSkuExpiries.
                pDialog = new ProgressDialog(this);
                Utility.showProgressDialog("Getting Sku Expiries...",pDialog);
                SkuExpiriesConnector connector = new SkuExpiriesConnector();
                connector.execute();
                break;
        }

        // super runs for every item, handled or not, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void goHome(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void submitNewExpiryRegister(){
        // The static task is set before launch, so OptionClientsActivity can tell which flow it
        // serves.
        OptionClientsActivity.selectedClientTask = OptionClientsActivity.ClientTask.SubmitSkuExpiryReport;
        Intent intent = new Intent(this, OptionClientsActivity.class);
        startActivity(intent);
    }

    /**
     * Loads the rep's expiry records off the main thread and hands them to the list on the main
     * thread.
     */
    private class SkuExpiriesConnector extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Product productDataSource = new Product(SkuExpiriesViewActivity.this);
                // The field is written here on the background thread and read in onPostExecute on
                // the main thread.
                skuExpiryViewList = productDataSource.findSalesRepSkuExpiryRegisters();
            }catch (IllegalStateException e){
                // IllegalStateException is taken as the internet-down case and opens that screen,
                // leaving the list unchanged.
                Utility.launchInterneDownActivity(SkuExpiriesViewActivity.this);
            }
            catch (Exception e) {
                // Other failures are only logged, so populateSkuExpiries then gets the old list or
                // null.
                Log.d("debug", e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Utility.hideProgressDialog(pDialog);
            populateSkuExpiries(skuExpiryViewList);
        }
    }


    /**
     * The parameter shadows the field. Callers pass either the full list or matchingExpiries
     * itself.
     */
    private void populateSkuExpiries(List<SkuExpiryView> skuExpiryViewList) {
        // A null or empty list shows a toast and leaves the current adapter in place.
        if (skuExpiryViewList == null || skuExpiryViewList.isEmpty()) {
            Utility.showToasty(this, "No Sku Epiries found");
            return;
        }
        // This compares references. A full-list load clears the filter so clicks index the full
        // list again, while a filtered call keeps its own matches.
        if (skuExpiryViewList != matchingExpiries) {
            matchingExpiries.clear();
        }

        List<Map<String, String>> expiriesData = new ArrayList<>();
        for (SkuExpiryView skuExpiry: skuExpiryViewList){
            Map<String, String> expiryDatum = new HashMap<>();
            expiryDatum.put("productName",skuExpiry.productName);
            expiryDatum.put("productCode",skuExpiry.productCode);
            expiryDatum.put("client",skuExpiry.clientName);
            expiryDatum.put("batchNo",skuExpiry.batchNo);
            expiryDatum.put("quantity",String.valueOf(skuExpiry.quantity));
            expiryDatum.put("expiryDate",skuExpiry.expiryDate);
            // The "test" key carries the client alias, bound to R.id.clientLabel.
            expiryDatum.put("test", Utility.getClientAlias(this));
            expiriesData.add(expiryDatum);
        }
        
        // Keys and view ids pair by position ("client" to R.id.client, "test" to
        // R.id.clientLabel), so both arrays must keep the same order.
        SimpleAdapter adapter = new SimpleAdapter(this, expiriesData, R.layout.skuexpirieslistitems,
                new String[]{"client", "productName", "productCode","batchNo", "expiryDate", "quantity", "test"},
                new int[]{R.id.client, R.id.product, R.id.productCode, R.id.batchNo, R.id.expiryDate, R.id.quantity, R.id.clientLabel});
        skuExpiriesListView.setAdapter(adapter);
    }
}
