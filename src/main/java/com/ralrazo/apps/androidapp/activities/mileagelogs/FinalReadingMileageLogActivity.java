/*
 * Lets the user complete a mileage-log trip by entering a final odometer reading and attaching a
 * photo or file of it, then sends the update to the server. onCreate shows the trip's starting
 * details from the static tripInitialDetails and reads the vehicle from the intent. It then
 * fetches that vehicle's fuel logs, so previousReading becomes the larger of the trip's first
 * reading and the newest fuel log's odometer value. The attachment path lives in scan2path, which
 * is set by camera capture, file pick or restored state, and is replaced by a resized copy for
 * images. saveFinalReading checks the entered value against previousReading and runs
 * FinalReadingConnector, which uploads in the background and on success reopens the logs list.
 */
package com.ralrazo.apps.androidapp.activities.mileagelogs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.InternetDisconectionActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.FuelLogs;
import com.ralrazo.apps.androidapp.data.networking.SalesRepApiClient;
import com.ralrazo.apps.androidapp.util.PermissionUtil;
import com.ralrazo.apps.androidapp.util.Utility;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinalReadingMileageLogActivity extends BaseActivity {
    /**
     * Set by the launching screen before this activity starts; setViewsDataSource reads its
     * readings and places, and FinalReadingConnector sends its id.
     */
    public static SalesRepMileageLogEntity tripInitialDetails;
    /**
     * The logs screen that opened this one; it is finished after a successful update so a fresh
     * list replaces it.
     */
    public static  SalesRepMileageLogs currentLogs;
    TextView appMisc, reading1, from, destination;
    ImageView reading2ScanPreview;
    ProgressDialog pDialog;
    String netResponse;
    EditText finalReading;
    String finalReadingVal;
    private Vehicle vehicle;
    Button pick2Reading, scan2Reading;
    /**
     * Records which action asked for media permission, so onRequestPermissionsResult can resume
     * that action once permission is granted.
     */
    Task readingTask;
    int attachmentIcon;
    enum Task{
        scanReading,pickReading
    }
    /**
     * Request codes that onActivityResult switches on to tell a camera capture from a file pick.
     */
    final int SCANFINALREADING = 200, PICKFINALREADING = 300;
    /**
     * Path of the attachment to upload; null means none, and it is saved and restored across
     * activity recreation.
     */
    String scan2path = null;
    SalesRepApiClient salesRepApiClient;
    /**
     * previousReading is the lower bound that saveFinalReading enforces on the entered final
     * reading.
     */
    private Double previousReading, odometerReadingFromFuelLogs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_reading_mileage_log);
        initializeViews();
        // Must run before the fuel log fetch, because it assigns vehicle and the starting
        // previousReading that the fetch compares against.
        setViewsDataSource();
//      get sales rep fuel logs for the specific vehicle
        getSalesRepFuelLogs(vehicle.numberPlate);
    }
    void initializeViews(){
        LinearLayout layout = findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        ScrollView scrollView = findViewById(R.id.scroll);
        scrollView.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        appMisc = findViewById(R.id.mileagelogsappmisc);
        reading1 = findViewById(R.id.reading1);
        from = findViewById(R.id.from);
        destination = findViewById(R.id.destination);
        finalReading = findViewById(R.id.finalreading);
        reading2ScanPreview = findViewById(R.id.reading2scan);
        salesRepApiClient = new SalesRepApiClient(this);
        scan2Reading = findViewById(R.id.button1scan);
    }
    void setViewsDataSource(){
//      show the details of the trip being completed
        if (tripInitialDetails != null){
            reading1.setText(Utility.formatCurrency(tripInitialDetails.reading1));
            from.setText(Utility.formatTitleStyle(tripInitialDetails.from));
            destination.setText(Utility.formatTitleStyle(tripInitialDetails.destination));
            previousReading = tripInitialDetails.reading1;
        }
//      get vehicle from the intent as a parcel object
        vehicle = getIntent().getParcelableExtra("vehicle");
        // Resolves the drawable by name at runtime; onRestoreInstanceState shows it when the
        // restored attachment is not an image.
        attachmentIcon = getResources().getIdentifier("attachment", "drawable", getPackageName());
    }

