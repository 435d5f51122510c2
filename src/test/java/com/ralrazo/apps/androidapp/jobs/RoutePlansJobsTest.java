/*
 * Drives the route plan screens as the seeded rep, with each test logging in through AppDriver and
 * opening Sales > Route Plans. The screens are worked by view id or visible text. Each test then
 * checks the screen text, the current activity, or the plans the stub server returns for the rep's
 * e-mail. The two edit tests first set approved to false on the first seeded route plan through
 * ClientsJobsTest.seed. fillPlan and answerPicker give the new-plan form its date and times by
 * answering each picker dialog as it opens.
 */
package com.ralrazo.apps.androidapp.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.ralrazo.apps.androidapp.activities.route_plans.EditRoutePlanActivity;
import com.ralrazo.apps.androidapp.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Route plans: the seeded rep opens Route Plans from the Sales module. */
@RunWith(RobolectricTestRunner.class)
public class RoutePlansJobsTest {

    /**
     * Set by openRoutePlans; stays null if a test fails before logging in, which stop() checks.
     */
    private AppDriver app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
        // System properties outlive a single test in the same JVM, so clearing this keeps a seed
        // chosen by one test from being read by the next.
        System.clearProperty("stubserver.seed");
    }

    private void openRoutePlans() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Sales");
        app.clickText("Route Plans");
    }

    /** Sets the showing date or time picker to the given values and presses its positive button. */
    private void answerPicker(int a, int b, int c) {
        // Acts on whichever dialog opened last, so it must be called right after the click that
        // shows a picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A date picker takes year, zero-based month and day; a time picker takes hour and minute
        // only, so c is ignored there: answerPicker(12, 30, 0) sets 12:30.
        if (dialog instanceof DatePickerDialog) {
            ((DatePickerDialog) dialog).updateDate(a, b, c);
        } else {
            ((TimePickerDialog) dialog).updateTime(a, b);
        }
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the positive button's handler and the form update finish before the next step reads
        // or clicks the form.
        app.settle();
    }

    /** Fills the plan form as a user does: tomorrow's date, 09:00 to 12:30, a description. */
    private void fillPlan(String name) throws Exception {
        // Tomorrow is taken from the clock at run time, so the plan date is always one day after
        // the day the test runs.
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        app.type("routename", name).click("dateTv");
        // Calendar.MONTH is zero-based like the picker's month, so it is passed on unchanged; a
        // tomorrow in March gives 2.
        answerPicker(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH),
                tomorrow.get(java.util.Calendar.DAY_OF_MONTH));
        app.click("starttimetv");
        answerPicker(9, 0, 0);
        app.click("endtimetv");
        answerPicker(12, 30, 0);
        app.type("descriptionedt", "Afternoon calls");
    }

    @Test
    public void routePlansListTheRepsPlans() throws Exception {
        openRoutePlans();
        assertTrue(app.screenText(), app.screenText().contains("Westlands loop"));
    }

    @Test
    public void newRoutePlanIsSubmitted() throws Exception {
        openRoutePlans();
        // Opens the new-plan form through the menu item with id newclientorder.
        app.menu("newclientorder");
        fillPlan("Kilimani round");
        app.click("tvClients");
        app.clickText("Kilimani Stores");
        app.clickText("Ok");
        app.click("submitrouteplan");
        // Reads the plans back from the stub server by the rep's e-mail, so the assertions check
        // what was submitted rather than what the screen shows.
        String plans = app.serverGet("/salesrep?action=get_sr_routeplans&email=rep@example.com");
        assertTrue(plans, plans.contains("Kilimani round"));
        // The client picked in the dialog must be stored inside the plan as an object with its
        // name.
        assertTrue(plans, plans.contains("\"name\":\"Kilimani Stores\""));
    }

    @Test
    public void unapprovedPlanIsEdited() throws Exception {
        // Sets approved to false on the first seeded route plan before the app starts, so the edit
        // is made on an unapproved plan.
        ClientsJobsTest.seed(s -> s.getAsJsonArray("routePlans").get(0).getAsJsonObject().addProperty("approved", false));
        openRoutePlans();
        app.clickText("Westlands loop");
        app.clickText("Edit");
        app.type("routename", "Westlands loop 2").click("submitrouteplan");
        String plans = app.serverGet("/salesrep?action=get_sr_routeplans&email=rep@example.com");
        assertTrue(plans, plans.contains("Westlands loop 2"));
    }

    @Test
    public void backAfterAnEditDoesNotReopenTheSubmittedForm() throws Exception {
        ClientsJobsTest.seed(s -> s.getAsJsonArray("routePlans").get(0).getAsJsonObject().addProperty("approved", false));
        openRoutePlans();
        app.clickText("Westlands loop");
        app.clickText("Edit");
        app.type("routename", "Westlands loop 2").click("submitrouteplan");
        app.back();
        // Back must land on a screen other than the edit form; the assertion message names the
        // class of the screen found instead.
        assertFalse(app.current().getClass().getSimpleName(), app.current() instanceof EditRoutePlanActivity);
    }
}
