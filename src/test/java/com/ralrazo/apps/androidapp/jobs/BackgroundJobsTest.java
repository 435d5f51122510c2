package com.ralrazo.apps.androidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ralrazo.apps.androidapp.RalrazoService;
import com.ralrazo.apps.androidapp.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Background services: the rep logs in, the app starts its location service as on the phone,
 * and one pass of the service's loop runs against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private AppDriver app;
    private ServiceController<RalrazoService> service;

    @After
    public void stop() {
        if (service != null) {
            // The rep signs out: the service's loop ends on its next pass, which the wake-up starts at once.
            Context context = RuntimeEnvironment.getApplication();
            context.getSharedPreferences(context.getString(com.ralrazo.apps.androidapp.R.string.s_preferences),
                    Context.MODE_PRIVATE).edit().remove("email").commit();
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().equals("StartArguments")) {
                    t.interrupt();
                }
            }
        }
        if (app != null) {
            app.stop();
        }
        System.clearProperty("stubserver.seed");
    }

    /** Logs in and runs the service the app started: its first pass runs at once on the service's thread. */
    private void startService() throws Exception {
        if (app == null) {
            app = AppDriver.loggedIn("jdoe", "rep123");
        }
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (started != null && !RalrazoService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("the app started no RalrazoService", started);
        initWorkManager();
        service = Robolectric.buildService(RalrazoService.class, started).create().startCommand(0, 1);
        for (int i = 0; i < 4; i++) {
            app.settle();
        }
    }

    /**
     * The phone's InitializationProvider sets WorkManager up at process start with the default configuration (the
     * app sets none); Robolectric runs no such provider, so it is done here in the same way.
     * WorkManager's instance is process-wide, so the last test's instance is dropped first.
     */
    private static void initWorkManager() throws Exception {
        java.lang.reflect.Field instance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The test runs in the app's own (default) process, which Robolectric's ApplicationInfo leaves unnamed.
        androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(), new androidx.work.Configuration.Builder()
                .setDefaultProcessName(android.app.Application.getProcessName()).build());
    }

    /** Title and text of each notification on the phone, and the screen it opens. */
    private String notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        StringBuilder sb = new StringBuilder();
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            Intent opens = n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent();
            sb.append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" | ")
                    .append(n.extras.getCharSequence(Notification.EXTRA_TITLE_BIG)).append(" | ")
                    .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append(" | ")
                    .append(n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)).append(" -> ")
                    .append(opens == null || opens.getComponent() == null ? null : opens.getComponent().getShortClassName())
                    .append('\n');
        }
        return sb.toString();
    }

    private String rep() throws Exception {
        return app.serverGet("/salesrep?action=get_salesrep&email=rep@example.com");
    }

    @Test
    public void locationTrackingReportsThePhonesPlace() throws Exception {
        startService();
        String rep = rep();
        assertTrue(rep, rep.contains("\"lastLocation\":{\"salesRepEmail\":\"rep@example.com\",\"latitude\":-1.2677"));
        assertTrue(rep, rep.contains("\"usageStatus\":\"online\""));
        assertTrue(notifications(), notifications().contains("running to sync your location"));
    }

    @Test
    public void enteringAndLeavingTheZoneAreNotified() throws Exception {
        startService();
        assertTrue(notifications(), notifications().contains("You are now in Westlands zone -> .activities.appointments.AppointmentsActivity"));
        assertEquals(1, zoneCheckins().size());
        // The rep walks out of the zone; the service's next pass (90 s later on the phone) runs at once.
        AppDriver.setLocation(-1.2900, 36.7850);
        app.settle();
        synchronized (service.get()) {
            service.get().notifyAll();
        }
        for (int i = 0; i < 4; i++) {
            app.settle();
        }
        assertTrue(notifications(), notifications().contains("You are out of Westlands zone -> .activities.appointments.AppointmentsActivity"));
        // the server closed the check-in, so the app dropped its open copy
        assertEquals(0, zoneCheckins().size());
    }

    /** The zone check-ins the app keeps on the phone. */
    private static java.util.List<com.ralrazo.apps.androidapp.data.models.GeofenceModel> zoneCheckins() throws Exception {
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(() ->
                com.torlarex.common.RalrazoRoomDatabase.getInstance(RuntimeEnvironment.getApplication())
                        .geofenceDao().getAllGeofences()).get();
    }

    @Test
    public void autoCheckoutWhenFarFromTheClient() throws Exception {
        ClientsJobsTest.seed(s -> s.getAsJsonArray("appointments").get(0).getAsJsonObject().addProperty("Status", "in session"));
        app = AppDriver.loggedIn("jdoe", "rep123");
        AppDriver.setLocation(-1.2900, 36.7850);
        startService();
        String appointments = app.serverGet("/client?action=find_client_appointments&clientId=1");
        assertTrue(appointments, appointments.contains("\"Id\":\"201\",\"ClientName\":\"Westlands Mart\",\"ClientId\":\"1\",\"clientId\":\"1\",\"Status\":\"system checkout\""));
    }

    /** A visit the system already checked out stays as it was while the rep is still far from the client. */
    @Test
    public void checkedOutVisitIsNotCheckedOutAgain() throws Exception {
        ClientsJobsTest.seed(s -> {
            com.google.gson.JsonObject visit = s.getAsJsonArray("appointments").get(0).getAsJsonObject();
            visit.addProperty("Status", "system checkout");
            visit.addProperty("checkinTime", "$date(0,08:00,dd MMM yyyy hh:mm a)");
            visit.addProperty("checkOutTime", "$date(0,08:30,dd MMM yyyy hh:mm a)");
            visit.addProperty("timeSpent", "30 mins");
        });
        app = AppDriver.loggedIn("jdoe", "rep123");
        AppDriver.setLocation(-1.2900, 36.7850);
        String before = app.serverGet("/client?action=find_client_appointments&clientId=1");
        startService();
        assertEquals(before, app.serverGet("/client?action=find_client_appointments&clientId=1"));
    }

    @Test
    public void pendingNotificationsReachThePhone() throws Exception {
        startService();
        assertTrue(notifications(), notifications().contains("Today's priority"));
        String pending = app.serverGet("/salesrep?action=find_salesrep_pending_notifications&email=rep@example.com");
        assertFalse(pending, pending.contains("Today's priority"));
    }

    @Test
    public void messagingTokenIsUploaded() throws Exception {
        startService();
        String token = com.ralrazo.apps.androidapp.util.Utility.getRegistrationToken(RuntimeEnvironment.getApplication());
        assertTrue(token, token != null && !token.isEmpty());
        assertTrue(rep(), rep().contains("\"messageToken\":\"" + token + "\""));
    }

    @Test
    public void clientSyncWorkerFillsTheLocalClients() throws Exception {
        startService();
        int stored = java.util.concurrent.Executors.newSingleThreadExecutor().submit(() ->
                com.torlarex.common.RalrazoRoomDatabase.getInstance(RuntimeEnvironment.getApplication())
                        .clientsDao().getClients().size()).get();
        assertEquals(3, stored);
    }

    /** The service's next pass (90 s later on the phone) runs at once. */
    private void nextPass() {
        synchronized (service.get()) {
            service.get().notifyAll();
        }
        for (int i = 0; i < 4; i++) {
            app.settle();
        }
    }

    /** A mocked fix ends the tracking: the service stops, and leaves the foreground, instead of staying idle. */
    @Test
    public void mockedLocationStopsTheService() throws Exception {
        startService();
        android.location.Location mock = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        mock.setLatitude(AppDriver.HERE_LATITUDE);
        mock.setLongitude(AppDriver.HERE_LONGITUDE);
        mock.setAccuracy(5);
        mock.setTime(System.currentTimeMillis());
        mock.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        mock.setMock(true);
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).simulateLocation(mock);
        app.settle();
        nextPass();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    /** The rep signs out while tracked and signs in again: the service stops, and the app starts it again. */
    @Test
    public void trackingStartsAgainAfterSigningOutAndIn() throws Exception {
        startService();
        app.menu("log_out");
        nextPass();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // the starts asked for before the sign-out
        }
        app.type("txtLogin", "jdoe").type("txtPassword", "rep123").click("checkBoxAccept").click("btnLogin");
        startService();
        assertTrue(((com.ralrazo.apps.androidapp.RalrazoApplication) RuntimeEnvironment.getApplication()).serviceRunning());
    }

    /** Tom signs in on the phone and leaves his own zone: Jane's open check-in in hers stays for its exit. */
    @Test
    public void leavingOneZoneKeepsAnotherZonesOpenCheckin() throws Exception {
        ClientsJobsTest.seed(s -> {
            com.google.gson.JsonObject zone = s.getAsJsonArray("zones").get(0).getAsJsonObject().deepCopy();
            zone.addProperty("id", 2);
            zone.addProperty("salesRepEmail", "tom@example.com");
            s.getAsJsonArray("zones").add(zone);
        });
        startService();
        app.menu("log_out");
        nextPass();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // the starts asked for before the sign-out
        }
        app.type("txtLogin", "tkamau").type("txtPassword", "rep456").click("checkBoxAccept").click("btnLogin");
        startService();
        // Tom walks out of his zone, back in, and out again
        AppDriver.setLocation(-1.2900, 36.7850);
        app.settle();
        nextPass();
        AppDriver.setLocation(AppDriver.HERE_LATITUDE, AppDriver.HERE_LONGITUDE);
        app.settle();
        nextPass();
        AppDriver.setLocation(-1.2900, 36.7850);
        app.settle();
        nextPass();
        assertEquals(1, zoneCheckins().size());
        assertEquals(1, zoneCheckins().get(0).zoneId);
    }
}
