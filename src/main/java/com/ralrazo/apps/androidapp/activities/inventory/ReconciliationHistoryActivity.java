/*
 * Shows the user's stock reconciliation history in a list with swipe-to-refresh. onCreate shows a
 * progress dialog and starts ReconciliatioHistoryWorker, which calls
 * InventoryApiClient.getSrReconciliationHistory in the background and, on success, posts the data
 * into the view model's reconciliationHistory. The observer then passes it to the adapter. Tapping
 * a row opens ReconciliationHistoryProductsActivity with that entry's products.
 */
package com.ralrazo.apps.androidapp.activities.inventory;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.activities.inventory.adapters.ReconciliationHistoryAdapter;
import com.ralrazo.apps.androidapp.activities.inventory.reconciliation.ReconciliationHistoryData;
import com.ralrazo.apps.androidapp.activities.inventory.reconciliation.ReconciliationHistoryProduct;
import com.ralrazo.apps.androidapp.activities.inventory.reconciliation.ReconciliationHistoryResponse;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.databinding.ActivityReconciliationHistoryBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.io.Serializable;
import java.util.List;

public class ReconciliationHistoryActivity extends BaseActivity implements ReconciliationHistoryAdapter.ReconciliationHistoryInterface {

  ActivityReconciliationHistoryBinding binding;
  private ReconciliationHistoryAdapter adapter;
  private InventoryViewModel viewModel;
  private ProgressDialog pDialog;
  private InventoryApiClient apiClient;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityReconciliationHistoryBinding.inflate(getLayoutInflater());
    View view = binding.getRoot();
    setContentView(view);
    viewModel = ViewModelProviders.of(this).get(InventoryViewModel.class);
    pDialog = new ProgressDialog(ReconciliationHistoryActivity.this);
    Utility.showProgressDialog("Loading...", pDialog);
    apiClient = new InventoryApiClient(ReconciliationHistoryActivity.this);

    // Started before the adapter and observer exist. This works because onPostExecute runs on the
    // main thread after onCreate returns, and LiveData hands its latest value to an observer once
    // it becomes active.
    ReconciliatioHistoryWorker worker = new ReconciliatioHistoryWorker();
    worker.execute();

    adapter = new ReconciliationHistoryAdapter(ReconciliationHistoryActivity.this);
    binding.rvHistory.setAdapter(adapter);

    viewModel.reconciliationHistory.observe(ReconciliationHistoryActivity.this, reconciliationHistoryData -> {
      adapter.setReconciliationData(reconciliationHistoryData);
    });

    binding.swipetorefresh.setOnRefreshListener(this::refresh);
  }

  private void refresh(){
    binding.swipetorefresh.setRefreshing(true);
    // An AsyncTask instance can run only once, so each refresh builds a new worker.
    ReconciliatioHistoryWorker worker = new ReconciliatioHistoryWorker();
    worker.execute();

  }

  @Override
  public void onClickReconciliationHistory(int position) {
    List<ReconciliationHistoryData> items = adapter.getDataList();
    // The position indexes the adapter's current list. The Serializable cast needs the list object
    // to implement Serializable, and the Intent also needs each product to be serializable.
    List<ReconciliationHistoryProduct> products = items.get(position).inventoryReconciliations;
    Intent intent = new Intent(this, ReconciliationHistoryProductsActivity.class);
    intent.putExtra("products", (Serializable) products);
    startActivity(intent);
  }

  class ReconciliatioHistoryWorker extends AsyncTask<Void, Void, ReconciliationHistoryResponse> {


    @Override
    protected ReconciliationHistoryResponse doInBackground(Void... voids) {
      return apiClient.getSrReconciliationHistory();
    }

    @Override
    protected void onPostExecute(ReconciliationHistoryResponse response) {
      super.onPostExecute(response);
      // A null response shows a generic message, an unsuccessful one shows the server's message,
      // and only a successful one updates the list.
      if (response != null) {
        if(response.successful) {
          viewModel.reconciliationHistory.postValue(response.data);
        }else {
          Utility.showToasty(ReconciliationHistoryActivity.this, response.message);
        }
      }else {
        Utility.showToasty(ReconciliationHistoryActivity.this, "An error occurred");
      }
      // Runs for every result, so both the first load and a swipe refresh end with the dialog
      // hidden and the spinner stopped.
      Utility.hideProgressDialog(pDialog);
      binding.swipetorefresh.setRefreshing(false);
    }

  }
}
