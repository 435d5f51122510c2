/*
 * Records share-of-shelf occupancies for one client and product category: one numeric field for
 * the rep's own brand, one per competitor, an optional attached photo or file, and notes. Each
 * time the view is created it fetches the client's total share-of-shelf setting in a background
 * task. A save click first runs a proximity check, then checks the fields against that total and
 * posts them. The fragment and its three AsyncTask inner classes share state through
 * SubmitShareOfShelfViewModel: callers set viewModel.currentTask before constructing a
 * MerchandiserConnector, which copies it and reads and writes the view model's fields. A
 * shelf-size dialog posts a new total and, on success, fetches it again.
 */
package com.ralrazo.apps.androidapp.guided_calls.share_of_shelf_tracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import com.torlarex.common.RalrazoRoomDatabase;
import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientFeedbackCategory;
import com.ralrazo.apps.androidapp.Competitor;
import com.ralrazo.apps.androidapp.CompetitorShareOfShelfSubmissionEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.ShareOfShelfEntity;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.data.models.ProductCategoryModel;
import com.ralrazo.apps.androidapp.databinding.ActivityMerchandisingDetailBinding;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.OptionsClientFeedBackCategoryViewModel;

import java.io.File;
import java.util.List;

public class SubmitShareOfShelfFragment extends BaseFragment<SubmitShareOfShelfViewModel, ActivityMerchandisingDetailBinding> {
    /**
     * Client id taken from GuidedCallsActivity's view model; every server request sends it as a
     * string.
     */
    public int clientId;
    public ClientFeedbackCategory selectedFeedbackCategory;
    /**
     * Position passed to GuidedCallsActivity.loadFragmentByIndex after a successful submission.
     */
    public int index;
    TextView statusLabel;
    TextView clientLabel;
    ImageView filePreview;
    /**
     * Holds the generated occupancy fields: child 0 is the own-brand field, and each later child
     * is a competitor field tagged with the competitor id.
     */
    LinearLayout occupanciesLayout;
    EditText notesEdt;
    /**
     * Latest MerchandiserConnector started; each new one replaces it, so onDetach can cancel only
     * the most recent.
     */
    private MerchandiserConnector asynTask;
    /**
     * A new dialog is created for each connector run and is hidden in onPostExecute or onDetach.
     */
    ProgressDialog pDialog;
    String modelId;
    TextView totalSosTxt;
    TextView totalSosSubmittedTxt;
    /**
     * Request codes matched in onActivityResult; SCAN is the camera capture started by scanFile.
     */
    final int PICKFROMFILE = 1;
    final int SCAN = 2;
    private RalrazoRoomDatabase mRoomDatabase;
    /**
     * Filled by the observer in uploadShareOfShelf and read by AddCategoryToRoomWorker when it
     * runs in the background.
     */
    private ProductCategoryModel mCategoryModel;
    private OptionsClientFeedBackCategoryViewModel mModel;


    /**
     * Used when the system re-creates the fragment (rotation, process restore). onViewCreated then
     * takes index, modelId and the category back from the arguments the other constructor sets.
     */
    public SubmitShareOfShelfFragment() {
    }

    /**
     * Keeps the values in fields for immediate use and also in the arguments bundle, so
     * onViewCreated can restore them after re-creation; the category is stored as a Serializable.
     */
    public SubmitShareOfShelfFragment(int index, String modelId, ClientFeedbackCategory selectedFeedbackCategory) {
        this.modelId = modelId;
        this.index = index;
        this.selectedFeedbackCategory = selectedFeedbackCategory;
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("modelId", modelId);
        args.putSerializable("category", selectedFeedbackCategory);
        setArguments(args);
    }

    @Override
    public SubmitShareOfShelfViewModel getViewModel() {
        // Scoped to this fragment, so filePath, the total setting and the server responses survive
        // rotation.
        return ViewModelProviders.of(SubmitShareOfShelfFragment.this).get(SubmitShareOfShelfViewModel.class);
    }

