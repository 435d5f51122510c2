/*
 * Sends order requests to the server's /order endpoint, each telling the server what to do through
 * an "action" parameter: placing an order, listing a client's orders, fetching the last predicted
 * order and uploading stock analytics. State is shared through RalrazoApplication, which supplies
 * the active order tracking id and the cached predicted order and is told to clear stock analytics
 * after an upload. getProductFromPreviousPredictedOrder and getSuggestedOrder read that cached
 * predicted order rather than calling the server. Most failures come back as a message in
 * Response.status, while getPredictedOrderDetails throws IllegalStateException when offline.
 */
package com.ralrazo.apps.androidapp;

import android.content.Context;
import android.util.Log;

import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Order {
    Context context;
    /**
     * The constructor casts the application context, so the context must belong to a
     * RalrazoApplication or construction throws ClassCastException.
     */
    RalrazoApplication appContext;


    public Order(Context context) {
        this.context = context;
        this.appContext = (RalrazoApplication) context.getApplicationContext();
    }

    /**
     * The whole entity is serialized with Gson into orderJson; a non-empty images list sends a
     * multipart upload, an empty one a plain POST, and images must not be null.
     */
    public Response PlaceOrder(OrderEntity entity, List<String> images) {
        String orderJson = new Gson().toJson(entity);

        HttpClient client = new HttpClient(context);
        String url = Settings.baseUrl+"/order";

        Response response = new Response();

        Map<String, String> postParams = new HashMap<>();
        postParams.put("orderJson", orderJson);
        postParams.put("action", "place_salesrep_order");
        // The tracking id is sent only when the application has an active one.
        if (appContext.getActiveOrderTrackingId() != null) {
            postParams.put("orderTrackingId",
                    String.valueOf(appContext.getActiveOrderTrackingId()));
        }
        try {
            String result;
            if (!images.isEmpty()) {
                // try-with-resources closes the OkHttp response after its body has been read.
                try (okhttp3.Response resp = client
                        .makeMultiPartCall(url, postParams, images)) {
                    result = resp.body().string();
                }
            } else {
                result = client.makeServiceCall(url, HttpClient.POST, postParams);
            }
            // On success value holds the server's raw reply text; a null reply becomes an error
            // message in status.
            if (result != null) {
                response.value = result;
            } else {
                response.status = "An error occured placing the order. Try again.";
            }
        } catch (Exception ex) {
            Log.d("Debug", ex.getMessage());
            response.status = ex.getMessage();
        }
        return response;
    }

    /**
     * Sends the client id and the logged-in user's email; on success value ends up as a List of
     * OrderView instead of the raw JSON text.
     */
    public Response findClientOrders(String clientId) {
        Response response = new Response();
        HttpClient client = new HttpClient(context);

        String url = Settings.baseUrl+"/order";
        Map<String, String> params = new HashMap<>();

        params.put("action", "get_client_orders");
        params.put("clientId", clientId);
        params.put("salesRepEmail", Utility.getUserEmail(context));
        try {
            response.value = client.makeServiceCall(url, HttpClient.GET, params);
            if (response.value == null) {
                response.status = "An error occurred finding orders. Try again";
                return response;
            }
            List<OrderView> orders = new ArrayList<>();
            JSONArray arr = new JSONArray(response.value.toString());
            for (int i = 0; i < arr.length(); i++) {
                // Each order is parsed in its own try, so an order missing any field is logged and
                // skipped while the rest are still returned.
                try {
                    JSONObject orderObject = arr.getJSONObject(i);
                    OrderView ord = new OrderView();
                    ord.saleType = orderObject.getString("saleType");
                    ord.datePlaced = orderObject.getString("datePlaced");
                    ord.id = orderObject.getString("id");
                    // Any casing of "true" becomes "Delivered"; every other value becomes "Not
                    // Delivered".
                    ord.isDelivered = orderObject.getString("isDelivered")
                            .equalsIgnoreCase("true") ? "Delivered" : "Not Delivered";
                    ord.orderNo = orderObject.getString("orderNo");
                    ord.orderStatus = Utility.formatTitleStyle(orderObject.getString("orderStatus"));
                    ord.ourRef = orderObject.getString("ourRef");
                    ord.paid = orderObject.getString("paid");
                    ord.store = orderObject.getString("store");

                    List<ProductOrderView> products = new ArrayList<>();
                    JSONArray prods = orderObject.getJSONArray("products");
                    for (int ii = 0; ii < prods.length(); ii++) {
                        JSONObject productObject = prods.getJSONObject(ii);
                        ProductOrderView prod = new ProductOrderView();
                        prod.id = productObject.getString("id");
                        prod.price = productObject.getString("price");
                        prod.product = productObject.getString("product");
                        prod.quantity = productObject.getString("quantity");
                        prod.quantityIssued = productObject.getString("quantityIssued");
                        products.add(prod);
                    }
                    ord.products = products;
                    orders.add(ord);
                } catch (Exception ex) {
                    Log.d("Getting_Orders", ex.toString());
                }
            }
            // On this path status is left untouched, and value is replaced with the parsed list.
            response.value = orders;
            return response;
        } catch (Exception ex) {
            Log.d("Debug", ex.getMessage());
            response.status = "An error occurred finding orders. Try again.";
            return response;
        }
    }

    /**
     * Going offline throws IllegalStateException before any request, while every other failure
     * returns null; a null reply also ends as null because Gson maps null input to null.
     */
    public PredictedOrderEntity getPredictedOrderDetails(String clientId) {
        HttpClient client = new HttpClient(context);
        if (!client.isConnectedToInternet()) {
            throw new IllegalStateException("Not connected");
        }
        Map<String, String> params = new HashMap<>();
        params.put("action", "find_client_last_predicted_order");
        params.put("salesRepEmail", Utility.getUserEmail(context));
        params.put("clientId", clientId);
        String url = Settings.baseUrl+"/order";
        String response;
        try {
            response = client.makeServiceCall(url, HttpClient.GET, params);
            return new Gson().fromJson(response, PredictedOrderEntity.class);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Searches the predicted order cached in the application by product id, returning null when
     * nothing is cached or no product matches.
     */
    public PredictedOrderProductsEntity getProductFromPreviousPredictedOrder(String productId) {
        PredictedOrderEntity entity = appContext.getPredictedOrderEntity();
        if (entity == null) {
            return null;
        }
        for (PredictedOrderProductsEntity prod : entity.predictionDetails) {
            if (prod.product.id.equals(productId)) {
                return prod;
            }
        }
        return null;
    }

    /**
     * Needs a cached predicted order. For example, before 10, after 4, previous delivery 6 and
     * stock at that delivery 2 give 10 + 6 + 2 − 8 = 10, and a factor of 1.5 gives 15; Math.round
     * rounds the result to a whole number.
     */
    public double getSuggestedOrder(double stockBeforeDelivery, double stockAfterDelivery,
                                    double prevOrderDelivery, double stockPrevOrderDelivery) {
        return Math.round(
                (stockBeforeDelivery + prevOrderDelivery + stockPrevOrderDelivery - 2 * stockAfterDelivery)
                * appContext.getPredictedOrderEntity().predictiveOrderingFactor.floatValue());
    }

    public void placeStockAnalytics(List<PredictedOrderProductsEntity> analytics) {
        // An empty list or no connection returns silently, leaving the analytics unsent.
        if (analytics == null || analytics.isEmpty()) {
            return;
        }

        HttpClient client = new HttpClient(context);
        if (!client.isConnectedToInternet()) {
            return;
        }

        String jsonArray = new Gson().toJson(analytics);
        Map<String, String> params = new HashMap<>();
        params.put("action", "place_stock_analytics");
        params.put("productsschema", jsonArray);
        String url = Settings.baseUrl+"/order";

        try {
            String result = client.makeServiceCall(url, HttpClient.POST, params);
            // Only the exact reply "placed" clears the stored analytics in the application; any
            // other reply is just logged.
            if (result.equals("placed")) {
                Log.d("Stock Analytics", "Stock analytics placed successfully");
                appContext.clearStockAnalytics();
            } else {
                Log.d("Stock Analytics", result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
