/*
 * Sends geofence notification status to a remote client and caches the latest fetched status on
 * the application object. Each method subscribes to a NotificationStatusClient call on a new
 * thread and observes on the main thread, so the handlers run on the UI thread. Calls return at
 * once without keeping the subscription, so nothing here waits for or cancels a request.
 */
package com.ralrazo.apps.androidapp.util;

import android.content.Context;
import android.content.ContextWrapper;

import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.data.models.GeofenceNotificationStatusModel;
import com.ralrazo.apps.androidapp.data.networking.NotificationStatusClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NotificationStatusHelper extends ContextWrapper {

    NotificationStatusClient statusClient;
    GeofenceNotificationStatusModel statusModel;
    RalrazoApplication appContext;

    public NotificationStatusHelper(Context base) {
        super(base);
        statusClient = new NotificationStatusClient(base);
        // Throws ClassCastException here unless the application class is RalrazoApplication.
        appContext = (RalrazoApplication)getApplicationContext();
    }

    /**
     * The result is dropped and an error is only printed, so callers learn nothing of success or
     * failure; the update method below works the same way.
     */
    public void saveGeofenceNotificationInitialStatus(GeofenceNotificationStatusModel model) {
        statusClient.saveInitialStatus(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(result -> { }, Throwable::printStackTrace);
    }

    public void upDateGeofenceNotificationStatus(GeofenceNotificationStatusModel model) {
        statusClient.upDateNotificationStatus(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(result -> { }, Throwable::printStackTrace);
    }

    /**
     * Returns nothing; callers read the fetched model later from the application's
     * notificationStatusModel, which keeps its old value until onNext runs.
     */
    public void getGeofenceNotificationStatus() {
        statusClient.getGeofenceNotificationStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<GeofenceNotificationStatusModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GeofenceNotificationStatusModel statusModel) {
                        try {
                            // Each emission overwrites the cached model, so the last one wins; the
                            // write happens on the main thread because of observeOn.
                            appContext.notificationStatusModel = statusModel;
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed fetch is ignored and leaves the cached status unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
