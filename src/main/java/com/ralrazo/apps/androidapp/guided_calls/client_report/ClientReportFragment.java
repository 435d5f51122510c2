/*
 * Lets a sales rep write a report for the client held by the host GuidedCallsActivity, attach a
 * camera photo or picked file, choose a feedback category and upload it. Every network step runs
 * in the inner ReportConnector: the fragment sets the view model's currentTask, starts a new
 * connector, and the connector writes its results into the view model for onPostExecute to read on
 * the main thread. Submitting first runs CHECKCLIENTLOCATION, and only when the rep is near enough
 * does onPostExecute chain a SAVEREPORT run. The ClientReportViewModel carries the form state
 * across configuration changes.
 */
package com.ralrazo.apps.androidapp.guided_calls.client_report;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.torlarex.common.RalrazoPermissionListener;
import com.torlarex.common.RalrazoPermissionManager;
import com.torlarex.common.ImageFactory;
import com.torlarex.common.LocationFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.ClientFeedbackCategory;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.InternetDisconectionActivity;
import com.ralrazo.apps.androidapp.LocationAccuracyDialog;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Response;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.List;

public class ClientReportFragment extends Fragment implements LocationAccuracyDialog.LocationAccuracyDialogListener, RalrazoPermissionListener {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
     * picked file from a camera capture.
     */
    public final int PICKFROMFILE = 1;
    public final int SCAN = 2;

    TextView statusTv, clientNameTv;

    EditText reportInfo;
    ImageView filePreview;


    ProgressDialog pDialog;
    Button saveReportBtn;
    RalrazoApplication appContext;
    Spinner reportCategory;
    LocationAccuracyDialog locationAccuracyDialog;
    private ClientReportViewModel mViewModel;
    /**
     * Attachment path from before the latest camera launch, put back if the capture is cancelled.
     */
    private String previousFilePath;

    public ClientReportFragment() {
    }

    /**
     * Stores the id under "modelId". onCreateView copies it into the view model, and finishTask
     * later passes it to completeActivity.
     */
    public static ClientReportFragment getInstance(String modelId) {

        ClientReportFragment fragment = new ClientReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("modelId", modelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.activity_client_report, container, false);
        ((LinearLayout) root.findViewById(R.id.layout)).setBackgroundColor(getResources().getColor(R.color.colorBackground));

        mViewModel = new ViewModelProvider(this).get(ClientReportViewModel.class);


        // With no arguments the bare layout is returned with no listeners or fields bound, so the
        // click handlers below are never attached.
        if (getArguments() == null) return root;
        mViewModel.modelId = getArguments().getString("modelId");
        reportInfo = root.findViewById(R.id.reportinfo);
        clientNameTv = root.findViewById(R.id.clientname);
        statusTv = root.findViewById(R.id.status);
        filePreview = root.findViewById(R.id.scanPreview);

        reportCategory = root.findViewById(R.id.categories);
        root.findViewById(R.id.finishSubmissions).setVisibility(View.VISIBLE);
        root.findViewById(R.id.finishSubmissions).setOnClickListener(this::finishTask);
        root.findViewById(R.id.scanFile).setOnClickListener(this::scanFile);
        root.findViewById(R.id.saveReportButton).setOnClickListener(this::uploadReport);

        // The casts throw ClassCastException unless the host activity is a GuidedCallsActivity
        // whose view model already holds the client entity.
        mViewModel.clientName = ((GuidedCallsActivity) requireActivity()).activityViewmodel.clientEntity.name;
        mViewModel.clientId = String.valueOf(((GuidedCallsActivity) requireActivity()).activityViewmodel.clientEntity.id);
        clientNameTv.setText("Report for " + mViewModel.clientName);
        appContext = (RalrazoApplication) requireActivity().getApplication();
        saveReportBtn = root.findViewById(R.id.saveReportButton);

        // On recreation the attachment path comes from the saved "fileurl" key, falling back to
        // the view model's value. Categories come only from the application cache, so no network
        // call is made.
        if (savedInstanceState != null) {
            mViewModel.filePath = savedInstanceState.getString("fileurl", mViewModel.filePath);
            if (mViewModel.filePath != null)
                filePreview.setImageURI(Uri.parse(mViewModel.filePath));
            populateFeedbackCategories(appContext.getFeedbackCategories());

        } else {
            // Cached categories are shown at once, then replaced when the GETREPORTCATEGORIES run
            // finishes and repopulates the spinner.
            if (!appContext.getFeedbackCategories().isEmpty())
                populateFeedbackCategories(appContext.getFeedbackCategories());
            mViewModel.currentTask = ClientReportViewModel.Task.GETREPORTCATEGORIES;
            pDialog = new ProgressDialog(requireContext());
            Utility.showProgressDialog("Getting Feedback Categories...", pDialog);
            new ReportConnector().execute();
        }
        checkPerms();
        return root;
    }

