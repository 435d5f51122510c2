/*
 * Shows the product categories for the client held by the host guided-calls activity, filters them
 * by a search box, opens a per-category availability report as a child fragment, and submits every
 * category's answers together. onCreateView reads the model id and client, then starts
 * CategoriesExecutor, which loads the client's products in the background and groups them by
 * category before the list is drawn. Answers live in a per-category map on the application object,
 * which is cleared when the client changes. Submission runs in order: check every category has
 * answers, run ProximitySuitabilityWorker, ask the host to schedule the call, then send everything
 * through FocusBrandsConnector. The shared currentTask field tells these async tasks which branch
 * to run.
 */
package com.ralrazo.apps.androidapp.guided_calls.availability_report;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.FocusBrandSubmissionEntity;
import com.ralrazo.apps.androidapp.Product;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.activities.availability.AvailabilityReportActivity;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCategoriesViewFragment extends Fragment {

    public static final String FocusBrandsSubmissionCategory = "ProductCategoriesViewActivity.SubmisssionCategory";
    RalrazoApplication appContext;
    EditText categoriesSearch;
    LinearLayout categoriesList;
    /**
     * Category name to that category's products; replaced by the background load only when it
     * returns products.
     */
    Map<String, List<ProductEntity>> categoriesProductsMap = new HashMap<>();
    /**
     * Built from categoriesProductsMap on the first search and reused for every later search.
     */
    List<String> categories = null;
    /**
     * True while the search box holds non-blank text.
     */
    boolean searched = false;
    List<String> searchResults = new ArrayList<>();
    public ClientEntity selectedClient = null;
    /**
     * Server reply to the submission; only the exact text "saved" counts as success.
     */
    String saveResponse = "";
    ProgressDialog pDialog;
    Button focusBrandsSubmitButton;
    String modelId;
    /**
     * Written by ProximitySuitabilityWorker in the background and read in its onPostExecute on the
     * main thread.
     */
    ComplexResponse<Boolean> proximitySuitability;

    /**
     * Chooses the branch the async tasks take; FocusBrandsConnector does nothing for
     * CHECK_PROXIMITY_SUITABILITY.
     */
    enum Task {
        GETFOCUSBRANDS,
        SUBMITFOCUSBRANDS,
        CHECK_PROXIMITY_SUITABILITY
    }

    /**
     * Set on the main thread before each task is executed, so doInBackground and onPostExecute see
     * the same value.
     */
    Task currentTask;
    int selectedListIndex = -1;
    /**
     * Starts empty; CategoriesExecutor.onPostExecute treats a still-empty or null list as a failed
     * load.
     */
    List<ProductEntity> focusBrands = new ArrayList<>();
    /**
     * Drives both the order of the rendered rows and the set of categories that must have answers
     * before submitting.
     */
    List<String> uniqueCategories = new ArrayList<>();
    ProgressDialog progressDialog;


    public ProductCategoriesViewFragment() {
        // Required empty public constructor
    }

    /**
     * The model id travels in the arguments bundle; onCreateView only wires views and starts
     * loading when arguments are present.
     */
    public static ProductCategoriesViewFragment newInstance(String modelId) {
        ProductCategoriesViewFragment fragment = new ProductCategoriesViewFragment();
        Bundle args = new Bundle();
        args.putString("modelId", modelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_product_categories_view, container, false);
        RelativeLayout layout = view.findViewById(R.id.parent);
        // changing the background color
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        if (getArguments() != null) {
            modelId = getArguments().getString("modelId");
            // The host must be a GuidedCallsActivity, or this cast throws a ClassCastException.
            selectedClient = ((GuidedCallsActivity) requireActivity()).activityViewmodel.clientEntity;
            categoriesSearch = view.findViewById(R.id.products_categories_search);
            categoriesList = view.findViewById(R.id.productcategorieslist);

            categoriesSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Whitespace-only text restores the full list; otherwise the trimmed text
                    // filters it, e.g. " dai " becomes "dai".
                    if (s.toString().trim().isEmpty()) {
                        searched = false;
                        applyCategoriesAdapter(uniqueCategories);
                    } else {
                        String key = s.toString().trim();
                        searchResults = searchCategories(key);
                        applyCategoriesAdapter(searchResults);
                        searched = true;
                    }
                }
            });


            // create progress dialog
            progressDialog = new ProgressDialog(getContext());
            // show progress dialog
            Utility.showProgressDialog("Getting Categories...", progressDialog);
            // set current task to getting focus brands
            currentTask = Task.GETFOCUSBRANDS;
            // get focus brands
            CategoriesExecutor categoriesExecutor = new CategoriesExecutor();
            categoriesExecutor.execute();

            // Set after execute() but before the main thread can run onPostExecute, which reaches
            // appContext through highlightCategories.
            appContext = (RalrazoApplication) getActivity().getApplicationContext();

            // set current client focus brands submissions
            // if client is not null and current client focus brands submissions is not equal to client id
            if (selectedClient != null && appContext.getCurrentClientFocusBrandsSubmissions() != selectedClient.id) {
                appContext.clearFocusBrandSubmissionsMap();
                // set current client focus brands submissions
                appContext.setCurrentClientFocusBrandsSubmissions(selectedClient.id);
            }
        }
        return view;
    }

    /**
     * Rebuilds the whole list on every call: removes all children, adds one clickable row per
     * category, then appends a new submit button. A null list leaves the current views untouched;
     * an empty list leaves only the button.
     */
    private void applyCategoriesAdapter(List<String> mCategories) {
        if (mCategories == null)
            return;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins here are in pixels; this params object is shared by every category row.
        layoutParams.setMargins(0, 3, 0, 0);
        // remove all category views
        categoriesList.removeAllViews();


        for (final String category : mCategories) {
            final TextView categoryView = new TextView(getContext());
            categoryView.setLayoutParams(layoutParams);
            categoryView.setText(category);
            categoryView.setClickable(true);
            categoryView.setPadding(8, 24, 8, 24);
            categoryView.setBackgroundColor(Color.WHITE);
            categoryView.setTextSize(16);
            categoryView.setTextColor(Color.BLACK);
            categoryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    categoryClickListener(category);
                }
            });

            categoriesList.addView(categoryView);
        }

        // A separate params object so the button's margins do not change the rows' shared one.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 10);
        // A new button is made on each rebuild, so the field always points at the one now on
        // screen and enable or disable calls reach it.
        focusBrandsSubmitButton = new Button(getContext());
        focusBrandsSubmitButton.setText("Submit Report");
        focusBrandsSubmitButton.setLayoutParams(layoutParams);
        focusBrandsSubmitButton.setBackgroundResource(R.drawable.blue_background_button_statelist);
        focusBrandsSubmitButton.setTextColor(Color.WHITE);

        focusBrandsSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled first to stop repeated taps; every failure path later re-enables it.
                changeSubmissionButtonVisibleState(false);
                submitFocusBrandsReport(view);
            }
        });
        categoriesList.addView(focusBrandsSubmitButton);

    }

    /**
     * Returns the keys in the HashMap's iteration order, not the order of uniqueCategories.
     */
    private List<String> getCategoriesFromMap(Map<String, List<ProductEntity>> productsByCategory) {
        List<String> list = new ArrayList<String>();
        for (Map.Entry<String, List<ProductEntity>> entry : productsByCategory.entrySet()) {
            list.add(entry.getKey().toString());
        }
        return list;
    }

    /**
     * Case-insensitive substring match: key "Dai" matches "Dairy" and "Candy Dairy". Results
     * follow the cached key order.
     */
    private List<String> searchCategories(String key) {
        if (categories == null)
            categories = getCategoriesFromMap(categoriesProductsMap);

        List<String> result = new ArrayList<String>();
        for (String cat : categories) {
            if (cat.toLowerCase().contains(key.toLowerCase()))
                result.add(cat);
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume redraws the full unfiltered list and reapplies highlights from the current
        // answers map.
        highlightCategories();
    }

    /**
     * Redraws the full list, then queues the highlighting on the list's message queue so it runs
     * after this call returns. For each category key with answers, the first row whose text equals
     * the key turns cyan.
     */
    public void highlightCategories() {
        // highlight the categories if a submission has been made for them
        applyCategoriesAdapter(uniqueCategories);
        final Map<String, List<FocusBrandSubmissionEntity>> allFocusBrandsSubmissionsMap = appContext.getFocusBrandsSubmissionsMap();
        categoriesList.post(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<String, List<FocusBrandSubmissionEntity>> entry : allFocusBrandsSubmissionsMap.entrySet()) {
                    String key = entry.getKey();
                    // traverse through the categoriesList and highlight the entry if category name matches the key
                    for (int i = 0; i < categoriesList.getChildCount(); i++) {
                        View view = categoriesList.getChildAt(i);
                        if (view instanceof TextView) {
                            TextView textView = (TextView) view;
                            if (textView.getText().equals(key)) {
                                textView.setBackgroundColor(Color.CYAN);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Blocks submission when no answers exist, then checks each category in uniqueCategories and
     * stops at the first gap: with categories [A, B] and answers only for A it shows "Submissions
     * missing for B category" and re-enables the button.
     */
    public void submitFocusBrandsReport(View v) {
        // get the focus brands map
        Map<String, List<FocusBrandSubmissionEntity>> focusBrandsMap = appContext.getFocusBrandsSubmissionsMap();
        // if the map is empty, return
        if (focusBrandsMap.isEmpty()) {
            Utility.showToasty(getContext(), "Provide submissions for all categories");
            changeSubmissionButtonVisibleState(true);
            return;
        }
        // check if all submissions have been made. else prompt the user to make submissions
        boolean allSubmissionsMade = true;
        for (String category : uniqueCategories) {
            if (focusBrandsMap.get(category) == null) {
                allSubmissionsMade = false;
                Utility.showToasty(getContext(), "Submissions missing for " + category + " category");
                changeSubmissionButtonVisibleState(true);
                break;
            }
        }
        // if all submissions have been made, submit the report
        if (allSubmissionsMade) {
            // start asynctask to check if user can submit
            new ProximitySuitabilityWorker().execute();
        }
    }

    /**
     * The products reach the report two ways: through static fields on AvailabilityReportActivity
     * and as a copied list in the new fragment's arguments.
     */
    private void categoryClickListener(String category) {
        AvailabilityReportActivity.focusBrands = categoriesProductsMap.get(category);
        AvailabilityReportActivity.selectedClient = selectedClient;

        AvailabilityReportFragment availabilityReportFragment = AvailabilityReportFragment.newInstance(modelId,category, new ArrayList<>(categoriesProductsMap.get(category)));

        // Added over this fragment's parent layout and put on the back stack, so Back removes the
        // report and shows the categories again.
        getChildFragmentManager().beginTransaction().add(R.id.parent, availabilityReportFragment).show(availabilityReportFragment).addToBackStack("focusbrands").commit();
    }

    /**
     * Only enables or disables the button; it stays visible either way.
     */
    private void changeSubmissionButtonVisibleState(boolean visible) {
        focusBrandsSubmitButton.setEnabled(visible);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private class CategoriesExecutor extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Orientation is locked while loading so a rotation does not recreate the fragment
            // mid-task. It is unlocked once loading finishes.
            Utility.lockScreenOrientation(getActivity());
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // With no client nothing is loaded, focusBrands stays empty and onPostExecute shows
            // the failure toast.
            if (selectedClient == null) {
                Log.e("CategoriesExecutor", "Selected client is null, cannot fetch focus brands.");
                // Return null to indicate no more work will be done in this background task.
                return null;
            }
            if (currentTask == Task.GETFOCUSBRANDS) {
                try {
                    Product product = new Product(getContext());
                    // Results go into fragment fields that onPostExecute reads after
                    // doInBackground finishes.
                    focusBrands = product.getCategorizedMSLProducts(String.valueOf(selectedClient.id));
                    if (focusBrands != null && !focusBrands.isEmpty()) {
                        categoriesProductsMap = product.getCategorizedProducts(focusBrands);
                        uniqueCategories = product.getUniqueProductCategories(focusBrands);
                    }
                } catch (IllegalStateException e) {
                    Utility.launchInterneDownActivity(getContext());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void avoid) {
            super.onPostExecute(avoid);
            // dismiss the progress dialog
            Utility.hideProgressDialog(progressDialog);

            // check if focus brands are null or empty
            if (focusBrands != null && !focusBrands.isEmpty()) {
                // if focus brands were fetched, show and highlight the categories
                if (currentTask == Task.GETFOCUSBRANDS) {
                    // highlightCategories redraws the list again before highlighting, so the rows
                    // are built twice here.
                    applyCategoriesAdapter(uniqueCategories);
                    highlightCategories();
                }
                Utility.unLockScreenOrientation(getActivity());
                return;
            } else {
                if (isAdded())
                    Utility.unLockScreenOrientation(getActivity());
                if (isAdded())
                    Utility.showToasty(requireActivity(), "Failed to load focus brands. Please try again.");
            }
        }
    }

    /**
     * Asks SalesRep whether the rep's position suits this client; the answer carries a value and a
     * message.
     */
    private class ProximitySuitabilityWorker extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            proximitySuitability = new SalesRep(getContext()).proximitySuitable(selectedClient);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // check proximity of user and assess suitability
            if (!isAdded()) return;

            // When suitable, the host schedules the call, and only if that succeeds does the real
            // submission start.
            if (proximitySuitability.value) {
                // if suitable, schedule the call and then start asynctask to submit report
                ((GuidedCallsActivity) requireActivity()).scheduleCall(success -> {
                    if (success) {
                        pDialog = new ProgressDialog(getContext());
                        Utility.showProgressDialog("Submitting focus brands report...", pDialog);
                        currentTask = Task.SUBMITFOCUSBRANDS;
                        changeSubmissionButtonVisibleState(false);
                        new FocusBrandsConnector().execute();
                    } else {
                        Toasty.error(requireContext(), "Something failed, please try again.", Toast.LENGTH_SHORT).show();
                        changeSubmissionButtonVisibleState(true);
                    }
                });
            } else {
                // if not suitable, show toast
                Utility.showToasty(getContext(), proximitySuitability.message);
                changeSubmissionButtonVisibleState(true);
            }
        }
    }


    /**
     * Sends all stored answers for the client in one request and reports the outcome.
     */
    private class FocusBrandsConnector extends AsyncTask<Void, Void, Void> {
        /*map is used to hold the focus brand submissions made*/
        Map<String, List<FocusBrandSubmissionEntity>> allFocusBrandsSubmissionsMap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Takes the application's answers map on the main thread before background work
            // starts.
            allFocusBrandsSubmissionsMap = appContext.getFocusBrandsSubmissionsMap();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            switch (currentTask) {
                case CHECK_PROXIMITY_SUITABILITY:
                    break;
                case SUBMITFOCUSBRANDS:
                    try {

                        List<FocusBrandSubmissionEntity> submissions = new ArrayList<>();
                        // Flattens every category's answers into one list, e.g. 3 for A and 2 for
                        // B give 5 entries.
                        for (Map.Entry<String, List<FocusBrandSubmissionEntity>> submissionsList : allFocusBrandsSubmissionsMap.entrySet()) {
                            submissions.addAll(submissionsList.getValue());
                        }
                        // If this throws IllegalStateException, saveResponse keeps its previous
                        // value and the outcome is judged from that.
                        saveResponse = new Product(getContext()).submitFocusBrandsReport(submissions, String.valueOf(selectedClient.id));
                    } catch (IllegalStateException e) {
                        Utility.launchInterneDownActivity(getContext());
                    }
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void avoid) {
            super.onPostExecute(avoid);

            // Hidden before the branch so the dialog closes on success and failure alike.
            Utility.hideProgressDialog(pDialog);
            switch (currentTask) {
                case CHECK_PROXIMITY_SUITABILITY:
                    break;
                case SUBMITFOCUSBRANDS:
                    if (saveResponse != null && saveResponse.equals("saved")) {
                        Utility.showToasty(getContext(), "Successfully submitted");
                        // Cleared only after the server confirms, so the next report starts with
                        // no answers.
                        appContext.clearFocusBrandSubmissionsMap();
                        if (isAdded())
                            ((GuidedCallsActivity) getActivity()).completeActivity(modelId);
                    } else {
                        // The answers map is left as it is, so the user can resubmit without
                        // answering again.
                        Utility.showToasty(getActivity(), "Could not submit. All your selections still intact. Try again.");
                        changeSubmissionButtonVisibleState(true);
                    }
                    break;
            }
        }
    }
}
