/*
 * Collects a sales rep's price for one product and for each of its competitors at a client, then
 * sends them as one report. onCreateView starts ProductPricesConnector to fetch competitors, then
 * builds one numeric field for the product followed by one per competitor. The submit button saves
 * the tracked product to the Room database, reads the fields into skuPrices and runs
 * ProximitySuitabilityWorker. Only when that check passes does it switch currentTask and run
 * ProductPricesConnector again to post the report. Results cross from background to UI thread
 * through fields such as productCompetitors, proximitySuitability and respone.
 */
package com.ralrazo.apps.androidapp.guided_calls.price_tracker;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.torlarex.common.RalrazoRoomDatabase;
import com.ralrazo.apps.androidapp.CompetitorSkuPricesSubmissionEntity;
import com.ralrazo.apps.androidapp.CompetitorView;
import com.ralrazo.apps.androidapp.Product;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.SkuPriceSubmissionEntity;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;
import com.ralrazo.apps.androidapp.data.models.ProductModel;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.guided_calls.product_selector.ProductSelectorViewModel;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Most steps cast the host activity to GuidedCallsActivity, so the fragment expects to be shown
 * inside it.
 */
public class PriceTrackerFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";

    String modelId;
    /**
     * Read from the arguments and handed back to loadFragmentByIndex after a successful submit.
     */
    int index;
    /**
     * Set only when the host is a GuidedCallsActivity; clientName appears in the status line.
     */
    String clientName;
    int clientId;
    TextView appStatus;
    List<CompetitorView> productCompetitors;
    LinearLayout productPricesContainerLayout;
    private ProductSelectorViewModel mViewModel;
    /**
     * Written on the background thread by ProximitySuitabilityWorker and read in its
     * onPostExecute: value decides whether the report is sent, message is shown otherwise.
     */
    ComplexResponse<Boolean> proximitySuitability;
    /**
     * One object reused for every submit; its competitor list is cleared at the start of each
     * submit so entries do not pile up.
     */
    SkuPriceSubmissionEntity skuPrices = new SkuPriceSubmissionEntity();
    EditText notesEdt;
    /**
     * Its id drives the competitor fetch and the submitted product id, and its name is the hint of
     * the first price field.
     */
    public ProductEntity selectedProduct;
    enum Task {
        GetProductCompetitors,
        SubmitPricesReport
    }

    /**
     * Picks the branch in both doInBackground and onPostExecute of ProductPricesConnector; it
     * becomes SubmitPricesReport only after the proximity check passes.
     */
    Task currentTask;
    /**
     * Reply of the submit call; only the exact string "saved" counts as success.
     */
    String respone;

    // Database
    private RalrazoRoomDatabase mRoomDatabase;
    /**
     * Filled by the submit observer and read by SaveProductToDBworker whenever that task runs.
     */
    private ProductModel mProductModel;

    /**
     * modelId is stored under ARG_PARAM1, index under "index" and the product under "product".
     * onCreateView reads them back from there.
     */
    public static PriceTrackerFragment newInstance(Integer index, String modelId, ProductEntity trackedProduct) {
        PriceTrackerFragment fragment = new PriceTrackerFragment(trackedProduct);
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, modelId);
        args.putInt("index", index);
        args.putParcelable("product", trackedProduct);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used when the system re-creates the fragment (rotation, process restore). onCreateView then
     * takes the tracked product back from the arguments newInstance sets.
     */
    public PriceTrackerFragment() {
    }

    public PriceTrackerFragment(ProductEntity product){
        selectedProduct = product;
    }

    /**
     * Created in onCreateView, hidden in onPause and again each time ProductPricesConnector
     * finishes.
     */
    ProgressDialog pDialog;

    @Override
    public void onPause() {
        if (pDialog != null) {
            Utility.hideProgressDialog(pDialog);
        }
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRoomDatabase = RalrazoRoomDatabase.getInstance(requireActivity());
        View view = inflater.inflate(R.layout.fragment_price_tracker, container, false);
        // Scoped to the activity, so getTrackedProduct reads the same view model instance other
        // fragments of that activity use.
        mViewModel = ViewModelProviders.of(requireActivity()).get(ProductSelectorViewModel.class);
        ScrollView scroll = view.findViewById(R.id.layout);
        LinearLayout layout = view.findViewById(R.id.fragment);
        scroll.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));


        if (getActivity() instanceof GuidedCallsActivity) {
            final GuidedCallsActivity callsActivity = (GuidedCallsActivity) getActivity();
            clientId = callsActivity.activityViewmodel.clientEntity.id;
            clientName = callsActivity.activityViewmodel.clientEntity.name;
        }


        // Values in the arguments override the product given to the constructor; after re-creation
        // they are its only source.
        if (getArguments() != null) {
            modelId = getArguments().getString(ARG_PARAM1);
            index = getArguments().getInt("index");
            selectedProduct = getArguments().getParcelable("product");
        }

        // A new view always starts by fetching competitors, even if an earlier submit left the
        // field at SubmitPricesReport.
        currentTask = Task.GetProductCompetitors;
        productPricesContainerLayout = view.findViewById(R.id.product_prices_container);
        notesEdt = view.findViewById(R.id.notes);

        appStatus = view.findViewById(R.id.status);
        view.findViewById(R.id.submit).setOnClickListener(this::submitProductPricesReport);
        // selectedProduct must already be set here, from the constructor or the arguments.
        appStatus.setText("Submitting for product, " + selectedProduct.name + " and " + Utility.getClientAlias(requireActivity()) + ", " + clientName);
        pDialog = new ProgressDialog(requireContext());
        Utility.showProgressDialog("Getting product competitors...", pDialog);
        new ProductPricesConnector().execute();
        return view;
    }


    public void submitProductPricesReport(View view) {

        // Removing earlier observers keeps repeated taps from stacking observers that each save
        // the product again. Because LiveData hands its current value to a new active observer, an
        // already tracked product is saved at once, before the prices below are checked.
        mViewModel.getTrackedProduct().removeObservers(getViewLifecycleOwner());
        mViewModel.getTrackedProduct().observe(getViewLifecycleOwner(), productEntity -> {
            try {
                // Save the tracked product into Database
                mProductModel = new ProductModel();
                mProductModel.id = productEntity.id;
                mProductModel.productCode = productEntity.productCode;
                mProductModel.originalPrice = productEntity.originalPrice;
                mProductModel.category = productEntity.category;
                mProductModel.quantity = productEntity.quantity;
                mProductModel.salesUnit = productEntity.salesUnit;
                mProductModel.store = productEntity.store;
                new SaveProductToDBworker().execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        int count = productPricesContainerLayout.getChildCount();
        // The product id is held as a string and parsed to an int here.
        skuPrices.setProductId(Integer.parseInt(selectedProduct.id));
        skuPrices.setSalesRepEmail(Utility.getUserEmail(requireContext()));
        // Clearing drops entries from an earlier tap, including one that stopped at an invalid
        // field.
        skuPrices.competitorsSkuPrices.clear();

        // Only EditText children count. With competitors A tagged 7 and B tagged 9, child 0
        // becomes the parent price and children 1 and 2 become competitor entries with ids 7 and
        // 9.
        for (int i = 0; i < count; i++) {
            View v = productPricesContainerLayout.getChildAt(i);
            if (v instanceof EditText) {
                Editable val = ((EditText) v).getText();
                // One blank or unparseable field aborts the whole submit: nothing is sent and the
                // proximity check never runs.
                if (val == null || val.toString().trim().isEmpty()) {
                    Utility.showToasty(requireContext(), "Provide a valid price for all listed options");
                    return;
                }
                Double value = 0.0;
                try {
                    value = Utility.stripCommasInValue(val.toString());
                } catch (NumberFormatException e) {
                    Utility.showToasty(requireContext(), "Provide a valid price for all listed options");
                    return;
                }
                // Child 0 is the product's own field because populateProductCompetitors adds it
                // first.
                if (i == 0) {
                    skuPrices.setParentPrice(value);
                    skuPrices.setClientId(((GuidedCallsActivity) requireActivity()).activityViewmodel.clientEntity.id);
                    skuPrices.setNotes(notesEdt.getText() != null ? notesEdt.getText().toString() : "");
                } else {
                    CompetitorSkuPricesSubmissionEntity competitorPrice = new CompetitorSkuPricesSubmissionEntity();
                    // The tag holds the competitor id set in populateProductCompetitors.
                    competitorPrice.setCompetitorId(Integer.parseInt(v.getTag().toString()));
                    competitorPrice.setPrice(value);
                    skuPrices.competitorsSkuPrices.add(competitorPrice);
                    skuPrices.setClientId(((GuidedCallsActivity) requireActivity()).activityViewmodel.clientEntity.id);
                    skuPrices.setNotes(notesEdt.getText() != null ? notesEdt.getText().toString() : "");
                }
            }

        }
        // Sending waits on the proximity check; the report itself goes out from that worker's
        // onPostExecute.
        new ProximitySuitabilityWorker().execute();

    }

    /**
     * The order of views added here is the order submitProductPricesReport relies on: product
     * field first, then competitors in list order.
     */
    private void populateProductCompetitors(List<CompetitorView> productCompetitors) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 15 pixels above and below each field.
        params.setMargins(0, 15, 0, 15);

        EditText productEditT = new EditText(requireContext());
        productEditT.setLayoutParams(params);
        productEditT.setHint(selectedProduct.name);
        productEditT.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        productPricesContainerLayout.addView(productEditT);

        // With an empty list only the product field is built.
        for (CompetitorView competitor : productCompetitors) {
            EditText editText = new EditText(requireContext());
            editText.setHint(competitor.name);
            editText.setLayoutParams(params);
            editText.setTag(competitor.id);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            productPricesContainerLayout.addView(editText);
        }
    }

    private class ProximitySuitabilityWorker extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            final SalesRep salesRep = new SalesRep(requireContext());
            // The proximity check runs on the background thread; its result is only read after it
            // returns.
            proximitySuitability = salesRep.proximitySuitable(((GuidedCallsActivity) requireActivity()).activityViewmodel.clientEntity);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The fragment is gone when the screen was turned or left while the check ran.
            if (!isAdded()) return;
            // On success the same connector is reused with the task switched, so its submit branch
            // runs.
            if (proximitySuitability.value) {
                currentTask = Task.SubmitPricesReport;
                ((GuidedCallsActivity) requireActivity()).showLoadingDialog("Submitting Prices report...");
                new ProductPricesConnector().execute();
            } else {
                Utility.showToasty(requireContext(), proximitySuitability.message);
            }
        }
    }

    private class ProductPricesConnector extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {
            // If the fragment is detached the fields stay as they were; onPostExecute then returns
            // at its own context check.
            if (getContext() == null) return null;
            final Product prod = new Product(requireContext());

            switch (currentTask) {
                case GetProductCompetitors:
                    try {
                        // On IllegalStateException productCompetitors keeps its old value, so if
                        // it was null onPostExecute takes the no-competitors branch.
                        productCompetitors = prod.getProductCompetitors(selectedProduct.id);
                    } catch (IllegalStateException e) {
                        ((GuidedCallsActivity) requireActivity()).hideLoadingDialog();
                        Utility.launchInterneDownActivity(requireContext());
                    }
                    break;

                case SubmitPricesReport:
                    try {
                        // On failure respone keeps its previous value, which decides the message
                        // shown afterwards.
                        respone = prod.submitSkuPricesReport(skuPrices);
                    } catch (IllegalStateException e) {
                        ((GuidedCallsActivity) requireActivity()).hideLoadingDialog();
                    }
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Hidden before the context check so the dialog closes even when the fragment is gone.
            Utility.hideProgressDialog(pDialog);
            switch (currentTask) {
                case GetProductCompetitors:
                    if (getContext() == null) return;
                    ((GuidedCallsActivity) requireActivity()).hideLoadingDialog();
                    if (productCompetitors != null && !productCompetitors.isEmpty()) {
                        populateProductCompetitors(productCompetitors);
                    } else {
                        Utility.showToasty(requireContext(), "No competitors found");
                        // An empty list still lets the product field be built, so a report with
                        // only the parent price can be sent.
                        productCompetitors = new ArrayList<>();
                        populateProductCompetitors(productCompetitors);
                    }

                    break;
                case SubmitPricesReport:
                    if (getContext() == null) return;
                    ((GuidedCallsActivity) requireActivity()).hideLoadingDialog();
                    if ("saved".equals(respone)) {
                        Utility.showToasty(requireContext(), "Successfully submitted");
                        ((GuidedCallsActivity) requireActivity()).loadFragmentByIndex(index);
                    } else {
                        Utility.showToasty(requireContext(), "Could not submit try again");
                    }
                    break;
            }
        }
    }

    /**
     * Inserts mProductModel off the main thread; failures are printed and otherwise ignored, so
     * the price submit goes on regardless.
     */
    public class SaveProductToDBworker extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                mRoomDatabase.mProductModelDao().insertProduct(mProductModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
