/*
 * Records a client's total shelf size for one share-of-shelf category. `onCreate` loads the
 * categories in the background and binds them to a spinner. Submitting checks the input, then asks
 * `SalesRep` whether the rep is close enough to the static `selectedClient`; the save runs only
 * when that check passes. A single `Connector` `AsyncTask` handles all three steps and picks its
 * work from the shared `currentTask` field, which must be set before each `execute`. Results pass
 * between the background and UI threads through the activity's fields.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class ClientTotalShareOfShelfActivity extends BaseActivity {
    /**
     * Static and never assigned here, so it must be set before a submit, because the proximity
     * check reads it.
     */
    static ClientEntity selectedClient;
    ProgressDialog pDialog;
    Spinner categoriesSpinner;
    EditText totalShareOfShelfEdt;
    /**
     * Read by both `doInBackground` and `onPostExecute`, so one task's value must stay unchanged
     * until its post-execute has run.
     */
    ClientTotalShareOfShelfActivity.Task currentTask;
    ComplexResponse<Boolean> proximitySuitability;
    String category, clientId, categoryId, totalShelfSize, saveResponse;
    List<ClientFeedbackCategory> feedbackCategories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_total_share_of_shelf);

         // The client id comes from an intent extra and is sent with the save.
         this.clientId = getIntent().getStringExtra(
            "com.ralrazo.apps.androidapp.ClientActivity_ID");

        categoriesSpinner = findViewById(R.id.categories);
        totalShareOfShelfEdt = findViewById(R.id.totalshelfsize);

        // The dialog is assigned inside the call so that `onPostExecute` can hide the same
        // instance.
        Utility.showProgressDialog("Getting categories...", pDialog = new ProgressDialog(this));

        currentTask = ClientTotalShareOfShelfActivity.Task.GETCATEGORIES;
        new Connector().execute();
    }

    /**
     * Click handler for the save button: it rejects a missing category or an empty size, then
     * starts the proximity check rather than the save itself.
     */
    public void updateClientShelfSize(View view) {
        Object category = categoriesSpinner.getSelectedItem();
        if (category == null){
            Utility.showToasty(this, "Select a valid category");
            return;
        }

        // A missing or empty entry is rejected here.
        Editable totalShelfSize = totalShareOfShelfEdt.getText();
        if (totalShelfSize == null || totalShelfSize.length() == 0){
            Utility.showToasty(this, "Provide a valid total shelf size");
            return;
        }

        this.category = category.toString();
        this.totalShelfSize = totalShelfSize.toString();

        currentTask = ClientTotalShareOfShelfActivity.Task.CHECK_PROXIMITY_SUITABILITY;
        pDialog = new ProgressDialog(this);
        // The category id is looked up by spinner position, which works because the spinner
        // adapter was built from this same list in the `GETCATEGORIES` step.
        categoryId = feedbackCategories.get(categoriesSpinner.getSelectedItemPosition()).Id;
        Utility.showProgressDialog("Saving...", pDialog);
        new Connector().execute();
    }

    /**
     * Runs one step chosen by `currentTask`: network calls happen in `doInBackground`, and
     * `onPostExecute` on the UI thread updates the views or starts the next step.
     */
    class Connector extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            switch (currentTask){
                case GETCATEGORIES:
                    try {
                        Client clientModel = new Client(ClientTotalShareOfShelfActivity.this);
                        feedbackCategories = clientModel.getShareOfShelfFeedbackCategories();
                    } catch (IllegalStateException ex){
                        // If loading fails, the list keeps its previous contents, initially empty,
                        // and the internet-down screen is launched.
                        Utility.launchInterneDownActivity(ClientTotalShareOfShelfActivity.this);
                    }
                    break;
                case SAVE:
                    try {
                        Client model = new Client(ClientTotalShareOfShelfActivity.this);
                        saveResponse = model.saveClientTotalShareOfShelf(clientId, categoryId, totalShelfSize);
                    } catch (IllegalStateException ex){
                        Utility.launchInterneDownActivity(ClientTotalShareOfShelfActivity.this);
                    }
                    break;
                    // Unlike the other two steps, this one has no catch, so an
                    // `IllegalStateException` here is not turned into the internet-down screen.
                    case CHECK_PROXIMITY_SUITABILITY:
                        SalesRep salesRepModel = new SalesRep(ClientTotalShareOfShelfActivity.this);
                        proximitySuitability = salesRepModel.proximitySuitable(
                                ClientTotalShareOfShelfActivity.selectedClient);
                        break;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog is hidden for every step before the result is handled.
            Utility.hideProgressDialog(pDialog);
            switch (currentTask){
                case GETCATEGORIES:
                    //Initializing an ArrayAdapter to populate categories in the spinner
                    ArrayAdapter<ClientFeedbackCategory> dataAdapter = new ArrayAdapter<ClientFeedbackCategory>(ClientTotalShareOfShelfActivity.this,
                            android.R.layout.simple_spinner_item, feedbackCategories);

                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    categoriesSpinner.setAdapter(dataAdapter);
                    break;
                case SAVE:
                    // Only "added" or "already set" close the screen; any other response,
                    // including null after a failed save, leaves it open with no message.
                    if ("added".equals(saveResponse)) {
                        Utility.showToasty(ClientTotalShareOfShelfActivity.this,
                                "Successfully saved");
                        finish();
                    } else {//duplicate value
                        if ("already set".equals(saveResponse)) {
                            Utility.showToasty(ClientTotalShareOfShelfActivity.this,
                                    "Shelf total size already set for this " + Utility.getClientAlias(ClientTotalShareOfShelfActivity.this) + " and category");
                            finish();
                        }
                    }
                    break;
                    case CHECK_PROXIMITY_SUITABILITY:
                        // When suitable, the save step is chained from here; otherwise the
                        // response's message is shown and nothing is saved.
                        if (proximitySuitability.value){
                            // SAVE starts from the UI thread after the dialog was hidden above, so
                            // the progress dialog is shown again for the save.
                            Utility.showProgressDialog("Saving...",
                                    pDialog = new ProgressDialog(ClientTotalShareOfShelfActivity.this));
                            currentTask = ClientTotalShareOfShelfActivity.Task.SAVE;
                            new Connector().execute();
                        } else {
                            Utility.showToasty(ClientTotalShareOfShelfActivity.this,
                                    proximitySuitability.message);
                        }
                        break;
            }
        }
    }
    /**
     * Steps in order of use: categories once on create, then the proximity check on each submit,
     * then the save only after a passing check.
     */
    enum Task{
        GETCATEGORIES, SAVE, CHECK_PROXIMITY_SUITABILITY
    }
}