    @Override
    public int getRootLayout() {
        return R.layout.activity_merchandising_detail;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedState) {
        super.onViewCreated(view, savedState);
        // Re-created by the system: index, modelId and the category come back from the arguments.
        if (selectedFeedbackCategory == null) {
            index = requireArguments().getInt("index");
            modelId = requireArguments().getString("modelId");
            selectedFeedbackCategory = (ClientFeedbackCategory) requireArguments().getSerializable("category");
        }
        LinearLayout fragmentLayout = view.findViewById(R.id.fragment);
        fragmentLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        mRoomDatabase = RalrazoRoomDatabase.getInstance(SubmitShareOfShelfFragment.this.requireActivity());
        // This view model is activity-scoped, so it is shared with any other fragment of the same
        // activity that asks for it.
        mModel = ViewModelProviders.of(SubmitShareOfShelfFragment.this.requireActivity()).get(OptionsClientFeedBackCategoryViewModel.class);


        // The client comes only from GuidedCallsActivity; under any other host the client fields
        // are not set here.
        if (getActivity() instanceof GuidedCallsActivity) {
            clientId = ((GuidedCallsActivity) getActivity()).activityViewmodel.clientEntity.id;
            viewModel.clientName = ((GuidedCallsActivity) getActivity()).activityViewmodel.clientEntity.name;
            viewModel.selectedClient = ((GuidedCallsActivity) getActivity()).activityViewmodel.clientEntity;
        }
        clientLabel = findViewById(R.id.clientname);
        statusLabel = findViewById(R.id.status);
        notesEdt = findViewById(R.id.notes);
        totalSosTxt = findViewById(R.id.totalsos);
        totalSosSubmittedTxt = findViewById(R.id.totalsossubmitted);
        statusLabel.setText("Submitting for " + selectedFeedbackCategory.category + " Category");
        occupanciesLayout = findViewById(R.id.occupancies_container);
        filePreview = findViewById(R.id.scanPreview);
        // Click handlers for camera capture, for saving (which goes through the proximity check
        // first) and for the shelf-size dialog.
        findViewById(R.id.scanFile).setOnClickListener(this::scanFile);
        findViewById(R.id.saveReportButton).setOnClickListener(this::uploadShareOfShelf);
        findViewById(R.id.updateshelfsize).setOnClickListener(this::showUpdateShelfSizeDialog);

        // filePath lives in the view model, so after re-creation the preview of an earlier photo
        // is shown again.
        if (viewModel.filePath != null) {
            final Bitmap bitmap = Upload.getPreviewBitmap(viewModel.filePath);
            filePreview.setImageBitmap(bitmap);
        }

        // The fields must exist before any submission reads them. The total fetch that follows
        // stores its result in totalShareOfShelfSetting, which submitShareOfShelves requires.
        addOccupancyOptions();
        pDialog = new ProgressDialog(requireContext());
        Utility.showProgressDialog("Getting total SOS...", pDialog);
        // currentTask must be set before the connector is constructed, because the connector
        // copies it in a field initializer.
        viewModel.currentTask = SubmitShareOfShelfViewModel.Task.GETTOTALSHAREOFSHELFSETTING;
        asynTask = new MerchandiserConnector();
        asynTask.execute();
    }

    // here is where we kill the webcall if fragment is detached.
    @Override
    public void onDetach() {
        super.onDetach();
        // cancel(true) may interrupt doInBackground, and a cancelled task skips onPostExecute, so
        // the progress dialog is hidden here instead.
        if (asynTask != null && !asynTask.isCancelled()) {
            asynTask.cancel(true);
            Utility.hideProgressDialog(pDialog);
        }
    }

