/*
 * Shows one product and lets the user add it to the cart or, in edit mode, change an existing cart
 * item's quantity and price. The product comes either from the static selectedCartItem (when
 * editProduct is set) or from the product held by the application. Its price options fill a
 * spinner. Each change to quantity, spinner choice or custom price recomputes the unit price and
 * total through updateProductTotal. Customer settings, read from the application or fetched in the
 * background, decide whether a custom price field appears and whether stock levels are fetched and
 * enforced. Three AsyncTasks fetch settings, stock levels and prices, and their onPostExecute
 * methods update the screen and may start the next fetch.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

public class ProductDetailActivity extends BaseActivity {

    RalrazoApplication appContext;
    TextInputEditText quantityEdt;
    TextView unitPriceTv;
    TextView totalCostTv;
    TextView productCodeTv;
    Spinner additionalPricesSpn;
    TextView productNameTv;
    TextView productQuantityTv;
    TextView prductOriginalPriceTv;
    TextView appStatusTv;
    CheckBox productIntroductionCheck;
    Button addToCartBtn;
    Button cancelAddingToCartBtn;
    ProgressDialog pDialog;
    /**
     * Static, so the edit-mode flag and the item being edited are shared by every instance of this
     * screen. They stay set until addToCart finishes an update or onDestroy clears them.
     */
    public static boolean editProduct;
    public static CartItem selectedCartItem;
    TextInputEditText customProductPrice;
    String clientName;
    private ProductEntity selectedProduct;
    /**
     * Holds the prices fetched by ProductPricesFetcher. It is created in onCreate, so
     * loadProductPrices, called from onResume, always has a response object to read.
     */
    Response productPricesResponse;
    /**
     * Null until ProductStocksFetcher returns. Its value is read as a Double maximum quantity
     * whenever the inventory deduction setting is on.
     */
    Response productStocksResponse;
    CustomerSetting customerSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        RelativeLayout productDetailLayout = findViewById(R.id.productDetailLayout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            productDetailLayout.setBackgroundColor(getColor(R.color.colorBackground));
        }
        // The Application class must be RalrazoApplication, or this cast throws.
        appContext = (RalrazoApplication) getApplicationContext();
        quantityEdt = findViewById(R.id.quantity);
        productCodeTv =  (TextView) findViewById(R.id.orderproductcode);
        productNameTv = (TextView) findViewById(R.id.orderproductname);
        productQuantityTv = (TextView) findViewById(R.id.productquantity);
        prductOriginalPriceTv = (TextView) findViewById(R.id.orderproductprice);
        appStatusTv = (TextView) findViewById(R.id.orderproductdetailstatus);
        unitPriceTv = findViewById(R.id.unitprice);
        totalCostTv = findViewById(R.id.totalCost);
        additionalPricesSpn = findViewById(R.id.productSalePrice);
        cancelAddingToCartBtn = findViewById(R.id.canceladdingproducttocart);
        addToCartBtn = findViewById(R.id.addproducttocart);
        productIntroductionCheck = findViewById(R.id.productintroduction);
        customProductPrice = findViewById(R.id.customProductPrice);
        clientName = getIntent().getStringExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity");

        quantityEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String newQty = editable.toString();
                // An empty field shows 0.00 without the "Total: " prefix used by the other total
                // updates.
                if(newQty == null || newQty.isEmpty()){
                    totalCostTv.setText("0.00");
                }
                else{
                    try{
                        // Text that is exactly "0." is left alone and keeps the previous total.
                        // Any other text must parse as a number before the total is recomputed,
                        // and a parse failure only shows a toast.
                        if(!newQty.equals("0.")){
                            Double.parseDouble(newQty);
                            updateProductTotal();
                        }
                    }
                    catch(Exception ex){
                        Utility.showToasty(ProductDetailActivity.this, "Enter a valid quantity.");
                    }
                }
            }
        });

        additionalPricesSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Recompute only when the chosen position holds an entry; getSelectedPrice then
                // maps that entry back to its price.
                if(adapterView.getItemAtPosition(i) != null) {
                    updateProductTotal();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        productPricesResponse = new Response();
        // Edit mode takes the product from the cart item being edited; otherwise it uses the
        // product the application currently holds as selected.
        if(editProduct){
            selectedProduct = selectedCartItem.product;
        }
        else{
            selectedProduct = appContext.getSelectedProduct();
        }
        if (selectedProduct.prices != null)
            populateProductPrices(selectedProduct);
        if (selectedProduct != null) {
            productCodeTv.setText(selectedProduct.productCode);
            productNameTv.setText(selectedProduct.name);
            prductOriginalPriceTv.setText(selectedProduct.originalPrice);
            productQuantityTv.setText(selectedProduct.quantity.toString());
            // In edit mode the fields are refilled from the cart item. The custom price is filled
            // only when the item was saved with one, and the total comes from the stored selling
            // price times the quantity, e.g. 2.5 and 4 give a total formatted from 10.0.
            if(editProduct){
                quantityEdt.setText(selectedCartItem.quantity.toString());
                if(selectedCartItem.hasCustomPrice)
                    customProductPrice.setText(selectedCartItem.sellingPrice.toString());
                totalCostTv.setText("Total: " + Utility.formatToTwoDecimalPlaces(selectedCartItem.sellingPrice * selectedCartItem.quantity));
            }
            else{
                // When adding, the quantity falls back to 1 if the field is empty or not numeric,
                // so the first total is the original price, after stripCommasInValue, times 1.
                Double qty = 1D;
                try {
                    qty = Double.parseDouble(quantityEdt.getText().toString());
                } catch (Exception e) {

                }
                totalCostTv.setText("Total: " + Utility.formatToTwoDecimalPlaces(Utility.stripCommasInValue(selectedProduct.originalPrice) * qty));;
            }
            totalCostTv.setText(totalCostTv.getText() + "0");
        }
        // Cached settings are applied at once. When none are cached they are fetched in the
        // background, and CustomerSettingsFetcher applies them in its onPostExecute.
        customerSetting = appContext.getCustomerSettings();
        if(customerSetting == null){
            try{
                new CustomerSettingsFetcher().execute();
            }
            catch (Exception e){
                showNetworkError();
            }
        }
        else{
            if(customerSetting.editProductPricesInOrders)
                showCustomProductPriceWidget();
            // With inventory deduction on, stock is shown from an earlier response if it has a
            // value. Otherwise it is fetched, and ProductStocksFetcher shows it when it finishes.
            if(customerSetting.deductOrderQuantitiesFromInventory){
                if(productStocksResponse == null || productStocksResponse.value == null) {
                    new ProductStocksFetcher().execute();
                }
                else{
                    findViewById(R.id.stockLevelLabel).setVisibility(View.VISIBLE);
                    findViewById(R.id.stockLevels).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.stockLevels)).setText(String.valueOf((Double)productStocksResponse.value));
                }
            }
        }

        // Only the button label changes here; addToCart reads editProduct itself to choose between
        // updating and adding.
        if (editProduct) {
            addToCartBtn.setText("Update Cart");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_refresh_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.home:
                goHome();
                break;
            case R.id.refreshappointments:
                // The progress dialog is stored in the shared pDialog field so that
                // ProductPricesFetcher's onPostExecute can hide it.
                pDialog = new ProgressDialog(this);
                Utility.showProgressDialog("Checking Additional Prices...", pDialog);
                new ProductPricesFetcher().execute();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void goHome() {
        final Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Parses the quantity and, when inventory deduction is on, rejects a quantity above the
     * fetched stock. Any exception thrown in that block ends with the invalid-quantity toast and
     * nothing is saved.
     */
    public void addToCart(View v) {
        if (quantityEdt.getText() != null && !quantityEdt.getText().toString().isEmpty()) {
            double quantity;
            try {
                quantity = Double.parseDouble(quantityEdt.getText().toString().trim());
                // Example: with a stock value of 5.0 and a quantity of 6, the toast reports a
                // maximum of 5.0 and the method returns without changing the cart.
                if(customerSetting.deductOrderQuantitiesFromInventory && quantity > (Double)productStocksResponse.value)
                {
                    toast("Maximum stock available is " + ((Double)productStocksResponse.value).doubleValue());
                    return;
                }
                hideNetworkError();
            } catch (Exception e) {
                Utility.showToasty(this, "Enter a valid quantity");
                return;
            }

            // Zero and negative quantities are rejected after parsing, so "0" or "-2" never reach
            // the cart.
            if (quantity <= 0) {
                Utility.showToasty(this, "Enter a valid quantity greater than zero");
                return;
            }
            // Edit path: the existing item is changed in place. A positive custom price wins over
            // the spinner price, and hasCustomPrice records which of the two was used.
            if(editProduct){
                double customPrice = getCustomProductPrice();
                if(customPrice > 0){
                    selectedCartItem.sellingPrice = customPrice;
                    selectedCartItem.hasCustomPrice = true;
                }
                else {
                    selectedCartItem.sellingPrice = getSelectedPrice();
                    selectedCartItem.hasCustomPrice = false;
                }
                selectedCartItem.quantity = quantity;
                appContext.updateCart(selectedCartItem);
                Utility.showToasty(this, "Cart successfully updated");
                // Clearing the shared flag returns this screen to add mode before it finishes.
                editProduct = false;
                finish();
                return;
            }

            // For a new item, a positive custom price sets hasCustomPrice. Otherwise the spinner
            // or original price is used, and hasCustomPrice is not set here.
            CartItem cartItem = new CartItem();
            cartItem.quantity = quantity;
            double customPrice = getCustomProductPrice();
            if(customPrice > 0){
                cartItem.sellingPrice = customPrice;
                cartItem.hasCustomPrice = true;
            }
            else
            cartItem.sellingPrice = getSelectedPrice();
            cartItem.product = selectedProduct;
            // The introduction flag is only ever set to true here, never explicitly to false.
            if (productIntroductionCheck.isChecked())
                cartItem.isProductIntroduction = true;

            // A false result is reported as the product already being in the cart. The screen
            // finishes in both cases.
            boolean isSuccess = appContext.addToCart(cartItem);

            if (!isSuccess)
                Utility.showToasty(this, "Product already added");
            else
                Utility.showToasty(this, "Product added to cart.");
            finish();
        } else {
            Utility.showToasty(this, "Enter a valid quantity.");
        }
    }

    public void cancelAddingToCart(View v) {
        finish();
    }

    /**
     * Called only when the customer settings allow editing prices. A positive custom price
     * disables the spinner, since that price overrides the spinner's, and every edit recomputes
     * the total. The field's layout stays hidden until this runs.
     */
    private void showCustomProductPriceWidget(){
        customProductPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                additionalPricesSpn.setEnabled(!(getCustomProductPrice() > 0));
                updateProductTotal();
            }
        });

        findViewById(R.id.customProductPriceTIL).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the price spinner each time the screen returns to the foreground. It uses a
        // fetched response when one has a value, and otherwise the product's own price list.
        loadProductPrices();
    }

    /**
     * Queries the server only when the product has no price list yet. onPostExecute always rebinds
     * prices, hides the refresh dialog, and starts a settings fetch if none are loaded.
     */
    private class ProductPricesFetcher extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            if (selectedProduct != null && selectedProduct.prices == null) {
                Product product = new Product(ProductDetailActivity.this);
                try {
                    productPricesResponse = product.findProductPrices(selectedProduct.id);
                } catch (Exception e) {
                    // Runs on the background thread. The offline message is shown and the earlier
                    // response is kept.
                    showNetworkError("You are offline, please reconnect!");
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            hideNetworkError();
            loadProductPrices();
            Utility.hideProgressDialog(pDialog);
            if(customerSetting == null)
                new CustomerSettingsFetcher().execute();
        }
    }

    /**
     * Fetches stock for the product and the user email from Utility while a loading dialog is
     * shown. onPostExecute shows the stock label and value only when a value came back, then
     * rebinds prices.
     */
    private class ProductStocksFetcher extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog("Fetching stocks levels.");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (selectedProduct != null && selectedProduct.id != null) {
                Product product = new Product(ProductDetailActivity.this);
                try {
                    productStocksResponse = product.findProductStocks(selectedProduct.id, Utility.getUserEmail(ctx()));
                } catch (Exception e) {
                    showNetworkError("You are offline, please reconnect!");
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (productStocksResponse != null && productStocksResponse.value != null) {
                findViewById(R.id.stockLevelLabel).setVisibility(View.VISIBLE);
                findViewById(R.id.stockLevels).setVisibility(View.VISIBLE);
                ((TextView)findViewById(R.id.stockLevels)).setText(String.valueOf((Double)productStocksResponse.value));
            }
            hideNetworkError();
            loadProductPrices();
            hideLoadingDialog();
        }
    }

    /**
     * A fetched list wins: it fills the spinner, is stored on the product, and is handed back to
     * the application so later calls reuse it. The total then shows only the selected unit price,
     * not multiplied by quantity, until updateProductTotal runs again.
     */
    private void loadProductPrices() {
        if (productPricesResponse.value != null) {
            ArrayAdapter<List<ProductPriceEntity>> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, ((List<ProductPriceEntity>) productPricesResponse.value));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            additionalPricesSpn.setAdapter(adapter);
            selectedProduct.prices = (List<ProductPriceEntity>) productPricesResponse.value;
            appContext.setSelectedProduct(selectedProduct);
            totalCostTv.setText("Total: " + Utility.formatToTwoDecimalPlaces(getSelectedPrice()));
        } else if (selectedProduct.prices != null) {
            populateProductPrices(selectedProduct);
        }
    }

    /**
     * The spinner shows each entry through its toString, which is its comment.
     */
    private void populateProductPrices(ProductEntity selectedProduct){
        ArrayAdapter<List<ProductPriceEntity>> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, selectedProduct.prices);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        additionalPricesSpn.setAdapter(adapter);
        totalCostTv.setText("Total: " + Utility.formatToTwoDecimalPlaces(getSelectedPrice()));
    }

    /**
     * Maps the spinner selection back to a price by comparing its text with each entry's comment,
     * and the first entry with that comment wins. With no list, no selection or no match, the
     * product's original price after stripCommasInValue is used.
     */
    private double getSelectedPrice(){
        if(selectedProduct.prices != null && selectedProduct.prices.size() > 0) {
            Object selectedPriceComment = additionalPricesSpn.getSelectedItem();
            if (selectedPriceComment != null) {
                for (ProductPriceEntity productPriceEntity : selectedProduct.prices) {
                    if (productPriceEntity.comment.equals(selectedPriceComment.toString()))
                        return productPriceEntity.price;
                }
            }
        }

        return Utility.stripCommasInValue(selectedProduct.originalPrice);
    }

    private void updateProductTotal() {
        // qty stays 0 when the quantity text does not parse, which gives a zero total. An
        // exception from the stock check is thrown after qty is set, so the total still uses the
        // parsed quantity. Exceeding stock only warns here; addToCart is where it blocks.
        double qty = 0D;
        try {
            qty = Double.parseDouble(quantityEdt.getText().toString());

            if(customerSetting.deductOrderQuantitiesFromInventory && qty > (Double)productStocksResponse.value)
            {
                toast("Maximum stock available is " + ((Double)productStocksResponse.value).doubleValue());
            }
            else
                hideNetworkError();
        } catch (Exception e) {

        }
        double customPrice = getCustomProductPrice();
        // Example: a custom price of 3 and a quantity of 4 show a unit price formatted from 3.0
        // and a total formatted from 12.0. Without a custom price, the spinner or original price
        // is used instead.
        if(customPrice > 0) {
            unitPriceTv.setText("@" + Utility.formatToTwoDecimalPlaces(customPrice));
            totalCostTv.setText("Total: " + Utility.formatToTwoDecimalPlaces(customPrice * qty));
        }
        else{
            unitPriceTv.setText("@" + Utility.formatToTwoDecimalPlaces(getSelectedPrice()));
            totalCostTv.setText("Total: " + Utility.formatToTwoDecimalPlaces(getSelectedPrice() * qty));
        }
    }

    /**
     * Returns 0 to mean "no custom price" when the field is gone (onDestroy nulls it), blank or
     * not a number. Callers treat only values above 0 as a custom price.
     */
    private double getCustomProductPrice(){
        if(customProductPrice == null || customProductPrice.getText() == null || customProductPrice.getText().toString().trim().isEmpty())
            return 0;
        try {
            return Double.parseDouble(customProductPrice.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Loads settings in the background while a progress dialog is shown and screen orientation is
     * locked. onPostExecute hides the dialog, shows the custom price field and starts the stock
     * fetch when the settings call for them, then unlocks orientation. An IllegalStateException
     * leaves the settings null.
     */
    private class CustomerSettingsFetcher extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(ProductDetailActivity.this);
            Utility.showProgressDialog("Fetching Settings...", pDialog);
            Utility.lockScreenOrientation(ProductDetailActivity.this);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                customerSetting = new SalesRep(ProductDetailActivity.this).getCustomerSettings();
            }
            catch (IllegalStateException er){
                showNetworkError();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            Utility.hideProgressDialog(pDialog);
            if(customerSetting != null && customerSetting.editProductPricesInOrders)
                showCustomProductPriceWidget();
            if(customerSetting != null && customerSetting.deductOrderQuantitiesFromInventory)
                new ProductStocksFetcher().execute();
            Utility.unLockScreenOrientation(ProductDetailActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the static edit state makes the next opening of this screen start in add mode.
        editProduct = false;
        selectedCartItem = null;
        customProductPrice = null;
    }
}
