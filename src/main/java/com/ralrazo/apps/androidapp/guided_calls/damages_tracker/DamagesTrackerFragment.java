/*
 * Runs one step of a guided call: it loads a product's damage types from the server, lets the rep
 * enter a quantity for each type and take up to two photos, then sends all of it as one multipart
 * report. onCreateView starts the damage-type request, and its result builds one numeric field per
 * type inside productDamagesContainerLayout. The two capture buttons share pendingScanPath and
 * isGNRImage with onActivityResult, which decides whether the new photo goes into filePath or
 * filePathGNRImage. On submit, the filled fields become the submission details. The stored photo
 * paths are attached, and after a "saved" reply the host activity loads the step at index.
 */
package com.ralrazo.apps.androidapp.guided_calls.damages_tracker;

import static android.app.Activity.RESULT_OK;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.damages_tracker.ProductDamagesSubmissionReport;
import com.ralrazo.apps.androidapp.data.dto.DamagesSubmission;
import com.ralrazo.apps.androidapp.data.dto.DamagesSubmissionDetails;
import com.ralrazo.apps.androidapp.data.dto.ProductDamagesDto;
import com.ralrazo.apps.androidapp.data.networking.ProductDamagesApiClient;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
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

public class DamagesTrackerFragment extends Fragment {

    LinearLayout productDamagesContainerLayout;
    EditText notesEdt;
    private ImageView filePreview;
    private ImageView filePreview1;
    EditText gnsEdt;
    Button submitReportBtn;
    private DamagesSubmission damagesSubmission;
    private String filePath;
    private String filePathGNRImage;
    RalrazoApplication appContext;
    /**
     * Request code for picking a file; onActivityResult only previews and validates that result,
     * without changing either stored path.
     */
    final int PICKFROMFILE = 1;
    /**
     * Request code for a camera capture started by either capture button; isGNRImage tells the two
     * apart.
     */
    final int SCAN = 2;
    ProgressDialog pDialog;
    List<ProductDamagesDto> productDamagesDtos;
    TextView appStatus;
    private int clientId;
    String path = "damages";
    private ProductDamagesApiClient productDamagesApi;
    String clientName, modelId;
    int index;
    /**
     * Set just before each camera launch and read in onActivityResult, so it must not change while
     * the camera is open.
     */
    private boolean isGNRImage = false;
    /**
     * Path of the file the camera was told to write to. Both capture buttons overwrite it, so only
     * the most recent launch is remembered.
     */
    private String pendingScanPath;
    /**
     * Runs the delayed return to the step list; onDestroyView clears its queue.
     */
    private final Handler handler = new Handler();
    /**
     * Kept so onDestroyView can dispose the damage-type request and stop onNext from touching
     * views that are gone.
     */
    private Disposable damagesTypesDisposable;
    private static final String ARG_PARAM1 = "param1";
    public ProductEntity selectedProduct;

    /**
     * Used when the system re-creates the fragment (rotation, process restore). onCreateView then
     * takes selectedProduct back from the arguments newInstance sets.
     */
    public DamagesTrackerFragment() {
        super(R.layout.fragment_damages_tracker);
    }

    public DamagesTrackerFragment(ProductEntity productEntity) {
        super(R.layout.fragment_damages_tracker);
        this.selectedProduct = productEntity;
    }

