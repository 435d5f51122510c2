/*
 * Shows the rep's expenses in a list with a running total, and opens ReceiptScanActivity when a
 * row with a receipt URL is tapped. Loading runs in SalesRepsExpensesConnector: the currenttask
 * field, set before execute, decides what the background step does, and onPostExecute branches on
 * the same field. The fetched list is written on the background thread and read on the UI thread
 * by the adapter builder and the click listener.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.ReceiptScanActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class SalesRepExpensesActivity extends BaseActivity {

    TextView salesRepExpensesStatusTv;
    ListView salesRepExpensesListView;
    /**
     * Stays null until the first successful fetch; a failed fetch keeps whatever list was loaded
     * before.
     */
    List<SalesRepExpenseEntity> salesRepExpenses;
    List<Map<String, String>> expensesMap;
    /**
     * Must be set before each execute, because doInBackground and onPostExecute both read it
     * instead of taking a parameter.
     */
    CURRENTTASK currenttask;
    ProgressDialog progressDialog;
    String url;
    String filePath;
    ProgressDialog pDialog;
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_rep_expenses);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout);

        // Context.getColor(int) needs API 23, hence the version check; older devices keep the
        // layout's own background.
        if (Build.VERSION.SDK_INT >= 23) {
            layout.setBackgroundColor(getColor(R.color.colorBackground));
        }

        salesRepExpensesStatusTv = (TextView) findViewById(R.id.expensesappmisc);
        salesRepExpensesListView = (ListView) findViewById(R.id.salesrepexpenseslistview);

        progressDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Loading Expenses...", progressDialog);
        currenttask = CURRENTTASK.GET_EXPENSES;
        new SalesRepsExpensesConnector().execute();

        salesRepExpensesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {

                SalesRepExpenseEntity salesRepExpense = salesRepExpenses.get(index);

                //check if attached image is available
                try {
                    // A null or whitespace-only URL shows a toast instead of starting the receipt
                    // screen.
                    if (salesRepExpense.receiptUrl != null && !salesRepExpense.receiptUrl.trim().isEmpty()) {
                        Intent startScan = new Intent(SalesRepExpensesActivity.this, ReceiptScanActivity.class);
                        startScan.putExtra("receiptpath", salesRepExpense.receiptUrl);
                        startActivity(startScan);
                    } else {
                        Utility.showToasty(SalesRepExpensesActivity.this, "Receipt not uploaded");
                    }
                }
                catch (Exception ex){
                    android.util.Log.d("debug",ex.getMessage());
                    // The message takes the text after the first slash, lowercased; for example
                    // receipts/A.PDF becomes a.pdf.
                    Utility.showToasty(SalesRepExpensesActivity.this,"No app found to open "+salesRepExpense.receiptUrl.substring(salesRepExpense.receiptUrl.indexOf("/")+1).toLowerCase()+". Get a suitable app to view");
                }


            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.salesreps_expenses_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        switch (id){
            case R.id.home:
                goHome();
                break;
            case R.id.refreshexpenses:
                // Repeats the onCreate load sequence: a new dialog, the task set to GET_EXPENSES,
                // then a fresh connector run.
                progressDialog = new ProgressDialog(this);
                Utility.showProgressDialog("Loading Expenses...", progressDialog);
                currenttask =  CURRENTTASK.GET_EXPENSES;
                new SalesRepsExpensesConnector().execute();
                break;
            case R.id.newexpense:
                placeNewExpense();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void goHome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void placeNewExpense() {
        // Stores this instance in a static field of NewSalesRepExpenseActivity before starting it;
        // the new activity can then reach this one through that field.
        NewSalesRepExpenseActivity.salesRepExpensesActivity = SalesRepExpensesActivity.this;
        Intent newSalesIntent = new Intent(SalesRepExpensesActivity.this,NewSalesRepExpenseActivity.class);
        startActivity(newSalesIntent);
    }

    private class SalesRepsExpensesConnector extends AsyncTask<Void,Void,Void>{
        @Override
        protected Void doInBackground(Void... voids) {
            if(currenttask == CURRENTTASK.GET_EXPENSES) {
                SalesRepExpense salesRepExpense = new SalesRepExpense(SalesRepExpensesActivity.this);
                try {

                    List<SalesRepExpenseEntity> fetchedExpenses = salesRepExpense.getExpenses();
                    // A null result, meaning getExpenses hit a network or parse failure, leaves
                    // the previous list in place.
                    if (fetchedExpenses != null) {
                        salesRepExpenses = fetchedExpenses;
                    }
                }
                catch (Exception ex){
                    // The offline IllegalStateException from getExpenses lands here: the dialog is
                    // hidden and Utility.launchInterneDownActivity runs.
                    Utility.hideProgressDialog(progressDialog);
                    Utility.launchInterneDownActivity(SalesRepExpensesActivity.this);
                }
            }
            else if(currenttask == CURRENTTASK.DOWNLOAD_FILE){
                Upload.downloadFile(url,filePath);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void s) {
            super.onPostExecute(s);



            if(currenttask == CURRENTTASK.GET_EXPENSES) {
                if (salesRepExpenses != null) {
                    // A non-empty list rebuilds the adapter from scratch; an empty list only sets
                    // the status text, and a null list changes nothing on screen.
                    if (!salesRepExpenses.isEmpty()) {
                        expensesMap = new ArrayList<>();
                        // Running sum; the status text is rewritten on every pass, so it ends at
                        // the grand total, e.g. amounts 10.0 and 2.5 show formatCurrency(12.5).
                        double grandTotal = 0;
                        for (SalesRepExpenseEntity salesRepExpense : salesRepExpenses) {
                            Map<String, String> salesRepExpensesData = new HashMap<>();

                            salesRepExpensesData.put("amount", Utility.formatCurrency(salesRepExpense.amount));
                            salesRepExpensesData.put("datePlaced", salesRepExpense.datePlaced);
                            // Only an empty string counts as not uploaded here, whereas the click
                            // handler also treats whitespace-only URLs as missing.
                            salesRepExpensesData.put("receipt", !salesRepExpense.receiptUrl.isEmpty() ? "Yes-Click to View" : "Not Uploaded");
                            salesRepExpensesData.put("details", salesRepExpense.details);

                            grandTotal += salesRepExpense.amount;
                            salesRepExpensesStatusTv.setText("Expenses Total: " + Utility.formatCurrency(grandTotal));

                            expensesMap.add(salesRepExpensesData);
                        }
                        // Keys and view ids pair by position: amount, datePlaced, details and
                        // receipt fill expenseamount, expensedateplaced, expensedetails and
                        // expensereceipt.
                        SimpleAdapter simpleAdapter = new SimpleAdapter(SalesRepExpensesActivity.this, expensesMap,
                                R.layout.salesrep_expenses_list_entry, new String[]{"amount", "datePlaced", "details", "receipt"},
                                new int[]{R.id.expenseamount, R.id.expensedateplaced, R.id.expensedetails, R.id.expensereceipt});

                        salesRepExpensesListView.setAdapter(simpleAdapter);
                    } else {
                        salesRepExpensesStatusTv.setText("No SalesActivity reps expenses found");
                    }

                }
            }
            else if(currenttask == CURRENTTASK.DOWNLOAD_FILE){

                file = new File(filePath);
                Utility.hideProgressDialog(progressDialog);
                displayReceipt(file);
            }

            // Runs after either branch, so the dialog is dismissed whichever task ran.
            Utility.hideProgressDialog(progressDialog);
        }
    }

    private void displayReceipt(File file){
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // The extension is the text after the last dot of the absolute path, e.g.
        // /sdcard/r/receipt.jpg gives jpg; with no dot, lastIndexOf returns -1 and the whole path
        // is used, and an unknown extension yields a null MIME type.
        String ext = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".") + 1);
        String type = mime.getMimeTypeFromExtension(ext);

        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type);
        startActivityForResult(intent,10);

        this.file = null;
    }

    /**
     * Tells SalesRepsExpensesConnector whether to fetch the expense list or download a file.
     */
    enum CURRENTTASK{
        DOWNLOAD_FILE,GET_EXPENSES
    }
}
