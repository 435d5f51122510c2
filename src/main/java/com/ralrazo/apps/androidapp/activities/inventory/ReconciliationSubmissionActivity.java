/*
 * Collects the cash, mobile money and bank amounts for one stock request, plus supporting images,
 * and hands them to a bottom sheet for the next step. onCreate reads the stock items and
 * provisional stock id from the intent, binds a file list to the view model's files list and
 * registers the photo picker. Images come either from the camera (doScan, finished in
 * onActivityResult) or from the picker (afterPickFromFile). Both paths set the shared filePath
 * field and end in processFile, which appends the path to viewModel.files. Submit builds a
 * Reconciliation from the amount fields and passes it, with the stock items and files, to
 * ReconciliationBottomSheetFragment.
 */
package com.ralrazo.apps.androidapp.activities.inventory;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.inventory.adapters.ReconciliationProductsAdapter;
import com.ralrazo.apps.androidapp.activities.inventory.reconciliation.Reconciliation;
import com.ralrazo.apps.androidapp.activities.inventory.reconciliation.ReconciliationBottomSheetFragment;
import com.ralrazo.apps.androidapp.activities.inventory.stockmodels.StockRequestHistoryDataStockItems;
import com.ralrazo.apps.androidapp.adapters.BindingRecyclerAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.core.RalrazoCache;
import com.ralrazo.apps.androidapp.databinding.ActivityReconciliationSubmissionBinding;
import com.ralrazo.apps.androidapp.util.PermissionUtil;
import com.ralrazo.apps.androidapp.util.Utility;

import java.io.File;
import java.util.List;

public class ReconciliationSubmissionActivity extends BaseActivity {
    ActivityReconciliationSubmissionBinding binding;
    private List<StockRequestHistoryDataStockItems> stockItems;
    private ReconciliationProductsAdapter adapter;
    private int provisionalStockId;
    private InventoryApiClient apiClient;
    private InventoryViewModel viewModel;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReconciliationSubmissionBinding.inflate(getLayoutInflater());
        // Unchecked cast of the serialized list sent under "stockItems"; getSerializableExtra
        // yields null when the extra is absent.
        stockItems = (List<StockRequestHistoryDataStockItems>) getIntent().getSerializableExtra("stockItems");
        // The key "provisionalstockId" matches the one written by
        // StockRequestHistoryActivity.handleOptions; -1 is used when it is absent.
        provisionalStockId = getIntent().getIntExtra("provisionalstockId", -1);
        apiClient = new InventoryApiClient(this);

        adapter = new ReconciliationProductsAdapter();
        adapter.setStockItems(stockItems);

        setContentView(binding.getRoot());

