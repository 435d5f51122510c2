/*
 * Collects a snapshot of the device's battery, GPS, network, build, memory and app version as a
 * DeviceInfo object, and pushes the stored rows to the server in one request. uploadDeviceInfo
 * reads the rows through ActiveAndroid and sends them as one JSON array. It deletes them only
 * after the server answers "placed". Rows that fail to upload stay stored and are sent again on
 * the next call.
 */
package com.torlarex.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.util.Log;

import com.activeandroid.query.Select;
import com.google.gson.Gson;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.data.models.DeviceInfo;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's state (battery, GPS, network, build, memory, app version) into DeviceInfo
 * rows, and uploads the stored rows to the server.
 */
public class DeviceInfoLogger {
    private static final String TAG = "DeviceInfoLogger";
    private final Context context;

    public DeviceInfoLogger(Context context) {
        // Keeps the application context, so a logger created from an activity does not hold on to
        // that activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns a new, unsaved DeviceInfo describing the device right now.
     */
    public DeviceInfo getBuildDeviceInfo() {
        DeviceInfo info = new DeviceInfo();
        info.setBatteryInfo(batteryInfo());
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        info.setGPSInfo("gps:" + (locationManager != null
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "on" : "off"));
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active; that case, a missing service or
        // an unconnected network all record "offline".
        NetworkInfo network = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        info.setNetworkInfo(network != null && network.isConnected() ? network.getTypeName() : "offline");
        info.setDeviceInfo(Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            // Without the service, the MemoryInfo fields keep their default 0, so the text reads
            // "available:0MB, total:0MB".
            activityManager.getMemoryInfo(memory);
        }
        // Bytes are divided by 1048576 (1024 × 1024) with whole-number division, so 3221225472
        // total bytes gives total:3072MB.
        info.setMemoryInfo(String.format("available:%sMB, total:%sMB", memory.availMem / 1048576, memory.totalMem / 1048576));
        info.setAppInfo("appversion:" + Settings.appVersionCode);
        return info;
    }

    private String batteryInfo() {
        // A null receiver only reads the last sticky battery broadcast and registers nothing, so
        // nothing needs unregistering.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return "unknown";
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        // Level 45 on scale 50 gives "90%", and a charging or full status adds ", charging". A
        // missing level stays -1, which gives "-1%" with the default scale of 100.
        return (scale > 0 ? level * 100 / scale : level) + "%" + (charging ? ", charging" : "");
    }

    /**
     * Sends every stored DeviceInfo row to /salesrep (action add_device_info) and deletes the rows
     * once the server answers "placed". Does nothing offline or when no row is stored.
     */
    public void uploadDeviceInfo() {
        HttpClient httpClient = new HttpClient(context);
        if (!httpClient.isConnectedToInternet()) {
            return;
        }
        List<DeviceInfo> stored = new Select().from(DeviceInfo.class).execute();
        if (stored == null || stored.isEmpty()) {
            return;
        }
        // Each row becomes a string map, and Gson turns the list into the JSON array sent as the
        // single deviceInfo parameter.
        List<Map<String, String>> rows = new ArrayList<>();
        for (DeviceInfo info : stored) {
            Map<String, String> row = new HashMap<>();
            row.put("batteryInfo", info.getBatteryInfo());
            row.put("gpsInfo", info.getGPSInfo());
            row.put("activityInfo", info.getActivityInfo());
            row.put("networkInfo", info.getNetworkInfo());
            row.put("deviceInfo", info.getDeviceInfo());
            row.put("memoryInfo", info.getMemoryInfo());
            row.put("appInfo", info.getAppInfo());
            row.put("createdAt", info.getLongCreatedAt());
            rows.add(row);
        }
        Map<String, String> params = new HashMap<>();
        params.put("action", "add_device_info");
        params.put("salesRepEmail", Utility.getUserEmail(context));
        params.put("deviceInfo", new Gson().toJson(rows));
        try {
            String response = httpClient.makeServiceCall(Settings.baseUrl + "/salesrep", HttpClient.POST, params);
            // Only the exact answer "placed" deletes the rows; any other answer leaves them for
            // the next upload.
            if ("placed".equals(response)) {
                for (DeviceInfo info : stored) {
                    info.delete();
                }
            }
        } catch (IllegalStateException e) {
            // The rows are not deleted on this path either, so they are resent on the next call.
            Log.d(TAG, "device info not uploaded", e);
        }
    }
}
