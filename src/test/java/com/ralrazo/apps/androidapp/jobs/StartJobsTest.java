/*
 * Runs start-up, permission, login, account and connectivity jobs through AppDriver, either from
 * the launcher or straight into a logged-in session. Each test checks the activity reached, the
 * screen text, or the values the app keeps in its shared preferences. prefs() reads those
 * preferences from the Robolectric application, so assertions see what the app itself wrote. The
 * seeded account jdoe signs in as a sales rep with a linked manager account, and msmith signs in
 * as a manager. tearDown stops whichever driver a test left running.
 */
package com.ralrazo.apps.androidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;

import com.ralrazo.apps.androidapp.InternetDisconectionActivity;
import com.ralrazo.apps.androidapp.LoginActivity;
import com.ralrazo.apps.androidapp.Maps;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.splash.SplashActivity;
import com.ralrazo.apps.androidapp.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Start and login jobs, each from the launcher as a user would. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Null until a test starts the driver; loginRepAndManager stops and replaces it partway
     * through.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) {
            app.stop();
        }
    }

    static SharedPreferences prefs() {
        RalrazoApplication a = (RalrazoApplication) RuntimeEnvironment.getApplication();
        // Opens the preference file named by the s_preferences string resource in mode 0, which is
        // Context.MODE_PRIVATE; each call reads the values current at that moment.
        return a.getSharedPreferences(a.getString(R.string.s_preferences), 0);
    }

    @Test
    public void appStartup() throws Exception {
        // start() launches the app without logging in and leaves it at whatever screen the launch
        // reaches.
        app = AppDriver.start();
        RalrazoApplication a = (RalrazoApplication) RuntimeEnvironment.getApplication();
        // Room holds the geofence notification status written at start, and the 10 s poller read it back.
        assertNotNull(a.getNotificationStatusModel());
        assertNotNull(a.ralrazoRoomDatabase);
        // With no saved e-mail the splash hands over to the login screen.
        assertTrue(app.current() instanceof LoginActivity);
    }

    @Test
    public void splashPermissions() throws Exception {
        // Only the three network permissions are granted, so the splash must ask for location
        // itself and first shows its disclosure, whose text contains wants.
        app = AppDriver.start(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE);
        assertTrue(app.current() instanceof SplashActivity);
        assertTrue(app.screenText(), app.screenText().contains("wants"));
        app.click("btnStart");
        // The request made from btnStart must include fine location; background location is asked
        // for separately below.
        assertTrue(Arrays.asList(shadowOf(app.current()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        app.answerPermissions(true);
        // Background location is asked for on its own, after a disclosure.
        app.click("btnOk");
        assertEquals(SplashActivity.BACKGROUND_LOCATION_REQUEST_CODE,
                shadowOf(app.current()).getLastRequestedPermission().requestCode);
        app.answerPermissions(true);
        assertTrue(app.current() instanceof LoginActivity);
        // With what was granted, the location guard of the main screen lets the user in.
        app.type("txtLogin", "jdoe").type("txtPassword", "rep123").click("checkBoxAccept").click("btnLogin");
        assertTrue(app.current() instanceof MainActivity);
        // Not finishing shows that the main screen's location guard let the user stay instead of
        // closing the screen at once.
        assertFalse(app.current().isFinishing());
    }

    @Test
    public void baseGuards() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        // The user takes back "allow all the time" location in the phone's settings: screens close.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        app.clickText("Sales").clickText("Maps");
        assertTrue(app.screenText(), app.screenText().contains("App is not allowed to access location!"));
        // The guard shows its message and Maps does not end up on top.
        assertFalse(app.current() instanceof Maps);
    }

    @Test
    public void loginRepAndManager() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        assertTrue(app.current() instanceof MainActivity);
        // Login stores the account's e-mail, which differs from the login name jdoe, along with
        // its role and an access token.
        assertEquals("rep@example.com", prefs().getString("email", null));
        assertEquals("ROLE_SALES_REPRESENTATIVE", prefs().getString("role", null));
        assertNotNull(prefs().getString("access_token", null));
        // The linked manager account is kept beside the rep's own.
        assertTrue(prefs().getString("managerAccount", "").contains("manager@example.com"));
        app.stop();

        // commit() writes synchronously, so the next start finds no saved e-mail and, as
        // appStartup shows, reaches the login screen for msmith.
        prefs().edit().clear().commit();
        app = AppDriver.loggedIn("msmith", "manager123");
        assertTrue(app.current() instanceof MainActivity);
        assertEquals("ROLE_MANAGER", prefs().getString("role", null));
        String screen = app.screenText();
        // A manager sees Management and not Merchandising; mainShell checks that the rep does not
        // see Management.
        assertTrue(screen, screen.contains("Management"));
        assertFalse(screen, screen.contains("Merchandising"));
    }

    @Test
    public void loginRefusals() throws Exception {
        app = AppDriver.start();
        // The steps run in order on one login screen: first without the policy tick, then with an
        // empty password, then with a wrong one.
        app.type("txtLogin", "jdoe").type("txtPassword", "rep123").click("btnLogin");
        assertTrue(app.screenText().contains("You must accept our privacy policy"));
        // The policy box is ticked once here and stays ticked for the wrong-password try below, so
        // only the password is at fault there.
        app.click("checkBoxAccept").type("txtPassword", "").click("btnLogin");
        assertTrue(app.screenText().contains("Enter the username and password"));
        app.type("txtPassword", "wrong").click("btnLogin");
        assertTrue(app.current() instanceof LoginActivity);
        assertTrue(app.screenText().contains("Enter your correct username and password."));
        // No e-mail is saved after any of the refusals, so a later start still goes to the login
        // screen.
        assertNull(prefs().getString("email", null));
    }

    @Test
    public void mainShell() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Hi, Jane"));
        assertTrue(screen, screen.contains("Sales") && screen.contains("Help Desk"));
        assertFalse(screen, screen.contains("Management"));
        assertFalse(screen, screen.contains("You don't have any modules!"));
        // The user's settings show both dashboards in the bottom bar and set the client alias.
        assertTrue(screen, screen.contains("Pipeline"));
        assertEquals("Client", prefs().getString("clientAlias", null));
    }

    @Test
    public void logout() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.menu("log_out");
        assertTrue(app.current() instanceof LoginActivity);
        // The place of the logout is queued for the rep who logged out.
        boolean queued = false;
        // Scans every location waiting to be pushed; a match needs both the logout description and
        // the rep's e-mail, so a logout place tagged with another account does not count.
        for (com.torlarex.common.LocationEntity l : ((RalrazoApplication) RuntimeEnvironment.getApplication()).getLocationsPendingPush()) {
            // The |= keeps the flag true once any entry has matched.
            queued |= "User logged out here".equals(l.getDescription()) && "rep@example.com".equals(l.getSalesRepEmail());
        }
        assertTrue(queued);
        assertNull(prefs().getString("email", null));
        assertNull(prefs().getString("access_token", null));
    }

    @Test
    public void switchAccount() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        // The rep has a linked manager account, as loginRepAndManager checks, and the switch item
        // must be visible for it.
        assertTrue(app.menuItem("switch_account").isVisible());
        app.menu("switch_account");
        // Switching replaces the saved e-mail and role with the manager's, and the main screen
        // then shows the manager's modules.
        assertEquals("manager@example.com", prefs().getString("email", null));
        assertEquals("ROLE_MANAGER", prefs().getString("role", null));
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Management"));
        assertFalse(screen, screen.contains("Merchandising"));
    }

    @Test
    public void offlineScreen() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Sales").clickText("Maps");
        assertTrue(app.current() instanceof Maps);
        // With the connection reported down, clicking salesrepclientsaround on Maps opens the
        // offline screen.
        app.setConnected(false);
        app.click("salesrepclientsaround");
        assertTrue(app.current() instanceof InternetDisconectionActivity);
        app.setConnected(true);
        // retry with the connection back returns to the main screen, not to Maps.
        app.click("retry");
        assertTrue(app.current() instanceof MainActivity);
    }
}