    /**
     * Stores param1 under ARG_PARAM1, index under "index" and the product under "product".
     * onCreateView reads them back into modelId, index and selectedProduct.
     */
    public static DamagesTrackerFragment newInstance(String param1, ProductEntity productEntity, int index) {
        DamagesTrackerFragment fragment = new DamagesTrackerFragment(productEntity);
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt("index", index);
        args.putParcelable("product", productEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_damages_tracker, container, false);
        ((ScrollView) v.findViewById(R.id.layout)).setBackgroundColor(getResources().getColor(R.color.colorBackground));
        if (getActivity() instanceof GuidedCallsActivity) {
            // clientId and clientName are set only when the host is GuidedCallsActivity; otherwise
            // clientId stays 0 and the submission carries that value.
            clientId = ((GuidedCallsActivity) getActivity()).activityViewmodel.clientEntity.id;
            clientName = ((GuidedCallsActivity) getActivity()).activityViewmodel.clientEntity.name;
        }
        appContext = (RalrazoApplication) requireActivity().getApplication();
        if (getArguments() != null) {
            modelId = getArguments().getString(ARG_PARAM1);
            index = getArguments().getInt("index");
            selectedProduct = getArguments().getParcelable("product");
        }
        // The request runs on a new thread and its result is observed on the main thread, so
        // onNext runs only after onCreateView has returned. That is why
        // productDamagesContainerLayout can be assigned below this call.
        getProductDamagesTypes();
        productDamagesContainerLayout = v.findViewById(R.id.product_damages_container);
        notesEdt = v.findViewById(R.id.notes);
        appStatus = v.findViewById(R.id.status);
        filePreview = v.findViewById(R.id.scanPreview);
        filePreview1 = v.findViewById(R.id.scanPreview1);
        gnsEdt = v.findViewById(R.id.gsnnumber);
        submitReportBtn = v.findViewById(R.id.submit_report);
        submitReportBtn.setOnClickListener(this::submitProductDamagesReport);
        v.findViewById(R.id.takePhoto).setOnClickListener(this::scanFile);
        v.findViewById(R.id.takePhoto1).setOnClickListener(this::scanFileGNR);
        v.findViewById(R.id.submit_report).setOnClickListener(this::submitProductDamagesReport);

        // selectedProduct must be non-null here, from either the constructor or the "product"
        // argument; the damage-type request above already reads its id.
        appStatus.setText("Submitting for product, " + selectedProduct.name);
        pDialog = new ProgressDialog(getContext());
        return v;
    }

