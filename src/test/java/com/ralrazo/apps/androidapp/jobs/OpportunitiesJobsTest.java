/*
 * Runs the opportunities pipeline end to end through AppDriver as the seeded rep. Before login,
 * the stub server's seed is altered so the first opportunity carries one file and the pipeline
 * feature offers an Uploads option. Most tests open a row from the kanban board through
 * kanbanRowOptions, or from a client through clientOpportunities, act on it, then read the stored
 * result back with serverGet to confirm the server saw the change. The stubserver.seed property is
 * cleared after each test, so later tests start from the plain seed.
 */
package com.ralrazo.apps.androidapp.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrazo.apps.androidapp.activities.opportunities.OpportunitiesMatrixActivity;
import com.ralrazo.apps.androidapp.activities.opportunities.ImageActivity;
import com.ralrazo.apps.androidapp.activities.opportunities.OpportunityActivity;
import com.ralrazo.apps.androidapp.activities.opportunities.OpportunityUploadsActivity;
import com.ralrazo.apps.androidapp.OpportunityHistoryActivity;
import com.ralrazo.apps.androidapp.activities.update_opportunity_status.UpdateOpportunityStatusActivity;
import com.ralrazo.apps.androidapp.start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The opportunities pipeline, as the seeded rep (open opportunity 401 at Westlands Mart). */
@RunWith(RobolectricTestRunner.class)
public class OpportunitiesJobsTest {

    private AppDriver app;

    /** As seeded, with one file on 401 and the pipeline's "Uploads" option switched on. */
    @Before
    public void logIn() throws Exception {
        SurveysJobsTest.seed(seed -> {
            // The change edits the parsed seed before login: the first seeded opportunity gains
            // logo.png among its resources, which the uploads test later taps.
            JsonObject opportunity = seed.getAsJsonArray("opportunities").get(0).getAsJsonObject();
            opportunity.getAsJsonArray("resources").add("logo.png");
            // Every module and every feature is scanned, because the pipeline feature is matched
            // by its code rather than its position. Each feature whose code is pipeline gets the
            // option, so a second pipeline entry would gain it too.
            for (JsonElement module : seed.getAsJsonArray("modules")) {
                for (JsonElement feature : module.getAsJsonObject().getAsJsonArray("moduleFeatures")) {
                    if (feature.getAsJsonObject().get("code").getAsString().equals("pipeline")) {
                        // The option carries Uploads as both alias and name, the text that
                        // uploadsListTheOpportunitysFiles taps among a row's options.
                        feature.getAsJsonObject().getAsJsonArray("featureOptions").add(JsonParser.parseString(
                                "{\"id\":\"60703\",\"alias\":\"Uploads\",\"code\":\"view-uploads\",\"name\":\"Uploads\","
                                        + "\"active\":true,\"enabled\":true,\"order\":3}"));
                    }
                }
            }
        });
        // Login follows the seed change, so the session starts against the altered seed.
        app = AppDriver.loggedIn("jdoe", "rep123");
    }

    @After
    public void stop() {
        app.stop();
        // Clearing the property keeps this class's altered seed from reaching later tests that
        // seed nothing.
        System.clearProperty("stubserver.seed");
    }

    /** Sales > Pipeline, then the kanban board and the options of the Westlands Mart row. */
    private void kanbanRowOptions() {
        // kanban is clicked by view name to switch the pipeline to its board, and tapping the
        // client's row then opens that row's options.
        app.clickText("Sales").clickText("Pipeline").click("kanban").clickText("Westlands Mart");
    }

    @Test
    public void pipelineMatrixSumsOpenOpportunitiesByStage() {
        // With 402 left out, the whole 150,000.00 total must come from the one open opportunity.
        app.clickText("Sales").clickText("Pipeline");
        assertTrue(app.current() instanceof OpportunitiesMatrixActivity);
        String screen = app.screenText();
        // 402 is closed won: left out of the matrix
        assertTrue(screen, screen.contains("Total Pipeline Value: 150,000.00") && screen.contains("Prospecting"));
        assertFalse(screen, screen.contains("Negotiation"));
    }

