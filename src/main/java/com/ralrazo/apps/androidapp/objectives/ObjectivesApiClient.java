/*
 * Wraps a GET on the visit objectives endpoint in an RxJava Observable that emits one parsed
 * Objective per subscription.
 */
package com.ralrazo.apps.androidapp.objectives;

import android.content.Context;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.Map;

public class ObjectivesApiClient {
    private final String RESOURCE_URL = Settings.baseUrl + "/rest/visit/objectives";
    private final HttpClient httpClient;

    public ObjectivesApiClient(Context context) {
        httpClient = new HttpClient(context);
    }

    public Observable<Objective> getLastEntry(Map<String, String> params) {
        // Observable.create runs the request only when subscribed, on whatever thread the
        // subscriber's scheduler supplies; any failure in the call or parsing goes to onError.
        return Observable.create(emitter -> {
            try {
                String jsonString = httpClient.makeServiceCall(RESOURCE_URL, HttpClient.GET, params);
                Objective objective = parseObjective(jsonString);
                emitter.onNext(objective);
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Parses the response as a single Objective object, not a list.
     */
    private Objective parseObjective(String jsonString) {
        Gson gson = new Gson();
        Type type = new TypeToken<Objective>() {
        }.getType();
        return gson.fromJson(jsonString, type);
    }
}
