/*
 * Shows the categories of the selected client's focus brands as a tappable list with a search box,
 * opens the availability report for a tapped category, and uploads the gathered submissions once
 * every category has one. Loaded data lives in the view model, so it survives recreation.
 * Per-category submissions live in a map held by the application object, which is cleared when the
 * client changes or after a successful save. Submitting runs in a fixed order: local checks, then
 * a background proximity check, then a background upload. selectedClient must be set before the
 * activity starts.
 */
package com.ralrazo.apps.androidapp.activities.product_category;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.FocusBrandSubmissionEntity;
import com.ralrazo.apps.androidapp.Product;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.activities.availability.AvailabilityReportActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductCategoriesViewActivity extends BaseActivity {

    RalrazoApplication appContext;
    LinearLayout categoriesList;
    TextInputEditText categoriesSearch;
    ProgressDialog progressDialog;
    /**
     * Static and set by the caller before launch; onCreate reads selectedClient.id, so a null here
     * throws there.
     */
    public static ClientEntity selectedClient;
    /**
     * Intent extra key that carries the tapped category name to AvailabilityReportActivity.
     */
    public static final String FocusBrandsSubmissionCategory = "ProductCategoriesViewActivity.SubmisssionCategory";
    /**
     * Progress dialog for the upload, separate from progressDialog used for loading. It is created
     * in ProximitySuitabilityWorker and hidden by FocusBrandsConnector.
     */
    ProgressDialog pDialog;


    ProductCategoriesViewActivityViewModel viewModel;

    // disabled while a submission is in progress to avoid double submissions
    Button focusBrandsSubmitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_categories_view);
        RelativeLayout parent = findViewById(R.id.parent);
        parent.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        // The view model outlives configuration changes, so loaded categories need not be fetched
        // again after a rotation.
        viewModel = ViewModelProviders.of(this).get(ProductCategoriesViewActivityViewModel.class);



        categoriesSearch = findViewById(R.id.products_categories_search);
        categoriesList = findViewById(R.id.productcategorieslist);
        categoriesSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank query restores the full category list. Each branch reapplies highlights
                // because applyCategoriesAdapter removes every row, including coloured ones.
                if (s.toString().trim().isEmpty()) {
                    viewModel.searched = false;
                    applyCategoriesAdapter(viewModel.uniqueCategories);
                    applyHighlights();
                } else {
                    String searchWord = s.toString().trim();
                    viewModel.searchResults = searchCategories(searchWord);
                    applyCategoriesAdapter(viewModel.searchResults);
                    applyHighlights();
                    viewModel.searched = true;
                }

            }
        });

        appContext = (RalrazoApplication) getApplicationContext();

        // Data is loaded only on the first creation. Later creations rebuild the list from what
        // the view model already holds.
        if (!viewModel.isInitiated()) {
            viewModel.init();

            progressDialog = new ProgressDialog(this);
            Utility.showProgressDialog("Getting Categories...", progressDialog);
            viewModel.currentTask = ProductCategoriesViewActivityViewModel.Task.GETFOCUSBRANDS;
            // Runs asynchronously. The list is filled in onPostExecute once loading finishes, and
            // until then uniqueCategories is the empty default list.
            new CategoriesExecutor().execute();

            // If the application still holds submissions for a different client, they are
            // discarded so they cannot be uploaded against this client.
            if (appContext.getCurrentClientFocusBrandsSubmissions() != selectedClient.id) {
                appContext.clearFocusBrandSubmissionsMap();
                appContext.setCurrentClientFocusBrandsSubmissions(selectedClient.id);
            }


        } else {
            applyCategoriesAdapter(viewModel.uniqueCategories);
        }
    }


    /**
     * Rebuilds the whole list as one white row per category, followed by a new submit button.
     * Because the button is recreated on every call, focusBrandsSubmitButton always points at the
     * newest, enabled one. A null list returns early and leaves the current rows as they are.
     */
    private void applyCategoriesAdapter(List<String> categories) {

        if (categories == null) {
            return;
        }

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        param.setMargins(0, 3, 0, 0);

        categoriesList.removeAllViews();

        for (final String category : categories) {
            final TextView tView = new TextView(this);
            tView.setLayoutParams(param);
            tView.setText(category);
            tView.setClickable(true);
            tView.setPadding(8, 24, 8, 24);
            tView.setBackgroundColor(Color.WHITE);
            tView.setTextSize(16);
            tView.setTextColor(Color.BLACK);
            // The lambda captures this row's category, so each row opens its own category.
            tView.setOnClickListener(v -> {
                categoryClickListener(category);
            });
            categoriesList.addView(tView);
        }


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 10, 0, 10);

        // add submit button
        focusBrandsSubmitButton = new Button(this);
        focusBrandsSubmitButton.setText("Submit Report");
        focusBrandsSubmitButton.setLayoutParams(params);
        focusBrandsSubmitButton.setBackgroundResource(R.drawable.blue_background_button_statelist);
        focusBrandsSubmitButton.setTextColor(Color.WHITE);
        // The button is disabled before validation starts. Every failure path (missing
        // submissions, proximity refusal, failed save) enables it again.
        focusBrandsSubmitButton.setOnClickListener(v -> {
            changeSubmissionButtonVisibleState(false);
            submitFocusBrandsReport(v);
        });
        categoriesList.addView(focusBrandsSubmitButton);


    }


    /**
     * Only toggles whether the button is enabled; it stays visible either way.
     */
    private void changeSubmissionButtonVisibleState(boolean state) {
        focusBrandsSubmitButton.setEnabled(state);
    }

    /**
     * Returns the map's keys in the map's own iteration order.
     */
    private List<String> getCategoriesFromMap(Map<String, List<ProductEntity>> categoriesMap) {
        List<String> categories = new ArrayList<>();
        for (Map.Entry<String, List<ProductEntity>> entry : categoriesMap.entrySet()) {
            categories.add(entry.getKey());
        }
        return categories;
    }

    /**
     * Case-insensitive substring match: "bev" matches "Beverages". The list it searches,
     * viewModel.categories, is built from the category map on the first search and then reused.
     * Results keep that list's order.
     */
    private List<String> searchCategories(String searchText) {
        if (viewModel.categories == null) {
            viewModel.categories = getCategoriesFromMap(viewModel.categoriesProductsMap);
        }

        List<String> searchWords = new ArrayList<>();

        for (String category : viewModel.categories) {
            if (category.toLowerCase().contains(searchText.toLowerCase())) {
                searchWords.add(category);
            }
        }

        return searchWords;
    }

    @Override
    public void onResume() {
        super.onResume();
        // just in case a submission happened in the availability activity for brands in a particular category
        highlightCategories();
    }

    /**
     * Rebuilds the list before colouring it, so highlights always match the rows currently shown.
     */
    private void highlightCategories() {
        applyCategoriesAdapter(viewModel.uniqueCategories);
        applyHighlights();
    }

    /**
     * Colours the rows of categories that have submissions, without rebuilding the list.
     */
    private void applyHighlights() {
        // highlight categories
        final Map<String, List<FocusBrandSubmissionEntity>> focusBrandSubmissionsMap = appContext.getFocusBrandsSubmissionsMap();
        // The colouring is posted to the list's message queue, so it runs on the UI thread after
        // the rows just added. For each category with submissions, the first TextView whose text
        // equals the key turns cyan. The submit button is also a TextView, but its text only
        // matches a category named "Submit Report".
        categoriesList.post(() -> {
            for (Map.Entry<String, List<FocusBrandSubmissionEntity>> entry : focusBrandSubmissionsMap.entrySet()) {
                String category = entry.getKey();

                // iterate over the list looking for the category to highlight
                for (int i = 0; i < categoriesList.getChildCount(); i++) {
                    View child = categoriesList.getChildAt(i);

                    if (child instanceof TextView) {
                        TextView categoryTextView = (TextView) child;
                        if (categoryTextView.getText().equals(category)) {
                            child.setBackgroundColor(Color.CYAN);
                            // Only the first matching row is coloured, so a repeated category name
                            // would be highlighted once.
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Validation order: an empty map fails first. Then every category in uniqueCategories needs a
     * non-null entry; an empty list still counts as present. Example: categories [A, B] with
     * submissions only for A shows "Submissions missing for B category".
     */
    public void submitFocusBrandsReport(View view) {
        Map<String, List<FocusBrandSubmissionEntity>> focusBrandSubmissionsMap = appContext.getFocusBrandsSubmissionsMap();
        if (focusBrandSubmissionsMap.isEmpty()) {
            Utility.showToasty(this, "Provide submissions for all categories");
            changeSubmissionButtonVisibleState(true);
            return;
        }

        for (String categoryToCheck : viewModel.uniqueCategories) {
            if (focusBrandSubmissionsMap.get(categoryToCheck) == null) {
                Utility.showToasty(this, "Submissions missing for " + categoryToCheck + " category");
                changeSubmissionButtonVisibleState(true);
                return;
            }
        }

        // check for location suitability
        new ProximitySuitabilityWorker().execute();
    }

    private void categoryClickListener(final String category) {
        // The category's products are passed to the next screen through a static field. A category
        // missing from the map passes null.
        AvailabilityReportActivity.focusBrands = viewModel.categoriesProductsMap.get(category);
        AvailabilityReportActivity.selectedClient = selectedClient;

        Intent intent = new Intent(ProductCategoriesViewActivity.this, AvailabilityReportActivity.class);
        intent.putExtra(FocusBrandsSubmissionCategory, category);
        viewModel.selectedCategory = category;
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches the client's MSL products off the UI thread. It locks screen orientation from
     * onPreExecute to onPostExecute so the activity is not recreated while the load is running.
     */
    private class CategoriesExecutor extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Utility.lockScreenOrientation(ProductCategoriesViewActivity.this);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (viewModel.currentTask == ProductCategoriesViewActivityViewModel.Task.GETFOCUSBRANDS) {
                try {
                    Product product = new Product(ProductCategoriesViewActivity.this);

                    // focusBrands must be fetched first, because the grouping map and the unique
                    // category list are both derived from it.
                    viewModel.focusBrands = product.getCategorizedMSLProducts(String.valueOf(selectedClient.id));
                    viewModel.categoriesProductsMap = product.getCategorizedProducts(viewModel.focusBrands);
                    viewModel.uniqueCategories = product.getUniqueProductCategories(viewModel.focusBrands);
                } catch (IllegalStateException e) {
                    Utility.launchInterneDownActivity(ProductCategoriesViewActivity.this);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Utility.hideProgressDialog(progressDialog);

            if (viewModel.currentTask == ProductCategoriesViewActivityViewModel.Task.GETFOCUSBRANDS) {
                applyCategoriesAdapter(viewModel.uniqueCategories);
                highlightCategories();
            }

            Utility.unLockScreenOrientation(ProductCategoriesViewActivity.this);
        }
    }

    /**
     * Uploads every category's submissions as one flat list. The map reference is taken in
     * onPreExecute on the UI thread, before the background work starts.
     */
    private class FocusBrandsConnector extends AsyncTask<Void, Void, Void> {

        Map<String, List<FocusBrandSubmissionEntity>> allFocusBrandsSubmissionsMap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            allFocusBrandsSubmissionsMap = appContext.getFocusBrandsSubmissionsMap();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            if (viewModel.currentTask == ProductCategoriesViewActivityViewModel.Task.SUBMITFOCUSBRANDS) {
                try {
                    List<FocusBrandSubmissionEntity> submission = new ArrayList<>();

                    for (Map.Entry<String, List<FocusBrandSubmissionEntity>> entry : allFocusBrandsSubmissionsMap.entrySet()) {
                        submission.addAll(entry.getValue());
                    }

                    Product product = new Product(ProductCategoriesViewActivity.this);
                    viewModel.saveResponse = product.submitFocusBrandsReport(submission, String.valueOf(selectedClient.id));
                } catch (IllegalStateException e) {
                    Utility.launchInterneDownActivity(ProductCategoriesViewActivity.this);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Utility.hideProgressDialog(pDialog);
            if (viewModel.currentTask == ProductCategoriesViewActivityViewModel.Task.SUBMITFOCUSBRANDS) {
                // Only the exact response "saved" counts as success. Null or any other value keeps
                // the map intact so the user can retry.
                if (viewModel.saveResponse != null && viewModel.saveResponse.equals("saved")) {
                    Utility.showToasty(ProductCategoriesViewActivity.this, "Successfully submitted");

                    // once saved, remove the map for that client
                    appContext.clearFocusBrandSubmissionsMap();

                    finish();
                } else {
                    Utility.showToasty(ProductCategoriesViewActivity.this, "Could not submit. All your selections still intact. Try again.");
                    changeSubmissionButtonVisibleState(true);
                }
            }
        }
    }

    /**
     * Asks SalesRep whether the rep is close enough to selectedClient. If so, it starts the
     * upload; otherwise it shows the returned message and re-enables the button.
     */
    private class ProximitySuitabilityWorker extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            SalesRep salesRep = new SalesRep(ProductCategoriesViewActivity.this);
            viewModel.proximitySuitability = salesRep.proximitySuitable(selectedClient);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (viewModel.proximitySuitability.value) {
                pDialog = new ProgressDialog(ProductCategoriesViewActivity.this);
                Utility.showProgressDialog("Submitting focus brands report...", pDialog);

                // Must be set before the connector runs, because both its background and
                // post-execute steps act only for SUBMITFOCUSBRANDS.
                viewModel.currentTask = ProductCategoriesViewActivityViewModel.Task.SUBMITFOCUSBRANDS;

                changeSubmissionButtonVisibleState(false);
                new FocusBrandsConnector().execute();
            } else {
                Utility.showToasty(ProductCategoriesViewActivity.this, viewModel.proximitySuitability.message);
                changeSubmissionButtonVisibleState(true);
            }
        }
    }

}