    @Override
    public void onDestroyView() {
        // Drops a pending delayed navigation, which would otherwise call requireActivity after the
        // view is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (damagesTypesDisposable != null) {
            damagesTypesDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void getProductDamagesTypes() {
        productDamagesApi = new ProductDamagesApiClient(getContext(), path);
        Map<String, String> params = new HashMap<String, String>();
        // Only the product id and the action are sent; the reply is the JSON list of damage types
        // for that product.
        params.put("productid", selectedProduct.id);
        params.put("action", "get_by_productid");
        productDamagesApi.getDataFromRestApi(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        damagesTypesDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds ProductDamagesDto objects rather than plain maps.
                        Type type = new TypeToken<ArrayList<ProductDamagesDto>>() {
                        }.getType();
                        productDamagesDtos = gson.fromJson(s, type);
                        // An empty list such as "[]" means nothing can be reported for this
                        // product, so an error is shown and, 3000 ms later, the step at index is
                        // loaded again.
                        if (productDamagesDtos.isEmpty()) {
                            Utility.showSweetAlertErrorDialog("No damage types attached to this product", requireContext());
                            handler.postDelayed(() -> {
                                ((GuidedCallsActivity) requireActivity()).loadFragmentByIndex(index);
                            }, 3000);
                        } else {
                            // Each type becomes one input field; submitProductDamagesReport later
                            // reads those fields back.
                            populateDamagesTypes(productDamagesDtos);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // No request is sent again on its own: the rep tries again by opening the
                        // step and choosing the product once more.
                        Utility.showSweetAlertErrorDialog("Failed to fetch damage types, please try again!", getContext());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * method to scan file using camera
     */
    public void scanFile(View v) {
        // Both capture methods stop here with an error dialog when the device has no camera,
        // before any file or intent is made.
        if (!Utility.deviceSupportsCamera(requireContext())) {
            Utility.showSweetAlertErrorDialog("Your device does not support camera", getContext());
            return;
        }
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri = Upload.getOutputMediaUri(getContext(),
                Upload.MEDIA_TYPE.IMAGE, null);
        // The plain file path is kept for reading the photo later, while the camera receives a
        // content URI for the same file.
        pendingScanPath = fileUri.getPath();
        File newfile = new File(pendingScanPath);
        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared with that authority, or getUriForFile throws.
        Uri outputUri = FileProvider.getUriForFile(requireContext(), appContext.getPackageName() + ".provider", newfile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // Marks the result as the main photo, so onActivityResult shows it in filePreview and
        // stores it in filePath.
        isGNRImage = false;
        startActivityForResult(intent, SCAN);

    }

    /**
     * Same as scanFile, except the result goes to the second preview and to filePathGNRImage.
     */
    public void scanFileGNR(View v) {
        if (!Utility.deviceSupportsCamera(requireContext())) {
            Utility.showSweetAlertErrorDialog("Your device does not support camera", getContext());
            return;
        }
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri = Upload.getOutputMediaUri(getContext(),
                Upload.MEDIA_TYPE.IMAGE, null);
        pendingScanPath = fileUri.getPath();
        File newfile = new File(pendingScanPath);
        Uri outputUri = FileProvider.getUriForFile(requireContext(), appContext.getPackageName() + ".provider", newfile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // Marks the result as the second photo, read in onActivityResult to pick filePreview1 and
        // filePathGNRImage.
        isGNRImage = true;
        startActivityForResult(intent, SCAN);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Starts from the stored path of the target slot, so a result that is not RESULT_OK writes
        // the same value back unchanged.
        String filePathTemp = filePath;
        // Target size passed to resizeImage for both cases below.
        int width = 700,
                height = 600;
        ImageView imageView = filePreview;

        if (isGNRImage) {
            filePathTemp = filePathGNRImage;
            imageView = filePreview1;
        }

        switch (requestCode) {
            case PICKFROMFILE:
                if (resultCode == RESULT_OK) {
                    // The chosen file's path is resolved, then checked as an image, then as
                    // another allowed file type, and otherwise rejected.
                    Uri fileUri = data.getData();
                    String pathName = Upload.getPath(getContext(), fileUri);
                    if (Utility.fileIsImage(pathName)) {
                        Bitmap previewBitmap = Upload.getPreviewBitmap(pathName);
                        imageView.setImageBitmap(previewBitmap);
                        Bitmap fullImageBitMap = Upload.getFullBitMap(pathName);
                        // The resized path this returns is not used in this case.
                        ImageFactory.resizeImage(fullImageBitMap, width, height,
                                getContext());
                        imageView.setVisibility(View.VISIBLE);
                        Utility.showToasty(getContext(), "File added.");
                    } else if (Utility.fileIsValid(pathName)) {
                        Utility.showToasty(getContext(), "File added.");
                    } else {
                        Utility.showSweetAlertErrorDialog("Invalid file.Images,word,excel and pdf allowed", getContext());
                    }
                }
                break;
            case SCAN:
                if (resultCode == RESULT_OK) {
                    // The capture is read from the path saved before the camera started, not from
                    // the returned Intent, since EXTRA_OUTPUT makes the camera write straight to
                    // that file.
                    filePathTemp = pendingScanPath;
                    if (filePathTemp != null) {
                        Bitmap previewBitmap = Upload.getPreviewBitmap(filePathTemp);
                        imageView.setImageBitmap(previewBitmap);
                        String path = filePathTemp;
                        Bitmap fullImageBitMap = Upload.getFullBitMap(filePathTemp);
                        String newPath = ImageFactory.resizeImage(fullImageBitMap,
                                width, height, getContext());
                        if (newPath != null) {
                            path = newPath;
                        }
                        filePathTemp = path;
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        Utility.showSweetAlertErrorDialog("An error occurred getting file.Try again", getContext());
                    }
                }
                // The path is written back; a cancelled capture keeps the earlier one. On success it
                // becomes the resized file when resizeImage returned a path, and otherwise stays
                // the original capture.
                if (isGNRImage) {
                    filePathGNRImage = filePathTemp;
                } else {
                    filePath = filePathTemp;
                }
                break;
        }
    }

    public void submitProductDamagesReport(View v) {
        // Only EditText children are read, each one a damage-type field added by
        // populateDamagesTypes.
        int childCount = productDamagesContainerLayout.getChildCount();
        damagesSubmission = new DamagesSubmission();
        // selectedProduct.id must be a whole number in text form; this parse is outside the try
        // below, so a non-numeric id throws here.
        damagesSubmission.setProductId(Integer.parseInt(selectedProduct.id));
        damagesSubmission.setSalesRepEmail(Utility.getUserEmail(getContext()));
        damagesSubmission.setClientId(Integer.parseInt(String.valueOf(clientId)));
        damagesSubmission.setGnsNumber(gnsEdt.getText().toString());
        damagesSubmission.setNotes(notesEdt.getText().toString());

        for (int i = 0; i < childCount; i++) {
            View childView = productDamagesContainerLayout.getChildAt(i);
            if (childView instanceof EditText) {
                EditText editText = (EditText) childView;
                Editable quantityEdt = editText.getText();
                // Blank or whitespace-only fields are skipped, so a type left empty is simply not
                // reported.
                if (quantityEdt != null && !quantityEdt.toString().trim().isEmpty()) {
                    Double quantity = 0.0;
                    try {
                        quantity = Utility.stripCommasInValue(quantityEdt.toString());
                        DamagesSubmissionDetails damagesSubmissionDetails = new DamagesSubmissionDetails();
                        // The tag holds the damage id set in populateDamagesTypes. A tag that does
                        // not parse as an int is caught below and that field is skipped, just like
                        // a bad quantity.
                        damagesSubmissionDetails.setProductDamageId(Integer.parseInt(editText.getTag().toString()));
                        damagesSubmissionDetails.setQuantity(quantity);
                        damagesSubmission.getSubmissionDetailsList().add(damagesSubmissionDetails);
                    } catch (NumberFormatException e) {
                        //skip invalid quantities
                    }
                }
            }
        }

        // When no field gives a usable quantity, no request is sent and only an error dialog is
        // shown.
        if (damagesSubmission.getSubmissionDetailsList().isEmpty()) {
            Utility.showSweetAlertErrorDialog("Provide a valid Quantity for atleast 1 listed damages options", getContext());
        } else {
            // The progress dialog opened here is hidden in onNext, onError and onComplete.
            Utility.showProgressDialog("Submitting report...", pDialog);
            submitReport();
        }
    }

    private void submitReport() {
        // Disabled so a second tap cannot send the report twice; the callbacks enable it again.
        submitReportBtn.setEnabled(false);
        productDamagesApi = new ProductDamagesApiClient(getContext(), path);
        Map<String, String> params = new HashMap<String, String>();
        // The whole submission, including the details list, goes as one JSON text field next to
        // the files.
        params.put("damages", new Gson().toJson(damagesSubmission));
        params.put("action", "damagessubmissions");
        // The main photo is added before the second one. Either may be missing, so the list can
        // hold zero, one or two paths.
        List<String> filepaths = new ArrayList<>();
        if (filePath != null) {
            filepaths.add(filePath);
        }

        if (filePathGNRImage != null) {
            filepaths.add(filePathGNRImage);
        }

        productDamagesApi.makeReactiveMultipartApiCall(params, filepaths)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        Utility.hideProgressDialog(pDialog);
                        // The fragment is gone when the phone was turned or the step left while
                        // the report was sent.
                        if (!isAdded()) return;
                        // Only the exact reply "saved", ignoring case, counts as success; any
                        // other body is logged and treated as a failure.
                        if (s.equalsIgnoreCase("saved")) {
                            Utility.showToasty(getContext(), "Submitted successfully");
                            // The form is cleared before the step at index is loaded.
                            clearData();
                            ((GuidedCallsActivity) requireActivity()).loadFragmentByIndex(index);
                        } else {
                            Utility.showSweetAlertErrorDialog("Failed! Please try again", getContext());
                            Log.d(ProductDamagesSubmissionReport.class.getCanonicalName(), "Failed due to" + s);
                            submitReportBtn.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Utility.hideProgressDialog(pDialog);
                        // As in onNext, the dialog is hidden before this check, so it closes even
                        // when the fragment has gone.
                        if (!isAdded()) return;
                        Utility.showSweetAlertErrorDialog("Failed! Please try again", getContext());
                        submitReportBtn.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        // onComplete also hides the dialog and enables the button, whatever onNext
                        // showed.
                        Utility.hideProgressDialog(pDialog);
                        submitReportBtn.setEnabled(true);
                    }
                });
    }

    private void clearData() {
        notesEdt.setText("");
        gnsEdt.setText("");
        // Puts the first preview back to the attachment image; the loop below empties every
        // damage-quantity field.
        filePreview.setImageResource(R.drawable.attachment);
        int childCount = productDamagesContainerLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = productDamagesContainerLayout.getChildAt(i);
            if (childView instanceof EditText) {
                EditText editText = (EditText) childView;
                editText.setText("");
            }
        }
    }

    private void populateDamagesTypes(List<ProductDamagesDto> productDamagesDtos) {
        //LayoutParams for each damage quantity EditText
        LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The margins are in pixels. This one params object is set on every field made below.
        editTextParams.setMargins(0, 15, 0, 15);
        for (ProductDamagesDto productDamagesDto : productDamagesDtos) {
            EditText editText = new EditText(getContext());
            editText.setHint(productDamagesDto.getDamageType());
            editText.setLayoutParams(editTextParams);
            // The damage id travels on the view itself; submitProductDamagesReport reads it back
            // with getTag.
            editText.setTag(productDamagesDto.getId());
            // A number with a decimal point, such as 2.5, can be typed; without the signed flag,
            // the keyboard offers no minus sign.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            productDamagesContainerLayout.addView(editText);
        }

    }
}
