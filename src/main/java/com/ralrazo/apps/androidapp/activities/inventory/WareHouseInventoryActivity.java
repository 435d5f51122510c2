/*
 * Shows a warehouse's products and collects the ones the user wants to requisition. The start-up
 * store fetch fills inventoryData. Picking a warehouse in the search dialog posts that store's
 * products to inventoryProducts, whose observer fills the list. Tapping a row's add button calls
 * addToRequisition, which grows requestedProductList and posts it to storeProducts, whose observer
 * updates the cart badge. The cart item copies the list into the app-wide requisition list and
 * opens StockRequisitionActivity. One progress dialog, pDialog, serves both the store load and the
 * product load.
 */
package com.ralrazo.apps.androidapp.activities.inventory;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.torlarex.common.Searchables.CustomSearchableAdapter;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.inventory.adapters.InventoryProductsAdapter;
import com.ralrazo.apps.androidapp.activities.inventory.storemodels.InventoryProduct;
import com.ralrazo.apps.androidapp.activities.inventory.storemodels.InventoryStore;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.databinding.ActivityProductInventoryBinding;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WareHouseInventoryActivity extends BaseActivity implements InventoryProductsAdapter.InventoryProductInterface {
    private ActivityProductInventoryBinding binding;
    private InventoryViewModel viewModel;
    private InventoryApiClient inventoryApiClient;
    private Disposable storesDisposable;
    private InventoryProductsAdapter inventoryProductsAdapter;

    private CustomSearchableAdapter<InventoryStore> searchableAdapter;

    private ArrayAdapter storeAdapter;
    private TextInputEditText dialogSearchableText;
    private ListView dialogListView;
    private TextView dialogTitle;
    private InventoryStore selectedStore;
    private List<InventoryStore> originalStoreList = new ArrayList<>();
    private TextView cartBadge;
    private int totalItems = 0;

    /**
     * Mirrors the list shown by inventoryProductsAdapter, so the row position passed to
     * addToRequisition indexes the same product here.
     */
    List<InventoryProduct> productList = new ArrayList<>();

    /**
     * Products chosen for requisition. It starts as a copy of the app-wide requisition list and is
     * written back to that list only when the cart is opened.
     */
    List<InventoryProduct> requestedProductList = new ArrayList<>();

    /**
     * Stores shown in the warehouse dialog. It stays empty until the store fetch posts a non-empty
     * list to inventoryData.
     */
    private List<InventoryStore> customInvestoryStores = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductInventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = ViewModelProviders.of(this).get(InventoryViewModel.class);
        inventoryApiClient = new InventoryApiClient(this);
        inventoryProductsAdapter = new InventoryProductsAdapter(this, this);
        binding.rvproducts.setAdapter(inventoryProductsAdapter);
        pDialog = new ProgressDialog(this);
        // The dialog stays up until the inventoryData observer runs, or until getStores reports an
        // empty list or an error.
        Utility.showProgressDialog("Loading...", pDialog);

        // The fetch starts before the observers below are registered. Its result reaches the main
        // thread only after onCreate returns, and LiveData hands its latest value to observers
        // added later, so no result is lost.
        getStores();
        /**
         * Observes custom data and sets it accordingly
         */
        viewModel.inventoryData.observe(this, customs -> {
            customInvestoryStores = customs;
            Utility.hideProgressDialog(pDialog);
        });

        binding.spnStores.setOnClickListener(view -> populateCustomSearchDialog());

        // The adapter keeps a reference to inventoryProducts, while productList gets its own copy
        // of the same items. This observer also closes the "Loading Products..." dialog opened
        // when a store is picked.
        viewModel.inventoryProducts.observe(this, inventoryProducts -> {
            productList.clear();
            inventoryProductsAdapter.setInventoryProducts(inventoryProducts);
            productList.addAll(inventoryProducts);
            Utility.hideProgressDialog(pDialog);
        });

        // Seeds the requisition from the app-wide list, so items chosen before this screen opened
        // still count toward the cart.
        requestedProductList.clear();
        requestedProductList.addAll(appContext.getRequisitionProducts());
        viewModel.storeProducts.postValue(requestedProductList);
        viewModel.storeProducts.observe(this, storeProducts -> {
            // The badge may not exist yet if the menu hasn't been created. In that case
            // onCreateOptionsMenu reads totalItems itself, so either order shows the right count.
            totalItems = storeProducts.size();
            if (cartBadge != null) {
                cartBadge.setText(String.valueOf(totalItems));
            }
        });
    }

    Dialog customSearchDialog;
    /**
     * Shared by the initial store load and each product load after a store is picked.
     */
    ProgressDialog pDialog;

    /**
     * method that creates a custom searchable dialog
     */
    private void populateCustomSearchDialog() {
        try {
            // A new dialog, adapter and text watcher are built on every tap of the store field.
            // Filter text from an earlier opening is not kept.
            customSearchDialog = new Dialog(this);
            customSearchDialog.setContentView(R.layout.custom_searchable_adapter);
            int pixelMargin = (int) CustomSearchableAdapter.dpToPx(this, 20);
            int widthPixels = getResources().getDisplayMetrics().widthPixels;
            // The dialog is the screen width less the margin on each side. For example, a 50 px
            // margin on a 1080 px screen gives 1080 - 100 = 980 px.
            int dialogWidth = widthPixels - (pixelMargin * 2);
            customSearchDialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            customSearchDialog.show();

            //Widgets
            dialogSearchableText = customSearchDialog.findViewById(R.id.custom_search_edt);
            dialogListView = customSearchDialog.findViewById(R.id.custom_search_lv);
            dialogTitle = customSearchDialog.findViewById(R.id.title);

            // close button
            MaterialButton btnClose = customSearchDialog.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(v -> customSearchDialog.dismiss());

            //clear button
            MaterialButton btnClear = customSearchDialog.findViewById(R.id.btnClear);
            btnClear.setOnClickListener(v -> CustomSearchableAdapter.clearSearchField(dialogSearchableText));

            dialogTitle.setText("Select a warehouse");

            for (InventoryStore customData : customInvestoryStores) {
                Log.e("STORES-IN: ", customData.storeString());
            }

            // The adapter wraps customInvestoryStores as it is when the dialog opens. Stores
            // posted after that appear only the next time the dialog is opened.
            searchableAdapter = new CustomSearchableAdapter<>(this, R.layout.spinner_item, customInvestoryStores);
            dialogListView.setAdapter(searchableAdapter);

            dialogSearchableText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    searchableAdapter.getFilter().filter(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            dialogListView.setOnItemClickListener((adapterView, view, i, l) -> {
                // The store is read from searchableAdapter, not from customInvestoryStores,
                // because the list view's position i refers to the adapter's items, which are what
                // the filter acts on.
                selectedStore = searchableAdapter.getItem(i);
                Utility.showProgressDialog("Loading Products...", pDialog);
                // Posting the store's products triggers the inventoryProducts observer, which
                // refreshes the list and closes the dialog shown just above.
                viewModel.inventoryProducts.postValue(selectedStore.productsViews);
                binding.spnStores.setText(selectedStore.getSearchCriteria());
                customSearchDialog.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.store_menu, menu);

        MenuItem cart = menu.findItem(R.id.storeCart);
        View count = cart.getActionView();
        cartBadge = count.findViewById(R.id.tvMenuItems);
        cartBadge.setText(String.valueOf(totalItems));

        // A menu item with a custom action view does not receive taps through
        // onOptionsItemSelected by itself, so the view's click is forwarded there.
        count.setOnClickListener(view -> onOptionsItemSelected(cart));
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.storeCart) {
            // Both checks run on every call, and each call ends in the superclass handler.
            loadStoreRequisition();
        }
        if (id == R.id.home) {
            startActivity(new Intent(this, MainActivity.class));

        }
        return super.onOptionsItemSelected(item);
    }

    private void loadStoreRequisition() {
        // A warehouse must be picked first, because its id and name go into the extras for
        // StockRequisitionActivity.
        if (selectedStore != null) {
            if (!requestedProductList.isEmpty()){
                // The app-wide list is replaced, not appended to. Since requestedProductList began
                // as a copy of it, items already there are not added twice.
                appContext.getRequisitionProducts().clear();
                appContext.getRequisitionProducts().addAll(requestedProductList);
                Intent intent = new Intent(this, StockRequisitionActivity.class);
                intent.putExtra("storeId", selectedStore.storeId);
                // repStoreId is always sent as 1 from this screen.
                intent.putExtra("repStoreId", 1);
                intent.putExtra("storeName", selectedStore.storeName);
                startActivity(intent);
            }else {
                Utility.showToasty(this, "No products added for requisition");
            }

        } else {
            Utility.showToasty(this, "Please select a warehouse");
        }
    }

    /**
     * Fetches stores on a new thread and handles the result on the main thread. A non-empty list
     * is posted to inventoryData, whose observer hides the progress dialog. An empty list or an
     * error shows a toast and hides the progress dialog here. The subscription is disposed in onDestroy.
     */
    private void getStores() {
        inventoryApiClient
                .getSrStores()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<InventoryStore>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can dispose the subscription and stop callbacks
                        // to a destroyed activity.
                        storesDisposable = d;
                    }

                    @Override
                    public void onNext(List<InventoryStore> inventoryStores) {
                        if (!inventoryStores.isEmpty()) {
                            viewModel.inventoryData.postValue(inventoryStores);
                        } else {
                            Utility.showToasty(WareHouseInventoryActivity.this, "No stores were found");
                            Utility.hideProgressDialog(pDialog);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utility.showToasty(WareHouseInventoryActivity.this, "An error occurred");
                        Utility.hideProgressDialog(pDialog);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (storesDisposable != null) {
            storesDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void addToRequisition(int position) {
        // position comes from InventoryProductsAdapter and indexes productList, which the products
        // observer keeps in step with the adapter's list.
        InventoryProduct product = productList.get(position);
        // Duplicates are judged by InventoryProduct's equals, so the same product can't be added
        // twice.
        if (requestedProductList.contains(product)){
            Utility.showToasty(this, "Already added");
        }else {
            // Products with no stock (availableQuantity of 0 or less) are refused before they
            // reach the requisition.
            if (product.availableQuantity < 1) {
                Utility.showToasty(this, "Out of stock");
                return;
            }
            requestedProductList.add(product);
            // The same list instance is posted again so that the storeProducts observer recounts
            // it and updates the cart badge.
            viewModel.storeProducts.postValue(requestedProductList);

        }
    }
}
