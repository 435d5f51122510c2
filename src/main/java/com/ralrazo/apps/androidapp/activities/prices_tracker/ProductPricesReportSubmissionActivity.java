/*
 * Collects a price for the selected product and for each of its competitors, then submits them
 * once a location check passes. On first launch onCreate fetches the competitors with
 * ProductPricesConnector; after recreation it rebuilds the price fields from the view model
 * instead. A submit tap copies the fields into viewModel.skuPrices and runs
 * ProximitySuitabilityWorker, which switches currentTask and reruns ProductPricesConnector to send
 * the report. The static selectedProduct and selectedClient must be set before launch, since
 * onCreate dereferences both, and onPause keeps typed values so they survive recreation.
 */
package com.ralrazo.apps.androidapp.activities.prices_tracker;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.CompetitorSkuPricesSubmissionEntity;
import com.ralrazo.apps.androidapp.CompetitorView;
import com.ralrazo.apps.androidapp.Product;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;

public class ProductPricesReportSubmissionActivity extends BaseActivity {
    /**
     * Read by every step here and never assigned in this class; if either is null, onCreate throws
     * when it builds the status text.
     */
    public static ProductEntity selectedProduct;
    public static ClientEntity selectedClient;
    LinearLayout productPricesContainerLayout;
    EditText notesEdt;
    ProgressDialog pDialog;
    TextView appStatus;
    ProductPricesReportSubmissionActivityViewModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_prices_report_submission);

        //to set the background color
        ScrollView view = (ScrollView) findViewById(R.id.scroll);
        LinearLayout view1 = (LinearLayout) findViewById(R.id.fragment);
        view.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        view1.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        //initialize viewmodel
        viewModel = ViewModelProviders.of(this).get(ProductPricesReportSubmissionActivityViewModel.class);
        productPricesContainerLayout = (LinearLayout) findViewById(R.id.product_prices_container);
        notesEdt = (EditText) findViewById(R.id.notes);
        appStatus = (TextView) findViewById(R.id.status);

        //set app status
        appStatus.setText(String.format("Submitting for product, %s and %s, %s", selectedProduct.name, Utility.getClientAlias(this), selectedClient.name));

        // Set on first launch only so the shared task knows which branch to run and handle.
        if (!viewModel.isInitiated())
            viewModel.currentTask = ProductPricesReportSubmissionActivityViewModel.Task.GetProductCompetitors;

        // An initiated view model already holds the competitors, so the fields are rebuilt without
        // another network call; otherwise init runs, a progress dialog is shown and the fetch
        // starts.
        if (viewModel.isInitiated()) {
            populateProductCompetitors();
        } else {
            viewModel.init();
            pDialog = new ProgressDialog(this);
            Utility.showProgressDialog("Getting product competitors...", pDialog);

            new ProductPricesConnector().execute();
        }
    }

    /**
     * Walks the container's EditTexts in order: the first field's price becomes the parent price
     * and every later field becomes a competitor entry keyed by its tag. Any blank or unparseable
     * field shows a toast and returns before the proximity check starts. For example, with one
     * product field and two competitor fields, parentPrice is set and competitorsSkuPrices ends
     * with two entries.
     */
    public void submitProductPricesReport(View view) {

        int numberOfChildViews = productPricesContainerLayout.getChildCount();

        viewModel.skuPrices.setProductId(Integer.parseInt(selectedProduct.id));
        viewModel.skuPrices.setSalesRepEmail(Utility.getUserEmail(this));
        // Cleared first so a second tap after a failure does not add the same competitors again.
        viewModel.skuPrices.competitorsSkuPrices.clear();

        for (int i = 0; i < numberOfChildViews; i++) {
            View childView = productPricesContainerLayout.getChildAt(i);

            if (!(childView instanceof EditText))
                continue;

            EditText et = (EditText) childView;

            Editable etText = et.getText();

            if (etText == null || etText.toString().trim().isEmpty()) {
                Utility.showToasty(this, "Provide a valid price for all listed options");
                return;
            }

            Double enteredValue;

            try {
                enteredValue = Utility.stripCommasInValue(et.getText().toString());
            } catch (NumberFormatException ne) {
                Utility.showToasty(this, "Provide a valid price for all listed options");
                return;
            }


            // Relies on populateProductCompetitors adding the product field first; its "product"
            // tag is never parsed as a competitor id because of the continue below.
            if (i == 0) {

                viewModel.skuPrices.setParentPrice(enteredValue);

                viewModel.skuPrices.setClientId(selectedClient.id);

                viewModel.skuPrices.setNotes(notesEdt.getText() == null ? "" : notesEdt.getText().toString());

                continue;
            }


            CompetitorSkuPricesSubmissionEntity competitorSkuPricesSubEntry = new CompetitorSkuPricesSubmissionEntity();
            // The tag holds the competitor id set in populateProductCompetitors, so it parses as
            // an integer here.
            competitorSkuPricesSubEntry.setCompetitorId(Integer.parseInt(et.getTag().toString()));
            competitorSkuPricesSubEntry.setPrice(enteredValue);

            viewModel.skuPrices.competitorsSkuPrices.add(competitorSkuPricesSubEntry);

            // Client and notes are rewritten on each pass with the same values, so the last write
            // decides nothing new.
            viewModel.skuPrices.setClientId(selectedClient.id);

            viewModel.skuPrices.setNotes(notesEdt.getText() == null ? "" : notesEdt.getText().toString());
        }

        //check if rep is in suitable location
        //noinspection deprecation
        new ProximitySuitabilityWorker().execute();
    }

    /**
     * Adds the product's field, then one field per competitor, each filled from valuesWithIds by
     * its tag so entries typed before recreation reappear.
     */
    private void populateProductCompetitors() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 15, 0, 15);

        //for this sku we can also set the parent prices
        EditText priceEdittext = new EditText(this);
        priceEdittext.setLayoutParams(lp);
        priceEdittext.setHint(selectedProduct.name);
        // Keyed apart from the competitor ids, which may share the product's id.
        priceEdittext.setTag("product");
        // A missing key gives an empty field; a field left blank when onPause ran was stored as 0
        // and comes back as "0.0".
        priceEdittext.setText(String.valueOf(viewModel.valuesWithIds.get("product") == null ? "" : viewModel.valuesWithIds.get("product")));
        priceEdittext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        productPricesContainerLayout.addView(priceEdittext);

        for (CompetitorView cp : viewModel.productCompetitors) {
            EditText et = new EditText(this);
            et.setHint(cp.name);
            et.setLayoutParams(lp);
            et.setTag(cp.id);
            et.setText(String.valueOf(viewModel.valuesWithIds.get(cp.id) == null ? "" : viewModel.valuesWithIds.get(cp.id)));
            et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            productPricesContainerLayout.addView(et);
        }
    }

    /**
     * Runs both network calls, choosing the branch by viewModel.currentTask, which must be set
     * before execute and left unchanged until onPostExecute reads it. Results pass through the
     * view model from the background thread to the UI thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class ProductPricesConnector extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            Product product;
            switch (viewModel.currentTask) {
                case GetProductCompetitors:
                    product = new Product(ProductPricesReportSubmissionActivity.this);

                    try {
                        // An IllegalStateException is treated as a lost connection;
                        // productCompetitors keeps its old value, null on first launch, which
                        // onPostExecute handles.
                        viewModel.productCompetitors = product.getProductCompetitors(selectedProduct.id);
                    } catch (IllegalStateException e) {
                        Utility.launchInterneDownActivity(ProductPricesReportSubmissionActivity.this);
                    }

                    break;
                case SubmitPricesReport:

                    product = new Product(ProductPricesReportSubmissionActivity.this);

                    try {
                        viewModel.respone = product.submitSkuPricesReport(viewModel.skuPrices);
                    } catch (IllegalStateException e) {
                        // Null makes onPostExecute report failure.
                        viewModel.respone = null;
                        Utility.launchInterneDownActivity(ProductPricesReportSubmissionActivity.this);
                    }
                    break;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Hidden for both tasks before branching.
            Utility.hideProgressDialog(pDialog);

            switch (viewModel.currentTask) {
                case GetProductCompetitors:
                    // Replaced with an empty list so the product field still appears and later
                    // rebuilds can iterate safely.
                    if (viewModel.productCompetitors == null || viewModel.productCompetitors.isEmpty()) {
                        Utility.showToasty(ProductPricesReportSubmissionActivity.this, "No competitors found");
                        viewModel.productCompetitors = new ArrayList<>();
                    }

                    populateProductCompetitors();
                    break;
                case SubmitPricesReport:

                    // Only the exact reply "saved" counts as success; null or any other text
                    // leaves the fields in place for another try.
                    if ("saved".equals(viewModel.respone)) {

                        // Set before finish so onPause does not store the submitted values.
                        viewModel.submitted = true;
                        Utility.showToasty(ProductPricesReportSubmissionActivity.this, "Successfully submitted");

                        finish();

                    } else {
                        Utility.showToasty(ProductPricesReportSubmissionActivity.this, "Could not submit try again");
                    }
                    break;
            }


        }
    }

    @Override
    protected void onPause() {
        // Stores each field's value in valuesWithIds under its tag, with a blank field stored as
        // 0. Failures are caught per field, so one bad entry does not stop the rest from being
        // saved, and super.onPause runs last.
        int numberOfChildViews = productPricesContainerLayout.getChildCount();

        viewModel.skuPrices.setProductId(Integer.parseInt(selectedProduct.id));
        viewModel.skuPrices.setSalesRepEmail(Utility.getUserEmail(this));

        for (int i = 0; i < numberOfChildViews; i++) {
            try {
                View childView = productPricesContainerLayout.getChildAt(i);

                if (!(childView instanceof EditText))
                    continue;

                EditText et = (EditText) childView;

                double enteredValue = 0D;

                Editable text = et.getText();
                if (text != null && !text.toString().trim().isEmpty())
                    enteredValue = Utility.stripCommasInValue(et.getText().toString());

                // After a successful submit, nothing is saved for the next rebuild.
                if (!viewModel.submitted) {
                    viewModel.valuesWithIds.put(et.getTag().toString(), enteredValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onPause();
    }

    /**
     * Asks SalesRep in the background whether the rep is suitably placed for selectedClient, then
     * on the UI thread either starts the submission or shows the returned message. No progress
     * dialog is shown during this check.
     */
    private class ProximitySuitabilityWorker extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {

            SalesRep rep = new SalesRep(ProductPricesReportSubmissionActivity.this);

            viewModel.proximitySuitability = rep.proximitySuitable(selectedClient);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (viewModel.proximitySuitability.value) {

                //submit
                viewModel.currentTask = ProductPricesReportSubmissionActivityViewModel.Task.SubmitPricesReport;
                // A new dialog replaces the field so ProductPricesConnector hides this one when it
                // finishes.
                pDialog = new ProgressDialog(ProductPricesReportSubmissionActivity.this);
                Utility.showProgressDialog("Submitting Prices report...", pDialog);

                new ProductPricesConnector().execute();
            } else {
                Utility.showToasty(ProductPricesReportSubmissionActivity.this, viewModel.proximitySuitability.message);
            }
        }
    }
}
