package com.ralrazo.apps.androidapp.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.splash.SplashActivity;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * Callers must match this code in onRequestPermissionsResult.
     */
    public static final int MEDIA_PERMISSION_REQUEST_CODE = 1000012 ;

    // check permission to access external storage
    public static boolean checkReadMediaPermission(Context context) {
        // app does not yet require permission to access media for android 13
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33, READ_EXTERNAL_STORAGE is no longer granted to apps targeting 33, so
            // checking it would always fail.
            return true;
        }

        // app requires security
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // check if app has permission to access external storage
            int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);

            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }

        // fallback check
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);

        return result == PackageManager.PERMISSION_GRANTED;
    }

    // request permission to access external storage
    public static void requestPermission(Activity activity) {
        // nothing is requested on android 13
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return;
        }

        // check other version of android
        else {
            String[] permissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE};

            ActivityCompat.requestPermissions(activity, permissions, MEDIA_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Returns only the permissions not yet granted, in this fixed order, and an empty list means
     * all are held. INTERNET, ACCESS_NETWORK_STATE and ACCESS_WIFI_STATE are install-time
     * permissions and normally never appear.
     */
    public static List<String> getPermissions(Context context) {
        List<String> permissions = new ArrayList<>();

        // check wifi state
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
        }

        // check internet and network state
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.INTERNET);
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }

        // check location
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // Asked with fine location, as the location guard of every screen (BaseActivity) needs both.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        // check camera
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }

        // check phone state
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }

        return permissions;
    }


    /**
     * method to show disclosure location usage
     * @param activity: the activity class
     */
    public static void showDisclosurePopUp(Activity activity) {
        // set dialog
        Dialog dialog = new Dialog(activity);
        // The findViewById calls below return views only after this content view is set.
        dialog.setContentView(R.layout.location_permission_dialog);

        // set window layout
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Transparent, so the layout's own background shape shows at full width.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // set cancelable
        dialog.setCancelable(false);

        // get the permit text view
        TextView permitTxt = dialog.findViewById(R.id.permissionTxt);
        // The two strings are joined with no separator, so the second resource must carry its own
        // leading space.
        permitTxt.setText(String.format("%s%s", activity.getResources().getString(R.string.app_name), activity.getString(R.string.app_wants_permission_to_access_your_location)));

        // accept permission
        MaterialButton acceptPermission = dialog.findViewById(R.id.btnOk);
        acceptPermission.setOnClickListener(view -> {
            dialog.dismiss();
            // From API 30, background location must be asked for on its own, after foreground
            // location is granted. SplashActivity matches this request code.
            ActivityCompat.requestPermissions(activity, new String[] {android.Manifest.permission.ACCESS_BACKGROUND_LOCATION}, SplashActivity.BACKGROUND_LOCATION_REQUEST_CODE);
        });

        // show dialog
        dialog.show();
    }

    // get permission dialog
    public static Dialog getPermmisionDialog(Context context) {
        // get background permission dialog
        Dialog disclaimerDialog = new Dialog(context);
        // Built but not shown; the caller shows it and wires its buttons.
        disclaimerDialog.setContentView(R.layout.permissions_disclaimer_layout);

        // set window layout
        if (disclaimerDialog.getWindow() != null) {
            disclaimerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            disclaimerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // set cancelable
        disclaimerDialog.setCancelable(false);

        // get the permit text view
        TextView permitTxt = disclaimerDialog.findViewById(R.id.permissionTxt);
        // Sets only "<app name> wants"; the rest of the text comes from the layout.
        permitTxt.setText(String.format("%s wants", context.getResources().getString(R.string.app_name)));

        return disclaimerDialog;
    }

    public void launchPhotoPicker() {
    }
}
