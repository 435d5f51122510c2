/*
 * Robolectric tests that drive the app as the seeded rep (mostly jdoe/rep123) through client
 * screens, checking both what the screen shows and what the stub server stored. AppDriver logs in,
 * taps by visible text or view id, types into fields and reads raw JSON back from the server.
 * seed() lets a test start from an edited copy of the stub server's seed file. The background-jobs
 * tests call it too. It works through the "stubserver.seed" system property, and each test here
 * that edits the seed does so before logging in. stop() clears that property after every test.
 */
package com.ralrazo.apps.androidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrazo.apps.androidapp.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

/** Clients: the seeded rep opens My Clients from the Sales module and works a client. */
@RunWith(RobolectricTestRunner.class)
public class ClientsJobsTest {

    /**
     * Set by each test's login; it stays null if a test fails before logging in, which is why
     * stop() checks it.
     */
    private AppDriver app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
        // Without this, the next test in the same JVM would still be served the last test's edited
        // seed.
        System.clearProperty("stubserver.seed");
    }

    /** Serves a copy of the seed changed by the given edit. */
    static void seed(Consumer<JsonObject> edit) throws Exception {
        // The relative path resolves against the working directory, so the tests read the stock
        // seed from the project root.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        // The edit changes the parsed tree in place; e.g. contactCompletionUpdatesTheClientFirst
        // blanks ownerName on the second entry of "clients".
        edit.accept(seed);
        // Each call writes a fresh temp file, removed when the JVM exits, so the stock seed file
        // is never changed.
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), seed.toString(), StandardCharsets.UTF_8);
        // Only the path travels through the property; the server side reads the file named here.
        System.setProperty("stubserver.seed", file.getPath());
    }

    /** Logs in, opens My Clients and taps the client. */
    private void openClient(String name) throws Exception {
        // Every navigation step taps a visible text, so a changed label on the home, module or
        // list screen breaks all tests that use this.
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Sales");
        app.clickText("My Clients");
        app.clickText(name);
    }

    private void option(String client, String option) throws Exception {
        // Tap the named option on the client options screen that openClient leaves open.
        openClient(client);
        app.clickText(option);
    }

    /** The server's record of one client, as the app reads it. */
    private String serverClient(int id) throws Exception {
        // Returns the raw JSON text, so callers assert on substrings such as "\"city\":\"Upper
        // Hill\"".
        return app.serverGet("/client?action=get_clientby_id&clientId=" + id);
    }

    /** Lets background work that polls with real sleeps (the GPS accuracy search) run. */
    private void waitReal(int seconds) {
        // Calls settle once per requested second; newClientIsSaved asks for 4.
        for (int i = 0; i < seconds; i++) {
            app.settle();
        }
    }

    @Test
    public void myClientsListsTheRepsClientsNearestFirst() throws Exception {
        openClient("Westlands Mart");
        String text = app.screenText();
        assertTrue(text, text.contains("My Clients Options"));
        // The list order is checked by text position: Westlands Mart must come before Parklands
        // Grocers on screen.
        assertTrue(text, text.indexOf("Westlands Mart") < text.indexOf("Parklands Grocers"));
        assertFalse(text, text.contains("Ngara Wholesale"));
    }

    @Test
    public void checkInOnPremiseOpensTheGuidedCall() throws Exception {
        option("Westlands Mart", "Check in");
        // OnSite is the on-premise choice; the phone's default location is near the client, so
        // check-in is allowed.
        app.clickText("OnSite");
        assertEquals("GuidedCallsActivity", app.current().getClass().getSimpleName());
        String appointments = app.serverGet("/client?action=find_client_appointments&clientId=1");
        assertTrue(appointments, appointments.contains("in session"));
        // the session's first step shows yesterday's finished visit, not this one
        app.click("sessionActivitiesIntermediateLayoutButton");
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Last Appointment Details") && screen.contains("Restocked the shelf"));
    }

    @Test
    public void checkInTooFarIsRefused() throws Exception {
        seed(s -> {
            // Moves the first client to -1.2900, 36.7850, the point the background tests use for
            // being outside the zone, while the phone stays at its default place.
            s.getAsJsonArray("clients").get(0).getAsJsonObject().addProperty("latitude", -1.2900);
            s.getAsJsonArray("clients").get(0).getAsJsonObject().addProperty("longitude", 36.7850);
        });
        option("Westlands Mart", "Check in");
        app.clickText("OnSite");
        assertTrue(app.screenText(), app.screenText().contains("You need to be within"));
        // The refusal must also leave the server untouched: no appointment for client 1 turns "in
        // session".
        assertFalse(app.serverGet("/client?action=find_client_appointments&clientId=1").contains("in session"));
    }

    @Test
    public void directionsShowTheClientOnTheMap() throws Exception {
        option("Westlands Mart", "Directions");
        assertEquals("ClientLocationActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void contactsListTheClientsContacts() throws Exception {
        option("Westlands Mart", "Contacts");
        assertTrue(app.screenText(), app.screenText().contains("Peter Otieno"));
    }

    @Test
    public void editSendsTheNewDetails() throws Exception {
        option("Westlands Mart", "Update details");
        // Clearing the email checks that an empty value is sent as "" rather than dropped.
        app.type("clientName", "Westlands Mart Ltd").type("clientCity", "Upper Hill").type("clientEmail", "")
                .click("saveClient");
        String stored = serverClient(1);
        assertTrue(stored, stored.contains("Westlands Mart Ltd") && stored.contains("\"city\":\"Upper Hill\""));
        // The fields not typed in (size, coordinates, industry, category, country) must come back
        // unchanged, so the update sends the full record.
        assertTrue(stored, stored.contains("\"email\":\"\"") && stored.contains("\"size\":\"Supermarkets\""));
        assertTrue(stored, stored.contains("\"latitude\":-1.2676") && stored.contains("\"longitude\":36.8108"));
        assertTrue(stored, stored.contains("\"industry\":\"Retail\"") && stored.contains("\"category\":\"Supermarket\"")
                && stored.contains("\"country\":\"Kenya\""));
    }

    @Test
    public void balanceShowsTheAging() throws Exception {
        option("Westlands Mart", "Balance");
        assertEquals("ClientBalanceActivity", app.current().getClass().getSimpleName());
        // The balance shows with digit grouping and two decimals, e.g. 24,500.00.
        assertTrue(app.screenText(), app.screenText().contains("24,500.00"));
    }

    @Test
    public void statementShowsTheEntries() throws Exception {
        option("Westlands Mart", "Statement");
        assertEquals("ClientStatementActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screenText(), app.screenText().contains("INV-901"));
    }

    @Test
    public void invoiceHistoryOpensAnInvoicesLines() throws Exception {
        option("Westlands Mart", "Invoices");
        // Invoices first shows a dialog; OK accepts it before the invoice list and its total
        // appear.
        app.clickText("OK");
        assertTrue(app.screenText(), app.screenText().contains("Total Amount: 2,200.00"));
        app.clickText("901");
        assertEquals("ClientInvoiceHistoryLinesActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void mustStockListIsSubmitted() throws Exception {
        option("Westlands Mart", "Must stock list");
        app.type("etQuantity", "12").click("submit");
        assertTrue(app.screenText(), app.screenText().contains("Successfully submitted"));
        // After a successful submit the screen closes back to the client list.
        assertEquals("ClientsActivity", app.current().getClass().getSimpleName());
    }

    /** With prices kept with the must stock list, each product is sent with the price typed in its own row, and the quantities with them. */
    @Test
    public void mustStockListWithPricesIsSubmitted() throws Exception {
        // Turns on unifyMSLWithPriceTracker in the first customerSettings entry, so the must stock
        // list screen shows a price box in each row.
        seed(s -> s.getAsJsonArray("customerSettings").get(0).getAsJsonObject().addProperty("unifyMSLWithPriceTracker", true));
        option("Westlands Mart", "Must stock list");
        // The price boxes are found by their view tags, which the assertions below show matching
        // product ids 1 and 2.
        android.view.View screen = app.current().getWindow().getDecorView();
        ((android.widget.EditText) screen.findViewWithTag("price1")).setText("110");
        ((android.widget.EditText) screen.findViewWithTag("price2")).setText("65");
        // The first row's quantity box, tapped before typing.
        screen.findViewWithTag("1").requestFocus();
        app.type("etQuantity", "12").click("submit");
        assertTrue(app.screenText(), app.screenText().contains("Successfully submitted"));
        // rows() filters one server table by a column value; each product should get its own price
        // submission.
        String prices = app.server().rows("skuPriceSubmissions", "salesRepEmail", "rep@example.com");
        assertTrue(prices, prices.contains("\"productId\":1,\"parentPrice\":110.0") && prices.contains("\"productId\":2,\"parentPrice\":65.0"));
        String msl = app.server().rows("mslSubmissions", "clientId", "1");
        // The quantities are stored as a JSON string inside the row, hence the escaped quotes in
        // the expected text.
        assertTrue(msl, msl.contains("{\\\"productId\\\":1,\\\"quantity\\\":12}"));
    }

    @Test
    public void clientReportIsSent() throws Exception {
        option("Westlands Mart", "Client report");
        app.type("reportinfo", "Shelf well stocked").click("saveReportButton");
        assertTrue(app.screenText(), app.screenText().contains("Successfully Sent"));
    }

    @Test
    public void newClientIsSaved() throws Exception {
        openClient("Westlands Mart");
        // Back leaves the options screen for the list, where the newclientorder menu item lives.
        app.back();
        app.menu("newclientorder");
        app.type("clientName", "Riverside Kiosk").type("clientTelephone", "+254722000099")
                .type("clientEmail", "riverside@shops.example").type("clientPhysicalAddress", "River Road 9")
                .type("clientCity", "Nairobi").type("ownerName", "Paul Kamau").type("designation", "Owner")
                .pick("countrySpinner", "Kenya").click("saveClient");
        // Saving waits on a GPS accuracy search that sleeps in real time, so plain settling alone
        // would check the server too early.
        waitReal(4);
        String clients = app.serverGet("/client?action=get_sr_clients&email=rep@example.com");
        assertTrue(clients, clients.contains("Riverside Kiosk"));
    }

    /** Offline, New Client ends its wait with a message instead of spinning on. */
    @Test
    public void newClientWhileOfflineEndsTheWait() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Sales");
        app.clickText("My Clients");
        // Connectivity drops only after My Clients has loaded, so just the New Client step runs
        // offline.
        app.setConnected(false);
        app.menu("newclientorder");
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Could not load nearby clients"));
        // The wait text must be gone as well as the message shown; a spinner left up would still
        // fail here.
        assertFalse(screen, screen.contains("Please wait..."));
    }

    @Test
    public void contactCompletionUpdatesTheClientFirst() throws Exception {
        // A blank ownerName on the second client makes opening it prompt for contact details
        // first.
        seed(s -> s.getAsJsonArray("clients").get(1).getAsJsonObject().addProperty("ownerName", ""));
        openClient("Parklands Grocers");
        assertTrue(app.screenText(), app.screenText().contains("Please update Client contact details"));
        app.type("ownerName", "Grace Njeri").clickText("Update contacts");
        // The server record holds the new owner before the options screen is checked below.
        assertTrue(serverClient(2), serverClient(2).contains("Grace Njeri"));
        assertTrue(app.screenText(), app.screenText().contains("My Clients Options"));
    }

    /** The phone turns while the contact dialog shows: it comes back with the typed name, which is saved. */
    @Test
    public void contactCompletionAfterTurningThePhone() throws Exception {
        seed(s -> s.getAsJsonArray("clients").get(1).getAsJsonObject().addProperty("ownerName", ""));
        openClient("Parklands Grocers");
        app.type("ownerName", "Grace Njeri");
        // The dialog must survive the rotation with the typed name still in it.
        app.rotate();
        // the screen's loading dialog, made after it, is the driver's latest: tap in the one that shows
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // Several dialogs may be registered after rotating; only the one that is showing and
            // holds the ownerName field is tapped.
            if (d.isShowing() && d.findViewById(com.ralrazo.apps.androidapp.R.id.ownerName) != null) {
                ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        // Lets the update request finish before the server is read.
        app.settle();
        assertTrue(serverClient(2), serverClient(2).contains("Grace Njeri"));
    }

    @Test
    public void geolocateSetsAClientsMissingPlace() throws Exception {
        seed(s -> {
            // -1, -1 stands for a client with no place; Geo-locate should replace it with the
            // phone's latitude, -1.2677…
            s.getAsJsonArray("clients").get(2).getAsJsonObject().addProperty("latitude", -1);
            s.getAsJsonArray("clients").get(2).getAsJsonObject().addProperty("longitude", -1);
        });
        option("Kilimani Stores", "Geo-locate");
        assertTrue(serverClient(3), serverClient(3).contains("-1.2677"));
    }

    /** A unit whose client feature has no options of its own gets the screen's default list. */
    @Test
    public void appointmentNotesFromTheDefaultOptions() throws Exception {
        // Removes featureOptions from the first feature of the first module, so the options screen
        // falls back to its default list.
        seed(s -> s.getAsJsonArray("modules").get(0).getAsJsonObject().getAsJsonArray("moduleFeatures").get(0)
                .getAsJsonObject().remove("featureOptions"));
        option("Westlands Mart", "View Appointment Notes");
        assertTrue(app.screenText(), app.screenText().contains("Restocked the shelf"));
    }

    @Test
    public void searchAndOwnAClientWithoutOwner() throws Exception {
        // An empty salesReps array leaves the client without an owner, which is what lets it be
        // found and owned.
        seed(s -> s.getAsJsonArray("clients").get(3).getAsJsonObject().add("salesReps", new com.google.gson.JsonArray()));
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Sales");
        app.clickText("Search and Own Clients");
        app.type("searchbox", "Ngara").click("searchBtn");
        app.clickText("Nairobi Road 4");
        app.clickText("Own");
        assertEquals("ClientsActivity", app.current().getClass().getSimpleName());
        // Owning adds the rep's email to the client's record on the server.
        assertTrue(serverClient(4), serverClient(4).contains("rep@example.com"));
    }

    /** Offline, a search ends its wait with a message instead of spinning on. */
    @Test
    public void searchWhileOfflineEndsTheWait() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Sales");
        app.clickText("Search and Own Clients");
        app.setConnected(false);
        app.type("searchbox", "Ngara").click("searchBtn");
        String screen = app.screenText();
        // Offline, the search must end with "Search failed" and drop its "Searching..." text.
        assertTrue(screen, screen.contains("Search failed"));
        assertFalse(screen, screen.contains("Searching..."));
    }

    @Test
    public void ownEfimartClientByScannedCode() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Inventory and Orders");
        app.clickText("Own Client by Code");
        // Sets RTM-0004 as the code the scanner reads when rtmScanButton is tapped.
        com.google.mlkit.vision.codescanner.GmsBarcodeScanning.placeBeforeCamera("RTM-0004");
        app.click("rtmScanButton").click("fetchEfimartClient");
        app.pick("spnEfimartTenantView", "Sunrise Distributors").click("ownEfimartClient");
        assertTrue(serverClient(4), serverClient(4).contains("rep@example.com"));
    }

    /** A profile mapping without a manufacturer, or a manufacturer without distributors, adds none. */
    @Test
    public void ownEfimartClientWithAnIncompleteProfileMapping() throws Exception {
        seed(s -> {
            // Two incomplete mappings for user 101: one with no manufacturer, one whose
            // manufacturer is empty.
            s.getAsJsonArray("efimartMappings").add(JsonParser.parseString("{\"userId\":\"101\"}"));
            s.getAsJsonArray("efimartMappings").add(JsonParser.parseString("{\"userId\":\"101\",\"efimartManufacturerResponse\":{}}"));
        });
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Inventory and Orders");
        app.clickText("Own Client by Code");
        assertEquals("OwnEfimartClientActivity", app.current().getClass().getSimpleName());
        // The test passes if the screen still opens and lists the complete mapping's distributor
        // despite the two incomplete ones.
        app.pick("spnEfimartTenantView", "Sunrise Distributors");
    }

    @Test
    public void clientPickerOpensTheTaskForTheClient() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Merchandising");
        app.clickText("Availability");
        app.clickText("Kilimani Stores");
        // The client tap leads straight to the Availability task for that client.
        assertEquals("ProductCategoriesViewActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void genericPickerHandsTheClientBack() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Merchandising");
        app.clickText("Price Compliance");
        // Price Compliance goes through the generic picker, which returns the picked client to the
        // tracker screen.
        assertEquals("PickerActivity", app.current().getClass().getSimpleName());
        app.clickText("Kilimani Stores");
        assertEquals("PriceComplianceTrackerActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screenText(), app.screenText().contains("Kilimani Stores"));
    }
}
