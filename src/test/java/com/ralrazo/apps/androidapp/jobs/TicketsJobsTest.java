/*
 * Drives the help desk end to end under Robolectric through AppDriver. Each test logs in as the
 * seeded rep, opens the ticket hub and taps and types as a user would. It then checks the screen's
 * text or the ticket as the server now lists it. ticket() reads the server's three ticket lists,
 * fill() and scrollUnassignedDown() reach into the hub's tagged fragments, and sign() feeds touch
 * events to the signature pad. Every helper uses the app field that openHub sets, so openHub must
 * run first, and stop() shuts the driver down after each test.
 */
package com.ralrazo.apps.androidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.tickets.TicketsActivity;
import com.ralrazo.apps.androidapp.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

/** The help desk, from the module grid as the seeded rep. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TicketsJobsTest {

    /**
     * Null until openHub logs in; every helper in the class reads it.
     */
    private AppDriver app;

    @After
    public void stop() {
        // A test that throws before openHub assigns the driver, for example while seeding, leaves
        // app null, and stopping it then would bury the real failure under a NullPointerException.
        if (app != null) {
            app.stop();
        }
    }

    /** Logs in as the rep and opens Help Desk > Help Desk: the open tickets come after the list's delay. */
    private void openHub() throws IOException {
        // loggedIn starts the server and the splash screen, types the credentials, ticks the terms
        // box and taps login, settling after each step.
        app = AppDriver.loggedIn("jdoe", "rep123");
        // The first tap opens the module from the grid, the second the entry of the same name
        // inside it; clickText searches a showing dialog before the screen and scrolls lists when
        // the text is not in view.
        app.clickText("Help Desk").clickText("Help Desk");
        // Each settle runs 40 rounds that advance the main looper 250 ms and follow any started
        // activity, so this extra pass gives the delayed ticket list time to arrive.
        app.settle();
        // The later casts to TicketsActivity in fill and scrollUnassignedDown rely on this.
        assertTrue(app.current() instanceof TicketsActivity);
    }

    /** The stored ticket as the server lists it (open, closed or unassigned), or null. */
    private JsonObject ticket(int id) throws IOException {
        // Gson's getAsInt reads the id whether the server sends it as a number or as numeric text.
        return ticket(t -> t.get("ticketId").getAsInt() == id);
    }

    private JsonObject ticket(java.util.function.Predicate<JsonObject> which) throws IOException {
        // The lists are read in this order: the rep's open tickets, the rep's closed tickets, then
        // unassigned. The first matching row wins, so a ticket listed twice comes from the earlier
        // list.
        for (String list : new String[]{"getusertickets?email=rep@example.com&sort=Open",
                "getusertickets?email=rep@example.com&sort=Closed", "unassigned_tickets"}) {
            // Each response is a JSON object whose inputModel array holds the rows, fetched afresh
            // on every call.
            JsonArray rows = JsonParser.parseString(app.serverGet("/rest/tickets/" + list)).getAsJsonObject()
                    .getAsJsonArray("inputModel");
            for (JsonElement row : rows) {
                if (which.test(row.getAsJsonObject())) {
                    return row.getAsJsonObject();
                }
            }
        }
        // No row in any of the three lists matched.
        return null;
    }

    /** Types into a field of the new-ticket form (its ids recur in the hub's other tabs). */
    private void fill(String id, String text) {
        // The field is looked up inside the fragment tagged CREATE because the other tabs reuse
        // these ids, and AppDriver.find would take the first shown view with the id; the id is
        // resolved from its name at run time.
        View form = ((TicketsActivity) app.current()).getSupportFragmentManager().findFragmentByTag("CREATE").getView();
        ((EditText) form.findViewById(app.current().getResources().getIdentifier(id, "id",
                app.current().getPackageName()))).setText(text);
        // Lets any listener that reacts to the new text run before the next step.
        app.settle();
    }

    /** A finger stroke across the signature pad. */
    private void sign() {
        View pad = app.current().findViewById(R.id.signature_pad);
        // One timestamp serves as the down time of the whole stroke; each event's own time is an
        // offset from it.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 20 ms apart, step x by 15 and y by 5 from (20,20): i = 1 gives (35,25)
            // and i = 10 gives (170,70), the point where the UP event ends the stroke at t + 240.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 5, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 170, 70, 0));
        app.settle();
    }

    @Test
    public void hubListsMyOpenTicketsAndSwitchesTabs() throws Exception {
        openHub();
        String open = app.screenText();
        // The open tab lists the rep's own open tickets, each labelled "#id | subject".
        assertTrue(open, open.contains("#1501 | Fridge not cooling"));
        // Shelf strip missing is ticket 1502, which pickAnUnassignedTicket picks from the
        // unassigned tab, so it must stay out of this one.
        assertFalse(open, open.contains("Shelf strip missing"));
        app.click("ticket_new");
        assertTrue(app.screenText(), app.screenText().contains("New Ticket") && app.screenText().contains("Submit"));
    }

    @Test
    public void afterTurningThePhoneTabsStillSwitch() throws Exception {
        openHub();
        // rotate recreates the front activity from its saved state; the tab click that follows
        // checks that the recreated hub still answers its tabs.
        app.rotate();
        app.click("ticket_closed");
        String closed = app.screenText();
        assertTrue(closed, closed.contains("#1503 | Price labels faded"));
        // screenText collects only visible views, so the open ticket must be gone once the closed
        // tab shows.
        assertFalse(closed, closed.contains("#1501 | Fridge not cooling"));
    }

    @Test
    public void createTicketForAClientSelfAssigned() throws Exception {
        openHub();
        app.click("ticket_new");
        // Each picker field opens a list or dialog, and clickText taps the entry by its exact
        // text.
        app.click("client").clickText("Westlands Mart");
        app.click("assign_to").clickText("Self Assign");
        app.click("product_spinner").clickText("FR-0001");
        fill("subject", "Cooler door broken");
        fill("describe", "Door hinge snapped");
        fill("contact_person", "Peter Otieno");
        fill("email", "peter@shops.example");
        fill("phone_number", "+254711000011");
        app.click("submit");
        // The new ticket's id is not known beforehand, so it is found by its subject in any of the
        // three lists.
        JsonObject created = ticket(t -> t.get("subject").getAsString().equals("Cooler door broken"));
        assertEquals("Cooler door broken", created.get("subject").getAsString());
        // The client is stored as the string "1", not as the name that was tapped.
        assertEquals("1", created.get("client").getAsString());
        assertEquals("FR-0001", created.get("productSerial").getAsString());
        // Self Assign stores the logged-in rep's email as the assignee.
        assertEquals("rep@example.com", created.get("assignedTo").getAsString());
        // One more settle lets the open list reload, so the new row, labelled with the server's
        // id, can be checked.
        app.settle();
        assertTrue(app.screenText(), app.screenText().contains("#" + created.get("ticketId").getAsInt() + " | Cooler door broken"));
    }

    @Test
    public void createTicketNeedsAPhoneNumber() throws Exception {
        openHub();
        app.click("ticket_new");
        app.click("client").clickText("Westlands Mart");
        app.click("assign_to").clickText("Self Assign");
        // No product and no phone are given; the form must refuse the submit with a message.
        fill("subject", "No phone");
        fill("describe", "Missing number");
        fill("contact_person", "Peter Otieno");
        fill("email", "peter@shops.example");
        app.click("submit");
        assertTrue(app.screenText(), app.screenText().contains("Please fill all needed fields"));
        // A plain substring check on the raw JSON of the rep's open list.
        assertFalse(app.serverGet("/rest/tickets/getusertickets?email=rep@example.com&sort=Open").contains("No phone"));
    }

    @Test
    public void createTicketWithoutPickingAnAssignee() throws Exception {
        openHub();
        app.click("ticket_new");
        app.click("client").clickText("Westlands Mart");
        app.click("product_spinner").clickText("FR-0001");
        fill("subject", "Shelf light out");
        fill("describe", "Bulb blown above the fridge");
        fill("contact_person", "Peter Otieno");
        fill("email", "peter@shops.example");
        fill("phone_number", "+254711000011");
        app.click("submit");
        // With no assignee picked, the ticket is looked for under the contact's email rather than
        // the rep's.
        assertTrue(app.serverGet("/rest/tickets/getusertickets?email=peter@shops.example&sort=Open").contains("Shelf light out"));
    }

    @Test
    public void openTicketShowsItsDetailAndProgress() throws Exception {
        openHub();
        app.clickText("#1501 | Fridge not cooling");
        String detail = app.screenText();
        assertTrue(detail, detail.contains("Priority: High") && detail.contains("Status: Open")
                && detail.contains("FR-0001"));
        // The progress view lists the ticket's history, with its creation as the first entry.
        app.click("view_progress");
        assertTrue(app.screenText(), app.screenText().contains("Ticket created: Fridge not cooling"));
    }

    @Test
    public void updateTicketProgress() throws Exception {
        openHub();
        app.clickText("#1501 | Fridge not cooling");
        // The first tap on update_progress opens the progress form, and the second, on the same id
        // in that form, sends it; find prefers a view in a showing dialog.
        app.click("update_progress");
        app.type("progress_comment", "Technician booked for Friday");
        app.click("update_progress");
        assertTrue(app.screenText(), app.screenText().contains("Progress submitted"));
        assertEquals("Technician booked for Friday", ticket(1501).get("comment").getAsString());
        assertTrue(app.serverGet("/rest/tickets/getusertickets?email=rep@example.com&sort=Open")
                .contains("Technician booked for Friday"));
    }

    @Test
    public void resolveTicketWithSignature() throws Exception {
        openHub();
        app.clickText("#1501 | Fridge not cooling");
        // As with progress, resolve both opens the form and submits it.
        app.click("resolve");
        app.type("resolution", "Compressor replaced").type("signee_names", "Peter Otieno")
                .type("signee_phone", "+254711000011").type("signee_email", "peter@shops.example");
        // The stroke is drawn before the submit, so the stored ticket carries a non-empty
        // signature string.
        sign();
        app.click("resolve");
        JsonObject t = ticket(1501);
        // A resolved ticket moves to the closed list, where ticket() still finds it.
        assertEquals("Closed", t.get("status").getAsString());
        assertEquals("Compressor replaced", t.get("resolution").getAsString());
        assertEquals("Peter Otieno", t.get("verifierName").getAsString());
        assertTrue(t.toString(), t.has("signature") && !t.get("signature").getAsString().isEmpty());
    }

    @Test
    public void pickAnUnassignedTicket() throws Exception {
        openHub();
        // ticket_assigned is the tab whose fragment, tagged ASSIGNED, lists the unassigned
        // tickets.
        app.click("ticket_assigned");
        app.settle();
        app.clickText("Shelf strip missing");
        // Picking asks for confirmation first; this taps its button.
        app.clickText("Pick Ticket");
        assertEquals("rep@example.com", ticket(1502).get("assignedTo").getAsString());
    }

    @Test
    public void closedTicketsListAndReadOnlyView() throws Exception {
        openHub();
        app.click("ticket_closed");
        app.settle();
        app.clickText("#1503 | Price labels faded");
        String view = app.screenText();
        assertTrue(view, view.contains("New labels printed and fixed"));
    }

    /** Scrolls the unassigned list to its top, then down to its last row, as a user's swipe does. */
    private void scrollUnassignedDown() {
        // The list lives in the fragment tagged ASSIGNED, so the hub must already be on that tab.
        androidx.recyclerview.widget.RecyclerView list = ((TicketsActivity) app.current()).getSupportFragmentManager()
                .findFragmentByTag("ASSIGNED").getView().findViewById(R.id.tickets);
        // Two positions, the first row and then the last loaded row, so each call scrolls from top
        // to bottom once.
        for (int row : new int[]{0, list.getAdapter().getItemCount() - 1}) {
            list.scrollToPosition(row);
            // A scroll only takes effect on a layout pass, so one is forced at the list's current
            // size before the next position is read.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        // Gives any page load that the scroll started time to answer.
        app.settle();
    }

    /** A next page of unassigned tickets that failed while offline comes when the list is scrolled again. */
    @Test
    public void unassignedTicketsNextPageAfterAFailedOne() throws Exception {
        // Twelve copies of the second seeded ticket are added, with ids 1601 to 1612 and subjects
        // "Price tags needed 1" to "Price tags needed 12", so the last of them lies on a later
        // page.
        ClientsJobsTest.seed(s -> {
            JsonArray tickets = s.getAsJsonArray("tickets");
            JsonObject unassigned = tickets.get(1).getAsJsonObject();
            for (int i = 1; i <= 12; i++) {
                // deepCopy gives each added row its own object, so setting its id and subject
                // leaves the source ticket and the other copies unchanged.
                JsonObject t = unassigned.deepCopy();
                t.addProperty("ticketId", 1600 + i);
                t.addProperty("subject", "Price tags needed " + i);
                tickets.add(t);
            }
        });
        try {
            openHub();
        } finally {
            // Cleared in finally, because a system property lasts for the whole JVM, even when
            // logging in fails.
            System.clearProperty("stubserver.seed");
        }
        app.click("ticket_assigned");
        app.settle();
        // While offline, the scroll's request for the next page fails.
        app.setConnected(false);
        scrollUnassignedDown();
        // setConnected broadcasts the change as sticky and settles, so the app sees the network
        // back before the second scroll.
        app.setConnected(true);
        scrollUnassignedDown();
        // clickText scrolls only through rows the adapter already holds, so the last seeded
        // subject is found only if the next page arrived.
        app.clickText("Price tags needed 12");
        assertTrue(app.screenText(), app.screenText().contains("Are you sure you want to pick this ticket"));
    }
}