    public void scanFile(View v) {
        if (Utility.deviceSupportsCamera(requireContext())) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The path is stored before the camera starts so the SCAN result can find the photo.
            // The camera receives a FileProvider content URI for the same file, under the
            // authority packageName plus ".provider".
            Uri fileUri = Upload.getOutputMediaUri(requireContext(), Upload.MEDIA_TYPE.IMAGE, null);
            viewModel.filePath = fileUri.getPath();
            File file = new File(viewModel.filePath);
            Uri uri = FileProvider.getUriForFile(
                    requireContext(),
                    getActivity().getApplicationContext().getPackageName() + ".provider", file);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(cameraIntent, SCAN);
        } else {
            Utility.showToasty(requireContext(), "Your device does not support camera");
        }
    }

    public void uploadShareOfShelf(View v) {

        // When the activity-scoped category LiveData delivers a value, it is copied field by field
        // into a ProductCategoryModel, and AddCategoryToRoomWorker writes it to Room in the
        // background.
        mModel.getCategoryToRoom().observe(getViewLifecycleOwner(), feedbackCategory -> {
            mCategoryModel = new ProductCategoryModel();
            mCategoryModel.category = feedbackCategory.category;
            mCategoryModel.displayBrand = feedbackCategory.displayBrand;
            mCategoryModel.datePlaced = feedbackCategory.datePlaced;
            mCategoryModel.Id = feedbackCategory.Id;
            mCategoryModel.description = feedbackCategory.description;
            new AddCategoryToRoomWorker().execute();
        });

        // Notes are read now, before the asynchronous proximity check, so the later submission
        // sends the text as it was at the click.
        if (notesEdt.getText() != null) {
            viewModel.notes = notesEdt.getText().toString();
        }
        // check if proximity is suitable.
        checkProximitySuitability();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches show a preview of the full file, then replace filePath with a copy resized
        // to 700 by 600 when ImageFactory returns a path; on null the original path is kept.
        switch (requestCode) {
            case PICKFROMFILE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    viewModel.filePath = Upload.getPath(requireContext(), uri);
                    if (Utility.fileIsImage(viewModel.filePath)) {
                        final Bitmap bitmap = Upload.getPreviewBitmap(viewModel.filePath);
                        filePreview.setImageBitmap(bitmap);
                        String resizedPath = ImageFactory.resizeImage(Upload.getFullBitMap(viewModel.filePath), 700, 600, requireContext());
                        if (resizedPath != null) {
                            viewModel.filePath = resizedPath;
                        }
                        filePreview.setVisibility(View.VISIBLE);
                        Utility.showToasty(requireContext(), "File added.");

                    } else if (Utility.fileIsValid(viewModel.filePath)) {
                        Utility.showToasty(requireContext(), "File added.");
                    } else {
                        Utility.showToasty(requireContext(), "Invalid file.Images,word,excel and pdf allowed");
                    }
                }
                break;
            case SCAN:
                if (resultCode == Activity.RESULT_OK) {
                    // filePath was set by scanFile before the camera started; null here means no
                    // path was stored.
                    if (viewModel.filePath != null) {
                        final Bitmap bitmap = Upload.getPreviewBitmap(viewModel.filePath);
                        filePreview.setImageBitmap(bitmap);
                        String filePath = ImageFactory.resizeImage(Upload.getFullBitMap(viewModel.filePath), 700, 600, requireContext());
                        if (filePath != null) {
                            viewModel.filePath = filePath;
                        }
                        filePreview.setVisibility(View.VISIBLE);
                    } else {
                        Utility.showToasty(requireContext(), "An error occured gettin file.Try again");
                    }

                }
                break;
        }
    }

    // where we check if a rep is close to client when trying to submit data for client.
    private void checkProximitySuitability() {
        // Submission continues only from ProximitySuitabilityWorker.onPostExecute, after the
        // proximity check passes.
        new ProximitySuitabilityWorker().execute();
    }

    private void submitShareOfShelves() {
        // The total comes from the GETTOTALSHAREOFSHELFSETTING fetch; until that fetch has
        // returned a positive value, nothing can be submitted.
        if (viewModel.totalShareOfShelfSetting == null || viewModel.totalShareOfShelfSetting <= 0) {
            Utility.showToasty(getContext(), "Total share of shelf for " + viewModel.clientName
                    + ", category: "
                    + selectedFeedbackCategory.category + " not set or setting set to zero");
            return;
        }
        // start from the current inputs on every attempt
        viewModel.competitorsSosList.clear();
        // getChildCount counts every child of the layout; the same count also scales the equality
        // tolerance below.
        int occupanciesSize = occupanciesLayout.getChildCount();
        double totalReported = 0;
        for (int i = 0; i < occupanciesSize; i++) {
            View view = occupanciesLayout.getChildAt(i);
            // Every field must hold a number. A blank or unparsable field stops the save with a
            // toast naming its hint, and the running total already shown stays on screen.
            if (view instanceof EditText) {
                EditText occupancyEdt = (EditText) view;
                Editable text = occupancyEdt.getText();
                if (text != null && !text.toString().trim().isEmpty()) {
                    // Child 0 is the own-brand field: its trimmed text is kept as currentOccupancy
                    // and is not added to the competitor list. For example, inputs 40, 35 and 25
                    // give currentOccupancy "40", two list entries with occupancies 35 and 25, and
                    // totalReported 100.
                    if (i == 0) {
                        try {
                            double occupancy = Double.parseDouble(text.toString().trim());
                            totalReported += occupancy;
                            setSubmittedSos(totalReported);
                            viewModel.currentOccupancy = text.toString().trim();
                        } catch (NumberFormatException e) {
                            Utility.showToasty(requireContext(), "Provide a valid occupancy for " + occupancyEdt.getHint().toString());
                            return;
                        }

                    } else {
                        try {
                            double occupancy = Double.parseDouble(text.toString().trim());
                            totalReported += occupancy;
                            setSubmittedSos(totalReported);

                            CompetitorShareOfShelfSubmissionEntity submissionEntity = new CompetitorShareOfShelfSubmissionEntity();
                            // The competitor id is read back from the tag set in
                            // addOccupancyOptions. A tag that is not an integer raises
                            // NumberFormatException and takes the same toast path.
                            submissionEntity.setCompetitorId(Integer.parseInt(view.getTag().toString()));
                            submissionEntity.setCompetitorOccupancy(occupancy);
                            viewModel.competitorsSosList.add(submissionEntity);

                        } catch (NumberFormatException e) {
                            Utility.showToasty(requireContext(), "Provide a valid occupancy for " + occupancyEdt.getHint().toString());
                            return;
                        }
                    }
                } else {
                    Utility.showToasty(requireContext(), "Provide a valid occupancy for " + occupancyEdt.getHint().toString());
                    return;
                }
            }
        }

        // When the app_name resource equals one specific name, the sum must equal the setting; for
        // any other name, the sum only must not exceed it.
        if (getResources().getString(R.string.app_name).equals("Ignition Marketing")) {
            // Equality allows a difference of up to childCount units in the last place of the
            // larger value, absorbing rounding from adding decimals. With 3 fields and a setting
            // of 100.0, ulp(100.0) is about 1.42e-14, so differences up to about 4.3e-14 pass
            // while a total of 99.9 is rejected.
            if (Math.abs(totalReported - viewModel.totalShareOfShelfSetting)
                    > occupanciesSize * Math.ulp(Math.max(totalReported, viewModel.totalShareOfShelfSetting))) {
                Utility.showToasty(requireContext(), "SOS submitted must be equal to the total SOS setting for this outlet and category. Total SOS setting: " + viewModel.totalShareOfShelfSetting + ", Submitted: " + totalReported);
                return;
            }
        } else if (totalReported > viewModel.totalShareOfShelfSetting) {
            Utility.showToasty(requireContext(), "SOS submitted exceeds total SOS setting for this outlet and category. Total SOS setting: " + viewModel.totalShareOfShelfSetting + ", Submitted: " + totalReported);
            return;
        }


        // Set before the connector is constructed, because the connector copies the task at that
        // point.
        viewModel.currentTask = SubmitShareOfShelfViewModel.Task.SUBMITSHAREOFSHELF;
        pDialog = new ProgressDialog(requireContext());
        Utility.showProgressDialog("Submitting...", pDialog);
        asynTask = new MerchandiserConnector();
        asynTask.execute();

    }


    /**
     * Writes the running total to the label; it is called after each parsed field, so the label
     * shows the sum so far.
     */
    private void setSubmittedSos(Double totalReported) {
        if (totalReported != null) {
            totalSosSubmittedTxt.setText("Submitted: " + totalReported);
        }
    }

    /**
     * Field order matters: the own-brand field is added first so submitShareOfShelves treats child
     * 0 as the own brand, then one field per competitor in list order.
     */
    private void addOccupancyOptions() {
        List<Competitor> competitors = selectedFeedbackCategory.competitors;
        // One params object with 15 px vertical margins is shared by every field.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 15, 0, 15);

        EditText ourShareOfShelf = new EditText(requireContext());
        ourShareOfShelf.setLayoutParams(params);
        // An empty displayBrand falls back to a generic hint; the hint also names the field in
        // validation toasts.
        if (selectedFeedbackCategory.displayBrand.isEmpty()) {
            ourShareOfShelf.setHint("Our Share Of Shelf");
        } else {
            ourShareOfShelf.setHint(selectedFeedbackCategory.displayBrand);
        }

        ourShareOfShelf.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | EditorInfo.TYPE_CLASS_NUMBER);
        occupanciesLayout.addView(ourShareOfShelf);
        for (Competitor competitor : competitors) {
            EditText occupancyInpuText = new EditText(requireContext());
            occupancyInpuText.setHint(competitor.name);
            occupancyInpuText.setLayoutParams(params);
            // submitShareOfShelves parses this id tag into competitorId.
            occupancyInpuText.setTag(competitor.id);
            occupancyInpuText.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | EditorInfo.TYPE_CLASS_NUMBER);
            occupanciesLayout.addView(occupancyInpuText);
        }
    }


    // here we update shelf size for the store and category.
    public void showUpdateShelfSizeDialog(View view) {
        showUpdateShelfDialog();
    }

    /**
     * Builds a dialog with a decimal field. Update rejects only an empty field, stores the text
     * unchanged in totalShelfSize and starts an UPDATESHAREOFSHELFSIZE connector. The dialog
     * closes as soon as the task starts, not when it finishes.
     */
    public void showUpdateShelfDialog() {
        final Dialog updateShelfDialog = new Dialog(requireContext());
        updateShelfDialog.setContentView(R.layout.update_shelf_size_layout);
        updateShelfDialog.setTitle("Update Share Of Shelf Size");
        EditText shelfSizeEdt = updateShelfDialog.findViewById(R.id.shelfsize);
        shelfSizeEdt.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | EditorInfo.TYPE_CLASS_NUMBER);
        Button cancel = updateShelfDialog.findViewById(R.id.cancelShelfSizeUpdate);
        Button updateShelfSize = updateShelfDialog.findViewById(R.id.updateShelfSize);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateShelfDialog.dismiss();
            }
        });

        updateShelfSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shelfSizeEdt.getText() == null || shelfSizeEdt.getText().toString().isEmpty()) {
                    Utility.showToasty(requireContext(), "Provide a valid shelf size");
                    return;
                }
                viewModel.totalShelfSize = shelfSizeEdt.getText().toString();
                viewModel.currentTask = SubmitShareOfShelfViewModel.Task.UPDATESHAREOFSHELFSIZE;

                pDialog = new ProgressDialog(requireContext());
                Utility.showProgressDialog("Updating shelf size...", pDialog);
                asynTask = new MerchandiserConnector();
                asynTask.execute();
                updateShelfDialog.dismiss();
            }
        });

        updateShelfDialog.show();
    }

    @SuppressLint("StaticFieldLeak")
    class MerchandiserConnector extends AsyncTask<Void, Void, Boolean> {
        private boolean internetDown = false;
        /**
         * Captured once here, so a later change to currentTask, such as the fetch chained after an
         * update, does not affect a connector already running.
         */
        private final SubmitShareOfShelfViewModel.Task task = viewModel.currentTask;

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                switch (task) {
                    case SUBMITSHAREOFSHELF:
                        // Sends the category id, the client id as a string, the own-brand
                        // occupancy, the notes, the file path and the competitor list prepared by
                        // submitShareOfShelves.
                        viewModel.submissionResponse = new Client(requireContext())
                                .submitShareOfShelf(
                                        selectedFeedbackCategory.Id,
                                        String.valueOf(clientId),
                                        viewModel.currentOccupancy,
                                        viewModel.notes,
                                        viewModel.filePath,
                                        viewModel.competitorsSosList
                                );
                        break;
                    case GETTOTALSHAREOFSHELFSETTING:
                        ShareOfShelfEntity shareOfShelfEntity = new Client(requireContext())
                                .getShareOfShelfEntity(
                                        String.valueOf(clientId),
                                        selectedFeedbackCategory.Id
                                );
                        // A null entity leaves the previous setting in place, so the total label
                        // is not changed.
                        if (shareOfShelfEntity != null) {
                            viewModel.totalShareOfShelfSetting = shareOfShelfEntity.totalClientShareOfShelf;
                        }
                        break;
                    case UPDATESHAREOFSHELFSIZE:
                        viewModel.saveResponse = new Client(requireContext())
                                .saveClientTotalShareOfShelf(String.valueOf(clientId),
                                        selectedFeedbackCategory.Id,
                                        viewModel.totalShelfSize
                                );
                        break;
                }
            } catch (IllegalStateException e) {
                internetDown = true;
            }
            return internetDown;
        }

        @Override
        protected void onPostExecute(Boolean internetDown) {
            super.onPostExecute(internetDown);
            // With the internet down, the no-internet screen opens. The switch below is skipped.
            if (isAdded() && internetDown) {
                Utility.launchInterneDownActivity(requireContext());
                Utility.hideProgressDialog(pDialog);
                return;
            }

            // Results are applied only while the fragment is attached; if it is detached but a
            // context is still available, the user is told to try again.
            if (isAdded() && getContext() != null) {
                Utility.hideProgressDialog(pDialog);
                switch (task) {
                    case SUBMITSHAREOFSHELF:
                        if (viewModel.submissionResponse != null) {
                            // A response of "added" means success, and the activity then loads the
                            // fragment at index. Any other non-null response gives a retry toast;
                            // a null response gives no message.
                            if (viewModel.submissionResponse.equals("added")) {
                                Utility.showToasty(requireContext(), "Successfully submitted");
                                ((GuidedCallsActivity) getActivity()).loadFragmentByIndex(index);
                            } else {
                                Utility.showToasty(requireContext(), "Could not submit try again.");
                            }
                        }
                        break;
                    case GETTOTALSHAREOFSHELFSETTING:
                        if (viewModel.totalShareOfShelfSetting != null) {
                            totalSosTxt.setText("Total SOS: " + viewModel.totalShareOfShelfSetting);
                        }
                        break;
                    case UPDATESHAREOFSHELFSIZE:
                        if (viewModel.saveResponse == null) {
                            Utility.showToasty(requireContext(), "An error occured updating. Please try again.");
                        } else if (viewModel.saveResponse.equals("added")) {
                            Utility.showToasty(requireContext(), "Successfully updated");
                            // we now get total share of shelf from server.
                            viewModel.currentTask = SubmitShareOfShelfViewModel.Task.GETTOTALSHAREOFSHELFSETTING;
                            pDialog = new ProgressDialog(requireContext());
                            Utility.showProgressDialog("Getting total shelf setting", pDialog);
                            asynTask = new MerchandiserConnector();
                            asynTask.execute();
                        } else {
                            Utility.showToasty(requireContext(), viewModel.saveResponse);
                        }
                        break;
                }
            } else if (getContext() != null) {
                Utility.showToasty(requireContext(), "SOS fragment not attached, Please try again");
            }
        }
    }

    /**
     * Calls SalesRep.proximitySuitable for the selected client off the main thread and stores the
     * result in the view model.
     */
    private class ProximitySuitabilityWorker extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            {
                // Returns without computing when detached. onPostExecute then does nothing while
                // the fragment is detached.
                if (getContext() == null) {
                    return null;
                }
                SalesRep rep = new SalesRep(requireContext());

                viewModel.proximitySuitability = rep.proximitySuitable(viewModel.selectedClient);

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A null result or a detached fragment ends the save without a message.
            if (!isAdded() || viewModel.proximitySuitability == null) {
                return;
            }
            // Only a true value goes on to validation and upload; otherwise the result's message
            // is shown to explain why the save stopped.
            if (viewModel.proximitySuitability.value) {
                // now submit share of shelf.
                if (isAdded() && getContext() != null) {
                    submitShareOfShelves();
                }
            } else {
                Utility.showToasty(requireContext(), viewModel.proximitySuitability.message);
            }
        }
    }

    /**
     * Inserts the model held in mCategoryModel into Room; any exception is printed, and the work
     * ends without telling the user.
     */
    public class AddCategoryToRoomWorker extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                mRoomDatabase.mProductCategoryModelDao().insertProductCategory(mCategoryModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
