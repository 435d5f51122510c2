/*
 * Registers for periodic activity recognition updates through Play services. Constructing the
 * object builds a GoogleApiClient with itself as the connection and failure callback, then starts
 * connecting. Once onConnected runs, it asks for updates every two minutes, delivered as intents
 * to ActivityRecognizedService. Suspension and failure both call reconnect, so the request is made
 * again on the next successful connection.
 */
package com.torlarex.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;

public class ActivityRecognitionAssistant implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private final GoogleApiClient mApiClient;
    private final Context mContext;

    public ActivityRecognitionAssistant(final Context context) {
        mContext = context;
        mApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(ActivityRecognition.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // connect is asynchronous, so the update request is made in onConnected rather than here.
        mApiClient.connect();
    }

    public static void start(Context context){
        Log.e("Recognition: ", "start");
        new ActivityRecognitionAssistant(context);
    }

    @Override
    public void onConnected(Bundle bundle) {
        final long two_minutes = 120000L;

        final Intent intent = new Intent(mContext, ActivityRecognizedService.class);
        // FLAG_MUTABLE lets Play services add the recognition result to the delivered intent.
        // Because the request code is 0 and FLAG_UPDATE_CURRENT is set, repeated starts resolve to
        // the same PendingIntent instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(mApiClient, two_minutes, pendingIntent);
    }

    @Override
    public void onConnectionSuspended(int i) {
        mApiClient.reconnect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        mApiClient.reconnect();
    }
}
