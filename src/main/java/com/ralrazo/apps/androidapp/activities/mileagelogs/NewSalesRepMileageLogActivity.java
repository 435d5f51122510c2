package com.ralrazo.apps.androidapp.activities.mileagelogs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Constants;
import com.ralrazo.apps.androidapp.util.Utility;
import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts a trip of the rep's vehicle: from, destination, round trip, details, the first
 * speedometer reading and an optional scan of it, with the rep's location. The trip is completed
 * later in FinalReadingMileageLogActivity.
 */
public class NewSalesRepMileageLogActivity extends BaseActivity {
    /**
     * Set by SalesRepMileageLogs before it starts this screen; finished and reopened after a save.
     */
    public static SalesRepMileageLogs salesRepMileageLogsActivity;
    final int SCANFIRSTREADING = 100;
    private EditText from, destination, details, firstReading;
    private Spinner roundTrip;
    private ImageView readingPreview;
    private TextView appMisc;
    private Vehicle vehicle;
    /**
     * Final reading of the previous trip; the new first reading may not be lower.
     */
    private double previousReading = 0;
    private String scan1path, result;
    private Map<String, String> log;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sales_rep_mileage_log);
        from = findViewById(R.id.from);
        destination = findViewById(R.id.destination);
        details = findViewById(R.id.details);
        firstReading = findViewById(R.id.firstspeedometrereading);
        roundTrip = findViewById(R.id.isroundtrip);
        readingPreview = findViewById(R.id.reading1scan);
        appMisc = findViewById(R.id.mileagelogappmisc);
        EditText vehicleNo = findViewById(R.id.etVehicleNo);

        vehicle = getIntent().getParcelableExtra("vehicle");
        SalesRepMileageLogEntity previous = getIntent().getParcelableExtra("previousMileage");
        if (previous != null && previous.reading2 != null) previousReading = previous.reading2;
        if (vehicle != null) vehicleNo.setText(vehicle.numberPlate);
        vehicleNo.setEnabled(false);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"No", "Yes"});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        roundTrip.setAdapter(adapter);
        findViewById(R.id.button1scan).setOnClickListener(v -> scanReading());
    }

    private void scanReading() {
        if (!Utility.deviceSupportsCamera(this)) {
            Utility.showToasty(this, "Your device does not support camera");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        scan1path = Upload.getOutputMediaUri(this, Upload.MEDIA_TYPE.IMAGE, null).getPath();
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(scan1path));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, SCANFIRSTREADING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SCANFIRSTREADING) return;
        if (resultCode == RESULT_OK && scan1path != null) {
            readingPreview.setImageBitmap(Upload.getPreviewBitmap(scan1path));
            String resized = ImageFactory.resizeImage(Upload.getFullBitMap(scan1path), 700, 600, this);
            if (resized != null) scan1path = resized;
            Utility.showToasty(this, "File successfully added.");
        } else {
            scan1path = null;
        }
    }

    /**
     * The layout's save button calls this through android:onClick.
     */
    public void saveMileageLog(View view) {
        String fromValue = text(from), destinationValue = text(destination), readingValue = text(firstReading).replace(" ", "");
        if (vehicle == null || vehicle.numberPlate == null) {
            Utility.showToasty(this, "No vehicle is assigned to you");
            return;
        }
        if (fromValue.isEmpty()) {
            from.setError("required");
            return;
        }
        if (destinationValue.isEmpty()) {
            destination.setError("required");
            return;
        }
        double reading;
        try {
            reading = Double.parseDouble(readingValue);
        } catch (NumberFormatException e) {
            firstReading.setError("Enter a valid reading");
            return;
        }
        if (reading < previousReading) {
            Utility.showToasty(this, "Reading cannot be lower than the previous trip's final reading");
            return;
        }
        Location location = appContext.getCurrentLocation();
        if (location == null) {
            Utility.showLocationUnAvailableToasty(this);
            return;
        }
        log = new HashMap<>();
        log.put("action", Constants.NEW_SR_MILEAGELOG);
        log.put("salesRepEmail", Utility.getUserEmail(this));
        log.put("numberPlate", vehicle.numberPlate);
        log.put("from", fromValue);
        log.put("destination", destinationValue);
        log.put("roundTrip", roundTrip.getSelectedItem().equals("Yes") ? "1" : "0");
        log.put("details", text(details));
        log.put("firstSpeedometerReading", readingValue);
        log.put("speedometerReading1ScanPhonePath", scan1path == null ? "" : scan1path);
        log.put("latitude", String.valueOf(location.getLatitude()));
        log.put("longitude", String.valueOf(location.getLongitude()));
        log.put("datePlaced", Utility.formatDateTime(new Date()));
        pDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Saving trip...", pDialog);
        new MileageLogConnector().execute(location);
    }

    private static String text(EditText field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    private class MileageLogConnector extends AsyncTask<Location, Void, Void> {
        @Override
        protected Void doInBackground(Location... locations) {
            // No address when the geocoder finds none; a multipart form field cannot be null.
            String address = Utility.getSuitableAddress(Utility.getStreetAddress(locations[0], NewSalesRepMileageLogActivity.this));
            log.put("postAddress", address == null ? "" : address);
            List<String> files = new ArrayList<>();
            if (scan1path != null) files.add(scan1path);
            try {
                result = new SalesRepMileageLog(NewSalesRepMileageLogActivity.this).updateMileageLog(log, files);
            } catch (IllegalStateException e) {
                result = null;
                Utility.launchInterneDownActivity(NewSalesRepMileageLogActivity.this);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            Utility.hideProgressDialog(pDialog);
            // Only the exact reply "added" counts as saved.
            if ("added".equals(result)) {
                Utility.showToasty(NewSalesRepMileageLogActivity.this, "Trip started.");
                if (salesRepMileageLogsActivity != null) salesRepMileageLogsActivity.finish();
                startActivity(new Intent(NewSalesRepMileageLogActivity.this, SalesRepMileageLogs.class));
                finish();
            } else if (result != null) {
                appMisc.setText("An error occurred saving the trip. Try again.");
            }
        }
    }
}
