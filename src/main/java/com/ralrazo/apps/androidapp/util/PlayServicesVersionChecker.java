package com.ralrazo.apps.androidapp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Checks that the installed Google Play services are at least the version this app was built
 * against, and asks the user to install or update them otherwise.
 */
public class PlayServicesVersionChecker {
    private static final int REQUEST_UPDATE_PLAY_SERVICES = 9000;

    /**
     * Returns true when Play services are installed in the required version. Otherwise shows the
     * platform's install/update dialog over the activity and returns false.
     */
    public static boolean playServicesUpToDate(Activity activity) {
        int result;
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            result = info.versionCode >= GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
                    ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
        } catch (PackageManager.NameNotFoundException e) {
            result = ConnectionResult.SERVICE_MISSING;
        }
        if (result == ConnectionResult.SUCCESS) {
            return true;
        }
        Dialog dialog = GoogleApiAvailability.getInstance()
                .getErrorDialog(activity, result, REQUEST_UPDATE_PLAY_SERVICES);
        if (dialog != null && !activity.isFinishing()) {
            dialog.show();
        }
        return false;
    }
}
