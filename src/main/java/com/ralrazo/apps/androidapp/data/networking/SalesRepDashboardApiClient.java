/*
 * Posts a dashboard request object as JSON to the sales-rep dashboard REST endpoint and emits the
 * decoded SalesRepDashboardData through an Observable whose request runs only on subscription.
 */
package com.ralrazo.apps.androidapp.data.networking;

import android.content.Context;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.data.dto.SalesRepDashboardDTO;
import com.ralrazo.apps.androidapp.data.models.SalesRepDashboardData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import okhttp3.Response;

public class SalesRepDashboardApiClient {
    private final String RESOURCE_URL = Settings.baseUrl + "/rest/salesrepdashboard";
    private final HttpClient httpClient;
    private final Context context;


    public SalesRepDashboardApiClient(Context context) {
        this.context = context;
        httpClient = new HttpClient(context);

    }
    /**
     * The DTO is serialized with Gson and sent as the POST body, and the same Gson instance then
     * decodes the reply.
     */
    public Observable<SalesRepDashboardData> getSalesRepData(SalesRepDashboardDTO params) {
        return Observable.create(SalesRepDashboardDataObservableEmitter ->{


            try {
                Gson gson = new Gson();
                    Response response = httpClient.postJSON(RESOURCE_URL, gson.toJson(params));
                    Type type = new TypeToken<SalesRepDashboardData>() {
                    }.getType();
                    // body().string() reads the whole body into memory, and OkHttp allows a
                    // response body to be consumed only once.
                    SalesRepDashboardData salesRepDashboardData = gson.fromJson(response.body().string(), type);
                    SalesRepDashboardDataObservableEmitter.onNext(salesRepDashboardData);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                SalesRepDashboardDataObservableEmitter.onError(e);
            }
        });
    }

    public enum APIACTION {
        SEARCH, NORMAL
    }
}
