/*
 * Records how many units of one POSM allocation were handed to the current client, with an
 * optional photo or file and notes. submitPosmDistribution checks the entered quantity against the
 * allocation's quantity, keeps quantity and notes in fields, then starts a proximity check. If the
 * check passes, the host's scheduleCall is asked; when it grants, the upload task sends the stored
 * fields along with filePath. Photos and picked files come back through onActivityResult, which
 * resizes images and updates filePath. A reply of "submitted" completes the guided-call step for
 * modelId on GuidedCallsActivity, which every callback here casts the host to.
 */
package com.ralrazo.apps.androidapp.guided_calls.posm_tracker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.SalesRepPosmAllocationView;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import java.io.File;

public class POSMTrackerFragment extends Fragment {
  /**
   * Allocation being distributed. Its quantity string is the upper bound for the entry and its id
   * is sent with the upload.
   */
  public SalesRepPosmAllocationView selectedPosmAllocation;
  public ClientEntity selectedClient = null;
  EditText outletQuantityEdt, notesEdt;
  TextView viewStatus;
  String response;
  ProgressDialog pDialog;
  String filePath = null;
  String pendingScanPath = null;
  /**
   * Request codes that tell a camera result apart from a file-picker result in onActivityResult.
   */
  final int SCAN = 1000;

  final int PICKFROMFILE = 2000;
  ImageView filePreview;
  private String modelId;
  /**
   * Set by ProximitySuitabilityWorker. Its value decides whether submission goes on, and its
   * message is shown when it does not.
   */
  ComplexResponse<Boolean> proximitySuitability;
  /**
   * Validated input held between the button click and the background upload, which reads these
   * fields.
   */
  String quantity, notes;

  /**
   * Used when the system re-creates the fragment (rotation, process restore). onCreateView then
   * takes the allocation and modelId back from the arguments the other constructor sets.
   */
  public POSMTrackerFragment() {
  }

  /**
   * The allocation and modelId are held in fields set here, and also put in the arguments bundle.
   */
  public POSMTrackerFragment(SalesRepPosmAllocationView posmAllocationView, String modelId) {
    selectedPosmAllocation = posmAllocationView;
    this.modelId = modelId;
    Bundle args = new Bundle();
    args.putSerializable("allocation", posmAllocationView);
    args.putString("modelId", modelId);
    setArguments(args);
  }

  public static POSMTrackerFragment newInstance(String modelId,
      SalesRepPosmAllocationView selectedPosm) {
    return new POSMTrackerFragment(selectedPosm, modelId);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Re-created by the system: the allocation and modelId come back from the arguments.
    if (selectedPosmAllocation == null) {
      selectedPosmAllocation = (SalesRepPosmAllocationView) requireArguments().getSerializable("allocation");
      modelId = requireArguments().getString("modelId");
    }
    View view = inflater.inflate(R.layout.activity_posm_distribution, container, false);
    ScrollView scrollView = view.findViewById(R.id.scroll);
    LinearLayout linearLayout = view.findViewById(R.id.fragment);

    scrollView.setBackgroundColor(getResources().getColor(R.color.colorBackground));
    linearLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

    //Initialization
    selectedClient = ((GuidedCallsActivity) getActivity()).activityViewmodel.clientEntity;
    viewStatus = view.findViewById(R.id.clientname);
    outletQuantityEdt = view.findViewById(R.id.outletquantity);
    notesEdt = view.findViewById(R.id.notes);
    filePreview = view.findViewById(R.id.scanPreview);

    view.findViewById(R.id.saveReportButton).setOnClickListener(this::submitPosmDistribution);
    view.findViewById(R.id.scanFile).setOnClickListener(this::scanFile);
    // With posm "Banner" and client "Shop A", the header reads "Submit Banner distribution for
    // Shop A".
    viewStatus.setText("Submit " + selectedPosmAllocation.posm + " distribution for " + selectedClient.name);

    // filePath lives on the fragment instance, so a view rebuilt on the same instance gets its
    // preview back.
    if (filePath != null) {
      filePreview.setImageBitmap(Upload.getPreviewBitmap(filePath));
    }

    return view;
  }

  public void submitPosmDistribution(View view) {
    Editable quantityEdt = outletQuantityEdt.getText();
    // Empty or whitespace-only input is rejected before parsing. The parse below uses the
    // untrimmed text, so " 5" fails there and shows the same toast.
    if (quantityEdt == null || quantityEdt.toString().trim().isEmpty()) {
      Utility.showToasty(requireContext(), "Provide a valid quantity to allocate");
      return;
    }

    Integer outletPosmAllocation = null;
    try {
      outletPosmAllocation = Integer.parseInt(quantityEdt.toString());
    } catch (NumberFormatException e) {
      Utility.showToasty(requireContext(), "Provide a valid quantity to allocate");
      return;
    }

    // The allocation's quantity is parsed from its string each time. With an allocation of "10",
    // an entry of 12 is rejected and 10 is accepted.
    if (Integer.parseInt(selectedPosmAllocation.quantity) < outletPosmAllocation) {
      Utility.showToasty(requireContext(), "Quantity should be less or equal to " + selectedPosmAllocation.quantity);
      return;
    }

    // Stored in normalised form, so an entry of "007" is sent as "7".
    quantity = String.valueOf(outletPosmAllocation);
    notes = notesEdt.getText() != null ? notesEdt.getText().toString() : "";

    // Check proximity
    new ProximitySuitabilityWorker().execute();
  }

