/*
 * Shows the products for one guided-call step, splits them into category tabs, narrows them by
 * search text, and opens a price, short-expiry or damages child screen for the tapped product,
 * depending on the code argument. The arguments from getInstance are copied into the
 * activity-scoped view model in onViewCreated. If that view model has no products yet,
 * ProductsSelectionConnector asks it to load them; populateProducts then observes its LiveData and
 * rebuilds the tabs and adapter on every delivery. FetchProductsFromDbworker fills
 * mProductFromStorageList from Room; the adapter, the already-tracked check and the finish
 * button's visibility all read that list. The finish button schedules the call through
 * GuidedCallsActivity and, only on success, completes the activity and empties the local product
 * table.
 */
package com.ralrazo.apps.androidapp.guided_calls.product_selector;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.common.RalrazoRoomDatabase;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.adapters.ProductSelectorFragmentAdapter;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.data.models.ProductModel;
import com.ralrazo.apps.androidapp.databinding.ActivityProductSelectionBinding;
import com.ralrazo.apps.androidapp.guided_calls.damages_tracker.DamagesTrackerFragment;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.guided_calls.price_tracker.PriceTrackerFragment;
import com.ralrazo.apps.androidapp.guided_calls.short_expiries.NewShortExpiryFragment;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.tabs.TabLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * This fragment shows a list of products to choose from, grouped by category,
 * for the current guided call activity (i.e. price tracker, short expiries, damages tracker).
 */
public class ProductSelectorFragment extends BaseFragment<ProductSelectorViewModel, ActivityProductSelectionBinding> implements ProductSelectorFragmentAdapter.ClickProductInterface {


    private static final String TAG = "base_fragment";
    private ProductSelectorFragmentAdapter mAdapter;
    private RalrazoRoomDatabase mRoomDatabase;
    private List<ProductModel> mProductModelList;

    //the current search text
    private String mApiParam;

    //a list of products from the local storage
    private List<ProductEntity> mProductFromStorageList;
    private int mLocalProductCounter;
    EditText productsSerchEdt;
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    ProgressDialog pDialog;

    TabLayout categories;
    TabLayout.OnTabSelectedListener tabListener;

    private int mProductCounter;
    private Boolean mRequired;

    /**
     * Packs the four values under the keys that onViewCreated reads back, so the keys must match
     * on both sides. index and required are unboxed by putInt and putBoolean, so passing null for
     * either throws a NullPointerException.
     */
    public static ProductSelectorFragment getInstance(Integer index,String modelId,String code,Boolean required) {
        ProductSelectorFragment myFragment = new ProductSelectorFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("modelId", modelId);
        args.putString("code", code);
        args.putBoolean("required", required);
        myFragment.setArguments(args);

        return myFragment;
    }


