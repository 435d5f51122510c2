/*
 * Shows a receipt image whose file name arrives in the "receiptpath" intent extra. If the file is
 * already in the app's media store directory, the bitmap is decoded and shown at once. Otherwise
 * the progress bar is shown and a background task calls the download with the cloud storage
 * endpoint plus that name. It then posts the bitmap, if the file now exists, and the hidden
 * progress bar back to the views.
 */
package com.ralrazo.apps.androidapp.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torlarex.common.BackgroundTasksHandler;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.io.File;

public class ReceiptScanActivity extends BaseActivity {
    ProgressBar receiptScanProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_scan);

        ImageView receiptScan;
        receiptScan = findViewById(R.id.receiptscan);
        receiptScanProgress = findViewById(R.id.receiptscanprogress);
        String filename = getIntent().getStringExtra("receiptpath");

        LinearLayout layout = findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        final String link = Settings.cloudStorageEndpoint + filename;

        // A null or blank name returns here, leaving the image view empty; the link built above is
        // then never used.
        if (filename == null || filename.trim().isEmpty()) {
            return;
        }

        // The local path and the remote link are both built from the same filename.
        String filePath = Upload.getMediaStoreDir(this) + filename;

        try {
            //Check if file exists else download it
            File file = new File(filePath);
            if (file.exists()) {
                receiptScan.setImageBitmap(Upload.getFullBitMap(filePath));
            } else {
                receiptScanProgress.setVisibility(View.VISIBLE);
                BackgroundTasksHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This runs off the UI thread, so every view change is posted to the
                        // views. The existence check afterwards decides whether there is anything
                        // to decode, and the progress bar is hidden whether or not a file
                        // appeared.
                        new HttpClient(ReceiptScanActivity.this).download(link);
                        if (new File(filePath).exists()) {
                            receiptScan.post(new Runnable() {
                                @Override
                                public void run() {
                                    receiptScan.setImageBitmap(Upload.getFullBitMap(filePath));
                                }
                            });
                        }
                        receiptScanProgress.post(new Runnable() {
                            @Override
                            public void run() {
                                receiptScanProgress.setVisibility(View.INVISIBLE);
                            }
                        });
                    }
                });
            }
        } catch (Exception ex) {
            // Only exceptions thrown on the calling thread inside the try block reach this toast.
            Utility.showToasty(this, "An error occured downloading file");
        }
    }
}
