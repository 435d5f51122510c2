/*
 * Fetches one client by RTM code with a GET request to Settings.baseUrl and turns the HTTP status
 * into a Result. A 200 response parses the JSON body into a ClientEntity. Statuses 401, 404 and
 * 500 get their own error messages, and any other status gets a generic one. The response is
 * closed by try-with-resources.
 */
package com.ralrazo.apps.androidapp.efimart.efimartclient;

import android.content.Context;
import android.util.Log;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.Callable;

import okhttp3.Response;

public class EfimartClientFetcher implements Callable<Result<ClientEntity>> {
    private final Context context;
    private final String rtmCode;

    public EfimartClientFetcher(Context context, String rtmCode) {
        this.context = context;
        this.rtmCode = rtmCode;
    }

    @Override
    public Result<ClientEntity> call() throws Exception {
        HttpClient httpClient = new HttpClient(context);
        String url = Settings.baseUrl + "/rest/rtm-customer/by-rtm-code/" + rtmCode;

        Gson  gson = new Gson();

        try (Response response = httpClient.makeServiceCallForResponse(url, HttpClient.GET, Collections.emptyMap())) {
            if (response.code() == 200) {
                // The body can be read only once, so it is kept in a local before being parsed.
                var body = response.body().string();
                var client = gson.fromJson(body, ClientEntity.class);

                return new Result.Success<>(client);
            } else if (response.code() == 401) {
                return new Result.Error<>(new Exception("Rep not attached to a Profile. Call your Admin!"));
            } else if (response.code() == 404) {
                return new Result.Error<>(new Exception("Client with the code not found"));
            } else if (response.code() == 500) {
                return new Result.Error<>(new Exception("Internal remote server error! Please try again."));
            } else {
                response.body().string();
                return new Result.Error<>(new Exception("Unable to fect the client!"));
            }
        }catch (IOException | IllegalStateException e){
            Log.d("OwnEfimartClient", "ownEfimartClient: ", e);
            return new Result.Error<>(new Exception("Unable to fect the client!"));
        }
    }
}
