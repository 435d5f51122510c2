/*
 * Records a competitor's promotion seen at the current guided-call client and posts it to the
 * server as a multipart form. onCreateView wires pickers, a sales-effect spinner and date dialogs,
 * and they all write into one shared CompetitorActivitySubmission. The submit button runs
 * validate, which copies the spinner, quantity and notes into that object and checks the required
 * ids. It then starts a background proximity check, and only when that check passes does submit
 * build and enqueue the request. A camera photo is saved to a file whose path is kept in the
 * submission, resized in onActivityResult, and attached as the "photo" part, while the complete
 * button asks the host activity to schedule the call and finish this model.
 */
package com.ralrazo.apps.androidapp.guided_calls.competitor_activities_tracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.PickerActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;
import com.ralrazo.apps.androidapp.data.models.CompetitorActivitySubmission;
import com.ralrazo.apps.androidapp.data.models.CompetitorBrand;
import com.ralrazo.apps.androidapp.data.models.CompetitorPromotion;
import com.ralrazo.apps.androidapp.data.models.ProductCategory;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.interfaces.DatePickerListener;
import com.ralrazo.apps.androidapp.util.Utility;
import com.takisoft.datetimepicker.DatePickerDialog;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.util.TextUtils;

import static android.app.Activity.RESULT_OK;

public class CompetitorActivityTrackerFragment extends Fragment {
    /**
     * The one mutable record that every picker, date listener, validate and submit read and write;
     * it is created with the fragment, so values chosen earlier stay on it until overwritten.
     */
    private final CompetitorActivitySubmission competitorActivitySubmission = new CompetitorActivitySubmission();
    /**
     * Day/month/four-digit-year pattern shared by the on-screen date labels and the startDate and
     * endDate form parts, so what the user sees is exactly the text sent.
     */
    final DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public static final String PRODUCT_CATEGORY_EXTRA = "product_category_extra";
    public static final String COMPETITOR_BRAND_EXTRA_EXTRA = "product_category_extra";
    public static final String CLIENT_EXTRA = "client_extra";
    /**
     * Set only by the product-category picker; the brand picker reads its id and validate treats
     * null as "no category chosen".
     */
    private ProductCategory mSelectedProductCategory = null;

