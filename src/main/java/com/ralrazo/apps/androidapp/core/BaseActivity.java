/*
 * Base activity that adds location-gated service startup, camera capture, content picking and a
 * loading dialog on top of CoreActivity's connectivity reporting. Both onCreate and
 * onTopResumedActivityChanged call startRalrazoService when notifications are allowed. That method
 * checks location permission at once, then does its settings and running-service checks on the
 * main looper before starting the service. The camera and pick entry points record the requested
 * action in fileTask, so onRequestPermissionsResult can resume it once media permission is
 * granted. Picked content arrives in contentUris through the GetContent launcher registered in
 * onCreate.
 */
package com.ralrazo.apps.androidapp.core;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.torlarex.common.BackgroundTasksHandler;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.RalrazoService;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.util.PermissionUtil;
import com.ralrazo.apps.androidapp.util.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base for app activities. It keeps the application object and one reusable progress dialog, holds
 * camera and file-pick state, and starts RalrazoService when notifications are enabled.
 */
public abstract class BaseActivity extends CoreActivity {


    /**
     * Request code for startActivityForResult in requestScan; a camera result comes back to
     * onActivityResult carrying this value.
     */
    public static final int SCAN = 2;
    public static final int PICKFROMFILE = 70;
    public RalrazoApplication appContext;
    public ProgressDialog pDialog;
    /**
     * Set by requestScan to the file path behind Upload's output Uri; the FileProvider Uri given
     * to the camera points at the same file, so this is where the captured image is written.
     */
    public String filePath;
    public String selectedFilePath;
    /**
     * Remembers which file action asked for media permission, so onRequestPermissionsResult can
     * replay it; null until scanFile or pickFile runs.
     */
    Task fileTask;
    protected ActivityResultLauncher<String> mobileGetContentLauncher;
    public ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher;
    final public List<Uri> imagesUris = new ArrayList<>();
    /**
     * Cleared in pickFile and again in the GetContent callback, which then adds only a non-null
     * Uri, so the list holds at most one entry, from the latest launch.
     */
    final public List<Uri> contentUris = new ArrayList<>();

    /**
     * Values for fileTask; after permission is granted, scanFile leads to requestScan and pickFile
     * leads to requestFileAccess.
     */
    private enum Task {
        scanFile,
        pickFile,
    }

    /**
     * Everything after super.onCreate sits in one try, so if an early step fails (for example the
     * cast of the application context), the later steps are skipped and the exception is only
     * printed.
     */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        try {
            overridePendingTransition(R.anim.slide_in, R.anim.fade_out);
            appContext = (RalrazoApplication) getApplicationContext();
            pDialog = new ProgressDialog(BaseActivity.this);

            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                startRalrazoService();
            }

