/*
 * Fetches the signed-in rep's agenda names with a GET to the settings endpoint carrying the email
 * and action, and returns an empty list when there is no connection. Gson parses the response into
 * a raw ArrayList, so each element's type comes from the JSON itself.
 */
package com.ralrazo.apps.androidapp.repositories;

import android.content.Context;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeoffRepository {
    public List<String> getAgendas(Context context) {
        String url = Settings.baseUrl + "/setting";
        HttpClient httpClient = new HttpClient(context);
        Map<String, String> params = new HashMap<>();
        params.put("email", Utility.getUserEmail(context));
        params.put("action", "get_rep_agendas");

        String response;
        if (httpClient.isConnectedToInternet()) {
            response = httpClient.makeServiceCall(url, HttpClient.GET, params);
        } else {
            return new ArrayList<>();
        }

        Gson gson = new Gson();
        return gson.fromJson(response, ArrayList.class);
    }
}
