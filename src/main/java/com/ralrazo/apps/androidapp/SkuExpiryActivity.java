/*
 * Collects a batch number, quantity, expiry date and comments for a product at one client, then
 * submits them as an sku expiry report. onCreate reads the client id and name from the launching
 * Intent. The static selectedClient and selectedProduct must be set by the caller before a
 * submission. submitSkuExpiryReport validates the inputs and copies them into fields, then
 * ProximitySuitabilityWorker asks SalesRep whether the client is suitable by proximity. Only when
 * it is does SkuExpiryConnector post the report through Product. A "saved" result closes the
 * screen.
 */
package com.ralrazo.apps.androidapp;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.HashMap;
import java.util.Map;

public class SkuExpiryActivity extends BaseActivity {
    EditText batchNoEdt;
    EditText quantityEdt;
    EditText expiryDateEdt;
    EditText commentsEdt;
    TextView statusText;
    ProgressDialog pDialog;
    /**
     * Both are written on the connector's background thread and read in its onPostExecute.
     */
    String result, error;
    String batchNo, quantity, expiryDate, comments, clientId, productName, productCode, clientName;
    /**
     * Ids passed to showDialog and handled in onCreateDialog.
     */
    final int DATE_PICKER_FROM = 1, TIME_FROM=2, TIME_TO=3;
    /**
     * Static and shared: set by whichever screen launches this one. The proximity check reads
     * selectedClient, and the submission reads selectedProduct.
     */
    public static ClientEntity selectedClient;
    public static ProductEntity selectedProduct;
    /**
     * The last picked date, with month zero-based as DatePicker gives it.
     */
    int year, month, day;
    /**
     * Set by ProximitySuitabilityWorker in the background and read in its onPostExecute.
     */
    ComplexResponse<Boolean> proximitySuitability;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku_expiry);
        //get layout resources
        ScrollView mainLayout = findViewById(R.id.scroll);
        LinearLayout container = findViewById(R.id.layout);
        mainLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        container.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        Intent i =getIntent();
        // clientId is sent as the report's clientId parameter, and clientName only labels the
        // status text.
        clientId = i.getStringExtra("com.ralrazo.apps.androidapp.ClientActivity_ID");
        clientName = i.getStringExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity");

        statusText = findViewById(R.id.appstatus);
        statusText.setText("Submit sku expiry report for " + clientName);

        batchNoEdt = findViewById(R.id.batchNo);
        quantityEdt = findViewById(R.id.quantity);
        expiryDateEdt = findViewById(R.id.expiryDate);
        commentsEdt = findViewById(R.id.comments);


        expiryDateEdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acting only on ACTION_UP opens the picker once per tap rather than on both press
                // and release.
                if (event.getAction() == MotionEvent.ACTION_UP){
                    showDialog(DATE_PICKER_FROM);
                }
                // Returning true consumes every touch, so the field's own touch handling does not
                // run and the date can only come from the picker.
                return true;
            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id){
            case DATE_PICKER_FROM:
                // The picker opens on the date given by Utility.getDateComponent for year, month
                // and day.
                return new DatePickerDialog(this, datePickerListener, Utility.getDateComponent(Utility.DateComponent.YEAR),
                        Utility.getDateComponent(Utility.DateComponent.MONTH), Utility.getDateComponent(Utility.DateComponent.DAY));
        }
        // Any other id gets no dialog.
        return null;
    }

    private final DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            year


                    = selectedYear;
            month = selectedMonth;
            day = selectedDay;

            // Show selected date
            if (month<9) {
                expiryDateEdt.setText(new StringBuilder().append((day < 10) ? "0" + day : day).append("/")
                        .append("0"+(month + 1)).append("/").append(year).append(" "));
            } else {
                // Months 9 to 11 display as 10 to 12 without padding. Both branches append a
                // trailing space, which the submitted expiryDate carries.
                expiryDateEdt.setText(new StringBuilder().append((day < 10) ? "0" + day : day).append("/")
                        .append((month + 1)).append("/").append(year).append(" "));
            }
        }
    };


    /**
     * Each check shows its own toast and returns at the first failure, so nothing is submitted
     * unless every input passes.
     */
    public void submitSkuExpiryReport(View view){

        Editable batchNoEditable = batchNoEdt.getText();
        Editable quantityEditable = quantityEdt.getText();
        Editable expiryDateEditable = expiryDateEdt.getText();
        Editable commentsEditable = commentsEdt.getText();

        // Emptiness is tested on the trimmed text, but batchNo keeps the text exactly as typed.
        if(batchNoEditable == null || batchNoEditable.toString().trim().isEmpty()){
            Utility.showToasty(this,"Provide a valid batch no.");
            return;
        }
        batchNo = batchNoEditable.toString();

        if(quantityEditable == null || quantityEditable.toString().trim().isEmpty()){
            Utility.showToasty(this,"Provide a valid quantity");
            return;
        }
        try {
            // The quantity is parsed only to validate it: "2.5" passes, while "0", "-1" and "abc"
            // fail. The string itself is what gets sent.
            double qty = Double.parseDouble(quantityEditable.toString());
            if (qty <= 0){
                Utility.showToasty(this,"Provide a valid quantity");
                return;
            }
        } catch (NumberFormatException e) {
            Utility.showToasty(this,"Provide a valid quantity");
            return;
        }
        // Only emptiness is checked here, since the field can be filled only through the date
        // picker.
        if (expiryDateEditable == null || expiryDateEditable.toString().isEmpty()) {
            Utility.showToasty(this, "Provide a valid expiry date");
            return;
        }
        expiryDate = expiryDateEditable.toString();

        quantity = quantityEditable.toString();

        // Comments are optional, and a null Editable becomes "".
        comments = (commentsEditable == null) ? "" : commentsEditable.toString();

        // The proximity check comes first, and submission starts only from its result.
        ProximitySuitabilityWorker proximityWorker = new ProximitySuitabilityWorker();
        proximityWorker.execute();
    }

    private class SkuExpiryConnector extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            Map<String, String> params = new HashMap<>();
            params.put("clientId", clientId);
            // Product name and code come from the static selectedProduct, not from the Intent.
            params.put("productName", selectedProduct.name);
            params.put("productCode", selectedProduct.productCode);
            params.put("batchNo", batchNo);
            params.put("quantity",quantity);
            params.put("expiryDate", expiryDate);
            params.put("comments", comments);
            params.put("action", "submit_sku_expiry_report");
            params.put("salesRepEmail", Utility.getUserEmail(SkuExpiryActivity.this));
            try {
                Product productDataSource = new Product(SkuExpiryActivity.this);
                // The returned string decides success in onPostExecute.
                result = productDataSource.submitSkuExpiryReport(params);
            }catch (IllegalStateException e){
                // A connection failure opens the internet-down screen and leaves result and error
                // as they were.
                Utility.launchInterneDownActivity(SkuExpiryActivity.this);
            }
            catch (Exception e) {
                // The message is kept so onPostExecute can show it in a toast.
                error = e.getMessage();
                Log.d("d", e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog created by ProximitySuitabilityWorker is hidden on every outcome.
            Utility.hideProgressDialog(pDialog);
            // Only the exact string "saved" counts as success, and it closes this screen.
            if(result !=null && result.equals("saved") ){
                Utility.showToasty(SkuExpiryActivity.this,"Successfully submitted");
                SkuExpiryActivity.this.finish();
            } else if (error != null) {
                Utility.showToasty(SkuExpiryActivity.this,error + ". Could not submit. Try again.");
            }
        }
    }


    private class ProximitySuitabilityWorker extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            SalesRep salesRepWorker = new SalesRep(SkuExpiryActivity.this);
            // The returned ComplexResponse carries a boolean value and a message explaining a
            // refusal.
            proximitySuitability = salesRepWorker.proximitySuitable(selectedClient);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The progress dialog is created here so the connector's onPostExecute can hide it.
            if(proximitySuitability.value){
                pDialog = new ProgressDialog(SkuExpiryActivity.this);
                Utility.showProgressDialog("Submitting report...",pDialog);
                SkuExpiryConnector connector = new SkuExpiryConnector();
                connector.execute();
            }else {
                // On refusal, the response's message tells the user why, and no submission runs.
                Utility.showToasty(SkuExpiryActivity.this,proximitySuitability.message);
            }
        }
    }


}
