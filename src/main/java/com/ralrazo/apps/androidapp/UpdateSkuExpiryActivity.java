/*
 * Lets the user update the quantity and comments of one SKU expiry report and send them to the
 * server. onCreate fills read-only product name, code, batch and expiry fields from the static
 * selectedSkuExpiryView, which must be set before this activity starts.
 * submitSkuExpiryReportStatus checks the input, shows a progress dialog and starts
 * UpdateSkuExpiryConnector. The connector sends update_sku_expiry through Product and reports the
 * reply in onPostExecute.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.HashMap;
import java.util.Map;

public class UpdateSkuExpiryActivity extends BaseActivity {

    TextView appStatusTv;
    ProgressDialog pDialog;

    EditText productNameEdt, productCodeEdt, batchNoEdt, expiryDateEdt, commentsEdt, quantityEdt;

    String response, error;

    /**
     * Its id names the record in the request, and its other fields fill the form.
     */
    public static SkuExpiryView selectedSkuExpiryView;

    /**
     * These keep their values between submits: a blank entry leaves the previous value in the
     * request, or null on the first submit.
     */
    String quantity, comments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_sku_expiry);

        final LinearLayout layout = (LinearLayout) findViewById(R.id.layout);

        if (Build.VERSION.SDK_INT >= 23) {
            layout.setBackgroundColor(this.getColor(R.color.colorBackground));
        }

        appStatusTv = findViewById(R.id.appstatus);

        appStatusTv.setText("Update expiry report for " + selectedSkuExpiryView.productName);

        productNameEdt = findViewById(R.id.productName);
        productCodeEdt = findViewById(R.id.productCode);
        batchNoEdt = findViewById(R.id.batchNo);
        quantityEdt = findViewById(R.id.quantity);
        expiryDateEdt = findViewById(R.id.expiryDate);
        commentsEdt = findViewById(R.id.comments);

        productNameEdt.setText(selectedSkuExpiryView.productName);
        productCodeEdt.setText(selectedSkuExpiryView.productCode);
        batchNoEdt.setText(selectedSkuExpiryView.batchNo);
        expiryDateEdt.setText(selectedSkuExpiryView.expiryDate);

        // Only quantity and comments stay editable.
        productNameEdt.setEnabled(false);
        productCodeEdt.setEnabled(false);
        batchNoEdt.setEnabled(false);
        expiryDateEdt.setEnabled(false);

    }


    public void submitSkuExpiryReportStatus (View view) {
        Editable quantityEditable = quantityEdt.getText();
        Editable commentsEditable = commentsEdt.getText();
        // Comments count only when they are not blank.
        if (commentsEdt != null) {
            if (!commentsEditable.toString().trim().isEmpty()) {
                comments = commentsEditable.toString();
            }
        }
        // Quantity is checked by parsing it as an int: 12 passes, while 1.5 or abc shows a toast
        // and stops before any request.
        if (quantityEditable != null && !quantityEditable.toString().trim().isEmpty()) {
            try {
                Integer integerValueOfQuantity = Integer.valueOf(Integer.parseInt(quantityEditable.toString()));
                quantity = quantityEditable.toString();
            } catch (NumberFormatException ex) {
                Utility.showToasty(this, "Provide a valid quantity");
                return;
            }
        }
        pDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Updating status...", pDialog);
        new UpdateSkuExpiryConnector().execute();
    }

    private class UpdateSkuExpiryConnector extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // An IllegalStateException opens the internet-down screen; any other exception is
            // logged and its message stored in error. In both cases response keeps its earlier
            // value.
            try{
                Map<String, String> map = new HashMap<>();
                map.put("action", "update_sku_expiry");
                map.put("skuExpiryId", selectedSkuExpiryView.id);
                map.put("newQuantity", quantity);
                map.put("newComments", comments);
                Product product = new Product(UpdateSkuExpiryActivity.this);
                response = product.updateSkuExpiry(map);
            } catch(IllegalStateException e){
                Utility.launchInterneDownActivity(UpdateSkuExpiryActivity.this);
            } catch(Exception ex){
                Log.d("debug", ex.toString());
                error = ex.getMessage();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Utility.hideProgressDialog(pDialog);
            // Only the reply updated counts as success and closes the screen. Any other reply is
            // shown as it is, and a null reply gives a generic retry message.
            if (response!=null && response.equals("updated")) {
                Utility.showToasty(UpdateSkuExpiryActivity.this, "Successfully updated");
                finish();
            } else if(response!=null){
                Utility.showToasty(UpdateSkuExpiryActivity.this, response);
            } else{
                Utility.showToasty(UpdateSkuExpiryActivity.this, "Could not submit try again");
            }
        }
    }


}
