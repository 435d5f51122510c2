/*
 * Moves geofence check-ins and sales-rep zones between the server and Room, with each operation
 * wrapped in an Observable that does its work on subscription. Server calls either send a
 * parameter map through HttpClient.makeServiceCall or post a Gson-serialized body through
 * postJSON; most replies are parsed with a Gson created per call. Room calls use geofenceDao for
 * check-in rows and geofenceZoneDao for zones, emitting true or the query result. Each handler
 * catches only IllegalStateException; anything else thrown in a lambda still reaches onError
 * through Observable.create, without a printed trace.
 */
package com.ralrazo.apps.androidapp.data.networking;

import android.content.Context;

import com.torlarex.common.RalrazoRoomDatabase;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.geofencing.BatchCheckinResponse;
import com.ralrazo.apps.androidapp.activities.geofencing.GeoChekinResponse;
import com.ralrazo.apps.androidapp.activities.geofencing.GeofenceCheckInEntity;
import com.ralrazo.apps.androidapp.activities.geofencing.GeofenceEntity;
import com.ralrazo.apps.androidapp.data.models.GeofenceModel;
import com.ralrazo.apps.androidapp.data.models.GeofenceZone;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeofenceApiClient {

    private final Context context;
    private final HttpClient httpClient;
    RalrazoRoomDatabase ralrazoRoomDatabase;
    /**
     * Used only by getSalesRepZones; the check-in endpoints build their own /zonecheckins URLs
     * with the action in the query string.
     */
    private final String RESOURCE_URL = Settings.baseUrl + "/zonescontroller";

    public GeofenceApiClient(Context context) {
        this.context = context;
        httpClient = new HttpClient(context);
        ralrazoRoomDatabase = RalrazoRoomDatabase.getInstance(context);
    }

    public Observable<GeofenceEntity> getSalesRepZones(Map<String, String> params) {
        return Observable.create(emitter -> {
            try {
                // The caller's params map is passed straight through, and this method adds no keys
                // of its own.
                String response = httpClient.makeServiceCall(RESOURCE_URL, HttpClient.GET, params);
                Gson gson = new Gson();
                Type type = new TypeToken<GeofenceEntity>() {
                }.getType();
                emitter.onNext(gson.fromJson(response, type));
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<Boolean> saveGeofenceToRoom(GeofenceModel geofenceModel) {
        return Observable.create(emitter -> {
            try {
                // Room throws IllegalStateException on the main thread unless the database allows
                // it, and that error arrives here as onError, so subscribe off the main thread.
                ralrazoRoomDatabase.geofenceDao().insertGeofences(geofenceModel);
                emitter.onNext(true);
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<Boolean> upDateGeofenceInRoom(String checkOutDate, Boolean active, int id) {
        return Observable.create(emitter -> {
            try {
                // Passes checkOutDate, active and id to the DAO in that order.
                ralrazoRoomDatabase.geofenceDao().updateGeofence(checkOutDate, active, id);
                emitter.onNext(true);
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<List<GeofenceModel>> getActiveAndSentToSeverCheckinFromRoom(boolean active, boolean sentToServer) {
        return Observable.create(emitter -> {
            try {
                // The DAO takes sentToServer first and active second, the reverse of this method's
                // parameter order, so each value is passed by its name.
                emitter.onNext(ralrazoRoomDatabase.geofenceDao().getActiveCheckInAndSentToSever(sentToServer, active));
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<Boolean> deleteActiveCheckinInServerAndInRoom() {
        return Observable.create(emitter -> {
            try {
                ralrazoRoomDatabase.geofenceDao().deleteActiveCheckinInServerAndInRoom();
                emitter.onNext(true);
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<List<GeofenceModel>> getBatchCheckins(int id) {
        return Observable.create(emitter -> {
            try {
                // Queries rows through getBactchCheckinByZoneId with the given id.
                emitter.onNext(ralrazoRoomDatabase.geofenceDao().getBactchCheckinByZoneId(id));
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    /**
     * Removes the one local check-in row with this Id (the row's key, not the check-in id).
     */
    public Observable<Boolean> deleteCheckinFromRoom(int id) {
        return Observable.create(emitter -> {
            try {
                ralrazoRoomDatabase.geofenceDao().deleteGeofenceById(id);
                emitter.onNext(true);
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<Boolean> deleteAllCheckinsFromRoom() {
        return Observable.create(emitter -> {
            try {
                // Clears the table through deleteAllGeofences, unlike deleteCheckinFromRoom, which
                // removes a single row.
                ralrazoRoomDatabase.geofenceDao().deleteAllGeofences();
                emitter.onNext(true);
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<String> submitZoneCheckin(GeofenceCheckInEntity checkInEntity) {
        // The action travels in the URL query string, and the entity goes as a JSON body instead
        // of as parameters.
        String resource_url = Settings.baseUrl + "/zonecheckins?action=create_geo_checkins";

        return Observable.create(emitter -> {
            try {
                Gson gson = new Gson();
                // The raw response body text is emitted without parsing, unlike the checkout and
                // batch calls, which decode their replies into response types.
                emitter.onNext(httpClient.postJSON(resource_url, gson.toJson(checkInEntity)).body().string());
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<GeoChekinResponse> upDateZoneCheckout(String dateTime, int geoId) {
        String resource_url = Settings.baseUrl + "/zonecheckins?action=geo_checkout";

        return Observable.create(emitter -> {
            try {
                Gson gson = new Gson();
                Map<String, String> params = new HashMap<>();
                // The salesRepId field is filled with the user's email, and geoId is sent as
                // decimal text, e.g. 57 becomes "57".
                params.put("salesRepId", Utility.getUserEmail(context));
                params.put("checkoutDate", dateTime);
                params.put("checkInId", String.valueOf(geoId));

                // Sent with the POST method through makeServiceCall, so these values go as a
                // parameter map and not as a JSON body like the other check-in calls.
                String response = httpClient.makeServiceCall(resource_url, HttpClient.POST, params);
                Type type = new TypeToken<GeoChekinResponse>() {}.getType();
                emitter.onNext(gson.fromJson(response, type));
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<BatchCheckinResponse> uploadBatchCheckins(List<GeofenceCheckInEntity> batchList) {
        String resource_url = Settings.baseUrl + "/zonecheckins?action=batch_checkins";

        return Observable.create(emitter -> {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<BatchCheckinResponse>() {}.getType();
                // The whole list is serialized into one JSON array and posted in a single request;
                // an empty list sends "[]".
                emitter.onNext(gson.fromJson(httpClient.postJSON(resource_url, gson.toJson(batchList)).body().string(), type));
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<Boolean> saveSalesRepZoneToRoom( GeofenceZone geofenceZone) {
        return Observable.create(emitter -> {
            try {
                // Zones go through the separate geofenceZoneDao, apart from the check-in rows
                // handled above.
                ralrazoRoomDatabase.geofenceZoneDao().insert(geofenceZone);
                emitter.onNext(true);
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<Boolean> DeleteSalesRepZoneFromRoom() {
        return Observable.create(emitter -> {
            try {
                // Removes stored zone data through deleteGeoZone, independent of
                // deleteAllCheckinsFromRoom.
                ralrazoRoomDatabase.geofenceZoneDao().deleteGeoZone();
                emitter.onNext(true);
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }
}
