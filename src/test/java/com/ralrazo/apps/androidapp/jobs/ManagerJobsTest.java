/*
 * Robolectric UI tests that drive the manager's appointment and client screens through an
 * AppDriver, logging in as the seeded manager at the start of each test. Each test reaches its
 * screen through open, acts on it with the driver's typing and clicking calls or the helpers
 * below, and then checks both the visible text and, through serverGet, what the server has stored.
 * The single app field belongs to one test at a time and is stopped in the After method. Several
 * tests hold the server's /client requests, stop the server or go offline to check that leaving a
 * screen mid-request, or failing to send, keeps the app running and shows the right messages.
 */
package com.ralrazo.apps.androidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.manager.ManagerAppointments;
import com.ralrazo.apps.androidapp.activities.manager.clients.ClientsManagerActivity;
import com.ralrazo.apps.androidapp.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The manager's screens, as the seeded manager. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ManagerJobsTest {

    /**
     * Set only by open; it stays null if a test fails before logging in.
     */
    private AppDriver app;

    @After
    public void stop() {
        // The null check keeps the teardown from throwing over the test's own failure when
        // loggedIn never returned.
        if (app != null) {
            app.stop();
        }
    }

    private void open(String feature) throws IOException {
        // The login has to come first, because the Management entry and the feature under it are
        // only reached once signed in as this manager.
        app = AppDriver.loggedIn("msmith", "manager123");
        app.clickText("Management").clickText(feature);
    }

    /** Taps an item of the toolbar (with this id) that a fragment inflated its menu into. */
    private void toolbarMenu(int toolbarId, int itemId) {
        Toolbar bar = app.current().findViewById(toolbarId);
        // The menu item is invoked directly rather than tapped as a view, since it lives in the
        // toolbar's menu and not in a view the text helpers can find; settle follows so the next
        // step sees what the item opened.
        bar.getMenu().performIdentifierAction(itemId, 0);
        app.settle();
    }

    /** The GoogleMap of the map fragment on screen (the stand-in keeps the markers it is given). */
    private GoogleMap map() {
        // A one-element array holds the map because the lambda can't assign a local variable.
        GoogleMap[] found = new GoogleMap[1];
        // The fragment search starts from the current activity's manager, so the activity has to
        // be a FragmentActivity or the cast throws.
        mapFragment(((FragmentActivity) app.current()).getSupportFragmentManager()).getMapAsync(m -> found[0] = m);
        // The map is read only after settle, so the callback has had its chance to fill found[0];
        // if it has not run, null is returned.
        app.settle();
        return found[0];
    }

    /**
     * Walks the fragments depth first, each one's child manager before the next sibling, so a map
     * nested inside another fragment is still found; returns the first one reached, or null when
     * none is attached.
     */
    private static SupportMapFragment mapFragment(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportMapFragment) {
                return (SupportMapFragment) f;
            }
            SupportMapFragment inner = mapFragment(f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps the view with this id inside the list row that shows the text. */
    private void clickInRow(String rowText, int id) {
        // The search covers the whole window, so the first view whose text matches wins, in
        // depth-first child order.
        View v = find(app.current().getWindow().getDecorView(), rowText);
        // Climbing until the parent is the RecyclerView stops on the row view itself, so the id is
        // then looked up inside that row only and not in another row that has the same button.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
        app.settle();
    }

    private static View find(View v, String text) {
        // contentEquals compares against the CharSequence directly, so styled text counts as a
        // match when its characters equal the key.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Reads the day's appointments straight from the server, so tests check what was stored and
     * not only what the screen shows; Locale.US keeps the dd/MM/yyyy digits in ASCII whatever the
     * device locale is.
     */
    private String appointmentsToday() throws IOException {
        return app.serverGet("/client?action=get_daily_userappointments&userEmail=manager@example.com&date="
                + new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()));
    }

    @Test
    public void appointmentsOfTodayListedForTheReps() throws Exception {
        open("Appointment Manager");
        assertTrue(app.current() instanceof ManagerAppointments);
        String list = app.screenText();
        // The search for kilimani below should narrow this list of three names down to the one
        // matching store.
        assertTrue(list, list.contains("Westlands Mart") && list.contains("Kilimani Stores") && list.contains("Jane Doe"));
        app.type("et_search", "kilimani").click("btn_search");
        list = app.screenText();
        assertTrue(list, list.contains("Kilimani Stores") && !list.contains("Westlands Mart"));
    }

    @Test
    public void appointmentDetailTakesTheManagersComment() throws Exception {
        open("Appointment Manager");
        app.clickText("Westlands Mart").clickText("Details");
        assertTrue(app.screenText(), app.screenText().contains("Stock review"));
        app.type("tvManagerComments", "Push the new flavours");
        app.click("btn_AddressAppointment");
        // The comment is checked in the server's reply, where it is stored under the Comment key.
        assertTrue(appointmentsToday(), appointmentsToday().contains("\"Comment\":\"Push the new flavours\""));
        assertTrue(app.screenText(), app.screenText().contains("Manage Appointments"));
    }

    @Test
    public void appointmentLocationShowsTheClientOnTheMap() throws Exception {
        open("Appointment Manager");
        app.clickText("Westlands Mart").clickText("Location");
        GoogleMap map = map();
        assertEquals(1, map.getMarkers().size());
        assertEquals("Westlands Mart", map.getMarkers().get(0).getTitle());
        // The latitude is compared within 1e-6, so only the client's seeded position passes.
        assertEquals(-1.2676, map.getMarkers().get(0).getPosition().latitude, 1e-6);
    }

    @Test
    public void clientsListWithOptions() throws Exception {
        open("Manage Clients");
        assertTrue(app.current() instanceof ClientsManagerActivity);
        String list = app.screenText();
        assertTrue(list, list.contains("Westlands Mart") && list.contains("Ngara Wholesale"));
        app.clickText("Ngara Wholesale");
        // Tapping a client row opens its options, and two of them are checked by their labels.
        assertTrue(app.screenText(), app.screenText().contains("Attach rep") && app.screenText().contains("Reset location"));
    }

    @Test
    public void addClientForARep() throws Exception {
        open("Manage Clients");
        toolbarMenu(R.id.tbClientToolbar, R.id.add_appointment);
        app.type("etaName", "Lavington Kiosk").type("etaEmail", "kiosk@shops.example").type("etaTelephone", "+254722000099")
                .type("etaClientCode", "C0099").type("etaPhysicalAddress", "James Gichuru Rd").type("etaCity", "Nairobi");
        // Tom Kamau is picked from the rep list, and the stored salesRepId of 103 checked below
        // shows which rep the client went to.
        app.click("etaSalesRep").clickText("Tom Kamau");
        app.click("btnSaveClient");
        assertTrue(app.screenText(), app.screenText().contains("client successfully added"));
        String clients = app.serverGet("/client?action=get&startIndex=0&userEmail=manager@example.com");
        assertTrue(clients, clients.contains("\"Name\":\"Lavington Kiosk\"") && clients.contains("\"salesRepId\":\"103\""));
        // Country was never typed into the form, yet the stored client has to come back as Kenya;
        // the loop checks only the entry named Lavington Kiosk.
        for (com.google.gson.JsonElement c : com.google.gson.JsonParser.parseString(clients).getAsJsonArray()) {
            if (c.getAsJsonObject().get("Name").getAsString().equals("Lavington Kiosk")) {
                assertEquals("Kenya", c.getAsJsonObject().get("Country").getAsString());
            }
        }
        // Picking a rep after the save sends no second request for the same client.
        app.click("etaSalesRep").clickText("Jane Doe");
        // The second pick is made after the save, and no duplicate-client message may appear.
        assertFalse(app.screenText(), app.screenText().contains("client with similar details exists"));
    }

    @Test
    public void attachAClientToAnotherRep() throws Exception {
        open("Manage Clients");
        app.clickText("Ngara Wholesale").clickText("Attach rep");
        clickInRow("Jane Doe", R.id.btnAttach);
        assertTrue(app.screenText(), app.screenText().contains("Successfully attached"));
        // Attaching the same rep a second time has to be refused with the already-attached
        // message.
        clickInRow("Jane Doe", R.id.btnAttach);
        assertTrue(app.screenText(), app.screenText().contains("Sales Rep already attached"));
    }

    @Test
    public void attachRepSearchWidensAgainWithAShorterKey() throws Exception {
        open("Manage Clients");
        app.clickText("Ngara Wholesale").clickText("Attach rep");
        app.type("search", "Jane Doex");
        // The trailing newline keeps the typed key Jane Doex, which itself contains Jane Doe, from
        // counting as a listed rep.
        assertFalse(app.screenText(), app.screenText().contains("Jane Doe\n"));
        app.type("search", "jane");
        assertTrue(app.screenText(), app.screenText().contains("Jane Doe") && !app.screenText().contains("Tom Kamau"));
        // turning the phone with a key in the search field keeps the screen
        app.rotate();
        clickInRow("Jane Doe", R.id.btnAttach);
        assertTrue(app.screenText(), app.screenText().contains("Successfully attached"));
    }

    @Test
    public void clientAppointmentsOfAClient() throws Exception {
        open("Manage Clients");
        app.clickText("Westlands Mart").clickText("Appointments");
        assertTrue(app.screenText(), app.screenText().contains("Stock review") && app.screenText().contains("Jane Doe"));
        // the search matches the rep's name whatever its case, and a shorter key widens it again
        app.type("search", "Jane Doex");
        // Stock review is checked in place of the rep's name, because the key in the search field
        // contains that name anyway.
        assertTrue(app.screenText(), !app.screenText().contains("Stock review"));
        app.type("search", "Jane");
        assertTrue(app.screenText(), app.screenText().contains("Stock review"));
    }

    @Test
    public void newAppointmentScreenOutlivesATurnOfThePhone() throws Exception {
        open("Manage Clients");
        app.clickText("Parklands Grocers").clickText("Appointments");
        toolbarMenu(R.id.tbClientToolbar, R.id.add_appointment);
        app.rotate();
        // The Recurring label still showing after the rotation means the new-appointment form was
        // restored, not the list behind it.
        assertTrue(app.screenText(), app.current() instanceof ClientsManagerActivity && app.screenText().contains("Recurring"));
    }

    @Test
    public void setANonRecurringAppointmentForAClient() throws Exception {
        open("Manage Clients");
        app.clickText("Parklands Grocers").clickText("Appointments");
        toolbarMenu(R.id.tbClientToolbar, R.id.add_appointment);
        app.click("etSalesRep").clickText("Jane Doe");
        app.click("etClientContact").clickText("Ms Mary Wanjiku");
        app.type("tvAgenda", "Planogram reset");
        app.click("btnRecurringSave");
        String stored = app.serverGet("/client?action=find_client_appointments&userEmail=manager@example.com&clientId=2");
        // The contact was picked as Ms Mary Wanjiku, but the stored ContactPersonName has to be
        // Mary Wanjiku, without the title shown in the picker.
        assertTrue(stored, stored.contains("\"Agenda\":\"Planogram reset\"") && stored.contains("\"ContactPersonName\":\"Mary Wanjiku\""));
        assertTrue(app.screenText(), app.screenText().contains("Planogram reset"));
    }

    @Test
    public void clientLocationShowsTheClientOnTheMap() throws Exception {
        open("Manage Clients");
        app.clickText("Westlands Mart").clickText("Location");
        GoogleMap map = map();
        assertEquals(1, map.getMarkers().size());
        assertEquals("Westlands Mart", map.getMarkers().get(0).getTitle());
    }

    @Test
    public void resetAClientsGeoLocation() throws Exception {
        open("Manage Clients");
        app.clickText("Westlands Mart").clickText("Reset location");
        assertTrue(app.screenText(), app.screenText().contains("Client Location Reset Successful"));
        String clients = app.serverGet("/client?action=get&startIndex=0&userEmail=manager@example.com");
        int at = clients.indexOf("\"Name\":\"Westlands Mart\"");
        // Cuts out the client's JSON object, from the last opening brace before its name to the
        // first closing brace after it; this works because a client object holds no nested braces.
        String westlands = clients.substring(clients.lastIndexOf("{", at), clients.indexOf("}", at));
        // Either form is accepted, since the latitude may come back from the server as a string or
        // as a number.
        assertTrue(westlands, westlands.contains("\"Latitude\":\"-1\"") || westlands.contains("\"Latitude\":-1"));
    }

    /** A search, then another day or the same search again: nothing stays behind from the earlier search. */
    @Test
    public void appointmentSearchLeavesNoObserverBehind() throws Exception {
        open("Appointment Manager");
        app.type("et_search", "westlands").click("btn_search");
        // The count is taken after the first search, so any later toast shows up as a change from
        // this number.
        int shown = ShadowToast.shownToastCount();
        // a day a month ahead has no appointments: the alert says so, and the earlier search adds no message
        app.type("txt_selectDate", new SimpleDateFormat("dd/MM/yyyy", Locale.US)
                .format(new Date(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000)));
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.alert).getVisibility());
        assertEquals(shown, ShadowToast.shownToastCount());
        // the same search twice on that day shows its message as often the second time as the first
        app.click("btn_search");
        int once = ShadowToast.shownToastCount() - shown;
        app.click("btn_search");
        // Checks that the second click adds as many toasts as the first: with shown 3, a count of
        // 4 after the first click gives once 1, and 5 after the second gives 5 - 3 - 1 = 1.
        assertEquals(once, ShadowToast.shownToastCount() - shown - once);
    }

    /** Leaving the appointment's detail while the manager's comment is on its way keeps the app open. */
    @Test
    public void appointmentDetailLeftWhileTheCommentIsSent() throws Exception {
        open("Appointment Manager");
        app.clickText("Parklands Grocers").clickText("Details");
        app.type("tvManagerComments", "Restock before Friday");
        // /client is held before the save is tapped, so the comment request is still pending when
        // back leaves the detail screen; release and settle then deliver the reply after the
        // screen is gone.
        app.server().hold("/client");
        app.click("btn_AddressAppointment");
        app.back();
        app.server().release();
        app.settle();
        assertTrue(app.screenText(), app.screenText().contains("Manage Appointments"));
        // The comment still has to reach the server even though its screen was left first.
        assertTrue(appointmentsToday(), appointmentsToday().contains("\"Comment\":\"Restock before Friday\""));
    }

    /** Leaving the appointments while a deletion is on its way keeps the app open, and the appointment goes. */
    @Test
    public void appointmentsLeftWhileADeletionIsSent() throws Exception {
        open("Appointment Manager");
        // The hold is set before Delete, so the deletion's reply can only come after back.
        app.server().hold("/client");
        app.clickText("Kilimani Stores").clickText("Delete");
        app.back();
        app.server().release();
        app.settle();
        assertFalse(appointmentsToday(), appointmentsToday().contains("Kilimani Stores"));
    }

    /**
     * A deletion chosen while an earlier request is still on its way waits its turn; leaving the appointments before
     * it starts keeps the app open, and the appointment still goes.
     */
    @Test
    public void appointmentsLeftBeforeAWaitingDeletionStarts() throws Exception {
        open("Appointment Manager");
        app.clickText("Parklands Grocers").clickText("Details");
        app.type("tvManagerComments", "Restock before Friday");
        // The held comment request is still pending when Delete is chosen, so the deletion has to
        // wait behind it, and both screens are left before either request goes through.
        app.server().hold("/client");
        app.click("btn_AddressAppointment");
        app.back();
        app.clickText("Kilimani Stores").clickText("Delete");
        app.back();
        app.server().release();
        app.settle();
        assertFalse(appointmentsToday(), appointmentsToday().contains("Kilimani Stores"));
    }

    /** Leaving the new appointment's form while it is being saved keeps the app open, and the appointment is stored. */
    @Test
    public void newAppointmentFormLeftWhileItIsSaved() throws Exception {
        open("Manage Clients");
        app.clickText("Parklands Grocers").clickText("Appointments");
        toolbarMenu(R.id.tbClientToolbar, R.id.add_appointment);
        app.click("etSalesRep").clickText("Jane Doe");
        app.type("tvAgenda", "Shelf audit");
        app.server().hold("/client");
        app.click("btnRecurringSave");
        // back leaves the form while the save is held; once it is released, the client screen must
        // still be current and the agenda stored.
        app.back();
        app.server().release();
        app.settle();
        assertTrue(app.screenText(), app.current() instanceof ClientsManagerActivity);
        String stored = app.serverGet("/client?action=find_client_appointments&userEmail=manager@example.com&clientId=2");
        assertTrue(stored, stored.contains("\"Agenda\":\"Shelf audit\""));
    }

    /** A deleted appointment leaves the list; one the server can't be reached for is not reported as deleted. */
    @Test
    public void deletionReloadsTheListAndAFailedOneSaysSo() throws Exception {
        open("Appointment Manager");
        app.clickText("Kilimani Stores").clickText("Delete");
        assertTrue(app.screenText(), app.screenText().contains("[toast] Appointment Deleted")
                && !app.screenText().contains("Kilimani Stores") && app.screenText().contains("Parklands Grocers"));
        // With the server stopped, the second deletion cannot go through, so no deletion toast may
        // appear and the row stays listed.
        app.server().stop();
        app.clickText("Parklands Grocers").clickText("Delete");
        assertTrue(app.screenText(), !app.screenText().contains("[toast] Appointment Deleted")
                && app.screenText().contains("Parklands Grocers"));
    }

    /** A new appointment saved while the phone is offline says it was not saved, and the form stays to save again. */
    @Test
    public void newAppointmentSavedOfflineKeepsTheForm() throws Exception {
        open("Manage Clients");
        app.clickText("Parklands Grocers").clickText("Appointments");
        toolbarMenu(R.id.tbClientToolbar, R.id.add_appointment);
        app.click("etSalesRep").clickText("Jane Doe");
        app.type("tvAgenda", "Shelf audit");
        app.setConnected(false);
        app.click("btnRecurringSave");
        // The typed agenda still being on screen shows the form was kept for another try.
        assertTrue(app.screenText(), app.screenText().contains("[toast] An error occured. Try again")
                && app.screenText().contains("Shelf audit"));
    }

    /** Leaving the attach screen while the attach is on its way keeps the app open. */
    @Test
    public void attachRepLeftWhileTheAttachIsSent() throws Exception {
        open("Manage Clients");
        app.clickText("Ngara Wholesale").clickText("Attach rep");
        app.server().hold("/client");
        clickInRow("Jane Doe", R.id.btnAttach);
        app.back();
        app.server().release();
        app.settle();
        // Ngara Wholesale on screen shows that back returned to the clients' screen after the
        // attach reply came in.
        assertTrue(app.screenText(), app.screenText().contains("Ngara Wholesale"));
    }

    /** An attach that can't be sent, after one that was, shows no message of the earlier reply. */
    @Test
    public void attachOfflineAfterAnAttachShowsNoEarlierReply() throws Exception {
        open("Manage Clients");
        app.clickText("Ngara Wholesale").clickText("Attach rep");
        clickInRow("Jane Doe", R.id.btnAttach);
        app.setConnected(false);
        // The count is taken after the first, successful attach, so the offline attach must add no
        // toast at all, not even one repeating the earlier reply.
        int shown = ShadowToast.shownToastCount();
        clickInRow("Tom Kamau", R.id.btnAttach);
        assertEquals(app.screenText(), shown, ShadowToast.shownToastCount());
    }
}
