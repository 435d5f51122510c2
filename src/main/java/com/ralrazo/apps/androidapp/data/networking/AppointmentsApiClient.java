/*
 * Reads the latest appointment record for a query: on subscription getLastEntry sends a GET to the
 * getlastappointment endpoint, and parseActivityStatus turns the JSON reply into a
 * LastActivityData with Gson.
 */
package com.ralrazo.apps.androidapp.data.networking;

import android.content.Context;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.data.dto.appointments.LastActivityData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.Map;

public class AppointmentsApiClient {
    private final HttpClient httpClient;
    private final String RESOURCE_URL = Settings.baseUrl + "/rest/getlastappointment";

    public AppointmentsApiClient(Context context) {
        httpClient = new HttpClient(context);
    }

    public Observable<LastActivityData> getLastEntry(Map<String, String> params) {
        return Observable.create(emitter -> {
            try {
                String response = httpClient.makeServiceCall(RESOURCE_URL, HttpClient.GET, params);
                // Parsing happens inside the try, so malformed JSON reaches subscribers through
                // onError instead of being thrown to the caller.
                emitter.onNext(parseActivityStatus(response));
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    private LastActivityData parseActivityStatus(String jsonString) {
        // A new Gson is built for each response, and fromJson gives null for empty input.
        Gson gson = new Gson();
        Type type = new TypeToken<LastActivityData>() {
        }.getType();

        return gson.fromJson(jsonString, type);
    }
}
