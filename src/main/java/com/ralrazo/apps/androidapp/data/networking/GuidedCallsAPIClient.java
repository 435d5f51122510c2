/*
 * Wraps the guided-calls, detailing, order and client endpoints as RxJava Observables that each
 * make one HTTP request through the shared HttpClient and decode the JSON reply with Gson. No
 * request is made when a method is called. The request runs only when the returned Observable is
 * subscribed, on whatever thread the subscriber chooses, and every subscription repeats it. A
 * decoded value is passed to onNext, and any exception from the request or the decoding goes to
 * onError. Activity lists arrive inside a data/message/successful envelope, which the nested frame
 * classes mirror so Gson can fill them by field name.
 */
package com.ralrazo.apps.androidapp.data.networking;

import android.content.Context;
import android.util.Log;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.data.dto.all_products.ProductDetailingRequest;
import com.ralrazo.apps.androidapp.data.dto.all_products.ProductDetailingResponse;
import com.ralrazo.apps.androidapp.data.dto.sales_modes.SalesMode;
import com.ralrazo.apps.androidapp.data.models.session_activities.ScheduleGuidedActivityModel;
import com.ralrazo.apps.androidapp.data.models.session_activities.ScheduleGuidedActivityModelAssigner;
import com.ralrazo.apps.androidapp.data.models.session_activities.SessionActivityModel;
import com.ralrazo.apps.androidapp.data.models.session_activities.SessionActivityStatusModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class GuidedCallsAPIClient {
    private final HttpClient httpClient;
    /**
     * Base for the guided-calls routes, built from Settings.baseUrl when the instance is
     * constructed.
     */
    private final String RESOURCE_URL = Settings.baseUrl+"/rest/guidedcalls";

    public GuidedCallsAPIClient(Context context) {
        this.httpClient = new HttpClient(context);
    }

    /**
     * GETs the order endpoint with params passed through unchanged. The reply must be a bare JSON
     * array of SalesMode objects.
     */
    public Observable<List<SalesMode>> getSalesModes(final Map<String, String> params){
        String URL = Settings.baseUrl+"/order";
        return Observable.create(emitter -> {
            try {
                String response = this.httpClient.makeServiceCall(URL,
                        HttpClient.GET,
                        params);

                Log.d("getSalesModes::", response);


                // The anonymous TypeToken subclass keeps the generic List<SalesMode> type, which a
                // plain class literal would lose to erasure.
                emitter.onNext(new Gson().fromJson(response,
                        new TypeToken<List<SalesMode>>(){}.getType()));

            }catch (Exception e) {
                emitter.onError(e);
            }
        });

    }
    /**
     * GETs the salesrepguidedcalls route and unwraps the envelope, so subscribers see only its
     * data list while message and successful are dropped.
     */
    public Observable<List<SessionActivityModel>> getActivities(final Map<String, String> params){
        String URL = RESOURCE_URL + "/salesrepguidedcalls";
        return Observable.create(emitter -> {
            try {
                String response = this.httpClient.makeServiceCall(URL,
                        HttpClient.GET,
                        params);

                Log.d("GET ACTIVITIES::", response);

                // An empty body decodes to null, so parseActivities throws NullPointerException,
                // and the catch sends that to onError.
                emitter.onNext(parseActivities(response));

            }catch (Exception e) {
                emitter.onError(e);
            }
        });

    }

    /**
     * Serialises the request object to JSON, posts it to the detailing endpoint and decodes the
     * reply body into a ProductDetailingResponse.
     */
    public Observable<ProductDetailingResponse> submitProductDetailing(
            ProductDetailingRequest requestObject){
        String URL = Settings.baseUrl + "/rest/detailing";

        // One Gson instance per call, captured by the lambda and used both to serialise the
        // request and to parse the reply.
        Gson gson = new Gson();

        return Observable.create(emitter -> {
            try {
                Response response = this
                        .httpClient
                        .postJSON(URL, gson.toJson(requestObject));

                // An OkHttp body can be consumed only once, so the same string serves for logging
                // and decoding.
                String jsonString = response.body().string();

                Log.d("PRODUCT_DETAILING::", jsonString);

                emitter.onNext(gson.fromJson(jsonString,
                        new TypeToken<ProductDetailingResponse>(){}.getType()));

            }catch (Exception e) {
                emitter.onError(e);
            }
        });

    }

    /**
     * POSTs activityid and clientid and emits the successful flag of the reply, so a server
     * refusal arrives as false rather than as an error.
     */
    public Observable<Boolean> completeActivity(final String activityId, final String clientId){
        String URL = RESOURCE_URL + "/completeguidedactivity";
        Map<String, String> params = new HashMap<>();
        params.put("activityid", activityId);
        params.put("clientid", clientId);

        return Observable.create(emitter -> {
            try {
                String response =
                        this.httpClient.makeServiceCall(URL, HttpClient.POST, params);
                // An empty body decodes to null, so reading successful throws and the failure
                // reaches onError.
                SessionActivityCompleteResponse completeResponse = new Gson().fromJson(response,
                        new TypeToken<SessionActivityCompleteResponse>(){}.getType());
                emitter.onNext(completeResponse.successful);

            }catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Posts the activity model as JSON and emits the decoded assigner. The body is decoded
     * whatever the HTTP status, so only exceptions signal failure.
     */
    public Observable<ScheduleGuidedActivityModelAssigner> scheduleGuidedActivity(
            ScheduleGuidedActivityModel activityModel){
        String requestUrl = RESOURCE_URL + "/addsalesrepactiveguidedactivity";

        return Observable.create(emitter -> {
            try {
                Response response = this.httpClient.postJSON(requestUrl, new Gson().toJson(activityModel));
                emitter.onNext(new Gson()
                        .fromJson(response.body().string(),new TypeToken<ScheduleGuidedActivityModelAssigner>(){}.getType()));
            }catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Decodes the envelope and returns only its data list, which is null if the reply has no data
     * field.
     */
    private List<SessionActivityModel> parseActivities(String response){
        Gson gson = new Gson();
        SessionActivityModelFrame activityFrames = gson.fromJson(
                response,
                new TypeToken<SessionActivityModelFrame>(){}.getType()
        );

        return activityFrames.data;
    }

    /**
     * Same unwrapping as parseActivities, applied to a list of status models.
     */
    private List<SessionActivityStatusModel> parseActivityStatus(String response){
        Gson gson = new Gson();
        SessionActivityStatusFrame statusFrames = gson.fromJson(
                response,
                new TypeToken<SessionActivityStatusFrame>(){}.getType()
        );
        return statusFrames.data;
    }

    /**
     * GETs one client by id, choosing the server operation with the action parameter, and decodes
     * the reply directly into a ClientEntity without any envelope.
     */
    public Observable<ClientEntity> getClientById(String id) {
        String requestUrl = Settings.baseUrl+"/client";
        Gson gson = new Gson();

        Map<String, String> params = new HashMap<>();
        params.put("action","get_clientby_id");
        params.put("clientId",id);

        return Observable.create(emitter -> {
            try {
                String response = this.httpClient.makeServiceCall(requestUrl, HttpClient.GET,params);

                emitter.onNext(gson.fromJson(response,new TypeToken<ClientEntity>(){}.getType()));

            }catch (Exception e){
                emitter.onError(e);
            }
        });
    }

    /**
     * Envelope of the activities reply. Gson fills the public fields by name and uses the
     * no-argument constructor to create instances.
     */
    static class SessionActivityModelFrame {

        public SessionActivityModelFrame() {
        }

        public SessionActivityModelFrame(List<SessionActivityModel> data, String message, boolean successful) {
            this.data = data;
            this.message = message;
            this.successful = successful;
        }

        public List<SessionActivityModel> data;
        public String message;
        public boolean successful;

        public List<SessionActivityModel> getData() {
            return data;
        }

        public void setData(List<SessionActivityModel> data) {
            this.data = data;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isSuccessful() {
            return successful;
        }

        public void setSuccessful(boolean successful) {
            this.successful = successful;
        }
    }
    /**
     * Same envelope shape as SessionActivityModelFrame, holding status models instead of
     * activities.
     */
    static class SessionActivityStatusFrame {

        public SessionActivityStatusFrame() {
        }

        public SessionActivityStatusFrame(List<SessionActivityStatusModel> data, String message, boolean successful) {
            this.data = data;
            this.message = message;
            this.successful = successful;
        }

        public List<SessionActivityStatusModel> data;
        public String message;
        public boolean successful;

        public List<SessionActivityStatusModel> getData() {
            return data;
        }

        public void setData(List<SessionActivityStatusModel> data) {
            this.data = data;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isSuccessful() {
            return successful;
        }

        public void setSuccessful(boolean successful) {
            this.successful = successful;
        }
    }

   /**
    * Envelope of the complete-activity reply. Only successful is read, and data is a plain string
    * here.
    */
   static class SessionActivityCompleteResponse {
        public boolean successful;
        public String data;
        public String message;

        public SessionActivityCompleteResponse() {
        }

        public SessionActivityCompleteResponse(boolean successful, String data, String message) {
            this.successful = successful;
            this.data = data;
            this.message = message;
        }
    }
}
