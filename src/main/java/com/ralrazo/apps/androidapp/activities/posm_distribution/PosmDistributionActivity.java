/*
 * Collects a quantity, optional notes and an optional attached file for distributing the selected
 * POSM allocation to the selected client, then submits them. The static selectedPosmAllocation and
 * selectedClient must be set before the activity starts, because onCreate reads them at once.
 * Submission is a chain: submitPosmDistribution validates input into the view model,
 * ProximitySuitabilityWorker checks the rep's proximity to the client, and only when that passes
 * does PosmDistributionConnector send the request. The view model keeps inputs, the file path and
 * responses across activity recreation.
 */
package com.ralrazo.apps.androidapp.activities.posm_distribution;

import static com.ralrazo.apps.androidapp.util.Utility.fileIsImage;
import static com.ralrazo.apps.androidapp.util.Utility.fileIsValid;
import static com.ralrazo.apps.androidapp.util.Utility.hideProgressDialog;
import static com.ralrazo.apps.androidapp.util.Utility.launchInterneDownActivity;
import static com.ralrazo.apps.androidapp.util.Utility.lockScreenOrientation;
import static com.ralrazo.apps.androidapp.util.Utility.showProgressDialog;
import static com.ralrazo.apps.androidapp.util.Utility.showToasty;
import static com.ralrazo.apps.androidapp.util.Utility.unLockScreenOrientation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.SalesRepPosmAllocationView;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.io.File;

public class PosmDistributionActivity extends BaseActivity {

    /**
     * Shared static hand-off from the launching screen; both must be non-null before onCreate
     * runs.
     */
    public static SalesRepPosmAllocationView selectedPosmAllocation;
    public static ClientEntity selectedClient;

    ProgressDialog pDialog;
    PosmDistributionActivityViewModel viewModel;

    TextView viewStatus;
    EditText outletQuantityEdt, notesEdt;
    ImageView filePreview;

