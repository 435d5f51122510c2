package com.ralrazo.apps.androidapp.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * Starts the app as a phone would under Robolectric: the replacement server on 127.0.0.1, Settings pointed at it,
 * the LAUNCHER activity with the manifest's application, permissions granted and connectivity broadcast through
 * Robolectric's shadows; then follows every activity the app starts and drives it with a user's steps.
 */
public class AppDriver {

    /** Granted at install (normal permissions) and by the phone's user when the app asks. */
    public static final String[] PERMISSIONS = {
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};

    private final StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int shots;
    /** Intents the app sent to other apps (viewer, dialer, settings, permission prompt), oldest first. */
    public final List<Intent> outside = new ArrayList<>();

    private AppDriver(StubServer server) {
        this.server = server;
    }

    /** Starts the server and the launcher activity, grants permissions and reports the network as up. */
    public static AppDriver start() throws IOException {
        return start(PERMISSIONS);
    }

    /** As start(), but the phone holds only these permissions: the app has to ask for the rest. */
    public static AppDriver start(String... granted) throws IOException {
        StubServer server = StubServer.start(0);
        Settings.baseUrl = server.baseUrl();
        Settings.cloudStorageEndpoint = Settings.baseUrl + "/uploads-proxy?file=";
        AppDriver driver = new AppDriver(server);
        shadowOf(app()).grantPermissions(granted);
        installPlayServices();
        // the phone has a camera
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // every phone has an ANDROID_ID (Robolectric leaves it unset)
        android.provider.Settings.Secure.putString(app().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID,
                "5a1e0c3d9b7f2e41");
        setLocation(HERE_LATITUDE, HERE_LONGITUDE);
        driver.stack.add(Robolectric.buildActivity(SplashActivity.class).setup());
        driver.setConnected(true);
        driver.settle();
        return driver;
    }

