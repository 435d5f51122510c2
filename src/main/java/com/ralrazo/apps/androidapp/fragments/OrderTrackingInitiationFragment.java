/*
 * Lets a user start tracking a new order for a client by entering an estimated value, a closing
 * date, an assignee, an optional order date and an optional photo, then posting it to the server.
 * onViewCreated gets the activity-scoped view model, seeds the assignee list with "Self Assign"
 * and fetches the client's sales reps. An observer copies every change of that list into
 * searchableReps, which the search dialog displays. The date fields open a date dialog followed by
 * a time dialog. Submit runs only after validate has stored the parsed value; it then builds the
 * request URL and body and sends them with OkHttp. A successful reply opens the order search
 * screen.
 */
package com.ralrazo.apps.androidapp.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import com.torlarex.common.Searchables.CustomSearchableAdapter;
import com.torlarex.common.Searchables.SearchableString;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderSearchActivity;
import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderTrackingViewModel;
import com.ralrazo.apps.androidapp.data.dto.SalesRepDTO;
import com.ralrazo.apps.androidapp.data.models.OrderTracking;
import com.ralrazo.apps.androidapp.data.networking.SalesRepApiClient;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.takisoft.datetimepicker.DatePickerDialog;
import com.takisoft.datetimepicker.widget.DatePicker;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.net.URI;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.util.TextUtils;

public class OrderTrackingInitiationFragment extends OrderTrackingBaseFragment {
    private AppCompatButton mSubmit;
    private ImageView mSelectPhoto;
    /**
     * Key under which the client entity is passed to OrderSearchActivity after a successful
     * submit.
     */
    public String CLIENT_EXTRA = "client_extra";
    private AppCompatEditText mEstimatedOrderValue;
    private TextInputEditText mEstimatedClosingDate;
    /**
     * Read-only field that shows the chosen assignee; tapping it opens the search dialog rather
     * than a dropdown.
     */
    AutoCompleteTextView salesRepSpnner;
    Dialog customSearchDialog;
    private CustomSearchableAdapter<SearchableString> searchableAdapter;


    private Context mContext;

    private TextInputEditText etPickUpDate, dialogSearchableText;
    private TextInputLayout orderDateInputLayout;
    private TextView orderDateLabel;
    private DatePickerDialog dpd;
    private TimePickerDialog tpd;
    private ListView dialogListView;
    /**
     * Searchable copies of the assignee names, rebuilt by the view model observer; each time the
     * search dialog opens, its adapter is built over this same list.
     */
    List<SearchableString> searchableReps;
    /**
     * Name picked in the search dialog; submit compares it with "Self Assign" and with each rep's
     * "first last" name to find the target user id.
     */
    private String salesRepSelected;
    private String orderDate;

    private OrderTrackingViewModel viewModel;

    public static OrderTrackingBaseFragment instance() {
        return new OrderTrackingInitiationFragment();
    }

