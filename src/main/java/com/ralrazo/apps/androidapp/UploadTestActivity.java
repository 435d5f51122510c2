/*
 * Lets the user take a photo or record a video with the device's camera app, then passes the saved
 * file on to UploadActivity. Each button first checks for a camera, then gets an output Uri from
 * Upload and stores it in the uri field. It also sets isImage and starts the capture with its own
 * request code. onActivityResult matches that code and the result, and launchUploadActivity sends
 * the file path and the isImage flag. The uri and isImage are saved and restored with the instance
 * state, so they survive the activity being recreated while the camera app is in front.
 */
package com.ralrazo.apps.androidapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

public class UploadTestActivity extends BaseActivity {

    Button btnCapturephoto;
    Button btnCaptureVideo;
    TextView progressLabel;

    Upload.MEDIA_TYPE currentMediaType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_test);

        btnCapturephoto = (Button) findViewById(R.id.capturephoto);
        btnCaptureVideo = (Button) findViewById(R.id.recordvideo);
        progressLabel = (TextView) findViewById(R.id.progreessLabel);

        btnCapturephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!Utility.deviceSupportsCamera(UploadTestActivity.this)){
                    Utility.showToasty(UploadTestActivity.this,"Your device does not support camera");
                    return;
                }

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app writes the photo to this Uri through EXTRA_OUTPUT. The upload
                // later reads the file from this field, not from the Intent that comes back, so
                // the field must still hold it when the result arrives.
                uri = Upload.getOutputMediaUri(UploadTestActivity.this, Upload.MEDIA_TYPE.IMAGE, null);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                currentMediaType = Upload.MEDIA_TYPE.IMAGE;
                // This flag is what the upload screen receives to tell a photo from a video.
                isImage = true;
                startActivityForResult(intent,PHOTOCODE);
            }
        });

        btnCaptureVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!Utility.deviceSupportsCamera(UploadTestActivity.this)){
                    Utility.showToasty(UploadTestActivity.this,"Your device does not support camera");
                    return;
                }
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                uri = Upload.getOutputMediaUri(UploadTestActivity.this, Upload.MEDIA_TYPE.VIDEO, null);
                currentMediaType = Upload.MEDIA_TYPE.VIDEO;
                isImage = false;
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent,VIDEOCODE);
            }
        });

    }

    /**
     * onActivityResult uses these request codes to tell which capture returned, so the two values
     * must differ.
     */
    int PHOTOCODE = 100;
    int VIDEOCODE = 200;
    boolean isImage=false;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity may be recreated while the camera app runs; without saving, uri would be
        // null when launchUploadActivity calls getPath.
        outState.putParcelable("fileuri", uri);
        outState.putBoolean("isImage",isImage);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Brings back the pending output Uri, so a result that arrives after recreation still
        // finds the captured file.
        uri = savedInstanceState.getParcelable("fileuri");
        isImage = savedInstanceState.getBoolean("isImage");
    }


    private Uri uri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Only RESULT_OK starts the upload; a cancel or any other result only shows a toast, and
        // other request codes are ignored.
        if(requestCode == PHOTOCODE){
            if(resultCode == RESULT_OK){
                launchUploadActivity(Upload.MEDIA_TYPE.IMAGE);
            }else if(resultCode == RESULT_CANCELED){
                Utility.showToasty(this,"Photo Taking Cancelled");
            }else{
                Utility.showToasty(this,"An error occured taking photo");
            }
        }else if(requestCode == VIDEOCODE){
            if(resultCode == RESULT_OK){
                launchUploadActivity(Upload.MEDIA_TYPE.VIDEO);
            }else if(resultCode == RESULT_CANCELED){
                Utility.showToasty(this,"Video recordiing cancelled");
            }else{
                Utility.showToasty(this,"An error occured recording video");
            }
        }
    }

    /**
     * The path comes from the uri field and the kind from isImage, both set when the capture
     * started. The receiving activity must read them under these same two extra keys.
     */
    private void launchUploadActivity(Upload.MEDIA_TYPE currentMediaType){
        Intent intent = new Intent(this,UploadActivity.class);
        intent.putExtra("com.torlarex.common.Upload",uri.getPath());
        intent.putExtra("com.torlarex.common.Upload2",isImage);
        startActivity(intent);
    }
}
