/*
 * Shows a product list, lets the user filter it by name, and sends the clicked product to the
 * screen chosen by the static productSelectionTask. onCreate shows a progress dialog and starts
 * ProductsSelectionConnector. That task loads products on a background thread and sorts them by
 * category. Back on the UI thread it binds them to the RecyclerView, or closes the screen when
 * none come back. Callers must set productSelectionTask and selectedClient before starting this
 * activity, because click handling reads both.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.SimpleAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.activities.damages_tracker.ProductDamagesSubmissionReport;
import com.ralrazo.apps.androidapp.activities.prices_tracker.ProductPricesReportSubmissionActivity;
import com.ralrazo.apps.androidapp.adapters.AllProductSelectionAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.dto.ProductDamagesDto;
import com.ralrazo.apps.androidapp.data.networking.ProductDamagesApiClient;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSelectionActivity extends BaseActivity implements AllProductSelectionAdapter.ClickProductInterface {
    /**
     * Each click switches on this value, so if it is still null a click throws a
     * NullPointerException.
     */
    public static ProductSelectionActivity.Task productSelectionTask;
    /**
     * Its id and name go to the expiry screen as string extras; the prices and damages screens get
     * the whole object through their own static fields.
     */
    public static ClientEntity selectedClient;

    /**
     * Static, so it is shared by every instance. ProductsSelectionConnector replaces it on each
     * load, already sorted by category.
     */
    static List<ProductEntity> products;
    EditText productsSerchEdt;
    RecyclerView productsSelectionListView;
    ProductEntity selectedProduct;
    ProgressDialog pDialog;
    private AllProductSelectionAdapter mAdapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds the current search hits. It is empty when the search box is blank or nothing matches,
     * and the full list is shown in that case.
     */
    List<ProductEntity> matchingProducts = new ArrayList<>();

    /**
     *
     * This is called when a product is clicked by the user
     *
     */
    @Override
    public void onClickProductItem(View view, int position) {
        // The position refers to the list the RecyclerView is showing: the matches when there are
        // any, otherwise the full list. For example, if the filter gives 2 hits, position 1 is the
        // second hit, not products.get(1).
        if (!matchingProducts.isEmpty())
            selectedProduct = matchingProducts.get(position);
        else
            selectedProduct = products.get(position);

        Intent intent;
        switch (productSelectionTask) {

            case SubmitSkuExpiryReport:
                // SkuExpiryActivity reads the product from its static field and the client from
                // the two intent extras.
                SkuExpiryActivity.selectedProduct = selectedProduct;
                intent = new Intent(this, SkuExpiryActivity.class);

                intent.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", String.valueOf(selectedClient.id));
                intent.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", selectedClient.name);
                startActivity(intent);

                break;
            case SubmitProductPricesReport:

                ProductPricesReportSubmissionActivity.selectedProduct = selectedProduct;
                ProductPricesReportSubmissionActivity.selectedClient = selectedClient;
                startActivity(new Intent(this, ProductPricesReportSubmissionActivity.class));

                break;

            case SubmitSkuPricesReport:
                break;
            case SubmitProductDamagesReport:

                // These are set before the fetch, so the damages screen finds them when onNext
                // starts it.
                ProductDamagesSubmissionReport.selectedProduct = selectedProduct;
                ProductDamagesSubmissionReport.selectedClient = selectedClient;
                ProductDamagesApiClient productDamagesApiClient = new ProductDamagesApiClient(getBaseContext(), "damages");
                Map<String, String> params = new HashMap<>();

                // Asks the damages endpoint for this product's damage types; the report screen
                // opens only if some come back.
                params.put("productid", selectedProduct.id);
                params.put("action", "get_by_productid");

                // The request runs on a new thread and results come back on the main thread,
                // because onNext and onError show dialogs and start activities.
                productDamagesApiClient.getDataFromRestApi(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can dispose it and drop a callback that is still
                        // pending.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {

                        Gson gson = new Gson();

                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds ProductDamagesDto objects and not maps.
                        Type type = new TypeToken<ArrayList<ProductDamagesDto>>() {
                        }.getType();

                        ArrayList<ProductDamagesDto> damages = gson.fromJson(s, type);

                        // A product with no damage types cannot be reported: the alert is shown
                        // and no screen opens.
                        if (damages.isEmpty()) {
                            Utility.showSweetAlertErrorDialog("No damage types attached to this product", ProductSelectionActivity.this);
                            return;
                        }
                        Intent intent;
                        intent = new Intent(ProductSelectionActivity.this, ProductDamagesSubmissionReport.class);
                        startActivity(intent);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The user stays on this screen and can click the product again.
                        Utility.showSweetAlertErrorDialog("Failed to fetch damage types, try again!", ProductSelectionActivity.this);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_selection);
        ConstraintLayout layout = findViewById(R.id.parent);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        productsSerchEdt = findViewById(R.id.searchbox);
        productsSelectionListView = findViewById(R.id.productsselectionlistview);
        final View priceTracker = findViewById(R.id.priceTracker);
        priceTracker.setVisibility(View.GONE);

        pDialog = new ProgressDialog(ProductSelectionActivity.this);
        // The dialog stays up until onPostExecute hides it.
        Utility.showProgressDialog("Getting products...", pDialog);

        new ProductsSelectionConnector().execute();

        productsSerchEdt.addTextChangedListener(new TextWatcher() {
            // Runs after every edit. A product matches if its name contains the query, ignoring
            // case; for example 'ola' matches 'Cola 500ml'. Trimming is used only for the blank
            // check, not for matching.
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Cleared first so hits from the previous query never carry over.
                    matchingProducts.clear();

                    // A blank or whitespace-only query brings back the full-list adapter and
                    // leaves matchingProducts empty, so clicks index into products.
                    if (s.toString().trim().isEmpty()) {
                        productsSelectionListView.setAdapter(mAdapter);
                        return;
                    } else
                        for (ProductEntity product : products) {

                            if (product.name.toLowerCase().contains(s.toString().toLowerCase())) {
                                matchingProducts.add(product);
                            }
                        }
                    if (!matchingProducts.isEmpty()) {
                        // show only the matches so that clicked positions line up with matchingProducts
                        productsSelectionListView.setAdapter(new AllProductSelectionAdapter(getApplicationContext(),
                                matchingProducts, ProductSelectionActivity.this));
                    } else
                        productsSelectionListView.setAdapter(mAdapter);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

        });
    }



    @Override
    protected void onDestroy() {
        // Cancels any damage-type request still running, so its callbacks never reach a destroyed
        // activity.
        disposables.dispose();
        super.onDestroy();
    }

    private void populateProducts(List<ProductEntity> products){
        if(products != null && !products.isEmpty()){
            Product dbProduct = new Product(this);
            List<Map<String,String>> myproductList = dbProduct.getProductsDictionary(products);
            SimpleAdapter productsAdapter = new SimpleAdapter(this, myproductList,
                    R.layout.products_selection_list_items,
                    new String[]{"name", "productCode"},
                    new int[]{R.id.productName, R.id.productCode});

        }
    }

    /**
     * Selects which flow a product click leads to.
     */
    public enum Task {SubmitSkuExpiryReport, SubmitSkuPricesReport, SubmitProductPricesReport, SubmitProductDamagesReport}

    private class ProductsComparator implements Comparator<ProductEntity>{
        @Override
        public int compare(ProductEntity o1, ProductEntity o2) {
            // Sorts by category only; Collections.sort is stable, so products in the same category
            // keep their loaded order.
            return o1.category.compareTo(o2.category);
        }
    }

    private class ProductsSelectionConnector extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                Product product = new Product(ProductSelectionActivity.this);
                // Replaces the static list that the click handler and the search watcher read.
                ProductSelectionActivity.products = product.getFocusBrands();
                // When no list comes back, sorting is skipped; onPostExecute treats null the same
                // as empty.
                if(ProductSelectionActivity.products != null) {

                    Collections.sort(ProductSelectionActivity.products, new ProductsComparator());
                }
            }catch (IllegalStateException e) {
                    // If getFocusBrands throws, the assignment never happens, so products keeps
                    // its previous value.
                    Utility.launchInterneDownActivity(ProductSelectionActivity.this);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
            // Hidden before either outcome, so the dialog never outlives the load.
            Utility.hideProgressDialog(pDialog);
            if (products != null && !products.isEmpty()) {
                try {
                    // Kept as the full-list adapter that the search watcher falls back to.
                    mAdapter = new AllProductSelectionAdapter(getApplicationContext(),products, ProductSelectionActivity.this);
                    productsSelectionListView.setAdapter(mAdapter);
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                Utility.showToasty(ProductSelectionActivity.this, "No products found");
                // With nothing to pick, the screen closes right after the toast.
                finish();
            }

        }
    }
}