    /**
     * Each start is a new app process on a newly installed phone: Robolectric keeps the app's static fields between
     * tests, so before each test's Application is created (this plugin is named in META-INF/services) the
     * process-wide Room database (whose file belonged to the last test's phone) is dropped.
     */
    public static class FreshProcess implements org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            freshProcess();
        }
    }

    private static void freshProcess() {
        try {
            java.lang.reflect.Field db = com.torlarex.common.RalrazoRoomDatabase.class.getDeclaredField("instance");
            db.setAccessible(true);
            db.set(null, null);
            // ViewModelProviders.of keeps one AndroidViewModelFactory holding the first Application it saw.
            java.lang.reflect.Field vm = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class
                    .getDeclaredField("sInstance");
            vm.setAccessible(true);
            vm.set(null, null);
            // FileProvider keeps the roots (with the last run's storage folders) per authority.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The phone's place: beside the seeded clients. */
    public static final double HERE_LATITUDE = -1.2677;
    public static final double HERE_LONGITUDE = 36.8107;

    /** The phone has Google Play services installed, at the version the app was built against. */
    private static void installPlayServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE;
        gms.versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        gms.applicationInfo.enabled = true;
        shadowOf(app().getPackageManager()).installPackage(gms);
    }

    /** The GPS is on and reports this fix. */
    public static void setLocation(double latitude, double longitude) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        // stamped with the clock, or the app's minimum update interval drops every fix after the first
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app and logs in through the login screen, as the seeded user. */
    public static AppDriver loggedIn(String username, String password) throws IOException {
        AppDriver driver = start();
        driver.type("txtLogin", username).type("txtPassword", password).click("checkBoxAccept").click("btnLogin");
        return driver;
    }

    /** Reads the server's state as any client would: GET of a path such as "/client?action=...". */
    public String serverGet(String pathAndQuery) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + pathAndQuery)
                .openConnection();
        try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    public StubServer server() {
        return server;
    }

    public void stop() {
        for (ActivityController<? extends Activity> c : stack) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        // The app's database is closed before Robolectric deletes this test's files from under it: a connection
        // left open on deleted files takes a later test's JVM down in SQLite's native code.
        try {
            java.lang.reflect.Field db = com.torlarex.common.RalrazoRoomDatabase.class.getDeclaredField("instance");
            db.setAccessible(true);
            com.torlarex.common.RalrazoRoomDatabase open = (com.torlarex.common.RalrazoRoomDatabase) db.get(null);
            if (open != null) {
                open.close();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server.stop();
    }

    /** The activity in front. */
    public Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /** Turns the network on or off and delivers CONNECTIVITY_CHANGE as the phone does. */
    public void setConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                        : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(connected ? info : null);
        if (connected && cm.getActiveNetwork() != null) {
            // An up network on a phone has internet and is validated (WorkManager's CONNECTED constraint asks both).
            android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        }
        // Sticky, as the phone sends it: a receiver registered later (each onResume) gets it at once.
        app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }

    /**
     * Answers the phone's permission prompt that the front activity opened: grants or denies what it asked
     * for, and hands the answer back as the phone does (the activity is paused under the prompt, gets the
     * result, then resumes).
     */
    public AppDriver answerPermissions(boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        if (request == null) {
            throw new IllegalStateException("no permission prompt on " + current().getClass().getSimpleName());
        }
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app()).denyPermissions(request.requestedPermissions);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        Intent answer = new Intent("android.content.pm.action.REQUEST_PERMISSIONS")
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ActivityController<? extends Activity> front = stack.get(stack.size() - 1);
        front.pause();
        shadowOf(current()).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, answer);
        front.resume();
        settle();
        return this;
    }

    /** A push from FCM: the phone starts the app's MESSAGING_EVENT service with the message's data as extras. */
    public AppDriver push(java.util.Map<String, String> data) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().getPackageName());
        for (java.util.Map.Entry<String, String> e : data.entrySet()) {
            event.putExtra(e.getKey(), e.getValue());
        }
        String service = app().getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
        try {
            Robolectric.buildService(Class.forName(service).asSubclass(android.app.Service.class), event)
                    .create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return this;
    }

    /** Taps the posted system notification with this title, as the user does from the notification shade. */
    public AppDriver tapNotification(String title) throws android.app.PendingIntent.CanceledException {
        android.app.NotificationManager nm = (android.app.NotificationManager) app()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (android.app.Notification n : shadowOf(nm).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))) {
                n.contentIntent.send();
                settle();
                return this;
            }
        }
        throw new IllegalStateException("no notification '" + title + "'");
    }

    /** Lets time pass: the main looper runs, background work and the server answer, started activities come up. */
    public void settle() {
        for (int round = 0; round < 40; round++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            follow();
        }
    }

    /** Brings up what the front activity started, and drops finished activities. */
    private void follow() {
        Intent next = shadowOf(current()).getNextStartedActivity();
        while (next == null && stack.size() > 1 && current().isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            stack.get(stack.size() - 1).resume();
            next = shadowOf(current()).getNextStartedActivity();
        }
        if (next == null && stack.size() == 1 && current().isFinishing()) {
            return;
        }
        while (next != null) {
            ActivityController<? extends Activity> from = stack.get(stack.size() - 1);
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException | NullPointerException e) {
                System.out.println("[start] not an app activity: " + next);
                outside.add(next);
                return;
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next).setup();
            if (from.get().isFinishing()) {
                stack.remove(from);
                from.pause().stop().destroy();
            } else {
                from.pause().stop();
            }
            stack.add(c);
            System.out.println("[start] opened " + cls.getSimpleName());
            next = shadowOf(c.get()).getNextStartedActivity();
        }
    }

    private View find(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no view id " + idName);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        // several views may share the id (a hidden tab's): the one that is shown is meant
        View v = findShown(current().getWindow().getDecorView(), id);
        if (v == null) {
            v = current().findViewById(id);
        }
        if (v == null) {
            throw new IllegalStateException("no view " + idName + " on " + current().getClass().getSimpleName());
        }
        return v;
    }

    private static View findShown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findShown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** In the showing date picker, sets the day this many days from today and presses OK. */
    public AppDriver pickDate(int daysFromToday) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, daysFromToday);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH),
                day.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return this;
    }

    /** Types into the text box with this id (a menu item may share the id: the box is meant). */
    public AppDriver type(String idName, String text) {
        View v = find(idName);
        if (!(v instanceof EditText)) {
            v = findInput(current().getWindow().getDecorView(), v.getId());
        }
        ((EditText) v).setText(text);
        settle();
        return this;
    }

    private static EditText findInput(View v, int id) {
        if (v instanceof EditText && v.getId() == id) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = findInput(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public AppDriver click(String idName) {
        find(idName).performClick();
        settle();
        return this;
    }

    /** Clicks the visible view (or its clickable parent) whose text is exactly this, on the screen or a dialog. */
    public AppDriver clickText(String text) {
        View v = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            v = findText(dialog.getWindow().getDecorView(), text);
        }
        if (v == null) {
            v = findText(current().getWindow().getDecorView(), text);
        }
        if (v == null && dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            v = scrollToText(dialog.getWindow().getDecorView(), text);
        }
        if (v == null) {
            v = scrollToText(current().getWindow().getDecorView(), text);
        }
        if (v == null) {
            throw new IllegalStateException("no text '" + text + "' on " + current().getClass().getSimpleName());
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AbsListView) {
                // a list row: the list reports the tap to its item-click listener
                android.widget.AbsListView list = (android.widget.AbsListView) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
                return this;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
        return this;
    }

    /** Scrolls each list (RecyclerView, ListView) under root row by row, as a user's swipe would, until a row shows the text. */
    private static View scrollToText(View root, String text) {
        List<ViewGroup> lists = new ArrayList<>();
        collectLists(root, lists);
        for (ViewGroup list : lists) {
            androidx.recyclerview.widget.RecyclerView rv = list instanceof androidx.recyclerview.widget.RecyclerView
                    ? (androidx.recyclerview.widget.RecyclerView) list : null;
            int rows = rv != null ? (rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount())
                    : ((android.widget.AbsListView) list).getCount();
            for (int i = 0; i < rows; i++) {
                if (rv != null) {
                    rv.scrollToPosition(i);
                } else {
                    ((android.widget.AbsListView) list).setSelection(i);
                }
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                View found = findText(list, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectLists(View v, List<ViewGroup> lists) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof androidx.recyclerview.widget.RecyclerView || v instanceof android.widget.AbsListView) {
            lists.add((ViewGroup) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectLists(((ViewGroup) v).getChildAt(i), lists);
            }
        }
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the entry showing this text from a drop-down (AutoCompleteTextView or Spinner), as a user's tap does. */
    public AppDriver pick(String idName, String text) {
        android.widget.AdapterView<?> spinner = null;
        View v = find(idName);
        android.widget.ListAdapter items = v instanceof android.widget.AutoCompleteTextView
                ? ((android.widget.AutoCompleteTextView) v).getAdapter()
                : (spinner = (android.widget.AdapterView<?>) v).getAdapter() instanceof android.widget.ListAdapter
                ? (android.widget.ListAdapter) spinner.getAdapter() : null;
        for (int i = 0; items != null && i < items.getCount(); i++) {
            if (text.equals(String.valueOf(items.getItem(i)))) {
                if (spinner != null) {
                    spinner.setSelection(i);
                } else {
                    // The drop-down's list hands the tapped row to the box's listener, as on the phone.
                    android.widget.AutoCompleteTextView box = (android.widget.AutoCompleteTextView) v;
                    android.widget.ListView list = new android.widget.ListView(box.getContext());
                    list.setAdapter(items);
                    box.setText(text, false);
                    if (box.getOnItemClickListener() != null) {
                        box.getOnItemClickListener().onItemClick(list, null, i, items.getItemId(i));
                    }
                }
                settle();
                return this;
            }
        }
        throw new IllegalStateException("no entry '" + text + "' in " + idName);
    }

    /** Picks an options-menu item; one the app hides from the user can't be picked. */
    public AppDriver menu(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        MenuItem shown = menuItem(idName);
        if (shown != null && !shown.isVisible()) {
            throw new IllegalStateException("menu item " + idName + " is hidden on " + current().getClass().getSimpleName());
        }
        shadowOf(current()).clickMenuItem(id);
        settle();
        return this;
    }

    /** The options-menu item as the user sees it (the toolbar's menu or the activity's), or null if not built. */
    public MenuItem menuItem(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        Menu menu = shadowOf(current()).getOptionsMenu();
        if (menu == null) {
            androidx.appcompat.widget.Toolbar bar = findToolbar(current().getWindow().getDecorView());
            menu = bar == null ? null : bar.getMenu();
        }
        return menu == null ? null : menu.findItem(id);
    }

    private static androidx.appcompat.widget.Toolbar findToolbar(View v) {
        if (v instanceof androidx.appcompat.widget.Toolbar) {
            return (androidx.appcompat.widget.Toolbar) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                androidx.appcompat.widget.Toolbar found = findToolbar(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns the phone: the front activity saves its state and is made again from it. */
    public AppDriver rotate() {
        stack.get(stack.size() - 1).recreate();
        settle();
        return this;
    }

    public AppDriver back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            current().onBackPressed();
        }
        settle();
        return this;
    }

    /** Runs one step: type:ID=TEXT, click:ID, text:VISIBLE TEXT, pick:ID=TEXT, menu:ID, back, wait:MILLIS, shot. */
    public void step(String step) throws IOException {
        String[] p = step.split(":", 2);
        switch (p[0]) {
            case "type":
                String[] kv = p[1].split("=", 2);
                type(kv[0], kv[1]);
                break;
            case "click":
                click(p[1]);
                break;
            case "pick":
                String[] entry = p[1].split("=", 2);
                pick(entry[0], entry[1]);
                break;
            case "menu":
                menu(p[1]);
                break;
            case "text":
                clickText(p[1]);
                break;
            case "back":
                back();
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(p[1])));
                settle();
                break;
            case "shot":
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** The visible text of the front screen, of a showing dialog and of the last toast. */
    public String screenText() {
        StringBuilder sb = new StringBuilder();
        collect(current().getWindow().getDecorView(), sb);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            sb.append("[dialog]\n");
            collect(dialog.getWindow().getDecorView(), sb);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            sb.append("[toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return sb.toString();
    }

    /** Appends the visible text under a view, one line a text. */
    public static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t == null || t.length() == 0) {
                t = ((TextView) v).getHint();
            }
            if (t != null && t.toString().trim().length() > 0) {
                sb.append(t.toString().trim()).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    /** Prints the front screen's text and writes its picture to target/screens/. */
    public File show() throws IOException {
        String name = String.format("%02d-%s", ++shots, current().getClass().getSimpleName());
        System.out.println("==== " + name + "\n" + screenText());
        View root = current().getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
