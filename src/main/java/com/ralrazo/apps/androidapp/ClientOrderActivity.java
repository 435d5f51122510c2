/*
 * Lets a sales rep browse products for one client and build a cart before opening the cart screen.
 * Loading runs as a chain. SettingsWorker fetches customer settings, and GetSalesRepInvetoryWorker
 * fetches the rep's van stock and then starts ProductFetcher. ProductFetcher filters the catalogue
 * and posts it to the view model's product LiveData, whose observer feeds the adapter and the list
 * active that every adapter callback indexes by position. Cart changes go through the view model's
 * cart LiveData, whose observer mirrors them into the application-wide cart and the menu badge.
 * The stockist checkbox switches between the filtered list and the full catalogue and empties the
 * cart.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.inventory.InventoryApiClient;
import com.ralrazo.apps.androidapp.activities.inventory.vansaleproducts.SalesRepStockResponse;
import com.ralrazo.apps.androidapp.activities.inventory.vansaleproducts.VanSaleProduct;
import com.ralrazo.apps.androidapp.activities.inventory.vansaleproducts.VanSales;
import com.ralrazo.apps.androidapp.adapters.ProductsAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.SalesOrdersViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Implements the adapter's product callbacks; each position passed in refers to the list active as
 * last set by the product LiveData observer.
 */
public class ClientOrderActivity extends BaseActivity implements ProductsAdapter.ProductInterface {

