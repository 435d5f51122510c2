/*
 * Client for the sales-rep store endpoint Settings.baseUrl + "/sr-stores". Each method builds a
 * string map whose "action" key picks the server operation, sends it through HttpClient and turns
 * the JSON reply into a model with Gson. getSrStores is deferred: the request runs only when an
 * Observer subscribes, on whatever scheduler the caller chooses, and failures go to onError. The
 * other methods block the calling thread, so they must run off the main thread. They catch every
 * Exception, log it and return a newly built empty response, while an empty reply body makes Gson
 * return null, so callers still need a null check.
 */
package com.ralrazo.apps.androidapp.activities.inventory;

import android.content.Context;
import android.util.Log;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.inventory.reconciliation.Reconciliation;
import com.ralrazo.apps.androidapp.activities.inventory.reconciliation.ReconciliationHistoryResponse;
import com.ralrazo.apps.androidapp.activities.inventory.reconciliation.ReconciliationResponse;
import com.ralrazo.apps.androidapp.activities.inventory.stockmodels.StockRequest;
import com.ralrazo.apps.androidapp.activities.inventory.stockmodels.StockRequestHistory;
import com.ralrazo.apps.androidapp.activities.inventory.stockmodels.StockRequestResponse;
import com.ralrazo.apps.androidapp.activities.inventory.storemodels.InventoryStore;
import com.ralrazo.apps.androidapp.activities.inventory.vansaleproducts.SalesRepStockResponse;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class InventoryApiClient {

  private final Context context;
  /**
   * Built once when the client is created, from Settings.baseUrl as it is at that moment.
   */
  private final String URL = Settings.baseUrl+"/sr-stores";
  private final HttpClient httpClient;
  private final Gson gson;

  public InventoryApiClient(Context context) {
    this.context = context;
    httpClient = new HttpClient(context);
    gson = new Gson();
  }

  public Observable<List<InventoryStore>> getSrStores(){
    // The map is filled when getSrStores is called, so the user email is the one current at call
    // time, not at subscription.
    Map<String,String> dataMap = new HashMap<>();
    dataMap.put("userEmail", Utility.getUserEmail(context));
    dataMap.put("action","get_salesrep_store");

    // Observable.create runs this body once per subscription, so two subscribers send two
    // requests.
    return Observable.create(emitter -> {
      try {
        String response = httpClient.makeServiceCall(URL, HttpClient.GET, dataMap);
        // The anonymous TypeToken keeps the generic element type, which Gson needs to build
        // InventoryStore items and not generic maps.
        Type listStoreType = new TypeToken<List<InventoryStore>>() {
        }.getType();
        List<InventoryStore> stores = gson.fromJson(response, listStoreType);
        emitter.onNext(stores);
        emitter.onComplete();
      } catch (Exception e) {
        emitter.onError(e);
      }
    });
  }

  public StockRequestResponse submistStockRequest(StockRequest stockRequest, List<String> files){
    Map<String, String> dataMap = new HashMap<>();
    String stockRequestJson = gson.toJson(stockRequest);
    dataMap.put("action", "request_stock");
    dataMap.put("stockRequest",stockRequestJson);

    // try-with-resources closes the OkHttp Response after the body has been read in full by
    // string().
    try (Response server_response = httpClient.makeMultiPartCall(URL, dataMap, files)){
      String stringResponse = server_response.body().string();
      Type responseType = new TypeToken<StockRequestResponse>(){
      }.getType();
      return gson.fromJson(stringResponse,responseType);

    } catch (Exception e) {
      Log.e("submistStockRequest: ", "SUBMIT-STOCK-REQUEST-ERROR" );
      // Returned on any failure, whether network, HTTP body or parse, so callers cannot tell these
      // apart.
      return new StockRequestResponse();

    }
  }

  public ReconciliationResponse submitReconciliation(Reconciliation reconciliation, List<String> files){

    String stockRequestJson = gson.toJson(reconciliation);
    Map<String, String> dataMap = new HashMap<>();
    dataMap.put("action", "do_stock_reconciliation");
    // The reconciliation JSON goes under the same "stockRequest" key as a stock request; only the
    // action value differs.
    dataMap.put("stockRequest",stockRequestJson);

    try (Response server_response = httpClient.makeMultiPartCall(URL, dataMap, files)){
      String stringResponse = server_response.body().string();
      Type responseType = new TypeToken<ReconciliationResponse>(){
      }.getType();
      return gson.fromJson(stringResponse,responseType);

    } catch (Exception e) {
      Log.e("submitReconciliation: ", "SUBMIT-RECONCILIATION-ERROR" );
      return new ReconciliationResponse();

    }
  }

  public StockRequestHistory getSalesRepStockRequestHistory(String date){
    try {
      Map<String, String> dataMap = new HashMap<>();
      dataMap.put("action", "get_salesrep_stock_requests");
      // When date is null the key is left out entirely rather than sent as an empty value.
      if (date != null) {
        dataMap.put("date", date);
      }
      dataMap.put("userEmail", Utility.getUserEmail(context));
      String response = httpClient.makeServiceCall(URL, HttpClient.GET, dataMap);
      Type responseType = new TypeToken<StockRequestHistory>() {
      }.getType();
      return gson.fromJson(response, responseType);
    } catch (Exception e) {
      Log.e("StockRequestHistory: ", "STOCK-REQUEST-HISTORY-ERROR" );
      return new StockRequestHistory();
    }
  }

  /**
   * Same GET pattern as the history query: the user email and action in, a SalesRepStockResponse
   * out, or an empty one on failure.
   */
  public SalesRepStockResponse getSrInventory(){
    try {
      Map<String, String> dataMap = new HashMap<>();
      dataMap.put("action", "get_salesrep_inventory");
      dataMap.put("userEmail", Utility.getUserEmail(context));
      String response = httpClient.makeServiceCall(URL, HttpClient.GET, dataMap);
      Type responseType = new TypeToken<SalesRepStockResponse>() {
      }.getType();
      return gson.fromJson(response, responseType);
    } catch (Exception e) {
      Log.e("getSrInventory: ", "SR-INVENTORY-ERROR" );
      return new SalesRepStockResponse();
    }
  }

  /**
   * Fetches this user's reconciliation history; ReconciliationHistoryActivity calls it from a
   * background task.
   */
  public ReconciliationHistoryResponse getSrReconciliationHistory(){
    try {
      Map<String, String> dataMap = new HashMap<>();
      dataMap.put("userEmail", Utility.getUserEmail(context));
      dataMap.put("action", "get_salesrep_stock_reconciliation_requests");
      String response = httpClient.makeServiceCall(URL, HttpClient.GET, dataMap);
      Type responseType = new TypeToken<ReconciliationHistoryResponse>() {
      }.getType();
      return gson.fromJson(response, responseType);
    } catch (Exception e) {
      Log.e("ReconciliationHistory: ", "RECONCILIATION-HISTORY-ERROR" );
      return new ReconciliationHistoryResponse();
    }
  }
}