  public void scanFile(View view) {
    if (!Utility.deviceSupportsCamera(requireContext())) {
      Utility.showToasty(requireContext(), "Your device does not support camera");
      return;
    }

    // The camera writes the full image to the file behind photoUri. The plain path of that file is
    // what the preview and resize steps read.
    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    Uri fileUri = Upload.getOutputMediaUri(requireContext(), Upload.MEDIA_TYPE.IMAGE, null);
    // pendingScanPath is set before the camera starts, so onActivityResult knows where the photo
    // was written.
    pendingScanPath = fileUri.getPath();
    File image = new File(pendingScanPath);

    // The authority is the package name plus ".provider" and must match the FileProvider declared
    // for the app, or getUriForFile throws.
    Uri photoUri =
        FileProvider.getUriForFile(
            requireContext(),
            requireActivity().getApplicationContext().getPackageName() + ".provider",
            image);

    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
    startActivityForResult(cameraIntent, SCAN);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled camera result leaves filePath at its previous value.
    if (requestCode == SCAN) {
      if (resultCode == Activity.RESULT_OK) {
        filePath = pendingScanPath;
        if (filePath != null) {
          Bitmap bitmap = Upload.getPreviewBitmap(filePath);
          filePreview.setImageBitmap(bitmap);

          //resize the image
          Bitmap fullBitMap = Upload.getFullBitMap(filePath);
          // If resizeImage returns null, the unresized photo path stays in filePath and is the one
          // uploaded.
          String resizedFilePath = ImageFactory.resizeImage(fullBitMap, 700, 600, requireContext());
          if (resizedFilePath != null) {
            filePath = resizedFilePath;
          }

          filePreview.setVisibility(View.VISIBLE);
        } else {
          Utility.showToasty(requireContext(), "An error occured gettin file.Try again");
        }
      }
    } else if (requestCode == PICKFROMFILE && resultCode == Activity.RESULT_OK) {

      Uri uri = data.getData();

      // The content URI is turned into a file path. Images are previewed and resized; other files
      // only get a toast, depending on fileIsValid.
      filePath = Upload.getPath(requireContext(), uri);

      if (Utility.fileIsImage(filePath)) {
        Bitmap bmp = Upload.getPreviewBitmap(filePath);
        filePreview.setImageBitmap(bmp);

        //resize the image
        Bitmap fullBitMap = Upload.getFullBitMap(filePath);
        String resizedFilePath = ImageFactory.resizeImage(fullBitMap, 700, 600, requireContext());
        if (resizedFilePath != null) {
          filePath = resizedFilePath;
        }

        filePreview.setVisibility(View.VISIBLE);

        Utility.showToasty(requireContext(), "File added.");
      } else if (Utility.fileIsValid(filePath)) {
        Utility.showToasty(requireContext(), "File added.");
      } else {

        Utility.showToasty(
            requireContext(), "Invalid file.Images,word,excel and pdf allowed");
      }
    }
  }

  /**
   * Uploads the distribution on a background thread and reports the result back on the main
   * thread.
   */
  private class PosmDistributionConnector extends AsyncTask<Void, Void, Void> {
    @Override
    protected Void doInBackground(Void... params) {
      Utility.lockScreenOrientation(requireActivity());
      // response is reset first, so an IllegalStateException leaves it null and onPostExecute
      // takes the failure branch.
      response = null;
      try {
        // Arguments are quantity, the client id as a string, the allocation id, filePath (null
        // when no file was added) and notes.
        response = new Client(requireContext()).submitOutletPosmAllocation(
            quantity, String.valueOf(selectedClient.id),
            selectedPosmAllocation.id, filePath, notes);
      } catch (IllegalStateException ex) {
        Utility.launchInterneDownActivity(requireContext());
      }

      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);

      Utility.hideProgressDialog(pDialog);
      Utility.unLockScreenOrientation(requireActivity());
      // Only the exact reply "submitted" counts as success; any other reply text is shown inside
      // the failure toast.
      if ("submitted".equals(response)) {
        Utility.showToasty(requireContext(), "Successfully submitted");
        ((GuidedCallsActivity) getActivity()).completeActivity(modelId);
      } else {
        Utility.showToasty(requireContext(), "Could not submit. "+ response +". Try again");
      }
    }
  }

  /**
   * Runs the proximity check for selectedClient off the main thread. Its result decides whether
   * the upload is scheduled.
   */
  private class ProximitySuitabilityWorker extends AsyncTask<Void, Void, Void> {
    @Override
    protected Void doInBackground(Void... voids) {
      SalesRep salesRep = new SalesRep(requireContext());
      proximitySuitability = salesRep.proximitySuitable(selectedClient);
      return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
      super.onPostExecute(unused);
      // When the check passes, scheduleCall is given a callback. The upload starts only if that
      // callback receives true.
      if (proximitySuitability.value) {
        ((GuidedCallsActivity) requireActivity()).scheduleCall(callAuthorityGranted -> {
          if (callAuthorityGranted) {
            //Authority has been granted. Execute your calls
            pDialog = new ProgressDialog(requireContext());
            // The dialog is created only after the grant, and
            // PosmDistributionConnector.onPostExecute hides it.
            Utility.showProgressDialog("Submitting...", pDialog);
            new PosmDistributionConnector().execute();
          } else {
            //Authority has been denied
            Toasty.error(requireContext(), "Something failed, please try again.", Toasty.LENGTH_SHORT).show();
          }
        });
      } else {
        Utility.showToasty(requireContext(), proximitySuitability.message);
      }
    }
  }
}