    ProgressDialog pDialog;
    String clientId;
    String client;
    TextView clientNameTview;
    RecyclerView rvProducts;
    PredictedOrderEntity predictedOrderEntity;
    TabLayout categories;
    /**
     * Tab label of the current category; the value "All" makes sortPagedProducts skip the category
     * filter.
     */
    String activeCategory = "All";
    Response productsResponse;
    Response productPricesResponse;
    /**
     * Filled by ProductStocksFetcher for the product last selected; clickAddToCart reads its value
     * as a Double stock limit.
     */
    Response productStocksResponse;
    private ConstraintLayout stockistLayout;
    private SalesOrdersViewModel viewModel;
    private ProductsAdapter productsAdapter;
    private TextView stockView;
    private MaterialCheckBox cbSaleToStockist;
    RalrazoApplication appContext;
    private TextView cartBadge;
    TextView appStatus;
    Spinner additionalPricesSpn;
    private TextView totalCostTv;
    /**
     * Products the rep may sell in normal mode: the van-stock subset when settings deduct from rep
     * inventory, otherwise the whole catalogue.
     */
    List<ProductEntity> productsEntityList = new ArrayList<>();
    /**
     * Whole catalogue from the last fetch, used as the data source in stockist mode.
     */
    List<ProductEntity> allProductsList = new ArrayList<>();
    /**
     * active is the list the adapter shows; matchingProducts keeps the hits of the last search.
     */
    List<ProductEntity> active, matchingProducts;
    EditText searchBox;
    /**
     * Chooses which branch ProductFetcher runs; it is set before each fetch chain starts.
     */
    ClientOrderActivity.Task currentTask;
    /**
     * Sorted set, so tabs come out in natural string order and each category appears once.
     */
    Set<String> cats = new TreeSet<>();
    List<ProductEntity> productsToDisplay = new ArrayList<>();
    private List<CartItem> cartItemList = new ArrayList<>();
    private int totalItems = 0;
    /**
     * Stock limit copied into the next cart item. It is -1 until a stock check runs and keeps the
     * last checked value when a later add skips the check.
     */
    private double cartItemStockLevel = -1;
    /**
     * Row of the last clicked product, used by the fetchers to refresh that row in the adapter.
     */
    private int position;
    private ProductEntity selectedProduct;
    /**
     * Van stock per sales rep; only the first entry is read when filtering products.
     */
    private List<VanSales> salesRepStockList = new ArrayList<>();
    private InventoryApiClient inventoryApiClient;
    /**
     * Null until SettingsWorker finishes, or when it failed; while null, clickAddToCart performs
     * no stock check.
     */
    private CustomerSetting setting;
    private boolean saleToStockist = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_order);

        appStatus = findViewById(R.id.clientordersappmisc);
        rvProducts = findViewById(R.id.clientorderproductslist);
        clientNameTview = findViewById(R.id.clientordersclientname);
        cbSaleToStockist = findViewById(R.id.cb_salesToStockist);
        stockistLayout = findViewById(R.id.stockistLayout);
        searchBox = findViewById(R.id.searchbox);
        categories = findViewById(R.id.categories);

        viewModel = ViewModelProviders.of(this).get(SalesOrdersViewModel.class);

        RelativeLayout rl = (RelativeLayout) findViewById(R.id.layout);
        rl.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        inventoryApiClient = new InventoryApiClient(this);
        // Settings load in the background and fill the setting field that clickAddToCart and
        // ProductFetcher read.
        new SettingsWorker().execute();

        productsAdapter = new ProductsAdapter(this, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvProducts.setLayoutManager(mLayoutManager);
        rvProducts.addItemDecoration(new DividerItemDecoration(this, mLayoutManager.getOrientation()));
        rvProducts.setAdapter(productsAdapter);
        // Starts observing product posts; each post replaces active and hides the progress dialog.
        applyProductsAdapter();

        categories.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Re-pages the current mode's list by the chosen tab's label; the LiveData
                // observer then replaces active.
                activeCategory = tab.getText().toString();
                if (saleToStockist)
                    viewModel.productEntitiesLiveData.postValue(sortPagedProducts(activeCategory, allProductsList));
                else viewModel.productEntitiesLiveData.postValue(sortPagedProducts(activeCategory, productsEntityList));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Client name and id come from the launching intent under the same keys this screen passes
        // on to CartActivity.
        client = getIntent().getStringExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity");
        clientId = getIntent().getStringExtra("com.ralrazo.apps.androidapp.ClientActivity_ID");
        // A cart passed back in is restored and pushed to the LiveData, so the badge and the
        // application cart match it.
        List<CartItem> items = (List<CartItem>) getIntent().getSerializableExtra("cartItems");
        if (items != null) {
            cartItemList = items;
            viewModel.mutableCartItems.postValue(cartItemList);
        }
        clientNameTview.setText("Place an order for " + Utility.formatTitleStyle(client));

        productsResponse = new Response();
        productPricesResponse = new Response();

        pDialog = new ProgressDialog(this);
        // The dialog stays up until the product observer or the empty-result branch of
        // ProductFetcher hides it.
        Utility.showProgressDialog("Getting Products...", pDialog);
        appContext = (RalrazoApplication) getApplicationContext();

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // A blank query restores the category view of the current mode's list. Otherwise the
                // match is a case-insensitive substring test on the name across all categories,
                // and zero matches leave the current list on screen.
                List<ProductEntity> source = saleToStockist ? allProductsList : productsEntityList;
                if (s == null || s.toString().trim().isEmpty()) {
                    viewModel.productEntitiesLiveData.postValue(sortPagedProducts(activeCategory, source));
                    matchingProducts.clear();
                } else if (source != null && !source.isEmpty()) {
                    Product product = new Product(ClientOrderActivity.this);
                    List<ProductEntity> matchingProducts = new ArrayList<>();
                    for (ProductEntity prod : source) {
                        if (prod.name.toLowerCase().contains(s.toString().toLowerCase()))
                            matchingProducts.add(prod);
                    }
                    ClientOrderActivity.this.matchingProducts = matchingProducts;
                    if (!matchingProducts.isEmpty()) {
                        viewModel.productEntitiesLiveData.postValue(matchingProducts);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        currentTask = ClientOrderActivity.Task.FetchingProducts;
        // Starts the load chain: van stock first, then ProductFetcher from that worker's
        // onPostExecute.
        new GetSalesRepInvetoryWorker().execute();

        matchingProducts = new ArrayList<>();
        appContext = (RalrazoApplication) getApplicationContext();

        // Registers the cart observer, so the badge and application cart follow every cart post.
        updateCart();

        cbSaleToStockist.setOnCheckedChangeListener((buttonView, isChecked) -> {
            this.saleToStockist = isChecked;
            productsAdapter.setSaleToStockist(saleToStockist);
            // Both branches post the chosen list for the active tab, empty the local and LiveData
            // carts, and rebuild the tabs from that list's categories.
            if (saleToStockist) {
                // use all products list as data source
                viewModel.productEntitiesLiveData.postValue(sortPagedProducts(activeCategory, allProductsList));
                // clear cart
                viewModel.mutableCartItems.postValue(new ArrayList<CartItem>());
                cartItemList = new ArrayList<CartItem>();
                setUpCategories(allProductsList);
            } else {
                // use default products list
                viewModel.productEntitiesLiveData.postValue(sortPagedProducts(activeCategory, productsEntityList));
                // clear cart
                viewModel.mutableCartItems.postValue(new ArrayList<CartItem>());
                cartItemList = new ArrayList<CartItem>();
                setUpCategories(productsEntityList);
            }
        });

    }

    /**
     * Toggles selection of the clicked row and remembers its spinner, total view and position for
     * the price helpers. Only selecting, not deselecting, triggers a central stock lookup, and
     * only when settings deduct from store inventory but not from the rep's inventory.
     */
    @Override
    public void clickProduct(View v, int position) {
        this.position = position;
        additionalPricesSpn = v.findViewById(R.id.spnProductPrices);
        totalCostTv = v.findViewById(R.id.tvTotal);
        selectedProduct = active.get(position);
        selectedProduct.setSelected(!selectedProduct.isSelected());
        active.set(position, selectedProduct);
        productsAdapter.notifyItemChanged(position);

        if (selectedProduct.isSelected() && setting != null && setting.deductOrderQuantitiesFromInventory && !setting.deductOrderQuantitiesFromSalesrepInventory) {
            new ProductStocksFetcher().execute();
        }
    }

    /**
     * Validates the row's product and adds it to the cart. The stock rule depends on settings:
     * store-only deduction compares against the looked-up stock, and any rep-inventory deduction
     * compares against the row's van stock. No deduction, stockist mode or missing settings skip
     * the check. Example: quantity "5" against a stock of 3.0 toasts "Maximum stock available is
     * 3.0" and adds nothing.
     */
    @Override
    public void clickAddToCart(View v, int position) {
        ProductEntity pEntity = active.get(position);

        if (pEntity.getQuantityToCart() == null) {
            Utility.showToasty(this, "Enter a valid quantity.");
            return;
        }

        if (setting != null) {
            // Any exception here, whether from parsing the quantity or from an absent stock
            // response, ends with the quantity toast.
            try {
                if (!saleToStockist) {
                    if (setting.deductOrderQuantitiesFromInventory && !setting.deductOrderQuantitiesFromSalesrepInventory) {
                        cartItemStockLevel = (Double) productStocksResponse.value;
                        if (Double.parseDouble(pEntity.getQuantityToCart()) > (Double) productStocksResponse.value) {
                            toast("Maximum stock available is " + ((Double) productStocksResponse.value).doubleValue());
                            return;
                        }
                    } else if (setting.deductOrderQuantitiesFromInventory && setting.deductOrderQuantitiesFromSalesrepInventory) {
                        // verify against the sales rep stock
                        if (!deductFromStore(pEntity)) {
                            return;
                        }
                    } else if (!setting.deductOrderQuantitiesFromSalesrepInventory) {
                        hideNetworkError();
                    } else {
                        if (!deductFromStore(pEntity)) {
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                Utility.showToasty(this, "Enter a valid quantity");
                return;
            }
        }

        // Parsed again after the stock checks because stockist mode and missing settings reach
        // this point without any parse.
        double quantity;
        try {
            quantity = Double.parseDouble(pEntity.getQuantityToCart().trim());
        } catch (NumberFormatException e) {
            Utility.showToasty(this, "Enter a valid quantity");
            return;
        }
        // Zero or negative entries such as "0" or "-2" are rejected here.
        if (quantity <= 0) {
            Utility.showToasty(this, "Enter a valid quantity greater than zero");
            return;
        }
        CartItem cartItem = new CartItem();
        cartItem.quantity = quantity;
        cartItem.cartItemStockLevel = cartItemStockLevel;
        double itemPrice;
        try {
            itemPrice = getCustomProductPrice(pEntity);
        } catch (NumberFormatException e) {
            Utility.showToasty(this, "Enter a valid price");
            return;
        }
        // A positive custom price overrides the list price. A blank custom price gives 0 and falls
        // back to the original price of this row's product.
        if (itemPrice > 0) {
            cartItem.sellingPrice = itemPrice;
            cartItem.hasCustomPrice = true;
        } else {
            cartItem.sellingPrice = Double.valueOf(pEntity.originalPrice);
        }
        cartItem.product = pEntity;
        if (pEntity.isIntroducing()) cartItem.isProductIntroduction = true;
        // The duplicate check relies on CartItem equality; on a match nothing is added.
        if (cartItemList.contains(cartItem)) {
            Utility.showToasty(this, "Product already added");
            return;
        }
        cartItemList.add(cartItem);
        // Posting the list triggers the cart observer, which rebuilds the application cart and the
        // badge count.
        viewModel.mutableCartItems.postValue(cartItemList);
        // Flips the row's selection back, undoing the toggle clickProduct applied.
        pEntity.setSelected(!pEntity.isSelected());
        productsAdapter.notifyItemChanged(position);
        Utility.showToasty(this, "Product added to cart");
    }

    /**
     * Checks the requested quantity against the row's stock level, which ProductFetcher sets from
     * van stock, and records that level for the cart item. Returns false after a toast when the
     * request exceeds it; a non-numeric quantity throws to the caller's catch.
     */
    private boolean deductFromStore(ProductEntity pEntity) {
        cartItemStockLevel = pEntity.getStockLevel();
        double quatityToDeduct = Double.parseDouble(pEntity.getQuantityToCart());
        if (quatityToDeduct > pEntity.getStockLevel()) {
            toast("Maximum stock available is " + pEntity.getStockLevel());
            return false;
        }
        return true;
    }

    /**
     * Returns the parsed custom price, or 0 when none was typed, which the caller treats as use
     * the list price. A non-numeric entry throws NumberFormatException.
     */
    private double getCustomProductPrice(ProductEntity pEntity) {
        double itemPrice = 0;
        String customPrice = pEntity.getCustomPrice();
        if (customPrice != null && !customPrice.trim().isEmpty()) {
            itemPrice = Double.parseDouble(customPrice);
        }

        return itemPrice;
    }

    /**
     * Stores the introduction flag on the row; clickAddToCart copies it to the cart item.
     */
    @Override
    public void onCheckboxClicked(View v, int position, boolean checked) {
        active.get(position).setIntroducing(checked);
    }

    /**
     * Makes the chosen price label the row's original price by matching trimmed comments. If
     * several comments match, the last one wins; no match leaves the price unchanged.
     */
    @Override
    public void onProductPriceSelected(View v, int position, String price) {
        selectedProduct = active.get(position);
        for (ProductPriceEntity priceEntity : selectedProduct.prices) {
            if (priceEntity.comment.trim().equals(price.trim())) {
                selectedProduct.setOriginalPrice(String.valueOf(priceEntity.price));
            }
        }
        active.set(position, selectedProduct);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sales_orders_menu, menu);

        // The cart menu item uses a custom action view, so its badge is filled from totalItems and
        // its clicks are forwarded to onOptionsItemSelected by hand.
        MenuItem menuItem = menu.findItem(R.id.cart);
        View actionView = menuItem.getActionView();
        cartBadge = actionView.findViewById(R.id.tvMenuItems);
        cartBadge.setText(String.valueOf(totalItems));

        actionView.setOnClickListener(v -> onOptionsItemSelected(menuItem));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.home:
                goHome();
                break;
            // Refresh reruns the whole load chain with a new progress dialog.
            case R.id.refreshappointments:
                pDialog = new ProgressDialog(this);
                Utility.showProgressDialog("Getting Products...", pDialog);

                currentTask = ClientOrderActivity.Task.FetchingProducts;
                new GetSalesRepInvetoryWorker().execute();
                break;
            case R.id.cart:
                loadCartActivity();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Selects ProductFetcher's work: the product catalogue or the client's predicted-order
     * details.
     */
    enum Task {
        FetchingProducts,
        FetchingPredictiveOrderDetails
    }

    private void goHome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Pages the given list through Product; "All" pages it unfiltered, and any other label pages
     * only that category.
     */
    public List<ProductEntity> sortPagedProducts(String category, List<ProductEntity> products) {
        Product product = new Product(ctx());
        if (!category.equals("All"))
            return product.getPagedProductsByCategory(category, products);

        return product.getPagedProducts(products);
    }

    /**
     * Rebuilds the tabs from the list's categories plus "All". Because cats is a TreeSet, labels
     * appear sorted: with Drinks and Bakery the tabs read All, Bakery, Drinks.
     */
    private void setUpCategories(List<ProductEntity> products) {
        cats.clear();
        categories.removeAllTabs();
        cats.add("All");
        for (ProductEntity prod : products) {
            cats.add(prod.category);
        }
        int catPosition = 0;
        for (String productCategory : cats) {
            TabLayout.Tab tabItem = categories.newTab();
            tabItem.setText(productCategory);
            categories.addTab(tabItem, catPosition);
            catPosition++;
        }
    }

    /**
     * Each cart post clears the application's cart, refills it from the posted list and sets
     * totalItems. The badge only updates once the options menu has created it.
     */
    public void updateCart() {
        viewModel.mutableCartItems.observe(this, cartItems -> {
            appContext.getCartItems().clear();
            totalItems = cartItems.size();
            appContext.getCartItems().addAll(cartItems);
            if (cartBadge != null)
                cartBadge.setText(String.valueOf(totalItems));
        });
    }

    /**
     * Opens CartActivity only for a non-empty cart, passing the client, the id and the mode, and
     * registers this screen with the application before leaving.
     */
    public void loadCartActivity() {
        if (cartItemList.isEmpty()) {
            Utility.showToasty(this, "Cart is empty.");
            return;
        }

        Intent intent = new Intent(this, CartActivity.class);
        intent.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", client);
        intent.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", clientId);
        intent.putExtra("saleToStokist", saleToStockist);
        appContext.addOrderScreen(this);
        startActivity(intent);
    }

    /**
     * Same flow as loadCartActivity, bound as a view click handler.
     */
    public void launchOrderDetailsPane(View v) {
        if (cartItemList.isEmpty()) {
            Utility.showToasty(this, "Cart is empty.");
            return;
        }
        Intent intent = new Intent(this, CartActivity.class);
        intent.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", client);
        intent.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", clientId);
        intent.putExtra("saleToStokist", saleToStockist);
        appContext.addOrderScreen(this);
        startActivity(intent);
    }

    /**
     * Each posted product list is de-duplicated in order with a LinkedHashSet, which relies on
     * ProductEntity equality. The result becomes active, the list that all adapter callbacks index
     * into.
     */
    private void applyProductsAdapter() {
        viewModel.productEntitiesLiveData.observe(this, products -> {
            Set<ProductEntity> set = new LinkedHashSet<>(products);
            active =new ArrayList<>(set);
            productsToDisplay = active;
            productsAdapter.setProducts(active);
            Utility.hideProgressDialog(pDialog);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * With fetched prices, fills the row's spinner, stores the prices on the product and the
     * application, and shows the selected price as the total. Without them, a fixed price entry is
     * appended when the product already has a price list.
     */
    private void loadProductPrices() {
        if (productPricesResponse.value != null) {
            ArrayAdapter adapter = new ArrayAdapter(ClientOrderActivity.this,
                    android.R.layout.simple_spinner_item,
                    (List<ProductPriceEntity>) productPricesResponse.value);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            additionalPricesSpn.setAdapter(adapter);
            selectedProduct.prices = (List<ProductPriceEntity>) productPricesResponse.value;
            appContext.setSelectedProduct(selectedProduct);
            totalCostTv.setText("Total: " + Utility.formatToTwoDecimalPlaces(getSelectedPrice()));
        } else {
            // adds a placeholder test price
            if (selectedProduct.prices != null) {
                ProductPriceEntity productPriceEntity = new ProductPriceEntity();

                productPriceEntity.price = 11.0;
                productPriceEntity.comment = "Test Price";
                selectedProduct.prices.add(productPriceEntity);
                populateProductPrices(selectedProduct);
                productsAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Binds the product's price list to the row spinner and shows the selected price as the total.
     */
    private void populateProductPrices(ProductEntity selectedProduct) {
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, selectedProduct.prices);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        additionalPricesSpn.setAdapter(adapter);
        totalCostTv.setText("total: " + Utility.formatToTwoDecimalPlaces(getSelectedPrice()));
    }

    /**
     * Returns the first price whose comment equals the spinner's selected label.
     */
    private double getSelectedPrice() {
        if (selectedProduct.prices != null && selectedProduct.prices.size() > 0) {
            Object item = additionalPricesSpn.getSelectedItem();
            if (item != null) {
                for (ProductPriceEntity priceEntity : selectedProduct.prices) {
                    if (priceEntity.comment.equals(item.toString())) {
                        return priceEntity.price;
                    }
                }
            }
        }
        // no matching additional price: fall back to the original price
        return Utility.stripCommasInValue(selectedProduct.originalPrice);
    }

    /**
     * Runs the branch named by currentTask on the background thread and applies its result on the
     * UI thread.
     */
    private class ProductFetcher extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            Product product = new Product(ClientOrderActivity.this);

            switch (currentTask) {
                case FetchingProducts:
                    productsResponse = product.getProducts();

                    if (productsResponse.value != null) {
                        // allProductsList keeps the full catalogue for stockist mode before any
                        // filtering.
                        List<ProductEntity> products = (List<ProductEntity>) productsResponse.value;
                        Log.e("PRODS: ", products.toString());
                        allProductsList = products;

                        // When orders come from rep inventory, keeps only products listed in the
                        // first van stock entry and gives each that entry's quantity as stock.
                        // Example: product id "12" with a van item of productId 12 and quantity 4
                        // gets stock 4, while products missing from the van are dropped. An empty
                        // van list leaves nothing to sell.
                        if (setting != null && setting.deductOrderQuantitiesFromSalesrepInventory) {
                            if (!salesRepStockList.isEmpty()) {
                                List<ProductEntity> entities = new ArrayList<>();
                                for (ProductEntity pe : products) {
                                    List<VanSaleProduct> items = salesRepStockList.get(0).stockItems;
                                    for (VanSaleProduct item : items) {
                                        if (pe.id.equals(String.valueOf(item.productId))) {
                                            pe.setStockLevel(item.quantity);
                                            entities.add(pe);
                                        }
                                    }
                                }
                                Log.e("VANS: ", entities.toString());
                                productsEntityList = entities;
                            } else {
                                productsEntityList = new ArrayList<ProductEntity>();
                            }
                        } else productsEntityList = products;
                    }
                    break;
                case FetchingPredictiveOrderDetails:
                    Order order = new Order(ClientOrderActivity.this);
                    predictedOrderEntity = order.getPredictedOrderDetails(clientId);
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            switch (currentTask) {
                case FetchingProducts:
                    // An empty list is never posted to the LiveData, so the observer cannot hide
                    // the dialog and it is hidden here.
                    if (productsEntityList != null) {
                        if (productsEntityList.size() == 0) {
                            appStatus.setText("No products Placed.");
                            Utility.hideProgressDialog(ClientOrderActivity.this.pDialog);
                        } else {
                            viewModel.productEntitiesLiveData.postValue(sortPagedProducts(activeCategory, productsEntityList));
                            setUpCategories(productsEntityList);
                        }

                    } else {
                        appStatus.setText("An error occurred getting products. Try Again.");
                    }
                    // For a predictive order the chain runs once more with the predictive task,
                    // reloading van stock before fetching the client's predicted details.
                    if (appContext.placingPredictiveOrder()) {
                        currentTask = ClientOrderActivity.Task.FetchingPredictiveOrderDetails;
                        new GetSalesRepInvetoryWorker().execute();
                    }
                    break;
                case FetchingPredictiveOrderDetails:
                    if (predictedOrderEntity != null) {
                        // A non-positive ordering factor or a failed load closes the screen;
                        // otherwise the details are handed to the application.
                        if (predictedOrderEntity.predictiveOrderingFactor <= 0) {
                            Utility.showToasty(ClientOrderActivity.this, "Ordering factor not set");
                            finish();
                        } else {
                            appContext.placePredictedOrderEntity(predictedOrderEntity);
                        }
                    } else {
                        Utility.showToasty(ClientOrderActivity.this, "Could not load predictive order details. Retry.");
                        finish();
                    }
                    break;
            }
        }
    }

    /**
     * Looks up the selected product's stock for the signed-in user and keeps the response in
     * productStocksResponse for clickAddToCart. A failure leaves it null and shows the offline
     * message.
     */
    private class ProductStocksFetcher extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog("Fetching stocks levels.");
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (selectedProduct != null) {
                Product product = new Product(ClientOrderActivity.this);
                try {
                    productStocksResponse = product.findProductStocks(selectedProduct.id, Utility.getUserEmail(ctx()));
                } catch (Exception e) {
                    productStocksResponse = null;
                    showNetworkError("You are offline, please reconnect!");
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Only a response with a value updates the row's stock; any non-null response clears
            // the network error.
            if (productStocksResponse != null && productStocksResponse.value != null) {
                selectedProduct.setStockLevel((Double) productStocksResponse.value);
                productsAdapter.notifyItemChanged(position);
            }
            if (productStocksResponse != null) hideNetworkError();
            hideLoadingDialog();
        }
    }

    /**
     * Fetches prices only for a selected product that has none yet, then lets loadProductPrices
     * fill the spinner. On failure the earlier response is kept.
     */
    private class ProductPricesFetcher extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            if (selectedProduct != null && selectedProduct.prices == null) {
                Product product = new Product(ClientOrderActivity.this);
                try {
                    productPricesResponse = product.findProductPrices(selectedProduct.id);
                } catch (Exception e) {
                    showNetworkError("You are offline, please reconnect!");
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            hideNetworkError();
            loadProductPrices();
        }
    }

    /**
     * Stores van stock when the call returns a response and starts ProductFetcher either way, so a
     * failed stock call still loads products.
     */
    class GetSalesRepInvetoryWorker extends AsyncTask<Void, Void, SalesRepStockResponse> {

        @Override
        protected SalesRepStockResponse doInBackground(Void... voids) {
            return inventoryApiClient.getSrInventory();
        }

        @Override
        protected void onPostExecute(SalesRepStockResponse salesRepStockResponse) {
            super.onPostExecute(salesRepStockResponse);
            if (salesRepStockResponse != null) {
                salesRepStockList = salesRepStockResponse.data;
                Log.e("onPostExecute: ", salesRepStockList.toString());
                new ProductFetcher().execute();
            } else {
                new ProductFetcher().execute();
            }
        }
    }

    /**
     * Loads customer settings into the setting field on the background thread; an
     * IllegalStateException yields null and the offline message. The result, null or not, goes to
     * the adapter, and the stockist option is shown only when selling directly to stockists is
     * allowed.
     */
    class SettingsWorker extends AsyncTask<Void, Void, CustomerSetting> {

        @Override
        protected CustomerSetting doInBackground(Void... voids) {
            try {
                SalesRep salesRep = new SalesRep(ClientOrderActivity.this);
                setting = salesRep.getCustomerSettings();
                return setting;
            } catch (IllegalStateException e) {
                showNetworkError("You are offline, please reconnect!");
            }
            return null;
        }

        @Override
        protected void onPostExecute(CustomerSetting customerSetting) {
            super.onPostExecute(customerSetting);
            productsAdapter.setSetting(customerSetting);
            if (customerSetting != null && customerSetting.sellDirectlyToStockist) {
                stockistLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
