/*
 * Fetches a distributor's client industries over HTTP for the industry DAO, which runs it as a
 * task. call() sends a GET to the base URL plus "/rest/efimart-client-industry/" and the
 * distributor id. A 200 reply is parsed by Gson as a JSON array of industries and wrapped in
 * Success; any other status gives an Error with a fixed retry message. An IOException from the
 * request or from reading the body is thrown out of call() rather than turned into a Result.
 */
package com.ralrazo.apps.androidapp.efimart.efimartclientindustries;

import android.content.Context;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.efimart.efimartclient.Result;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Response;

class EfimartClientIndustryFetcher implements Callable<Result<List<EfimartClientIndustry>>> {

    private final Context context;
    private final String distributorId;

    public EfimartClientIndustryFetcher(Context context, String distributorId) {
        this.context = context;
        this.distributorId = distributorId;
    }

    @Override
    public Result<List<EfimartClientIndustry>> call() throws IOException {
        HttpClient httpClient = new HttpClient(context);
        Gson gson = new Gson();
        String url = Settings.baseUrl + "/rest/efimart-client-industry/" + distributorId;
        // The response is closed when the block exits, after its body has been read.
        try (Response response = httpClient.makeServiceCallForResponse(url, HttpClient.GET, new HashMap<>())) {
            if (response.code() == HttpURLConnection.HTTP_OK) {
                List<EfimartClientIndustry> industries = gson.fromJson(response.body().string(),
                        new TypeToken<List<EfimartClientIndustry>>(){}.getType());
                return new Result.Success<>(industries);
            }
        }
        // Reached only when the status was not 200, since a 200 reply returns inside the block.
        return new Result.Error<>(new Exception("Unable to fetch industries. Please try again"));
    }
}
