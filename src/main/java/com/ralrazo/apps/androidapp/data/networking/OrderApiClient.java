/*
 * Requests an order's PDF from the order endpoint as an Observable that makes a POST when
 * subscribed and emits the raw reply string.
 */
package com.ralrazo.apps.androidapp.data.networking;

import android.content.Context;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class OrderApiClient {
    private final HttpClient httpClient;
    private final Context context;

    public OrderApiClient(Context context) {
        this.context = context;
        this.httpClient = new HttpClient(context);
    }



    /**
     * The action parameter selects the download operation. String.valueOf turns a null orderId
     * into the text "null" rather than throwing.
     */
    public Observable<String> downLoadOrderPdf(final Integer orderId){
        String URL = Settings.baseUrl + "/order";
        Map<String, String> params = new HashMap<>();
        params.put("action", "order_pdf_download");
        params.put("orderId", String.valueOf(orderId));
        return Observable.create( emitter -> {
            try {
                String response = this.httpClient.makeServiceCall(URL, HttpClient.POST, params);
                emitter.onNext(response);
            } catch (IllegalStateException e) {
                emitter.onError(e);
            }
        } );
    }
}
