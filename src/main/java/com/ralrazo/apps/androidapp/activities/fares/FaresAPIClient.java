/*
 * Fetches a sales rep's fares for a date range from the salesrepfare endpoint. It sends the stored
 * user email, an action name and both dates as GET parameters. The JSON reply is parsed with a
 * Gson instance that uses the date pattern given in the constructor. The call blocks, so it has to
 * run off the main thread, as FaresActivity does through an AsyncTask.
 */
package com.ralrazo.apps.androidapp.activities.fares;

import android.content.Context;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class FaresAPIClient
{
    String baseUrl = Settings.baseUrl + "/salesrepfare";
    private final HttpClient httpClient;
    private final Gson gson;
    private final Context context;

    public FaresAPIClient(Context context)
    {
        this.context = context;
        this.httpClient = new HttpClient(context);
        // Gson is built with the dd MMM yyyy pattern for date fields in the response.
        this.gson = Utility.getGsonConverter("dd MMM yyyy");
    }

    public FaresResponse GetSalesRepFares(String startDate, String endDate)
    {


        String userEmail = Utility.getUserEmail(context);
        Map<String, String> params = new HashMap<>();
        params.put("userEmail", userEmail);
        params.put("action", "get_salesrep_fares");
        params.put("startDate", startDate);
        params.put("endDate", endDate);


        try
        {
            // A blocking network call. It must not run on the main thread.
            String response = httpClient.makeServiceCall(baseUrl, HttpClient.GET, params);
            Type faresResponseType = new TypeToken<FaresResponse>() {}.getType();
            return gson.fromJson(response, faresResponseType);
        }
        catch (Exception e)
        {
            // Any failure, from the network or from parsing, gives an empty response. There,
            // successful is false and data is null, so callers treat it as a failed fetch.
            return new FaresResponse();
        }


    }
}