        // The view model is scoped to this activity, so the files list survives configuration
        // changes such as rotation.
        viewModel = ViewModelProviders.of(this).get(InventoryViewModel.class);
        // The adapter shows viewModel.files itself, and the delete callback removes the clicked
        // path from that same list before redrawing, so the list and the screen stay in step.
        recyclerAdapter = new BindingRecyclerAdapter<>(R.layout.view_holder_file, viewModel.files,
                (file, d) -> {
                    viewModel.files.remove(file);
                    recyclerAdapter.notifyDataSetChanged();
                }, null);
        binding.rvFiles.setAdapter(recyclerAdapter);
        binding.submit.setOnClickListener(v -> {
            startReconciliation();
        });
        pDialog = new ProgressDialog(this);
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why it is done here. The picker returns one Uri, or null when the user closes it.
        photoPickerLauncher =
                registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                            // Callback is invoked after the user selects a media item or closes the
                            // photo picker.
                            imagesUris.clear();
                            // imagesUris is cleared on every callback, including a cancel, before
                            // the new pick is handled.
                            if (uri != null) {
                                Log.d("PhotoPicker", "Number of items selected: 1");
                                afterPickFromFile(uri);
                            } else {
                                Log.d("PhotoPicker", "No media selected");
                            }
                        }
                );
    }

    /**
     * Empty amount fields count as 0. Any other text goes through Integer.parseInt, which throws
     * NumberFormatException for non-digits or values above 2147483647. For example, cash "1500",
     * mobile "" and bank "200" give 1500, 0 and 200.
     */
    private void startReconciliation() {
        String cashAmount = binding.cash.getText().toString().trim();
        String mobileAmount = binding.mobileMoney.getText().toString().trim();
        String bankAmount = binding.bankAmount.getText().toString().trim();
        int cashInHand, mpesaAmount, bankAmountFinal;
        cashInHand = cashAmount.isEmpty() ? 0 : Integer.parseInt(cashAmount);
        mpesaAmount = mobileAmount.isEmpty() ? 0 : Integer.parseInt(mobileAmount);
        bankAmountFinal = bankAmount.isEmpty() ? 0 : Integer.parseInt(bankAmount);
        // A fresh Reconciliation replaces the previous one on every tap, so earlier entries are
        // not carried over.
        reconciliation = new Reconciliation();
        reconciliation.setProvisionalStockId(provisionalStockId);
        reconciliation.setCash(cashInHand);
        reconciliation.setAmountInMpesa(mpesaAmount);
        reconciliation.setAmountsInBank(bankAmountFinal);
        reconciliation.setSalesrepEmail(Utility.getUserEmail(this));
        // The fragment receives viewModel.files, the same list shown in rvFiles, together with the
        // stock items from the intent.
        ReconciliationBottomSheetFragment reconciliationBottomSheetFragment = new ReconciliationBottomSheetFragment(this, reconciliation, stockItems, viewModel.files);
        reconciliationBottomSheetFragment.show(getSupportFragmentManager(), ReconciliationBottomSheetFragment.class.getSimpleName());
    }

    /**
     * Binds the shared adapter to the rvStockItems recycler inside stock_reconcliation_dialog. The
     * SUBMIT listener only logs the adapter's current items.
     */
    private void showStockItemsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Requested Items");
        View customView = getLayoutInflater().inflate(R.layout.stock_reconcliation_dialog, null);
        RecyclerView recyclerView = customView.findViewById(R.id.rvStockItems);
        recyclerView.setAdapter(adapter);
        //Add the views to the dialog
        builder.setView(customView);
        AlertDialog dialog = builder.create();
        builder.setPositiveButton("SUBMIT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.e("SUBMIT: ", adapter.getStockItems().toString());
            }
        });

        builder.setNegativeButton("BACK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (dialog.getWindow() != null)
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
    }

    private Reconciliation reconciliation;
    BindingRecyclerAdapter<String> recyclerAdapter;

    /**
     * Click handler taking a View. The camera writes the full photo to a file via a FileProvider
     * URI. Request code SCAN is matched in onActivityResult.
     */
    public void doScan(View view) {
        if (!Utility.deviceSupportsCamera(this)) {
            Utility.showToasty(this, "Your device does not support camera");
        } else {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // filePath is stored before the camera starts because, with EXTRA_OUTPUT set, the
            // photo is written to that file, and onActivityResult reads it back through
            // processFile.
            Uri fileUri = Upload.getOutputMediaUri(this, Upload.MEDIA_TYPE.IMAGE, null);
            filePath = fileUri.getPath();
            File file = new File(filePath);
            // The authority is the package name plus ".provider"; FileProvider.getUriForFile
            // throws IllegalArgumentException if no provider with that authority covers the file.
            Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, SCAN);
        }
    }

    /**
     * Opens the system photo picker limited to images; the result arrives in the callback
     * registered in onCreate.
     */
    public void doPickFile(View view) {
        photoPickerLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtil.MEDIA_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestFileAcces();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SCAN is the camera capture. On success the file at filePath is added; a cancel or
        // failure only shows a toast.
        if (resultCode == RESULT_OK) {
            // Only SCAN is handled here; other request codes fall through to super.
            switch (requestCode) {
                case SCAN:
                    processFile();
                    break;
            }
        } else {
            if (requestCode == SCAN) {
                Utility.showToasty(this, "Something went wrong");
            }
        }
        // super is called last so that results for other request codes still reach the base class
        // and any fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies the picked content into the app cache through RalrazoCache so processFile can work
     * with a plain file path. A null path shows a toast and adds nothing.
     */
    private void afterPickFromFile(Uri uri) {
        RalrazoCache ralrazoCache = new RalrazoCache(getBaseContext());
        filePath = ralrazoCache.saveFile(uri);
        if (filePath == null) {
            Utility.showToasty(this, "Could not get file path");
            return;
        }

        processFile();
    }

    private void processFile() {
        // Image files are decoded and resized to 700 by 600 through ImageFactory, and filePath is
        // replaced by the path it returns. Other files are added unchanged.
        if (Utility.fileIsImage(filePath)) {
            Bitmap bitmap = Upload.getFullBitMap(filePath);
            filePath = ImageFactory.resizeImage(bitmap, 700, 600, this);
        }
        Upload.imgName = null;
        viewModel.files.add(filePath);
        // The adapter is refreshed with the same list that was just appended to.
        recyclerAdapter.update(viewModel.files, binding.rvFiles, binding.rvFiles);
        Utility.showToasty(this, "File added.");
    }

    private void requestFileAcces() {

    }
}
