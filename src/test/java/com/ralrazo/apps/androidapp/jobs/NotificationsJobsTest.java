/*
 * Drives the notifications screens through AppDriver as a logged-in rep would, checking the screen
 * text and which activity is on top. The hub and view tests reach the screen through
 * openNotifications. The reminder and push tests first hand payloads to the app with push, then
 * navigate or tap the system notifications those payloads raise. Each test keeps its driver in the
 * shared field so tearDown can stop it.
 */
package com.ralrazo.apps.androidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrazo.apps.androidapp.NotificationActivity;
import com.ralrazo.apps.androidapp.NotificationViewActivity;
import com.ralrazo.apps.androidapp.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Notification and reminder jobs, each from the launcher as a user would. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsJobsTest {

    private AppDriver app;

    @After
    public void tearDown() {
        // The field stays null when a test fails before loggedIn returns, so the check keeps
        // tearDown from throwing on top of the real failure.
        if (app != null) {
            app.stop();
        }
    }

    /**
     * Logs in, walks Sales then Notifications, and fails at once unless NotificationActivity is on
     * top. It also leaves the driver in the field so tearDown reaches it.
     */
    private AppDriver openNotifications() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Sales").clickText("Notifications");
        assertTrue(app.current() instanceof NotificationActivity);
        return app;
    }

    @Test
    public void notificationsHub() throws Exception {
        openNotifications();
        String screen = app.screenText();
        // The rep's notification from the server, with its text.
        assertTrue(screen, screen.contains("Today's priority") && screen.contains("Visit Westlands Mart before noon"));
    }

    @Test
    public void notificationView() throws Exception {
        openNotifications().clickText("Today's priority");
        assertTrue(app.current() instanceof NotificationViewActivity);
        assertTrue(app.screenText(), app.screenText().contains("Visit Westlands Mart before noon"));
    }

    @Test
    public void remindersTab() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        // The payload's target value decides where the message lands: REMINDER puts it under the
        // Reminders tab that the next line opens.
        app.push(Map.of("target", "REMINDER", "subject", "Restock Parklands", "message", "Bring the new price list"));
        app.clickText("Sales").clickText("Notifications").clickText("Reminders");
        assertTrue(app.screenText(), app.screenText().contains("Restock Parklands"));
        app.clickText("Read");
        String screen = app.screenText();
        // indexOf equals lastIndexOf only when the subject appears at most once, so marking the
        // reminder read must not leave a second copy of its row on screen.
        assertEquals(screen, screen.indexOf("Restock Parklands"), screen.lastIndexOf("Restock Parklands"));
    }

    @Test
    public void fcmPush() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.push(Map.of("target", "REMINDER", "subject", "Call the depot", "message", "Ask for the empty crates"));
        app.push(Map.of("target", "NOTIFICATION", "subject", "New target", "message", "Target for December is set"));
        // Each system notification opens the notifications screen on its own tab.
        app.tapNotification("New target");
        assertTrue(app.current() instanceof NotificationActivity);
        // The target extra of the opened intent names the tab: the NOTIFICATION push gives
        // Notifications and the REMINDER push gives Reminders.
        assertEquals("Notifications", app.current().getIntent().getStringExtra("target"));
        app.tapNotification("Call the depot");
        assertEquals("Reminders", app.current().getIntent().getStringExtra("target"));
    }
}
