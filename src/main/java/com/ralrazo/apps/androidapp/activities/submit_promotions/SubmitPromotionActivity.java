/*
 * Builds a form for one promotion at runtime, with a quantity field for each product and give-away
 * plus two free-text fields, then sends what the user entered. The promotion and client ids come
 * from the intent. Everything else lives in the view model so that it survives recreation: the
 * fetched lists, the text typed into each field (saved in onPause under the field's tag), the
 * built submission and the server's reply. One AsyncTask handles both the initial fetch and the
 * submit, choosing by viewModel.submitting. Each field's tag ("product_<id>", "giveaway_<id>",
 * "challenges", "successes") is what submitPromotion reads back to build the request.
 */
package com.ralrazo.apps.androidapp.activities.submit_promotions;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.PromotionGiveAwayInputModel;
import com.ralrazo.apps.androidapp.PromotionGiveAwayView;
import com.ralrazo.apps.androidapp.PromotionProductInputModel;
import com.ralrazo.apps.androidapp.PromotionProductView;
import com.ralrazo.apps.androidapp.PromotionSubmissionInputModel;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

public class SubmitPromotionActivity extends BaseActivity {


    LinearLayout parentLayout;

    ProgressBar progressBar;

    SubmitPromotionActivityViewModel viewModel;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_promotion);

        RelativeLayout rl = findViewById(R.id.submitpromotionslayout);
        rl.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        viewModel = ViewModelProviders.of(this).get(SubmitPromotionActivityViewModel.class);
        // Null when the intent has no such extra.
        viewModel.promotionId = getIntent().getStringExtra("PromotionId");
        progressBar = findViewById(R.id.submitpromotionspbar);
        parentLayout = findViewById(R.id.parentLayout);

        // Falls back to 0 when the extra is missing.
        viewModel.clientId = getIntent().getIntExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", 0);
        // Once the lists are fetched, a recreated activity rebuilds the form from the view model
        // and fetches nothing again; one recreated while they load fetches them itself.
        if (viewModel.isInitiated()) {
            progressBar.setVisibility(View.INVISIBLE);
            if (!viewModel.promotionProducts.isEmpty()) {
                constructSubmissionFrom();
            }
        } else {
            new PromotionsWorker().execute();
        }
    }

    private void constructSubmissionFrom() {
        // setMargins takes pixels, so these are 15 px margins; the free-text inputs also get a
        // fixed height of 100 px.
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lParams.setMargins(15, 15, 0, 15);

        LinearLayout.LayoutParams lParamsForInputs = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 100);
        lParamsForInputs.setMargins(15, 15, 0, 15);

        TextView txtProductsHeader = new TextView(this);
        txtProductsHeader.setText("Products");
        txtProductsHeader.setLayoutParams(lParams);
        txtProductsHeader.setTextSize(18f);

        parentLayout.addView(txtProductsHeader);

        for (PromotionProductView product : viewModel.promotionProducts) {
            // A value saved by onPause wins, and the fetched quantity is used only when none was
            // saved. For example, with no saved entry and a fetched quantity of 3 the field shows
            // "3", and with a saved "5" it shows "5". A field the user cleared is saved as "" and
            // so shows the fetched quantity again.
            String quantity = viewModel.valuesAndIds.get("product_" + product.id) == null ? "" : viewModel.valuesAndIds.get("product_" + product.id);
            if (product.quantity != null && quantity == "")
                quantity = product.quantity.toString();

            TextView label = new TextView(this);
            label.setText(Utility.formatTitleStyle(product.productName));
            label.setLayoutParams(lParams);
            parentLayout.addView(label);

            EditText text = new EditText(this);
            text.setText(quantity);
            text.setLayoutParams(lParams);
            text.setInputType(InputType.TYPE_CLASS_NUMBER);
            // submitPromotion recovers the id with substring(8), which is the length of
            // "product_".
            text.setTag("product_" + product.id);

            parentLayout.addView(text);
        }

        // The give-away section and its header appear only when the list is non-empty.
        if (!viewModel.promotionGiveAways.isEmpty()) {
            TextView txtPromotionGiveAwaysHeader = new TextView(this);
            txtPromotionGiveAwaysHeader.setText("Give Aways");
            txtPromotionGiveAwaysHeader.setLayoutParams(lParams);
            txtPromotionGiveAwaysHeader.setTextSize(18f);

            parentLayout.addView(txtPromotionGiveAwaysHeader);

            for (PromotionGiveAwayView giveAway : viewModel.promotionGiveAways) {
                String quantity = viewModel.valuesAndIds.get("giveaway_" + giveAway.id) == null ? "" : viewModel.valuesAndIds.get("giveaway_" + giveAway.id);
                if (giveAway.value != null && quantity == "")
                    quantity = giveAway.value.toString();

                TextView label = new TextView(this);
                label.setText(Utility.formatTitleStyle(giveAway.description));
                label.setLayoutParams(lParams);
                parentLayout.addView(label);

                EditText text = new EditText(this);
                text.setLayoutParams(lParams);
                text.setText(quantity);
                text.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Parsed back with substring(9), which is the length of "giveaway_".
                text.setTag("giveaway_" + giveAway.id);
                parentLayout.addView(text);
            }
        }

        TextView txtObservations = new TextView(this);
        txtObservations.setText("Observations");
        txtObservations.setLayoutParams(lParams);
        txtObservations.setTextSize(18f);

        parentLayout.addView(txtObservations);

        TextView label = new TextView(this);
        label.setText("Challenges");
        label.setLayoutParams(lParams);
        parentLayout.addView(label);
        EditText challenges = new EditText(this);
        challenges.setLayoutParams(lParamsForInputs);
        // The tags "challenges" and "successes" are matched exactly in submitPromotion.
        challenges.setTag("challenges");
        parentLayout.addView(challenges);

        TextView labelWorked = new TextView(this);
        labelWorked.setText("What Worked");
        labelWorked.setLayoutParams(lParams);
        parentLayout.addView(labelWorked);
        EditText whatWorked = new EditText(this);
        whatWorked.setLayoutParams(lParamsForInputs);
        whatWorked.setTag("successes");
        parentLayout.addView(whatWorked);

        Button btnSubmit = new Button(this);
        btnSubmit.setText("Submit");
        // Copies lParams, then replaces its margins with 0, 15, 0, 15.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(lParams);
        btnParams.setMargins(0,15,0,15);
        btnSubmit.setLayoutParams(btnParams);
        btnSubmit.setBackgroundResource(R.drawable.blue_background_button_statelist);
        btnSubmit.setTextColor(Color.WHITE);
        btnSubmit.setOnClickListener(view -> {
            submitPromotion();
        });
        parentLayout.addView(btnSubmit);


    }


    /**
     * Saves each EditText's text under its tag so that a rebuilt form can restore the quantities,
     * with empty text stored as "". The values are saved before super.onPause.
     */
    @Override
    protected void onPause() {
        int childCount = parentLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parentLayout.getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                Editable quantity = editText.getText();
                try {
                    String id = editText.getTag().toString();
                    String idValue = quantity != null && !quantity.toString().isEmpty() ? quantity.toString() : "";
                    viewModel.valuesAndIds.put(id, idValue);
                } catch (NumberFormatException e) {
                    Utility.showToasty(this, "Values invalid");
                }
            }
        }
        super.onPause();
    }

    /**
     * Walks the form's fields and sorts them by tag. A non-empty quantity field becomes an input
     * model; for example, tag "product_42" with text "7" gives productId "42" and quantity 7. Text
     * that Integer.parseInt rejects, such as "99999999999", shows a toast, skips only that field
     * and lets the loop go on. The two free-text fields are copied even when empty.
     */
    private void submitPromotion() {

        int childCount = parentLayout.getChildCount();
        PromotionSubmissionInputModel promoSubmission = new PromotionSubmissionInputModel();
        for (int i = 0; i < childCount; i++) {
            View view = parentLayout.getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                Editable quantity = editText.getText();
                //check the tag
                try {
                    String id = editText.getTag().toString();

                    if (id.startsWith("product")) {
                        if (quantity != null && !quantity.toString().isEmpty()) {
                            String productId = id.substring(8);
                            PromotionProductInputModel promotionProduct = new PromotionProductInputModel();
                            promotionProduct.productId = productId;
                            promotionProduct.quantity = Integer.parseInt(quantity.toString());
                            promoSubmission.products.add(promotionProduct);
                        }
                    } else if (id.startsWith("giveaway")) {
                        if (quantity != null && !quantity.toString().isEmpty()) {
                            String giveAwayId = id.substring(9);
                            PromotionGiveAwayInputModel giveAwayModel = new PromotionGiveAwayInputModel();
                            giveAwayModel.giveAwayId = giveAwayId;
                            giveAwayModel.quantity = Integer.parseInt(quantity.toString());
                            promoSubmission.giveAways.add(giveAwayModel);
                        }
                    } else if (id.equals("challenges")) {
                        if (quantity != null)
                            promoSubmission.challenges = quantity.toString();
                    } else if (id.equals("successes")) {
                        if (quantity != null)
                            promoSubmission.successes = quantity.toString();
                    }
                } catch (NumberFormatException e) {
                    Utility.showToasty(this, "Values invalid");
                    continue;
                }
            }
        }

        // At least one product quantity is required; give-aways are optional.
        if (promoSubmission.products.isEmpty()) {
            Utility.showToasty(this, "Provide at least one product to submit promotion");
            return;
        }

        //fill in required promotion submission details
        promoSubmission.salesRepEmail = Utility.getUserEmail(this);
        promoSubmission.promotionId = viewModel.promotionId;
        promoSubmission.clientId = viewModel.clientId;

        // The worker reads the submission from the view model, and submitting switches it from
        // fetching to posting.
        viewModel.promoSubmissionInstance = promoSubmission;
        viewModel.submitting = true;
        // A fresh dialog is made for each submit and hidden in onPostExecute.
        progressDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Submitting...", progressDialog);
        new PromotionsWorker().execute();
    }


    /**
     * doInBackground writes its results into view-model fields off the main thread; onPostExecute
     * reads them on the main thread and updates the views.
     */
    private class PromotionsWorker extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            SalesRep rep = new SalesRep(SubmitPromotionActivity.this);

            if (viewModel.submitting){
                viewModel.submitResponse = rep.submitPromotion(viewModel.promoSubmissionInstance);
            }else {
                // Products and give-aways are fetched one after the other with the same promotion
                // and client ids.
                viewModel.promotionProducts = rep.getPromotionProducts(viewModel.promotionId, viewModel.clientId);
                viewModel.promotionGiveAways = rep.getPromotionGiveAways(viewModel.promotionId, viewModel.clientId);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (viewModel.submitting) {

                Utility.hideProgressDialog(progressDialog);
                // Only the exact reply "submitted" counts as success and closes the screen. Any
                // other reply is shown as the message, and a null reply shows a generic error.
                if (viewModel.submitResponse != null && viewModel.submitResponse.equals("submitted")) {
                    Utility.showToasty(SubmitPromotionActivity.this, "Successfully submitted");
                    finish();
                } else {
                    Utility.showToasty(SubmitPromotionActivity.this, viewModel.submitResponse != null ?
                            viewModel.submitResponse : "An error occured. Try again");
                }
            } else {
                // init is called only after both lists are stored, before the form is built.
                viewModel.init();
                progressBar.setVisibility(View.INVISIBLE);
                if (!viewModel.promotionProducts.isEmpty()) {
                    constructSubmissionFrom();
                }
            }
        }
    }

}
