/*
 * Gates entry to the app behind runtime permissions, then routes to the main or login screen. In
 * the code here the permission flow starts from onReconnect, which calls requestPermissions. If
 * any permissions from PermissionUtil.getPermissions remain, a custom dialog is shown, and its
 * Start button fires the system request. onRequestPermissionsResult answers each denial with a
 * retry dialog or a settings dialog. With nothing left to request, initialize checks background
 * location: on Android Q and later a disclosure popup is shown, otherwise initiateLogin opens
 * MainActivity at once when an email is stored, or LoginActivity after five seconds.
 */
package com.ralrazo.apps.androidapp.activities.splash;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralrazo.apps.androidapp.LoginActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.CoreActivity;
import com.ralrazo.apps.androidapp.util.PermissionUtil;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends CoreActivity {

    /**
     * Tags the bulk permission request so its results can be told apart from those carrying
     * BACKGROUND_LOCATION_REQUEST_CODE.
     */
    final int PERMISSIONS_REQUEST_CODE = 1024;
    /**
     * Matched in onRequestPermissionsResult, where a granted result is only logged.
     */
    public static final int BACKGROUND_LOCATION_REQUEST_CODE = 399;
    Animation zoomIn;
    private ImageView imgSplash;
    private Dialog dialog;
    /**
     * Set by requestPermissions and read when the dialog button is clicked, so the system request
     * asks for the list computed when the dialog was last set up.
     */
    private List<String> nonGrantedPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        imgSplash = findViewById(R.id.logo);
        zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        // Built once and reused; requestPermissions rewires its Start button on each call.
        dialog = PermissionUtil.getPermmisionDialog(this);

    }

    /**
     * The empty override means a call to hide the loading dialog does nothing in this activity.
     */
    @Override
    protected void hideLoadingDialog() {

    }

    private void askForBackgroundLocationAccess() {
        // Any exception from the popup is printed and swallowed, so this method never throws.
        try {
            PermissionUtil.showDisclosurePopUp(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initialize() {
        // ACCESS_BACKGROUND_LOCATION became a separate runtime permission in Android Q (API 29),
        // so below Q the check reports it as not granted and the code goes on to login instead of
        // asking.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Log.e("onPermissionsChecked: ", "Background location access granted");
            initiateLogin();
        } else {
            Log.e("onPermissionsChecked: ", "Background location access not granted");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                askForBackgroundLocationAccess();
            } else {
                initiateLogin();
            }
        }
    }

    public void initiateLogin() {
        // The logo is shown and animated before either route is taken.
        imgSplash.setVisibility(View.VISIBLE);
        imgSplash.startAnimation(zoomIn);

        // A stored email is read as a signed-in user, who goes straight to MainActivity with no
        // delay; the return keeps the delayed LoginActivity launch from also being posted.
        if (Utility.getUserEmail(this) != null) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // Otherwise the splash stays up for 5000 ms before LoginActivity opens; finish removes the
        // splash from the back stack.
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }, 5000);
    }

    @Override
    public void onLostConnection() {
        super.onLostConnection();
    }

    @Override
    public void onReconnect() {
        super.onReconnect();
        // Each reconnect runs the permission check again.
        requestPermissions();
    }

    private void showPermissionDenialToasty() {
        Utility.showToasty(this, "All permissions are required to use ralrazo, exiting");
        finish();
    }

    /**
     * Show permission Dialog
     */
    private void requestPermissions() {
        // Recomputed on every call, so permissions granted since the last pass drop out of the
        // request.
        nonGrantedPermissions = PermissionUtil.getPermissions(this);
        // Setting the listener again replaces the previous one, so a click still triggers only one
        // system request.
        MaterialButton dialogStart = dialog.findViewById(R.id.btnStart);
        dialogStart.setOnClickListener(view -> {
            dialog.dismiss();
            proceedToRequestPermissions();
        });

        if (!nonGrantedPermissions.isEmpty()) {
            // The isShowing guard keeps repeated calls from showing the same dialog twice.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            //check acccess_background_location
            initialize();
            // Dismissed in case it is still showing from an earlier pass in which permissions were
            // missing.
            dialog.dismiss();
        }
    }

    /**
     * use native dialog to request the permissions not yet granted
     */
    private void proceedToRequestPermissions() {
        ActivityCompat.requestPermissions(this,
                nonGrantedPermissions.toArray(new String[nonGrantedPermissions.size()]),
                PERMISSIONS_REQUEST_CODE
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[i] belongs to permissions[i], so each denied entry is collected by its
        // index.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            List<String> deniedPermission = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    deniedPermission.add(permissions[i]);
                    Log.e("DeniedPermission", "Manifest Permission: " + permissions[i]);
                }
            }
            Log.e("DeniedPermission", "Manifest List Permission: " + deniedPermission);
            if (!deniedPermission.isEmpty()) {
                // One dialog is shown for each denied permission; for example, two denials stack
                // two dialogs.
                for (String permission : deniedPermission) {

                    // True means the user may still be asked, so the positive button runs
                    // requestPermissions again; false after a denial means the system will not ask
                    // again, so the user is sent to the app's settings page.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        Utility.showDialog("Permissions",
                                "Ralrazo needs all permissions to function effectively",
                                "Grant Permissions",
                                "Deny Permissions",
                                ((dialog, which) -> {
                                    dialog.dismiss();
                                    requestPermissions();
                                }),
                                ((dialog, which) -> {
                                    dialog.dismiss();
                                    showPermissionDenialToasty();
                                }),
                                false,
                                this);
                    } else {
                        Log.e("PermissionsResult: ", deniedPermission.toString());
                        Utility.showDialog("Allow Permissions",
                                "Permissions denied permanently.Allow in Settings -> Permissions",
                                "Settings",
                                "Exit App",
                                ((dialog, which) -> {
                                    dialog.dismiss();
                                    // Opens this package's details page in system settings, then
                                    // closes the splash.
                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }),
                                ((dialog, which) -> {
                                    dialog.dismiss();
                                    finish();
                                }),
                                false,
                                this);
                    }

                }
            }
        }

        // Only a granted result is logged here; no further step follows from it.
        if (requestCode == BACKGROUND_LOCATION_REQUEST_CODE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("PermissionsResult: ", "GRANTED");
            }

        }
    }
}
