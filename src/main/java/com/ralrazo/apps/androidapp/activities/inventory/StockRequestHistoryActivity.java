/*
 * Lists the user's stock request history, optionally filtered by a chosen date, and routes a
 * tapped entry to its follow-up screens. StockHistoryWorker fetches history on an AsyncTask and
 * posts it into viewModel.stockRequestHistory, whose observer fills requestHistoryData and the
 * adapter. The first load, swipe-to-refresh and every change to the date field each start a new
 * worker. Tapping an APPROVED entry shows a drawer of feature options, taken from the active
 * feature, the cached modules or a server fetch, with two default options in some cases. Any other
 * status opens the product list directly.
 */
package com.ralrazo.apps.androidapp.activities.inventory;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.activities.inventory.adapters.StockRequestHistoryAdapter;
import com.ralrazo.apps.androidapp.activities.inventory.stockmodels.StockRequestHistory;
import com.ralrazo.apps.androidapp.activities.inventory.stockmodels.StockRequestHistoryData;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.Feature;
import com.ralrazo.apps.androidapp.data.models.FeatureOption;
import com.ralrazo.apps.androidapp.data.models.Module;
import com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem;
import com.ralrazo.apps.androidapp.data.networking.ModuleApiClient;
import com.ralrazo.apps.androidapp.databinding.ActivityStockRequestHistoryBinding;
import com.ralrazo.apps.androidapp.dialogs.bottom_options_drawer.BottomOptionsDrawerFragment;
import com.ralrazo.apps.androidapp.util.FeatureConstants;
import com.ralrazo.apps.androidapp.util.FeatureOptionsConstants;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StockRequestHistoryActivity extends BaseActivity implements StockRequestHistoryAdapter.OnClickStockHistoryInterface {
    ActivityStockRequestHistoryBinding binding;
    private InventoryApiClient apiClient;
    private StockRequestHistoryAdapter adapter;
    private List<StockRequestHistoryData> requestHistoryData;
    private StockRequestHistoryData selectedHistoryData;
    private InventoryViewModel viewModel;
    private ProgressDialog pDialog;
    List<StockRequestHistoryData> dataList = new ArrayList<>();
    String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStockRequestHistoryBinding.inflate(getLayoutInflater());
        apiClient = new InventoryApiClient(this);
        pDialog = new ProgressDialog(this);
        // The loading dialog stays up until the first worker's onPostExecute hides it.
        Utility.showProgressDialog("Loading...", pDialog);
        setContentView(binding.getRoot());
        viewModel = ViewModelProviders.of(this).get(InventoryViewModel.class);
        adapter = new StockRequestHistoryAdapter(this);
        binding.rvHistory.setAdapter(adapter);
        // TYPE_NULL and a null key listener keep the keyboard from editing the field; a tap opens
        // the date picker instead.
        binding.date.setInputType(InputType.TYPE_NULL);
        binding.date.setOnKeyListener(null);
        // The first load passes a null date to getSalesRepStockRequestHistory.
        new StockHistoryWorker(null).execute();
        // The observer updates both requestHistoryData and the adapter, keeping tap positions in
        // line with the rows on screen.
        viewModel.stockRequestHistory.observe(this, stockRequestHistoryData -> {
            requestHistoryData = stockRequestHistoryData;
            adapter.setStockHistoryData(requestHistoryData);
        });
        binding.date.setOnClickListener(v -> {
            showDatePickerDialog();
        });
        binding.swipetorefresh.setOnRefreshListener(this::referesh);
        binding.date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence date, int i, int i1, int i2) {
                // Every text change starts a worker with the trimmed text, so clearing the field
                // sends an empty string, not null.
                String mDate = date.toString().trim();
                new StockHistoryWorker(mDate).execute();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    private void referesh() {
        // The spinner is switched off again in the worker's onPostExecute.
        binding.swipetorefresh.setRefreshing(true);
        new StockHistoryWorker(null).execute();
    }

    private void showDatePickerDialog() {
        DatePickerDialog pickerDialog = new DatePickerDialog(StockRequestHistoryActivity.this,
                Utility.showDatePicker(binding.date), Utility.getDateComponent(Utility.DateComponent.YEAR),
                Utility.getDateComponent(Utility.DateComponent.MONTH),
                Utility.getDateComponent(Utility.DateComponent.DAY));
        // Dates after the current moment cannot be picked.
        pickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        pickerDialog.show();
    }

    @Override
    public void onClickHistoryItem(int position) {
        // position indexes the list last delivered by the observer; the entry is kept in
        // selectedHistoryData because handleOptions reads it after the drawer closes.
        selectedHistoryData = requestHistoryData.get(position);
        if (selectedHistoryData.status.equals("APPROVED")) {
            getOptions();
        } else {
            Intent intent = new Intent(StockRequestHistoryActivity.this, RequestedStockProductsActivity.class);
            // putExtra needs a Serializable, so the stock items list must be serializable at
            // runtime.
            intent.putExtra("stockItems", (Serializable) selectedHistoryData.stockItems);
            startActivity(intent);
        }
    }

    /**
     * Uses the application's active feature when its code is StockRequestHistory. Two defaults are
     * shown if it has no options; otherwise only its active options appear. Any other feature, or
     * none, goes through refreshOptions.
     */
    private void getOptions() {
        Feature feature = ((RalrazoApplication) this.getApplication()).activeFeature;
        List<FeatureOption> activeFeatureOptions = new ArrayList<>();
        if (feature != null) {
            if (feature.getCode().equals(FeatureConstants.StockRequestHistory)) {
                if (feature.getFeatureOptions() == null || feature.getFeatureOptions().isEmpty()) {
                    showOptions(feature, loadDefaultOptions(activeFeatureOptions));
                } else {
                    List<FeatureOption> selectedFeatureOptions = loadSelectedOptions(feature, activeFeatureOptions);
                    showOptions(feature, selectedFeatureOptions);
                }
            } else {
                refreshOptions(activeFeatureOptions);
            }
        } else {
            refreshOptions(activeFeatureOptions);
        }
    }

    private void refreshOptions(List<FeatureOption> activeFeatureOptions) {
        showLoadingDialog("Getting options...");
        // With cached modules, the scan runs on the calling thread, where runOnUiThread executes
        // at once. A drawer opens for each matching feature, and all matches append to the same
        // activeFeatureOptions list.
        if (appContext.modules != null && !appContext.modules.isEmpty()) {
            for (Module module : appContext.modules) {
                List<Feature> features = module.getModuleFeatures();
                for (Feature pFeature : features) {
                    if (pFeature.getCode().equals(FeatureConstants.StockRequestHistory)) {
                        runOnUiThread(() -> {
                            List<FeatureOption> selectedFeatureOptions = loadSelectedOptions(pFeature, activeFeatureOptions);
                            showOptions(pFeature, selectedFeatureOptions);
                            hideLoadingDialog();
                        });
                    }
                }
            }
            hideLoadingDialog();
        } else {
            // Without cached modules, they are fetched for the user's email on a new thread, and
            // each matching feature opens its drawer through runOnUiThread.
            new Thread(() -> {
                ModuleApiClient moduleApiClient = new ModuleApiClient(ctx());
                List<Module> modules = moduleApiClient.getUnitModules(Utility.getUserEmail(ctx()));
                for (Module module : modules) {
                    List<Feature> features = module.getModuleFeatures();
                    if (features != null && !features.isEmpty()) {
                        for (Feature pFeature : features) {
                            if (pFeature.getCode().equals(FeatureConstants.StockRequestHistory)) {
                                runOnUiThread(() -> {
                                    List<FeatureOption> selectedFeatureOptions = loadSelectedOptions(pFeature, activeFeatureOptions);
                                    showOptions(pFeature, selectedFeatureOptions);
                                    hideLoadingDialog();
                                });
                            }
                        }
                    }
                }
                hideLoadingDialog();
            }).start();
        }

    }

    /**
     * Defaults are used only when the options list is null. A non-null list keeps just its active
     * entries, so an empty or all-inactive list yields no options.
     */
    private List<FeatureOption> loadSelectedOptions(Feature feature, List<FeatureOption> activeFeatureOptions) {
        if (feature.getFeatureOptions() == null)
            return loadDefaultOptions(activeFeatureOptions);
        for (FeatureOption featureOption : feature.getFeatureOptions()) {
            if (featureOption.isActive())
                activeFeatureOptions.add(featureOption);
        }
        return activeFeatureOptions;
    }

    private List<FeatureOption> loadDefaultOptions(List<FeatureOption> activeFeatureOptions) {
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.StockReconciliation, "Reconciliation", null, true, true, 0));
        activeFeatureOptions.add(new FeatureOption(null, null, FeatureOptionsConstants.StockReconciliationProducts, "Products", null, true, true, 1));

        return activeFeatureOptions;
    }


    private void showOptions(Feature feature, List<FeatureOption> activeFeatureOptions) {
        // Sorting in place must happen before the drawer items are built, so drawer position i
        // still maps to activeFeatureOptions.get(i) in the callback.
        Collections.sort(activeFeatureOptions);

        // The title is the alias plus " Options" when the alias is non-empty, otherwise the
        // feature name; alias "Stock" gives "Stock Options".
        BottomOptionsDrawerFragment optionsFragment = BottomOptionsDrawerFragment.newInstance(
                feature.getAlias() != null && !feature.getAlias().isEmpty() ?
                        feature.getAlias() + " Options" : feature.getName(),
                OptionsDrawerItem.getFromFeatureOptions(activeFeatureOptions),
                (optionsDrawerItem -> {
                    handleOptions(activeFeatureOptions.get(optionsDrawerItem.getPosition()));
                }));
        optionsFragment.show(getSupportFragmentManager(), optionsFragment.getTag());
    }

    /**
     * Option codes are matched against FeatureOptionsConstants; Reconciliation also passes the
     * request's stockRequestId, and any other code shows an error toast.
     */
    private void handleOptions(FeatureOption featureOption) {
        if (FeatureOptionsConstants.StockReconciliation.equals(featureOption.getCode())) {
            Intent intent = new Intent(StockRequestHistoryActivity.this, ReconciliationSubmissionActivity.class);
            intent.putExtra("stockItems", (Serializable) selectedHistoryData.stockItems);
            intent.putExtra("provisionalstockId", selectedHistoryData.stockRequestId);
            startActivity(intent);
        } else if (FeatureOptionsConstants.StockReconciliationProducts.equals(featureOption.getCode())) {
            Intent intent = new Intent(StockRequestHistoryActivity.this, RequestedStockProductsActivity.class);
            intent.putExtra("stockItems", (Serializable) selectedHistoryData.stockItems);
            startActivity(intent);
        } else
            Toasty.error(ctx(), "Feature option not supported yet!", Toast.LENGTH_SHORT)
                    .show();
    }


    /**
     * A null date asks for history without a date; otherwise the picked or typed text is sent.
     */
    class StockHistoryWorker extends AsyncTask<Void, Void, StockRequestHistory> {
        Context context = StockRequestHistoryActivity.this;
        String date;

        public StockHistoryWorker(String date) {
            this.date = date;
        }

        @Override
        protected StockRequestHistory doInBackground(Void... voids) {
            return apiClient.getSalesRepStockRequestHistory(date);
        }

        @Override
        protected void onPostExecute(StockRequestHistory stockRequestHistory) {
            super.onPostExecute(stockRequestHistory);
            if (stockRequestHistory != null) {
                if (stockRequestHistory.successful) {
                    // An empty result posts an empty list so the old rows are cleared, and a toast
                    // explains why.
                    if (!stockRequestHistory.data.isEmpty()) {
                        dataList = stockRequestHistory.data;
                        viewModel.stockRequestHistory.postValue(dataList);
                    } else {
                        viewModel.stockRequestHistory.postValue(new ArrayList<>());
                        Utility.showToasty(context, "No history was found");
                    }
                } else {
                    // On failure the previous list stays on screen; a null response shows nothing
                    // at all.
                    Utility.showToasty(StockRequestHistoryActivity.this, "An error occurred, try again!");
                }
            }
            // Reached on every outcome, so both the loading dialog and the refresh spinner always
            // stop.
            Utility.hideProgressDialog(pDialog);
            binding.swipetorefresh.setRefreshing(false);
        }
    }

}
