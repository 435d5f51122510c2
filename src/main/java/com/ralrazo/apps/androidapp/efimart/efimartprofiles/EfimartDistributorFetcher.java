/*
 * Loads the manufacturers mapped to the signed-in user, each of which carries its distributors.
 * call() builds the URL from the base URL and the user id read through Utility, then sends a GET.
 * A 200 reply is parsed as a JSON array of user mappings, and each mapping's manufacturer is
 * copied into a new list in reply order. Any other status gives a NetworkError holding the status
 * code. IO failures are thrown to the executor that runs this task.
 */
package com.ralrazo.apps.androidapp.efimart.efimartprofiles;

import android.content.Context;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.efimart.efimartclient.Result;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Response;

public class EfimartDistributorFetcher implements Callable<Result<List<EfimartManufacturer>>> {

    private final Context context;

    public EfimartDistributorFetcher(Context context) {
        this.context = context;
    }

    @Override
    public Result<List<EfimartManufacturer>> call() throws IOException {
        HttpClient httpClient = new HttpClient(context);
        Gson gson = new Gson();
        // The user id is read when call() runs, not when the fetcher is built.
        String url = Settings.baseUrl + "/rest/efimart/efimart-profiles/mapping/" + Utility.getUserId(context);
        try (Response response = httpClient.makeServiceCallForResponse(url, HttpClient.GET, new HashMap<>())) {
            if (response.code() == HttpURLConnection.HTTP_OK) {
                List<EfimartUserMapping> mappings = gson.fromJson(response.body().string(), new TypeToken<List<EfimartUserMapping>>() {
                }.getType());
                List<EfimartManufacturer> manufacturers = new ArrayList<>();
                // A mapping whose manufacturer field is missing adds a null entry here; the
                // distributor flattening in EfimartTenantsDao skips such entries.
                for (EfimartUserMapping mapping : mappings) {
                    manufacturers.add(mapping.efimartManufacturerResponse);
                }
                return new Result.Success<>(manufacturers);
            } else {
                // The HTTP status code goes to the caller instead of a parsed list, for example
                // 401 or 500.
                return new Result.NetworkError<>(response.code());
            }
        }
    }
}
