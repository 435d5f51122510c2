/*
 * Uploads a new client to the server as a multipart request and turns the reply into a Result,
 * running as a Callable so that it can be submitted to an executor. call sends the distributor id
 * and the client serialized to JSON as form fields, plus at most one file. A 201 reply is parsed
 * into a ClientEntity and returned as Success; 409 and every other status become Error values with
 * fixed messages. Exceptions from the HTTP call or from reading the body are not caught here and
 * propagate out of call.
 */
package com.ralrazo.apps.androidapp.efimart.efimartclient;

import android.content.Context;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Response;

public class SendEfimartClient implements Callable<Result<ClientEntity>> {
    private final Context context;
    private final String filePath;
    private final EfimartClient efimartClient;

    public SendEfimartClient(Context context, EfimartClient efimartClient, String filePath) {
        this.context = context;
        this.efimartClient = efimartClient;
        this.filePath = filePath;
    }

    @Override
    public Result<ClientEntity> call() throws Exception {
        List<String> filePaths = new ArrayList<>();
        HttpClient httpClient = new HttpClient(context);
        Gson gson = new Gson();
        String url = Settings.baseUrl + "/rest/rtm-customer";
        String efimartClientJson = gson.toJson(efimartClient);
        Map<String, String> params = new HashMap<>();
        // The distributor id goes as its own form field, next to the full client JSON under
        // "data".
        params.put("distributorId", efimartClient.distributorId());
        params.put("data", efimartClientJson);

        // With a null path the file list stays empty, so the request carries no file part.
        if (filePath != null) {
            filePaths.add(filePath);
        }

        try (Response response = httpClient.makeMultiPartCall(url, params, filePaths)) {
            if (response.code() == 201) {
                String body = response.body().string();
                ClientEntity newClient = gson.fromJson(body, ClientEntity.class);
                return new Result.Success<>(newClient);
            } else if (response.code() == 409) {
                return new Result.Error<>(new Exception("You already own client with the same rtm code."));
            }
        }
        // Reached for any status other than 201 or 409, after the response has been closed.
        return new Result.Error<>(new Exception("Unable to create client. Please try again"));
    }
}
