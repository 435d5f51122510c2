/*
 * Shows a form for reporting a competitor's promotion at an outlet and posts it to the server as a
 * multipart form. Each picker, spinner and date dialog writes its choice both into a label and
 * into the view model's submission object, which every listener shares. The submit button runs
 * validate, which also copies the free-text fields into the submission, then a background
 * proximity check, and only a passing check leads to submit. A photo taken with the camera is
 * written to a file whose path is kept on the submission, then resized on return, and the resized
 * file's path replaces it.
 */
package com.ralrazo.apps.androidapp.activities.competitor_activity_tracker;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.data.models.CompetitorBrand;
import com.ralrazo.apps.androidapp.data.models.CompetitorPromotion;
import com.ralrazo.apps.androidapp.data.models.ProductCategory;
import com.ralrazo.apps.androidapp.PickerActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.interfaces.DatePickerListener;
import com.ralrazo.apps.androidapp.util.Utility;
import com.takisoft.datetimepicker.DatePickerDialog;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.util.TextUtils;

public class CompetitorTrackerActivity extends BaseActivity {
    CompetitorTrackerActivityViewModel viewModel;
    //Outlet or client
    private TextView mOutletName;
    private TextView mProductCategory;
    private TextView mCompetitorBrand;
    //	Promotion description
    private TextView mCompetitorPromotion;
    //	start date
    private TextView mStartDate;
    //	End date
    private TextView mEndDate;
    //	Notes
    private AppCompatEditText mNotes;
    private ImageView mSelectedImagePreview;
    private LinearLayout mSalesEffectQuantityContainer;
    private AppCompatSpinner mEffectOnSales;
    private AppCompatEditText mSalesEffectQuantity;
    private TextView selectClient;
    /**
     * Intent extra key for a serialized ClientEntity that preselects the outlet; when it is absent
     * the client stays null and must be picked by hand.
     */
    public static final String CLIENT_EXTRA="client_extra";
    /**
     * Both request codes are matched in onActivityResult to tell the camera result from a picked
     * file.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 400;
    private static final int PICK_PHOTO_REQUEST_CODE = 401;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competitor_tracker);
        viewModel= ViewModelProviders.of(this).get(CompetitorTrackerActivityViewModel.class);
        setTitle("Competitor activity");
        RelativeLayout layout=findViewById(R.id.layout);
//		set background color
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        selectClient=findViewById(R.id.outlet_name);
        selectClient.setText("Select "+ Utility.getClientAlias(this));

        // Assigned before init runs, because init reads viewModel.client at its end to fill the
        // outlet label and clientId.
        viewModel.client= (ClientEntity) getIntent().getSerializableExtra(CLIENT_EXTRA);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Both dates default to now, so submit always has a non-null date to format even if the
        // user never opens a date dialog.
        viewModel.competitorActivitySubmission.setStartDate(new Date());
        viewModel.competitorActivitySubmission.setEndDate(new Date());


        init();
    }

    private void init() {
//		outlet
        LinearLayout selectOutletLayout = findViewById(R.id.select_outlet);
        mOutletName=findViewById(R.id.outlet_name);
        // The callback sets the label, the clientId that validate checks, and viewModel.client,
        // which the proximity worker later reads.
        selectOutletLayout.setOnClickListener(v -> PickerActivity.pick(PickerActivity.PickerType.CLIENT,this,(ClientEntity selectedOutlet) -> {
            mOutletName.setText(selectedOutlet.name);
            viewModel.competitorActivitySubmission.setClientId(selectedOutlet.id);
            viewModel.client=selectedOutlet;
        }));

//		product category
        LinearLayout selectProductCategoryLayout = findViewById(R.id.select_product_category);
        mProductCategory = findViewById(R.id.product_category);
        selectProductCategoryLayout.setOnClickListener(v -> PickerActivity.pick(PickerActivity.PickerType.PRODUCT_CATEGORY,this, (ProductCategory mSelectedProductCategory) -> {
            mProductCategory.setText(mSelectedProductCategory.getName());
            viewModel.competitorActivitySubmission.setProductCategoryId(mSelectedProductCategory.getId());
            viewModel.mSelectedProductCategory = mSelectedProductCategory;
        }));

//		competitor brand
        LinearLayout selectCompetitorBrandLayout = findViewById(R.id.select_competitor_brand);
        mCompetitorBrand = findViewById(R.id.competitor_brand);
        selectCompetitorBrandLayout.setOnClickListener(v -> {
            // A productCategoryId of 0 means no category has been picked yet, so the brand list is
            // refused until one is.
            if (viewModel.competitorActivitySubmission.getProductCategoryId() == 0) {
                Toasty.info(this, "Select Product Category.", Toasty.LENGTH_SHORT).show();
                return;
            }

            Bundle data = new Bundle();
            // mSelectedProductCategory is not null here because the category callback sets it
            // together with the non-zero id checked above; its id filters the brand picker through
            // the "product_category_id" bundle key.
            data.putLong("product_category_id", viewModel.mSelectedProductCategory.getId());
            PickerActivity.pick(PickerActivity.PickerType.COMPETITOR_BRAND,this,data, (CompetitorBrand competitorBrand) -> {
                mCompetitorBrand.setText(competitorBrand.getName());
                viewModel.competitorActivitySubmission.setCompetitorId(competitorBrand.getId());
            });
        });

//		competitor promotion
        LinearLayout selectPromotionLayout = findViewById(R.id.select_promotion);
        mCompetitorPromotion = findViewById(R.id.promotion);
        selectPromotionLayout.setOnClickListener(v -> PickerActivity.pick(PickerActivity.PickerType.COMPETITOR_PROMOTION,this,(CompetitorPromotion competitorPromotion) -> {
            mCompetitorPromotion.setText(competitorPromotion.getName());
            viewModel.competitorActivitySubmission.setCompetitorPromotionId(competitorPromotion.getId());
        }));

//		start and end date
        LinearLayout selectStartDateLayout = findViewById(R.id.select_start_date);
        mStartDate = findViewById(R.id.start_date);
        LinearLayout selectEndDateLayout = findViewById(R.id.select_end_date);
        mEndDate = findViewById(R.id.end_date);
//		notes
        mNotes = findViewById(R.id.notes);
        mSelectedImagePreview = findViewById(R.id.selected_image_preview);
//		select photo
        LinearLayout selectPhotoLayout = findViewById(R.id.select_photo);
        AppCompatButton submitButton = findViewById(R.id.submit_button);
//		sales effect quantity
        mEffectOnSales = findViewById(R.id.effect_on_sales);
        mSalesEffectQuantity = findViewById(R.id.effect_on_sales_quantity);
        mSalesEffectQuantityContainer = findViewById(R.id.sales_effect_quantity_container);
        mEffectOnSales.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions 0 and 2 show the quantity field and all others hide it.
                // INVISIBLE keeps its layout space, and validate still reads the field's text even
                // while it is hidden.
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

        // Labels use the view model's dd/MM/yyyy format, the same format submit uses for the
        // posted dates.
        mStartDate.setText(viewModel.dateFormat.format(new Date()));
        mEndDate.setText(viewModel.dateFormat.format(new Date()));

        viewModel.competitorActivitySubmission.setStartDate(new Date());
        viewModel.competitorActivitySubmission.setEndDate(new Date());


        selectStartDateLayout.setOnClickListener(v -> selectDate(new DatePickerListener() {
            @Override
            public void onDateSelected(Date selectedDate) {
                mStartDate.setText(viewModel.dateFormat.format(selectedDate));
                viewModel.competitorActivitySubmission.setStartDate(selectedDate);

                // Keeps the range from inverting: picking a start two days after the current end
                // moves the end to that same start date. Date.compareTo also compares time of day,
                // so a same-day pick can still count as later.
                if (viewModel.competitorActivitySubmission.getEndDate() == null || (viewModel.competitorActivitySubmission.getEndDate() != null && selectedDate.compareTo(viewModel.competitorActivitySubmission.getEndDate()) > 0)) {
                    mEndDate.setText(viewModel.dateFormat.format(selectedDate));
                    viewModel.competitorActivitySubmission.setEndDate(selectedDate);
                }
            }

            @Override
            public Date getSelectedDate() {
                if (viewModel.competitorActivitySubmission.getStartDate() == null) {
                    return new Date();
                } else {
                    return viewModel.competitorActivitySubmission.getStartDate();
                }
            }

            @Override
            public Date getMinimumDate() {
                // The start date has no lower bound.
                return null;
            }
        }));

        selectEndDateLayout.setOnClickListener(v -> selectDate(new DatePickerListener() {
            @Override
            public void onDateSelected(Date selectedDate) {
                mEndDate.setText(viewModel.dateFormat.format(selectedDate));
                viewModel.competitorActivitySubmission.setEndDate(selectedDate);
            }

            @Override
            public Date getMinimumDate() {
                if (viewModel.competitorActivitySubmission.getStartDate() == null) {
                    return new Date();
                } else {
                    return viewModel.competitorActivitySubmission.getStartDate();
                }
            }

            @Override
            public Date getSelectedDate() {
                if (viewModel.competitorActivitySubmission.getEndDate() == null) {
                    return new Date();
                } else {
                    return viewModel.competitorActivitySubmission.getEndDate();
                }
            }
        }));

        selectPhotoLayout.setOnClickListener(v -> selectPhoto());
        //set preselected data
        if (viewModel.client!=null){
            mOutletName.setText(viewModel.client.name);
            viewModel.competitorActivitySubmission.setClientId(viewModel.client.id);

        }

        submitButton.setOnClickListener(v -> {
            // validate must run first because it copies quantity, sales effect and notes into the
            // submission; submit then runs only from the worker, after the proximity check passes.
            if (validate()) {
                checkProximitySuitability();
            }
        });
    }

    /**
     * Runs SalesRep.proximitySuitable for the chosen client off the main thread and stores the
     * result in the view model. onPostExecute runs on the UI thread and either calls submit or
     * shows the result's message.
     */
    private class ProximitySuitabilityWorker extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            viewModel.proximitySuitability = new SalesRep(CompetitorTrackerActivity.this).proximitySuitable(viewModel.client);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (viewModel.proximitySuitability.value) {
                submit();
            } else {
                Utility.showToasty(CompetitorTrackerActivity.this,viewModel.proximitySuitability.message);
            }
        }
    }

    private void checkProximitySuitability() {
        new ProximitySuitabilityWorker().execute();
    }

    /**
     * Builds one multipart form from the submission, adding the photo part only when a photo path
     * is set, and sends it asynchronously. OkHttp runs the callbacks off the main thread, so the
     * dialog and toasts are handled through runOnUiThread.
     */
    private void submit() {
        OkHttpClient client = new OkHttpClient();

        // The user's email goes in the query string and is URL-encoded so characters such as '+'
        // or '@' survive.
        String url = Settings.baseUrl + "/competitoractivitysubmissions?action=create&email=" + Uri.encode(Utility.getUserEmail(this));

        MultipartBody.Builder mRequestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Ids are sent as text; any id never set is sent as "0", but validate rejects a 0 client,
        // brand or promotion before this runs.
        mRequestBody.addFormDataPart("competitorPromotionId", String.valueOf(viewModel.competitorActivitySubmission.getCompetitorPromotionId()));
        mRequestBody.addFormDataPart("productCategoryId", String.valueOf(viewModel.competitorActivitySubmission.getProductCategoryId()));
        // Notes and sales effect are never null here because validate always sets them from the
        // edit text and the spinner.
        mRequestBody.addFormDataPart("notes", viewModel.competitorActivitySubmission.getNotes());
        mRequestBody.addFormDataPart("startDate", String.valueOf(viewModel.dateFormat.format(viewModel.competitorActivitySubmission.getStartDate())));
        mRequestBody.addFormDataPart("endDate", String.valueOf(viewModel.dateFormat.format(viewModel.competitorActivitySubmission.getEndDate())));
        mRequestBody.addFormDataPart("salesEffect", viewModel.competitorActivitySubmission.getSalesEffect());
        mRequestBody.addFormDataPart("salesEffectQuantity", String.valueOf(viewModel.competitorActivitySubmission.getSalesEffectQuantity()));
        mRequestBody.addFormDataPart("clientId", String.valueOf(viewModel.competitorActivitySubmission.getClientId()));
        mRequestBody.addFormDataPart("competitorId", String.valueOf(viewModel.competitorActivitySubmission.getCompetitorId()));
        mRequestBody.addFormDataPart("salesRepEmail", Utility.getUserEmail(this));
        // The stored path is the resized file when resizing succeeded, or the camera's original
        // file otherwise.
        if (viewModel.competitorActivitySubmission.getPhotoUrl() != null) {
            File photoFile = new File(viewModel.competitorActivitySubmission.getPhotoUrl());
            // The MIME type comes from the file's URI; a File URI uses the file scheme, so
            // getMediaType looks it up by extension.
            RequestBody body = RequestBody.create(getMediaType(photoFile.toURI()), photoFile);
            mRequestBody.addFormDataPart("photo", photoFile.getName(), body);
        }

        Request request = new Request.Builder()
                .url(url)
                .post(mRequestBody.build())
                .build();

        ProgressDialog progressDialog = new ProgressDialog(this);

        progressDialog.setMessage("Submitting competitor activity...");
        progressDialog.setIndeterminate(true);

        progressDialog.show();
        // Made non-cancelable so Back cannot hide it; only the failure or response callbacks
        // dismiss it.
        progressDialog.setCancelable(false);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Toasty.error(CompetitorTrackerActivity.this, "Submission failed. Try again.", Toasty.LENGTH_SHORT).show();
                });
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, final Response response) {
                // The status code is read before the response is closed; the body is never read,
                // so closing it at once frees the connection.
                final int code = response.code();
                response.close();
                runOnUiThread(() -> {
                    progressDialog.dismiss();

                    // Only 200 and 201 count as success and close the screen. Any other status
                    // dismisses the dialog and shows an error.
                    if (code == 200 || code == 201) {
                        Toasty.success(CompetitorTrackerActivity.this, "Submitted", Toasty.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toasty.error(CompetitorTrackerActivity.this, "Submission failed. Try again.", Toasty.LENGTH_SHORT).show();
                    }
                });
            }

        });

    }

    /**
     * Content URIs ask the ContentResolver for the type; all other schemes map the lower-cased
     * extension through MimeTypeMap, so ".../IMG_1.JPG" gives "jpg" and then "image/jpeg".
     */
    private MediaType getMediaType(URI uri) {
        Uri imageUri = Uri.parse(uri.toString());
        String mimeType;
        if (imageUri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cR = getContentResolver();
            mimeType = cR.getType(imageUri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(imageUri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }

        return MediaType.parse(mimeType);
    }


    /**
     * Copies the quantity, sales effect and notes into the submission before any check, so these
     * values are stored even when validation fails. Checks run in a fixed order and the first
     * failure shows one toast and returns false.
     */
    private boolean validate() {
        // An empty quantity field is stored as 0.0 rather than parsed.
        if (!TextUtils.isEmpty(mSalesEffectQuantity.getText().toString())) {
            viewModel.competitorActivitySubmission.setSalesEffectQuantity(Double.parseDouble(mSalesEffectQuantity.getText().toString()));
        } else {
            viewModel.competitorActivitySubmission.setSalesEffectQuantity(0.0);
        }
        viewModel.competitorActivitySubmission.setSalesEffect(mEffectOnSales.getSelectedItem().toString());
        viewModel.competitorActivitySubmission.setNotes(mNotes.getText().toString());

        // A clientId of 0 means no outlet was chosen, either by the picker or through the intent
        // extra.
        if (viewModel.competitorActivitySubmission.getClientId() == 0) {
            Toasty.info(this,String.format("Select %s.",Utility.getClientAlias(this)), Toasty.LENGTH_SHORT).show();
            return false;
        } else if (viewModel.mSelectedProductCategory == null) {
            Toasty.info(this, "Select Product Category.", Toasty.LENGTH_SHORT).show();
            return false;
        } else if (viewModel.competitorActivitySubmission.getCompetitorId() == 0) {
            Toasty.info(this, "Select Brand.", Toasty.LENGTH_SHORT).show();
            return false;
        } else if (viewModel.competitorActivitySubmission.getCompetitorPromotionId() == 0) {
            Toasty.info(this, "Select Promotion.", Toasty.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(viewModel.competitorActivitySubmission.getSalesEffect())) {
            Toasty.info(this, "What's the effect on sales?.", Toasty.LENGTH_SHORT).show();
            return false;
        } else if ((viewModel.competitorActivitySubmission.getSalesEffect().toLowerCase().contains("decreased") ||
                viewModel.competitorActivitySubmission.getSalesEffect().toLowerCase().contains("increased")) && viewModel.competitorActivitySubmission.getSalesEffectQuantity() == 0) {
            Toasty.info(this, "Enter approximated quantity in pieces.", Toasty.LENGTH_SHORT).show();
            return false;
        }

        return true;

    }


    /**
     * Seeds a Calendar from the listener's current date and opens the dialog on that day. The
     * dialog callback overwrites only year, month and day on the same Calendar, so the earlier
     * time of day is kept in the returned Date. The minimum date is applied only when the listener
     * gives one.
     */
    private void selectDate(final DatePickerListener datePickerListener) {
        final Calendar calendar = Calendar.getInstance();
        if (datePickerListener.getSelectedDate() != null)
            calendar.setTime(datePickerListener.getSelectedDate());

        DatePickerDialog dpd = new DatePickerDialog(CompetitorTrackerActivity.this, (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            datePickerListener.onDateSelected(calendar.getTime());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        if (datePickerListener.getMinimumDate() != null)
            dpd.getDatePicker().setMinDate(datePickerListener.getMinimumDate().getTime());

        dpd.show();
    }

    /**
     * Camera only: the output file is created first and its path is stored on the submission
     * before launching, so onActivityResult can find the photo afterwards.
     */
    private void selectPhoto() {
//		check if we have camera
        if (!Utility.deviceSupportsCamera(this)) {
            Utility.showToasty(this, "Your device does not support camera");
            return;
        }
        //take photo
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri mediaUri = Upload.getOutputMediaUri(this, Upload.MEDIA_TYPE.IMAGE, null);
        viewModel.competitorActivitySubmission.setPhotoUrl(mediaUri.getPath());
        File mediaFile = new File(mediaUri.getPath());

        // FileProvider wraps the file in a content URI under the authority "<package>.provider",
        // which has to match a provider declared in the manifest for the camera app to write to
        // it.
        Uri photoURI = FileProvider.getUriForFile(this,
                getApplicationContext().getPackageName() + ".provider",
                mediaFile);
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(photoIntent, TAKE_PHOTO_REQUEST_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success a preview is shown and the photo is resized to 700 by 600; the path is
        // replaced only when resizing returns a file name, otherwise the original file is kept.
        // Any other result clears the path so no photo is sent and hides the preview.
        if (requestCode == TAKE_PHOTO_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (viewModel.competitorActivitySubmission.getPhotoUrl() != null) {
                    mSelectedImagePreview.setImageBitmap(Upload.getPreviewBitmap(viewModel.competitorActivitySubmission.getPhotoUrl()));

                    String fileName = ImageFactory.resizeImage(Upload.getFullBitMap(viewModel.competitorActivitySubmission.getPhotoUrl()), 700, 600, this);
                    if (fileName != null) {
                        viewModel.competitorActivitySubmission.setPhotoUrl(fileName);
                    }

                    mSelectedImagePreview.setVisibility(View.VISIBLE);
                } else {
                    Utility.showToasty(this, "An error occurred getting file.Try again");
                }
            } else {
                viewModel.competitorActivitySubmission.setPhotoUrl(null);
                mSelectedImagePreview.setVisibility(View.GONE);
            }
        } else if (requestCode == PICK_PHOTO_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Images get a preview and are resized like camera photos. Other valid files only
                // show a toast and leave the submission's photo path unchanged; invalid files show
                // the allowed types.
                String path = Upload.getPath(this, data.getData());
                if (Utility.fileIsImage(path)) {
//					get preview and add to views
                    Bitmap preview = Upload.getPreviewBitmap(path);
                    mSelectedImagePreview.setImageBitmap(preview);

                    String fileName = ImageFactory.resizeImage(Upload.getFullBitMap(path), 700, 600, this);

                    if (fileName != null) {
                        viewModel.competitorActivitySubmission.setPhotoUrl(fileName);
                    }

                    mSelectedImagePreview.setVisibility(View.VISIBLE);
                    Utility.showToasty(this, "File added.");

                } else if (Utility.fileIsValid(path)) {
                    Utility.showToasty(this, "File added.");
                } else {
                    Utility.showToasty(this, "Invalid file.Images,word,excel and pdf allowed");
                }
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's Up arrow, enabled in onCreate, closes the screen without submitting.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
