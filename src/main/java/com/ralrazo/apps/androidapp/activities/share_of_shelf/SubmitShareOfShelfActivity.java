/*
 * Collects and submits share-of-shelf occupancies for one client and feedback category, optionally
 * with a photo or file attachment. It builds one numeric field for the own brand plus one for each
 * competitor. Submitting first runs a proximity check in the background, then validates the
 * entries against the total share-of-shelf setting, and finally sends them. All network calls go
 * through a single MerchandiserConnector task. Before each execute, the code picks the operation
 * by setting viewModel.currentTask, and the view model also carries results, the file path and the
 * notes across configuration changes.
 */
package com.ralrazo.apps.androidapp.activities.share_of_shelf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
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
import com.ralrazo.apps.androidapp.ClientFeedbackCategory;
import com.ralrazo.apps.androidapp.Competitor;
import com.ralrazo.apps.androidapp.CompetitorShareOfShelfSubmissionEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.ShareOfShelfEntity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

public class SubmitShareOfShelfActivity extends BaseActivity {

    /**
     * These request codes separate a picked file from a camera capture in onActivityResult.
     */
    final int PICKFROMFILE = 1;
    final int SCAN = 2;

    /**
     * These static fields must be set before the activity starts: onCreate dereferences
     * selectedFeedbackCategory immediately, and the network calls read clientId and the category
     * Id.
     */
    public static String clientId;
    public static String clientName;
    public static ClientEntity selectedClient;
    public static ClientFeedbackCategory selectedFeedbackCategory;

    EditText notesEdt;
    /**
     * This holds the shelf size typed into the update dialog, and the UPDATESHAREOFSHELFSIZE
     * branch of MerchandiserConnector reads it.
     */
    static String totalShelfSize;
    TextView totalSosTxt;
    TextView totalSosSubmittedTxt;


    TextView statusLabel;
    TextView clientLabel;
    ImageView filePreview;
    LinearLayout occupanciesLayout;

