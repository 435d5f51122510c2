/*
 * Holds shared static settings: the server base address, an upload endpoint built from it, an app
 * version code, and an upload folder name.
 */
package com.ralrazo.apps.androidapp;

public class Settings {
    public static String baseUrl = "https://app.vendor.example";
    public static String cloudStorageEndpoint = baseUrl +
            "/uploads-proxy?file=";
    public static String appVersionCode = "107";
    public static String uploadDirectory = "AppUploads";
}
