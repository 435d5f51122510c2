/*
 * Lists the products of one order received in the "order" extra and lets the user attach photos or
 * files. Camera captures and file picks both come back through onActivityResult, which appends a
 * local path to files and refreshes the horizontal DeliveryImagesAdapter strip; picked images are
 * resized first. The confirm button hands the order, with the adapter's current products, and the
 * collected paths to FullScreenDialogFragment.
 */
package com.ralrazo.apps.androidapp.activities.ordertrackings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.OrderTracking;
import com.ralrazo.apps.androidapp.databinding.ActivityOrderDeliveryProductsBinding;
import com.ralrazo.apps.androidapp.util.PermissionUtil;
import com.ralrazo.apps.androidapp.util.Utility;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDeliveryProductsActivity extends BaseActivity {
    ActivityOrderDeliveryProductsBinding binding;
    private OrderTracking order;
    DeliveryImagesAdapter recyclerAdapter;
    /**
     * Local paths of attached files, shared with the image strip and the confirm dialog. It must
     * stay a Serializable list such as this ArrayList for the cast on confirm to succeed.
     */
    List<String> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderDeliveryProductsBinding.inflate(getLayoutInflater());
        // OrderDeliveryActivity sets this extra under the same key. onCreate needs it, because the
        // product list is read from it at once.
        order = (OrderTracking) getIntent().getSerializableExtra("order");
        setContentView(binding.getRoot());
        DeliveryProductsAdapter adapter = new DeliveryProductsAdapter();
        binding.rvProducts.setAdapter(adapter);
        adapter.setProducts(order.getProductOrder().getProducts());

        // The adapter's current product list replaces the order's own before both go to the
        // dialog. The dialog therefore gets what the list holds now, not what the intent carried.
        binding.btnConfirm.setOnClickListener(view -> {
            List<OrderDetail> deliveredProducts = adapter.getProducts();
            order.getProductOrder().setProducts(deliveredProducts);
            FullScreenDialogFragment fullScreenDialog = new FullScreenDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("order", order);
            bundle.putSerializable("files", (Serializable) files);
            fullScreenDialog.setArguments(bundle);
            fullScreenDialog.show(getSupportFragmentManager(), "FullScreenDialogFragment");
        });
        recyclerAdapter = new DeliveryImagesAdapter(this);
        binding.rvfiles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvfiles.setAdapter(recyclerAdapter);

        photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                uri -> {
                    imagesUris.clear();
                    if (uri != null) {
                        Log.d("PhotoPicker", "Number of items selected: " + 1);
                    } else {
                        Log.d("PhotoPicker", "No media selected");
                    }
                });
    }


    public void doScan(View v) {
        if (!Utility.deviceSupportsCamera(this)) {
            Utility.showToasty(this, "Your device does not support camera");
        } else {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The path is created before launch and held in the field, so it is still known when
            // the camera result comes back.
            filePath = Upload.getOutputMediaUri(this, Upload.MEDIA_TYPE.IMAGE, null).getPath();
            File imgPath = new File(filePath);

            // The authority, package name plus ".provider", must match a FileProvider declared in
            // the manifest, or getUriForFile throws.
            Uri photoURI = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider",
                    imgPath);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // onActivityResult handles SCAN, PICKFROMFILE and any others on one path, except that a
            // result for SCAN with no data URI adds the camera's filePath.
            startActivityForResult(takePictureIntent, SCAN);
        }
    }

    public void doPickFile(View v) {
        requestFileAccess();
    }

    /**
     * Offers any MIME type through a chooser; the picked Uri arrives in onActivityResult under
     * PICKFROMFILE.
     */
    private void requestFileAcces() {
        Intent intentFile = new Intent(Intent.ACTION_GET_CONTENT);
        intentFile.setType("*/*");
        startActivityForResult(Intent.createChooser(intentFile, "Complete action using"), PICKFROMFILE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The picker opens only when the first permission is granted.
        if (requestCode == PermissionUtil.MEDIA_PERMISSION_REQUEST_CODE) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                requestFileAcces();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancel, shows the error toast and adds
        // nothing.
        if (resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                afterPickFile(data.getData());
            } else if (requestCode == SCAN && filePath != null) {
                files.add(filePath);
                recyclerAdapter.setFileNames(files);
                Utility.showToasty(this, "File added.");
            }
        } else {
            Utility.showToasty(this, "Something went wrong");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resolves the Uri to a local path through Upload. A null path stops here with a toast, and
     * nothing is added.
     */
    private void afterPickFile(Uri data) {
        filePath = Upload.getFinalUploadPath(this, data);
        if (filePath == null) {
            Utility.showToasty(this, "Could not get file path");
            return;
        }


        if (Utility.fileIsImage(filePath)) {
            Bitmap bmp = Upload.getFullBitMap(filePath);
            // For images, the list gets the path of the resized copy from ImageFactory, not the
            // original.
            filePath = ImageFactory.resizeImage(bmp, 700, 600, this);
        }

        Upload.imgName = null;
        // There is no duplicate check, so picking the same file twice lists it twice.
        files.add(filePath);
        recyclerAdapter.setFileNames(files);
        Utility.showToasty(this, "File added.");
    }
}
