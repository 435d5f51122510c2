/*
 * Wraps sales-rep backend calls as RxJava Observables, each of which runs its blocking work only
 * when subscribed and then emits one result. Most methods build a parameter map holding an action
 * name and the signed-in user's email, send it as a GET through HttpClient.makeServiceCall, and
 * decode the JSON reply with Gson against a TypeToken. The client-list and attach calls delegate
 * to the Client helper instead of calling HttpClient here. Every endpoint is Settings.baseUrl plus
 * a per-method path suffix.
 */
package com.ralrazo.apps.androidapp.data.networking;

import android.content.Context;
import android.util.Log;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.enumerations.EnumerationResponse;
import com.ralrazo.apps.androidapp.activities.mileagelogs.Vehicle;
import com.ralrazo.apps.androidapp.data.entities.RalrazoClientEntity;
import com.ralrazo.apps.androidapp.data.entities.payslip.PayslipResponse;
import com.ralrazo.apps.androidapp.data.models.FuelLogs;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesRepApiClient {

    private final Context context;
    /**
     * Default endpoint for client calls; several methods below declare a local RESOURCE_URL that
     * shadows this field and targets a different path.
     */
    private final String RESOURCE_URL = Settings.baseUrl + "/client";
    private final HttpClient httpClient;
    private final Client client;


    /**
     * Both helpers are created once per instance and share this context, so every Observable
     * returned by this object reuses them.
     */
    public SalesRepApiClient(Context context) {
        this.context = context;
        httpClient = new HttpClient(context);
        this.client = new Client(context);
    }

    public Observable<List<RalrazoClientEntity>> getUnitChainClients() {
        // Client is queried only at subscription time, and the unit-chain clients are added to a
        // new ArrayList, so the emitted list is separate from the one Client returned.
        return Observable.create(observableEmitter -> {
            try {
                List<RalrazoClientEntity> clients = new ArrayList<>();
               List<RalrazoClientEntity> unitChainClients =client.getClientsInUnitChain();
               List<RalrazoClientEntity> unOwnedClients = client.getUnOwnedClients();
               clients.addAll(unitChainClients);

                observableEmitter.onNext(clients);
            } catch (Exception e) {
                observableEmitter.onError(e);
            }
        });
    }

    public Observable<List<RalrazoClientEntity>> searchClientsWithinRadius(String latitude, String longitude, String searchParam) {

        // Same path as the RESOURCE_URL field; the action parameter is what separates this radius
        // search from other requests sent to /client.
        String SEARCH_CLIENTS_URL = Settings.baseUrl + "/client";

        // The map is filled when the method is called, not when it is subscribed, so the user
        // email is read at call time; the search keywords are passed through unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("userEmail", Utility.getUserEmail(context));
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("action", "get_sr_clients_within_radius");
        params.put("searchKeywords", searchParam);
        return Observable.create(SearchNearbyClientObservableEmitter ->{
                 try {
                    Gson gson = new Gson();
                    String response = httpClient.makeServiceCall(SEARCH_CLIENTS_URL, HttpClient.GET, params);
                     Log.e("ClientsWithinRadius: ", response);
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds RalrazoClientEntity objects rather than maps.
                    Type listType = new TypeToken<List<RalrazoClientEntity>>(){}.getType();
                    List<RalrazoClientEntity> result = gson.fromJson(response, listType);
                    SearchNearbyClientObservableEmitter.onNext(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        SearchNearbyClientObservableEmitter.onError(e);
                    }
        });

    }


    public enum APIACTION {
        SEARCH, NORMAL
    }

    /**
     * No parameters are added here, so the caller must supply the whole query, including any
     * action key; the raw response string is emitted without decoding.
     */
    public Observable<String> getSalesRepForClient(Map<String, String> params){
        return Observable.create(observableEmitter -> {
            try {
                String response = httpClient.makeServiceCall(RESOURCE_URL, HttpClient.GET, params);
                observableEmitter.onNext(response);
            } catch (IllegalStateException e) {
                observableEmitter.onError(e);
            }
        });
    }

    public Observable<String> attachRepToClient(String clientId, String email){
        return Observable.create(observableEmitter -> {
            try {
                // The attach request is made by Client, and its result string is passed on
                // unchanged.
                String response = client.attachRepToClient(clientId, email);
                observableEmitter.onNext(response);
            } catch (IllegalStateException e) {
                observableEmitter.onError(e);
            }
        });

    }

    public Observable<Vehicle> getSalesRepVehicle(){
        // This local RESOURCE_URL shadows the field, so the request goes to /salesrep rather than
        // /client.
        String RESOURCE_URL = Settings.baseUrl + "/salesrep";
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        params.put("action", "get_sr_vehicles");
        params.put("salesRepEmail", Utility.getUserEmail(context));

        return Observable.create(observableEmitter -> {
            try {
                String response = httpClient.makeServiceCall(RESOURCE_URL, HttpClient.GET, params);
                // The reply is decoded into a single Vehicle, so the endpoint is expected to
                // return one JSON object, not an array.
                Type returnType = new TypeToken<Vehicle>() {}.getType();
                Vehicle vehicle = gson.fromJson(response, returnType);
                observableEmitter.onNext(vehicle);
            } catch (IllegalStateException e) {
                observableEmitter.onError(e);
            }
        });
    }

    public Observable<List<FuelLogs>> getSalesRepFuelLogs(String numberPlate){
        String RESOURCE_URL = Settings.baseUrl + "/salesrep";
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        params.put("action", "get_fuellogs_by_salesrepid_and_numberplate");
        params.put("userEmail", Utility.getUserEmail(context));
        // The number plate selects one vehicle's logs for the signed-in user; the reply is decoded
        // as a JSON array of FuelLogs.
        params.put("numberPlate", numberPlate);

        return Observable.create(observableEmitter -> {
            try {
                String response = httpClient.makeServiceCall(RESOURCE_URL, HttpClient.GET, params);
                Type returnType = new TypeToken<List<FuelLogs>>() {}.getType();
                List<FuelLogs> fuelLogs = gson.fromJson(response, returnType);
                observableEmitter.onNext(fuelLogs);
            } catch (IllegalStateException e) {
                observableEmitter.onError(e);
            }
        });
    }


    public Observable<EnumerationResponse> getsalesrepenumaration(String date){
        String RESOURCE_URL = Settings.baseUrl + "/enumerationreport";
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        params.put("action", "get_user_enumeration");
        params.put("salesrepEmail", Utility.getUserEmail(context));
        // The date is not formatted or checked here; it is sent as given, so it must already be in
        // the form the enumeration report endpoint accepts.
        params.put("date", date);

        return Observable.create(observableEmitter -> {
            try {
                String response = httpClient.makeServiceCall(RESOURCE_URL, HttpClient.GET, params);
                Type returnType = new TypeToken<EnumerationResponse>() {}.getType();
                EnumerationResponse enumerationResponse = gson.fromJson(response, returnType);
                observableEmitter.onNext(enumerationResponse);
            } catch (IllegalStateException e) {
                observableEmitter.onError(e);
            }
        });

    }

    public Observable<PayslipResponse> downUserPayslipPdf(String date){
        Gson gson = new Gson();
        // The request goes to /userpayslip and the JSON reply is decoded into PayslipResponse; the
        // Gson instance and the map are created at call time and captured by the lambda.
        String RESOURCE_URL = Settings.baseUrl + "/userpayslip";
        Map<String, String> params = new HashMap<>();

        params.put("action", "get_user_payrol");
        params.put("salesrepEmail", Utility.getUserEmail(context));
        params.put("date", date);


        return Observable.create(observableEmitter -> {
            try {
                String response = httpClient.makeServiceCall(RESOURCE_URL, HttpClient.GET, params);
                Type returnType = new TypeToken<PayslipResponse>() {
                }.getType();
                PayslipResponse payslipResponse = gson.fromJson(response, returnType);
                observableEmitter.onNext(payslipResponse);
            } catch (IllegalStateException e) {
                observableEmitter.onError(e);
            }
        });
    }
}
