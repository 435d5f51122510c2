package com.ralrazo.apps.androidapp.activities.inventory.reconciliation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.inventory.InventoryApiClient;
import com.ralrazo.apps.androidapp.activities.inventory.adapters.ReconciliationProductsAdapter;
import com.ralrazo.apps.androidapp.activities.inventory.stockmodels.StockRequestHistoryDataStockItems;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the stock lines to reconcile. Submit turns them into ReconciliationProduct
 * entries, attaches them to the given Reconciliation, and uploads it with the listed files on a
 * background task.
 */
public class ReconciliationBottomSheetFragment extends BottomSheetDialogFragment {

    private final ReconciliationProductsAdapter adapter;
    private Context context;
    ProgressDialog pDialog;
    private Reconciliation reconciliation;
    private InventoryApiClient apiClient;
    private List<String> files;

    /**
     * Used when the system re-creates the sheet (rotation, process restore). onCreateView then
     * takes the data back from the arguments the other constructor sets.
     */
    public ReconciliationBottomSheetFragment() {
        this.adapter = new ReconciliationProductsAdapter();
    }

    /**
     * The progress dialog and API client are built from the context passed in, not from the
     * fragment's attached context. A ProgressDialog needs an Activity context to show. A
     * re-created sheet builds them from the activity hosting it then.
     */
    public ReconciliationBottomSheetFragment(Context context, Reconciliation reconciliation, List<StockRequestHistoryDataStockItems> stockItems, List<String> files) {
        this.adapter = new ReconciliationProductsAdapter();
        adapter.setStockItems(stockItems);
        this.context = context;
        this.reconciliation = reconciliation;
        this.files = files;
        this.apiClient = new InventoryApiClient(context);
        pDialog = new ProgressDialog(context);
        // The same item objects go into the arguments, so the quantities typed into the rows
        // come back with a re-created sheet.
        Bundle args = new Bundle();
        args.putSerializable("reconciliation", reconciliation);
        args.putSerializable("stockItems", new ArrayList<>(stockItems));
        args.putStringArrayList("files", new ArrayList<>(files));
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Re-created by the system: rebuilt from the arguments, on the activity now hosting it.
        if (context == null) {
            context = requireActivity();
            reconciliation = (Reconciliation) requireArguments().getSerializable("reconciliation");
            adapter.setStockItems((List<StockRequestHistoryDataStockItems>) requireArguments().getSerializable("stockItems"));
            files = requireArguments().getStringArrayList("files");
            apiClient = new InventoryApiClient(context);
            pDialog = new ProgressDialog(context);
        }
        View view = inflater.inflate(R.layout.stock_reconcliation_dialog, container, false);
        RecyclerView rvStockItems = view.findViewById(R.id.rvStockItems);
        rvStockItems.setAdapter(adapter);
        Button submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(v -> {
            Utility.showProgressDialog("Submiting...", pDialog);
            // Items are read from the adapter when submit is tapped, so the values held at that
            // moment are sent.
            List<StockRequestHistoryDataStockItems> stockItems = adapter.getStockItems();
            List<ReconciliationProduct> products = new ArrayList<>();
            for (StockRequestHistoryDataStockItems item : stockItems) {
                ReconciliationProduct product = new ReconciliationProduct();
                product.productId = item.productId;
                product.productQuantityReturned = item.quantityReturned;
                // The quantity sent is the store's available quantity. The item's returnBalances
                // flag travels as keepStockBalances.
                product.quantity = item.storeAvailableQuantity;
                product.keepStockBalances = item.returnBalances;
                products.add(product);
            }
            // Replaces any products set earlier on this Reconciliation, so each submit sends only
            // the current rows.
            reconciliation.setProducts(products);
            new ReconciliationSubmissionWorker(reconciliation).execute();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lets the sheet resize when the keyboard opens. The dialog or its window may not exist
        // yet, hence the checks.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    class ReconciliationSubmissionWorker extends AsyncTask<Void, Void, ReconciliationResponse> {

        Reconciliation reconciliation;

        public ReconciliationSubmissionWorker(Reconciliation reconciliation) {
            this.reconciliation = reconciliation;
        }

        @Override
        protected ReconciliationResponse doInBackground(Void... voids) {
            // Any exception becomes a default response with successful false, so onPostExecute
            // shows its message. The null branch there covers only a null return from the client.
            try {
                return apiClient.submitReconciliation(reconciliation, files);
            } catch (Exception e) {
                e.printStackTrace();
                return new ReconciliationResponse();
            }
        }

        @Override
        protected void onPostExecute(ReconciliationResponse response) {
            super.onPostExecute(response);
            if (response != null) {
                if (response.successful) {
                    Utility.showToasty(context, "Reconciliation submitted successfully");
                    Intent intent = new Intent(context, MainActivity.class);
                    // The sheet is detached when the phone was turned while the upload ran.
                    if (isAdded()) startActivity(intent);
                } else {
                    Utility.showToasty(context, response.message);
                }
            } else {
                Utility.showToasty(context, "An error occurred");
            }
            // The sheet closes and the progress dialog hides on every outcome, success or failure.
            // A sheet that a turn of the phone detached is gone already; one whose state was saved
            // when the app went to the background still closes.
            if (isAdded()) dismissAllowingStateLoss();
            Utility.hideProgressDialog(pDialog);
        }
    }
}