            // AndroidX requires registerForActivityResult to run before the activity is started,
            // which is why the launcher is created here rather than in pickFile.
            mobileGetContentLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                contentUris.clear();
                if (uri != null) {
                    contentUris.add(uri);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Subclasses return false to stop onResume from turning on the action bar's up arrow.
     */
    public Boolean showNavigationUp() {
        return true;
    }


    public void startBaseActivity(Class<?> c) {
        startActivity(new Intent(ctx(), c));
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (showNavigationUp() && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        // While the application flags a mock location, every resume shows a non-cancelable dialog
        // whose only button finishes the activity.
        if (appContext != null) {
            if (appContext.isMockingLocation) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
                builder.setTitle("Ralrazo");
                builder.setMessage("For best experience, Ralrazo does not allow use of Mock Locations. Disable to continue.");
                builder.setNegativeButton("Exit", (dialog, id) -> {
                    dialog.cancel();
                    finish();
                });
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    /**
     * Called on API 29+ when this activity gains or loses the top-resumed position; when it
     * becomes top again, the service start is retried if notifications are allowed.
     */
    @Override
    public void onTopResumedActivityChanged(boolean isTopResumedActivity) {
        super.onTopResumedActivityChanged(isTopResumedActivity);

        if (isTopResumedActivity) {
            //start service if it's not
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
               startRalrazoService();
            }
        }
    }

    /**
     * Missing location permission finishes the activity right away on the calling thread.
     * Otherwise the work goes through BackgroundTasksHandler, whose runnable posts to the main
     * looper, so the settings check and the service start run on the main thread after the current
     * callback returns.
     */
    protected void startRalrazoService(){
        try {
            if (!isLocationPermissionGranted()) {
                Utility.showToasty(this,"App is not allowed to access location!");
                finish();
                return;
            }

            BackgroundTasksHandler.post(() -> {
                if (appContext != null) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        appContext.checkLocationSettings(this);
                        if (!appContext.serviceRunning()) {
                            try {
                                Intent service = new Intent(ctx(), RalrazoService.class);
                                // From API 31 a foreground service cannot be started while the app
                                // is in the background, so the start is skipped when
                                // isInBackground is true; the next top-resume tries again.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && isInBackground()) {
                                    return;
                                }
                                // API 26+ needs startForegroundService to start the service from
                                // the app; older versions use plain startService.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    startForegroundService(service);
                                } else {
                                    //noinspection deprecation
                                    startService(service);
                                }
                            } catch (Exception e) {
                                // A failed start finishes the activity as well as logging it.
                                Log.d("RalrazoService", "startRalrazoService: Failed to start service", e);
                                finish();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            Log.d("RalrazoService", "startRalrazoService: Failed to start service", e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //ShowProgressDialog
    public void showLoadingDialog(String m) {
        // Keeps one pDialog: it is created if missing, or dismissed if already showing, so the new
        // message replaces the old one instead of stacking dialogs.
        if (pDialog == null) pDialog = new ProgressDialog(BaseActivity.this);
        else if (pDialog.isShowing()) pDialog.dismiss();
        Utility.showProgressDialog(m, pDialog);
    }

    @Override
    public void hideLoadingDialog() {
        if (pDialog != null) Utility.hideProgressDialog(pDialog);
    }


    public void scanFile(View v) {
        // Set before the permission check because the permission callback reads fileTask to decide
        // which flow to resume.
        fileTask = Task.scanFile;

        if (PermissionUtil.checkReadMediaPermission(this)) {
            requestScan(); // Start Camera intent
        } else {
            PermissionUtil.requestPermission(this);
        }
    }

    /**
     * Stops with a toast when the device has no camera. Otherwise it asks for a file name in a
     * non-cancelable dialog and launches the camera from the OK button.
     */
    private void requestScan() {
        if (!Utility.deviceSupportsCamera(ctx())) {
            Utility.showToasty(ctx(), "Your device does not support camera");
            return;
        }

        final EditText et = new EditText(ctx());
        new AlertDialog.Builder(BaseActivity.this)
                .setTitle("Please provide a name for your file")
                .setView(et)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //Get Entered name
                        String fileName = et.getText().toString().trim();

                        // The name is trimmed first, so input such as "   " counts as empty, shows
                        // a toast, and the camera is not started.
                        if (fileName.isEmpty()) {
                            Utility.showToasty(BaseActivity.this, "Image name is required");
                            return;
                        }

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        // Only the path of Upload's Uri is kept. It is wrapped again as a content
                        // Uri from this app's "<package>.provider" FileProvider, because passing a
                        // raw file Uri to another app throws FileUriExposedException from API 24.
                        Uri fileUri = Upload.getOutputMediaUri(ctx(), Upload.MEDIA_TYPE.IMAGE, fileName);
                        filePath = fileUri.getPath();

                        File file = new File(BaseActivity.this.filePath);
                        Uri photoUri = FileProvider.getUriForFile(ctx(),
                                getApplicationContext().getPackageName() + ".provider", file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                        try {

                            // The result arrives later in onActivityResult with SCAN; if no camera
                            // app can handle the intent, the catch only shows a toast.
                            startActivityForResult(intent, SCAN);
                        } catch (Exception exception) {
                            Utility.showToasty(ctx(), "Could not load camera");
                        }
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    public Uri pickFile(View v) {
        fileTask = Task.pickFile;
        contentUris.clear();
        // The GetContent callback registered in onCreate fills contentUris when the picker
        // returns.
        mobileGetContentLauncher.launch("*/*");
        return contentUris.isEmpty() ? null : contentUris.get(0);
    }

    public Uri requestFileAccess() {
        // Cleared before the photo picker opens, so no earlier selection stays in the list; the
        // picker is limited to images.
        imagesUris.clear();
        photoPickerLauncher.launch(
                new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build());
        return imagesUris.isEmpty() ? null : imagesUris.get(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the media-permission request is handled, and only grantResults[0] is checked; an
        // empty result (a cancelled request) or a denial does nothing.
        if (requestCode == PermissionUtil.MEDIA_PERMISSION_REQUEST_CODE) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (fileTask != null)
                    switch (fileTask) {
                        case scanFile:
                            requestScan();
                            break;
                        case pickFile:
                            requestFileAccess();
                            break;
                    }
            }
        }
    }

    /**
     * The keyboard is hidden through the focused view's window token, so with no focused view the
     * call does nothing.
     */
    public void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Both up-navigation paths act like the back button and report the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * getMyMemoryState fills the passed object for this process; any importance other than
     * IMPORTANCE_FOREGROUND, such as IMPORTANCE_VISIBLE, counts as background.
     */
    private boolean isInBackground() {
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        boolean inBackground = myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        Log.d("isInBackground", myProcess.processName + " " + myProcess.importance + " " + inBackground);
        return inBackground;
    }

    /**
     * On API 29+, access granted only while in use fails this check, so startRalrazoService
     * finishes the activity.
     */
    private boolean isLocationPermissionGranted(){
        // On API 29+ background location is a separate permission, so all three are required;
        // below that, fine and coarse are enough.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return  ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;

        }
        return  ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

    }

    @Override
    public Context ctx() {
        return this;
    }

}
