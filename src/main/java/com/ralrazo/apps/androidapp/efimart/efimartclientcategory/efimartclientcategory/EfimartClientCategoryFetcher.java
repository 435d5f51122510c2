/*
 * Fetches a distributor's client categories over HTTP and turns the reply into a Result that the
 * category DAO runs on its executor. call() sends a GET to the base URL plus the distributor id,
 * with an empty map as the extra request data. A 200 reply has its body parsed by Gson as a JSON
 * array of categories and wrapped in Success; any other status gives an Error with a fixed retry
 * message. Exceptions from the request or parsing are thrown out of call() and reach the DAO
 * wrapped in ExecutionException.
 */
package com.ralrazo.apps.androidapp.efimart.efimartclientcategory.efimartclientcategory;

import android.content.Context;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.efimart.efimartclient.Result;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Response;

class EfimartClientCategoryFetcher implements Callable<Result<List<EfimartClientCategory>>> {

    private final Context context;
    private final String distributorId;

    public EfimartClientCategoryFetcher(Context context, String distributorId) {
        this.context = context;
        this.distributorId = distributorId;
    }

    @Override
    public Result<List<EfimartClientCategory>> call() throws Exception {
        HttpClient httpClient = new HttpClient(context);
        Gson gson = new Gson();
        // For distributorId "D7" this is the base URL followed by
        // "/rest/rtm-customer-categories/customer-categories/D7"; a null id would be appended as
        // the text "null".
        String url = Settings.baseUrl + "/rest/rtm-customer-categories/customer-categories/" + distributorId;
        // Try-with-resources closes the response on every path, including the return from inside
        // the block.
        try (Response response = httpClient.makeServiceCallForResponse(url, HttpClient.GET, new HashMap<>())) {
            if (response.code() == HttpURLConnection.HTTP_OK) {
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds EfimartClientCategory elements instead of generic maps.
                List<EfimartClientCategory> categories = gson.fromJson(response.body().string(), new TypeToken<List<EfimartClientCategory>>() {
                }.getType());
                return new Result.Success<>(categories);
            }
        }
        return new Result.Error<>(new Exception("Unable to fetch categories. Please try again"));
    }
}
