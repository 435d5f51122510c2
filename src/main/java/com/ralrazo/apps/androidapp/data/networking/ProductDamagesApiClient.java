/*
 * Generic client for one backend resource, with its path fixed in the constructor. It exposes GET,
 * POST and multipart calls as Observables that run when subscribed and emit the raw reply body as
 * a string, leaving parsing to callers.
 */
package com.ralrazo.apps.androidapp.data.networking;

import android.content.Context;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class ProductDamagesApiClient {
    private final HttpClient httpClient;
    private final Context context;
    private final String RESOURCE_URL;

    public enum APIACTION{
        SEARCH,
        NORMAL
    }

    public ProductDamagesApiClient(Context context, String resource) {
        this.context = context;
        this.httpClient = new HttpClient(context);
        // The slash is added here, so a resource "x" gives baseUrl + "/x", and a resource that
        // already begins with a slash yields two.
        this.RESOURCE_URL = Settings.baseUrl + "/" + resource;
    }


    /**
     * Sends params with a GET to the fixed resource path and emits the reply unchanged.
     */
    public Observable<String> getDataFromRestApi(Map<String, String> params){
        return Observable.create( emitter -> {
            try {
                String response =
                        this.httpClient
                                .makeServiceCall(
                                        this.RESOURCE_URL,
                                        HttpClient.GET, params);
                emitter.onNext(response);
            }catch(IllegalStateException e){
                emitter.onError(e);
            }
        } );
    }

    public Observable<String> sentDataToRemoteServer(Map<String, String> params){
        return Observable.create( emitter -> {
            try {
                String response = this.httpClient
                        .makeServiceCall(this.RESOURCE_URL,
                                HttpClient.POST,
                                params );
                emitter.onNext(response);
            }catch(IllegalStateException e){
                emitter.onError(e);
            }
        } );
    }


     /**
      * try-with-resources closes the response after its body has been read. A status outside
      * 200–299 becomes a generic exception, and exceptions other than IllegalStateException still
      * reach onError through RxJava's create operator.
      */
     public Observable<String> makeReactiveMultipartApiCall(Map<String, String> params, List<String> imageUris){
         return Observable.create(emitter -> {
             try (
                     Response response = this.httpClient.makeMultiPartCall(this.RESOURCE_URL, params, imageUris)
             ){
                 if (response.isSuccessful()){
                     emitter.onNext(response.body().string());
                 }else {
                     Exception e = new Exception("Request not successful.");
                     emitter.onError(e);
                 }
             } catch (IllegalStateException e) {
                 emitter.onError(e);
             }
         });


    }
}