    @Test
    public void kanbanShowsRowsByStageWithTheirOptions() {
        kanbanRowOptions();
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Westlands Mart") && screen.contains("Pipeline Options")
                && screen.contains("Update") && screen.contains("History"));
    }

    /** Opened from Opportunity Matrix, a row offers the options configured on the pipeline feature. */
    @Test
    public void opportunityMatrixRowsOfferThePipelinesOptions() {
        app.clickText("Sales").clickText("Opportunity Matrix").click("kanban").clickText("Westlands Mart");
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Update") && screen.contains("History"));
    }

    @Test
    public void updateOpportunityStoresTheNewValue() throws Exception {
        kanbanRowOptions();
        app.clickText("Update");
        assertTrue(app.current() instanceof UpdateOpportunityStatusActivity);
        // salevalue, details and savestatus are view names. Saving returns to the matrix, as the
        // assertion after the server check confirms.
        app.type("salevalue", "175000").type("details", "Two fridges agreed").click("savestatus");
        // The server stores the typed 175000 as the decimal string 175000.0, so the check matches
        // that form rather than the typed text.
        String stored = app.serverGet("/pipeline?action=get_salesrep_opportunities&email=rep@example.com");
        assertTrue(stored, stored.contains("\"EstimatedValue\":\"175000.0\"") && stored.contains("Two fridges agreed"));
        assertTrue(app.screenText(), app.current() instanceof OpportunitiesMatrixActivity);
        // the seeded closure date, 20 days on, is kept and the next update reads it back
        LocalDate closure = LocalDate.now().plusDays(20);
        // The server keeps the date as dd MMM yyyy with US month names, while the update form
        // shows dd/MM/yyyy. Both forms must name the same day, 20 days from today.
        assertTrue(stored, stored.contains("\"ClosureDate\":\"" + closure.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)) + "\""));
        app.clickText("Westlands Mart").clickText("Update");
        String screen = app.screenText();
        assertTrue(screen, screen.contains(closure.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
    }

    @Test
    public void refreshReloadsTheOpportunityAndClosesItsDialog() throws Exception {
        kanbanRowOptions();
        // menu taps the action-bar item refreshappointments on the update screen. Afterwards the
        // loading text must be gone and the client's row shown again.
        app.clickText("Update").menu("refreshappointments");
        String screen = app.screenText();
        assertFalse(screen, screen.contains("Getting Current Opportunity"));
        assertTrue(screen, screen.contains("Westlands Mart"));
    }

    @Test
    public void historyListsEachUpdate() throws Exception {
        kanbanRowOptions();
        // One saved update gives the history an entry, and that entry must show both the new value
        // 175000.0 and the stage it was saved at.
        app.clickText("Update").type("salevalue", "175000").type("details", "Two fridges agreed").click("savestatus");
        app.clickText("Westlands Mart").clickText("History");
        assertTrue(app.current() instanceof OpportunityHistoryActivity);
        String screen = app.screenText();
        assertTrue(screen, screen.contains("175000.0") && screen.contains("Prospecting"));
    }

    /** Sales > My Clients > Westlands Mart > Opportunities. */
    private void clientOpportunities() {
        app.clickText("Sales").clickText("My Clients").clickText("Westlands Mart").clickText("Opportunities");
    }

    @Test
    public void clientOpportunitiesListWithThePipelineOptions() {
        clientOpportunities();
        assertTrue(app.current() instanceof OpportunityActivity);
        app.clickText("Fridge placement deal");
        String screen = app.screenText();
        // 1 Opportunities is the count header for this client's single seeded opportunity. Tapping
        // its row must offer the same pipeline options as the kanban board.
        assertTrue(screen, screen.contains("1 Opportunities") && screen.contains("Pipeline Options")
                && screen.contains("Update") && screen.contains("History"));
    }

    @Test
    public void newOpportunityIsAddedToTheClient() throws Exception {
        clientOpportunities();
        app.menu("newopportunity");
        app.type("estvalue", "50000").type("estTargetValue", "60000").type("opportunitynotes", "Second cooler");
        // estclosuredatebtn opens a date picker whose OK keeps its preset date, so only the value,
        // target and notes come from the test.
        app.click("estclosuredatebtn").clickText("OK").clickText("Save");
        String stored = app.serverGet("/client?action=get_client_opportunities&clientId=1");
        // The screen text is joined to the message, so a failure shows what the app displayed as
        // well as what the server holds.
        assertTrue(app.screenText() + stored, stored.contains("Second cooler"));
    }

    @Test
    public void uploadsListTheOpportunitysFiles() {
        kanbanRowOptions();
        app.clickText("Uploads");
        assertTrue(app.current() instanceof OpportunityUploadsActivity);
        // Tapping the seeded file opens the image viewer, whose image extra must end with that
        // file's name.
        app.clickText("logo.png");
        assertTrue(app.current() instanceof ImageActivity);
        assertTrue(app.current().getIntent().getStringExtra("image").endsWith("logo.png"));
    }
}