    @Override
    public ProductSelectorViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ProductSelectorViewModel.class);
    }

    /**
     * setText(null) fires afterTextChanged with empty text, which repopulates with no filter; this
     * is what swipe-to-refresh runs, and it does not fetch from the network again.
     */
    public void refresh() {
        productsSerchEdt.setText(null);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConstraintLayout constraintLayout = view.findViewById(R.id.parent);
        constraintLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        // The indicator keeps spinning until the first non-empty delivery inside populateProducts
        // stops it.
        binding.swrefresh.setRefreshing(true);
        binding.swrefresh.setOnRefreshListener(this::refresh);

            // Replaces the fragment-scoped instance with the one held by the host activity.
            // allProducts, category and the fields set below therefore outlive this view, and any
            // other ViewModelProviders.of call on the same activity gets this instance.
            viewModel = ViewModelProviders.of(requireActivity()).get(ProductSelectorViewModel.class);
            mRoomDatabase = RalrazoRoomDatabase.getInstance(requireActivity());

            // fetch the products from Local Storage
            try {
                // Runs on a background thread and assigns mProductFromStorageList there, so that
                // list may still be null or partly filled when the first delivery reaches
                // populateProducts.
                new FetchProductsFromDbworker().execute();
            } catch (Exception e) {
                e.printStackTrace();
            }


        if (getArguments() != null) {
            viewModel.index = getArguments().getInt("index");
            viewModel.modelId = getArguments().getString("modelId");
            viewModel.code = getArguments().getString("code");
            mRequired = getArguments().getBoolean("required");
        }

        // Client id and name come from the host activity's view model and are only set when hosted
        // by GuidedCallsActivity.
        if (getActivity() instanceof GuidedCallsActivity) {
            viewModel.clientId = ((GuidedCallsActivity) getActivity()).activityViewmodel.clientEntity.id;
            viewModel.clientName = ((GuidedCallsActivity) getActivity()).activityViewmodel.clientEntity.name;
        }
        ((Button) (findViewById(R.id.priceTracker))).setText("Finish "+(viewModel.code.contains("short") ? "Short Expires Finish" : viewModel.code.contains("damages") ? "Damages Tracker" : "Price Tracker"));
        // completeActivity and the local deletion run only when scheduleCall reports success.
        findViewById(R.id.priceTracker).setOnClickListener(v -> {
            ((GuidedCallsActivity)requireActivity()).scheduleCall(status -> {
                // A false status leaves the activity open and the local table untouched, so the
                // user can press the button again.
                if (status) {
                    ((GuidedCallsActivity)requireActivity()).completeActivity(viewModel.modelId);

                    // delete all the locally stored products once the activity is finished
                    try {
                        new DeleteProductsFromStorageWorker().execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    Toasty.error(requireContext(), "Something failed, please try again.", Toast.LENGTH_SHORT).show();
                }
            });
        });

        productsSerchEdt = findViewById(R.id.searchbox);
        mRecyclerView = findViewById(R.id.productsselectionlistview);
        categories = findViewById(R.id.categories);
        categories.setVisibility(View.VISIBLE);
        // Selecting a tab stores its text as the current category and rebuilds without a search
        // filter, even if the search box still holds text.
        tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getText() != null) {
                    viewModel.category = tab.getText().toString();
                }
                populateProducts(null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        };
        pDialog = new ProgressDialog(getContext());

        // The network fetch runs only when the shared list is empty; otherwise the LiveData's last
        // value is redelivered as soon as populateProducts observes it.
        if(viewModel.allProducts == null || viewModel.allProducts.isEmpty()) {
            Utility.showProgressDialog("Getting products...",pDialog);
            new ProductsSelectionConnector().execute();
        } else {
            populateProducts(null);
        }

        productsSerchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Kept trimmed, so "  milk " searches for "milk".
                mApiParam = editable.toString().trim();

                if(editable != null){
                    if(editable.toString().trim().isEmpty()) {
                        populateProducts(null);
                    } else {
                        // Removes non-matching entries in place from viewModel.allProducts. That
                        // list is a copy made from the last LiveData delivery.
                        ListIterator<ProductEntity> it = viewModel.allProducts.listIterator();
                        while(it.hasNext()){
                            if(!it.next().name.toLowerCase().contains(mApiParam.toLowerCase()))
                                it.remove();
                        }
                        // The observer re-copies allProducts from the LiveData value and applies
                        // the same case-insensitive substring match, e.g. "cola" keeps "Coca-Cola
                        // 500ml" and drops "Still Water".
                        populateProducts(editable.toString().trim());
                    }
                }


                // For "" both this and the empty-text branch above repopulate; for whitespace-only
                // text only the earlier branch does, because this check does not trim.
                if (editable.toString().length()==0){
                    populateProducts(null);
                }

            }
        });


    }

    /**
     * Each call replaces the observer tied to the view lifecycle. Every delivery rebuilds the tabs and
     * the adapter; a non-null searchParams filters the per-category lists and "All".
     */
    private void populateProducts(String searchParams) {
        // The listener is detached while tabs are removed and re-added, because addTab with
        // selection would otherwise fire onTabSelected and call populateProducts again from inside
        // a delivery.
        categories.removeOnTabSelectedListener(tabListener);
        viewModel.getProducts().removeObservers(getViewLifecycleOwner());
        viewModel.getProducts().observe(getViewLifecycleOwner(), new Observer<List<ProductEntity>>() {
            private List<ProductEntity> mEntities;

            @Override
            public void onChanged(final List<ProductEntity> productEntities) {
                // An empty delivery returns before the refresh indicator is stopped and before the
                // tab listener is re-attached, leaving the previous tabs and list on screen.
                if(productEntities.isEmpty()) {
                    Utility.showToasty(getContext(),"No products found");
                    return;
                }
                // Filtering and sorting a copy leaves the list held by the LiveData unchanged, so
                // a later delivery starts from the full set again.
                viewModel.allProducts = new ArrayList<>(productEntities);
                if(searchParams != null) {
                    ListIterator<ProductEntity> it = viewModel.allProducts.listIterator();
                    while(it.hasNext()){
                        if(!it.next().name.toLowerCase().contains(searchParams.toLowerCase()))
                            it.remove();
                    }
                }
                // Only category is compared and Collections.sort is stable, so items in one
                // category keep their delivery order. For example, A(Dairy), B(Bakery), C(Dairy)
                // becomes B, A, C.
                Collections.sort(viewModel.allProducts, new ProductsComparator());
                Map<String, List<ProductEntity>> categoryMap = new HashMap<>();

                // "All" maps to the allProducts list object itself. With the example above, the
                // loop then yields Bakery:[B] and Dairy:[A, C].
                categoryMap.put("All", viewModel.allProducts);
                for (ProductEntity productEntity : viewModel.allProducts) {
                    mEntities=categoryMap.containsKey(productEntity.category) ? categoryMap.get(productEntity.category) : new ArrayList<>();

                    if(mEntities != null && (searchParams == null || productEntity.name.toLowerCase().contains(searchParams.toLowerCase()))) mEntities.add(productEntity);
                    categoryMap.put(productEntity.category, mEntities);
                }
                // A search always lands on "All". Without one, the previously chosen tab is kept,
                // and "All" is used the first time.
                if(viewModel.category == null || searchParams != null) viewModel.category = "All";

                categories.removeAllTabs();
                int counter = 0;
                // HashMap iteration order is unspecified, so the tab order, including where "All"
                // appears, is neither alphabetical nor insertion order.
                for (String key : categoryMap.keySet()) {
                    TabLayout.Tab tab = categories.newTab();
                    tab.setText(key);
                    categories.addTab(tab, counter, key.equals(viewModel.category));
                    counter++;
                }

                Collections.sort(categoryMap.get(viewModel.category), new ProductsComparator());

                mLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
                // The adapter gets the list for the chosen tab, the locally stored products, this
                // fragment as its click callback, and the step code.
                mAdapter = new ProductSelectorFragmentAdapter(requireActivity(),categoryMap.get(viewModel.category),mProductFromStorageList,ProductSelectorFragment.this,viewModel.code);
                mRecyclerView.setAdapter(mAdapter);
                //the next line is responsible for building a line under every item in the product list
                //so that it can be differentiated from other items
                if(mRecyclerView.getItemDecorationCount() == 0)
                    mRecyclerView.addItemDecoration(new DividerItemDecoration(requireActivity().getApplicationContext(), mLayoutManager.getOrientation()));
                //stop the refresh indicator
                binding.swrefresh.setRefreshing(false);
                // Re-attached only after the tabs are rebuilt, so only user taps from here on
                // trigger repopulation.
                categories.addOnTabSelectedListener(tabListener);

                try {
                    // Damages steps and non-required steps always show the finish button. A
                    // required step shows it only when the loaded count equals the stored count;
                    // for example, 12 loaded and 12 stored shows it, while 12 and 11 hides it.
                    // allProducts may be search-filtered at this point. An exception here, such as
                    // mRequired or mProductFromStorageList still being null, is printed and leaves
                    // the visibility as it was.
                    if (viewModel.code.contains("damages")) {
                        (binding.priceTracker).setVisibility(View.VISIBLE);
                    } else if(!viewModel.code.contains("damages") && !mRequired) {
                        (binding.priceTracker).setVisibility(View.VISIBLE);
                    }else {
                        if(viewModel.allProducts.size() == mProductFromStorageList.size()) {
                            (binding.priceTracker).setVisibility(View.VISIBLE);
                        } else {
                            (binding.priceTracker).setVisibility(View.GONE);
                        }
                    }

                }catch (Exception ex) {ex.printStackTrace();}
            }
        });
    }

    public int getRootLayout() {
        return R.layout.activity_product_selection;
    }

    public enum Task {
        SubmitSkuExpiryReport, SubmitSkuPricesReport, SubmitProductPricesReport, SubmitProductDamagesReport
    }
    //================================async tasks================================


    private class ProductsSelectionConnector extends AsyncTask<Void, Void, Void> {

        /**
         * getProductsList only posts the fetch to another worker and returns at once, so this task
         * finishes before the products arrive. The observer attached in onPostExecute receives
         * them later, when the repository result is posted. An IllegalStateException opens the
         * internet-down screen instead.
         */
        protected Void doInBackground(Void... voids) {
            try {
                viewModel.getProductsList();

            }catch (IllegalStateException e) {
                Utility.launchInterneDownActivity(requireContext());
            }
            return null;
        }

        /**
         * Runs on the main thread, so the dialog can be hidden and the observer attached here. The
         * list appears only when the LiveData actually receives a value.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Utility.hideProgressDialog(pDialog);
            populateProducts(null);
        }

    }

    /**
     * Orders by category alone, so every product needs a non-null category or compareTo throws.
     */
    private static class ProductsComparator implements Comparator<ProductEntity> {
        @Override
        public int compare(ProductEntity pe1, ProductEntity pe2) {
            return pe1.category.compareTo(pe2.category);
        }
    }

    /**
     * An async worker to fetch the locally stored products from the db
     */
    private class FetchProductsFromDbworker extends AsyncTask<Void, Void, Void>
    {
        /**
         * Reads every row through the DAO on the task's thread and copies six fields of each
         * ProductModel into a ProductEntity. The adapter and the already-tracked check compare
         * against these copies.
         */
        protected Void doInBackground(Void... voids) {

            mProductModelList = mRoomDatabase.mProductModelDao().getAllProducts();

            //instance the property list
            mProductFromStorageList = new ArrayList<>();

            // create an object from the POJO class and add it to the list;
            for (ProductModel productModel : mProductModelList) {
                ProductEntity productEntity = new ProductEntity();
                productEntity.id = productModel.id;
                productEntity.category = productModel.category;
                productEntity.productCode = productModel.productCode;
                productEntity.name = productModel.name;
                productEntity.originalPrice = productModel.originalPrice;
                productEntity.salesUnit = productModel.salesUnit;

                //add to the list
                mProductFromStorageList.add(productEntity);
            }
            return null;
        }
    }

    /**
     * An async worker to delete all the records locally
     */
    private class DeleteProductsFromStorageWorker extends AsyncTask<Void, Void, Void> {
        /**
         * A failed delete is only printed; the finish flow does not learn of it.
         */
        protected Void doInBackground(Void... voids) {

            try {
                mRoomDatabase.mProductModelDao().deleteAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * The tapped product is posted to trackedProduct and stored as selectedProduct either way. The
     * child screen is then chosen by exact match on code, so a code outside the listed cases
     * navigates nowhere.
     */
    @Override
    public void onClickProductItem(View view, int position) {

        viewModel.setTrackedProduct(mAdapter.getClickedProduct(position));
        if(!viewModel.matchingProducts.isEmpty())
            viewModel.selectedProduct = mAdapter.getClickedProduct(position);
        else
            viewModel.selectedProduct = mAdapter.getClickedProduct(position);
        switch (viewModel.code){
            case "price-tracker":
                // A price-tracker product whose id is already in local storage only shows a toast.
                // Otherwise PriceTrackerFragment replaces the content of R.id.parent inside this
                // fragment's layout. ids are compared with equals, not ==.
                if(mProductFromStorageList != null && !mProductFromStorageList.isEmpty()){
                    for(ProductEntity pe:mProductFromStorageList){
                        if (mAdapter.getClickedProduct(position).id.equals(pe.id)){
                            Utility.showToasty(requireActivity(),"Altready Tracked");
                            return;
                        }
                    }
                    getChildFragmentManager().beginTransaction().replace(R.id.parent, PriceTrackerFragment.newInstance(viewModel.index, viewModel.modelId, mAdapter.getClickedProduct(position))).commit();
                }else{
                    getChildFragmentManager().beginTransaction().replace(R.id.parent, PriceTrackerFragment.newInstance(viewModel.index, viewModel.modelId, viewModel.selectedProduct)).commit();

                }

                break;
            // Both short-expiry codes open the same NewShortExpiryFragment.
            case "short-expiries":
            case "short-expiries-new":
                getChildFragmentManager().beginTransaction().replace(R.id.parent, NewShortExpiryFragment.newInstance(viewModel.index, viewModel.modelId, viewModel.selectedProduct)).commit();
                break;
            case "damages-tracker":
                getChildFragmentManager().beginTransaction().replace(R.id.parent, DamagesTrackerFragment.newInstance(viewModel.modelId, viewModel.selectedProduct,viewModel.index)).commit();
                break;
        }
    }
}