    private void checkPerms() {
        // The flag lives in the view model, so rotation does not subscribe to the permission
        // manager a second time.
        if (!mViewModel.isRequestSent) {
            RalrazoPermissionManager.subscribe(this);
            mViewModel.isRequestSent = true;
        }
    }

    /**
     * Asks the activity to schedule the next call. Only a successful callback completes the guided
     * step for this fragment's modelId; a failure shows an error toast and leaves the fragment
     * open.
     */
    public void finishTask(View view) {
        ((GuidedCallsActivity) requireActivity())
                .scheduleCall(success -> {
                    if (success)
                        ((GuidedCallsActivity) requireActivity()).completeActivity(mViewModel.modelId);
                    else
                        Toasty.error(requireContext(), "Something failed, please try again.", Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    public void OnAllPermissionsGranted() {

    }

    public void uploadReport(View view) {
        Editable report = reportInfo.getText();
        boolean hasReport = report != null && !report.toString().trim().isEmpty();
        boolean hasFilePath = mViewModel.filePath != null;

        // && binds tighter than ||, so this rejects the form when the text is blank and there is
        // no attachment, or when the text is null. For example, "   " with a photo passes, while "
        // " without one is refused.
        if (!hasReport && !hasFilePath || report == null) {
            Utility.showToasty(requireContext(), "Enter the report or file.");
            return;
        }
        mViewModel.report = report.toString();
        mViewModel.selectedReportCategory = reportCategory.getSelectedItem() == null ? "" :
                reportCategory.getSelectedItem().toString();
        if (mViewModel.selectedReportCategory == null) {
            Utility.showToasty(requireContext(), "Select a valid report category");
            return;
        }
        // Submitting starts with the location check, not the upload. The upload itself is chained
        // from onPostExecute.
        pDialog = new ProgressDialog(requireContext());
        Utility.showProgressDialog("Getting " + Utility.getClientAlias(requireActivity()) + " Info",
                pDialog);
        mViewModel.currentTask = ClientReportViewModel.Task.CHECKCLIENTLOCATION;
        new ReportConnector().execute();
    }

    /**
     * Called after a successful upload. It clears the text and attachment, restores the
     * placeholder icon, and rebinds the spinner from the last fetched categories.
     */
    private void restartSubmissions() {
        mViewModel.currentTask = ClientReportViewModel.Task.GETREPORTCATEGORIES;
        filePreview.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.attachment, null));
        mViewModel.filePath = null;
        reportInfo.setText("");
        populateFeedbackCategories(mViewModel.reportCategories);
    }

    /**
     * The camera writes straight into a file created here, so filePath must point at that file
     * before the capture starts. onActivityResult reads it back.
     */
    public void scanFile(View view) {
        if (!Utility.deviceSupportsCamera(requireContext())) {
            Utility.showToasty(requireContext(), "Your device does not support camera");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri photoURI;
        // If no output URI can be made, the method returns before touching filePath, so the
        // existing attachment is kept.
        Uri fileUri = Upload.getOutputMediaUri(requireContext(), Upload.MEDIA_TYPE.IMAGE, null);
        if (fileUri == null) {
            Utility.showToasty(requireContext(), "Could not load camera");
            return;
        }
        previousFilePath = mViewModel.filePath;
        mViewModel.filePath = fileUri.getPath();
        File file = new File(mViewModel.filePath);

        // The authority must match the one the app's FileProvider is declared with. Otherwise
        // getUriForFile throws IllegalArgumentException.
        photoURI = FileProvider.getUriForFile(requireContext(),
                requireActivity().getApplication().getPackageName() + ".provider",
                file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

        try {
            startActivityForResult(intent, SCAN);
        } catch (Exception e) {
            Log.e("error", "error", e);
            Utility.showToasty(requireContext(), "Could not load camera");

        }
    }

    /**
     * off the main thread
     */
    private class ReportConnector extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears the error left by a previous run so that onPostExecute judges only this one.
            mViewModel.error = null;
            // Orientation stays locked while the task runs so the fragment is not recreated
            // mid-request. onPostExecute unlocks it.
            Utility.lockScreenOrientation(requireActivity());

        }

        @Override
        protected Void doInBackground(Void... voids) {
            switch (mViewModel.currentTask) {
                case GETREPORTCATEGORIES:
                    try {
                        Client client = new Client(requireContext());
                        mViewModel.reportCategories = client.getClientFeedbackCategories();
                        appContext.setFeedbackCategories(mViewModel.reportCategories);

                    } catch (IllegalStateException i) {
                        mViewModel.error = "not connected";
                    }
                    break;

                case SAVEREPORT:
                    try {
                        Client client = new Client(requireContext());
                        mViewModel.response = client.sendClientReport(mViewModel.clientId, mViewModel.report,
                                mViewModel.filePath, mViewModel.selectedReportCategory);
                    } catch (IllegalStateException i) {
                        mViewModel.error = "not connected";
                    }
                    break;
                case CHECKCLIENTLOCATION:
                    try {
                        Client client = new Client(requireContext());
                        Response response = client.getClientById(mViewModel.clientId);
                        // A null value means the lookup failed. The status text becomes the error,
                        // which onPostExecute reports only as a generic failure message.
                        if (response.value == null) {
                            mViewModel.error = response.status;
                            return null;
                        }
                        mViewModel.client = (ClientEntity) response.value;
                        SalesRep salesRep = new SalesRep(requireContext());
                        // proximitySuitable carries both the yes/no answer and the message shown
                        // to the rep when the answer is no.
                        mViewModel.proximitySuitable = salesRep.proximitySuitable(mViewModel.client);
                        mViewModel.salesRepLocation = appContext.getCurrentLocation();
                    } catch (IllegalStateException i) {
                        mViewModel.error = "not connected";
                    }
                    break;

                case SEARCHLOCATION:
                    locationAccuracyDialog = new LocationAccuracyDialog();
                    locationAccuracyDialog.show(getChildFragmentManager(), "locationAccuracyDialog");
                    // Polls the current location until its accuracy is 100 or better, or until
                    // onDialogCancelClicked clears searchingLocation. For example, readings of 140
                    // then 80 stop after the second pass, and the dialog shows each value along
                    // the way.
                    while (mViewModel.locationAccuracy > 100
                            && mViewModel.searchingLocation) {
                        mViewModel.foundLocation = appContext.getCurrentLocation();
                        if (mViewModel.foundLocation != null) {
                            mViewModel.locationAccuracy = LocationFactory.getLocationAccuracy(mViewModel.foundLocation);
                            locationAccuracyDialog.setLocationAccuracy(mViewModel.locationAccuracy);
                        }
                    }
                    mViewModel.salesRepLocation = mViewModel.foundLocation;
                    locationAccuracyDialog.cancelDialog();
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            Utility.hideProgressDialog(pDialog);
            if (mViewModel.error == null) {
                switch (mViewModel.currentTask) {
                    case GETREPORTCATEGORIES:
                        populateFeedbackCategories(mViewModel.reportCategories);
                        break;
                    case SAVEREPORT:
                        // Only the exact reply "uploaded" counts as success. Any other reply,
                        // including null, is shown as a toast and the form is kept for a retry.
                        if (mViewModel.response != null && mViewModel.response.equals("uploaded")) {
                            Utility.showToasty(requireContext(), "Successfully Sent");
                            restartSubmissions();
                        } else {
                            Utility.showToasty(requireContext(), mViewModel.response);
                            statusTv.setText("An error occured sending report. Try again");
                        }

                        // The save button is re-enabled whichever way the upload went.
                        saveReportBtn.setEnabled(true);
                        break;
                    case CHECKCLIENTLOCATION:
                        if (mViewModel.client != null) {
                            // Near enough: switch to SAVEREPORT and start a fresh connector with
                            // its own progress dialog. Too far: show the proximity message and
                            // upload nothing.
                            if (mViewModel.proximitySuitable.value) {
                                mViewModel.currentTask = ClientReportViewModel.Task.SAVEREPORT;
                                pDialog = new ProgressDialog(requireContext());
                                Utility.showProgressDialog("Uploading Report...",
                                        pDialog);
                                // Starts the upload as a new task. Its onPreExecute keeps the
                                // orientation locked and its onPostExecute unlocks it.
                                new ReportConnector().execute();
                                // Returning here skips the unlock below, so the orientation stays
                                // locked until the chained upload finishes.
                                return;

                            } else
                                Utility.showToasty(requireContext(), mViewModel.proximitySuitable.message);
                        } else
                            statusTv.setText("An error occured getting " +
                                    Utility.getClientAlias(requireActivity()) + ". Try again.");
                        break;
                    case SEARCHLOCATION:
                        // Upload goes ahead only with a found location of accuracy 100 or better,
                        // for example 85. A reading of 150, or none at all, gets a toast and an
                        // early return.
                        if (mViewModel.salesRepLocation != null &&
                                mViewModel.locationAccuracy <= 100) {
                            mViewModel.currentTask = ClientReportViewModel.Task.SAVEREPORT;
                            new ReportConnector().execute();
                        } else {
                            Utility.showToasty(requireContext(), "Suitable location not found. Try again");
                            return;
                        }

                        break;
                }
            } else if (mViewModel.error.equals("not connected")) {
                startActivity(new Intent(requireContext(), InternetDisconectionActivity.class));
            } else {
                statusTv.setText("An error occured sending report. Try again");
            }
            // Runs for every outcome except the SEARCHLOCATION failure branch and the chained
            // upload, which return early.
            Utility.unLockScreenOrientation(requireActivity());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        switch (requestCode) {

            case PICKFROMFILE:
                if (resultCode == Activity.RESULT_OK) {
                    // Turns the returned content URI into a file path. Images are previewed, then
                    // replaced by a resized copy when ImageFactory returns a path. Other accepted
                    // types are kept unchanged, and rejected ones only produce a toast while the
                    // path stays set.
                    mViewModel.filePath = Upload.getPath(requireContext(), data.getData());
                    if (Utility.fileIsImage(mViewModel.filePath)) {
                        bitmap = Upload.getPreviewBitmap(mViewModel.filePath);
                        filePreview.setImageBitmap(bitmap);
                        bitmap = Upload.getFullBitMap(mViewModel.filePath);
                        String path = ImageFactory.resizeImage(bitmap, 700, 600, requireContext());
                        if (path != null) {
                            mViewModel.filePath = path;
                        }
                        filePreview.setVisibility(View.VISIBLE);
                        Utility.showToasty(requireContext(), "File added.");
                    } else if (Utility.fileIsValid(mViewModel.filePath)) {
                        Utility.showToasty(requireContext(), "File added.");

                    } else {
                        Utility.showToasty(requireContext(), "Invalid file." +
                                "Images" + ",word" + "" + ",excel and pdf allowed");
                    }
                }
                break;
            case SCAN:
                if (resultCode == Activity.RESULT_OK) {
                    // filePath was pointed at the capture file in scanFile. A preview is built
                    // from it, and it is then swapped for the resized copy when resizing succeeds.
                    if (mViewModel.filePath != null) {
                        bitmap = Upload.getPreviewBitmap(mViewModel.filePath);
                        filePreview.setImageBitmap(bitmap);
                        bitmap = Upload.getFullBitMap(mViewModel.filePath);
                        String path = ImageFactory.resizeImage(bitmap, 700, 600, requireContext());
                        if (path != null) {
                            mViewModel.filePath = path;
                        }
                        filePreview.setVisibility(View.VISIBLE);

                    } else {
                        Utility.showToasty(requireContext(), "An error occured gettin file.Try again");
                    }


                } else {
                    // Cancelling or failing the capture puts back the attachment from before
                    // scanFile ran.
                    mViewModel.filePath = previousFilePath;
                }

        }
    }

    /**
     * The spinner shows each category's toString(), and uploadReport sends that same string as the
     * selected category.
     */
    private void populateFeedbackCategories(List<ClientFeedbackCategory> data) {
        ArrayAdapter<ClientFeedbackCategory> arrayAdapter =
                new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item,
                        data);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reportCategory.setAdapter(arrayAdapter);
    }

    @Override
    public void onDialogCancelClicked(DialogFragment dialog) {
        if (dialog != null && dialog.getDialog() != null)
            dialog.getDialog().cancel();
        // Clearing this flag ends the polling loop in the SEARCHLOCATION branch of doInBackground.
        mViewModel.searchingLocation = false;
    }
}