    /**
     * Request codes matched in onActivityResult to tell a camera capture from a file pick.
     */
    final int SCAN = 1000;
    final int PICKFROMFILE = 2000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posm_distribution);

        ScrollView scrollView = findViewById(R.id.scroll);
        LinearLayout fragment = findViewById(R.id.fragment);

        scrollView.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        fragment.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        viewModel = ViewModelProviders.of(this).get(PosmDistributionActivityViewModel.class);

        // view objects
        viewStatus = findViewById(R.id.clientname);
        outletQuantityEdt = findViewById(R.id.outletquantity);
        notesEdt = findViewById(R.id.notes);
        filePreview = findViewById(R.id.scanPreview);

        // Reads the static hand-off fields directly, so launching without setting them fails here.
        viewStatus.setText("Submit " + selectedPosmAllocation.posm + " distribution for " + selectedClient.name);

        // After recreation the view model still holds the chosen file, so its preview is restored.
        if(viewModel.filePath!=null)
            filePreview.setImageBitmap(Upload.getPreviewBitmap(viewModel.filePath));
    }

    public void submitPosmDistribution(View view){
        Editable quantity = outletQuantityEdt.getText();
        //check if valid quantity then submit
        if ((quantity !=null)&& !quantity.toString().trim().isEmpty()){
            int num;
            try {
                // The text is parsed untrimmed, so input such as "5 " throws NumberFormatException
                // and is reported as invalid.
                num = Integer.parseInt(quantity.toString());
            }catch (NumberFormatException ignored){
                showToasty(this, "Provide a valid quantity to allocate");
                return;
            }

            //compare with selected posm allocation quantity
            int allocRepQuantity = Integer.parseInt(selectedPosmAllocation.quantity);
            // Equal quantities pass: with an allocation of "10", entering 10 is accepted and 12 is
            // rejected.
            if (allocRepQuantity < num)
            {
                showToasty(this, "Quantity should be less or equal to " + selectedPosmAllocation.quantity);
                return;
            }
            //store validated quantity
            viewModel.quantity = String.valueOf(num);
        }else {
            showToasty(this, "Provide a valid quantity to allocate");
            return;
        }

        //notes are optional
        viewModel.notes = notesEdt.getText() == null ? "" : notesEdt.getText().toString();

        //check if sales rep is close to client

        new ProximitySuitabilityWorker().execute();

    }

    /**
     * The capture target path is stored before the camera starts, so onActivityResult can find the
     * file. The camera app receives a FileProvider content URI whose authority is the package name
     * plus ".provider".
     */
    @Override
    public void scanFile(View view) {
        if (!Utility.deviceSupportsCamera(this)){
            showToasty(this, "Your device does not support camera");
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri fileUri = Upload.getOutputMediaUri(this, Upload.MEDIA_TYPE.IMAGE, null);
        viewModel.filePath = fileUri.getPath();
        File newFile = new File(viewModel.filePath);
        Uri contentUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", newFile);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        startActivityForResult(intent, SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a successful capture the preview comes from the original file, then a 700 by 600
        // resized copy replaces the path when resizeImage returns one; otherwise the original path
        // is kept.
        if (requestCode == SCAN){
            if (resultCode == Activity.RESULT_OK){
                if (viewModel.filePath != null)
                {
                    Bitmap thumb = Upload.getPreviewBitmap(viewModel.filePath);
                    filePreview.setImageBitmap(thumb);
                    Bitmap bm = Upload.getFullBitMap(viewModel.filePath);
                    String path = ImageFactory.resizeImage(bm, 700, 600, this);
                    if (path != null) {
                        viewModel.filePath = path;
                    }
                    filePreview.setVisibility(View.VISIBLE);
                }else {
                    showToasty(this, "An error occured gettin file.Try again");
                }
            } else {
                // A cancelled capture clears the path so the submission carries no file.
                viewModel.filePath = null;
            }
        }else if (requestCode == PICKFROMFILE){
            if (resultCode == Activity.RESULT_OK){
                // The picked content URI is resolved to a file path before its type is checked.
                viewModel.filePath = Upload.getPath(this, data.getData());

                // Images are previewed and resized like camera captures; other accepted types are
                // kept as they are without a preview; anything else clears the path.
                if (fileIsImage(viewModel.filePath)){
                    Bitmap thumb = Upload.getPreviewBitmap(viewModel.filePath);
                    filePreview.setImageBitmap(thumb);

                    Bitmap bm = Upload.getFullBitMap(viewModel.filePath);
                    String path = ImageFactory.resizeImage(bm, 700, 600, this);
                    if (path != null)
                        viewModel.filePath = path;

                    filePreview.setVisibility(View.VISIBLE);
                    showToasty(this, "File added.");
                }else if (fileIsValid(viewModel.filePath)) {
                    showToasty(this, "File added.");
                } else {
                    showToasty(this, "Invalid file.Images,word,excel and pdf allowed");
                    viewModel.filePath = null;
                }

            }
        }
    }

    /**
     * Sends the validated quantity, client id, allocation id, file path and notes on a background
     * thread. An IllegalStateException is treated as lost connectivity: the response is nulled and
     * the internet-down screen is launched.
     */
    private class PosmDistributionConnector extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            lockScreenOrientation(PosmDistributionActivity.this);
            try{
                Client client = new Client(PosmDistributionActivity.this);
                viewModel.response = client.submitOutletPosmAllocation(
                        viewModel.quantity,
                        String.valueOf(selectedClient.id),
                        selectedPosmAllocation.id,
                        viewModel.filePath,
                        viewModel.notes
                );
            } catch (IllegalStateException e){
                // A null response makes onPostExecute return quietly after releasing the dialog
                // and orientation.
                viewModel.response = null;
                launchInterneDownActivity(PosmDistributionActivity.this);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Dialog and orientation are released before the response is checked, so this happens
            // on every outcome.
            hideProgressDialog(pDialog);
            unLockScreenOrientation(PosmDistributionActivity.this);
            if (viewModel.response == null) {
                return;
            }
            // Only the exact string "submitted" counts as success and closes the screen; any other
            // text is shown to the user as the error.
            if (viewModel.response.equals("submitted")){
                showToasty(PosmDistributionActivity.this,"Successfully submitted");
                PosmDistributionActivity.this.finish();
            }else {
                showToasty(PosmDistributionActivity.this, "Could not submit. " + viewModel.response + ". Try again");
            }
        }
    }

    /**
     * Runs the rep-to-client proximity check off the UI thread and stores the result in the view
     * model for onPostExecute.
     */
    private class ProximitySuitabilityWorker extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            SalesRep salesRep = new SalesRep(PosmDistributionActivity.this);
            viewModel.proximitySuitability = salesRep.proximitySuitable(selectedClient);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Only a true result starts the submission; otherwise the message carried by the
            // result explains the refusal.
            if (viewModel.proximitySuitability.value) {
                // A fresh dialog is stored in pDialog so the connector's onPostExecute can hide
                // the same instance.
                pDialog = new ProgressDialog(PosmDistributionActivity.this);
                showProgressDialog("Submitting...", pDialog);

                new PosmDistributionConnector().execute();
            } else {
                showToasty(PosmDistributionActivity.this, viewModel.proximitySuitability.message);
            }
        }
    }
}
