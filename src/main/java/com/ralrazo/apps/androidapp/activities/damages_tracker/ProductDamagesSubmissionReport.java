/*
 * Collects damage quantities for the product and client held in the two static fields, optionally
 * attaches two camera photos, and sends everything as one multipart request. On first creation it
 * fetches the product's damage types and builds one numeric input per type; after recreation it
 * rebuilds the inputs from the list cached in the view model. The camera methods record the target
 * file path and slot in the view model before launching, and onActivityResult reads them back.
 * Submitting gathers the filled inputs into a DamagesSubmission, then submitReport posts it with
 * any photo paths and closes the screen on a "saved" reply.
 */
package com.ralrazo.apps.androidapp.activities.damages_tracker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.dto.DamagesSubmission;
import com.ralrazo.apps.androidapp.data.dto.DamagesSubmissionDetails;
import com.ralrazo.apps.androidapp.data.dto.ProductDamagesDto;
import com.ralrazo.apps.androidapp.data.networking.ProductDamagesApiClient;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDamagesSubmissionReport extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; both camera
     * methods use SCAN, so the isGNRImage flag, not the code, tells the two photo slots apart.
     */
    final int PICKFROMFILE = 1;
    final int SCAN = 2;
    TextView appStatus;
    EditText notesEdt, gnsEdt;
    private ImageView filePreview, filePreview1;
    Button submitReportBtn;
    LinearLayout productDamagesContainerLayout;
    ProductDamagesApiClient productDamagesApi;
    /**
     * Static and read directly in onCreate, getProductDamagesTypes and submitProductDamagesReport,
     * so both must be assigned before this activity starts; onCreate dereferences them
     * unconditionally.
     */
    public static ProductEntity selectedProduct;
    public static ClientEntity selectedClient;
    ProductDamagesSubmissionReportViewModel viewModel;
    ProgressDialog pDialog;
    /**
     * Points at whichever preview, filePreview or filePreview1, onActivityResult chose from
     * isGNRImage.
     */
    ImageView tempImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_damages_submission);
        ScrollView container = findViewById(R.id.layout);
        container.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        viewModel = ViewModelProviders.of(this).get(ProductDamagesSubmissionReportViewModel.class);
        productDamagesContainerLayout = findViewById(R.id.product_damages_container);
        // The view model outlives recreation, so an initiated one already holds the damage types;
        // the new layout starts empty and the inputs are added again from that cached list instead
        // of fetching.
        if (viewModel.isInitiated()){
            populateDamagesTypes(viewModel.productDamagesDtos);
            if(tempImageView !=  null){
                tempImageView.setVisibility(View.VISIBLE);
            }
        }
        else{
            // First creation: mark the view model initiated, then request the damage types over
            // the network.
            viewModel.init();
            getProductDamagesTypes();
        }
        // views
        notesEdt = findViewById(R.id.notes);
        appStatus = findViewById(R.id.status);
        filePreview = findViewById(R.id.scanPreview);
        filePreview1 = findViewById(R.id.scanPreview1);
        gnsEdt = findViewById(R.id.gsnnumber);
        submitReportBtn = findViewById(R.id.submit_report);

        // Reads selectedProduct and selectedClient, which throws if either static field was not
        // set before launch.
        appStatus.setText(String.format("Submitting for product, %s and %s, %s", selectedProduct.name,
                Utility.getClientAlias(this), selectedClient.name));
        pDialog = new ProgressDialog(this);
    }

    /**
     * Requests the damage types for the selected product with action "get_by_productid". The call
     * runs on a new thread and its callbacks run on the main thread, so they may touch views.
     * Errors re-enter this method up to the retry limit kept in the view model.
     */
    private void getProductDamagesTypes(){
        productDamagesApi = new ProductDamagesApiClient(getBaseContext(), viewModel.path);
        Map<String, String> param = new HashMap<>();
        param.put("productid", ProductDamagesSubmissionReport.selectedProduct.id);
        param.put("action", "get_by_productid");
        productDamagesApi.getDataFromRestApi(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<ProductDamagesDto>>() {}.getType();
                        // The reply is a JSON array parsed into a list of ProductDamagesDto;
                        // keeping it in the view model lets onCreate rebuild the inputs after
                        // recreation.
                        viewModel.productDamagesDtos = gson.fromJson(s, type);
                        // An empty list shows the error and closes the screen after 3000 ms;
                        // populateDamagesTypes still runs but adds nothing.
                        if(viewModel.productDamagesDtos.isEmpty()){
                            Utility.showSweetAlertErrorDialog("No damage types attached to this product", ProductDamagesSubmissionReport.this);
                            new Handler().postDelayed(() -> finish(), 3000);
                        }
                        populateDamagesTypes(viewModel.productDamagesDtos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utility.showSweetAlertErrorDialog("Failed to fetch damage types, retring!", ProductDamagesSubmissionReport.this);
                        // Each failure before the third issues a new request. The counter is in the
                        // view model, so it survives recreation: with retries at 0, 1 and 2, the
                        // third failure finishes the activity.
                        if (viewModel.retries == 2){
                            finish();
                            return;
                        }
                        viewModel.retries += 1;
                        getProductDamagesTypes();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Overrides the BaseActivity hook. It creates a new media file and exposes it to the camera
     * through a FileProvider URI whose authority is the package name plus ".provider". The path
     * goes into the view model before launch because this activity may be recreated while the
     * camera is open. isGNRImage false sends the result to the first slot.
     */
    @Override
    public void scanFile(View v) {
        if(!  Utility.deviceSupportsCamera(this)){
            Utility.showSweetAlertErrorDialog("Your device does not support camera", this);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri = Upload.getOutputMediaUri(this, Upload.MEDIA_TYPE.IMAGE, null);
        viewModel.filePath = fileUri.getPath();
        File file = new File(viewModel.filePath);
        Uri uri = FileProvider.getUriForFile(
                this, this.getApplicationContext().getPackageName() + ".provider", file
        );
        intent.putExtra(MediaStore.EXTRA_OUTPUT,  uri);
        viewModel.isGNRImage = false;
        startActivityForResult(intent, SCAN);
    }

    /**
     * Same as scanFile, but stores the path in filePathGNRImage and sets isGNRImage true so the
     * result fills the second preview and path.
     */
    public void scanFileGNR(View v) {
        if(!  Utility.deviceSupportsCamera(this)){
            Utility.showSweetAlertErrorDialog("Your device does not support camera", this);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri = Upload.getOutputMediaUri(this, Upload.MEDIA_TYPE.IMAGE, null);
        viewModel.filePathGNRImage = fileUri.getPath();
        File file = new File(viewModel.filePathGNRImage);
        Uri uri = FileProvider.getUriForFile(
                this, this.getApplicationContext().getPackageName() + ".provider", file
        );
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        viewModel.isGNRImage = true;
        startActivityForResult(intent, SCAN);
    }

    /**
     * Picks the preview and stored path for the pending slot from isGNRImage, then handles the
     * result by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath;
        if (viewModel.isGNRImage){
            tempImageView = filePreview1;
            filePath = viewModel.filePathGNRImage;
        }
        else{
            tempImageView = filePreview;
            filePath = viewModel.filePath;
        }

        switch (requestCode) {
            // For a picked file, images get a preview and a resize; other files that pass
            // fileIsValid only show a toast; anything else shows the allowed-types error. In this
            // branch the resolved path is used only for these checks and previews.
            case PICKFROMFILE:
                if (resultCode == Activity.RESULT_OK) {
                    String path = Upload.getPath(this, data.getData());
                    if (Utility.fileIsImage(path)) {
                        Bitmap bitmap = Upload.getPreviewBitmap(path);
                        tempImageView.setImageBitmap(bitmap);
                        ImageFactory.resizeImage(Upload.getFullBitMap(path), 700, 600, this);
                        tempImageView.setVisibility(View.VISIBLE);
                        Utility.showToasty(this, "File added.");
                        break;
                    }
                    if (Utility.fileIsValid(path)) {
                        Utility.showToasty(this, "File added.");
                        break;
                    }
                    Utility.showSweetAlertErrorDialog("Invalid file.Images,word,excel and pdf allowed", this);
                }
                break;
            // For a capture, a successful result shows a preview, and the resized copy's path
            // replaces the original whenever resizeImage returns one. A cancelled capture sets the
            // path to null so submitReport attaches no file for that slot.
            case SCAN:
                if (resultCode == Activity.RESULT_OK) {
                    if (filePath != null) {
                        tempImageView.setImageBitmap(Upload.getPreviewBitmap(filePath));
                        String resized = ImageFactory.resizeImage(Upload.getFullBitMap(filePath), 700, 600, this);
                        if (resized != null) {
                            filePath = resized;
                        }
                        tempImageView.setVisibility(View.VISIBLE);
                    } else {
                        Utility.showSweetAlertErrorDialog("An error occured gettin file.Try again", this);
                    }

                }
                else {
                    filePath = null;
                }
                // Writes the final path back to whichever slot was pending, so the other slot's
                // photo is kept.
                if (viewModel.isGNRImage){
                    viewModel.filePathGNRImage = filePath;
                }
                else{
                    viewModel.filePath = filePath;
                }
                break;
        }
    }

    /**
     * Builds a fresh DamagesSubmission on every press, so an earlier attempt leaves no stale
     * details. Only EditText children with non-blank text count. Each one's tag, the damage type
     * id set in populateDamagesTypes, becomes the detail's id. Its text, with commas stripped,
     * becomes the quantity.
     */
    public void submitProductDamagesReport(View v){
        int len = productDamagesContainerLayout.getChildCount();
        viewModel.damagesSubmission = new DamagesSubmission();
        // set metadata
        viewModel.damagesSubmission.setProductId(Integer.parseInt(selectedProduct.id));
        viewModel.damagesSubmission.setSalesRepEmail(Utility.getUserEmail(this));
        viewModel.damagesSubmission.setClientId(selectedClient.id);
        viewModel.damagesSubmission.setGnsNumber(gnsEdt.getText().toString());
        viewModel.damagesSubmission.setNotes(notesEdt.getText().toString());
        // set damages quantities
        for(int i = 0; i < len; i ++) {
            View view =  productDamagesContainerLayout.getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                Editable editable = editText.getText();
                // Example: with inputs "", "  " and "3", only the third yields a detail; the first
                // two are skipped as blank.
                if (editable != null && ! editable.toString().trim().isEmpty()){
                    try{
                        Double quantity = (Utility.stripCommasInValue(editable.toString()));
                        DamagesSubmissionDetails damagesSubmissionDetails = new DamagesSubmissionDetails();
                        damagesSubmissionDetails.setProductDamageId(Integer.parseInt(view.getTag().toString()));
                        damagesSubmissionDetails.setQuantity(quantity);
                        viewModel.damagesSubmission.getSubmissionDetailsList().add(damagesSubmissionDetails);
                    }catch (NumberFormatException ignored){}
                }
            }
        }
        // With no usable quantity, nothing is sent and no progress dialog is shown.
        if(viewModel.damagesSubmission.getSubmissionDetailsList().isEmpty()){
            Utility.showSweetAlertErrorDialog("Provide a valid Quantity for atleast 1 listed damages options", this);
            return;
        }
        Utility.showProgressDialog("Submitting report...", pDialog);
        submitReport();
    }

    /**
     * Disables the submit button while the request is in flight to block a second submission. It
     * posts the submission as JSON under "damages" with action "damagessubmissions". It attaches
     * zero, one or two files, in the order first photo then second photo, skipping null paths.
     */
    private void submitReport(){
        submitReportBtn.setEnabled(false);
        productDamagesApi = new ProductDamagesApiClient(getBaseContext(), viewModel.path);
        Map<String, String> param = new HashMap<>();
        param.put("damages", new Gson().toJson(viewModel.damagesSubmission));
        param.put("action", "damagessubmissions");
        List<String> files = new ArrayList<>();
        if (viewModel.filePath != null) {
            files.add(viewModel.filePath);
        }
        if (viewModel.filePathGNRImage != null) {
            files.add(viewModel.filePathGNRImage);
        }
        productDamagesApi.makeReactiveMultipartApiCall(param, files)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(String string) {
                        // Success is signalled only by the reply text "saved", compared
                        // case-insensitively; any other text is logged and treated as a failure.
                        if (string.equalsIgnoreCase("saved")) {
                            Utility.showToasty(ProductDamagesSubmissionReport.this, "Submitted successfully");
                            clearData();
                            finish();
                        } else {
                            Utility.showSweetAlertErrorDialog("Failed! Please try again", ProductDamagesSubmissionReport.this);
                            Log.d(ProductDamagesSubmissionReport.class.getCanonicalName(), "Failed due to" + string);
                            submitReportBtn.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error onComplete does not follow, so the dialog is hidden and the
                        // button re-enabled here as well.
                        Utility.hideProgressDialog(pDialog);
                        Utility.showSweetAlertErrorDialog("Failed! Please try again", ProductDamagesSubmissionReport.this);
                        submitReportBtn.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        Utility.hideProgressDialog(pDialog);
                        submitReportBtn.setEnabled(true);
                    }
                });
    }

    /**
     * Resets the notes and GNS fields, restores the first preview's attachment drawable, and
     * blanks every quantity input in the container.
     */
    private void clearData(){
        notesEdt.setText("");
        gnsEdt.setText("");
        filePreview.setImageResource(R.drawable.attachment);

        int len = productDamagesContainerLayout.getChildCount();
        // clear damages quantities
        for(int i = 0; i < len; i ++) {
            View view =  productDamagesContainerLayout.getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setText("");
            }
        }
    }

    /**
     * Appends one input per damage type without clearing the container. The hint shows the type
     * name, the tag holds the type id that submitProductDamagesReport parses back, and the input
     * type allows decimal numbers. All inputs share one LayoutParams with 15-pixel top and bottom
     * margins.
     */
    private void populateDamagesTypes(List<ProductDamagesDto> damageTypes){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 15, 0, 15);
        for(ProductDamagesDto damageType : damageTypes){
            EditText inputText = new EditText(this);
            inputText.setHint(damageType.getDamageType());
            inputText.setLayoutParams(params);
            inputText.setTag(damageType.getId());
            inputText.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
            productDamagesContainerLayout.addView(inputText);
        }
    }
}
