/*
 * Shows the products of one delivery order and gathers image files to go with it before the user
 * confirms. The order and a model id arrive through newInstance's arguments; the products are
 * bound to DeliveryProductsAdapter and the attachments to a horizontal DeliveryImagesAdapter.
 * Files come from the photo picker registered in onCreate, from the camera started by doScan, or
 * from a content chooser opened once media permission is granted; each path is resized when it is
 * an image and appended to files. Confirm opens FullScreenDialogFragment with the order, the files
 * and the model id. filePath is shared between starting the camera and handling its result, so
 * doScan must run before that result arrives.
 */
package com.ralrazo.apps.androidapp.guided_calls.deliveries;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.activities.ordertrackings.DeliveryImagesAdapter;
import com.ralrazo.apps.androidapp.activities.ordertrackings.DeliveryProductsAdapter;
import com.ralrazo.apps.androidapp.activities.ordertrackings.FullScreenDialogFragment;
import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderDetail;
import com.ralrazo.apps.androidapp.data.models.OrderTracking;
import com.ralrazo.apps.androidapp.databinding.FragmentOrderDeliveryProductsBinding;
import com.ralrazo.apps.androidapp.util.PermissionUtil;
import com.ralrazo.apps.androidapp.util.Utility;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OrderDeliveryProductsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderDeliveryProductsFragment extends Fragment {


    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Registered in onCreate because activity-result launchers must be registered before the
     * fragment is started; launched from doPickFile.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;
    private OrderTracking order;
    public String modelId;
    /**
     * Path of the last file handled. doScan sets it to the camera's target file, and
     * onActivityResult falls back to it when the result carries no Uri.
     */
    public String filePath;
    /**
     * Request codes for startActivityForResult, SCAN for the camera and PICKFROMFILE for the
     * chooser; onActivityResult handles both results the same way.
     */
    public static final int SCAN = 20;
    public static final int PICKFROMFILE = 71;
    public Uri uriPath;
    FragmentOrderDeliveryProductsBinding binding;
    /**
     * Paths of every attached file in the order they were added; the images adapter gets this list
     * after each addition, and the whole list goes to the confirm dialog.
     */
    List<String> files = new ArrayList<>();
    DeliveryImagesAdapter recyclerAdapter;

    public OrderDeliveryProductsFragment() {
        // Required empty public constructor
    }


    public static OrderDeliveryProductsFragment newInstance(OrderTracking param1, String param2) {
        OrderDeliveryProductsFragment fragment = new OrderDeliveryProductsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            order = (OrderTracking) getArguments().getSerializable(ARG_PARAM1);
            modelId = getArguments().getString(ARG_PARAM2);
        }

        // The picker returns at most one Uri here, or null when the user backs out, which is only
        // logged.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                Log.d("PhotoPicker", "Number of items selected: " + 1);
                this.uriPath=uri;
                fileFromUri();

            } else {
                Log.d("PhotoPicker", "No media selected");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentOrderDeliveryProductsBinding.inflate(inflater, container, false);


        // Instantiate the RecyclerView adapter
        DeliveryProductsAdapter adapter = new DeliveryProductsAdapter();
        binding.rvProducts.setAdapter(adapter);
        // order must already have been read from the arguments in onCreate, since the product list
        // is taken from it here.
        adapter.setProducts(order.getProductOrder().getProducts());
        binding.btnConfirm.setOnClickListener(view -> {

            // get list of selected products
            List<OrderDetail> products = adapter.getProducts();
            // The adapter's list, with the user's selections, replaces the order's products before
            // the order is put into the dialog's arguments.
            order.getProductOrder().setProducts(products);

            FullScreenDialogFragment frag = new FullScreenDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("order", order);
            bundle.putSerializable("files", (Serializable) files);
            bundle.putString("modelId", modelId);
            frag.setArguments(bundle);
            frag.show(requireActivity().getSupportFragmentManager(), "FullScreenDialogFragment");
        });

        recyclerAdapter = new DeliveryImagesAdapter(requireActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvfiles.setLayoutManager(layoutManager);
        binding.rvfiles.setAdapter(recyclerAdapter);

        binding.btnScan.setOnClickListener(this::doScan);

        binding.btnAttach.setOnClickListener(this::doPickFile);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // order.client must be set in the order passed in, as its name fills the heading.
        binding.clientName.setText("Delivery for " + order.client.name);
    }

    public void doScan(View v) {
        // Without a camera the user only gets a toast and no capture starts.
        if (Utility.deviceSupportsCamera(requireActivity()) == false) {
            Utility.showToasty(requireActivity(), "Your device does not support camera");
        } else {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Upload makes a new image Uri, and only its path is used from here on.
            Uri scannerUri = Upload.getOutputMediaUri(requireActivity(), Upload.MEDIA_TYPE.IMAGE, null);
            //we need to save a reference to file path for later retrieval
            this.filePath = scannerUri.getPath();
            File f = new File(this.filePath);
            // The camera app gets a FileProvider content Uri for that file instead of the raw
            // path; the authority built from the package name must match a provider declared with
            // that authority.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(requireActivity(), requireActivity().getPackageName() + ".provider", f));
            startActivityForResult(cameraIntent, SCAN);
        }
    }


    // the picked file is added from the picker callback once a uri is available
    public void doPickFile(View v) {
        // Only images are offered, and the choice arrives in the callback registered in onCreate.
        pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    void fileFromUri() {
        if (uriPath == null) {
            Utility.showToasty(requireActivity(), "Something went wrong");
            return;
        }
        // getFinalUploadPath turns the content Uri into a file path; a null result ends here with
        // a toast and nothing added.
        this.filePath = Upload.getFinalUploadPath(requireActivity(), this.uriPath);
        if (this.filePath == null) {
            Utility.showToasty(requireActivity(), "Could not get file path");
            return;
        }
        //check if file is an image so that we can resize it
        if (Utility.fileIsImage(filePath)) {
            // An image is replaced by a resized copy made by ImageFactory with 700 and 600 as its
            // size arguments, and that copy's path is stored; other files keep their own path.
            this.filePath = ImageFactory.resizeImage(Upload.getFullBitMap(this.filePath), 700, 600, requireActivity());
        }
        Upload.imgName = null;
        // Files are only appended here, never removed, so each pick adds one more entry,
        // duplicates included.
        this.files.add(this.filePath);
        this.recyclerAdapter.setFileNames(this.files);
        Utility.showToasty(requireActivity(), "File added.");
    }

    /**
     * Opens a chooser over any MIME type, whose result returns to onActivityResult with
     * PICKFROMFILE.
     */
    private void requestFileAcces() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "Complete action using"), PICKFROMFILE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtil.MEDIA_PERMISSION_REQUEST_CODE) {
            // Only the first grant result is checked; an empty array, as when the request is
            // interrupted, does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestFileAcces();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // A camera result writes to EXTRA_OUTPUT and may carry no data, leaving filePath as
            // doScan set it; a chooser result carries the picked Uri, which is turned into a path.
            if (data != null && data.getData() != null) {
                this.filePath = Upload.getFinalUploadPath(requireActivity(), data.getData());
            }
            if (this.filePath == null) {
                Utility.showToasty(requireActivity(), "Could not get file path");
                return;
            }
            //check if file is an image so that we can resize it
            if (Utility.fileIsImage(this.filePath)) {
                this.filePath = ImageFactory.resizeImage(Upload.getFullBitMap(this.filePath), 700, 600, requireActivity());
            }
            Upload.imgName = null;
            this.files.add(this.filePath);
            this.recyclerAdapter.setFileNames(this.files);
            Utility.showToasty(requireActivity(), "File added.");
        } else {
            // Any result other than RESULT_OK, such as a cancelled capture, shows a toast and adds
            // nothing.
            Utility.showToasty(requireActivity(), "Something went wrong");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
