package com.ralrazo.apps.androidapp.util;

import android.content.Context;
import android.util.Log;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.geofencing.GeofenceCheckInEntity;
import com.ralrazo.apps.androidapp.activities.geofencing.GeofenceEntity;
import com.ralrazo.apps.androidapp.data.models.GeofenceModel;
import com.ralrazo.apps.androidapp.data.models.GeofenceZone;
import com.ralrazo.apps.androidapp.data.networking.ClientRestAPI;
import com.ralrazo.apps.androidapp.data.networking.GeofenceApiClient;
import com.ralrazo.apps.androidapp.data.networking.LocationApiClient;
import com.ralrazo.apps.androidapp.data.networking.OrderApiClient;
import com.torlarex.common.LocationEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the app's Rx API-client and Room calls off the main thread and chains them: local client
 * cache, geofence check-ins (online and offline), offline locations, zones and file downloads.
 * Results are stored or handed on; errors are logged.
 */
public class RxJavaHelper {
    private static final String TAG = "RxJavaHelper";
    private final Context context;
    private final GeofenceApiClient geofenceApiClient;

    public RxJavaHelper(Context context) {
        this.context = context;
        this.geofenceApiClient = new GeofenceApiClient(context);
    }

    /** Subscribes on the io scheduler; errors are only logged. */
    private static <T> void run(Observable<T> observable) {
        observable.subscribeOn(Schedulers.io())
                .subscribe(result -> { }, e -> Log.d(TAG, "background call failed", e));
    }

    public static void saveClientEntitiesToSqlite(List<ClientEntity> clients, ClientRestAPI clientRestAPI) {
        if (clients == null) {
            return;
        }
        run(Observable.fromIterable(new ArrayList<>(clients)).flatMap(clientRestAPI::saveClientToSqlite));
    }

    public static void saveSqliteClient(ClientEntity client, ClientRestAPI clientRestAPI) {
        run(clientRestAPI.saveClientToSqlite(client));
    }

    public static void updateSqliteClient(ClientEntity client, ClientRestAPI clientRestAPI) {
        run(clientRestAPI.updateClientInSqlite(client));
    }

    public static void deleteClientFromSqlite(int clientId, ClientRestAPI clientRestAPI) {
        run(clientRestAPI.deleteClientFromSqlite(clientId));
    }

    /**
     * Asks the server for the order's PDF and hands the file it names to the DownloadManager,
     * titled with the client's name.
     */
    public void downLoadOrderPdf(int orderId, String clientName) {
        run(new OrderApiClient(context).downLoadOrderPdf(orderId).doOnNext(file -> {
            if (file.isEmpty()) {
                return;
            }
            String url = file.startsWith("http") ? file : Settings.cloudStorageEndpoint + file;
            HttpClient.sendDownloadRequestToDownloadManager(url, clientName + " order " + orderId,
                    file.substring(file.lastIndexOf('/') + 1), context);
        }));
    }

    /**
     * Downloads a resource file into Downloads as "name.extension", where ResourcesActivity looks
     * for it.
     */
    public void downloadAppResource(String name, String resource) {
        String url = resource.startsWith("http") ? resource : Settings.cloudStorageEndpoint + resource;
        HttpClient.sendDownloadRequestToDownloadManager(url, name, resource.substring(resource.lastIndexOf('/') + 1), context);
    }

    /**
     * Fetches the rep's geofence zone and replaces the stored zone with it.
     */
    public void loadSalesRepZones() {
        Map<String, String> params = new HashMap<>();
        params.put("action", Constants.GET_SR_ZONES);
        params.put("salesRepEmail", Utility.getUserEmail(context));
        run(geofenceApiClient.getSalesRepZones(params)
                .concatMap(zone -> geofenceApiClient.DeleteSalesRepZoneFromRoom()
                        .concatMap(deleted -> geofenceApiClient.saveSalesRepZoneToRoom(toZone(zone)))));
    }

    private static GeofenceZone toZone(GeofenceEntity entity) {
        GeofenceZone zone = new GeofenceZone();
        zone.id = entity.id;
        zone.name = entity.name;
        zone.salesrep = entity.salesrep;
        zone.salesunit = entity.salesunit;
        zone.coordinates = entity.coordinates;
        return zone;
    }

