/*
 * Inventory screen state held in an AndroidViewModel, so it outlives configuration changes of the
 * owner that created it. It keeps a list of file paths and LiveData holders for stores, products,
 * stock request history, stockist clients, the selected stockist, stockist products and
 * reconciliation history. Screens write into these holders and observe them;
 * ReconciliationHistoryActivity, for example, posts loaded data into reconciliationHistory and
 * feeds its observer to the adapter.
 */
package com.ralrazo.apps.androidapp.activities.inventory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.activities.inventory.reconciliation.ReconciliationHistoryData;
import com.ralrazo.apps.androidapp.activities.inventory.stockmodels.StockRequestHistoryData;
import com.ralrazo.apps.androidapp.activities.inventory.storemodels.InventoryProduct;
import com.ralrazo.apps.androidapp.activities.inventory.storemodels.InventoryStore;

import java.util.ArrayList;
import java.util.List;

public class InventoryViewModel extends AndroidViewModel {

  /**
   * Public mutable list that starts empty; it lives as long as the ViewModel and is shared by
   * every holder of this instance.
   */
  public List<String> files = new ArrayList<>();

  public InventoryViewModel(@NonNull Application application) {
    super(application);
  }

   /**
    * Each holder starts with no value, so observers get nothing until something sets or posts one.
    */
   MutableLiveData<List<InventoryStore>> inventoryData = new MutableLiveData<>();
  MutableLiveData<List<InventoryProduct>> inventoryProducts = new MutableLiveData<>();
  MutableLiveData<List<InventoryProduct>> storeProducts = new MutableLiveData<>();
  MutableLiveData<List<StockRequestHistoryData>> stockRequestHistory = new MutableLiveData<>();
  MutableLiveData<List<ClientEntity>> stockiestClients = new MutableLiveData<>();
  MutableLiveData<ClientEntity> selectedStockist = new MutableLiveData<>();
  MutableLiveData<List<ProductEntity>> stockistProducts = new MutableLiveData<>();
  MutableLiveData<List<ReconciliationHistoryData>> reconciliationHistory = new MutableLiveData<>();

}