    /**
     * The list is allocated here so the observer and the dialog can use it before any reps arrive.
     */
    public OrderTrackingInitiationFragment () {
        searchableReps = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_tracking_initiation, null);
        init(view);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.layout);
        scrollView.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        return view;
    }

    /**
     * The context kept here is used for toasts and the content resolver, and the network callbacks
     * cast it to Activity to get back onto the UI thread.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void init(View view) {
        mEstimatedClosingDate = view.findViewById(R.id.estimated_closing_date);
        mEstimatedOrderValue = view.findViewById(R.id.estimated_value);

        etPickUpDate = view.findViewById(R.id.pickUpDate);
        orderDateInputLayout = view.findViewById(R.id.orderDate);
        orderDateLabel = view.findViewById(R.id.orderDateLabel);
        // Each date field opens the picker both on click and on gaining focus, so a tap opens it
        // whether or not the field already has focus.
        etPickUpDate.setOnClickListener(v -> showDateTimePicker(etPickUpDate));
        etPickUpDate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) showDateTimePicker(etPickUpDate);
        });

        mEstimatedClosingDate.setOnClickListener(v -> showDateTimePicker(mEstimatedClosingDate));
        mEstimatedClosingDate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) showDateTimePicker(mEstimatedClosingDate);
        });

        mSubmit = view.findViewById(R.id.submit);
        mSelectPhoto = view.findViewById(R.id.select_photo);

        mSelectPhoto.setOnClickListener(v -> selectPhoto());

        // validate also stores the parsed estimated value, so it has to run before submit
        // serialises the order tracking.
        mSubmit.setOnClickListener(v -> {
                    if (validate()) {
                        submit();
                    }
                }
        );

        salesRepSpnner = (AutoCompleteTextView) view.findViewById(R.id.salesrep);
        //the user cannot type anything in edittext
        salesRepSpnner.setInputType(InputType.TYPE_NULL);
        salesRepSpnner.setOnKeyListener(null);
        salesRepSpnner.setOnClickListener(v -> {
            // Dismisses an open date dialog first so it is not left stacked under the search
            // dialog.
            if(dpd != null && dpd.isShowing()){
                dpd.dismiss();
            }
            populateCustomSearchDialog();
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity, so these lists are shared with anything else
        // in that activity that asks for the same view model.
        viewModel = ViewModelProviders.of(requireActivity()).get(OrderTrackingViewModel.class);
        viewModel.salesRepApiClient = new SalesRepApiClient(requireActivity());
        getOrderTracking();
        getSalesRepsForClient();
        // Seeds the list with "Self Assign" so the dialog offers that choice before the server
        // replies, or if it never does; postValue delivers it asynchronously on the main thread.
        List<String> initialSalesReps = new ArrayList<>();
        initialSalesReps.add("Self Assign");
        viewModel.spinnerSalesrepList.postValue(initialSalesReps);

        // Rebuilds searchableReps from every posted list, clearing it first so entries are not
        // duplicated; a reply with two other reps gives three entries, the first being "Self
        // Assign".
        viewModel.spinnerSalesrepList.observe(requireActivity(), strings -> {
            searchableReps.clear();
            for (String s: strings) {
                SearchableString searchableRep = new SearchableString(s);
                searchableReps.add(searchableRep);
            }
        });
    }

    /**
     * Posts the action, the user's email and the client id, and parses each response string as a
     * JSON array of SalesRepDTO into the view model. It then rebuilds the assignee names as "Self
     * Assign" followed by "first last" for every rep whose email differs from the current user's.
     * onError is empty, so a failed request leaves the seeded list in place.
     */
    private void getSalesRepsForClient() {

        Utility.showToasty(requireActivity(), "Getting sales reps ...");

        Map<String, String> map = new HashMap<>();
        map.put("action", "get_salesrep_for_a_client");
        map.put("sremail", Utility.getUserEmail(requireActivity()));
        map.put("clientid", String.valueOf(getClientEntity().id));
        map.put("requesting_client", "mobileapp");
        viewModel.salesRepApiClient.getSalesRepForClient(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        // The reply can arrive after the fragment is detached, when
                        // requireActivity would throw; such replies are dropped.
                        if (isAdded()) {
                            Gson gson = new Gson();
                            Type srType = new TypeToken<ArrayList<SalesRepDTO>>() {
                            }.getType();
                            viewModel.salesRepList = gson.fromJson(response, srType);
                            // An empty array leaves the current list untouched.
                            if (viewModel.salesRepList.size() > 0) {
                                viewModel.spinnerSalesrepList.getValue().clear();
                                List<String> listSpinner = new ArrayList<>();
                                listSpinner.add("Self Assign");
                                for (SalesRepDTO salesRep : viewModel.salesRepList) {
                                    if (!salesRep.getEmail().equalsIgnoreCase(Utility.getUserEmail(requireActivity()))) {
                                        listSpinner.add(salesRep.getFirstName() + " " + salesRep.getLastName());
                                        // The same list object is posted once per matching rep;
                                        // since it keeps growing, the last delivered value holds
                                        // every name.
                                        viewModel.spinnerSalesrepList.postValue(listSpinner);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Formats the chosen moment as two-digit day and month, four-digit year and 24-hour time,
     * writes it into the given field and keeps a copy in the listener.
     */
    public void showDateTimePicker(final TextInputEditText editText) {
        selectDateTime(new DatePickerFieldListener() {
            @Override
            public void onDateSelected(Date dateTime) {
                String mInputFormat = "dd/MM/yyyy HH:mm";
                DateFormat dateFormat = new SimpleDateFormat(mInputFormat);
                editText.setText(dateFormat.format(dateTime));
                selectedDate = dateFormat.format(dateTime);
            }

            // A new listener is created for each call, so this is still null when selectDateTime
            // reads it. The parse then throws, the exception is caught, null is returned, and the
            // picker opens at the current date and time.
            String selectedDate;

            @Override
            public Date getMinimumDate() {
                // Used as the date picker's minimum, so earlier days cannot be chosen; the time
                // dialog has no such limit.
                return new Date();
            }

            @Override
            public Date getSelectedDate() {
                try {
                    return new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(selectedDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }


    /**
     * Writes the parsed estimated value into the order tracking as a side effect, so submit
     * serialises whatever this stored. An empty or unparseable field becomes 0.0 and is rejected.
     */
    private boolean validate
            () {
        if (!TextUtils.isEmpty(mEstimatedOrderValue.getText().toString())) {
            try {
                getOrderTracking().setEstimatedOrderValue(Double.parseDouble(mEstimatedOrderValue.getText().toString()));
            } catch (NumberFormatException e) {
                getOrderTracking().setEstimatedOrderValue(0.0);
            }
        } else {
            getOrderTracking().setEstimatedOrderValue(0.0);
        }
        // The check compares exactly with 0.0, so an entry of "0" or "0.00" is rejected as well,
        // while a negative value such as "-5" passes.
        if (getOrderTracking().getEstimatedOrderValue() == 0.0) {
            Toasty.info(mContext, "Enter estimated order value.", Toast.LENGTH_SHORT).show();

            return false;
        }

        return true;
    }

    @Override
    protected void selectPhoto() {
        // Without a camera it returns before any output file is created, so selectedPhotoFilePath
        // keeps its previous value.
        if (!Utility.deviceSupportsCamera(mContext)) {
            Utility.showToasty(mContext, "Your device does not support camera");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri mmFileUri = Upload.getOutputMediaUri(mContext, Upload.MEDIA_TYPE.IMAGE, null);
        // Keeps the plain file path so submit can attach the captured image.
        selectedPhotoFilePath = mmFileUri.getPath();

        File file = new File(selectedPhotoFilePath);

        // The camera gets a content URI from FileProvider; getUriForFile throws if the package
        // name plus ".provider" authority is not a declared provider that covers this file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext,
                mContext.getPackageName() + ".provider", file));
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    @Override
    public ImageView getImagePreview() {
        // The photo button itself is returned as the preview view.
        return mSelectPhoto;
    }

    String url;

    /**
     * Sets the client id and the closing date on the order tracking, then checks the assignee. It
     * resolves the target user id, builds the URL, checks the order date when needed, and sends
     * the order tracking as JSON, using dd/MM/yyyy HH:mm for Date fields. The request goes out
     * asynchronously behind a progress dialog.
     */
    private void submit() {
        Gson gson = new GsonBuilder()
                .setDateFormat("dd/MM/yyyy HH:mm")
                .create();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        getOrderTracking().setClientId(Long.valueOf(getClientEntity().id));
        getOrderTracking().setEstimatedClosingDate(mEstimatedClosingDate.getText().toString().trim());

        // The client id and closing date are already stored on the order tracking when this check
        // returns early.
        if(salesRepSpnner.getText().toString().trim().isEmpty()){
            Utility.showToasty(requireActivity(), "Assignment entry is required");
            return;
        }

        String userId = null;
        // "Self Assign" leaves userId null, so no targetUserId is sent; otherwise the id comes
        // from the rep whose "first last" name matches, and if two reps share a name the last one
        // wins.
        if(!"Self Assign".equalsIgnoreCase(salesRepSelected)) {
            for (SalesRepDTO salesRep : viewModel.salesRepList) {
                if (salesRepSelected.equalsIgnoreCase(salesRep.getFirstName() + " " + salesRep.getLastName())) {
                    userId = salesRep.getUserID().toString();
                }
            }
        }

        // The email is URL-encoded; the order date is appended exactly as shown in the field.
        url = Settings.baseUrl + "/order-tracker?action=save_order_tracking&email=" + Uri.encode(Utility.getUserEmail(getContext()));
        if(userId != null){
            url += "&targetUserId="+userId;
        }
        orderDate = etPickUpDate.getText().toString().trim();
        if(!orderDate.isEmpty()){
            url += "&orderDate="+orderDate;
        }
        // An order date is required only when the order is assigned to another rep; this check
        // runs after the URL is built but before anything is sent.
        if(!"Self Assign".equalsIgnoreCase(salesRepSelected) && orderDate.isEmpty()){
            Utility.showToasty(requireActivity(), "Order date is required");
            return;
        }
        Request.Builder builder = new Request.Builder()
                .url(url);
        // With a photo, the body is multipart, with the JSON in "data" and the file in "files"
        // typed by getMediaType; without one, it is a URL-encoded form holding only "data".
        if (selectedPhotoFilePath != null) {
            final MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("data", gson.toJson(getOrderTracking()));

            File selectedPicture = new File(selectedPhotoFilePath);
            RequestBody requestBody = RequestBody.create(getMediaType(selectedPicture.toURI()), selectedPicture);
            multipartBuilder.addFormDataPart("files", selectedPicture.getName(), requestBody);

            builder.post(multipartBuilder.build());
        } else {
            FormBody body = new FormBody.Builder()
                    .add("data", gson.toJson(getOrderTracking()))
                    .build();
            builder.post(body);
        }
        Log.e("SUBMIT: ", getOrderTracking().toString());
        okhttp3.Request request = builder.build();

        // The dialog cannot be cancelled, which stops the user from submitting again while
        // waiting; both callbacks dismiss it.
        final ProgressDialog asyncDialog = new ProgressDialog(getContext());
        asyncDialog.setMessage("Initiating Order...");
        asyncDialog.setIndeterminate(true);
        asyncDialog.show();
        asyncDialog.setCancelable(false);

        // OkHttp runs these callbacks on a background thread, so dialog, toast and navigation work
        // is posted back through the activity's runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        asyncDialog.dismiss();
                        Toasty.error(mContext, "An error occurred.", Toast.LENGTH_SHORT).show();
                    }
                });

                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                // The body is read here, off the main thread, because reading it blocks and it can
                // be consumed only once.
                final String responseString = response.body().string();
                Log.e("InitiationResponse: ", responseString);
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        asyncDialog.dismiss();
                        // Only 200 and 201 count as success; any other status shows the same error
                        // toast as a network failure.
                        if (response.code() == 200 || response.code() == 201) {
                            Type orderTrackingType = new TypeToken<OrderTracking>() {
                            }.getType();
                            OrderTracking orderTracking = gson.fromJson(responseString, orderTrackingType);
                            Toasty.success(mContext, "Submitted", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(requireActivity(), OrderSearchActivity.class);
                            intent.putExtra(CLIENT_EXTRA, (Serializable) getClientEntity());
                            startActivity(intent);
                            // Dismisses the date dialog and removes its listener so a leftover
                            // dialog cannot write into this form after navigation.
                            if (dpd != null) {
                                dpd.dismiss();
                                dpd.setOnDateSetListener(null);
                            }
                        } else {
                            Toasty.error(mContext, "An error occurred.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
    }
    /**
     * Uses the content resolver for content URIs and the file extension otherwise. File.toURI
     * gives a file URI, so photos from selectPhoto take the extension path: a name ending ".JPG"
     * is lowercased to "jpg" and mapped to image/jpeg.
     */
    private MediaType getMediaType(URI path) {
        Uri uri = Uri.parse(path.toString());
        String mimeType = null;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver contentResolver = this.mContext.getContentResolver();
            mimeType = contentResolver.getType(uri);
        } else {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        return MediaType.parse(mimeType);
    }

    @Override
    public String getTitle() {
        return "New Order";
    }

    @Override
    public String getSubTitle() {
        // Shows the client's name when a client is set; otherwise the base subtitle is used.
        if (getClientEntity() != null) {
            return getClientEntity().name;
        }
        return super.getSubTitle();
    }

    /**
     * Starts a calendar at the listener's selected date, or at now, and shows a date dialog whose
     * choice feeds a time dialog on the same calendar. The final time with seconds set to zero
     * goes to listener.onDateSelected. Month values are the zero-based Calendar indexes in both
     * directions. Any exception while building the dialogs is printed and no dialog appears.
     */
    private void selectDateTime(final DatePickerFieldListener listener) {
        try {

            final Calendar cal = Calendar.getInstance();
            if (listener.getSelectedDate() != null) {
                cal.setTime(listener.getSelectedDate());
            }

            // create datepickerdialog with initial date
            dpd = new DatePickerDialog(requireActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {

                            // A date can be set after the fragment is detached, when
                            // requireActivity would throw.
                            if (!isAdded()) {
                                return;
                            }
                            // create timepickerdialog with initial time
                            cal.set(Calendar.YEAR, year);
                            cal.set(Calendar.MONTH, month);
                            cal.set(Calendar.DAY_OF_MONTH, day);
                            tpd = new TimePickerDialog(requireActivity(), new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hour, int minute) {
                                    cal.set(Calendar.HOUR_OF_DAY, hour);
                                    cal.set(Calendar.MINUTE, minute);
                                    cal.set(Calendar.SECOND, 0);
                                    listener.onDateSelected(cal.getTime());
                                }
                            }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);
                            tpd.show();
                        }
                    }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
            );
            if (listener.getMinimumDate() != null) {
                dpd.getDatePicker().setMinDate(listener.getMinimumDate().getTime());
            }

            // The dialog is shown only while the fragment is attached.
            if (isAdded()) {
                dpd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new dialog on every call, sized to the screen width minus the 20dp margin on each
     * side. Its adapter runs over searchableReps, and text typed in the search box filters the
     * adapter. Picking an entry stores and shows the name, then closes the dialog.
     */
    private void populateCustomSearchDialog() {
        try {
            customSearchDialog = new Dialog(requireActivity());
            customSearchDialog.setContentView(R.layout.custom_searchable_adapter);
            int margin = (int) CustomSearchableAdapter.dpToPx(requireActivity(), 20);
            int width = getResources().getDisplayMetrics().widthPixels;
            customSearchDialog.getWindow().setLayout(width - margin * 2, WindowManager.LayoutParams.WRAP_CONTENT);
            customSearchDialog.show();

            dialogSearchableText = customSearchDialog.findViewById(R.id.custom_search_edt);
            dialogListView = customSearchDialog.findViewById(R.id.custom_search_lv);

            MaterialButton btnClose = customSearchDialog.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(v -> customSearchDialog.dismiss());

            MaterialButton btnClear = customSearchDialog.findViewById(R.id.btnClear);
            btnClear.setOnClickListener(v -> CustomSearchableAdapter.clearSearchField(dialogSearchableText));

            searchableAdapter = new CustomSearchableAdapter<>(requireActivity(), R.layout.spinner_item, searchableReps);
            dialogListView.setAdapter(searchableAdapter);

            dialogSearchableText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    searchableAdapter.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            dialogListView.setOnItemClickListener((parent, view, position, id) -> {
                salesRepSelected = searchableAdapter.getItem(position).getSearchCriteria();
                salesRepSpnner.setText(salesRepSelected);
                // The order date fields are shown only for an assignment to another rep, which
                // matches the requirement checked in submit.
                if(salesRepSelected.equalsIgnoreCase("Self Assign")){
                    orderDateInputLayout.setVisibility(View.GONE);
                    orderDateLabel.setVisibility(View.GONE);
                } else {
                    orderDateInputLayout.setVisibility(View.VISIBLE);
                    orderDateLabel.setVisibility(View.VISIBLE);
                }

                customSearchDialog.dismiss();
            });
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public boolean showOrderDetails() {
        return false;
    }

    @Override
    public boolean showOrderStagesOption() {
        return false;
    }

    /**
     * Callbacks that selectDateTime uses to read the starting and minimum dates and to hand back
     * the chosen moment.
     */
    interface DatePickerFieldListener {
        public void onDateSelected(Date dateTime);

        public Date getMinimumDate();

        public Date getSelectedDate();
    }
}
