/*
 * Saves, reads and deletes the user's location records through the database's location DAO, and
 * passes batches of LocationEntity to User.addBatchLocations. Each operation is wrapped in an
 * RxJava Observable, so the work happens only when it is subscribed. The database instance comes
 * from RalrazoRoomDatabase.getInstance at construction. Each call emits one value: true for writes
 * and deletes, the list for reads, and User's reply string for a batch.
 */
package com.ralrazo.apps.androidapp.data.networking;

import android.content.Context;

import com.torlarex.common.RalrazoRoomDatabase;
import com.torlarex.common.LocationEntity;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.data.models.LocationModel;
import com.ralrazo.apps.androidapp.data.models.User;

import io.reactivex.Observable;

import java.util.List;

public class LocationApiClient {

    Context context;
    HttpClient httpClient;
    RalrazoRoomDatabase ralrazoRoomDatabase;

    public LocationApiClient(Context context){
        this.context = context;
        this.httpClient = new HttpClient(context);
        this.ralrazoRoomDatabase = RalrazoRoomDatabase.getInstance(this.context);
    }

    /**
     * IllegalStateException is caught, printed and sent to onError. Other exceptions thrown inside
     * the lambda also reach onError through RxJava's create operator.
     */
    public Observable<Boolean> saveUserLocation(LocationModel locationModel){
        return Observable.create(emitter -> {
            try {

                this.ralrazoRoomDatabase.locationModelDao().saveUserLocations(locationModel);
                emitter.onNext(true);

            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }

        });
    }

    public Observable<List<LocationModel>> getUserLocations(){
        return Observable.create(emitter -> {
            try {
                List<LocationModel> locations = this.ralrazoRoomDatabase.locationModelDao().getUserLocations();
                emitter.onNext(locations);

            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });

    }

    public Observable<Boolean> deleteUserLocations(){
        return Observable.create( emitter -> {
            try {
                this.ralrazoRoomDatabase.locationModelDao().deleteUserLocations();
                emitter.onNext(true);
            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }

        } );
    }


    /**
     * A new User is built from the stored context on every subscription, and its addBatchLocations
     * result is emitted unchanged.
     */
    public Observable<String> saveBatchLocations(List<LocationEntity> locations){
        return Observable.create(emitter -> {
            try {
                User user = new User(this.context);
                emitter.onNext(user.addBatchLocations(locations));

            } catch (IllegalStateException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }
}
