/*
 * Requests the app's runtime permissions through the Dexter library for an Activity that
 * implements RalrazoPermissionListener. subscribe checks the listener, stores it with setActivity
 * and starts the request, which picks the permission set by Android version. If the report shows
 * every permission granted, OnAllPermissionsGranted is called. Any denial opens a dialog offering
 * the app settings, and the dialog's cancel button finishes the Activity.
 */
package com.torlarex.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class RalrazoPermissionManager implements PermissionRequestErrorListener {

    private RalrazoPermissionListener mListener;

    public static void subscribe(RalrazoPermissionListener listener) {
        // The listener must be an Activity because Dexter, the dialog and the settings launch all
        // need one. Later casts in getListenerContext rely on this check.
        if (listener == null || !(listener instanceof Activity)) {

            // The exception is built only to print a stack trace. subscribe then returns, so
            // OnAllPermissionsGranted is never called for this listener.
            try {
                throw new Exception("Ralrazo Permissions Listener must be instance of Context and not null");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        new RalrazoPermissionManager().setActivity(listener).requestAppPermissions();
    }

    private void requestAppPermissions() {
        requestPermissionToContinue();
    }

    private void requestPermissionToContinue() {

        // API 34 and later leave out the two storage permissions that the API 33-and-earlier
        // branch asks for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){

            Dexter.withActivity((Activity) mListener).withPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE
            ).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    // All-granted and any-denied are checked separately. A fully granted report
                    // has no denials, though, so at most one of the callback and the dialog
                    // follows.
                    if (report.areAllPermissionsGranted()) {
                        mListener.OnAllPermissionsGranted();
                    }
                    // Permanent and ordinary denials both lead to the same settings dialog.
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        showSettingsDialog();
                    } else if (report.getDeniedPermissionResponses().size() > 0) {
                        showSettingsDialog();
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    // The request goes on without showing a rationale first.
                    token.continuePermissionRequest();
                }
            }).withErrorListener(this).check();

        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {

            Dexter.withActivity((Activity) mListener).withPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE
            ).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    if (report.areAllPermissionsGranted()) {
                        mListener.OnAllPermissionsGranted();
                    }
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        showSettingsDialog();
                    } else if (report.getDeniedPermissionResponses().size() > 0) {
                        showSettingsDialog();
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    token.continuePermissionRequest();
                }
            }).withErrorListener(this).check();
        }else {
            mListener.OnAllPermissionsGranted();
        }
    }


    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getListenerContext());
        builder.setTitle("Ralrazo");
        builder.setMessage("For best experience, Ralrazo needs permissions to use features of your phone. Please allow them in settings..");
        builder.setPositiveButton("OPEN SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The dialog is closed before openSettings launches the settings screen. The
                // result comes back to the Activity under request code 101.
                dialogInterface.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                // Declining closes the dialog and finishes the listener Activity.
                getListenerContext().finish();
            }
        });
        builder.show();
    }


    // navigating user to app settings
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the app details screen at this app.
        Uri uri = Uri.fromParts("package", getListenerContext().getPackageName(), null);
        intent.setData(uri);
        getListenerContext().startActivityForResult(intent, 101);
    }

    /**
     * Returns this so that subscribe can chain the permission request.
     */
    public RalrazoPermissionManager setActivity(RalrazoPermissionListener activity) {
        this.mListener = activity;
        return this;
    }

    /**
     * Casts back to Activity; this holds only for a listener admitted by subscribe.
     */
    private Activity getListenerContext(){
        return ((Activity) mListener);
    }

    @Override
    public void onError(DexterError error) {
        // Dexter errors are only logged, and the listener receives no callback.
        Log.d("RalrazoPermMgr", error.toString());
    }
}
