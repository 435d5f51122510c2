/*
 * Syncs client records from the server into the local Room database in the background. WorkManager
 * constructs FetchClientsWorker, whose constructor fills the static client and clientRestAPI
 * fields that the nested ClientsWorker task reads, so a worker must be constructed before that
 * task runs. doWork only starts the task and reports success at once, so the result never reflects
 * whether the sync worked. The task matches server and local records by id and updates, deletes or
 * saves each one through RxJavaHelper.
 */
package com.ralrazo.apps.androidapp.services.worker;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.torlarex.common.RalrazoRoomDatabase;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.data.networking.ClientRestAPI;
import com.ralrazo.apps.androidapp.util.RxJavaHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FetchClientsWorker extends Worker {
    /**
     * Static, so each new worker replaces the instance for every ClientsWorker that has not yet
     * read it.
     */
    public static Client client;
    static ClientRestAPI clientRestAPI;
    Context context;

    public FetchClientsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        client = new Client(context);
        clientRestAPI = new ClientRestAPI(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        // execute() returns once the task is queued, so the sync continues after doWork has
        // returned.
        fetchClients();
        return Result.success();
    }

    private void fetchClients(){
        new ClientsWorker(context).execute();
    }

    public interface ClientDataHandler {
        void clearSQLiteClients();

        void clearServerClients();
    }


    /**
     * Fetches clients from the server and syncs them into the local SQLite database.
     */
    public static class ClientsWorker extends AsyncTask<Void, Void, List<ClientEntity>> {
        public List<ClientEntity> entities = null;
        public List<ClientEntity> clientEntitiesFromServer = null;
        private final Context ctx;

        public ClientsWorker(Context context) {
            this.ctx = context;
        }

        /**
         * Returns whatever entities holds: null if getClientEntities returned null or threw,
         * otherwise the server list, even when a later step threw.
         */
        @Override
        protected List<ClientEntity> doInBackground(Void... voids) {
            try {
                entities = client.getClientEntities();
                if (entities != null) {
                    clientEntitiesFromServer = entities;

                    // Local rows are read once here, so the changes made below are not seen in
                    // clientEntitiesFromSqlite.
                    RalrazoRoomDatabase eSalesDb = RalrazoRoomDatabase.getInstance(ctx);
                    List<ClientEntity> clientEntitiesFromSqlite = eSalesDb.clientsDao().getClients();

                    // With an empty local table, every server record is saved in one call and no
                    // matching is done.
                    if (clientEntitiesFromSqlite.isEmpty()) {
                        RxJavaHelper.saveClientEntitiesToSqlite(clientEntitiesFromServer, clientRestAPI);
                    } else {
                        if (clientEntitiesFromServer != null) {
                            // Ids go into hash sets, so each membership check is a hash lookup
                            // instead of a scan of the other list.
                            Set<Object> serverIds = new HashSet<>();
                            Set<Object> localIds = new HashSet<>();
                            for (ClientEntity clientEntityFromServer : clientEntitiesFromServer) {
                                serverIds.add(clientEntityFromServer.id);
                            }
                            for (ClientEntity clientSqlite : clientEntitiesFromSqlite) {
                                localIds.add(clientSqlite.id);
                            }
                            // Example: server ids {1,2,3} and local ids {2,4}. Here 2 is updated
                            // from its server copy and 4 is deleted, and the next loop saves 1 and
                            // 3.
                            for (ClientEntity clientEntityFromSqlite : clientEntitiesFromSqlite) {
                                if (serverIds.contains(clientEntityFromSqlite.id)) {
                                    //update local entities that still exist on the server
                                    for (ClientEntity clientEntityFromServer : clientEntitiesFromServer) {
                                        if (clientEntityFromServer.id == clientEntityFromSqlite.id) {
                                            RxJavaHelper.updateSqliteClient(clientEntityFromServer, clientRestAPI);
                                        }
                                    }
                                } else {
                                    //remove deleted and no longer visible entities that are in local db from local db
                                    RxJavaHelper.deleteClientFromSqlite(clientEntityFromSqlite.id, clientRestAPI);
                                }

                            }

                            // save new entities into local db
                            for (ClientEntity clientEntityFromServer : clientEntitiesFromServer) {
                                if (!localIds.contains(clientEntityFromServer.id)) {
                                    RxJavaHelper.saveSqliteClient(clientEntityFromServer, clientRestAPI);
                                }
                            }
                        }
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return entities;
        }

        @Override
        protected void onPostExecute(List<ClientEntity> clientsList) {
            super.onPostExecute(clientsList);
            clientEntitiesFromServer = null;
            entities = null;
        }
    }
}
