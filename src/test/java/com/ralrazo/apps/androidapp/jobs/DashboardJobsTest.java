/*
 * Drives the app's dashboards, module grid and map screens from a logged-in start, checking screen
 * text, the current activity and the markers on the map. Most tests log in through
 * AppDriver.loggedIn. The two notification tests start the app with every permission in
 * AppDriver.PERMISSIONS except POST_NOTIFICATIONS and then type the login by hand. Map tests reach
 * the Maps hub through openMaps and read the map through markers or markerTitles. Tests that
 * reshape the seeded clients call ClientsJobsTest.seed before openMaps.
 */
package com.ralrazo.apps.androidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.ralrazo.apps.androidapp.Maps;
import com.ralrazo.apps.androidapp.MyClientsLocationsActivity;
import com.ralrazo.apps.androidapp.MyRoutePlanActivity;
import com.ralrazo.apps.androidapp.VicinityClientsActivity;
import com.ralrazo.apps.androidapp.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Dashboard jobs, each from the launcher as a user would. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    /**
     * Stays null until a test starts the app, so tearDown only stops a driver that exists.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        // Clearing stubserver.seed after every test keeps a value set during one test from
        // reaching the next.
        System.clearProperty("stubserver.seed");
        if (app != null) {
            app.stop();
        }
    }

    /** The markers on the front screen's map, read through the map's own API. */
    private List<Marker> markers() {
        List<Marker> found = new ArrayList<>();
        // Only the current activity's fragments are searched, and that activity is cast to
        // FragmentActivity, so a map screen must be on top when this runs.
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof SupportMapFragment) {
                ((SupportMapFragment) f).getMapAsync(map -> found.addAll(map.getMarkers()));
            }
        }
        // getMapAsync may hand over the map after the call returns, so the driver settles before
        // the list is returned; without this the list can come back empty.
        app.settle();
        return found;
    }

    private AppDriver openMaps() throws Exception {
        // After this the asserts rely on the driver being left on the Maps hub, reached through
        // the Sales module.
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Sales").clickText("Maps");
        assertTrue(app.current() instanceof Maps);
        return app;
    }

    /** The marker titles on the front screen's map. */
    private List<String> markerTitles() {
        List<String> titles = new ArrayList<>();
        // Titles keep the order in which the map returned its markers, and a marker with no title
        // adds null.
        for (Marker m : markers()) {
            titles.add(m.getTitle());
        }
        return titles;
    }

    @Test
    public void modulesGrid() throws Exception {
        // A phone that has not yet allowed notifications: opening a module asks first.
        List<String> granted = new ArrayList<>(Arrays.asList(AppDriver.PERMISSIONS));
        // With POST_NOTIFICATIONS removed, the app starts with every other permission in
        // AppDriver.PERMISSIONS already granted.
        granted.remove(Manifest.permission.POST_NOTIFICATIONS);
        app = AppDriver.start(granted.toArray(new String[0]));
        app.type("txtLogin", "jdoe").type("txtPassword", "rep123").click("checkBoxAccept").click("btnLogin");
        // btnOk answers the app's own prompt, and answerPermissions(true) then grants the system
        // request before the drawer is read.
        app.clickText("Sales").click("btnOk").answerPermissions(true);
        String drawer = app.screenText();
        assertTrue(drawer, drawer.contains("Sales Features") && drawer.contains("Appointments"));
        app.clickText("Maps");
        assertTrue(app.current() instanceof Maps);
        app.back();

        // Search narrows the grid by module or feature name.
        app.menu("search").type("search", "help");
        String grid = app.screenText();
        assertTrue(grid, grid.contains("Help Desk"));
        assertFalse(grid, grid.contains("Merchandising"));
    }

    @Test
    public void salesDashboard() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.click("salesDashboardFragment");
        String screen = app.screenText();
        // Today's three seeded appointments, and yesterday's delivered order.
        assertTrue(screen, screen.contains("Appointments 3"));
        assertTrue(screen, screen.contains("Amt 2,200.00"));
        // No appointment is in session, so there is no session button.
        assertFalse(screen, screen.contains("Session"));
    }

    @Test
    public void pipelineDashboard() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.click("pipelineDashboardFragment");
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Conversion Rate"));
        assertTrue(screen, screen.contains("1 Open Target"));
        assertFalse(screen, screen.contains("Error refresh"));

        // A start 3 days back leaves out the open opportunity placed 5 days ago.
        app.click("start").pickDate(-3);
        assertTrue(app.screenText(), app.screenText().contains("0 Open Target"));
    }

    @Test
    public void mapsHub() throws Exception {
        openMaps();
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Clients Locations") && screen.contains("Clients Around")
                && screen.contains("Route plan"));
    }

    @Test
    public void clientsMap() throws Exception {
        openMaps().click("salesrepclientslocations");
        assertTrue(app.current() instanceof MyClientsLocationsActivity);
        List<String> titles = markerTitles();
        assertTrue(titles.toString(), titles.contains("Westlands Mart") && titles.contains("Kilimani Stores"));
        assertFalse(titles.toString(), titles.contains("Ngara Wholesale"));
    }

    @Test
    public void clientsMapShowsAClientWestAndSouthOfZero() throws Exception {
        ClientsJobsTest.seed(s -> {
            // Both coordinates of the second client are set below zero, which places it south and
            // west of zero, and it must still get a marker.
            s.getAsJsonArray("clients").get(1).getAsJsonObject().addProperty("latitude", -34.6);
            s.getAsJsonArray("clients").get(1).getAsJsonObject().addProperty("longitude", -58.4);
            // The third client is set to (-1, -1).
            s.getAsJsonArray("clients").get(2).getAsJsonObject().addProperty("latitude", -1);
            s.getAsJsonArray("clients").get(2).getAsJsonObject().addProperty("longitude", -1);
        });
        openMaps().click("salesrepclientslocations");
        List<String> titles = markerTitles();
        // (-1, -1) is the app's mark of a client with no place.
        assertTrue(titles.toString(), titles.contains("Parklands Grocers") && !titles.contains("Kilimani Stores"));
    }

    @Test
    public void clientsAroundMap() throws Exception {
        openMaps().click("salesrepclientsaround");
        assertTrue(app.current() instanceof VicinityClientsActivity);
        List<String> titles = markerTitles();
        // Within 1 km of the phone: Westlands Mart, not Kilimani Stores (about 4 km away).
        assertTrue(titles.toString(), titles.contains("Westlands Mart"));
        assertFalse(titles.toString(), titles.contains("Kilimani Stores"));
        // And the phone's own place.
        assertTrue(titles.toString(), titles.contains("You"));
    }

    @Test
    public void clientsAroundAfterAnOfflineTryTellsOfNoClients() throws Exception {
        // Each seeded client's salesReps is replaced with an empty array, so the rep has no
        // clients at all.
        ClientsJobsTest.seed(s -> s.getAsJsonArray("clients").forEach(c -> c.getAsJsonObject().add("salesReps", new JsonArray())));
        openMaps();
        // The first tap on Clients Around happens offline, and back returns to the hub; the later
        // tap checks that this failed try does not block the right answer.
        app.setConnected(false);
        app.click("salesrepclientsaround").back();
        app.setConnected(true);
        app.click("salesrepclientsaround");
        // With the connection back, the driver stays on the Maps hub and shows the no-clients
        // message instead of opening VicinityClientsActivity.
        assertTrue(app.current() instanceof Maps);
        assertTrue(app.screenText(), app.screenText().contains("You have no clients registered."));
    }

    @Test
    public void myLocationMap() throws Exception {
        openMaps().clickText("Route plan");
        assertTrue(app.current() instanceof MyRoutePlanActivity);
        List<Marker> markers = markers();
        assertFalse(markers.isEmpty());
        // The first marker's latitude must match AppDriver.HERE_LATITUDE within 1e-4 degrees,
        // which is about 11 m.
        assertEquals(AppDriver.HERE_LATITUDE, markers.get(0).getPosition().latitude, 1e-4);
    }

    /** Notifications refused when asked: the tapped module still opens. */
    @Test
    public void moduleOpensWhenNotificationsAreRefused() throws Exception {
        List<String> granted = new ArrayList<>(Arrays.asList(AppDriver.PERMISSIONS));
        granted.remove(Manifest.permission.POST_NOTIFICATIONS);
        app = AppDriver.start(granted.toArray(new String[0]));
        app.type("txtLogin", "jdoe").type("txtPassword", "rep123").click("checkBoxAccept").click("btnLogin");
        // answerPermissions(false) refuses the request, yet the Sales drawer must still show its
        // features.
        app.clickText("Sales").click("btnOk").answerPermissions(false);
        String drawer = app.screenText();
        assertTrue(drawer, drawer.contains("Sales Features") && drawer.contains("Follow ups"));
    }
}
