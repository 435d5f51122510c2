/*
 * Lets a user enter a selling price for each product assigned to one client and send all the
 * prices as a single submission. onCreate reads the client from the intent, and setClient either
 * redraws the lists the view model already holds or fetches the client's products over HTTP.
 * showLists groups the products by category, sorts the groups and puts a "Submission Summary"
 * entry first. Tapping a tab or a category row switches the main RecyclerView between the category
 * adapter and the product adapter. Prices typed into the dialog are written into the shared
 * submission objects, which validate then flattens and submit posts as JSON.
 */
package com.ralrazo.apps.androidapp.activities.price_compliance;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.adapters.PriceComplianceSubmissionAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.Product;
import com.ralrazo.apps.androidapp.data.models.ProductCategory;
import com.ralrazo.apps.androidapp.data.models.ProductCategoryPriceComplianceSubmission;
import com.ralrazo.apps.androidapp.data.models.ProductPriceComplianceSubmission;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PriceComplianceTrackerActivity extends BaseActivity {

    /**
     * Intent key for the Serializable ClientEntity; setClient reads clientEntity.id straight away,
     * so the activity cannot start without this extra.
     */
    public static final String CLIENT_EXTRA = "client_extra";
    private RecyclerView mPriceComplianceList;
    private TextView mClientName;
    private TextView mClientCategory;
    private RecyclerView mProductCategoriesTabsList;
    private ProgressBar mProgressBar;
    private LinearLayout mEmptyView;
    private TextView mEmptyMessage;
    /**
     * Holds the screen state that the adapters' lists and the navigation logic read;
     * ViewModelProviders keeps it alive across configuration changes.
     */
    PriceComplianceTrackerActivityViewModel viewModel;

    /**
     * The product adapter lists the products of one category, and the category adapter lists the
     * category groups on the summary page; showProductsList and showProductCategoriesList swap
     * them into the same RecyclerView.
     */
    private PriceComplianceSubmissionAdapter mProductPriceComplianceAdapter;
    private PriceComplianceSubmissionAdapter mProductCategoryPriceComplianceAdapter;
    private PriceComplianceSubmissionAdapter mProductCategoriesTabsAdapter; // holds the product categories

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_compliance_tracker);
        ((RelativeLayout) findViewById(R.id.layout))
                .setBackgroundColor(getResources().getColor(R.color.colorBackground));
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Price Compliance Submission");
        // The view model must exist before init and setClient, because the listeners set up in
        // init and the code in setClient both read it.
        viewModel = ViewModelProviders.of(this).get(PriceComplianceTrackerActivityViewModel.class);
        // init has to run before setClient, which writes to the views and adapters that init looks
        // up and creates.
        init();
        viewModel.clientEntity = (ClientEntity) getIntent().getSerializableExtra(CLIENT_EXTRA);
        setClient(viewModel.clientEntity);
    }

    private void setClient(ClientEntity clientEntity) {
        long clientId = clientEntity.id;
        // set the client id
        viewModel.priceComplianceSubmission.setClientId(clientId);
        mClientName.setText(clientEntity.name);
        mClientCategory.setText(clientEntity.category);
        if (getSupportActionBar() != null)
            getSupportActionBar().setSubtitle(clientEntity.name);
        if (TextUtils.isEmpty(clientEntity.category)) {
            mClientCategory.setVisibility(View.GONE);
        }
        // When the view model is already initiated, the lists are reused without a network call;
        // its category list still has the summary entry at index 0, because
        // showProductCategoriesTabs inserted it into that same list object.
        if (viewModel.isInitiated()) {
            mProgressBar.setVisibility(View.INVISIBLE);
            // An empty list means the earlier load produced no products, so the empty message is
            // shown and no tabs are built.
            if (viewModel.productCategoryPriceComplianceSubmissions.size() == 0) {
                runOnUiThread(() -> {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyMessage.setText("No MSLs or Products defined");
                    mProgressBar.setVisibility(View.INVISIBLE);
                });
                return;
            } else {
                runOnUiThread(() -> {
                    mEmptyView.setVisibility(View.INVISIBLE);
                    mProgressBar.setVisibility(View.INVISIBLE);
                });
            }
            mProductCategoriesTabsAdapter.setItems(viewModel.productCategoryPriceComplianceSubmissions);
            showProductCategoriesList(viewModel.productCategoryPriceComplianceSubmissions);
        } else {
            // Only the path that is not yet initiated loads data from the server.
            viewModel.init();
            fetchProductMustStockList(clientId);
        }
    }

    private void init() {
        mPriceComplianceList = (RecyclerView) findViewById(R.id.price_compliance_list);
        SwipeRefreshLayout mSwipeRefreshLayout = findViewById(R.id.price_compliance_refresh);
        mClientName = findViewById(R.id.client_name);
        mClientCategory = findViewById(R.id.client_category);
        AppCompatButton mSubmitButton = findViewById(R.id.submit);

        // The very large trigger distance means a pull almost never starts a refresh, so the
        // layout does not reload by swiping.
        mSwipeRefreshLayout.setDistanceToTriggerSync(999999);

        // Tapping a product row passes that row's submission and adapter position to
        // showProductPriceDialog.
        mProductPriceComplianceAdapter = new PriceComplianceSubmissionAdapter(false, false, this, new HashSet<>(), new ArrayList<>(), this::showProductPriceDialog);
        mPriceComplianceList.setLayoutManager(new LinearLayoutManager(this));
        mPriceComplianceList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mPriceComplianceList.setAdapter(mProductPriceComplianceAdapter);

        mSubmitButton.setOnClickListener(view1 -> {
            if (validate()) {
                submit();
            }
        });
        mProgressBar = findViewById(R.id.progress);
        mEmptyView = findViewById(R.id.empty);
        mEmptyMessage = findViewById(R.id.empty_message);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyMessage.setText(String.format("Select %s", Utility.getClientAlias(this)));
        mProductCategoriesTabsList = findViewById(R.id.price_compliance_tabs);
        mProductCategoriesTabsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Position 0 is the synthetic Submission Summary entry, so it shows the category list. Any
        // other position shows that category's products.
        mProductCategoriesTabsAdapter = new PriceComplianceSubmissionAdapter(false, this, new ArrayList<>(), (PriceComplianceSubmissionAdapter.ProductCategoryTabListener) (item, position) -> {
            if (position == 0) {
                showProductCategoriesList(viewModel.productCategoryPriceComplianceSubmissions);
                showActiveCategory(item, 0);
                return;
            }
            showProductsList(item.getProductPriceComplianceSubmissions());
            showActiveCategory(item, position);
        });
        mProductCategoriesTabsList.setAdapter(mProductCategoriesTabsAdapter);

        // The summary list and the tabs share one list, so a row's position here is also its tab
        // position. That lets showActiveCategory highlight the matching tab, with position 0 again
        // meaning the summary entry.
        mProductCategoryPriceComplianceAdapter = new PriceComplianceSubmissionAdapter(false, this, new ArrayList<>(), (PriceComplianceSubmissionAdapter.ProductCategoryPriceComplianceListener) (item, position) -> {
            if (position == 0) {
                showActiveCategory(item, 0);
                showProductCategoriesList(viewModel.productCategoryPriceComplianceSubmissions);
                return;
            }
            showProductsList(item.getProductPriceComplianceSubmissions());
            showActiveCategory(item, position);
        });
    }

    /**
     * Relies on validate having just rebuilt viewModel.productPriceComplianceSubmissions. The
     * whole submission is sent as one JSON string in the form field "data", and the user's email
     * goes in the query string.
     */
    private void submit() {
        viewModel.priceComplianceSubmission.setProductPriceComplianceSubmissions(viewModel.productPriceComplianceSubmissions);
        Gson gson = new Gson();
        final ProgressDialog progressDialog = new ProgressDialog(PriceComplianceTrackerActivity.this);
        progressDialog.setMessage("Submitting...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        progressDialog.setCancelable(false);
        OkHttpClient okHttpClient = new OkHttpClient();
        String url = String.format(
                "%s/price-compliance-submissions?action=create&email=%s", Settings.baseUrl, Utility.getUserEmail(this));
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("data", gson.toJson(viewModel.priceComplianceSubmission));
        // OkHttp runs these callbacks on a background thread, so the dialog, the toasts and finish
        // are posted with runOnUiThread.
        okHttpClient.newCall(new Request.Builder().url(url).post(formBuilder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Toasty.error(PriceComplianceTrackerActivity.this, "An Error occurred. Try again.", Toast.LENGTH_LONG).show();
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Only the status is needed, so the flag is read first and the response is closed
                // to release the connection before the UI thread uses it.
                final boolean successful = response.isSuccessful();
                response.close();
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    if (!successful) {
                        Toasty.error(PriceComplianceTrackerActivity.this, "An Error occurred. Try again.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Toasty.success(PriceComplianceTrackerActivity.this, "Submitted.", Toast.LENGTH_SHORT).show();
                    // The activity finishes only on success; after a failure it stays open with
                    // the entered prices kept, so the user can submit again.
                    finish();
                });
            }
        });

    }

    /**
     * Always returns true once the client id is set, so prices are never rejected here; missing
     * prices are sent as 0.
     */
    private boolean validate() {
        // validate client id
        if (viewModel.priceComplianceSubmission.getClientId() == null || viewModel.priceComplianceSubmission.getClientId() == 0) {
            Toasty.info(this, String.format("Select %s", Utility.getClientAlias(this)), Toast.LENGTH_SHORT).show();
            return false;
        }
        // collect product inputs, defaulting missing selling prices to 0
        List<ProductPriceComplianceSubmission> items = new ArrayList<>();
        // Example: groups [Summary(-1), Un-categorized(id 0, 2 products), Drinks(3 products)] give
        // 5 items. The summary entry is skipped because it holds no products of its own, while the
        // id 0 group is kept.
        for (ProductCategoryPriceComplianceSubmission productCategoryPriceComplianceSubmission : viewModel.productCategoryPriceComplianceSubmissions) {
            if (productCategoryPriceComplianceSubmission.getProductCategory().getId() == -1) continue;
            items.addAll(productCategoryPriceComplianceSubmission.getProductPriceComplianceSubmissions());
        }
        // This replaces the list reference instead of filling the old list, so submit must read
        // the field after validate runs.
        viewModel.productPriceComplianceSubmissions = items;
        for (ProductPriceComplianceSubmission i : viewModel.productPriceComplianceSubmissions) {
            if (i.getSellingPrice() == null) {
                i.setSellingPrice(0d);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateToSubmissionSummary();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back and Up both come here: from any category they return to the summary at position 0, and
     * only on the summary page do they ask before leaving.
     */
    private void navigateToSubmissionSummary() {
        // navigate to submission summary
        if (viewModel.activePosition != 0) {
            ProductCategoryPriceComplianceSubmission item = viewModel.productCategoryPriceComplianceSubmissions.get(0);
            showActiveCategory(item, 0);
            showProductCategoriesList(viewModel.productCategoryPriceComplianceSubmissions);
        } else {
            // exit if already at submission summary
            new AlertDialog.Builder(this)
                    .setMessage("You will loose all your submissions")
                    .setTitle("Exit?")
                    .setPositiveButton("Yes", (dialogInterface, i) -> {
                        // Calls the superclass's onBackPressed so that this class's override,
                        // which would route back here and show the dialog again, is skipped.
                        super.onBackPressed();
                    })
                    .setNegativeButton("No", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    }).show();
        }
    }

    /**
     * Records the active group and position in the view model, which navigateToSubmissionSummary
     * uses later. Then it highlights and scrolls to the tab and closes the soft keyboard if any
     * view has focus.
     */
    private void showActiveCategory(ProductCategoryPriceComplianceSubmission category, int position) {
        viewModel.activeCategorySubmission = category;
        viewModel.activePosition = position;
        mProductCategoriesTabsAdapter.updateSelected(position);
        mProductCategoriesTabsList.scrollToPosition(position);
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && inputManager != null) {// hide keyboard
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void showProductCategoriesList(List<ProductCategoryPriceComplianceSubmission> items) {
        mPriceComplianceList.setAdapter(mProductCategoryPriceComplianceAdapter);
        mProductCategoryPriceComplianceAdapter.setItems(items);
    }

    private void showProductsList(List<ProductPriceComplianceSubmission> items) {
        mPriceComplianceList.setAdapter(mProductPriceComplianceAdapter);
        mProductPriceComplianceAdapter.setItems(items);
    }

    /**
     * Inserts the summary entry into the caller's list itself, not a copy, so the view model list
     * passed in by showLists also gains it at index 0.
     */
    private void showProductCategoriesTabs(List<ProductCategoryPriceComplianceSubmission> items) {
        ProductCategoryPriceComplianceSubmission submissionTab = new ProductCategoryPriceComplianceSubmission();
        ProductCategory productCategory = new ProductCategory();
        productCategory.setName("Submission Summary");
        // Id -1 marks the summary entry; validate skips it by this id, and it cannot clash with
        // real categories or the id 0 used for Un-categorized.
        productCategory.setId(-1L);
        submissionTab.setProductCategory(productCategory);
        items.add(0, submissionTab);
        mProductCategoriesTabsAdapter.setItems(items);
    }

    /**
     * Clears both view model lists and all three adapters, so nothing from a previous load stays
     * visible while the request is running.
     */
    private void fetchProductMustStockList(long clientId) {
        viewModel.productPriceComplianceSubmissions.clear(); // reset input list
        viewModel.productCategoryPriceComplianceSubmissions.clear(); // reset list
        mProductPriceComplianceAdapter.setItems(new ArrayList<>());
        mProductCategoryPriceComplianceAdapter.setItems(new ArrayList<>());
        mProductCategoriesTabsAdapter.setItems(new ArrayList<>());
        mProgressBar.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);

        // The client id is formatted with %d, and the user's email is added as a query parameter.
        String url = String.format("%s/client?clientId=%d&action=get_client_msls&email=%s", Settings.baseUrl, clientId, Utility.getUserEmail(this));
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    mProgressBar.setVisibility(View.INVISIBLE);
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyMessage.setText("No MSLs or Products defined");
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                Gson gson = Utility.getGsonConverter();
                // The body is read in full before the status is checked; an IOException here is
                // thrown back to OkHttp, and the progress bar is not hidden.
                String body = response.body().string();
                List<Product> products = null;
                if (response.isSuccessful()) {
                    try {
                        products = gson.fromJson(body, new TypeToken<List<Product>>() {
                        }.getType());
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }
                // A failed status, a parse error or a null parse result all become an empty list,
                // which showLists turns into the "No MSLs or Products defined" state.
                showLists(products == null ? new ArrayList<>() : products);
            }
        });

    }

    /**
     * Called on the OkHttp thread, so the grouping runs in the background and every view change is
     * posted to the UI thread.
     */
    public void showLists(List<Product> items) {
        viewModel.productCategoryPriceComplianceSubmissions = new ArrayList<>();
        viewModel.productPriceComplianceSubmissions = new ArrayList<>();
        if (items.size() == 0) {
            runOnUiThread(() -> {
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyMessage.setText("No MSLs or Products defined");
                mProgressBar.setVisibility(View.INVISIBLE);
            });
            return;
        } else {
            runOnUiThread(() -> {
                mEmptyView.setVisibility(View.INVISIBLE);
                mProgressBar.setVisibility(View.INVISIBLE);
            });
        }
        Map<Long, ProductCategoryPriceComplianceSubmission> stringProductMapHashMap = new HashMap<>();
        for (Product product : items) {

            ProductPriceComplianceSubmission productPriceComplianceSubmission = new ProductPriceComplianceSubmission();
            productPriceComplianceSubmission.setProduct(product);
            productPriceComplianceSubmission.setProductId(product.getId());
            // Null marks a price that has not been entered yet: the dialog shows it as an empty
            // field, and validate turns it into 0.
            productPriceComplianceSubmission.setSellingPrice(null);
            productPriceComplianceSubmission.setRecommendedRetailPrice(product.getRecommendedPrice());

            // un-categorized products
            if (product.getProductCategory() == null) {
                ProductCategory productCategory = new ProductCategory();
                productCategory.setId(0L);
                productCategory.setDisplayOrder(-1);
                productCategory.setName("Un-categorized");
                product.setProductCategory(productCategory);
            }
            ProductCategoryPriceComplianceSubmission productCategoryPriceComplianceSubmission;
            List<ProductPriceComplianceSubmission> productPriceComplianceSubmissions;
            // check if products with the given category already has been initiated
            if (stringProductMapHashMap.containsKey(product.getProductCategory().getId())) {
                // prevent from overriding the existing products bearing the category
                productCategoryPriceComplianceSubmission = stringProductMapHashMap.get(product.getProductCategory().getId());
                productPriceComplianceSubmissions = productCategoryPriceComplianceSubmission.getProductPriceComplianceSubmissions();
            } else {
                // no category exists in the map
                productCategoryPriceComplianceSubmission = new ProductCategoryPriceComplianceSubmission();
                productPriceComplianceSubmissions = new ArrayList<>();
            }
            productPriceComplianceSubmissions.add(productPriceComplianceSubmission);
            productCategoryPriceComplianceSubmission.setProductPriceComplianceSubmissions(productPriceComplianceSubmissions);
            // This runs for every product, so a group ends up holding the category object of its
            // last product.
            productCategoryPriceComplianceSubmission.setProductCategory(product.getProductCategory());
            // add the category to map as new or update the existing one
            stringProductMapHashMap.put(product.getProductCategory().getId(), productCategoryPriceComplianceSubmission);
        }

        List<ProductCategoryPriceComplianceSubmission> categoryWithItems = new ArrayList<>();
        for (Map.Entry<Long, ProductCategoryPriceComplianceSubmission> longProductCategoryPriceComplianceSubmissionEntry : stringProductMapHashMap.entrySet()) {
            // categories with products added
            categoryWithItems.add(longProductCategoryPriceComplianceSubmissionEntry.getValue());
        }
        // sort categories
        Collections.sort(categoryWithItems, (ProductCategoryPriceComplianceSubmission o1, ProductCategoryPriceComplianceSubmission o2) -> {
            // un-categorized first
            if (o1.getProductCategory().getId() == 0) {
                return -1;
            } else if (o2.getProductCategory().getId() == 0) {
                return 1;
            }
            // then display order
            return Integer.compare(o1.getProductCategory().getDisplayOrder(), o2.getProductCategory().getDisplayOrder());
        });
        // The view model gets the list before the summary entry exists; showProductCategoriesTabs
        // adds it to this same object on the UI thread.
        viewModel.productCategoryPriceComplianceSubmissions = categoryWithItems;
        runOnUiThread(() -> {
            mProgressBar.setVisibility(View.INVISIBLE);
            // The tabs are built first so that the summary entry is already at index 0 when the
            // category list shows the same list.
            showProductCategoriesTabs(categoryWithItems);
            showProductCategoriesList(categoryWithItems);
        });
    }

    /**
     * The dialog edits the given submission object in place, and position is the row index in the
     * product adapter, which gets refreshed afterwards.
     */
    public void showProductPriceDialog(final ProductPriceComplianceSubmission item, final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_product_price_compliance, null);
        final AppCompatEditText mRecommendedPrice = view.findViewById(R.id.product_selling_price);
        mRecommendedPrice.setText(item.getSellingPrice() == null ? "" : item.getSellingPrice().toString());
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(item.getProduct().getName())
                .setView(view)
                .setPositiveButton("Save", null)
                .setNegativeButton("Cancel", null).create();
        // The dialog must be shown before getButton returns its buttons. Setting the Save listener
        // afterwards replaces the default auto-dismiss, so invalid input keeps the dialog open.
        dialog.show();
        mRecommendedPrice.setOnEditorActionListener((v, actionId, event) -> {
            // Pressing Done on the keyboard saves the price just like the Save button.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String recommendedPrice = mRecommendedPrice.getText().toString();
                Double sellingPrice = parseSellingPrice(recommendedPrice);
                if (sellingPrice == null) {
                    Toasty.error(this, "Enter a valid price", Toast.LENGTH_SHORT).show();
                    return true;
                }
                updateSellingPriceInput(item, sellingPrice, position);
                dialog.dismiss();
                return true;
            }
            // Returning false for other editor actions lets the field handle them as usual.
            return false;
        });
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view1 -> dialog.dismiss());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view1 -> {
            String recommendedPrice = mRecommendedPrice.getText().toString();
            Double sellingPrice = parseSellingPrice(recommendedPrice);
            if (sellingPrice == null) {
                Toasty.error(this, "Enter a valid price", Toast.LENGTH_SHORT).show();
                return;
            }
            updateSellingPriceInput(item, sellingPrice, position);
            dialog.dismiss();
        });
    }

    /**
     * Writes into the object shared with the view model's category lists, so validate sees the new
     * price; only the row at position is updated.
     */
    private void updateSellingPriceInput(ProductPriceComplianceSubmission pricePriceComplianceSubmission, Double sellingPrice, int position) {
        pricePriceComplianceSubmission.setSellingPrice(sellingPrice);
        mProductPriceComplianceAdapter.updateItem(pricePriceComplianceSubmission, position);
    }

    /**
     * An empty or null string counts as 0, so clearing the field saves a price of 0. For example,
     * "12.5" gives 12.5, "" gives 0.0 and "abc" gives null, which the callers treat as invalid.
     */
    private Double parseSellingPrice(String text) {
        try {
            return Double.parseDouble(text == null || text.isEmpty() ? "0" : text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * With no groups loaded (still loading, failed or empty), Back leaves at once. Otherwise it
     * goes to the summary first, then asks for confirmation.
     */
    @Override
    public void onBackPressed() {
        // check if no products are added
        if (viewModel.productCategoryPriceComplianceSubmissions.size() <= 0) {
            super.onBackPressed();
        } else {
            navigateToSubmissionSummary();
        }

    }

}
