/*
 * Collects a fuel purchase (price per litre, litres, odometer reading, vehicle plate) together
 * with a camera photo of the odometer, checks it, and uploads it from a background AsyncTask.
 * onCreate fills in the plate from a "vehicle" extra and, when a "currentReading" extra exists,
 * parses it and starts MileageLogsConnector, which may raise that value from the newest mileage
 * log. scanOdometerReading starts the camera writing to fuelScanPath, onActivityResult previews
 * and resizes the photo, and the save and restore callbacks carry the path across recreation.
 * submitFuelLog copies the form into fields that CreateFuelLogsWorker reads off the main thread,
 * and a successful save opens FuelLogsActivity.
 */
package com.ralrazo.apps.androidapp.activities.fuellogs;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.mileagelogs.SalesRepMileageLog;
import com.ralrazo.apps.androidapp.activities.mileagelogs.SalesRepMileageLogEntity;
import com.ralrazo.apps.androidapp.activities.mileagelogs.Vehicle;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.databinding.ActivityNewFuelLogsBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFuelLogsActivity extends BaseActivity {

    ActivityNewFuelLogsBinding binding;

    private ScrollView layout;

    /**
     * Drawable id looked up by the name "attachment" at run time; getIdentifier gives 0 when no
     * such drawable exists. It is the placeholder shown when a restored scan path is not an image.
     */
    int res;

    SweetAlertDialog progressDialog;


    /**
     * Null means there is no usable scan yet, and submitFuelLog refuses to send while it is null.
     * It is set before the camera starts, may be swapped for the resized copy, and is cleared when
     * a capture is cancelled.
     */
    private String fuelScanPath = null;

    /**
     * Request code that ties startActivityForResult in scanOdometerReading to the branch in
     * onActivityResult.
     */
    final int FUELSCAN = 8032;

    private String pricePerLitre;
    private String numberOfLitres;
    private String odometerReading;
    private String vehicleRegNo;
    private String response;
    /**
     * Lowest odometer value submitFuelLog accepts; while null there is no such check. It starts
     * from the intent extra and can only be raised, by MileageLogsConnector.
     */
    private Double currentReading;
    /**
     * Written by MileageLogsConnector on its worker thread and read in onPostExecute on the main
     * thread.
     */
    private List<SalesRepMileageLogEntity> mileageResponse = null;
    private Double ordometerReadingFromMileage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       binding = ActivityNewFuelLogsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        layout = (ScrollView) findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        res = getResources().getIdentifier("attachment", "drawable", getPackageName());

        try {
            if(getIntent().getParcelableExtra("vehicle") != null) {
                Vehicle vehicle = getIntent().getParcelableExtra("vehicle");
                binding.etVehicleNo.setText(vehicle.numberPlate);
            }
            if(getIntent().getStringExtra("currentReading") != null) {
                // A non-numeric extra throws NumberFormatException and is caught below.
                // currentReading then stays null and no mileage fetch starts, but the plate set
                // above is kept.
                currentReading = Double.parseDouble(getIntent().getStringExtra("currentReading"));
                getSalesRepMileagelogs();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void getSalesRepMileagelogs(){
        MileageLogsConnector connector = new MileageLogsConnector();
        connector.execute();
    }

    /**
     * Loads mileage logs in the background and uses only the first entry. Example: reading1 1200,
     * reading2 1350 and currentReading 1300 give 1350 > 1300, so currentReading becomes 1350 and a
     * later entry of 1320 is rejected.
     */
    private class MileageLogsConnector extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                SalesRepMileageLog mileageLog = new SalesRepMileageLog(NewFuelLogsActivity.this);
                mileageResponse = mileageLog.getMileageLogs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if(mileageResponse != null && !mileageResponse.isEmpty()){
                SalesRepMileageLogEntity firstLog = mileageResponse.get(0);
                Double readingA = firstLog.reading1;
                Double readingB = firstLog.reading2;
                // Takes the larger of the two readings; when they are equal, readingA is kept.
                if(readingB > readingA){
                    ordometerReadingFromMileage = readingB;
                }else {
                    ordometerReadingFromMileage = readingA;
                }
                // Only ever raises the minimum, so a mileage log lower than the intent value
                // changes nothing.
                if(ordometerReadingFromMileage > currentReading){
                    currentReading = ordometerReadingFromMileage;
                }
            }
        }
    }

    public void scanOdometerReading(View view) {
        boolean status = Utility.deviceSupportsCamera(NewFuelLogsActivity.this);
        Intent intent;
        if (status) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            Utility.showToasty(NewFuelLogsActivity.this, "Your device does not support camera");
            return;
        }
        // Saved before the camera starts, because the result handler and onSaveInstanceState need
        // to know where the photo is written.
        fuelScanPath = Upload.getOutputMediaUri(NewFuelLogsActivity.this, Upload.MEDIA_TYPE.IMAGE,null).getPath();
        File file = new File(fuelScanPath);
        // FileProvider turns the file into a content URI under the authority packageName +
        // ".provider"; it throws IllegalArgumentException if the file is not under a path that
        // provider is configured for.
        Uri outputFileUri = FileProvider.getUriForFile(
                NewFuelLogsActivity.this, getApplicationContext().getPackageName() + ".provider", file);

        // With EXTRA_OUTPUT the camera writes the full image to this URI and may return no data
        // Intent, which is why the result handler works from fuelScanPath and not from data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        startActivityForResult(intent, FUELSCAN);

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three cases: RESULT_OK with a path previews and resizes it; RESULT_OK without a path
        // shows an error; any other result for FUELSCAN, such as a cancel, clears the path so a
        // new scan is needed.
        if (requestCode == FUELSCAN && resultCode == RESULT_OK) {
            if (fuelScanPath == null) {
                Utility.showToasty(NewFuelLogsActivity.this, "An error occured gettin file.Try again");
            } else {
                binding.imgScan.setImageBitmap(Upload.
                        getPreviewBitmap(fuelScanPath));
                // Resizes the full bitmap with the arguments 700 and 600. A non-null result
                // replaces the path, so the upload sends the resized file; a null result keeps the
                // original photo.
                String FilePath = ImageFactory.resizeImage(Upload.getFullBitMap(fuelScanPath), 700, 600, NewFuelLogsActivity.this);
                if (FilePath != null)
                    fuelScanPath = FilePath;
                return;
            }
        } else if (requestCode == FUELSCAN) {
            fuelScanPath = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored only when set. On restore, getString returns null for a missing key, so the field
        // goes back to "no scan".
        if (fuelScanPath != null)
            outState.putString("scan", fuelScanPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Rebuilds the preview from the saved path: an image file gets a preview bitmap, anything
        // else gets the res placeholder.
        fuelScanPath = savedInstanceState.getString("scan");
        if (fuelScanPath != null) {
            if(Utility.fileIsImage(fuelScanPath)){
                binding.imgScan.setImageBitmap(Upload.getPreviewBitmap(fuelScanPath));
            }else {
                binding.imgScan.setImageResource(res);
            }

        }
    }

    public void submitFuelLog(View view) {
        // Copied into fields because CreateFuelLogsWorker reads them later on its worker thread.
        pricePerLitre = binding.etPrice.getText().toString().trim();
        numberOfLitres = binding.etLitres.getText().toString().trim();
        odometerReading = binding.etSpeedometer.getText().toString().trim();
        vehicleRegNo = binding.etVehicleNo.getText().toString().trim();

        // Checks run in this order, and only the first failing one shows its message, so the user
        // sees one error per tap.
        if (pricePerLitre.isEmpty()) {
            Utility.showToasty(this, "Price is required");
        } else if (numberOfLitres.isEmpty()) {
            Utility.showToasty(this, "Number of Litres is required");
        }else if (odometerReading.isEmpty()) {
            Utility.showToasty(this, "Odometer reading is required");
        }else if (vehicleRegNo.isEmpty()) {
            Utility.showToasty(this, "Vehicle Registration is required");
        }else if (fuelScanPath == null) {
            Utility.showToasty(this, "Odometer reading scan is required");
        }else if(currentReading != null && Double.parseDouble(odometerReading) < currentReading){
            Utility.showToasty(this, "Odometer reading should be higher");
        } else {
            // A non-cancelable dialog stops further taps until onPostExecute dismisses it.
            progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitleText("Submitting...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            new CreateFuelLogsWorker().execute();
        }

    }

    public class CreateFuelLogsWorker extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {
            // Reset first so a reply from an earlier attempt is not read as success; an exception
            // below leaves it null.
            response = null;
            try {
                Map<String, String> dataMap = new HashMap<>();
                dataMap.put("action", "new_salesrep_fuellog");
                dataMap.put("userEmail", Utility.getUserEmail(NewFuelLogsActivity.this));
                dataMap.put("pricePerLitre", pricePerLitre);
                dataMap.put("numberOfLitres", numberOfLitres);
                dataMap.put("speedometerReading", odometerReading);
                dataMap.put("numberPlate", vehicleRegNo);
                // Submission time is the device's current time, formatted by
                // Utility.formatDateTime.
                dataMap.put("datePlaced", Utility.formatDateTime(new Date()));
                dataMap.put("fuelReadingScanPath", fuelScanPath);

                List<String>imageFiles = new ArrayList<>();
                // The scan path is sent both as the fuelReadingScanPath field and as the one file
                // in the upload list.
                imageFiles.add(fuelScanPath);

                SalesRepMileageLog mileageLog = new SalesRepMileageLog(NewFuelLogsActivity.this);
                response = mileageLog.createSalesRepFuelLog(dataMap, imageFiles);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Only the exact answer "added" counts as success. Any other answer, or none when
                // the upload failed, leaves the form filled in and tells the user.
                if ("added".equals(response)) {
                    Utility.showToasty(NewFuelLogsActivity.this, "Successfully saved");
                    startActivity(new Intent(NewFuelLogsActivity.this, FuelLogsActivity.class));
                } else {
                    Utility.showToasty(NewFuelLogsActivity.this, "An error occurred saving the fuel log. Try again.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
