/*
 * Reads and writes geofence notification status through the database's geofence DAO, each
 * operation wrapped in an Observable that touches the database only when subscribed. As a
 * ContextWrapper it is itself a Context, and it keeps the base context to obtain the database
 * instance. saveInitialStatus inserts a model, upDateNotificationStatus rewrites four flags on the
 * row with the model's id, and getGeofenceNotificationStatus reads one model back.
 */
package com.ralrazo.apps.androidapp.data.networking;

import android.content.Context;
import android.content.ContextWrapper;

import com.torlarex.common.RalrazoRoomDatabase;
import com.ralrazo.apps.androidapp.data.models.GeofenceNotificationStatusModel;

import io.reactivex.Observable;

public class NotificationStatusClient extends ContextWrapper {


    Context context;
    RalrazoRoomDatabase ralrazoRoomDatabase;
    public NotificationStatusClient(Context base) {
        super(base);
        this.context = base;
        this.ralrazoRoomDatabase = RalrazoRoomDatabase.getInstance(this.context);
    }

    public Observable<Boolean> saveInitialStatus(GeofenceNotificationStatusModel model){
        return Observable.create(emitter -> {
            try {

                this.ralrazoRoomDatabase.geofenceNotificationDao().insertIntialStatus(model);
                emitter.onNext(true);

            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<Boolean> upDateNotificationStatus(GeofenceNotificationStatusModel model){
        return Observable.create(emitter -> {
            try {

                // Only the id and the four flags are passed, so other fields of the model are not
                // written by this call.
                this.ralrazoRoomDatabase.geofenceNotificationDao().upDateNotificationStatus(
                        model.id,
                        model.isSalesRepNotifiedExit,
                        model.isSalesRepNotifiedEntry,
                        model.isTimeEnteredZoneCaptured,
                        model.isTimeExitedZoneCaptured);

                emitter.onNext(true);

            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    public Observable<GeofenceNotificationStatusModel> getGeofenceNotificationStatus(){
        return Observable.create(emitter -> {
            try {
                GeofenceNotificationStatusModel notificationStatusModel =
                        this.ralrazoRoomDatabase.geofenceNotificationDao()
                        .getAllNotificationStatus();
                // RxJava 2 rejects null items, so a null from the DAO reaches the subscriber as an
                // error instead of a value.
                emitter.onNext(notificationStatusModel);
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        } );

    }

}
