/*
 * Wraps the app's sales-rep HTTP endpoint for mileage and fuel logs. Each method builds the
 * endpoint URL from the configured base URL and creates a fresh HttpClient, which checks
 * connectivity first; when offline the method throws IllegalStateException before any request is
 * sent. Reads send a GET with an action parameter and the signed-in user's email, then turn the
 * JSON reply into objects, either field by field or through Gson. Writes send a multipart request
 * with fields and file paths from the caller and return the reply body as text. Apart from the
 * stored Context no state is kept between calls, so the methods can be called in any order.
 */
package com.ralrazo.apps.androidapp.activities.mileagelogs;

import android.content.Context;
import android.util.Log;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.data.models.FuelLogs;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class SalesRepMileageLog {
    /**
     * Used to look up the signed-in user's email and to build each HttpClient.
     */
    Context context;
    private String response;

    public SalesRepMileageLog(Context context) {
        this.context = context;
    }


    /**
     * Returns one entity per element of the JSON array reply, in the order the server sends them.
     * Fields are read with getString and getDouble, so a missing key or a non-numeric reading
     * fails the whole parse. Callers must handle three outcomes: a list, which is empty for "[]";
     * null, when the request or the parse fails; or the exception, when offline.
     */
    public List<SalesRepMileageLogEntity> getMileageLogs() throws IllegalStateException {
        final String url = Settings.baseUrl + "/salesrep";
        Map<String, String> data = new HashMap<>();
        data.put("action", "get_salesrep_mileagelogs");
        // The server receives this email under the key salesRepEmail, while getFuelLogs sends it
        // as userEmail.
        data.put("salesRepEmail", Utility.getUserEmail(context));

        HttpClient httpClient = new HttpClient(context);
        List<SalesRepMileageLogEntity> salesRepMileageLogEntities = null;
        if (!httpClient.isConnectedToInternet()) {
            throw new IllegalStateException("Not connected to the internet");
        } else {
            try {
                String response = httpClient.makeServiceCall(url, HttpClient.GET, data);
                JSONArray mileageLogs = new JSONArray(response);
                // The list is created only once the reply has parsed as an array.
                salesRepMileageLogEntities = new ArrayList<>();
                for (int i = 0; i < mileageLogs.length(); i++) {
                    SalesRepMileageLogEntity salesRepMileageLogEntity = new SalesRepMileageLogEntity();
                    JSONObject aLog = mileageLogs.getJSONObject(i);
                    salesRepMileageLogEntity.id = aLog.getString("id");
                    salesRepMileageLogEntity.from = (aLog.getString("from"));
                    salesRepMileageLogEntity.destination = (aLog.getString("destination"));
                    salesRepMileageLogEntity.reading1 = (aLog.getDouble("firstSpeedometerReading"));
                    salesRepMileageLogEntity.reading2 = (aLog.getDouble("finalSpeedometerReading"));
                    salesRepMileageLogEntity.scan1path = (aLog.getString("firstSpeedometerReadingScan"));
                    salesRepMileageLogEntity.scan2path = (aLog.getString("finalSpeedometerReadingScan"));
                    salesRepMileageLogEntity.scan1PhonePath = (aLog.getString("speedometerReading1ScanPhonePath"));
                    salesRepMileageLogEntity.scan2PhonePath = (aLog.getString("speedometerReading2ScanPhonePath"));
                    salesRepMileageLogEntity.details = (aLog.getString("details"));
                    salesRepMileageLogEntity.latitude = (aLog.getDouble("latitude"));
                    salesRepMileageLogEntity.longitude = (aLog.getDouble("longitude"));
                    salesRepMileageLogEntity.postAddress = (aLog.getString("postAddress"));
                    salesRepMileageLogEntity.roundTrip = (aLog.getString("roundTrip"));
                    salesRepMileageLogEntity.datePlaced = aLog.getString("datePlaced");
                    salesRepMileageLogEntity.numberPlate = aLog.getString("numberPlate");
                    salesRepMileageLogEntities.add(salesRepMileageLogEntity);
                }
            } catch (Exception e) {
                Log.d("debug", e.getMessage());
                // The partly filled list is dropped, so callers never get a truncated result.
                salesRepMileageLogEntities = null;
            }

        }
        return salesRepMileageLogEntities;
    }

    public String addMileageLog() {
        return null;
    }

    /**
     * Returns the body text on a successful reply, null on an unsuccessful one, and the exception
     * message when the call throws, so a non-null string alone does not prove the update worked.
     * The try-with-resources block closes the okhttp Response so its connection is released even
     * if reading the body fails.
     */
    public String updateMileageLog(Map<String, String> data, List<String> files) throws IllegalStateException {
        final String url = Settings.baseUrl + "/salesrep";
        HttpClient httpClient = new HttpClient(context);
        String response = null;
        if (!httpClient.isConnectedToInternet()) {
            throw new IllegalStateException("Not connected to the internet");
        } else {
            try {
                try (Response responseBody = httpClient.makeMultiPartCall(url, data, files)) {
                    if (responseBody.isSuccessful()) {
                        response = responseBody.body().string();
                    }
                }
                return response;
            } catch (Exception e) {
                Log.d("debug", e.getMessage());
                return e.getMessage();
            }
        }
    }

    /**
     * Follows the same request and return rules as updateMileageLog and posts to the same URL;
     * only the fields and files the caller passes differ.
     */
    public String createSalesRepFuelLog(Map<String, String> data, List<String> files) {
        final String url = Settings.baseUrl + "/salesrep";
        HttpClient httpClient = new HttpClient(context);
        String response = null;
        if (!httpClient.isConnectedToInternet()) {
            throw new IllegalStateException("Not connected to the internet");
        } else {

            try {
                try (Response responseBody = httpClient.makeMultiPartCall(url, data, files)) {
                    if (responseBody.isSuccessful()) {
                        response = responseBody.body().string();
                    }
                }
                return response;
            } catch (Exception exception) {
                Log.d("debug", exception.getMessage());
                return exception.getMessage();
            }
        }
    }


    /**
     * Fetches the user's fuel logs for one number plate, and Gson maps the JSON array onto
     * FuelLogs by field name. Unlike getMileageLogs, a parse failure gives an empty list rather
     * than null. The request itself runs outside the try, so anything thrown by makeServiceCall
     * reaches the caller.
     */
    public List<FuelLogs> getFuelLogs(String numberPlate) {
        final String url = Settings.baseUrl + "/salesrep";
        Map<String, String> data = new HashMap<>();
        data.put("action", "get_fuellogs_by_salesrepid_and_numberplate");
        data.put("userEmail", Utility.getUserEmail(context));
        data.put("numberPlate", numberPlate);
        HttpClient httpClient = new HttpClient(context);
        String response = null;
        if (!httpClient.isConnectedToInternet()) {
            throw new IllegalStateException("Not connected to the internet");
        } else {
            response = httpClient.makeServiceCall(url, HttpClient.GET, data);
        }


        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full List<FuelLogs> type, which erasure would
        // otherwise lose, so Gson builds FuelLogs elements and not generic maps.
        Type token = new TypeToken<List<FuelLogs>>() {
        }.getType();
        List<FuelLogs> fuelLogsList;
        try {
            fuelLogsList = gson.fromJson(response, token);
        } catch (Exception exception) {
            fuelLogsList = new ArrayList<>();
        }
        return fuelLogsList;
    }

}
