/*
 * Stores one device status snapshot as a row of the device_statuses table through ActiveAndroid's
 * Model, which this class extends. Every column, including both timestamps, is a String, so
 * callers must format values before passing them to the setters. toString joins most of the fields
 * with newlines for display or logging.
 */
package com.ralrazo.apps.androidapp.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "device_statuses")
public class DeviceInfo extends Model {

    @Column(name = "BatteryInfo")
    public String BatteryInfo;

    @Column(name = "GPSInfo")
    public String GPSInfo;

    @Column(name = "ActivityInfo")
    public String ActivityInfo;

    @Column(name = "NetworkInfo")
    public String NetworkInfo;

    @Column(name = "DeviceInfo")
    public String DeviceInfo;

    @Column(name = "MemoryInfo")
    public String MemoryInfo;

    @Column(name = "AppInfo")
    public String AppInfo;

    public void setActivityInfo(String activityInfo) {
        ActivityInfo = activityInfo;
    }

    /**
     * created_at and long_created_at are separate String columns, and neither is derived from the
     * other, so each setter must be called to fill both.
     */
    @Column(name = "created_at")
    public String CreatedAt;

    public void setCreatedAt(String formatted) {
        CreatedAt = formatted;
    }

    public String getAppInfo() {
        return AppInfo;
    }

    public String getActivityInfo() {
        return ActivityInfo;
    }

    public void setBatteryInfo(String batterInfo) {
        BatteryInfo = batterInfo;
    }

    public void setGPSInfo(String gpsInfo) {
        GPSInfo = gpsInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        DeviceInfo = deviceInfo;
    }

    public void setMemoryInfo(String memoryInfo) {
        MemoryInfo = memoryInfo;
    }

    public void setNetworkInfo(String networkInfo) {
        NetworkInfo = networkInfo;
    }

    public void setAppInfo(String appInfo) {
        AppInfo = appInfo;
    }

    public String getBatteryInfo() {
        return BatteryInfo;
    }

    public String getGPSInfo() {
        return GPSInfo;
    }

    public String getDeviceInfo() {
        return DeviceInfo;
    }

    public String getMemoryInfo() {
        return MemoryInfo;
    }

    public String getNetworkInfo() {
        return NetworkInfo;
    }

    public String getCreatedAt() {
        return CreatedAt;
    }

    @Column(name = "long_created_at")
    public String LongCreatedAt;
    public String getLongCreatedAt() {
        return LongCreatedAt;
    }
    public void setLongCreatedAt(String formatted) {
        LongCreatedAt = formatted;
    }

    /**
     * Prints seven lines in the order app, battery, network, device, memory, created_at, GPS.
     * ActivityInfo and LongCreatedAt are left out, and a null field prints as the text null.
     */
    public String toString() {
        return (getAppInfo() + "\n" +
                getBatteryInfo() + "\n" +
                getNetworkInfo() + "\n" +
                getDeviceInfo() + "\n" +
                getMemoryInfo() + "\n" +
                getCreatedAt() + "\n" +
                getGPSInfo() + "\n");
    }
}
