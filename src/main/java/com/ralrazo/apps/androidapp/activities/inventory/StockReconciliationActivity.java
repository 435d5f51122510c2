/*
 * Final step of a stock reconciliation. It receives the stock items, a prepared Reconciliation and
 * a list of file paths through intent extras, and shows the items in
 * ReconciliationProductsAdapter. The Reconcile button turns each item into a
 * ReconciliationProduct, attaches the products to the reconciliation and submits it with the files
 * on a background AsyncTask. On success it opens StockRequestHistoryActivity; otherwise it shows a
 * toast.
 */
package com.ralrazo.apps.androidapp.activities.inventory;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.ralrazo.apps.androidapp.activities.inventory.adapters.ReconciliationProductsAdapter;
import com.ralrazo.apps.androidapp.activities.inventory.reconciliation.Reconciliation;
import com.ralrazo.apps.androidapp.activities.inventory.reconciliation.ReconciliationProduct;
import com.ralrazo.apps.androidapp.activities.inventory.reconciliation.ReconciliationResponse;
import com.ralrazo.apps.androidapp.activities.inventory.stockmodels.StockRequestHistoryDataStockItems;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.databinding.ActivityStockReconciliationBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class StockReconciliationActivity extends BaseActivity {
    ActivityStockReconciliationBinding binding;
    private List<StockRequestHistoryDataStockItems> stockItems;
    private ReconciliationProductsAdapter adapter;
    private Reconciliation reconciliation;
    private InventoryApiClient apiClient;
    private List<String> files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStockReconciliationBinding.inflate(getLayoutInflater());
        stockItems = (List<StockRequestHistoryDataStockItems>) getIntent().getSerializableExtra("stockItems");
        reconciliation = (Reconciliation) getIntent().getSerializableExtra("reconciliation");
        // Paths of the attached files, sent along unchanged in submitReconciliation.
        files = (List<String>) getIntent().getSerializableExtra("files");
        setContentView(binding.getRoot());

        apiClient = new InventoryApiClient(this);
        adapter = new ReconciliationProductsAdapter();
        adapter.setStockItems(stockItems);
        binding.rvStockItems.setAdapter(adapter);
        binding.reconcile.setOnClickListener(v -> {
            List<StockRequestHistoryDataStockItems> products = adapter.getStockItems();
            List<ReconciliationProduct> reconProducts = new ArrayList<>();
            // Each adapter item becomes one product, in the same order: quantityReturned maps to
            // productQuantityReturned and storeAvailableQuantity to quantity. For example, product
            // 12 with 3 returned and 7 available gives a product with id 12, returned 3 and
            // quantity 7.
            for (StockRequestHistoryDataStockItems item : products) {
                ReconciliationProduct product = new ReconciliationProduct();
                product.productId = item.productId;
                product.productQuantityReturned = item.quantityReturned;
                product.quantity = item.storeAvailableQuantity;
                reconProducts.add(product);
            }
            // A new product list replaces the old one on every tap, so tapping again resubmits the
            // same reconciliation with freshly read quantities.
            reconciliation.setProducts(reconProducts);
            Log.e("subMitRconciliation: ", reconciliation.toString());
            // An AsyncTask instance can run only once, so every tap creates a new worker.
            new ReconciliationSubmissionWorker(reconciliation).execute();
        });
    }

    /**
     * Inner class, so it reaches the activity's apiClient and files fields directly.
     */
    class ReconciliationSubmissionWorker extends AsyncTask<Void, Void, ReconciliationResponse> {
        Reconciliation reconciliation;

        public ReconciliationSubmissionWorker(Reconciliation reconciliation) {
            this.reconciliation = reconciliation;
        }

        @Override
        protected ReconciliationResponse doInBackground(Void... voids) {
            // Any exception becomes an empty ReconciliationResponse. The null branch in
            // onPostExecute is therefore reached only when submitReconciliation itself returns
            // null.
            try {
                return apiClient.submitReconciliation(reconciliation, files);
            } catch (Exception e) {
                e.printStackTrace();
                return new ReconciliationResponse();
            }
        }

        @Override
        protected void onPostExecute(ReconciliationResponse reconciliationResponse) {
            super.onPostExecute(reconciliationResponse);
            if (reconciliationResponse != null) {
                if (reconciliationResponse.successful) {
                    Utility.showToasty(StockReconciliationActivity.this, "Successful");
                    //Navigate to the stock request history screen
                    Intent intent = new Intent(StockReconciliationActivity.this, StockRequestHistoryActivity.class);
                    startActivity(intent);
                } else {
                    Utility.showToasty(StockReconciliationActivity.this, "Failed to submit");
                }
            } else {
                Utility.showToasty(StockReconciliationActivity.this, "An error occurred");
            }
            // The progress dialog is hidden whatever the outcome.
            Utility.hideProgressDialog(pDialog);
        }
    }
}
