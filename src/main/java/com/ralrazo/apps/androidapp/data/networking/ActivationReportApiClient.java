/*
 * Fetches a report URL from the survey endpoint: getActionReportUrl sends the caller's params as a
 * GET through HttpClient and emits the raw response text.
 */
package com.ralrazo.apps.androidapp.data.networking;

import android.content.Context;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;

import io.reactivex.Observable;

import java.util.Map;

public class ActivationReportApiClient {
    private final HttpClient httpClient;
    String baseUrl = Settings.baseUrl + "/survey";
    private final Context context;

    public ActivationReportApiClient(Context context) {
        this.context = context;
        httpClient = new HttpClient(context);
    }

    public Observable<String> getActionReportUrl(Map<String, String> params) {
        // The request runs again on each subscription, on the subscriber's thread, and emits one
        // item; any exception goes to onError, and onComplete is never called.
        return Observable.create(emitter -> {
            try {
                emitter.onNext(httpClient.makeServiceCall(baseUrl, HttpClient.GET, params));
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }
}
