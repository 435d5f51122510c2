/*
 * Keeps a local ActiveAndroid copy of the sales rep's clients and refreshes it from the server.
 * getClients reads the cached rows first. When a refresh is asked for, or the cache is empty with
 * no search, it deletes the cached rows by server id, downloads the list with OkHttp and saves
 * each client as a model. It then reads the table again, so the caller gets the stored rows
 * ordered by name. Results and failures come back through GetClientsCallback, and after a download
 * they arrive on OkHttp's background thread.
 */
package com.ralrazo.apps.androidapp.repositories;

import static java.lang.reflect.Modifier.FINAL;
import static java.lang.reflect.Modifier.STATIC;
import static java.lang.reflect.Modifier.TRANSIENT;

import android.content.Context;
import android.net.Uri;

import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.data.models.Client;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ClientsRepository extends BaseRepository<ClientEntity, Client> {
    /**
     * Used only to build the remote request, where it supplies the user's email and the device id.
     */
    private final Context context;

    public ClientsRepository(Context context) {
        this.context = context;
    }


    @Override
    public ClientEntity persist(ClientEntity clientEntity) {
        clientEntity.toModel().save();
        return clientEntity;
    }

    /**
     * Deletes cached rows whose server_id matches a cached client's id by chaining one OR
     * condition per client. The clients come from getOfflineClients, which answers at once, so the
     * delete and onSuccess both run before this method returns. With an empty cache no condition
     * is added at all.
     */
    private void deleteAllClients(final DeleteOfflineClientsCallback callback) {
        getOfflineClients(new GetClientsCallback() {
            @Override
            public void onSuccess(final List<ClientEntity> clients, boolean isRemote) {
                From from = new Delete().from(com.ralrazo.apps.androidapp.data.models.Client.class);
                int i = 0;
                for (ClientEntity clientEntity : clients) {
                    if (i == 0) {
                        // The id is turned into text and parsed as a long, so an id that is not a
                        // whole number throws NumberFormatException here.
                        from.where("server_id = ?", Long.parseLong(clientEntity.id + ""));
                    } else {
                        from.or("server_id = ?", Long.parseLong(clientEntity.id + ""));
                    }
                    i++;
                }
                from.execute();
                callback.onSuccess();
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
                e.printStackTrace();
            }
        });
    }

    public void getClients(GetClientsCallback callback) {
        // Default load: no forced refresh and no search, so the server is only asked when the
        // cache is empty.
        getClients(callback, false, null);
    }

    public void getClients(final GetClientsCallback callback, final boolean refresh, final String searchValue) {

        getOfflineClients(new GetClientsCallback() {
            @Override
            public void onSuccess(final List<ClientEntity> clients, boolean isRemote) {
                // Serve the cached clients unless a refresh was requested; otherwise replace them with the server's list
                if ((!clients.isEmpty() && !refresh) || (clients.isEmpty() && searchValue != null && !refresh)) {
                    callback.onSuccess(clients, false);
                } else {
                    // Example: refresh false, an empty cache and a null searchValue make both
                    // tests false, so the delete runs with nothing to match, the server list is
                    // fetched and saved, and the table is read again.
                    deleteAllClients(new DeleteOfflineClientsCallback() {
                        @Override
                        public void onSuccess() {
                            getRemoteClients(new GetClientsCallback() {
                                @Override
                                public void onSuccess(List<ClientEntity> remoteClients, boolean isRemote) {
                                    // The downloaded list is dropped and the saved rows are
                                    // re-read, so the caller gets them ordered by name and with
                                    // isRemote false.
                                    getOfflineClients(callback);
                                }

                                @Override
                                public void onError(Exception e) {
                                    callback.onError(e);
                                }
                            });
                        }

                        @Override
                        public void onError(Exception e) {
                            callback.onError(e);
                        }
                    });

                }
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
                e.printStackTrace();
            }
        }, searchValue);
    }

    public void getOfflineClients(GetClientsCallback callback) {
        getOfflineClients(callback, null);
    }

    public void getOfflineClients(GetClientsCallback callback, String value) {
        // Loads every Client row ordered by name and calls onSuccess synchronously; this method
        // never calls onError.
        List all = new Select().all().from(Client.class).orderBy("name ASC").execute();

        List<ClientEntity> clientEntities = new ArrayList<>();

        for (Client client : ((List<Client>) all)) {
            clientEntities.add(ClientEntity.fromModel(client));
        }

        callback.onSuccess(clientEntities, false);
    }

    /**
     * Fetches the client list for the logged-in user's email. The request is queued with OkHttp,
     * so both callbacks run on its worker thread, not the caller's.
     */
    public void getRemoteClients(final GetClientsCallback callback) {
        String url = Settings.baseUrl + "/client?action=get_sr_clients" +
                "&email=" + Uri.encode(Utility.getUserEmail(context)) +
                "&requesting_client=mobileapp" +
                "&appversion=" + Settings.appVersionCode +
                "&deviceid=" + Utility.getDeviceId(context);

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status closes the response and reports the status code instead of
                // parsing the body.
                if (!response.isSuccessful()) {
                    response.close();
                    callback.onError(new IOException("Unexpected response code " + response.code()));
                    return;
                }
                GsonBuilder gsonBuilder = Utility.getGsonConverterBuilder();
                // Only fields marked with @Expose that are not final, transient or static are read
                // from the JSON.
                Gson gson = gsonBuilder.excludeFieldsWithModifiers(FINAL, TRANSIENT, STATIC)
                        .excludeFieldsWithoutExposeAnnotation()
                        .create();
                Excluder excluder = gson.excluder();
                excluder.excludeFieldsWithoutExposeAnnotation();
                Type list = new TypeToken<List<ClientEntity>>() {
                }.getType();
                List<ClientEntity> clients;
                try {
                    clients = gson.fromJson(response.body().string(), list);
                } catch (JsonParseException e) {
                    callback.onError(e);
                    return;
                }
                // Gson returns null rather than throwing for an empty body, so that case is
                // reported as its own error.
                if (clients == null) {
                    callback.onError(new IOException("Empty response body"));
                    return;
                }

                // Each client is saved before onSuccess fires, so a getOfflineClients call made
                // from the callback already sees them.
                for (ClientEntity client : clients) {
                    com.ralrazo.apps.androidapp.data.models.Client model = client.toModel();
                    model.save();
                }
                callback.onSuccess(clients, true);
            }
        });
    }

    /**
     * isRemote is true only when the list came straight from the server; cached reads pass false.
     */
    public interface GetClientsCallback {
        void onSuccess(List<ClientEntity> clients, boolean isRemote);

        void onError(Exception e);
    }

    /**
     * Signals the end of deleteAllClients, which the refresh path waits for before downloading.
     */
    public interface DeleteOfflineClientsCallback {
        void onSuccess();

        void onError(Exception e);
    }
}
