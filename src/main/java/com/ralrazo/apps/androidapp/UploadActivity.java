/*
 * Lets the rep preview a captured file and upload it on demand. onCreate reads the file path and
 * an image flag from the intent, closes the screen at once if the file is missing, and otherwise
 * previews it as a bitmap or a playing video. Each press of the upload button starts a new
 * Uploader, which disables the button until it finishes, so only one upload from this screen runs
 * at a time.
 */
package com.ralrazo.apps.androidapp;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.torlarex.common.Upload;

import java.io.File;
import java.util.Collections;

/**
 * Shows the photo or video UploadTestActivity captured and uploads it to the app's cloud storage
 * (the host files are read back from through Settings.cloudStorageEndpoint).
 */
public class UploadActivity extends BaseActivity {
    private String path;
    private ProgressBar progressBar;
    private TextView percentageTv;
    private Button uploadButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        path = getIntent().getStringExtra("com.torlarex.common.Upload");
        // A missing flag defaults to false, so the file is then treated as a video.
        boolean isImage = getIntent().getBooleanExtra("com.torlarex.common.Upload2", false);
        progressBar = findViewById(R.id.progressbar);
        percentageTv = findViewById(R.id.percentageTv);
        uploadButton = findViewById(R.id.uploadButton);
        ImageView photoPreview = findViewById(R.id.photoPreview);
        VideoView videoPreview = findViewById(R.id.videoPreview);

        // Checked before any preview so a missing capture ends the screen with a toast instead of
        // an empty preview; the return stops the rest of onCreate running after finish.
        if (path == null || !new File(path).exists()) {
            Utility.showToasty(this, "File not found");
            finish();
            return;
        }
        if (isImage) {
            photoPreview.setImageBitmap(Upload.getPreviewBitmap(path));
            photoPreview.setVisibility(View.VISIBLE);
            videoPreview.setVisibility(View.GONE);
        } else {
            videoPreview.setVideoURI(Uri.fromFile(new File(path)));
            videoPreview.setVisibility(View.VISIBLE);
            photoPreview.setVisibility(View.GONE);
            videoPreview.start();
        }
        // The bar is shown only while Uploader runs.
        progressBar.setVisibility(View.GONE);
        uploadButton.setOnClickListener(v -> new Uploader().execute());
    }

    /**
     * Posts the file as a multipart request (part "file0") and reports success when the server
     * answers with a 2xx status.
     */
    private class Uploader extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            uploadButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            percentageTv.setText("Uploading...");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // try-with-resources closes the OkHttp response, releasing its connection, however the
            // block exits.
            try (okhttp3.Response response = new HttpClient(UploadActivity.this)
                    .makeMultiPartCall(Settings.baseUrl + "/uploads-proxy", null, Collections.singletonList(path))) {
                // A null response also counts as a failed upload.
                return response != null && response.isSuccessful();
            } catch (Exception e) {
                // Any exception, network errors included, becomes false so onPostExecute shows the
                // retry message instead of the task failing.
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean uploaded) {
            progressBar.setVisibility(View.GONE);
            uploadButton.setEnabled(true);
            percentageTv.setText(uploaded ? "100%" : "Upload failed. Try again.");
            if (uploaded) Utility.showToasty(UploadActivity.this, "File uploaded");
        }
    }
}
