/*
 * Wraps remote client reports and the local client table as RxJava Observables. Report methods
 * build their query map when called; on subscription they send a GET through HttpClient and parse
 * the JSON into an entity type with the shared Gson, while ownClient delegates to Client instead.
 * The Sqlite methods run one DAO call on the Room database obtained in the constructor and emit
 * true or the query result. Each Observable emits at most one item, never calls onComplete, and
 * repeats its work on every subscription, on the subscriber's thread.
 */
package com.ralrazo.apps.androidapp.data.networking;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.torlarex.common.RalrazoRoomDatabase;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.data.entities.ClientAgingsEntity;
import com.ralrazo.apps.androidapp.data.entities.ClientInvoiceEntity;
import com.ralrazo.apps.androidapp.data.entities.ClientSalesAnalysisEntity;
import com.ralrazo.apps.androidapp.data.entities.ClientStatementEntity;
import com.ralrazo.apps.androidapp.data.entities.ProductSales;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientRestAPI {
    private final Gson gson;
    private final Context context;
    private final HttpClient httpClient;
    private RalrazoRoomDatabase ralrazoRoomDatabase;
    /**
     * Ends with a slash so report methods append bare path names, e.g. "customeraging" gives
     * baseUrl + "/rest/client/customeraging"; getClientsWithinRadius uses baseUrl + "/client"
     * instead.
     */
    private final String RESOURCE_URL = Settings.baseUrl + "/rest/client/";

    public ClientRestAPI(Context context) {
        httpClient = new HttpClient(context);
        gson = new Gson();
        this.context = context;
        // getInstance is called once per ClientRestAPI object, and every DAO method below goes
        // through this one database handle.
        ralrazoRoomDatabase = RalrazoRoomDatabase.getInstance(context);
    }

    public Observable<ClientAgingsEntity> getClientAgings(String clientCode) {
        // The query map is filled when the method is called, not on subscription, so every
        // resubscription resends the same clientCode.
        Map<String, String> params = new HashMap<>();
        params.put("clientCode", clientCode);
        String resource_url = RESOURCE_URL + "customeraging";
        return Observable.create(emitter -> {
            try {
                String response = httpClient.makeServiceCall(resource_url, HttpClient.GET, params);
                Type type = new TypeToken<ClientAgingsEntity>() {
                }.getType();
                emitter.onNext(gson.fromJson(response, type));
            } catch (IllegalStateException e) {
                emitter.onError(e);
            }
        });
    }

    public Observable<ClientStatementEntity> getClientStatement(String clientCode) {
        Map<String, String> params = new HashMap<>();
        params.put("clientCode", clientCode);
        String resource_url = RESOURCE_URL + "customerstatement";
        return Observable.create(emitter -> {
            try {
                String response = httpClient.makeServiceCall(resource_url, HttpClient.GET, params);
                Type type = new TypeToken<ClientStatementEntity>() {
                }.getType();
                emitter.onNext(gson.fromJson(response, type));
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<ClientInvoiceEntity> getClientInvoiceHistory(String clientCode,
                                                                   String startDate, String endDate, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("clientCode", clientCode);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // The page number is sent as decimal text, e.g. pageNo 3 becomes "3". The dates pass
        // through unchanged, so their format is whatever the caller supplies.
        params.put("page", String.valueOf(pageNo));
        String resource_url = RESOURCE_URL + "invoicehistory";
        return Observable.create(emitter -> {
            try {
                String response = httpClient.makeServiceCall(resource_url, HttpClient.GET, params);
                Type type = new TypeToken<ClientInvoiceEntity>() {
                }.getType();
                emitter.onNext(gson.fromJson(response, type));
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<ClientSalesAnalysisEntity> getSalesAnalysisReport(String startDate, String endDate, int pageNo) {
        String resource_url = RESOURCE_URL + "clientsalesanalysis";
        Map<String, String> params = new HashMap<>();
        // Utility.getUserEmail is read when this method runs, so an Observable built before the
        // user changes still sends the old value.
        params.put("salesrepEmail", Utility.getUserEmail(context));
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("page", String.valueOf(pageNo));
        return Observable.create(emitter -> {
            try {
                String response = httpClient.makeServiceCall(resource_url, HttpClient.GET, params);
                Type type = new TypeToken<ClientSalesAnalysisEntity>() {
                }.getType();
                emitter.onNext(gson.fromJson(response, type));
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        });
    }

    public Observable<ProductSales> getProductSalesAnaylsis(String startDate, String endDate) {
        // Same query as getSalesAnalysisReport, except that no page parameter is sent.
        String resource_url = RESOURCE_URL + "clientproductsalesanalysis";
        Map<String, String> params = new HashMap<>();
        params.put("salesrepEmail", Utility.getUserEmail(context));
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        return Observable.create(emitter -> {
            try {
                String response = httpClient.makeServiceCall(resource_url, HttpClient.GET, params);
                // The full response body is written to the log at error level on every call.
                Log.e("getSalesAnaylsis: ", response);
                Type type = new TypeToken<ProductSales>() {
                }.getType();
                emitter.onNext(gson.fromJson(response, type));
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        });
    }

    public Observable<List<ClientEntity>> getClientsWithinRadius(String latitude, String longitude) {
        String resource_url = Settings.baseUrl + "/client";
        Map<String, String> params = new HashMap<>();
        params.put("userEmail", Utility.getUserEmail(context));
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        // This endpoint picks its operation from the action parameter, not from the path; the
        // coordinates go as the strings the caller passes.
        params.put("action", "get_sr_clients_within_radius");
        return Observable.create(emitter -> {
            try {
                String response = httpClient.makeServiceCall(resource_url, HttpClient.GET, params);
                Log.e("ClientsWithinRadius: ", response);
                // The response must be a JSON array, which Gson turns into a List of ClientEntity;
                // a JSON object here makes fromJson throw, and the error reaches onError.
                Type type = new TypeToken<List<ClientEntity>>() {
                }.getType();
                emitter.onNext(gson.fromJson(response, type));
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        });
    }

    public Observable<String> ownClient(String clientId, Location location) {
        return Observable.create(emitter -> {
            try {
                // A new Client is made for each subscription with the stored context, and its
                // ownClient result string is emitted without parsing.
                Client client = new Client(context);
                String response = client.ownClient(clientId, location);
                Log.e("ownClient: ", response);
                emitter.onNext(response);
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        });
    }

    public Observable<Boolean> saveClientToSqlite(ClientEntity clientEntity) {
        return Observable.create(emitter -> {
            try {
                // Room throws IllegalStateException for queries on the main thread unless the
                // database allows them. This catch, like those in the DAO methods below, forwards
                // that error to onError, so subscribe on a background scheduler.
                ralrazoRoomDatabase.clientsDao().insertClient(clientEntity);
                emitter.onNext(true);
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<Boolean> updateClientInSqlite(ClientEntity clientEntity) {
        return Observable.create(emitter -> {
            try {
                ralrazoRoomDatabase.clientsDao().updateClient(clientEntity);
                emitter.onNext(true);
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<Boolean> deleteAllClientsInSqlite() {
        return Observable.create(emitter -> {
            try {
                ralrazoRoomDatabase.clientsDao().deleteAllClients();
                emitter.onNext(true);
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<Boolean> deleteClientFeedBckCategeries() {
        return Observable.create(emitter -> {
            try {
                // Clears categories through mProductCategoryModelDao, not the clients table.
                ralrazoRoomDatabase.mProductCategoryModelDao().deleteAllCategories();
                emitter.onNext(true);
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<LiveData<List<ClientEntity>>> getClientsFromSqlite() {
        return Observable.create(emitter -> {
            try {
                // The DAO returns LiveData, whose query Room runs later when it is observed. This
                // emits the holder at once, and the rows arrive through LiveData updates.
                emitter.onNext(ralrazoRoomDatabase.clientsDao().getAllClients());
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<List<ClientEntity>> getClients() {
        return Observable.create(emitter -> {
            try {
                // Unlike getClientsFromSqlite, this runs the query now and emits a plain List
                // snapshot; later table changes are not pushed.
                emitter.onNext(ralrazoRoomDatabase.clientsDao().getClients());
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<Boolean> deleteClientFromSqlite(int clientId) {
        return Observable.create(emitter -> {
            try {
                // The id here is an int, while ownClient above takes its client id as a String.
                ralrazoRoomDatabase.clientsDao().deleteClientById(clientId);
                emitter.onNext(true);
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }
}
