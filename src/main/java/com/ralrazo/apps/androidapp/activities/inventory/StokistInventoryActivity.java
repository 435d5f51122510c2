package com.ralrazo.apps.androidapp.activities.inventory;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.Product;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Response;
import com.ralrazo.apps.androidapp.activities.inventory.adapters.StockistProductsAdapter;
import com.ralrazo.apps.androidapp.activities.inventory.storemodels.InventoryProduct;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Stock requisition from a stockist: pick one of the rep's stockists, type quantities against the
 * rep's products and add them; the cart action hands the chosen products to
 * StockRequisitionActivity through the app-wide requisition list.
 */
public class StokistInventoryActivity extends BaseActivity implements StockistProductsAdapter.StockistProductInterface {
    private InventoryViewModel viewModel;
    private StockistProductsAdapter productsAdapter;
    private final List<InventoryProduct> requestedProducts = new ArrayList<>();
    private TextView cartBadge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stokist_inventory);
        viewModel = ViewModelProviders.of(this).get(InventoryViewModel.class);
        productsAdapter = new StockistProductsAdapter(this);
        RecyclerView rvProducts = findViewById(R.id.rvProducts);
        rvProducts.setLayoutManager(new LinearLayoutManager(this));
        rvProducts.setAdapter(productsAdapter);
        AutoCompleteTextView stockistsView = findViewById(R.id.spnStockists);

        viewModel.stockiestClients.observe(this, stockists -> {
            Utility.hideProgressDialog(pDialog);
            if (stockists.isEmpty()) Utility.showToasty(this, "No stockists were found");
            stockistsView.setAdapter(new ArrayAdapter<>(this, R.layout.custom_spinner_text, stockists));
        });
        stockistsView.setOnItemClickListener((parent, view, position, id) -> {
            // A new stockist starts a new requisition.
            viewModel.selectedStockist.setValue((ClientEntity) parent.getItemAtPosition(position));
            requestedProducts.clear();
            updateBadge();
        });
        viewModel.stockistProducts.observe(this, products -> {
            Utility.hideProgressDialog(pDialog);
            productsAdapter.setProductEntities(products);
        });

        pDialog = new ProgressDialog(this);
        Utility.showProgressDialog("Loading stockists and products...", pDialog);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    List<ClientEntity> stockists = new Client(StokistInventoryActivity.this).getSalesRepStockists();
                    viewModel.stockiestClients.postValue(stockists == null ? new ArrayList<>() : stockists);
                    Response products = new Product(StokistInventoryActivity.this).getProducts();
                    viewModel.stockistProducts.postValue(products.value == null ? new ArrayList<>() : (List<ProductEntity>) products.value);
                } catch (IllegalStateException e) {
                    Utility.launchInterneDownActivity(StokistInventoryActivity.this);
                }
                return null;
            }
        }.execute();
    }

    @Override
    public void onClickAddToStore(int position) {
        if (viewModel.selectedStockist.getValue() == null) {
            Utility.showToasty(this, "Please select a stockist");
            return;
        }
        ProductEntity entity = productsAdapter.getProductEntities().get(position);
        if (entity.getQuantity() == null || entity.getQuantity() < 1) {
            Utility.showToasty(this, "Enter the quantity to request");
            return;
        }
        InventoryProduct product = new InventoryProduct();
        product.productId = Integer.parseInt(entity.id);
        product.productName = entity.name;
        product.requisitionQty = entity.getQuantity();
        // Adding a product again replaces its quantity.
        requestedProducts.remove(product);
        requestedProducts.add(product);
        updateBadge();
        Utility.showToasty(this, entity.name + " added");
    }

    private void updateBadge() {
        if (cartBadge != null) cartBadge.setText(String.valueOf(requestedProducts.size()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.store_menu, menu);
        MenuItem cart = menu.findItem(R.id.storeCart);
        View count = cart.getActionView();
        cartBadge = count.findViewById(R.id.tvMenuItems);
        updateBadge();
        // A custom action view does not reach onOptionsItemSelected by itself.
        count.setOnClickListener(view -> onOptionsItemSelected(cart));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.storeCart) {
            ClientEntity stockist = viewModel.selectedStockist.getValue();
            if (stockist == null) {
                Utility.showToasty(this, "Please select a stockist");
            } else if (requestedProducts.isEmpty()) {
                Utility.showToasty(this, "No products added for requisition");
            } else {
                appContext.getRequisitionProducts().clear();
                appContext.getRequisitionProducts().addAll(requestedProducts);
                Intent intent = new Intent(this, StockRequisitionActivity.class);
                intent.putExtra("clientId", stockist.id);
                intent.putExtra("storeName", stockist.name);
                startActivity(intent);
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
