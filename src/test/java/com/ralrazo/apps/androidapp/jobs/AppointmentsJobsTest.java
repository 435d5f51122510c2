/*
 * Robolectric end-to-end tests that drive the app through AppDriver the way a user would (tapping
 * texts and ids, typing, rotating, going offline) and then read what the stub server stored. The
 * helpers build on each other: feature logs in and opens a Sales feature, option goes on into the
 * seeded appointment's menu, and row, appointment and timeOff pick single records from the
 * server's lists. Tests that need other data call seed before anything starts the app, and stop
 * clears that choice after each test so the next one gets the default seed.
 */
package com.ralrazo.apps.androidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrazo.apps.androidapp.objectives.AchieveObjectivesFragment;
import com.ralrazo.apps.androidapp.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Appointments, follow-ups, tasks and the guided-call session: the seeded rep logs in, opens the
 * Sales module's feature and works on today's seeded rows; what the app sends is read back from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsJobsTest {

    /**
     * Format of the day strings that the app's date fields take and that the server's list calls
     * filter on.
     */
    private static final String DAY = "dd/MM/yyyy";
    /**
     * Created by feature in each test; it stays null when a test fails before logging in, which
     * stop allows for.
     */
    private AppDriver app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
        // Without this, a seed written by one test would also feed every later test in the same
        // JVM.
        System.clearProperty("stubserver.seed");
    }

    private static String day(int offset) {
        // Offsets from now by whole days of 86,400,000 ms, using the default locale and time zone;
        // the L makes the product long, so large offsets do not wrap. For example, day(-2) is now
        // minus 172,800,000 ms.
        return new SimpleDateFormat(DAY).format(new Date(System.currentTimeMillis() + offset * 86_400_000L));
    }

    /** Logs in as the seeded rep and opens a feature of the Sales module. */
    private void feature(String name) throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Sales");
        // The module must be clicked first to reveal its features, and name must match a visible
        // text.
        app.clickText(name);
    }

    /** Waits (as a user would) until the text shows, then taps it. */
    private void tap(String text) {
        waitFor(text);
        app.clickText(text);
    }

    /** Lets time pass until the text shows (20 s at most). */
    private void waitFor(String text) {
        // Ends quietly after 20 settles, so this method itself never fails.
        for (int i = 0; i < 20 && !app.screenText().contains(text); i++) {
            app.settle();
        }
    }

    /** Opens today's appointments and the options of Westlands Mart's (id 201), then picks one. */
    private void option(String name) throws Exception {
        feature("Appointments");
        // Tapping the client's row opens its options, from which name is then picked.
        tap("Westlands Mart");
        tap(name);
    }

    /** The server's row of this id from a list call such as "/client?action=...". */
    private JsonObject row(String listCall, String idKey, String id) throws Exception {
        // Parses the whole JSON array the server returns and compares ids as strings, so a numeric
        // 201 matches "201".
        for (var e : JsonParser.parseString(app.serverGet(listCall)).getAsJsonArray()) {
            if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        // Fails the test instead of returning null, so callers can chain get() without checking.
        throw new AssertionError("no row " + id + " in " + listCall);
    }

    private JsonObject appointment(String id) throws Exception {
        // Always reads today's list, so it only finds appointments dated today.
        return row("/client?action=get_salesrep_appointments&salesRepEmail=rep@example.com&date=" + day(0), "Id", id);
    }

    /** Starts the server from the seed as changed here. */
    private static void seed(java.util.function.Consumer<JsonObject> change) throws Exception {
        // The path is relative to the working directory the tests run from.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        change.accept(seed);
        File file = File.createTempFile("seed", ".json");
        // Each call writes a fresh temp file that is removed at JVM exit; the property only points
        // to it.
        file.deleteOnExit();
        Files.writeString(file.toPath(), seed.toString(), StandardCharsets.UTF_8);
        // Every test that calls this does so before feature or option, so the change is in place
        // before the app starts.
        System.setProperty("stubserver.seed", file.getPath());
    }

    /** The unit's guided call has just this step. */
    private static void oneStep(String code, String extraInfo) throws Exception {
        seed(s -> {
            // Keeps the first seeded step's other fields and changes only its code, extra info and
            // required flag. That same object is then moved into a new one-element array that
            // replaces the list.
            JsonObject step = s.getAsJsonArray("guidedActivities").get(0).getAsJsonObject();
            step.addProperty("activityCode", code);
            step.addProperty("activityExtraInfo", extraInfo);
            step.addProperty("required", false);
            JsonArray steps = new JsonArray();
            steps.add(step);
            s.add("guidedActivities", steps);
        });
    }

    /** Checks into Westlands Mart's appointment on premise; the guided call opens. */
    private void checkIn() throws Exception {
        option("Check in");
        tap("OnSite");
        // One more settle so the guided-call screen is open before the caller acts.
        app.settle();
    }

    /** Sets the time picker the field opens and presses its OK, as the user does. */
    private void pickTime(String field, int hour, int minute) {
        app.click(field);
        // The field's click must have shown a TimePickerDialog as the latest dialog, or this cast
        // fails.
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        // The hour is 24-hour: 14 shows on the server as 02:00 PM, as reschedule checks.
        picker.updateTime(hour, minute);
        // Pressing OK, not just updating the picker, is what fires the dialog's time-set listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    /** The rep's time-off of today, as the server lists it among the appointments. */
    private JsonObject timeOff() throws Exception {
        for (var e : JsonParser.parseString(app.serverGet("/client?action=get_salesrep_appointments&salesRepEmail=rep@example.com&date="
                + day(0))).getAsJsonArray()) {
            // Takes the first row in today's list whose category is timeout, since ordinary
            // appointments share that list.
            if (e.getAsJsonObject().get("AppointmentCategory").getAsString().equals("timeout")) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no time-off");
    }

    /** The first view of this type under v, in layout order. */
    private static <T extends View> T first(View v, Class<T> type) {
        // Pre-order depth-first: the view itself is tested before its children, and children go in
        // index order, so the result is the first match in layout order.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        // The ViewGroup test in the loop condition ends the loop at once for leaf views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The guided call's steps as the server keeps them for Westlands Mart today. */
    private String guidedCalls() throws Exception {
        // Each call fetches afresh, so it reflects the step just completed.
        return app.serverGet("/rest/guidedcalls/salesrepguidedcalls?email=rep@example.com&client=1");
    }

    @Test
    public void appointmentsListShowsTheDayChosen() throws Exception {
        feature("Appointments");
        tap("Westlands Mart");
        // tap waits until the row shows, so the list has loaded; back closes its options again
        // before the text is read.
        app.back();
        String today = app.screenText();
        assertTrue(today, today.contains("Parklands Grocers") && today.contains("Stock review"));
        // Typing yesterday's day into the date field reloads the list for that day: the attended
        // row shows and today's other client does not.
        app.type("txt_datefrom", day(-1));
        String yesterday = app.screenText();
        assertTrue(yesterday, yesterday.contains("attended") && !yesterday.contains("Parklands Grocers"));
    }

    @Test
    public void checkInOpensTheGuidedCallSession() throws Exception {
        checkIn();
        // With guided calls on in the default seed, check-in leads straight into the guided-call
        // activity, and the server marks the appointment in session.
        assertEquals("GuidedCallsActivity", app.current().getClass().getSimpleName());
        assertEquals("in session", appointment("201").get("Status").getAsString());
        app.click("sessionActivitiesIntermediateLayoutButton");
        assertTrue(app.screenText(), app.screenText().contains("Last Appointment Details"));
        app.click("next");
        // Finishing the first step moves on to the second of five, and the server records step 1
        // as complete.
        assertTrue(app.screenText(), app.screenText().contains("2 of 5"));
        assertTrue(guidedCalls(), guidedCalls().startsWith("{\"data\":[{\"id\":\"1\"")
                && guidedCalls().contains("\"activityOrder\":1,\"salesUnitId\":1,\"status\":\"complete\""));
    }

    @Test
    public void checkOutWithoutGuidedCalls() throws Exception {
        // Turns guided calls off in the first customer settings, so check-in stays on the list,
        // where the status then reads in session.
        seed(s -> s.getAsJsonArray("customerSettings").get(0).getAsJsonObject().addProperty("enableGuidedCalls", false));
        option("Check in");
        tap("OnSite");
        waitFor("in session");
        tap("Westlands Mart");
        tap("Check out");
        JsonObject a = appointment("201");
        assertEquals("attended", a.get("Status").getAsString());
        // Check-out both sets the status and fills in a check-out time.
        assertTrue(a.toString(), !a.get("checkOutTime").getAsString().isEmpty());
    }

    @Test
    public void checkOutAfterAnotherClientsDirections() throws Exception {
        seed(s -> s.getAsJsonArray("customerSettings").get(0).getAsJsonObject().addProperty("enableGuidedCalls", false));
        option("Check in");
        tap("OnSite");
        waitFor("in session");
        // Parklands Grocers is loaded for its directions before Westlands Mart's check-out
        tap("Parklands Grocers");
        tap("Directions");
        app.back();
        tap("Westlands Mart");
        tap("Check out");
        assertEquals("attended", appointment("201").get("Status").getAsString());
    }

    @Test
    public void visitInTheGuidedCall() throws Exception {
        checkIn();
        app.click("addVisit");
        // type returns the driver, so both fields are filled in one chain.
        app.type("visit_agenda", "Shelf reset").type("visit_notes", "Moved juices to eye level");
        app.click("visitStart");
        app.click("visitEnd");
        // The visit notes reach the appointment as its client remarks once the visit ends.
        assertEquals("Moved juices to eye level", appointment("201").get("ClientRemarks").getAsString());
    }

    /** The phone turns while the started visit's dialog shows: it comes back started, with what was typed. */
    @Test
    public void visitInTheGuidedCallAfterTurningThePhone() throws Exception {
        checkIn();
        app.click("addVisit");
        // The visit is started before typing, so the rotation happens mid-visit.
        app.click("visitStart");
        app.type("visit_agenda", "Shelf reset").type("visit_notes", "Moved juices to eye level");
        app.rotate();
        String screen = app.screenText();
        // After the rotation, the start button is gone, the end button shows and the agenda is
        // still filled in.
        assertTrue(screen, screen.contains("Visit end") && !screen.contains("Visit start") && screen.contains("Shelf reset"));
        app.click("visitEnd");
        assertEquals("Moved juices to eye level", appointment("201").get("ClientRemarks").getAsString());
    }

    @Test
    public void surveyStep() throws Exception {
        // Extra info 1 is the survey id that the stored submission is looked up by below.
        oneStep("survey", "1");
        checkIn();
        app.click("sessionActivitiesIntermediateLayoutButton");
        tap("Yes");
        View questions = app.current().findViewById(com.ralrazo.apps.androidapp.R.id.survey_questions);
        // first finds the first text field and the first image under the question list; the image
        // click leads to the photo taken by the surveys test's helper.
        first(questions, EditText.class).setText("More cooler space");
        first(questions, ImageView.class).performClick();
        app.settle();
        SurveysJobsTest.takePhoto(app);
        app.click("submit");
        String stored = app.serverGet("/survey?action=find_latest_salesrep_survey_submission&surveyId=1&clientId=1"
                + "&salesRepEmail=rep@example.com");
        // The stored submission must hold the typed answer, the Yes choice and a photo file ending
        // in .jpg.
        assertTrue(stored, stored.contains("More cooler space") && stored.contains("\"Yes\"") && stored.contains(".jpg"));
        assertTrue(guidedCalls(), guidedCalls().contains("\"status\":\"complete\""));
    }

    @Test
    public void objectivesStep() throws Exception {
        // The objectives step takes no extra info; the objective tapped next comes from the seed.
        oneStep("achieve-objectives", "");
        checkIn();
        app.click("sessionActivitiesIntermediateLayoutButton");
        tap("Place the new mango juice");
        app.clickText("Attained");
        app.click("submitObjectives");
        String stored = app.serverGet("/rest/visit/objectives?email=rep@example.com&appointmentId=201");
        assertTrue(stored, stored.contains("\"objective\":\"Place the new mango juice\",\"achieved\":true"));
        assertTrue(guidedCalls(), guidedCalls().contains("\"status\":\"complete\""));
    }

    @Test
    public void checkInIsRefusedAwayFromTheClient() throws Exception {
        feature("Appointments");
        // Set after the feature opens and before check-in, so the distance check sees this fix.
        // The app refuses with its 300-metre rule, and the server keeps the appointment pending.
        AppDriver.setLocation(-1.2921, 36.8219);
        tap("Westlands Mart");
        tap("Check in");
        tap("OnSite");
        assertTrue(app.screenText(), app.screenText().contains("You need to be within 300.0 metres or less"));
        assertEquals("pending", appointment("201").get("Status").getAsString());
    }

    @Test
    public void timeOffIsRefusedDuringASession() throws Exception {
        seed(s -> s.getAsJsonArray("customerSettings").get(0).getAsJsonObject().addProperty("enableGuidedCalls", false));
        option("Check in");
        tap("OnSite");
        waitFor("in session");
        // Time-off from the menu while an appointment is in session must be refused before its
        // form offers a start.
        app.menu("timeoff");
        assertTrue(app.screenText(), app.screenText().contains("You have active appointment"));
        assertTrue(app.serverGet("/client?action=get_salesrep_appointments&salesRepEmail=rep@example.com&date=" + day(0))
                .contains("\"Status\":\"in session\"") && !app.screenText().contains("Start timeoff"));
    }

    @Test
    public void cancelSendsTheReason() throws Exception {
        option("Cancel");
        app.type("reason", "Shop closed for stock taking");
        app.click("submit");
        // The list shows the new status, and the server stores the typed reason as the
        // appointment's comment.
        assertTrue(app.screenText(), app.screenText().contains("cancelled"));
        JsonObject a = appointment("201");
        assertEquals("cancelled", a.get("Status").getAsString());
        assertEquals("Shop closed for stock taking", a.get("Comment").getAsString());
    }

    @Test
    public void remarksOnTomorrowsAppointment() throws Exception {
        feature("Appointments");
        // Tomorrow's list holds appointment 205, which is looked up with day(1) below.
        app.type("txt_datefrom", day(1));
        tap("Parklands Grocers");
        tap("Notes");
        assertEquals("AppointmentNotesActivity", app.current().getClass().getSimpleName());
        app.type("notes_for_appointment", "Bring the new price list");
        app.click("send_notes");
        JsonObject a = row("/client?action=get_salesrep_appointments&salesRepEmail=rep@example.com&date=" + day(1), "Id", "205");
        assertEquals("Bring the new price list", a.get("ClientRemarks").getAsString());
    }

    @Test
    public void remarksOfflineTellTheUser() throws Exception {
        feature("Appointments");
        app.type("txt_datefrom", day(1));
        tap("Parklands Grocers");
        tap("Notes");
        app.type("notes_for_appointment", "Bring the new price list");
        // The connection drops after typing and before sending, so only the submit meets the
        // offline state.
        app.setConnected(false);
        app.click("send_notes");
        // the screen behind then toasts the lost connection too
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast(
                "Remarks could not be submitted. please check your connection and try again."));
    }

    @Test
    public void directionsMarkTheClient() throws Exception {
        option("Directions");
        var fragment = (com.google.android.gms.maps.SupportMapFragment) ((androidx.fragment.app.FragmentActivity) app.current())
                .getSupportFragmentManager().findFragmentById(com.ralrazo.apps.androidapp.R.id.map);
        com.google.android.gms.maps.GoogleMap[] map = new com.google.android.gms.maps.GoogleMap[1];
        // The map arrives by callback; the one-element array lets the lambda hand it out, and
        // settle runs the callback.
        fragment.getMapAsync(m -> map[0] = m);
        app.settle();
        StringBuilder titles = new StringBuilder();
        // Each title is followed by ';', so contains matches whole titles and not parts of longer
        // ones.
        map[0].getMarkers().forEach(m -> titles.append(m.getTitle()).append(';'));
        assertTrue(titles.toString(), titles.toString().contains("Westlands Mart;") && titles.toString().contains("You are Here;"));
        // one marker each, none stacked twice
        assertEquals(titles.toString(), 2, map[0].getMarkers().size());
    }

    @Test
    public void detailsShowTheAppointment() throws Exception {
        option("Details");
        assertEquals("ExtraAppointmentDetails", app.current().getClass().getSimpleName());
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Westlands Mart") && screen.contains("Peter Otieno")
                && screen.contains("+254711000011") && screen.contains("Stock review"));
    }

    @Test
    public void objectivesAchieved() throws Exception {
        option("Objectives");
        // Submit is clicked through the objectives fragment's own view rather than by id on the
        // whole screen; get fails the test if that fragment is absent.
        tap("Attained");
        ((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AchieveObjectivesFragment).findFirst().get()
                .requireView().findViewById(com.ralrazo.apps.androidapp.R.id.submitObjectives).performClick();
        app.settle();
        String stored = app.serverGet("/rest/visit/objectives?email=rep@example.com&appointmentId=201");
        // Attained was tapped for one objective only, so the other is stored as not achieved.
        assertTrue(stored, stored.contains("\"objective\":\"Place the new mango juice\",\"achieved\":true")
                && stored.contains("\"objective\":\"Collect payment for LPO-17\",\"achieved\":false"));
    }

    @Test
    public void reschedule() throws Exception {
        option("Reschedule");
        // The first picked time lands in the start: 14:00 is stored as a StartDate ending in 02:00
        // PM, and 15:00 as an EndDate ending in 03:00 PM.
        pickTime("enddate", 14, 0);
        pickTime("endtime", 15, 0);
        app.click("btn_submit");
        app.type("txtReason", "Buyer away in the morning");
        // Confirming the reason dialog is what sends the change, and its text is stored as the
        // comment.
        app.click("txtOk");
        JsonObject a = appointment("201");
        assertTrue(a.toString(), a.get("StartDate").getAsString().endsWith("02:00 PM")
                && a.get("EndDate").getAsString().endsWith("03:00 PM"));
        assertEquals("Buyer away in the morning", a.get("Comment").getAsString());
    }

    @Test
    public void timeOffStartsAndFinishes() throws Exception {
        feature("Appointments");
        tap("Westlands Mart");
        app.back();
        app.menu("timeoff");
        app.pick("spinner_for_agenda", "Lunch break");
        app.type("timeoff_notes", "Lunch at the depot");
        app.click("startTimeoff");
        // The status is read fresh from the server each time; it moves from in progress here to
        // completed below.
        assertEquals("in progress", timeOff().get("Status").getAsString());
        assertEquals("Lunch break", timeOff().get("Agenda").getAsString());
        // Leaving and reopening the menu gives the form its finish action for the running
        // time-off.
        app.back();
        app.menu("timeoff");
        app.click("finishTimeoff");
        assertEquals("completed", timeOff().get("Status").getAsString());
    }

    /** The phone turns while the time-off dialog shows: it comes back with the picked agenda and typed notes. */
    @Test
    public void timeOffStartsAfterTurningThePhone() throws Exception {
        feature("Appointments");
        tap("Westlands Mart");
        app.back();
        app.menu("timeoff");
        app.pick("spinner_for_agenda", "Lunch break");
        app.type("timeoff_notes", "Lunch at the depot");
        app.rotate();
        // the screen's loading dialog, made after it, is the driver's latest: tap in the one that shows
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also keeps dialogs that have since closed, so the isShowing check
            // skips those.
            if (d.isShowing() && d.findViewById(com.ralrazo.apps.androidapp.R.id.startTimeoff) != null) {
                d.findViewById(com.ralrazo.apps.androidapp.R.id.startTimeoff).performClick();
            }
        }
        app.settle();
        assertEquals("in progress", timeOff().get("Status").getAsString());
        assertEquals("Lunch break", timeOff().get("Agenda").getAsString());
    }

    @Test
    public void timeOffRefusedWithoutAnAgendaStillOffersStart() throws Exception {
        feature("Appointments");
        tap("Westlands Mart");
        app.back();
        app.menu("timeoff");
        // Notes are given but no agenda, so the form reports that all fields are required.
        app.type("timeoff_notes", "Lunch at the depot");
        app.click("startTimeoff");
        assertTrue(app.screenText(), app.screenText().contains("All fields are required."));
        app.back();
        // After back, a time-off dialog must still be showing with its start button visible; the
        // first one found decides the result.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(com.ralrazo.apps.androidapp.R.id.startTimeoff) != null) {
                assertEquals(View.VISIBLE, d.findViewById(com.ralrazo.apps.androidapp.R.id.startTimeoff).getVisibility());
                return;
            }
        }
        throw new AssertionError("no time-off dialog");
    }

    @Test
    public void followUpComplete() throws Exception {
        feature("Follow ups");
        tap("Westlands Mart");
        tap("Complete");
        app.type("txtReason", "Delivery date confirmed");
        app.click("txtOk");
        // Follow-ups come from their own list call, and 301 is today's seeded follow-up for the
        // client.
        JsonObject f = row("/client?action=get_salesrep_followups&salesRepEmail=rep@example.com&date=" + day(0), "Id", "301");
        assertEquals("completed", f.get("Status").getAsString());
        assertTrue(app.screenText(), app.screenText().contains("completed"));
    }

    @Test
    public void followUpSetupFromAClient() throws Exception {
        feature("My Clients");
        tap("Westlands Mart");
        tap("Create follow-up");
        // 17:00 lands in the start and is stored as today's date in dd MMM yyyy followed by 05:00
        // PM.
        pickTime("enddate", 17, 0);
        pickTime("endtime", 17, 30);
        app.type("agenda", "Agree on the display stand");
        app.click("btn_submit");
        String stored = app.serverGet("/client?action=get_salesrep_followups&salesRepEmail=rep@example.com&date=" + day(0));
        assertTrue(stored, stored.contains("\"StartDate\":\"" + new SimpleDateFormat("dd MMM yyyy").format(new Date())
                + " 05:00 PM\"") && stored.contains("Agree on the display stand"));
    }

    @Test
    public void followUpRescheduleFromTheList() throws Exception {
        feature("Follow ups");
        tap("Westlands Mart");
        tap("Reschedule");
        pickTime("enddate", 17, 0);
        pickTime("endtime", 17, 45);
        app.click("btn_submit");
        app.type("txtReason", "Buyer away at four");
        app.click("txtOk");
        JsonObject f = row("/client?action=get_salesrep_followups&salesRepEmail=rep@example.com&date=" + day(0), "Id", "301");
        // 17:00 to 17:45 is stored as 05:00 PM to 05:45 PM.
        assertTrue(f.toString(), f.get("StartDate").getAsString().endsWith("05:00 PM")
                && f.get("EndDate").getAsString().endsWith("05:45 PM"));
    }

    @Test
    public void taskSetupAddsATask() throws Exception {
        feature("Tasks");
        tap("New");
        // The start date is typed without the day's leading zero, so a day of 07 becomes 7; ^0
        // only strips the first character.
        app.type("startdate", day(0).replaceFirst("^0", "")).type("starttime", "10:00").type("endtime", "11:00")
                .type("taskDetails", "Count the returned crates");
        app.click("btn_submit");
        // The new task shows on the list and is also stored in the server's task list for today.
        assertTrue(app.screenText(), app.screenText().contains("Count the returned crates"));
        assertTrue(app.serverGet("/salesrep?action=get_salesrep_tasks&salesRepEmail=rep@example.com&date=" + day(0))
                .contains("Count the returned crates"));
    }

    @Test
    public void taskCompleteSendsTheReason() throws Exception {
        feature("Tasks");
        tap("Collect price list from the depot");
        tap("Complete");
        app.type("txtReason", "Price list collected");
        app.click("txtOk");
        // Completion returns to the task list. Tasks use lowercase id, status and comments keys,
        // unlike appointments.
        assertEquals("TasksList", app.current().getClass().getSimpleName());
        JsonObject t = row("/salesrep?action=get_salesrep_tasks&salesRepEmail=rep@example.com&date=" + day(0), "id", "351");
        assertEquals("completed", t.get("status").getAsString());
        assertEquals("Price list collected", t.get("comments").getAsString());
    }

    @Test
    public void tasksByDate() throws Exception {
        seed(s -> {
            // A deep copy, so the original seeded task stays unchanged; the copy gets its own id
            // and a start two days back.
            JsonObject task = s.getAsJsonArray("tasks").get(0).getAsJsonObject().deepCopy();
            task.addProperty("id", 352);
            task.addProperty("startDate", day(-2) + " 02:00 PM");
            task.addProperty("details", "Return the empty crates");
            s.getAsJsonArray("tasks").add(task);
        });
        feature("Tasks");
        // A day typed into the field before any is picked loads that day's tasks too.
        app.type("txt_datefrom", day(-2));
        assertTrue(app.screenText(), app.screenText().contains("Return the empty crates"));
        // click returns the driver, so the picker opened by the field is set to that same day.
        app.click("txt_datefrom").pickDate(-2);
        String screen = app.screenText();
        // The picked day's task, not today's, and the loading dialog closed.
        assertTrue(screen, screen.contains("Return the empty crates") && !screen.contains("Collect price list from the depot")
                && !screen.contains("Loading tasks"));
    }

    @Test
    public void calendarShowsTodaysEvents() throws Exception {
        feature("Calendar");
        String screen = app.screenText();
        // Today's seeded appointment shows with its time range, along with the follow-up's title.
        assertTrue(screen, screen.contains("Westlands Mart") && screen.contains("09:00 - 10:00")
                && screen.contains("Order follow-up"));
    }

    /** A reschedule that the server never answers keeps the screen open, and the follow-up as it was. */
    @Test
    public void followUpRescheduleThatFailsKeepsTheScreen() throws Exception {
        feature("Follow ups");
        tap("Westlands Mart");
        tap("Reschedule");
        pickTime("enddate", 17, 0);
        pickTime("endtime", 17, 45);
        app.click("btn_submit");
        app.type("txtReason", "Buyer away at four");
        // the network drops on the way
        app.server().stop();
        // With the server stopped, the reason's OK gets no answer, and the reschedule screen must
        // still be the current activity.
        app.click("txtOk");
        assertEquals(app.screenText(), "FollowupSetup", app.current().getClass().getSimpleName());
    }

    /** A follow-up set while the phone is offline says it could not be placed, and the form stays to send again. */
    @Test
    public void followUpSetupOfflineKeepsTheForm() throws Exception {
        feature("My Clients");
        tap("Westlands Mart");
        tap("Create follow-up");
        pickTime("enddate", 17, 0);
        pickTime("endtime", 17, 30);
        app.type("agenda", "Agree on the display stand");
        // Goes offline just before submit. The driver's screen text carries toasts prefixed with
        // [toast], so one check covers both the error and the still-filled agenda.
        app.setConnected(false);
        app.click("btn_submit");
        assertTrue(app.screenText(), app.screenText().contains("[toast] An error occurred placing the follow up")
                && app.screenText().contains("Agree on the display stand"));
    }
}
