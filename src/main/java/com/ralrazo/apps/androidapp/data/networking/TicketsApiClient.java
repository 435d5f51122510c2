/*
 * Calls the tickets REST resource to list, create, sign and look up products, returning each
 * result as an RxJava Observable that makes its request on subscription. GET calls go through
 * HttpClient.makeServiceCall with a parameter map; create and update post a JSON string, and the
 * signature is sent as a multipart upload. Client lists come from a cache on the application
 * object and are filled through Client only when that cache is null or empty. Gson decodes the
 * category and product lists.
 */
package com.ralrazo.apps.androidapp.data.networking;

import android.content.Context;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.data.dto.EfideskProductDTO;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class TicketsApiClient {

    private final Context context;
    private final String RESOURCE_URL = Settings.baseUrl + "/rest/tickets";
    private final HttpClient httpClient;

    public enum APIACTION {
        SEARCH, NORMAL
    }

    public TicketsApiClient(Context context) {
        this.context = context;
        httpClient = new HttpClient(context);
    }

    public Observable<String> getTickets( String URL, Map<String, String> params ) {
        // URL is appended directly to the resource path, so it must carry its own leading slash:
        // passing "/list" yields baseUrl + "/rest/tickets/list".
        String url = RESOURCE_URL + URL;
        return Observable.create(observableEmitter -> {
            try {
                String response = httpClient.makeServiceCall(url, HttpClient.GET, params);
                observableEmitter.onNext(response);
            } catch (IllegalStateException e) {
                observableEmitter.onError(e);
            }
        });
    }

    /**
     * ticketsString must already be JSON; it is posted without parsing, and the raw response body
     * is emitted.
     */
    public Observable<String> createOrUpdateTicket(String URL, String ticketsString) {
        String url = RESOURCE_URL + URL;
        return Observable.create(observableEmitter -> {
            try {
                Response response = httpClient.postJSON(url, ticketsString);
                observableEmitter.onNext(response.body().string());
            } catch (Exception e) {
                observableEmitter.onError(e);
            }
        });
    }

    public Observable<List<String>> getTicketCategories() {
        String url = RESOURCE_URL + "/get_efidesk_ticket_category";

        return Observable.create(observableEmitter -> {
            try {
                // The params are built inside the lambda, so the email is read at subscription
                // time.
                Map<String, String> params = new HashMap<>();
                params.put("email", Utility.getUserEmail(context));

                String response = httpClient.makeServiceCall(url, HttpClient.GET, params);
                Type type = new TypeToken<List<String>>() {
                }.getType();
                Gson gson = new Gson();
                observableEmitter.onNext(gson.fromJson(response, type));
            } catch (Exception e) {
                observableEmitter.onError(e);
            }
        });
    }

    public Observable<List<Map<String, String>>> getClients() {
        return Observable.create(observableEmitter -> {
            try {
                // The cache lives on the application object, so it is shared across instances of
                // this class; an empty list is treated as missing and causes a fresh fetch each
                // time.
                RalrazoApplication application = (RalrazoApplication) context.getApplicationContext();
                List<Map<String, String>> srClients = application.getSrClients();

                if (srClients == null || srClients.isEmpty()) {
                    Client client = new Client(context);
                    // The value field is cast without a check to a list of string maps, and the
                    // fetched list is stored back so later subscribers skip the Client call.
                    srClients = (List<Map<String, String>>) client.getClients().value;
                    application.setSrClients(srClients);
                }
                observableEmitter.onNext(srClients);

            } catch (Exception e) {
                observableEmitter.onError(e);
            }
        });
    }

    public Observable<String> sendSignature(long ticketId, Map<String, String> params, String filename) {
        return Observable.create(observableEmitter -> {
            // The single file name is wrapped in a list because the multipart call takes a list of
            // paths; the ticket id becomes the last path segment, so id 42 gives
            // .../rest/tickets/upload/42.
            List<String> filePaths = new ArrayList<>();
            filePaths.add(filename);
            String url = RESOURCE_URL + "/upload/" + ticketId;
            try {
                // try-with-resources closes the Response after its body is read, which releases
                // the connection.
                try (Response response = httpClient.makeMultiPartCall(url, params, filePaths)) {
                    observableEmitter.onNext(response.body().string());
                }
            } catch (Exception e) {
                observableEmitter.onError(e);
            }
        });
    }

    public Observable<List<EfideskProductDTO>> getProducts(Map<String, String> params) {
        String url = RESOURCE_URL + "/get_efidesk_products";
        return Observable.create(observableEmitter -> {
            try {
                String response = httpClient.makeServiceCall(url, HttpClient.GET, params);
                observableEmitter.onNext(parseProducts(response));
            } catch (Exception e) {
                observableEmitter.onError(e);
            }
        });
    }

    /**
     * The TypeToken over ArrayList keeps the element type, so each JSON element becomes an
     * EfideskProductDTO rather than a map.
     */
    private List<EfideskProductDTO> parseProducts(String response) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<EfideskProductDTO>>() {
        }.getType();

        return gson.fromJson(response, type);
    }
}
