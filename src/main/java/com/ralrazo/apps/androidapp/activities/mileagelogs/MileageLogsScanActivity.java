/*
 * Shows the first and final odometer scans of the mileage log held in the static mileageLogEntity.
 * For each scan, the file name is taken from its phone path, and the file is looked up in the
 * local media store directory. A file found there is shown at once; otherwise it is downloaded
 * from the cloud storage endpoint on a background task, and the bitmap and progress updates are
 * posted back to the views. The two scans load independently and share one progress bar.
 */
package com.ralrazo.apps.androidapp.activities.mileagelogs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.torlarex.common.BackgroundTasksHandler;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.io.File;

public class MileageLogsScanActivity extends BaseActivity {
    ProgressBar downloadProgress;
    ImageView scan1, scan2;
    Handler uiUpdatesHandler;
    /**
     * Must be set by the caller before launch; onCreate reads both of its phone paths and fails if
     * either is null.
     */
    public static SalesRepMileageLogEntity mileageLogEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mileage_logs_scan);
        ScrollView view = findViewById(R.id.layout);
        // Context.getColor needs API 23, so older devices keep the layout's own background.
        if(Build.VERSION.SDK_INT >= 23) {
            view.setBackgroundColor(getColor(R.color.colorBackground));
        }

        scan1 = findViewById(R.id.firstreadingscan);
        scan2 = findViewById(R.id.finalreadingscan);
        // Keeps the text after the last slash, so "a/b/scan.jpg" gives "scan.jpg"; a path with no
        // slash is used whole.
        String filename1 = mileageLogEntity.scan1PhonePath.substring(mileageLogEntity.scan1PhonePath.lastIndexOf("/")+1);
        final String filename2 = mileageLogEntity.scan2PhonePath.substring(mileageLogEntity.scan2PhonePath.lastIndexOf("/")+1);
        downloadProgress = findViewById(R.id.downloadprogress);
        //url of cloud storage file
        final String url1 = Settings.cloudStorageEndpoint+filename1;
        final String url2 = Settings.cloudStorageEndpoint+filename2;
        // Downloads are judged only by whether a file now exists at this path, so the download
        // must save under the same name in this directory.
        final String filePath1 = Upload.getMediaStoreDir(this)+ filename1;
        final String filePath2 = Upload.getMediaStoreDir(this)+ filename2;

        File file1 = new File(filePath1);
        File file2 = new File(filePath2);
        try {
            if(file1.exists()){
                Bitmap bitmap1  = Upload.getFullBitMap(filePath1);
                scan1.setImageBitmap(bitmap1);
            }else {
                //download the file from the network and save it to the local filesystem
                downloadProgress.setVisibility(View.VISIBLE);
                // The download runs off the main thread, so every view change below goes through
                // View.post to run on the UI thread.
                BackgroundTasksHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        new HttpClient(MileageLogsScanActivity.this).download(url1);
                        final File file1 = new File(filePath1);
                        if(file1.exists()){
                            final Bitmap bitmap1=Upload.getFullBitMap(filePath1);
                            scan1.post(new Runnable() {
                                @Override
                                public void run() {
                                    scan1.setImageBitmap(bitmap1);
                                }
                            });
                            // The progress bar is shared, so whichever scan finishes loading first
                            // hides it.
                            downloadProgress.post(new Runnable() {
                                @Override
                                public void run() {
                                    downloadProgress.setVisibility(View.INVISIBLE);
                                }
                            });
                        }else {
                            // No file after the download is reported as a failure for this scan
                            // only; the other scan is unaffected.
                            downloadProgress.post(new Runnable() {
                                @Override
                                public void run() {
                                    downloadProgress.setVisibility(View.INVISIBLE);
                                    Utility.showToasty(MileageLogsScanActivity.this,"An error occured downloading files");
                                }
                            });
                        }
                    }
                });
            }
            // The final reading scan is loaded by the same steps as the first, independently of
            // whether the first came from disk or the network.
            if(file2.exists()) {
                Bitmap bitmap2 = Upload.getFullBitMap(filePath2);
                scan2.setImageBitmap(bitmap2);
            }else {
                //download the file from the network and save to the local filesystem
                downloadProgress.setVisibility(View.VISIBLE);
                BackgroundTasksHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        new HttpClient(MileageLogsScanActivity.this).download(url2);
                        final File file2 = new File(filePath2);
                        if(file2.exists()){
                            final Bitmap bitmap2=Upload.getFullBitMap(filePath2);
                            scan2.post(new Runnable() {
                                @Override
                                public void run() {
                                    scan2.setImageBitmap(bitmap2);
                                }
                            });
                            downloadProgress.post(new Runnable() {
                                @Override
                                public void run() {
                                    downloadProgress.setVisibility(View.INVISIBLE);
                                }
                            });

                        }else {
                            downloadProgress.post(new Runnable() {
                                @Override
                                public void run() {
                                    downloadProgress.setVisibility(View.INVISIBLE);
                                    Utility.showToasty(MileageLogsScanActivity.this,"An error occured downloading files");
                                }
                            });
                        }
                    }
                });
            }
        }catch (Exception e){
            // Catches only exceptions thrown on this thread, such as decoding a file that already
            // exists; failures inside the posted tasks happen later on other threads and are not
            // caught here.
            Utility.showToasty(this,"An error occured downloading files");
        }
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

    /**
     * Opens MainActivity and leaves this screen on the back stack.
     */
    private void goHome(){
        Intent intent = new Intent(MileageLogsScanActivity.this, MainActivity.class);
        startActivity(intent);
    }
}
