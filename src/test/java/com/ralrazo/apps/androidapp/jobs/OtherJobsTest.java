/*
 * Robolectric tests that log in as the seeded rep through AppDriver and reach the Resources and
 * Geofencing screens by tapping visible text, as a user would. Each test then checks what the app
 * produced: the screen that opened, the text shown, the request handed to the download manager,
 * the last intent sent outside the app, or the shapes drawn on the map. tearDown stops the driver
 * after each test and clears the stubserver.seed system property.
 */
package com.ralrazo.apps.androidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.gson.JsonObject;
import com.google.android.gms.maps.SupportMapFragment;
import com.ralrazo.apps.androidapp.GeoFenceActivity;
import com.ralrazo.apps.androidapp.activities.resources.ResourcesActivity;
import com.ralrazo.apps.androidapp.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Resources and the geofence view, each from the launcher as a user would. */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {

    /**
     * Set by each test; it stays null when AppDriver.loggedIn throws, which is why tearDown checks
     * it first.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) {
            app.stop();
        }
        // Cleared whether or not the driver started.
        System.clearProperty("stubserver.seed");
    }

    @Test
    public void resources() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Merchandising").clickText("Resources");
        assertTrue(app.current() instanceof ResourcesActivity);
        app.clickText("Price list");
        assertTrue(app.screenText(), app.screenText().contains("Download this resource?"));
        app.clickText("Ok");

        // The phone's download manager fetches the file the app asked for into Downloads.
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // Tapping Ok must hand exactly one download to the download manager.
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = null;
        // The test does not fix the id the shadow gives the request, so ids 0, 1 and 2 are tried
        // until one returns it; if none does, request stays null and the next line fails.
        for (long id = 0; request == null && id < 3; id++) {
            request = shadowOf(dm).getRequest(id);
        }
        Uri from = shadowOf(request).getUri();
        assertTrue(from.toString(), from.toString().endsWith("price-list.txt"));
        File to = new File(shadowOf(request).getDestination().getPath());
        // The destination folder may not exist yet in Robolectric's file sandbox.
        to.getParentFile().mkdirs();
        String body = app.serverGet("/uploads-proxy?file=price-list.txt");
        // Writes the server's copy of the file where the download would have landed, so the second
        // tap finds a local file.
        Files.write(to.toPath(), body.getBytes(StandardCharsets.UTF_8));

        // Now the tap opens the local copy in a viewer app. On a phone, Downloads lies under the external storage
        // root that the app's file provider shares; Robolectric keeps them apart, so join them here.
        ShadowEnvironment.setExternalStorageDirectory(to.getParentFile().getParentFile().toPath());
        app.clickText("Price list");
        // The intents the app sends outside are collected in order, so the last one comes from the
        // latest tap.
        Intent view = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
    }

    @Test
    public void resourceWithoutAVersionKeepsTheList() throws Exception {
        // Adds a second resource that has only an id, name, description and sales unit; the list
        // must still show it next to the seeded Price list.
        ClientsJobsTest.seed(s -> {
            JsonObject bare = new JsonObject();
            bare.addProperty("id", 2);
            bare.addProperty("name", "Brand guide");
            bare.addProperty("description", "Not yet uploaded");
            bare.addProperty("salesUnitId", 1);
            s.getAsJsonArray("resources").add(bare);
        });
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Merchandising").clickText("Resources");
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Price list") && screen.contains("Brand guide"));
    }

    @Test
    public void geofenceView() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.settle();
        app.clickText("Inventory and Orders").clickText("Geofencing");
        assertTrue(app.current() instanceof GeoFenceActivity);
        // A one-element array lets the lambda store the map; if no SupportMapFragment is found or
        // the callback never runs, map[0] stays null and the asserts below fail.
        GoogleMap[] map = new GoogleMap[1];
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof SupportMapFragment) {
                ((SupportMapFragment) f).getMapAsync(m -> map[0] = m);
            }
        }
        // Lets the map callback and the zone drawing run before the map is checked.
        app.settle();
        // The rep's zone from the server, drawn with a marker at each of its four corners.
        assertEquals(1, map[0].getPolygons().size());
        assertEquals(4, map[0].getMarkers().size());
    }

    /** A search that matches no resource shows none, not every resource again. */
    @Test
    public void resourceSearchWithoutAMatchShowsNone() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Merchandising").clickText("Resources");
        MenuItem search = app.menuItem("action_search");
        // The search view exists only once the menu item is expanded, so this comes before
        // getActionView.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("zzz", false);
        app.settle();
        // Price list is the only seeded resource name, so it must be gone once the query matches
        // nothing.
        assertFalse(app.screenText(), app.screenText().contains("Price list"));
    }
}
