/*
 * Lets a sales rep build an order for the guided call's current client from a product list and a
 * cart. Creating the view starts a chain of background tasks: customer settings, then the rep's
 * van inventory, then the product catalogue, and sometimes predictive order details after that.
 * Product lists reach the RecyclerView only through the activity-scoped SalesOrdersViewModel's
 * productEntitiesLiveData, and cart changes go through its mutableCartItems, which are copied into
 * the application's shared cart. Adapter callbacks pass row positions that index into the `active`
 * list, so `active` has to match what the adapter is showing.
 */
package com.ralrazo.apps.androidapp.guided_calls.sales;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.CartItem;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.Order;
import com.ralrazo.apps.androidapp.PredictedOrderEntity;
import com.ralrazo.apps.androidapp.Product;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.ProductPriceEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Response;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.activities.inventory.InventoryApiClient;
import com.ralrazo.apps.androidapp.activities.inventory.vansaleproducts.SalesRepStockResponse;
import com.ralrazo.apps.androidapp.activities.inventory.vansaleproducts.VanSaleProduct;
import com.ralrazo.apps.androidapp.activities.inventory.vansaleproducts.VanSales;
import com.ralrazo.apps.androidapp.adapters.ProductsAdapter;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.SalesOrdersViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class SalesFragment extends Fragment implements ProductsAdapter.ProductInterface {

    /**
     * Chooses what ProductFetcher does. Both its background step and its onPostExecute read
     * currentTask, so the value must not change while a fetch is running.
     */
    enum Task {
        FetchingProducts,
        FetchingPredictiveOrderDetails
    }

    View v;
    TextView clientNameTview;
    TextView appStatus;
    TextView orderItems;
    PredictedOrderEntity predictedOrderEntity;
    Response productsResponse;
    TabLayout categories;
    EditText searchBox;
    List<ProductEntity> matchingProducts;
    RecyclerView rvProducts;
    Button orderDetailsButton;
    ProgressDialog pDialog;
    Task currentTask;
    List<ProductEntity> active;
    /**
     * "All" is the category that sortProducts treats as unfiltered, and it is also the tab that
     * setUpCategories always adds.
     */
    String activeCategory = "All";
    RalrazoApplication appContext;
    /**
     * The products offered in normal mode. When settings deduct from the sales rep's inventory,
     * this holds only the products found in the rep's van stock. It is also the only list the
     * search box filters.
     */
    List<ProductEntity> productsEntityList = new ArrayList<>();
    /**
     * A TreeSet, so category tab names are unique and in natural string order. "All" is sorted in
     * with the rest rather than placed first.
     */
    Set<String> cats = new TreeSet<>();
    List<ProductEntity> productsToDisplay = new ArrayList<>();
    /**
     * Items added to the cart from this fragment. The whole list is posted to the view model on
     * each add and is cleared when the stockist mode changes.
     */
    private List<CartItem> cartItemList = new ArrayList<>();
    List<CartItem> cartItems;
    String modelId;
    int clientId;
    String clientName;
    InventoryApiClient inventoryApiClient;
    List<VanSales> salesRepStockList = new ArrayList<>();
    private ProductsAdapter productsAdapter;
    private ProductEntity selectedProduct;
    private CustomerSetting setting;
    Response productStocksResponse;
    /**
     * The row last clicked. ProductStocksFetcher uses it to refresh that row once the stock level
     * arrives.
     */
    private int position;
    private int totalItems = 0;
    /**
     * Stays at -1 unless a stock check branch in clickAddToCart sets it. The value is copied into
     * each new CartItem.
     */
    private double cartItemStockLevel = -1;
    private SalesOrdersViewModel viewModel;
    /**
     * Bundle key under which newInstance stores the value that onCreateView reads back into
     * modelId.
     */
    private static final String ARG_PARAM1 = "param1";

    private boolean saleToStockist = false;
    private MaterialCheckBox cbSaleToStockist;
    private ConstraintLayout stockistLayout;
    /**
     * The full catalogue from the last product fetch, before any van-stock filtering. It is the
     * source list when selling directly to a stockist.
     */
    private List<ProductEntity> allProductsList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_sales, container, false);
        RelativeLayout parent = v.findViewById(R.id.parent);
        stockistLayout = v.findViewById(R.id.stockistLayout);
        parent.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        // Started before the inventory worker. AsyncTask.execute runs tasks one at a time on the
        // default serial executor, so `setting` is assigned before ProductFetcher's background
        // step reads it.
        new CustomerSettingsFetcher().execute();

        if (getArguments() != null) {
            modelId = getArguments().getString(ARG_PARAM1);
        }

        // Client id and name come only from a GuidedCallsActivity host. Under any other host,
        // clientId stays 0 and the heading reads "Place an order for null".
        if (getActivity() instanceof GuidedCallsActivity) {
            clientId = ((GuidedCallsActivity) getActivity()).activityViewmodel.clientEntity.id;
            clientName = ((GuidedCallsActivity) getActivity()).activityViewmodel.clientEntity.name;
        }

        inventoryApiClient = new InventoryApiClient(requireActivity());

        categories = v.findViewById(R.id.categories);
        cbSaleToStockist = v.findViewById(R.id.cb_salesToStockist);

        // Scoped to the activity rather than this fragment, so the product list and cart are
        // shared with anything else that gets this view model from the same activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(SalesOrdersViewModel.class);

        categories.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                activeCategory = tab.getText().toString();
                // Stockist mode browses the unfiltered catalogue, while normal mode uses the
                // possibly van-filtered list.
                if (saleToStockist) {
                    viewModel.productEntitiesLiveData.postValue(sortProducts(activeCategory, allProductsList));
                } else {
                    viewModel.productEntitiesLiveData.postValue(sortProducts(activeCategory, productsEntityList));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        appStatus = v.findViewById(R.id.clientordersappmisc);
        orderItems = v.findViewById(R.id.clientorderscart);
        rvProducts = v.findViewById(R.id.clientorderproductslist);
        orderDetailsButton = v.findViewById(R.id.goToOrderDetailsPane);
        clientNameTview = v.findViewById(R.id.clientordersclientname);
        searchBox = v.findViewById(R.id.searchbox);
        rvProducts.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        v.findViewById(R.id.goToOrderDetailsPane).setOnClickListener(this::launchOrderDetailsPane);

        // Toggling the stockist mode empties the cart both locally and in the view model, so the
        // cart never mixes items picked under the two modes. It then rebuilds the tabs from
        // whichever list now applies.
        cbSaleToStockist.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saleToStockist = isChecked;
            if (productsAdapter != null) {
                productsAdapter.setSaleToStockist(isChecked);
            }
            cartItemList.clear();
            if (saleToStockist) {
                viewModel.productEntitiesLiveData.postValue(sortProducts(activeCategory, allProductsList));
                viewModel.mutableCartItems.postValue(new ArrayList<>());
                cartItems = new ArrayList<>();
                setUpCategories(allProductsList);
            } else {
                viewModel.productEntitiesLiveData.postValue(sortProducts(activeCategory, productsEntityList));
                viewModel.mutableCartItems.postValue(new ArrayList<>());
                cartItems = new ArrayList<>();
                setUpCategories(productsEntityList);
            }
        });

        clientNameTview.setText("Place an order for " + clientName);

        productsResponse = new Response();

        showLoadingDialog("Getting Products...");

        appContext = (RalrazoApplication) getActivity().getApplicationContext();

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty or blank query restores the current category's view of
                // productsEntityList and forgets the previous matches.
                if (s == null || s.toString().trim().isEmpty()) {
                    viewModel.productEntitiesLiveData.postValue(sortProducts(activeCategory, productsEntityList));
                    matchingProducts.clear();

                } else {
                    if (productsEntityList != null) {
                        if (!productsEntityList.isEmpty()) {
                            Product prod = new Product(getContext());
                            List<ProductEntity> currentProducts = new ArrayList<>();

                            // A case-insensitive substring match on the name. For example, "cola"
                            // matches "Coca-Cola 500ml". If nothing matches, nothing is posted and
                            // the list on screen stays as it was.
                            for (ProductEntity p : productsEntityList) {
                                if (p.name.toLowerCase().contains(s.toString().toLowerCase())) {
                                    currentProducts.add(p);
                                }
                            }

                            matchingProducts = currentProducts;
                            if (!matchingProducts.isEmpty()) {
                                viewModel.productEntitiesLiveData.postValue(matchingProducts);
                            }
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Starts the inventory → products chain. ProductFetcher reads currentTask, so it must be
        // set before the worker runs.
        currentTask = Task.FetchingProducts;
        new GetInvetoryWorker().execute();

        matchingProducts = new ArrayList<>();
        appContext = (RalrazoApplication) getActivity().getApplicationContext();
        // `cartItems` now refers to the application's cart list, the same list the updateCart
        // observer clears and refills.
        cartItems = appContext.getCartItems();

        updateCart();

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built here, after onCreateView returns. The async callbacks that use
        // productsAdapter rely on it existing by the time they deliver results on the main thread.
        productsAdapter = new ProductsAdapter(this, requireActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.VERTICAL,
                false
        );
        rvProducts.setLayoutManager(linearLayoutManager);
        rvProducts.addItemDecoration(new DividerItemDecoration(requireActivity(), linearLayoutManager.getOrientation()));
        rvProducts.setAdapter(productsAdapter);
        // Registers the observer that feeds every posted product list into the adapter.
        applyProductsAdapter();
    }

    /**
     * Observes the view model's cart and replaces the application's cart contents with each posted
     * list, so launchOrderDetailsPane's empty check sees the same items. The label is singular
     * only for exactly one item: 0 gives "0 Items Placed".
     */
    public void updateCart() {
        viewModel.mutableCartItems.observe(getViewLifecycleOwner(), cartItems -> {
            appContext.getCartItems().clear();
            totalItems = cartItems.size();
            appContext.getCartItems().addAll(cartItems);
            orderItems.setText(totalItems == 1 ? "1 Item Placed" : totalItems + " Items Placed");
        });
    }

    /**
     * Opens CartFragment over the `parent` layout through the child fragment manager. It passes
     * the client id as a string, the model id and the stockist flag. An empty application cart
     * shows a toast instead.
     */
    public void launchOrderDetailsPane(View v) {
        if (appContext.getCartItems().size() == 0) {
            Utility.showToasty(getContext(), "Cart is empty.");
            return;
        } else {
            CartFragment cartFragment = CartFragment.newInstance(String.valueOf(clientId), modelId, saleToStockist);
            getChildFragmentManager().beginTransaction().add(R.id.parent, cartFragment).commit();
        }
    }

    /**
     * A LinkedHashSet collapses repeated references to the same product while keeping the
     * first-seen order. This matters because the van-stock filter can add one product more than
     * once. `active` is then replaced, so later row positions index into this deduplicated list.
     */
    private void applyProductsAdapter() {
        viewModel.productEntitiesLiveData.observe(getViewLifecycleOwner(), productEntities -> {
            Set<ProductEntity> productsSet = new LinkedHashSet<>(productEntities);
            active = new ArrayList<>(productsSet);
            productsToDisplay = active;
            productsAdapter.setProducts(productsToDisplay);
            Utility.hideProgressDialog(pDialog);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCart();
    }

    /**
     * Reuses a single ProgressDialog for every loading message. A dialog that is already showing
     * is dismissed first, so a new message replaces the old one.
     */
    public void showLoadingDialog(String message) {
        if (pDialog == null) {
            pDialog = new ProgressDialog(requireActivity());
        } else if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
        Utility.showProgressDialog(message, pDialog);
    }

    public void hideLoadingDialog() {
        if (pDialog != null) {
            Utility.hideProgressDialog(pDialog);
        }
    }

    /**
     * "All" asks Product for the full paged list, and any other category for the paged list of
     * that category. Only the given list is used as input.
     */
    public List<ProductEntity> sortProducts(String category, List<ProductEntity> unsortedProducts) {
        List<ProductEntity> sortedProducts;
        if (!category.equals("All")) {
            sortedProducts = new Product(requireActivity()).getPagedProductsByCategory(category, unsortedProducts);
        } else {
            sortedProducts = new Product(requireActivity()).getPagedProducts(unsortedProducts);
        }
        return sortedProducts;
    }

    /**
     * Rebuilds the tabs from scratch. With categories "Drinks" and "Bakery", the TreeSet yields
     * tabs Bakery, All, Drinks in that order.
     */
    private void setUpCategories(List<ProductEntity> allProducts) {
        cats.clear();
        categories.removeAllTabs();
        cats.add("All");

        for (ProductEntity p : allProducts) {
            cats.add(p.category);
        }

        int catIndex = 0;
        for (String c: cats) {
            TabLayout.Tab newTab = categories.newTab();
            newTab.setText(c);
            categories.addTab(newTab, catIndex);
            catIndex++;
        }
    }

    /**
     * Toggles the tapped product's selection and redraws its row. A live stock lookup runs only
     * when a product becomes selected and settings deduct from central inventory but not from the
     * rep's inventory.
     */
    @Override
    public void clickProduct(View view, int position) {
        this.position = position;
        selectedProduct = active.get(position);
        selectedProduct.setSelected(!selectedProduct.isSelected());
        active.set(this.position, selectedProduct);
        productsAdapter.notifyItemChanged(this.position);

        if (selectedProduct.isSelected()) {
            if (setting != null && setting.deductOrderQuantitiesFromInventory && !setting.deductOrderQuantitiesFromSalesrepInventory) {
                new ProductStocksFetcher().execute();
            }
        }
    }

    /**
     * Checks run in order: quantity present, stock limit (skipped for stockist sales or null
     * settings), quantity greater than zero, then a valid custom price. Only after all of these
     * does it check for a duplicate cart entry and add the item.
     */
    @Override
    public void clickAddToCart(View view, int position) {
        ProductEntity product = active.get(position);
        if (product.getQuantityToCart() == null) {
            Utility.showToasty(requireActivity(), "Enter a valid quantity.");
            return;
        }

        if (setting != null) {
            try {
                if (!saleToStockist) {
                    // Central inventory only: the limit is the value ProductStocksFetcher stored
                    // when the product was selected. If that response is null, the resulting
                    // exception is caught below and reported as an invalid quantity. For example,
                    // a quantity of "5" against stock 3.0 shows "Maximum stock available is 3.0".
                    if (setting.deductOrderQuantitiesFromInventory && !setting.deductOrderQuantitiesFromSalesrepInventory) {
                        cartItemStockLevel = (double) productStocksResponse.value;
                        if (Double.parseDouble(product.getQuantityToCart()) > (double) productStocksResponse.value) {
                            Toast.makeText(requireActivity(), "Maximum stock available is " + (double) productStocksResponse.value, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (setting.deductOrderQuantitiesFromSalesrepInventory && setting.deductOrderQuantitiesFromInventory) {
                        cartItemStockLevel = product.getStockLevel();
                        if (Double.parseDouble(product.getQuantityToCart()) > product.getStockLevel()) {
                            Toast.makeText(requireActivity(), "Maximum stock available is " + product.getStockLevel(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (setting.deductOrderQuantitiesFromSalesrepInventory) {
                        cartItemStockLevel = product.getStockLevel();
                        if (Double.parseDouble(product.getQuantityToCart()) > product.getStockLevel()) {
                            Toast.makeText(requireActivity(), "Maximum stock available is " + product.getStockLevel(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                Utility.showToasty(requireActivity(), "Enter a valid quantity");
                return;
            }
        }

        try {
            // Rejects zero and negative quantities. For example, " 0 " trims to 0 and is refused.
            if (Double.parseDouble(product.getQuantityToCart().trim()) <= 0) {
                Utility.showToasty(requireActivity(), "Enter a valid quantity greater than zero");
                return;
            }
        } catch (NumberFormatException e) {
            Utility.showToasty(requireActivity(), "Enter a valid quantity");
            return;
        }

        // product is good to go to cart
        CartItem ci = new CartItem();
        ci.quantity = Double.parseDouble(product.getQuantityToCart());
        ci.cartItemStockLevel = cartItemStockLevel;
        double customProductPrice;
        try {
            customProductPrice = getCustomProductPrice(product);
        } catch (NumberFormatException e) {
            Utility.showToasty(requireActivity(), "Enter a valid price");
            return;
        }
        // A custom price of 0 or less falls back to the product's original price. For example,
        // "12.5" gives sellingPrice 12.5 with hasCustomPrice true, while a blank field gives 0 and
        // so originalPrice.
        if (customProductPrice > 0){
            ci.sellingPrice = customProductPrice;
            ci.hasCustomPrice = true;
        } else {
            ci.sellingPrice = Double.valueOf(product.originalPrice);
        }
        ci.product = product;

        if (product.isIntroducing()) {
            ci.isProductIntroduction = true;
        }

        // put in cart
        if (cartItemList.contains(ci)) {
            Utility.showToasty(requireActivity(), "Product already added");
            return;
        }

        cartItemList.add(ci);
        // Posting the same list object triggers the updateCart observer, which refreshes the
        // application cart and the item count.
        viewModel.mutableCartItems.postValue(cartItemList);

        product.setSelected(false);
        productsAdapter.notifyItemChanged(position);
        Utility.showToasty(requireActivity(), "Product added to cart");
    }

    @Override
    public void onCheckboxClicked(View view, int position, boolean isChecked) {
        // Stores the introduction flag on the product. clickAddToCart later copies it into the
        // CartItem.
        active.get(position).setIntroducing(isChecked);
    }

    @Override
    public void onProductPriceSelected(View view, int position, String selectedPriceComment) {
        ProductEntity theProduct = active.get(position);
        selectedProduct = theProduct;
        for (ProductPriceEntity p: theProduct.prices) {
            if (p.comment.trim().equals(selectedPriceComment.trim())) {
                selectedProduct.setOriginalPrice(String.valueOf(p.price));
            }
        }
        active.set(position, selectedProduct);
    }

    private class ProductFetcher extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            Product productsAPImpl = new Product(getContext());
            // Runs on a background thread. The result is left in fields for onPostExecute to read
            // instead of being returned.
            switch (currentTask) {
                case FetchingProducts:
                    productsResponse = productsAPImpl.getProducts();

                    if (productsResponse.value != null) {
                        final List<ProductEntity> productEntities = (List<ProductEntity>) productsResponse.value;
                        Log.e("PRODS: ", productEntities.toString());
                        // The unfiltered catalogue is kept for stockist mode whatever filtering
                        // follows.
                        allProductsList = productEntities;
                        if (setting != null) {
                            // When the rep's inventory is deducted, only products present in the
                            // first entry of the rep's stock list are offered, each with that
                            // entry's quantity as its stock level. If the stock list is empty, no
                            // products are offered.
                            if (setting.deductOrderQuantitiesFromSalesrepInventory) {
                               if (salesRepStockList.isEmpty()) {
                                   productsEntityList = new ArrayList<>();
                               } else {
                                   List<ProductEntity> vanProducts = new ArrayList<>();
                                   for (ProductEntity product: productEntities) {
                                       for (VanSaleProduct stockItem: salesRepStockList.get(0).stockItems) {
                                           // Product ids are strings and stock item product ids
                                           // are numbers, so the number is converted to text for
                                           // the comparison.
                                           if (product.id.equals(String.valueOf(stockItem.productId))) {
                                               product.setStockLevel(stockItem.quantity);
                                               vanProducts.add(product);
                                           }
                                       }
                                   }
                                   Log.e("VANS: ", vanProducts.toString());
                                   productsEntityList = vanProducts;
                               }
                            } else {
                                productsEntityList = productEntities;
                            }
                        } else {
                            productsEntityList = productEntities;
                        }
                    }
                    break;
                case FetchingPredictiveOrderDetails:
                    predictedOrderEntity = new Order(getContext()).getPredictedOrderDetails(String.valueOf(clientId));
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            switch (currentTask) {
                case FetchingPredictiveOrderDetails:
                    if (predictedOrderEntity != null) {
                        // A missing or non-positive ordering factor stops here and leaves the
                        // predicted order unplaced.
                        if (predictedOrderEntity.predictiveOrderingFactor <= 0) {
                            Utility.showToasty(getContext(), "Ordering factor not set");
                            return;
                        }
                        appContext.placePredictedOrderEntity(predictedOrderEntity);
                    } else {
                        Utility.showToasty(getContext(), "Could not load predictive order details. Retry.");
                    }
                    Utility.hideProgressDialog(pDialog);
                    return;
                case FetchingProducts:
                    if (productsEntityList != null) {
                        if (productsEntityList.size() == 0) {
                            appStatus.setText("No products Placed.");
                        } else {
                            // Shows the current category of the offered list and rebuilds the
                            // tabs. Adding the first tab to an emptied TabLayout selects it, which
                            // fires onTabSelected and posts that tab's category list.
                            viewModel.productEntitiesLiveData.postValue(sortProducts(activeCategory, productsEntityList));
                            setUpCategories(productsEntityList);
                        }
                    } else {
                        Log.d("Debug", productsResponse.status);
                        appStatus.setText("An error occurred getting products. Try Again.");
                    }

                    // For a predictive order, the same inventory → fetcher chain runs again with
                    // the task switched, so the inventory is fetched a second time before the
                    // predictive details. Otherwise the loading dialog is closed here.
                    if (appContext.placingPredictiveOrder()) {
                        currentTask = Task.FetchingPredictiveOrderDetails;
                        new GetInvetoryWorker().execute();
                    } else {
                        Utility.hideProgressDialog(pDialog);
                    }
                    break;
            }
        }
    }

    /**
     * AsyncTask for getting the sales rep's inventory
     */
    class GetInvetoryWorker extends AsyncTask<Void, Void, SalesRepStockResponse> {

        @Override
        protected SalesRepStockResponse doInBackground(Void... voids) {
            return inventoryApiClient.getSrInventory();
        }

        @Override
        protected void onPostExecute(SalesRepStockResponse salesRepStockResponse) {
            super.onPostExecute(salesRepStockResponse);
            // A null response keeps the previous stock list, which starts empty. Products are
            // fetched either way.
            if (salesRepStockResponse != null) {
                salesRepStockList = salesRepStockResponse.data;
                Log.e("onPostExecute: ", salesRepStockList.toString());
                new ProductFetcher().execute();
            } else {
                new ProductFetcher().execute();
            }
        }
    }

    private class CustomerSettingsFetcher extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog("Fetching Order Settings...");
            Utility.lockScreenOrientation(getActivity());
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // An IllegalStateException is reported through the host activity and leaves
                // `setting` null. With null settings, no stock limits are applied and all products
                // are offered.
                setting = new SalesRep(getContext()).getCustomerSettings();
            } catch (IllegalStateException ie) {
                ((GuidedCallsActivity) requireActivity()).toast("Error: " + ie.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Hands the settings, possibly null, to the adapter and the application. The stockist
            // checkbox area is shown only when settings allow selling directly to a stockist.
            productsAdapter.setSetting(setting);
            appContext.setCustomerSettings(setting);
            if (setting != null) {
                if (setting.sellDirectlyToStockist) {
                    stockistLayout.setVisibility(View.VISIBLE);
                }
            }
            Utility.hideProgressDialog(pDialog);
            Utility.unLockScreenOrientation(getActivity());
        }
    }

    private class ProductStocksFetcher extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog("Fetching stocks levels.");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (selectedProduct != null) {
                Product product = new Product(requireActivity());
                try {
                    productStocksResponse = product.findProductStocks(selectedProduct.id, Utility.getUserEmail(requireActivity()));
                } catch (Exception e) {
                    productStocksResponse = null;
                    requireActivity().runOnUiThread(() -> Utility.showToasty(requireActivity(), "You are offline, please reconnect!"));
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (productStocksResponse != null) {
                if (productStocksResponse.value != null) {
                    // Stores the fetched level on the selected product and redraws the last
                    // clicked row so the new stock shows.
                    selectedProduct.setStockLevel((Double) productStocksResponse.value);
                    productsAdapter.notifyItemChanged(position);
                }
            }
            hideLoadingDialog();
        }
    }

    /**
     * Returns 0 for a null or blank custom price, which callers treat as no custom price.
     * Non-numeric text throws NumberFormatException to the caller.
     */
    private double getCustomProductPrice(ProductEntity product) {
        if (product.getCustomPrice() != null && !product.getCustomPrice().trim().isEmpty()) {
            return Double.parseDouble(product.getCustomPrice());
        }
        return 0;
    }

    /**
     * The single argument is stored in the bundle and becomes modelId, which is later passed on to
     * CartFragment.
     */
    public static SalesFragment newInstance(String param1) {
        SalesFragment fragment = new SalesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
}
