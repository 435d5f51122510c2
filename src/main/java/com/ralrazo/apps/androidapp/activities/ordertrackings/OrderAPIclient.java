/*
 * Wraps the order-tracking web calls. Each method builds a flat map of string parameters naming a
 * server "action", sends it through HttpClient and turns the JSON reply into models with Gson. The
 * three reads go out as GET through makeServiceCall. The two writes go through makeMultiPartCall
 * with a list of local file paths. Errors are caught and printed; methods then return an empty
 * object or list, except saveOrderTrackingTransitionStage, which returns null.
 */
package com.ralrazo.apps.androidapp.activities.ordertrackings;

import android.content.Context;
import android.util.Log;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.data.models.OrderStage;
import com.ralrazo.apps.androidapp.data.models.OrderTracking;
import com.ralrazo.apps.androidapp.data.models.OrderTrackingStage;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class OrderAPIclient {
    /**
     * Only getDeliveries uses this base; every other method builds its own endpoint from
     * Settings.baseUrl.
     */
    String baseUrl = Settings.baseUrl + "/ordertracker";
    private final Context context;
    private final HttpClient httpClient;
    private final Gson gson;

    public OrderAPIclient(Context context) {
        this.context = context;
        httpClient = new HttpClient(context);
        // Every method except saveOrderTrackingTransitionStage uses this Gson. Date fields in
        // replies must follow this pattern: day, abbreviated month, year, and 12-hour time with an
        // AM/PM marker. A mismatch throws inside the try blocks and ends in the empty fallback.
        gson = Utility.getGsonConverter("dd MMM yyyy hh:mm a");
    }

    /**
     * Sends get_delivery_requests with the user's email as a GET and wraps the decoded list in a
     * listing. Any exception yields a new empty listing, so the result is never null. An empty
     * reply body makes Gson return null, which leaves the listing holding a null list.
     */
    public OrderDeliveryListing getDeliveries() {
        OrderDeliveryListing listing = new OrderDeliveryListing();
        String email = Utility.getUserEmail(context);
        Map<String, String> params = new HashMap<>();
        params.put("userEmail", email);
        params.put("action", "get_delivery_requests");
        try {
            String response = httpClient.makeServiceCall(baseUrl, HttpClient.GET, params);
            // The anonymous TypeToken subclass keeps the full type List<OrderTracking>, which
            // erasure would drop from a plain class literal.
            Type t = new TypeToken<List<OrderTracking>>() {
            }.getType();
            List<OrderTracking> deliveries = gson.fromJson(response, t);
            listing.setDeliveries(deliveries);
            return listing;
        } catch (Exception e) {
            e.printStackTrace();
            return new OrderDeliveryListing();
        }
    }

    /**
     * Dates go to the server as the caller's strings, unchanged. A null orderStage leaves
     * orderStageId out of the request. The email goes under "email" here, not "userEmail".
     * Failures return an empty ArrayList.
     */
    public List<OrderTracking> searchOrders(String clientId, String startDate, String endDate, OrderStage orderStage) {
        String apiUrl = Settings.baseUrl + "/order-tracker";
        Map<String, String> params = new HashMap<>();
        params.put("action", "search_orders_data");
        params.put("clientId", clientId);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        if (orderStage != null) {
            params.put("orderStageId", String.valueOf(orderStage.getId()));
        }
        String email = Utility.getUserEmail(context);
        params.put("email", email);
        try {
            String response = httpClient.makeServiceCall(apiUrl, HttpClient.GET, params);
            Type t = new TypeToken<List<OrderTracking>>() {
            }.getType();
            return gson.fromJson(response, t);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public DeliveryResponse confirmDelivery(OrderTracking orderTracking, String name, String phone, List<String> files) {
        String endpointUrl = Settings.baseUrl + "/order";

        // create a map of string keys and values as the request parameters
        Map<String, String> params = new HashMap<>();

        params.put("action", "confirm_delivered");
        params.put("orderTrackingId", String.valueOf(orderTracking.getId()));
        // The parameter map holds only strings, so the nested product order travels as one
        // JSON-encoded field.
        params.put("productOrder", gson.toJson(orderTracking.getProductOrder()));
        params.put("receivedBy", name);
        params.put("telephone", phone);

        // send the HTTP request and get the response
        try (Response response = httpClient.makeMultiPartCall(endpointUrl, params, files)) {
            if (response.isSuccessful()) {
                String responseBody = response.body().string();
                // create a Type variable to hold the type of the object to deserialize into
                Type responseType = new TypeToken<DeliveryResponse>() {
                }.getType();
                // deserialize the JSON string into a DeliveryResponse object
                return gson.fromJson(responseBody, responseType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new DeliveryResponse();
        }
        return new DeliveryResponse();
    }

    public CompanyResponse getCompanyDetails() {
        String apiUrl = Settings.baseUrl + "/setting";
        Map<String, String> params = new HashMap<>();
        params.put("action", "get_printing_settings");
        params.put("userEmail", Utility.getUserEmail(context));
        try {
            String response = httpClient.makeServiceCall(apiUrl, HttpClient.GET, params);
            Type t = new TypeToken<CompanyResponse>() {
            }.getType();
            return gson.fromJson(response, t);
        } catch (Exception e) {
            e.printStackTrace();
            return new CompanyResponse();
        }
    }


    /**
     * Serializes the whole stage into the "data" field with a local Gson that shadows the field,
     * then posts it with the files. Returns the OrderTracking from the reply, or null on a failed
     * status or any exception, so callers must check for null.
     */
    public OrderTracking saveOrderTrackingTransitionStage(OrderTrackingStage orderTrackingStage, List<String> files) {
        String apiUrl = Settings.baseUrl + "/order-tracker";
        Gson gson = new GsonBuilder()
                .setDateFormat("dd MMM yyyy hh:mm a")
                .create();
        Map<String, String> params = new HashMap<>();
        params.put("action", "save_order_tracking_stage");
        params.put("email", Utility.getUserEmail(context));
        params.put("data", gson.toJson(orderTrackingStage));
        try (Response response = httpClient.makeMultiPartCall(apiUrl, params, files)) {
            if (response.isSuccessful()) {
                String responseBody = response.body().string();
                Log.e("saveTransitionStage: ", responseBody);
                Type t = new TypeToken<OrderTracking>() {
                }.getType();
                // parse the response string from the backend
                return gson.fromJson(responseBody, t);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }
}
