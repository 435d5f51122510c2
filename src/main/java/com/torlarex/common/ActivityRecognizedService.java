/*
 * Receives activity recognition results as an IntentService, which handles each intent in turn on
 * a worker thread. When an intent carries a result, getActivityType turns the most probable
 * activity into a label:confidence string. A trailing comma is added and the string is broadcast
 * with action ACTIVITY_RECOGNIZED in the PREDICTION extra. For example, walking at 75 percent
 * arrives as walking:75, for receivers to parse.
 */
package com.torlarex.common;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.List;

public class ActivityRecognizedService extends IntentService {

    private static final String ACTIVITY_LIST_SEPARATOR = ",";
    public static final String BROADCAST_ACTION = "ACTIVITY_RECOGNIZED";
    public static final String PREDICTION = "PREDICTION";

    private final boolean isGetMostProbleActivity = true;

    /**
     * Android creates the service through this no-argument constructor; the string names the
     * worker thread.
     */
    public ActivityRecognizedService() {
        super("ActivityRecognizedService");
    }

    public ActivityRecognizedService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents without a recognition result are ignored, and nothing is broadcast for them.
        if(ActivityRecognitionResult.hasResult(intent)){
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            DetectedActivity detectedActivity=result.getMostProbableActivity();

            handleMostProbableActivity(detectedActivity);

        }
    }

    private void handleMostProbableActivity(DetectedActivity mostProbableActivity) {

        String prediction = getActivityType(mostProbableActivity);

        broadcastToSubscribers(String.format("%s%s", prediction, ACTIVITY_LIST_SEPARATOR));
    }

    /**
     * Joins one label per activity, each followed by the separator, so the output looks like
     * still:60,walking:30, and an empty list sends no broadcast.
     */
    private void handleDetectedActivities(List<DetectedActivity> probableActivities, Intent afterDuplicateProcessingIntent) {

        StringBuilder builder = new StringBuilder();
        for (DetectedActivity activity : probableActivities) {

            String prediction = getActivityType(activity);

            builder.append(prediction + ACTIVITY_LIST_SEPARATOR);
        } // end for each activity predicted

        if (builder.toString().isEmpty()) {
            return;
        }

        broadcastToSubscribers(builder.toString());
    }

    private void broadcastToSubscribers(String prediction) {
        Intent intent = new Intent(BROADCAST_ACTION);
        intent.putExtra(PREDICTION, prediction);

        sendBroadcast(intent);
    }

    /**
     * Maps the Play services type to one of five labels: bicycle merges with vehicle, and running
     * and on-foot merge with walking. Any other type returns unknown:0, dropping its confidence.
     */
    public String getActivityType(DetectedActivity detectedActivity) {
        int activityType = detectedActivity.getType();
        switch (activityType) {
            case DetectedActivity.ON_BICYCLE:
                return "vehicle:" + detectedActivity.getConfidence();
            case DetectedActivity.IN_VEHICLE:
                return "vehicle:" + detectedActivity.getConfidence();
            case DetectedActivity.RUNNING:
                return "walking:" + detectedActivity.getConfidence();
            case DetectedActivity.STILL:
                return "still:" + detectedActivity.getConfidence();
            case DetectedActivity.UNKNOWN:
                return "unknown:" + detectedActivity.getConfidence();
            case DetectedActivity.TILTING:
                return "tilting:" + detectedActivity.getConfidence();
            case DetectedActivity.WALKING:
                return "walking:" + detectedActivity.getConfidence();
            case DetectedActivity.ON_FOOT:
                return "walking:" + detectedActivity.getConfidence();
        }
        return "unknown:0";
    }
}