    /**
     * Matched in onActivityResult to route the camera result launched by selectPhoto.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 400;
    /**
     * Request code of the second branch in onActivityResult, which handles a picked file rather
     * than a camera shot.
     */
    private static final int PICK_PHOTO_REQUEST_CODE = 401;
    private LinearLayout mSalesEffectQuantityContainer;
    /**
     * Taken from the host activity's view model in onCreateView; the proximity worker passes it to
     * the proximity check.
     */
    public ClientEntity client;
    private TextView mProductCategory;
    private TextView mCompetitorBrand;
    private TextView mStartDate;
    private TextView mEndDate;
    private TextView mCompetitorPromotion;
    private AppCompatEditText mNotes;
    private ImageView mSelectedImagePreview;
    private AppCompatSpinner mEffectOnSales;
    private AppCompatEditText mSalesEffectQuantity;
    private TextView selectClient;
    /**
     * Read from the arguments and handed to completeActivity when the user finishes.
     */
    private String modelId;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CompetitorActivityTrackerFragment.
     */
    public static CompetitorActivityTrackerFragment newInstance(String modelId) {
        // The id is stored in the arguments bundle under "modelId", which onCreateView reads back;
        // arguments are kept by the framework when the fragment is recreated.
        CompetitorActivityTrackerFragment fragment = new CompetitorActivityTrackerFragment();
        Bundle args = new Bundle();
        args.putString("modelId", modelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_competitor_activity_tracker, container, false);
        view.<RelativeLayout>findViewById(R.id.layout).setBackgroundColor(getResources().getColor(R.color.colorBackground));

        // Without arguments the bare layout is returned: no listener is attached and modelId stays
        // null.
        if (getArguments() == null)
            return view;

        modelId = getArguments().getString("modelId");
        // Both dates default to the current moment; they are set again further down together with
        // their labels.
        competitorActivitySubmission.setStartDate(new Date());
        competitorActivitySubmission.setEndDate(new Date());

        TextView clientName = view.findViewById(R.id.outlet_name);

        // The complete button skips validate and the proximity check and goes straight to
        // scheduling.
        view.findViewById(R.id.complete).setOnClickListener(v -> finishSubmissions());

        // The host must be a GuidedCallsActivity; any other activity makes this cast throw
        // ClassCastException.
        clientName.setText(((GuidedCallsActivity) requireActivity()).activityViewmodel.clientEntity.name);
        competitorActivitySubmission.setClientId(((GuidedCallsActivity) requireActivity()).activityViewmodel.clientEntity.id);
        client = ((GuidedCallsActivity) requireActivity()).activityViewmodel.clientEntity;

        LinearLayout selectProductCategory = view.findViewById(R.id.select_product_category);
        mProductCategory = view.findViewById(R.id.product_category);
        // The picker callback stores the category id on the submission and keeps the whole
        // category so the brand picker can use its id.
        selectProductCategory.setOnClickListener(v -> PickerActivity.pick(PickerActivity.PickerType.PRODUCT_CATEGORY, getContext(),
                (ProductCategory productCategory) -> {
            mProductCategory.setText(productCategory.getName());
            competitorActivitySubmission.setProductCategoryId(productCategory.getId());
            mSelectedProductCategory = productCategory;
        }));

        LinearLayout selectCompetitorBrand = view.findViewById(R.id.select_competitor_brand);
        mCompetitorBrand = view.findViewById(R.id.competitor_brand);
        selectCompetitorBrand.setOnClickListener(v -> {

            // An id of 0 means no category has been picked yet, so the brand picker is not opened
            // until one is.
            if (competitorActivitySubmission.getProductCategoryId() == 0) {
                Toasty.info(requireContext(),
                        "Select Product Category.",
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // The chosen category's id is passed to the brand picker under "product_category_id".
            Bundle args = new Bundle();
            args.putLong("product_category_id",
                    mSelectedProductCategory.getId());
            PickerActivity.pick(PickerActivity.PickerType.COMPETITOR_BRAND,
                    getContext(), args, (CompetitorBrand competitorBrand) -> {
                        mCompetitorBrand.setText(competitorBrand.getName());
                        competitorActivitySubmission.setCompetitorId(competitorBrand.getId());
                    });
        });

        LinearLayout selectCompetitorPromotion = view.findViewById(R.id.select_promotion);
        mCompetitorPromotion = view.findViewById(R.id.promotion);
        selectCompetitorPromotion.setOnClickListener(v -> PickerActivity.pick(PickerActivity.PickerType.COMPETITOR_PROMOTION,
                getContext(), (CompetitorPromotion competitorPromotion) -> {
            mCompetitorPromotion.setText(competitorPromotion.getName());
            competitorActivitySubmission.setCompetitorPromotionId(competitorPromotion.getId());
        }));

        LinearLayout selectStartDate = view.findViewById(R.id.select_start_date);
        mStartDate = view.findViewById(R.id.start_date);

        LinearLayout selectEndDate = view.findViewById(R.id.select_end_date);
        mEndDate = view.findViewById(R.id.end_date);

        // selectClient looks up the same outlet_name view as clientName, so this replaces the name
        // set above with the client alias; the client check below writes the name again when
        // client is not null.
        selectClient = view.findViewById(R.id.outlet_name);
        selectClient.setText(Utility.getClientAlias(requireActivity()));

        mNotes = view.findViewById(R.id.notes);
        mSelectedImagePreview = view.findViewById(R.id.selected_image_preview);

        LinearLayout photoContainer = view.findViewById(R.id.select_photo);
        final AppCompatButton button = view.findViewById(R.id.submit_button);
        mEffectOnSales = view.findViewById(R.id.effect_on_sales);
        mSalesEffectQuantity = view.findViewById(R.id.effect_on_sales_quantity);
        mSalesEffectQuantityContainer = view.findViewById(R.id.sales_effect_quantity_container);

        mEffectOnSales.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 2 show the quantity box and every other position hides it;
                // INVISIBLE keeps the box's space in the layout, so the form does not shift.
                if (position == 0 || position == 2) {
                    mSalesEffectQuantityContainer.setVisibility(View.VISIBLE);
                } else {
                    mSalesEffectQuantityContainer.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mSalesEffectQuantityContainer.setVisibility(View.INVISIBLE);
            }
        });

        // Labels and submission dates start on today so the form is complete even if no date
        // dialog is opened.
        mStartDate.setText(dateFormat.format(new Date()));
        mEndDate.setText(dateFormat.format(new Date()));
        competitorActivitySubmission.setStartDate(new Date());
        competitorActivitySubmission.setEndDate(new Date());

        selectStartDate.setOnClickListener(v -> selectDate(new DatePickerListener() {
            @Override
            public void onDateSelected(Date date) {
                mStartDate.setText(dateFormat.format(date));
                competitorActivitySubmission.setStartDate(date);

                // A start date later than the end date drags the end date along: if the end is
                // today and the user picks a start three days ahead, both labels show that later
                // day. The comparison uses full timestamps, including the time of day the calendar
                // carries.
                if (competitorActivitySubmission.getEndDate() == null
                        || date.compareTo(competitorActivitySubmission.getEndDate()) > 0) {
                    mEndDate.setText(dateFormat.format(date));
                    competitorActivitySubmission.setEndDate(date);
                }
            }

            @Override
            public Date getSelectedDate() {
                // The dialog opens on the current start date, or on today when none is set.
                if (competitorActivitySubmission.getStartDate() == null) {
                    return new Date();
                } else {
                    return competitorActivitySubmission.getStartDate();
                }
            }

            @Override
            public Date getMinimumDate() {
                // Returning null leaves the start date without a lower bound.
                return null;
            }
        }));

        selectEndDate.setOnClickListener(v -> selectDate(new DatePickerListener() {
            @Override
            public void onDateSelected(Date date) {
                mEndDate.setText(dateFormat.format(date));
                competitorActivitySubmission.setEndDate(date);
            }

            // The end-date dialog cannot go earlier than the start date because selectDate passes
            // this value to setMinDate.
            @Override
            public Date getMinimumDate() {
                if (competitorActivitySubmission.getStartDate() == null) {
                    return new Date();
                } else {
                    return competitorActivitySubmission.getStartDate();
                }
            }

            @Override
            public Date getSelectedDate() {
                if (competitorActivitySubmission.getEndDate() == null) {
                    return new Date();
                } else {
                    return competitorActivitySubmission.getEndDate();
                }
            }
        }));

        photoContainer.setOnClickListener(v -> selectPhoto());

        // When the view model supplies a client, its name and id win over the alias text set
        // above.
        if (client != null) {
            clientName.setText(client.name);
            competitorActivitySubmission.setClientId(client.id);
        }

        // Submission is two-stage: validate runs synchronously, then the proximity worker runs and
        // calls submit only from its onPostExecute.
        button.setOnClickListener(v -> {
            if (validate()) {
                checkProximitySuitability();
            }
        });

        return view;
    }

