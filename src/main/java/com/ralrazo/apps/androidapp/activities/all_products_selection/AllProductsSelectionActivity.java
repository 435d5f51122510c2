/*
 * Loads the selected client's products off the main thread and builds one tab per product category
 * plus "All". It narrows the list by tab and by a case-insensitive name search. Every narrowed
 * list is posted to the view model, and the single observer registered by populateProducts
 * rebuilds the adapter from it. Tapping a product hands it and the client, through static fields,
 * to a report screen chosen by productSelectionTask. Both static fields must be set before this
 * activity starts, because the background load and the click handler read them without checks.
 */
package com.ralrazo.apps.androidapp.activities.all_products_selection;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.Product;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SkuExpiryActivity;
import com.ralrazo.apps.androidapp.activities.prices_tracker.ProductPricesReportSubmissionActivity;
import com.ralrazo.apps.androidapp.adapters.AllProductSelectionAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.databinding.ActivityAllProductsSelectionBinding;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AllProductsSelectionActivity extends BaseActivity  implements AllProductSelectionAdapter.ClickProductInterface {

    /**
     * Set by the caller before launching; its id keys the product query.
     */
    public static ClientEntity selectedClient;
    public static Task productSelectionTask;
    TabLayout categoriesTabs;
    EditText productsSerchEdt;
    ListView productsSelectionListView;

    List<ProductEntity> products = null;
    ProductEntity selectedProduct;
    ProgressDialog pDialog;
    /**
     * Starts as "All", so the first posted list is unfiltered; afterwards it holds the text of the
     * last selected tab.
     */
    String activeCategory = "All";
    /**
     * A TreeSet keeps category names unique and in natural, case-sensitive order, which becomes
     * the tab order; "All" sorts among them, so {"Snacks", "Drinks", "All"} gives All, Drinks,
     * Snacks.
     */
    Set<String> categories = new TreeSet<>();
    /**
     * Search hits for the current query. An empty list makes the category filter fall back to all
     * products.
     */
    List<ProductEntity> matchingProducts = new ArrayList<>();
    private AllProductSelectionViewModel mViewModel;
    private RecyclerView mRecyclerView;
    private RelativeLayout mLayout;
    private AllProductSelectionAdapter mAdapter;

    ActivityAllProductsSelectionBinding mBinding;

    @Override
    public void onClickProductItem(View view, int index) {

        // The index is resolved through the adapter, so it refers to the list currently shown, not
        // to products.
        selectedProduct = mAdapter.getClickedProduct(index);
        // Only SubmitSkuExpiryReport and SubmitProductPricesReport have a case here; any other
        // Task starts no screen.
        switch (productSelectionTask){
            case SubmitSkuExpiryReport:{
                // The target screen reads product and client from its static fields; the extras
                // add the client id as a string and the client name.
                SkuExpiryActivity.selectedProduct = selectedProduct;
                Intent skuExpiryActivityIntent = new Intent(this, SkuExpiryActivity.class);
                SkuExpiryActivity.selectedClient = selectedClient;
                skuExpiryActivityIntent.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID",String.valueOf(selectedClient.id));
                skuExpiryActivityIntent.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity",selectedClient.name);
                startActivity(skuExpiryActivityIntent);
                break;
            }
            case SubmitProductPricesReport:{
                ProductPricesReportSubmissionActivity.selectedProduct = selectedProduct;
                ProductPricesReportSubmissionActivity.selectedClient = selectedClient;
                Intent intent = new Intent(this,ProductPricesReportSubmissionActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    public enum Task {
        SubmitSkuExpiryReport,
        SubmitSkuPricesReport,
        SubmitProductPricesReport
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_all_products_selection);
        mViewModel = ViewModelProviders.of(this).get(AllProductSelectionViewModel.class);
        mRecyclerView = findViewById(R.id.rvProductSelection);
        mLayout = findViewById(R.id.rLayout);
        mLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        categoriesTabs = findViewById(R.id.categoriesTabLayout);

        categoriesTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab text doubles as the category key, so it must equal ProductEntity.category
                // exactly for filtering to match.
                activeCategory = tab.getText().toString();
                try {
                    // The observer is re-registered before the list is posted. The filter then
                    // applies to the current search hits if there are any, else to every product.
                    // The hits are copied because matchingProducts is cleared on the next
                    // keystroke.
                    populateProducts();
                    filterByCategory(activeCategory, matchingProducts.isEmpty() ? products : new ArrayList<>(matchingProducts));
                } catch (Exception ex){
                    ex.printStackTrace();

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        productsSerchEdt = findViewById(R.id.searchbox);
        pDialog = new ProgressDialog(this);
        Utility.showProgressDialog( "Getting products...", pDialog);

        new ProductsSelectionConnector().execute();

        productsSerchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Hits from the previous query are discarded first, so results never accumulate
                // across keystrokes.
                matchingProducts.clear();
                // if the edit text doesn't have any words
                // show the products of the active category
                if(s.toString().trim().isEmpty()){

                    populateProducts();
                    filterByCategory(activeCategory, products);
                    return;
                }
                // if there is a search word
                else {
                    // Case-insensitive substring match on the name: typing "co" keeps both "Coca
                    // Cola" and "Cocoa". This loop relies on the background load having filled
                    // products.
                    for(ProductEntity product: products){
                        String productName = product.name.toLowerCase();
                        if(productName.contains(s.toString().toLowerCase())){
                            matchingProducts.add(product);
                        }
                    }
                    // if there are matching products
                    if(!matchingProducts.isEmpty()){
                        populateProducts();
                        filterByCategory(activeCategory, new ArrayList<>(matchingProducts));
                    }
                    // there are no matching products
                    else {
                        // With no hits, the category shows every product instead of an empty list.
                        populateProducts();
                        filterByCategory(activeCategory, products);
                    }

                }
            }
        });

    }

    /**
     * Tabs are appended in the set's iteration order. Adding the first tab to an empty TabLayout
     * also selects it, which runs the tab listener.
     */
    private void populateCategories(Set<String> data) {
        int index = 0;
        for (String item : data) {
            TabLayout.Tab tab = categoriesTabs.newTab();
            tab.setText(item);
            categoriesTabs.addTab(tab, index++);
        }
    }

    private void populateProducts() {
        // Removing earlier observers first keeps exactly one, so each posted list builds one
        // adapter. A new observer also receives the current value once the activity is active.
        mViewModel.getFilteredProductsListObserver().removeObservers(this);
        mViewModel.getFilteredProductsListObserver().observe(this, products -> {
            try {

                mAdapter = new AllProductSelectionAdapter(getApplicationContext(), products, this);
                mRecyclerView.setAdapter(mAdapter);
            } catch (Exception exc) {
                exc.printStackTrace();
            }


        });
    }

    /**
     * Get the category for the category tab clicked
     * And return products belonging to that category.
     *
     * @param  activeCategory, the category clicked/ or to be used to filter products.
     */
    private List<ProductEntity> filterByCategory(String activeCategory, List<ProductEntity> listOfProducts){
        List<ProductEntity> filteredProducts = new ArrayList<>();
        // For "All" the given list is posted as is, without a copy.
        if(activeCategory.equals("All")){
            mViewModel.setFilteredProductsList(listOfProducts);
            return  listOfProducts;
        }
        for (ProductEntity item : listOfProducts) {
            // Exact, case-sensitive match: with category "Snacks" and three products of which one
            // is a snack, one product is posted.
            if (item.category.equals(activeCategory)) {
                filteredProducts.add(item);
            }
        }
        mViewModel.setFilteredProductsList(filteredProducts);
        return filteredProducts;
    }

    private class ProductsSelectionConnector extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            Product prod;
            try {
                prod = new Product(AllProductsSelectionActivity.this);
                products = prod.getCategorizedMSLProducts(String.valueOf(selectedClient.id));

            } catch (IllegalStateException e) {
                // After this, products remains null, so onPostExecute also shows the toast and
                // finishes.
                Utility.launchInterneDownActivity(AllProductsSelectionActivity.this);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            /*
             * Hide progress dialog
             */
            Utility.hideProgressDialog(pDialog);

            if (products == null || products.isEmpty()) {
                Utility.showToasty(AllProductsSelectionActivity.this, "No products found");
                finish();
            } else {
                // Get categories from the product list;
                categories.clear();
                for (ProductEntity product : products) {
                    categories.add(product.category);

                }
                // Added after the real categories so the "All" tab always exists, even when every
                // product shares one category.
                categories.add("All");

                try {
                    // The list is posted before the tabs and observer exist; populateProducts then
                    // receives it as the observer's first value.
                    filterByCategory(activeCategory, products);
                    populateCategories(categories);
                    populateProducts();
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }

        }
    }
}
