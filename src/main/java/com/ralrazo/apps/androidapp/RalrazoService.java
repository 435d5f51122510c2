/*
 * Runs a location-tracking foreground service whose work happens on its own HandlerThread. Each
 * start command promotes the service to the foreground, queues a message whose handler runs
 * doWork, and schedules a periodic client-fetch worker. doWork repeats a pass about every 90
 * seconds while the application reports no mock location. Each pass records the rep's position,
 * checks it against the first stored geofence polygon, pushes pending data and checks out
 * appointments the rep has moved away from. Zone entry and exit go through isLocationInPolygon,
 * which reads the application's notification status model and writes a new status row. Before any
 * zone method runs, doWork must set appContext and the helper fields, and
 * checkIfCurrentLocationIsInZone must set geofenceEntity.
 */
package com.ralrazo.apps.androidapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.torlarex.common.ActivityRecognitionAssistant;
import com.torlarex.common.BackgroundTasksHandler;
import com.torlarex.common.DeviceInfoLogger;
import com.torlarex.common.LocationEntity;
import com.ralrazo.apps.androidapp.activities.appointments.AppointmentsActivity;
import com.ralrazo.apps.androidapp.activities.geofencing.GeofenceCheckInEntity;
import com.ralrazo.apps.androidapp.activities.geofencing.GeofenceCoordinatesEntity;
import com.ralrazo.apps.androidapp.activities.geofencing.GeofenceEntity;
import com.ralrazo.apps.androidapp.data.entities.AutomaticCheckoutSetting;
import com.ralrazo.apps.androidapp.data.models.DeviceInfo;
import com.ralrazo.apps.androidapp.data.models.GeofenceModel;
import com.ralrazo.apps.androidapp.data.models.GeofenceNotificationStatusModel;
import com.ralrazo.apps.androidapp.data.models.User;
import com.ralrazo.apps.androidapp.data.networking.GeofenceApiClient;
import com.ralrazo.apps.androidapp.services.worker.FetchClientsWorker;
import com.ralrazo.apps.androidapp.util.NotificationHelper;
import com.ralrazo.apps.androidapp.util.NotificationStatusHelper;
import com.ralrazo.apps.androidapp.util.RxJavaHelper;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class RalrazoService extends Service {

    private ServiceHandler mServiceHandler;
    private Looper mServiceLooper;
    private DeviceInfoLogger deviceInfoLogger;
    private ActivityRecognitionClient activityRecognitionClient;
    /**
     * The zone checks below read the same-named flags of the application's notification status
     * model, not these static fields.
     */
    public static boolean isTimeEnteredZoneCaptured =false;
    public static  boolean isTimeExitedZoneCaptured =false;



    private NotificationHelper notificationHelper;
    private HttpClient httpClient;
    private RxJavaHelper rxJavaHelper;
    private PendingIntent pendingIntent;
    private NotificationStatusHelper notificationStatusHelper;
    private List<GeofenceModel> geofenceChekinsFromRoom;
    private GeofenceNotificationStatusModel notificationStatusModel;

    public static boolean isSalesRepNotifiedEntry=false;

    public static boolean isSalesRepNotifiedExit=false;


    /**
     * Registered under the "ACTIVITY_RECOGNIZED" action by triggerActivityRecognition; on receipt
     * it only writes a log line.
     */
    private  final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("onReceive: ", "Recieved" );

        }
    };


    // Handler that receives messages from the thread
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            try {
                // doWork blocks this handler thread for as long as its loop runs. A message from a
                // later start command therefore waits in the queue until the current doWork
                // returns.
                doWork();
            } catch (Exception e) {
                // Any exception from doWork ends its loop; the thread's interrupt flag is set
                // before the stop.
                Log.d("RalrazoService", "handleMessage: tracking stopped", e);
                Thread.currentThread().interrupt();
            }
            // Stop the service using the startId, so that we don't stop
            // the service in the middle of handling another job. The running flag is cleared
            // first, so the next screen starts the service again.

            if (appContext != null) {
                appContext.setServiceRunning(false);
            }
            stopSelf(msg.arg1);
        }
    }

    private void updateActivityTracker(Intent intent) {
        // The extra is split by Utility into the static activityName and confidence. Only below
        // Android Q do they go on to drive predictionActuator.
        String data = intent.getStringExtra("PREDICTION");
        Log.e("PREDICTION", data);
        activityName = Utility.getPredictionActivityName(data);
        confidence = Utility.getPredictionConfidence(data);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            predictionActuator(activityName, confidence);
        }
    }

    /**
     * Guards triggerActivityRecognition so that the receiver is registered only on the first call.
     */
    private boolean broadcastRegistered =false; 
    private boolean deferLocation = false;
    /**
     * Capture interval in milliseconds: 90000 is the default and the walking rate, and
     * predictionActuator lowers it to 60000 while in a vehicle.
     */
    private long locationInterval = 90000;
    /**
     * At most one of these three motion flags is true after a matching prediction. A prediction at
     * or below 75 confidence, or with another name, leaves the previous flags in place.
     */
    private boolean MOTION_EVENT = false;
    private boolean NO_MOTION = false;
    private boolean SLOW_MOTION_EVENT = false;
     /**
      * Builds a DeviceInfo tagged "name:confidence", such as "walking:80", and may restart
      * location capture. The restart logic runs only when more than 10 minutes separate this call
      * from the previous one. The info is saved at most once every two minutes.
      */
     private void predictionActuator(String activityName, Integer confidence) {
        //start or stop depending on type of movement detected

        deviceInfoLogger = new DeviceInfoLogger(this);

        DeviceInfo deviceInfo = deviceInfoLogger.getBuildDeviceInfo();

        // Concatenating with "" turns the Integer confidence into text for the "%s:%s" format.
        deviceInfo.setActivityInfo(String.format("%s:%s", activityName, confidence + ""));


        String createdAt = Utility.formatDateTo24Hour(new Date());
        String longCreatedAt = Utility.formatDateTime(new Date());

        deviceInfo.setCreatedAt(createdAt);
        deviceInfo.setLongCreatedAt(longCreatedAt);

        // lastGPSControl is reset on every call, whether or not the switch ran. With calls at 0, 5
        // and 16 minutes, the first only sets the time, the second sees 5 minutes and skips, and
        // the third sees 11 minutes and runs the switch.
        if (lastGPSControl != null) {
            // The Nairobi zone on the end point does not change the duration, because a Joda
            // Interval measures between instants.
            org.joda.time.Interval interval = new org.joda.time.Interval(lastGPSControl, new DateTime().withZone(DateTimeZone.forID("Africa/Nairobi")));
            if (interval.toDuration().getStandardMinutes() > 10) {
                switch (activityName) {
                    case "still":
                        if(confidence > 75){
                            NO_MOTION = true;
                            MOTION_EVENT = false;
                            SLOW_MOTION_EVENT = false;
                        }

                        break;
                    case "walking":
                        if(confidence > 75){
                            SLOW_MOTION_EVENT = true;
                            NO_MOTION = false;
                            MOTION_EVENT = false;
                        }

                        break;
                    case "vehicle":
                        if(confidence > 75) {
                            MOTION_EVENT = true;
                            NO_MOTION = false;
                            SLOW_MOTION_EVENT = false;
                        }

                        break;
                }

                // While still, nothing is started or stopped here. Walking and vehicle both start
                // the location assistant and differ only in the interval they set.
                if(!NO_MOTION) {
                    if (SLOW_MOTION_EVENT) {
                        //slower location capture rate while walking
                        appContext.locAssistant.start();
                        deferLocation = false;
                        locationInterval = 90000;
                    } else if (MOTION_EVENT) {
                        deferLocation = false;
                        //ensure location is being captured
                        appContext.locAssistant.start();
                        //faster location capture rate while in a vehicle
                        locationInterval = 60000;
                    }
                }
            }

            lastGPSControl = new DateTime();
        } else {
            lastGPSControl = new DateTime();
        }

        // Throttles saving: with calls at 0, 1 and 3 minutes, the info is saved at 0 (lastSeen is
        // null), skipped at 1, and saved again at 3 because 3 > 2.
        if(lastSeen != null) {
            org.joda.time.Interval interval = new org.joda.time.Interval(lastSeen, new DateTime().withZone(DateTimeZone.forID("Africa/Nairobi")));
            Log.e("last_Seen", interval.toDuration().getStandardMinutes() + "");
            if (interval.toDuration().getStandardMinutes() > 2) {
                deviceInfo.save();
                lastSeen = new DateTime().withZone(DateTimeZone.forID("Africa/Nairobi"));
            }

        }else {
            deviceInfo.save();
            lastSeen = new DateTime().withZone(DateTimeZone.forID("Africa/Nairobi"));
        }

    }

    /**
     * Time of the last predictionActuator call; it is null until the first call.
     */
    private DateTime lastGPSControl;
    /**
     * Time of the last saved DeviceInfo. triggerActivityRecognition also reads it to decide on a
     * restart.
     */
    private DateTime lastSeen;
    /**
     * Static so the latest prediction parsed by updateActivityTracker is readable outside the
     * service instance.
     */
    public static String activityName;
    public static Integer confidence;
    private GeofenceApiClient geofenceApiClient;
    /**
     * Set at the start of doWork; every zone and save method dereferences it, so they may only run
     * after doWork has begun.
     */
    private RalrazoApplication appContext;
    @Override
    public void onCreate() {
        activityRecognitionClient = ActivityRecognition.getClient(this);

        // Start up the thread running the service.  Note that we create a
        // separate thread because the service normally runs in the process's
        // main thread, which we don't want to block.  The thread runs at
        // foreground priority.
        HandlerThread thread = new HandlerThread("StartArguments", Process.THREAD_PRIORITY_FOREGROUND);
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        thread.start();

        // Get the HandlerThread's Looper and use it for our Handler
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // For each start request, send a message to start a job and deliver the
        // start ID so we know which request we're stopping when we finish the job
        Log.e("Service Start", "RalrazoService starting");
        // The foreground call is handed to BackgroundTasksHandler, and any exception it throws is
        // only logged.
        startRalrazoForeground();
        Message msg = mServiceHandler.obtainMessage();
        // Carries this start's id so that handleMessage's stopSelf(msg.arg1) stops the service
        // only if no newer start has arrived.
        msg.arg1 = startId;
        mServiceHandler.sendMessage(msg);
        // Called on every start. The unique name with the UPDATE policy keeps a single periodic
        // work entry and updates it rather than adding a duplicate.
        initiateAndStartClientsFetchWorker();
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return Service.START_STICKY;
    }

    private void startRalrazoForeground() {
        BackgroundTasksHandler.post(()->{
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Both branches use the same notification id, 3652145. ServiceCompat ignores
                    // the service type argument on versions too old to support it.
                    ServiceCompat.startForeground(this, 3652145, getNotification() , ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
                } else {
                    ServiceCompat.startForeground(this, 3652145, getNotificationForAPIBelow26(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
                }

            }catch (Exception ex){
                Log.d("RalrazoSerive", "startRalrazoForeground: ", ex);
            }
            
        });
    }

    /**
     * Recreates every helper on each call, which the zone and save methods depend on. If
     * appContext.currentLocation is null on entry, the loop is skipped entirely and only the
     * running flag is cleared.
     */
    private void doWork() {
        appContext = (RalrazoApplication) getApplicationContext();
        appContext.setRequestLocationUpdates(true);
        deviceInfoLogger = new DeviceInfoLogger(this);
        geofenceApiClient = new GeofenceApiClient(appContext);
        notificationHelper = new NotificationHelper(getApplicationContext());
        httpClient = new HttpClient(this);
        rxJavaHelper = new RxJavaHelper(getApplicationContext());
        notificationStatusModel = appContext.getNotificationStatusModel();
        notificationStatusHelper = new NotificationStatusHelper(getApplicationContext());
        geofenceChekinsFromRoom =  new ArrayList<>();
        AppointmentFactory factory = new AppointmentFactory(getApplicationContext());
        User user = new User(this);
        Order order = new Order(this);
        SalesRep rep = new SalesRep(this);

        if(appContext.currentLocation != null){

            // The first location is stored once per doWork call through addLocationUpdates. If
            // that throws IllegalStateException, the flag stays false and the next pass tries
            // again.
            boolean locationUpdated = false;
            // The mock flag is re-read on every pass, so detecting a mocked location ends the loop
            // after the current pass and its wait.
            while (appContext.isMockingLocation == false) {

                Log.e("RalrazoService", "I'm Alive... :)");
                appContext.setServiceRunning(true);

                // Signing out ends the loop on its next pass. This return skips the clearing of
                // the running flag at the end of the method; handleMessage clears it.
                if (Utility.getUserEmail(this) == null){
                    stopSelf();
                    return;
                }


                if (!locationUpdated){
                    Location current = appContext.getCurrentLocation();
                    if (current != null){
                        LocationEntity firstLocation =  new LocationEntity();
                        firstLocation.setLatitude(current.getLatitude());
                        firstLocation.setLongitude(current.getLongitude());
                        firstLocation.setDescription("User tracked here");
                        firstLocation.setDateTracked(new Date());
                        firstLocation.setSalesRepEmail(Utility.getUserEmail(this));
                        List<Address> addresses = Utility.getStreetAddress(current,this);
                        if (!addresses.isEmpty()){
                            firstLocation.setPhysicalAddress(Utility.getAddress(addresses.get(0)));
                        }
                        try {
                            user.addLocationUpdates(firstLocation);
                            locationUpdated = true;
                        }catch (IllegalStateException ex){
                            ex.printStackTrace();
                            Log.d("Ralrazo_Location", "Location not resolved",ex);
                        }
                    }
                }

                //Check in saved zone locations
                currentLocation = appContext.getCurrentLocation();
                checkIfCurrentLocationIsInZone(currentLocation);

                if (currentLocation == null) {
                    Log.e("Ralrazo_Location", "Location not resolved");

                } else {
                    Log.e("Ralrazo_Location", currentLocation.toString());
                }


                if(currentLocation != null){
                    LocationEntity location =  new LocationEntity();
                    location.setLatitude(currentLocation.getLatitude());
                    location.setLongitude(currentLocation.getLongitude());
                    location.setDescription("User Tracked Here");
                    location.setDateTracked(new Date());
                    location.setSalesRepEmail(Utility.getUserEmail(appContext));
                    location.setPhysicalAddress(Utility.getSuitableAddress(Utility.getStreetAddress(currentLocation, this)));
                    try {
                        // A location is pushed only when online, and any exception is logged
                        // without ending the loop.
                        if (httpClient.isConnectedToInternet()) {
                            user.updateLocation(location);
                        }
                    }catch (Exception ex){
                        Log.d("Ralrazo_Location", "Location not resolved",ex);
                    }
                }

                // These calls run on every pass regardless of connectivity and sit outside any
                // try. If one throws, the exception reaches handleMessage and ends the loop.
                factory.updateTrackingStatus();

                user.updateSalesRepUsageStatus("online");

                rep.showNotifications(rep.findNotifications("pending"));

                user.addBatchLocations(appContext.getLocationsPendingPush());

                order.placeStockAnalytics(appContext.getStockAnalytics());

                try {
                    // The token upload runs on every online pass; uploadToken's exceptions are
                    // caught here.
                    if (httpClient.isConnectedToInternet())
                        uploadToken(appContext);
                }catch (Exception e){
                    e.printStackTrace();
                }


                try {
                    Log.e("doWork: ", deviceInfoLogger.toString());
                }catch (Exception e){
                    e.printStackTrace();
                    Log.d("Ralrazo_Location", "Location not resolved",e);
                }

                deviceInfoLogger.uploadDeviceInfo();

                //Check out today's active appointments when the sales rep has moved away from the client.
                try {
                    if (httpClient.isConnectedToInternet()){
                        // The setting is fetched on every pass, so a change to it takes effect on
                        // the next pass.
                        SettingsService settingsService = new SettingsService(this);
                        AutomaticCheckoutSetting automaticCheckoutSetting = settingsService
                                .getAutomaticCheckoutSetting();
                        if (automaticCheckoutSetting !=null && automaticCheckoutSetting.isActive()){
                            Client client = new Client(this);
                            for (SalesRepAppointmentEntity appointment :
                                    client.getSalesRepAppointments(Utility.formatDateToDayMonthYear
                                            (new Date()))){
                                // Appointments qualify when their status is "in session",
                                // "offline" or starts with "out" in any case ("Out Of Range by
                                // ..."), so one already checked out is left alone. A failure on one
                                // appointment abandons the rest for this pass, because the try
                                // covers the whole loop.
                                if (appointment.Status.equalsIgnoreCase("in session") ||
                                        appointment.Status.equalsIgnoreCase("offline") ||
                                        appointment.Status.toLowerCase().startsWith("out")){
                                    ClientEntity clientEntity = (ClientEntity) client
                                            .getClientById(appointment.ClientId).value;
                                    this.currentLocation = appContext.getCurrentLocation();
                                    if (this.currentLocation != null){
                                        double userLat = this.currentLocation.getLatitude();
                                        double userLong = this.currentLocation.getLongitude();
                                        double clientLat = clientEntity.latitude;
                                        double clientLong = clientEntity.longitude;
                                        double distanceBetweenCordinates =
                                                Utility.getDistanceBetweenCordinates(userLat, userLong,
                                                        clientLat, clientLong);
                                        // With getMetersAwayFromOutlet at 200, the threshold is
                                        // 500.0. Because the test is >=, a distance of exactly
                                        // 500.0 already checks the appointment out, while 499.9
                                        // does not.
                                        double distanceFromClient = automaticCheckoutSetting
                                                        .getMetersAwayFromOutlet() + 300.0;
                                        //check if the distance from the client location exceeds the
                                        // configured distance plus 300m
                                        if (distanceBetweenCordinates >= distanceFromClient ){
                                            Map<String,String> userData = new HashMap<>();
                                            userData.put("status","system checkout");
                                            client.checkOutAppointment(appointment.Id,
                                                    appointment.AppointmentCategory,
                                                    this.currentLocation, clientEntity, userData);
                                        }
                                    }
                                }
                            }
                        }
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                    Log.d("Ralrazo_Location", "Location not resolved",ex);
                }

                try {
                    // Waits on the service's own monitor, so a pass starts about every 90 seconds
                    // plus the time the work itself takes. A notify on this service would end the
                    // wait early.
                    synchronized (this){
                        this.wait(90000L);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Ralrazo_Location", "Location not resolved",e);
                }

            }

        }

        // Reached when the loop ends because of mocking or was skipped entirely; the sign-out path
        // returns before this point.
        if (appContext.isMockingLocation){
            Log.e("RalrazoService", "Location is beibg mocked :(");
        }

        // Clears the running flag on a normal exit, so a later screen can start the service again.
        appContext.setServiceRunning(false);

    }

    private void initiateAndStartClientsFetchWorker() {

        // Runs every 15 minutes, which is the shortest period WorkManager allows for periodic
        // work.
        PeriodicWorkRequest.Builder workRequestBuilder =
                new PeriodicWorkRequest.Builder(FetchClientsWorker.class,
                        15
                        , TimeUnit.MINUTES);

        // setRequiresDeviceIdle needs API 23, so the network constraint is only applied from M.
        // Below M the work runs with no constraints.
        PeriodicWorkRequest periodicWorkRequest = Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.M ? workRequestBuilder.setConstraints(new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false)
                .build()).build() : workRequestBuilder.build();


        WorkManager workManager = WorkManager.getInstance(getApplicationContext());
        workManager.enqueueUniquePeriodicWork("FETCH_CLIENTS_WORKER",
                ExistingPeriodicWorkPolicy.UPDATE,
                periodicWorkRequest);

    }

    /**
     * Package-visible and written on every pass of the doWork loop; the appointment checkout reads
     * it from here.
     */
    Location currentLocation;
    /**
     * Rebuilt on each pass from the first geofence's coordinates and read by isLocationInPolygon.
     */
    private List<LatLng> polygonLatLngs;
    /**
     * Set by checkIfCurrentLocationIsInZone. getCheckinsFromRoom and the save methods read its id
     * and name, so they must run after it is set.
     */
    private GeofenceEntity geofenceEntity;


    /**
     * Asks RxJavaHelper to sync batch check-ins for the current zone, only when online.
     */
    private void getCheckinsFromRoom() {

        if (httpClient.isConnectedToInternet()) {

            rxJavaHelper.getBatchChekins(geofenceEntity.id);
        }


    }


    /**
     * The first call starts activity recognition and registers the receiver, using the
     * not-exported flag on O and above. Later calls restart the assistant only when lastSeen is
     * more than 10 minutes old, and unregister the receiver when they do.
     */
    private void triggerActivityRecognition() {

        if (!broadcastRegistered) {
            ActivityRecognitionAssistant.start(getApplicationContext());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(receiver, new IntentFilter("ACTIVITY_RECOGNIZED")
                        , Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, new IntentFilter("ACTIVITY_RECOGNIZED"));
            }

            broadcastRegistered = true;
        }else{
            //restart activity recognition when the last save is more than 10 minutes old
            if(lastSeen != null) {
                org.joda.time.Interval interval = new org.joda.time.Interval(lastSeen, new DateTime());
                if (interval.toDuration().getStandardMinutes() > 10) {
                    unregisterReceiver(receiver);
                    ActivityRecognitionAssistant.start(getApplicationContext());
                    broadcastRegistered = true;
                }
            }
        }
    }

    /**
     * quitSafely lets messages already due be handled and then ends the looper. It does not
     * interrupt a doWork loop that is already running.
     */
    @Override
    public void onDestroy(){
        Log.d("debug", "RalrazoService done");
        // The next start makes a new thread in onCreate.
        mServiceLooper.quitSafely();
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private Notification getNotification() {
        // The channel is created on every start; creating a channel whose id already exists does
        // not add a second one.
        NotificationChannel notificationChannel = new NotificationChannel("channel1", "Ralrazo_Notification_Channel", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager notificationManager = this.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(notificationChannel);

        Notification.Builder notificationBuilder = new Notification.Builder(getApplicationContext(), "channel1");

        Notification notification = notificationBuilder
                .setContentTitle(getResources().getString(R.string.app_name) + " Work Manager is running to sync your location and clients")
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();

        return notification;
    }

    private Notification getNotificationForAPIBelow26() {
        // Context.getSystemService(Class) exists only from API 23; ContextCompat looks it up by name below.
        NotificationManager notificationManager = ContextCompat.getSystemService(this, NotificationManager.class);

        // Older versions ignore the channel id, so the notification still shows without a channel.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "channel1");

        Notification notification = notificationBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getResources().getString(R.string.app_name) + " Work Manager is running to sync your location and clients")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build();
        return notification;
    }

    /**
     * Posts the messaging registration token together with the user's email to the "/messaging"
     * endpoint. It uses its own HttpClient, and any exception propagates to the caller's catch.
     */
    private void uploadToken(Context context) throws Exception {
        String baseURL = Settings.baseUrl;
        String url = baseURL + "/messaging";
        HttpClient httpClient = new HttpClient(context);
        Map<String, String> postValues = new HashMap<>();
        postValues.put("action", "register_message_token");
        postValues.put("message_token", Utility.getRegistrationToken(context));
        postValues.put("email", Utility.getUserEmail(context));
        httpClient.makeServiceCall(url, HttpClient.POST, postValues);
    }

    /**
     * Only the first stored geofence is checked. If its coordinates are null, the method returns
     * before the check-in sync and the offline location push. The polygon is rebuilt from scratch
     * on each pass.
     */
    private void checkIfCurrentLocationIsInZone(Location currentLocation) {

        if (!appContext.getGeoPolyLatLngs().isEmpty()) {
            geofenceEntity = appContext.getGeoPolyLatLngs().get(0);
            polygonLatLngs = new ArrayList<>();
            if (geofenceEntity.coordinates != null) {
                for (GeofenceCoordinatesEntity coordinate : geofenceEntity.coordinates) {
                    LatLng latlng = new LatLng(coordinate.latitude, coordinate.logititude);
                    polygonLatLngs.add(latlng);
                }
            }else {
                return;
            }

            // The check-in sync runs before the containment test, and the offline location push
            // runs after it even when the location is null.
            getCheckinsFromRoom();
            if (currentLocation != null) {
                isLocationInPolygon(currentLocation);
            }
            persistOfflineSavedLocations();

        }else {
            Log.e("doWork: ", "no lats");
        }
    }

    private void persistOfflineSavedLocations() {
        if (httpClient.isConnectedToInternet()){
            rxJavaHelper.getUserTrackedLocations();
        }
    }

    /**
     * Notifies and records entry or exit using the model's four flags. Starting with all flags
     * false, being inside notifies and saves the entry (entry notified and entry captured become
     * true). Going outside then notifies and saves the exit (exit notified and exit captured true,
     * the other two false). Entering again notifies once more.
     */
    private void isLocationInPolygon(Location currentLocation) {

        LatLng  currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        // Passing true makes PolyUtil treat the polygon edges as geodesic (great-circle) segments
        // rather than straight lines on the map.
        if (PolyUtil.containsLocation(currentLatLng, polygonLatLngs, true) ) {

             //sales rep is inside the zone

            //send a notification to the sales rep


             if (!appContext.getNotificationStatusModel().isSalesRepNotifiedEntry){

                 notificationHelper
                         .sendHighPriorityNotification("Hi",
                                 "You are now in " +geofenceEntity.name, AppointmentsActivity.class);

                 // Only the first entry time is kept while inside; leaving the zone resets it to
                 // null.
                 if (timeEnteredZone == null){
                     //capture the time sales rep entered the zone for the first time
                      timeEnteredZone = Utility.formatDate(new Date());

                 }
                 timeExitedZone = null;

                 if (!appContext.getNotificationStatusModel().isTimeEnteredZoneCaptured){
                     //save checkin in to server if connected otherwise save them to local

                     saveZoneEntryDetails();
                 }

             }






        } else {
            //user is outside


            if (!appContext.getNotificationStatusModel().isSalesRepNotifiedExit){

                if (appContext.getNotificationStatusModel().isSalesRepNotifiedEntry){

                    //notify only when he exited the zone and not when goes out every time a check is made
                    notificationHelper
                            .sendHighPriorityNotification("Hi", "You are out of " +geofenceEntity.name,AppointmentsActivity.class);
                }




                // Refreshed on every outside pass until exit is notified, so the stored exit time
                // is the pass that finally saves it.
                timeExitedZone = Utility.formatDate(new Date());
                timeEnteredZone = null;

                // An exit is saved only after an entry was captured and while no exit has been
                // recorded, so being outside without a prior entry stores nothing.
                if (!appContext.getNotificationStatusModel().isTimeExitedZoneCaptured&&appContext.getNotificationStatusModel().isTimeEnteredZoneCaptured){


                    //update checkout time in geofence_table
                    saveZoneExitDetails();

                }


            }

        }




    }


    /**
     * Writes a new status row for this id with the flags in the order exit notified, entry
     * notified, entry captured, exit captured.
     */
    private void upDateGeofenceNotificationsInRoom(int id, boolean isSalesRepNotifiedExit,
                                                   boolean isSalesRepNotifiedEntry,
                                                   boolean isTimeEnteredZoneCaptured,
                                                   boolean isTimeExitedZoneCaptured) {

         notificationStatusHelper.upDateGeofenceNotificationStatus(new
                 GeofenceNotificationStatusModel( id,  isSalesRepNotifiedExit,
                 isSalesRepNotifiedEntry,  isTimeEnteredZoneCaptured,
                 isTimeExitedZoneCaptured));


    }

    /**
     * These values persist across passes and doWork calls for the life of the service instance;
     * they are formatted by Utility.formatDate.
     */
    private  String timeEnteredZone=null,timeExitedZone = null;

    /**
     * Sends the exit time to the server when online and to Room otherwise, then stores exit
     * notified and exit captured as true, with both entry flags false.
     */
    private void saveZoneExitDetails() {


        if ( httpClient.isConnectedToInternet()){
            upDateZoneExitTimeOnServer();



        }else {
            upDateZoneExitTimeOnRoom();




        }



        upDateGeofenceNotificationsInRoom(appContext.getNotificationStatusModel().id,true, false, false, true);



    }



    /**
     * Sends the check-in to the server when online and to Room otherwise, then stores entry
     * notified and entry captured as true, with both exit flags false.
     */
    private void saveZoneEntryDetails() {


        if ( httpClient.isConnectedToInternet()){
            saveZoneCheckinToServer();



        }else {
            saveZoneChekinToRoom();




        }




        upDateGeofenceNotificationsInRoom(appContext.getNotificationStatusModel().id,false, true, true, false);

    }

    private void upDateZoneExitTimeOnServer() {



        // Hands the exit time and zone id to RxJavaHelper, which looks up the active check-in in
        // Room and sends it to the server.
        rxJavaHelper.getActiveChekinAndSentToServerFromRoom(timeExitedZone,geofenceEntity.id);



    }

    private void upDateZoneExitTimeOnRoom() {




        // Passes the exit time, false and the zone id to RxJavaHelper's Room update.
        rxJavaHelper.updateZoneExitInRoom(timeExitedZone,false,geofenceEntity.id);



    }

    /**
     * Submits an open check-in: it has the entry time and zone id, and a null checkout date.
     */
    private void saveZoneCheckinToServer() {


        GeofenceCheckInEntity geofenceCheckInEntity = new GeofenceCheckInEntity();
        geofenceCheckInEntity.userEmail = Utility.getUserEmail(appContext);
        geofenceCheckInEntity.checkInDate =timeEnteredZone;
        geofenceCheckInEntity.checkOutDate = null;
        geofenceCheckInEntity.zoneId = geofenceEntity.id;
        rxJavaHelper.submitZoneCheckin(geofenceCheckInEntity);



    }



    /**
     * Saves an offline check-in marked active, with checkout "0", no check-in id and serverStatus
     * false. Integer.parseInt throws NumberFormatException on a null or non-numeric user id, and
     * that exception reaches handleMessage and ends the loop.
     */
    private void saveZoneChekinToRoom() {

        GeofenceModel  geofencingModel = new GeofenceModel();

        geofencingModel.checkInDate =timeEnteredZone;
        geofencingModel.zoneId = geofenceEntity.id;
        geofencingModel.userEmail = Utility.getUserEmail(appContext);
        geofencingModel.checkOutDate = "0";
        geofencingModel.active = true;
        geofencingModel.checkInId = null;
        geofencingModel.salesRepId =Integer.parseInt(Utility.getUserId(appContext));
        geofencingModel.serverStatus = false;

        rxJavaHelper.saveZoneCheckinToRoom(geofencingModel);


    }
}