    public void DeleteSalesRepZoneFromRoom() {
        run(geofenceApiClient.DeleteSalesRepZoneFromRoom());
    }

    /**
     * Sends a zone entry to the server. The server answers the new check-in id, which is kept
     * in Room (sent to server, active) so that the exit can close it; any other answer keeps the
     * entry as an offline check-in.
     */
    public void submitZoneCheckin(GeofenceCheckInEntity checkIn) {
        run(geofenceApiClient.submitZoneCheckin(checkIn).concatMap(response -> {
            GeofenceModel model = new GeofenceModel();
            model.zoneId = checkIn.zoneId;
            model.userEmail = checkIn.userEmail;
            model.salesRepId = checkIn.salesRepId;
            model.checkInDate = checkIn.checkInDate;
            model.checkOutDate = "0";
            model.active = true;
            try {
                model.checkInId = Integer.valueOf(response.trim());
                model.serverStatus = true;
            } catch (NumberFormatException e) {
                model.serverStatus = false;
            }
            return geofenceApiClient.saveGeofenceToRoom(model);
        }));
    }

    /** Stores a zone entry made offline. */
    public void saveZoneCheckinToRoom(GeofenceModel model) {
        run(geofenceApiClient.saveGeofenceToRoom(model));
    }

    /** Closes the zone's open offline check-in with the exit time. */
    public void updateZoneExitInRoom(String checkOutDate, boolean active, int zoneId) {
        run(geofenceApiClient.upDateGeofenceInRoom(checkOutDate, active, zoneId));
    }

    /**
     * Sends the exit time for the zone's check-ins that the server already holds, then drops each
     * one from Room once the server confirms its exit; other zones' check-ins stay.
     */
    public void getActiveChekinAndSentToServerFromRoom(String checkOutDate, int zoneId) {
        run(geofenceApiClient.getActiveAndSentToSeverCheckinFromRoom(true, true)
                .concatMap(Observable::fromIterable)
                .filter(model -> model.zoneId == zoneId && model.checkInId != null)
                .concatMap(model -> geofenceApiClient.upDateZoneCheckout(checkOutDate, model.checkInId)
                        .filter(response -> response.successful)
                        .concatMap(response -> geofenceApiClient.deleteCheckinFromRoom(model.id))));
    }

    /**
     * Uploads the zone's closed offline check-ins in one batch and deletes those rows from Room once
     * the server confirms; other zones' check-ins stay.
     */
    public void getBatchChekins(int zoneId) {
        run(geofenceApiClient.getBatchCheckins(zoneId)
                .filter(models -> !models.isEmpty())
                .concatMap(models -> {
                    List<GeofenceCheckInEntity> batch = new ArrayList<>();
                    for (GeofenceModel model : models) {
                        GeofenceCheckInEntity entity = new GeofenceCheckInEntity();
                        entity.id = model.checkInId;
                        entity.userEmail = model.userEmail;
                        entity.checkInDate = model.checkInDate;
                        entity.checkOutDate = model.checkOutDate;
                        entity.salesRepId = model.salesRepId;
                        entity.active = Boolean.TRUE.equals(model.active);
                        entity.zoneId = model.zoneId;
                        batch.add(entity);
                    }
                    // Only the rows just sent are deleted. flatMap, as each delete emits without
                    // completing, so concatMap would stop after the first row.
                    return geofenceApiClient.uploadBatchCheckins(batch)
                            .filter(response -> response.successful)
                            .concatMap(response -> Observable.fromIterable(models)
                                    .flatMap(model -> geofenceApiClient.deleteCheckinFromRoom(model.id)));
                }));
    }

    /**
     * Pushes the locations tracked while offline as one batch and clears them from Room once the
     * server has placed them.
     */
    public void getUserTrackedLocations() {
        LocationApiClient locationApiClient = new LocationApiClient(context);
        run(locationApiClient.getUserLocations()
                .filter(models -> !models.isEmpty())
                .concatMap(models -> locationApiClient.saveBatchLocations(new ArrayList<LocationEntity>(models)))
                .filter("placed"::equals)
                .concatMap(placed -> locationApiClient.deleteUserLocations()));
    }
}