//  Get the current List of FuelLogs
    private void getSalesRepFuelLogs(String numberPlate) {
        // The request runs on a new thread and its result is delivered on the main thread. Errors
        // are ignored, which leaves previousReading at the trip's first reading.
        salesRepApiClient.getSalesRepFuelLogs(numberPlate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<FuelLogs>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<FuelLogs> fuelLogs) {
                        if (!fuelLogs.isEmpty()) {
                            // Only the first log is used, and its reading is parsed through its
                            // string form. For example, with a first reading of 12000, a log at
                            // 12150 raises previousReading to 12150, while a log at 11900 leaves
                            // it at 12000.
                            odometerReadingFromFuelLogs = Double.parseDouble(String.valueOf(fuelLogs.get(0).speedometerReading));
//                          previous reading cannot be less than the reading on the fuel logs
                            if(odometerReadingFromFuelLogs > previousReading){
                                previousReading = odometerReadingFromFuelLogs;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        //Inflate the menu; this adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.home_settings,menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        if(id == R.id.home){
            goHome();
        }
        return super.onOptionsItemSelected(item);
    }
    private void goHome() {
        Intent intent = new Intent(FinalReadingMileageLogActivity.this, MainActivity.class);
        startActivity(intent);
    }
    public void scanFinalReading(View view){
        readingTask = Task.scanReading;

        // Without permission, a request is made and the scan resumes in
        // onRequestPermissionsResult, using readingTask.
        if (PermissionUtil.checkReadMediaPermission(FinalReadingMileageLogActivity.this)) {
            requestScanReading();
        } else {
            PermissionUtil.requestPermission(FinalReadingMileageLogActivity.this);
        }
    }

    private void requestScanReading() {
//      Ensure that device support camera before opening it
        if (!Utility.deviceSupportsCamera(this)){
            Utility.showToasty(this, "Your device does not support camera");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
//      getting file uri
        Uri fileUri = Upload.getOutputMediaUri(this, Upload.MEDIA_TYPE.IMAGE, null);
        scan2path = fileUri.getPath();
        File file = new File(scan2path);
        // The camera app gets a content URI rather than a file path. The authority string must
        // match a FileProvider declared for the app.
        Uri myFileUri = FileProvider.getUriForFile(FinalReadingMileageLogActivity.this,
                FinalReadingMileageLogActivity.this.getApplicationContext().getPackageName() + ".provider",
                file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, myFileUri);
        startActivityForResult(intent, SCANFINALREADING);
    }

    public void pickFinalReading(View view){
        requestFileAccess();
    }
    /**
     * Handles a URI from requestFileAccess; null changes nothing. scan2path is assigned before the
     * type check, so it keeps the path even when the file is reported invalid.
     */
    private void requestFileAcces() {
        Uri uri = requestFileAccess();
        if (uri!=null) {
            scan2path = Upload.getFinalUploadPath(this, uri);
            if (Utility.fileIsImage(ctx(), uri)) {
                Bitmap bitmap = Upload.getPreviewBitmap(scan2path);
                reading2ScanPreview.setImageBitmap(bitmap);
                bitmap = Upload.getFullBitMap(scan2path);
//              resize image
                String resizedImagePath = ImageFactory.resizeImage(bitmap, 700, 600,this);
                if(resizedImagePath != null) scan2path = resizedImagePath;
                reading2ScanPreview.setVisibility(View.VISIBLE);
                Utility.showToasty(this, "File Successfully added.");
                return;
            } else if (Utility.fileIsValid(ctx(), uri)) {
                Utility.showToasty(this, "File Successfully added.");
                return;
            }
            Utility.showToasty(this, "Invalid file.Images,word,excel and pdf allowed");
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only when the first result is granted; a denial leaves the screen unchanged.
        if (requestCode == PermissionUtil.MEDIA_PERMISSION_REQUEST_CODE && (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            switch (readingTask) {
                case scanReading: requestScanReading();
                    break;
                case pickReading: requestFileAcces();
                    break;
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        switch (requestCode) {
            case PICKFINALREADING:
                if (resultCode==RESULT_OK) {
                    // Same handling as requestFileAcces: images get a preview and a resized copy,
                    // other valid types keep the original path.
                    scan2path = Upload.getFinalUploadPath(this,data.getData());
                    if (Utility.fileIsImage(ctx(), data.getData())) {
                        bitmap = Upload.getPreviewBitmap(scan2path);
                        reading2ScanPreview.setImageBitmap(bitmap);
//                      resize images
                        bitmap = Upload.getFullBitMap(scan2path);
                        String resizedImagePath = ImageFactory.resizeImage(bitmap, 700, 600,this);
                        if(resizedImagePath != null) scan2path = resizedImagePath;
                        reading2ScanPreview.setVisibility(View.VISIBLE);
                        Utility.showToasty(this, "File Successfully added.");

                    }
                    else if (Utility.fileIsValid(ctx(), data.getData())){
                        Utility.showToasty(this, "File Successfully added.");

                    }
                    else {
                        Utility.showToasty(this, "Invalid file.Images,word,excel and pdf allowed");
                    }
                }
                break;
            case SCANFINALREADING:
                // On success the camera has written to the path stored in requestScanReading. A
                // cancel clears scan2path so that no path is uploaded for an unsaved capture.
                if(resultCode==RESULT_OK){
                    if(scan2path!=null){
                        reading2ScanPreview.setImageBitmap(Upload.getPreviewBitmap(scan2path));
                        bitmap = Upload.getFullBitMap(scan2path);
                        String resizedImagePath = ImageFactory.resizeImage(bitmap, 700, 600,this);
                        if(resizedImagePath != null) scan2path = resizedImagePath;
                        Utility.showToasty(this,"File successfully added.");
                    }
                    else {
                        Utility.showToasty(this,"An error occured gettin file.Try again");
                    }
                } else {
                    scan2path = null;
                }
                break;
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending path if the activity is recreated, for example while the camera is in
        // front.
        if(scan2path!=null)
            outState.putString("scan2", scan2path);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        scan2path = savedInstanceState.getString("scan2");
        if(scan2path!=null){
            // Rebuilds the preview from the restored path: a thumbnail for images, the attachment
            // icon otherwise.
            if (Utility.fileIsImage(scan2path)) {
                reading2ScanPreview.setImageBitmap(Upload.getPreviewBitmap(scan2path));
            } else {
                reading2ScanPreview.setImageResource(attachmentIcon);
            }
        }
    }

    public void saveFinalReading(View view){
        Editable editable = finalReading.getText();
        if(editable != null && !editable.toString().trim().isEmpty()){
            // Inner spaces are removed before parsing, so "12 345" becomes 12345. With
            // previousReading at 12150, an entry of 12100 is rejected and 12150 is accepted.
            finalReadingVal = editable.toString().trim().replace(" ","");
//          ensure that the final reading is not less than the previous reading
            if(Double.parseDouble(finalReadingVal) < previousReading){
                Utility.showToasty(this, "Final reading cannot be lower than the previous reading");
                return;
            }
            // Hidden in onPostExecute whatever the outcome.
            pDialog = new ProgressDialog(this);
            Utility.showProgressDialog("Updating...", pDialog);
//          update the mileage log with the final reading
            new FinalReadingConnector().execute();
            return;
        }
        Utility.showToasty(this, "Enter a valid reading and provide the final scan");
        return;
    }

    private class FinalReadingConnector extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... params) {
            // Fields for the complete_trip update; with no attachment, scan2PhonePath is an empty
            // string and the file list is empty.
            Map<String,String> map = new HashMap<>();
            map.put("finalReading", finalReadingVal);
            map.put("scan2PhonePath", scan2path !=null?scan2path:"");
            map.put("mileageLogId", tripInitialDetails.id);
            map.put("action", "complete_trip");
            List<String> fileUrlSLocal = new ArrayList<>();
            if(scan2path != null) fileUrlSLocal.add(scan2path);

            try {
                // Blocks on the background thread; an IllegalStateException opens the
                // disconnection screen instead.
                netResponse = new SalesRepMileageLog(FinalReadingMileageLogActivity.this).updateMileageLog(map, fileUrlSLocal);
            }catch (IllegalStateException e){
                startActivity(new Intent(FinalReadingMileageLogActivity.this, InternetDisconectionActivity.class));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Only the exact response "updated" counts as success, and any other non-null text
            // shows the retry message. A null response shows no message, but the dialog is still
            // hidden.
            if(netResponse != null){
                if(netResponse.equals("updated")){
                    Utility.showToasty(FinalReadingMileageLogActivity.this, "Trip Completed.");
//                  Finish the current logs activity before reopening it
                    if(currentLogs != null) currentLogs.finish();
                    startActivity(new Intent(FinalReadingMileageLogActivity.this, SalesRepMileageLogs.class));
                    FinalReadingMileageLogActivity.this.finish();
                } else {
                    Utility.showToasty(FinalReadingMileageLogActivity.this, "Trip could not be completed. Try again");
                }
            }
            Utility.hideProgressDialog(pDialog);
        }
    }
}