    private void finishSubmissions() {
        // Hides the photo preview, then lets the host schedule the call; on success the host
        // completes the activity for modelId, otherwise an error toast asks the user to retry.
        mSelectedImagePreview.setVisibility(View.GONE);
        ((GuidedCallsActivity) requireActivity()).scheduleCall(success -> {
            if (success) {
                ((GuidedCallsActivity) requireActivity()).completeActivity(modelId);
            } else {
                Toasty.error(requireContext(),
                        "Something failed, please try again.",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Written on the background thread in doInBackground and read on the main thread in
     * onPostExecute; AsyncTask makes the write visible before onPostExecute runs.
     */
    ComplexResponse<Boolean> proximitySuitability;

    /**
     * A non-static inner class, so it holds the fragment and can call requireContext and submit;
     * the lint annotation silences the warning about that reference.
     */
    @SuppressLint("StaticFieldLeak")
    private class ProximitySuitabilityWorker extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... aVoids) {
            // The proximity check runs on the AsyncTask worker thread instead of the main thread.
            proximitySuitability = new SalesRep(requireContext()).proximitySuitable(client);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A true value goes on to submit; a false value shows the message returned with the
            // check.
            if (proximitySuitability.value) {
                submit();
            } else {
                Utility.showToasty(requireContext(), proximitySuitability.message);
            }
        }
    }

    private void checkProximitySuitability() {
        // A fresh worker is created on each click because an AsyncTask instance can be executed
        // only once.
        new ProximitySuitabilityWorker().execute();
    }

    private void submit() {
        // Inside submit this local client is the HTTP client and hides the ClientEntity field of
        // the same name.
        OkHttpClient client = new OkHttpClient();

        // The user's email is URL-encoded for the query string; it is also sent unencoded as the
        // salesRepEmail form part below.
        String url = Settings.baseUrl + "/competitoractivitysubmissions?action=create&email=" + Uri.encode(Utility.getUserEmail(getContext()));

        // Numeric fields are sent as their String.valueOf text; the quantity is a double, so an
        // entry of 12 travels as "12.0".
        MultipartBody.Builder formBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("competitorPromotionId", String.valueOf(competitorActivitySubmission.getCompetitorPromotionId()))
                .addFormDataPart("productCategoryId", String.valueOf(competitorActivitySubmission.getProductCategoryId()))
                .addFormDataPart("notes", competitorActivitySubmission.getNotes())
                .addFormDataPart("startDate", dateFormat.format(competitorActivitySubmission.getStartDate()))
                .addFormDataPart("endDate", dateFormat.format(competitorActivitySubmission.getEndDate()))
                .addFormDataPart("salesEffect", competitorActivitySubmission.getSalesEffect())
                .addFormDataPart("salesEffectQuantity", String.valueOf(competitorActivitySubmission.getSalesEffectQuantity()))
                .addFormDataPart("clientId", String.valueOf(competitorActivitySubmission.getClientId()))
                .addFormDataPart("competitorId", String.valueOf(competitorActivitySubmission.getCompetitorId()))
                .addFormDataPart("salesRepEmail", Utility.getUserEmail(getContext()));

        // The photo part is added only when a path is set, either by the camera capture or by the
        // resized copy that replaced it.
        if (competitorActivitySubmission.getPhotoUrl() != null) {
            File file = new File(competitorActivitySubmission.getPhotoUrl());
            // The part's content type comes from the file's extension via getMediaType.
            RequestBody requestBody = RequestBody.create(getMediaType(file.toURI()), file);
            formBuilder.addFormDataPart("photo", file.getName(), requestBody);
        }

        Request request = new Request.Builder().url(url).post(formBuilder.build()).build();

        // The dialog blocks the screen until one of the HTTP callbacks dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Submitting competitor activity...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        progressDialog.setCancelable(false);

        // enqueue runs the call off the main thread, so each callback hops back with runOnUiThread
        // before touching the dialog or showing a toast, and returns silently when the fragment is
        // no longer attached.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                final Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Toasty.error(activity,
                            "Something went wrong, try again",
                            Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                // Only the status code is needed, so it is read first and the response is closed
                // at once to release its connection.
                final int code = response.code();
                response.close();
                final Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    progressDialog.dismiss();
                    // Only 200 and 201 count as success; any other status shows the same error
                    // toast as a network failure.
                    if (code == 200 || code == 201) {
                        Toasty.success(activity,
                                "Submitted",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toasty.error(activity,
                                "Something went wrong, try again",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Turns a file URI into an OkHttp MediaType. A content URI asks the ContentResolver, which
     * returns a full MIME type despite the variable name. Any other scheme, including the file URI
     * that File.toURI produces, takes the extension from the path, lowercases it and maps it, so
     * "IMG.JPG" becomes "jpg" and then "image/jpeg".
     */
    private MediaType getMediaType(URI path) {
        Uri uri = Uri.parse(path.toString());
        String extension;

        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //If scheme is a content
            extension = requireActivity().getContentResolver().getType(uri);
        } else {
            //If scheme is a File
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());

            //Convert the string to lowercase to remove case inconsistency
            extension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        return MediaType.parse(extension);
    }

    /**
     * Copies the quantity, spinner text and notes into the submission before checking anything,
     * then tests the fields in a fixed order. The first missing value shows its own toast and
     * returns false, so only one problem is reported per tap.
     */
    private boolean validate() {

        // An empty quantity box is stored as 0, which the last check treats as "not entered".
        if (!TextUtils.isEmpty(mSalesEffectQuantity.getText().toString())) {
            competitorActivitySubmission.setSalesEffectQuantity(Double.parseDouble(mSalesEffectQuantity.getText().toString()));
        } else {
            competitorActivitySubmission.setSalesEffectQuantity(0);
        }

        competitorActivitySubmission.setSalesEffect(mEffectOnSales.getSelectedItem().toString());
        competitorActivitySubmission.setNotes(mNotes.getText().toString());

        // A client id of 0 means no client was taken from the view model.
        if (competitorActivitySubmission.getClientId() == 0) {
            Toasty.info(requireContext(),
                    "Select " + Utility.getClientAlias(requireActivity()) + ".",
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (mSelectedProductCategory == null) {
            Toasty.info(requireContext(),
                    "Select Product Category.",
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (competitorActivitySubmission.getCompetitorId() == 0) {
            Toasty.info(requireContext(),
                    "Select Brand.",
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (competitorActivitySubmission.getCompetitorPromotionId() == 0) {
            Toasty.info(requireContext(),
                    "Select Promotion.",
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(competitorActivitySubmission.getSalesEffect())) {
            Toasty.info(requireContext(),
                    "What's the effect on sales?.",
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if ((competitorActivitySubmission.getSalesEffect().toLowerCase().contains("decreased")
                || competitorActivitySubmission.getSalesEffect().toLowerCase().contains("increased"))
                && competitorActivitySubmission.getSalesEffectQuantity() == 0) {
            Toasty.info(requireContext(),
                    "Enter approximated quantity in pieces.",
                    Toast.LENGTH_SHORT).show();
            return false;
        } else  {
            return true;
        }
    }

    /**
     * Seeds a Calendar from the listener's selected date and opens a DatePickerDialog on that day,
     * with a minimum date applied when the listener supplies one.
     */
    private void selectDate(final DatePickerListener listener) {
        final Calendar calendar = java.util.Calendar.getInstance();
        if (listener.getSelectedDate() != null) {
            calendar.setTime(listener.getSelectedDate());
        }

        // The callback sets year, zero-based month and day on the same seeded calendar, so the
        // reported Date keeps the time of day of the seed.
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view12, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            listener.onDateSelected(calendar.getTime());
        }, calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH),
                calendar.get(java.util.Calendar.DAY_OF_MONTH));

        if (listener.getMinimumDate() != null) {
            dialog.getDatePicker().setMinDate(listener.getMinimumDate().getTime());
        }

        dialog.show();
    }

    /**
     * Needs a camera; it creates the output file first and stores its path on the submission
     * before launching, so onActivityResult knows where the shot was written.
     */
    private void selectPhoto() {

        if (!Utility.deviceSupportsCamera(requireContext())) {
            Utility.showToasty(requireContext(), "Your device does not support camera");
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri = Upload.getOutputMediaUri(requireContext(),
                Upload.MEDIA_TYPE.IMAGE, null);
        competitorActivitySubmission.setPhotoUrl(fileUri.getPath());
        File mediaFile = new File(fileUri.getPath());
        // The FileProvider authority is the package name plus ".provider" and must match the
        // provider the app declares; the camera app receives this content URI and not the raw
        // path.
        Uri photoUri = FileProvider.getUriForFile(requireContext(),
                requireActivity().getApplicationContext().getPackageName() + ".provider", mediaFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera branch: on success the path stored by selectPhoto is previewed and resized; on
        // any other result the path is cleared so submit attaches no photo.
        if (requestCode == TAKE_PHOTO_REQUEST_CODE) {

            if (resultCode == RESULT_OK) {
                if (competitorActivitySubmission.getPhotoUrl() != null) {
                    mSelectedImagePreview.setImageBitmap(Upload.getPreviewBitmap(competitorActivitySubmission.getPhotoUrl()));
                    //Update photo path to be of resized photo
                    String photoPath = ImageFactory.resizeImage(Upload.getFullBitMap(competitorActivitySubmission.getPhotoUrl()),
                            700,
                            600,
                            requireContext());
                    // The resized copy's path replaces the original only when resizeImage returns
                    // one, so the upload sends that copy and otherwise falls back to the full-size
                    // file.
                    if (photoPath != null) {
                        competitorActivitySubmission.setPhotoUrl(photoPath);
                    }
                    mSelectedImagePreview.setVisibility(View.VISIBLE);
                } else {
                    Utility.showToasty(requireContext(), "An error occurred getting file.Try again");
                }
            } else {
                competitorActivitySubmission.setPhotoUrl(null);
                mSelectedImagePreview.setVisibility(View.GONE);
            }
        } else if (requestCode == PICK_PHOTO_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Picked-file branch: it previews images and shows toasts, but nothing here writes
                // the submission's photo path, so only the camera branch feeds the upload.
                String str_url = Upload.getPath(requireContext(), data.getData());
                if (Utility.fileIsImage(str_url)) {
                    Bitmap imageBitmap = Upload.getPreviewBitmap(str_url);
                    mSelectedImagePreview.setImageBitmap(imageBitmap);
                    ImageFactory.resizeImage(Upload.getFullBitMap(str_url),
                            700,
                            600,
                            requireContext());
                    mSelectedImagePreview.setVisibility(View.VISIBLE);
                    Utility.showToasty(requireContext(), "File added.");
                } else {
                    if (Utility.fileIsValid(str_url)) {
                        Utility.showToasty(requireContext(), "File added.");
                    } else {
                        Utility.showToasty(requireContext(), "Invalid file.Images," +
                                "word,excel and pdf allowed");
                    }
                }
            }
        }
    }
}
