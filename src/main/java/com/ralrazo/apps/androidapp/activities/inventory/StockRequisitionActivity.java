package com.ralrazo.apps.androidapp.activities.inventory;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.inventory.adapters.StoreProductsAdapter;
import com.ralrazo.apps.androidapp.activities.inventory.stockmodels.StockRequest;
import com.ralrazo.apps.androidapp.activities.inventory.stockmodels.StockRequestItems;
import com.ralrazo.apps.androidapp.activities.inventory.stockmodels.StockRequestResponse;
import com.ralrazo.apps.androidapp.activities.inventory.storemodels.InventoryProduct;
import com.ralrazo.apps.androidapp.adapters.BindingRecyclerAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.core.RalrazoCache;
import com.ralrazo.apps.androidapp.util.Utility;
import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;

import java.util.ArrayList;
import java.util.List;

/**
 * The requisition cart: the products chosen on WareHouseInventoryActivity or
 * StokistInventoryActivity (the app-wide requisition list) with their quantities, plus attached
 * files, sent as one stock request.
 */
public class StockRequisitionActivity extends BaseActivity implements StoreProductsAdapter.StockItemInterface {
    /**
     * Extras: "storeId" and "repStoreId" for a warehouse, or "clientId" for a stockist; "storeName"
     * names the source.
     */
    private int storeId, repStoreId, clientId;
    private List<InventoryProduct> products;
    private StoreProductsAdapter productsAdapter;
    private BindingRecyclerAdapter<String> filesAdapter;
    private InventoryViewModel viewModel;
    private RecyclerView rvFiles;
    private StockRequestResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_requisition);
        storeId = getIntent().getIntExtra("storeId", 0);
        repStoreId = getIntent().getIntExtra("repStoreId", 0);
        clientId = getIntent().getIntExtra("clientId", 0);
        ((TextView) findViewById(R.id.label)).setText("Requisition from " + getIntent().getStringExtra("storeName"));

        viewModel = ViewModelProviders.of(this).get(InventoryViewModel.class);
        products = appContext.getRequisitionProducts();
        for (InventoryProduct product : products) {
            if (product.requisitionQty < 1) product.requisitionQty = 1;
        }
        productsAdapter = new StoreProductsAdapter(this, this);
        RecyclerView rvProducts = findViewById(R.id.rvProducts);
        rvProducts.setLayoutManager(new LinearLayoutManager(this));
        rvProducts.setAdapter(productsAdapter);
        productsAdapter.setProducts(products);

        rvFiles = findViewById(R.id.rvFiles);
        filesAdapter = new BindingRecyclerAdapter<>(R.layout.view_holder_file, viewModel.files, (file, d) -> {
            viewModel.files.remove(file);
            filesAdapter.notifyDataSetChanged();
        }, null);
        rvFiles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvFiles.setAdapter(filesAdapter);

        photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) addFile(new RalrazoCache(getBaseContext()).saveFile(uri));
        });
        findViewById(R.id.scan).setOnClickListener(this::scanFile);
        findViewById(R.id.attach).setOnClickListener(v -> requestFileAccess());
        findViewById(R.id.submit).setOnClickListener(v -> submit());
    }

    private void addFile(String path) {
        if (path == null) {
            Utility.showToasty(this, "Could not get file path");
            return;
        }
        if (Utility.fileIsImage(path)) {
            String resized = ImageFactory.resizeImage(Upload.getFullBitMap(path), 700, 600, this);
            if (resized != null) path = resized;
        }
        viewModel.files.add(path);
        filesAdapter.update(viewModel.files, rvFiles, rvFiles);
        Utility.showToasty(this, "File added.");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // filePath was set by scanFile before the camera opened.
        if (requestCode == SCAN && resultCode == RESULT_OK) addFile(filePath);
    }

    private void submit() {
        if (products.isEmpty()) {
            Utility.showToasty(this, "No products added for requisition");
            return;
        }
        List<StockRequestItems> items = new ArrayList<>();
        for (InventoryProduct product : products) {
            StockRequestItems item = new StockRequestItems();
            item.productId = product.productId;
            item.quantity = product.requisitionQty;
            items.add(item);
        }
        StockRequest request = new StockRequest();
        request.setSalesrepEmail(Utility.getUserEmail(this));
        request.setTypeOfStock(clientId != 0 ? "stockist" : "warehouse");
        request.setProductStoreId(storeId);
        request.setSalesrepStoreId(repStoreId);
        request.setClientId(clientId);
        request.setStockItems(items);
        pDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Submitting requisition...", pDialog);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                response = new InventoryApiClient(StockRequisitionActivity.this).submistStockRequest(request, viewModel.files);
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                Utility.hideProgressDialog(pDialog);
                if (response.successful) {
                    Utility.showToasty(StockRequisitionActivity.this, "Stock requisition submitted successfully");
                    appContext.getRequisitionProducts().clear();
                    startActivity(new Intent(StockRequisitionActivity.this, MainActivity.class));
                    finish();
                } else {
                    Utility.showToasty(StockRequisitionActivity.this, response.message == null ? "An error occurred" : response.message);
                }
            }
        }.execute();
    }

    @Override
    public void onClickRemove(int position) {
        products.remove(position);
        productsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickAdd(int position) {
        products.get(position).requisitionQty++;
        productsAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClickMinus(int position) {
        InventoryProduct product = products.get(position);
        if (product.requisitionQty > 1) {
            product.requisitionQty--;
            productsAdapter.notifyItemChanged(position);
        }
    }
}