    SubmitShareOfShelfActivityViewModel viewModel;
    ProgressDialog pDialog;
    /**
     * This holds the server reply to the last shelf-size update, and it is reset to null before
     * each update so a stale reply is not reused.
     */
    static String saveResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_merchandising_detail);
        ScrollView scrollView=findViewById(R.id.scroll);
        scrollView.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        viewModel=ViewModelProviders.of(this).get(SubmitShareOfShelfActivityViewModel.class);
        clientLabel=findViewById(R.id.clientname);
        statusLabel=findViewById(R.id.status);
        notesEdt=findViewById(R.id.notes);
        totalSosTxt=findViewById(R.id.totalsos);
        totalSosSubmittedTxt=findViewById(R.id.totalsossubmitted);
        statusLabel.setText("Submitting for "+selectedFeedbackCategory.category + " Category");
        occupanciesLayout=findViewById(R.id.occupancies_container);
        filePreview=findViewById(R.id.scanPreview);

        // After a recreation, the attachment chosen earlier is still in the view model, so its
        // preview is redrawn.
        if(viewModel.filePath!=null){
            filePreview.setImageBitmap(Upload.getPreviewBitmap(viewModel.filePath));
        }

        // Fields are rebuilt on each onCreate, and the own-brand field is always child 0, which
        // submitShareOfShelves relies on.
        addOccupancyOptions();

        // If the view model was already initiated, the cached total is shown and nothing is
        // fetched again. Otherwise the total SOS setting is fetched once, behind a progress
        // dialog.
        if(viewModel.isInitiated()){
            if(viewModel.totalShareOfShelfSetting!=null) {
                totalSosTxt.setText("Total SOS: "+viewModel.totalShareOfShelfSetting);
            }
        }else {
            viewModel.init();
            pDialog=new ProgressDialog(this);
            Utility.showProgressDialog("Getting total SOS...",pDialog);
            viewModel.currentTask= SubmitShareOfShelfActivityViewModel.Task.GETTOTALSHAREOFSHELFSETTING;
            new MerchandiserConnector().execute();
        }
    }

    @Override
    public void scanFile(View v) {
        if(Utility.deviceSupportsCamera(this)){
            //Take photo
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The output path is stored in the view model before the camera launches, because the
            // SCAN result branch reads the captured image from this path rather than from the
            // returned Intent.
            Uri fileToUpload = Upload.getOutputMediaUri(this, Upload.MEDIA_TYPE.IMAGE,null);
            viewModel.filePath=fileToUpload.getPath();
            File f = new File(viewModel.filePath);
            // The camera app gets a content URI instead of a file path. FileProvider only accepts
            // the file if a provider is declared with the authority built here as the package name
            // plus ".provider".
            Uri contentUri = FileProvider.getUriForFile(
                    this,
                    getApplicationContext().getPackageName() + ".provider",
                    f);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            startActivityForResult(intent, SCAN);
        }else {
            Utility.showToasty(this, "Your device does not support camera");
        }
    }

   /**
    * This is a click handler. It stores the notes, and the actual submission only happens if the
    * background proximity check passes.
    */
   public void uploadShareOfShelf(View v) {
        //get notes value
       if(notesEdt.getText()!=null){
           viewModel.notes=notesEdt.getText().toString();
       }

        checkProximitySuitability();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case PICKFROMFILE:
                if (resultCode == RESULT_OK) {
                    // The picked content URI is turned into a file path. Images are previewed and
                    // replaced by a resized copy, and other files are kept as they are and only
                    // checked with fileIsValid.
                    viewModel.filePath = Upload.getPath(this,data.getData());
                    if( Utility.fileIsImage(viewModel.filePath)){
                        Bitmap previewBitmap=Upload.getPreviewBitmap(viewModel.filePath);
                        filePreview.setImageBitmap(previewBitmap);
                        // When ImageFactory returns null, the original full-size path stays in
                        // filePath and is uploaded as is.
                        String resizedImagePath = ImageFactory.resizeImage(Upload.getFullBitMap(viewModel.filePath), 700, 600, this);
                        if (resizedImagePath != null) {
                            viewModel.filePath = resizedImagePath;
                        } // returning null is not a problem
                        filePreview.setVisibility(View.VISIBLE);
                        Utility.showToasty(this,"File added.");
                    }else {
                        // A file that fails fileIsValid still stays in viewModel.filePath; only
                        // the toast differs.
                        if(Utility.fileIsValid(viewModel.filePath)) {
                            Utility.showToasty(this, "File added.");
                        }else {
                            Utility.showToasty(this, "Invalid file.Images,word,excel and pdf allowed");
                        }
                    }
                }
                break;
            case SCAN:
                if(resultCode==RESULT_OK){
                    // filePath can be null here if the view model lost it, so there would be
                    // nothing to preview.
                    if(viewModel.filePath!=null){
                        filePreview.setImageBitmap(Upload.getPreviewBitmap(viewModel.filePath));
                        String resizedImagePath = ImageFactory.resizeImage(Upload.getFullBitMap(viewModel.filePath), 700, 600, this);
                        if (resizedImagePath != null) {
                            viewModel.filePath =resizedImagePath;
                        } // returning null is not a problem
                        filePreview.setVisibility(View.VISIBLE);
                    }else {
                        Utility.showToasty(this,"An error occured gettin file.Try again");
                    }
                }
                break;

        }
    }

    private void checkProximitySuitability() {
        // Proximity is checked off the main thread. ProximitySuitabilityWorker calls
        // submitShareOfShelves only when the check passes.
        new ProximitySuitabilityWorker().execute();
    }

    /**
     * This validates every occupancy field, fills competitorsSosList and checks the sum against
     * the total setting. It stops with a toast at the first problem, and only when everything
     * passes does it start the SUBMITSHAREOFSHELF task.
     */
    private void submitShareOfShelves() {
        // A missing or zero total makes every comparison meaningless, so nothing is checked or
        // sent.
        if(viewModel.totalShareOfShelfSetting==null || viewModel.totalShareOfShelfSetting<=0){
            Utility.showToasty(this,"Total share of shelf for "+clientName+
                    ", category: " +selectedFeedbackCategory.category+
                    " not set or setting set to zero");
            return;
        }
        double totalOccupancySubmission=0;

        int total=occupanciesLayout.getChildCount();
        // The running sum uses BigDecimal, so the comparison with the setting is exact. For
        // example, 0.1 plus 0.2 gives 0.3 rather than the double result 0.30000000000000004, so it
        // equals a setting of 0.3. The double total is only used for display.
        BigDecimal exactOccupancySubmission=BigDecimal.ZERO;
        // The list is cleared first, so pressing submit again does not add duplicate competitor
        // entries.
        viewModel.competitorsSosList.clear();
        for(int i=0;i<total;i++){
            View view=occupanciesLayout.getChildAt(i);
            // Only EditText children are read; any other view in the container is skipped.
            if(view instanceof EditText){
                EditText editText=(EditText)view;
                Editable editable=editText.getText();
                // An empty or blank field aborts the whole submission. The field's hint, which is
                // the brand or competitor name, identifies it in the message.
                if(editable==null || editable.toString().trim().isEmpty()){
                    Utility.showToasty(this,"Provide a valid occupancy for "+
                            editText.getHint().toString());
                    return;
                }
                double occupancy= 0;
                try {
                    occupancy = Double.parseDouble(editable.toString().trim());
                    exactOccupancySubmission=exactOccupancySubmission.add(BigDecimal.valueOf(occupancy));
                } catch (NumberFormatException e) {
                    Utility.showToasty(this,"Provide a valid occupancy for "+
                            editText.getHint().toString());
                    return;
                }
                // Child 0 is the own-brand field added first by addOccupancyOptions. Its raw text
                // becomes currentOccupancy and is not added to the competitor list.
                if(i==0){
                    //Own occupancy value
                    totalOccupancySubmission+=occupancy;
                    try {
                        setSubmittedSos(totalOccupancySubmission);
                        viewModel.currentOccupancy=editable.toString().trim();
                    } catch (NumberFormatException e) {
                        Utility.showToasty(this,"Provide a valid occupancy for "+
                                editText.getHint().toString());
                        return;
                    }

                }else {
                    totalOccupancySubmission+=occupancy;
                    try {
                        setSubmittedSos(totalOccupancySubmission);
                        CompetitorShareOfShelfSubmissionEntity entity=new CompetitorShareOfShelfSubmissionEntity();
                        // The competitor id comes from the view tag set in addOccupancyOptions. If
                        // it does not parse as an int, the submission is aborted with the same
                        // invalid-occupancy toast.
                        entity.setCompetitorId(Integer.parseInt(view.getTag().toString()));
                        entity.setCompetitorOccupancy(occupancy);
                        viewModel.competitorsSosList.add(entity);
                    } catch (NumberFormatException e) {
                        Utility.showToasty(this,"Provide a valid occupancy for "+
                                editText.getHint().toString());
                        return;
                    }
                }
            }
        }

        String thisAppName = getResources().getString(R.string.app_name);

        // The rule depends on the app_name resource. For the one name checked here, the sum must
        // equal the setting exactly; compareTo ignores scale, so 10.0 matches 10. Every other
        // build only rejects sums above the setting.
        if (thisAppName.equals("Ignition Marketing")) {
            if (exactOccupancySubmission.compareTo(BigDecimal.valueOf(viewModel.totalShareOfShelfSetting)) != 0) {
                Utility.showToasty(this,
                        "SOS submitted must be equal to the total SOS setting for this outlet" +
                                " and category. " +
                                "Total SOS setting: " + viewModel.totalShareOfShelfSetting +
                                ", Submitted: " + totalOccupancySubmission
                );
                return;
            }

        } else {
            // For example, with a setting of 10, the entries 4, 3 and 3 pass, 4, 3 and 2 also
            // pass, and 4, 3 and 4 are rejected as 11.
            if(exactOccupancySubmission.compareTo(BigDecimal.valueOf(viewModel.totalShareOfShelfSetting)) > 0){
                Utility.showToasty(this,
                        "SOS submitted exceeds total SOS setting for this outlet and category. " +
                                "Total SOS setting: " +viewModel.totalShareOfShelfSetting+
                                ", Submitted: "+totalOccupancySubmission
                );
                return;
            }

        }



        //At this point, all are fine.
        viewModel.currentTask= SubmitShareOfShelfActivityViewModel.Task.SUBMITSHAREOFSHELF;
        // A new ProgressDialog is created for each task, and onPostExecute hides whichever one
        // pDialog references at that time.
        pDialog=new ProgressDialog(this);
        Utility.showProgressDialog("Submitting...",pDialog);
        new MerchandiserConnector().execute();
    }

    /**
     * This only updates the "Submitted" label with the running double total.
     */
    private void setSubmittedSos(Double submittedSos) {
        if(submittedSos!=null){
            totalSosSubmittedTxt.setText("Submitted: "+submittedSos);
        }

    }

    /**
     * This runs SalesRep.proximitySuitable for selectedClient in the background. On the main
     * thread, it either continues to validation or shows the message returned with the result.
     */
    private class ProximitySuitabilityWorker extends AsyncTask<Void, Void,Void> {
        @Override
        protected Void doInBackground(Void... voids) {

            viewModel.proximitySuitability=
                    new SalesRep(SubmitShareOfShelfActivity.this).proximitySuitable(selectedClient);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(viewModel.proximitySuitability.value){
                submitShareOfShelves();
            }else {
                Utility.showToasty(SubmitShareOfShelfActivity.this,
                        viewModel.proximitySuitability.message);
            }
        }
    }

    /**
     * This creates the own-brand field followed by one field per competitor, in the category's
     * list order, with all fields sharing one LayoutParams. The order matters, because
     * submitShareOfShelves treats index 0 as the own brand and the rest as competitors.
     */
    private void addOccupancyOptions() {
        //Add own occupancy option

        List<Competitor> competitors = selectedFeedbackCategory.competitors;

        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins(0,15,0,15);

        EditText ownEdtTxt=new EditText(this);
        ownEdtTxt.setLayoutParams(layoutParams);
        // If displayBrand is empty, a generic label is used as the hint. The hint also names the
        // field in validation messages.
        ownEdtTxt.setHint( selectedFeedbackCategory.displayBrand.isEmpty()?
                "Our Share Of Shelf":selectedFeedbackCategory.displayBrand);
        // The number flag with the decimal flag lets users enter values such as 12.5, but parsing
        // is still checked at submit time.
        ownEdtTxt.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        occupanciesLayout.addView(ownEdtTxt);

        for(Competitor competitor: competitors){
            EditText newtxt=new EditText(this);
            newtxt.setHint(competitor.name);
            newtxt.setLayoutParams(layoutParams);
            // The competitor id is stored as the tag, which is how a submitted value is later
            // matched to its competitor.
            newtxt.setTag(competitor.id);
            newtxt.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
            occupanciesLayout.addView(newtxt);
        }
    }

    public void showUpdateShelfSizeDialog(View view) {
        showUpdateShelfDialog();
    }

    /**
     * This dialog only checks that the shelf size is not empty; any reply other than "added" is
     * shown to the user as-is.
     */
    public void showUpdateShelfDialog(){
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.update_shelf_size_layout);
        dialog.setTitle("Update Share Of Shelf Size");


        EditText shelfSizeEdt = dialog.findViewById(R.id.shelfsize);
        shelfSizeEdt.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        Button cancelBtn = dialog.findViewById(R.id.cancelShelfSizeUpdate);
        Button updateBtn = dialog.findViewById(R.id.updateShelfSize);

        cancelBtn.setOnClickListener(view -> {
            dialog.dismiss();
        });

        updateBtn.setOnClickListener(view -> {
            if(shelfSizeEdt.getText()!=null && !shelfSizeEdt.getText().toString().isEmpty()) {
                // The value goes through the static totalShelfSize field because
                // MerchandiserConnector reads it from there when the update runs.
                SubmitShareOfShelfActivity.totalShelfSize=shelfSizeEdt.getText().toString();
                viewModel.currentTask=SubmitShareOfShelfActivityViewModel.Task.UPDATESHAREOFSHELFSIZE;
                pDialog=new ProgressDialog(this);
                Utility.showProgressDialog("Updating shelf size...",pDialog);
                new MerchandiserConnector().execute();
                dialog.dismiss();
            }else {
                Utility.showToasty(this,"Provide a valid shelf size");
            }
        });

        dialog.show();
    }

    /**
     * Performs whichever operation viewModel.currentTask names. doInBackground makes the blocking
     * Client call and stores the result in the view model or in saveResponse. onPostExecute then
     * hides the progress dialog and updates the UI for the same task value. Because the task is
     * read from shared state, currentTask must be set before each execute.
     */
    class MerchandiserConnector extends AsyncTask<Void,Void,Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            Client client=null;
            switch (viewModel.currentTask){

                case SUBMITSHAREOFSHELF:
                    try{
                        client=new Client(SubmitShareOfShelfActivity.this);
                        // The own occupancy, notes, attachment path and competitor list all come
                        // from the view model, as filled by submitShareOfShelves and the result
                        // handlers.
                        viewModel.submissionResponse=client.submitShareOfShelf(
                                                    selectedFeedbackCategory.Id,
                                                    clientId,
                                                    viewModel.currentOccupancy,
                                                    viewModel.notes,
                                                    viewModel.filePath,
                                                    viewModel.competitorsSosList
                                                    );
                    } catch (IllegalStateException e){
                        Utility.launchInterneDownActivity(SubmitShareOfShelfActivity.this);
                    }
                    break;
                case GETTOTALSHAREOFSHELFSETTING:
                    try{
                        client=new Client(SubmitShareOfShelfActivity.this);
                        ShareOfShelfEntity entity=client.getShareOfShelfEntity(
                                clientId,
                                selectedFeedbackCategory.Id
                        );
                        // A null entity leaves totalShareOfShelfSetting unchanged, so an earlier
                        // value, or null, remains.
                        if(entity!=null) {
                            viewModel.totalShareOfShelfSetting=entity.totalClientShareOfShelf;
                        }
                    } catch (IllegalStateException e){
                        Utility.hideProgressDialog(pDialog);
                        Utility.launchInterneDownActivity(SubmitShareOfShelfActivity.this);
                    }
                    break;
                case UPDATESHAREOFSHELFSIZE:
                    saveResponse=null;
                    try{
                        client=new Client(SubmitShareOfShelfActivity.this);
                        saveResponse=client.saveClientTotalShareOfShelf(
                                clientId,
                                selectedFeedbackCategory.Id,
                                totalShelfSize);
                    } catch (IllegalStateException e){
                        Utility.launchInterneDownActivity(SubmitShareOfShelfActivity.this);
                    }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Utility.hideProgressDialog(pDialog);
            switch (viewModel.currentTask){
                case SUBMITSHAREOFSHELF:
                    // Only the exact reply "added" counts as success; success closes the activity,
                    // and anything else asks the user to retry.
                    if(viewModel.submissionResponse!=null&&viewModel.submissionResponse.equals("added")){
                        Utility.showToasty(SubmitShareOfShelfActivity.this,"Successfully submitted");
                        SubmitShareOfShelfActivity.this.finish();
                    }else {
                        Utility.showToasty(SubmitShareOfShelfActivity.this,"Could not submit try again.");
                    }
                    break;
                case GETTOTALSHAREOFSHELFSETTING:
                    if(viewModel.totalShareOfShelfSetting!=null) {
                        totalSosTxt.setText("Total SOS: "+viewModel.totalShareOfShelfSetting);
                    }
                    break;
                case UPDATESHAREOFSHELFSIZE:
                    // A successful size update immediately chains a new total fetch by switching
                    // currentTask and running another connector, so the "Total SOS" label shows
                    // the new setting.
                    if(saveResponse!=null&&saveResponse.equals("added")){
                        Utility.showToasty(SubmitShareOfShelfActivity.this,"Successfully updated");
                        //get the total
                        viewModel.currentTask=SubmitShareOfShelfActivityViewModel.Task.GETTOTALSHAREOFSHELFSETTING;
                        pDialog=new ProgressDialog(SubmitShareOfShelfActivity.this);
                        Utility.showProgressDialog("Getting total shelf setting",pDialog);
                        new MerchandiserConnector().execute();
                    }else {
                        // A non-success reply is shown verbatim, and a null reply, from an
                        // exception or no response, gets a generic message.
                        if(saveResponse!=null) {
                            Utility.showToasty(SubmitShareOfShelfActivity.this, saveResponse);
                        }else
                        {
                            Utility.showToasty(SubmitShareOfShelfActivity.this, "An error occured updating. Please try again.");
                        }
                    }
                    break;
            }
        }
    }
}
