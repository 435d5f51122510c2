/*
 * Drives the predictive-order screen for one product. It reads the selected product and the
 * predicted order entity from the application object, and fills previous order and stock before
 * order from an earlier predicted order record. Text watchers on current stock and other purchases
 * parse each edit into fields and recompute the suggested order through Order.getSuggestedOrder.
 * Focus changes clear a lone "0" when a field is entered and restore "0" when it is left. The
 * entered figures are then either added to the cart with a chosen selling price or posted as a
 * stock analytic, and the screen closes.
 */
package com.ralrazo.apps.androidapp;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

public class PredictedOrderActivity extends BaseActivity implements View.OnFocusChangeListener{
    RalrazoApplication appContext;

    TextView topBarTitleTv, topBarExtraDetailstv;

    EditText previousOrderEdt, otherPurchasesEdt, suggestedOrderEdt, currentOrderEdt, currentStockEdt;

    Order order;

    Double currentStock, otherPurchases, previousOrder, stockBeforeOrder, currentOrder;


    PredictedOrderEntity predictedOrderEntity;
    PredictedOrderProductsEntity previousProductOrder;
    ProductEntity selectedProduct;
    double sellingPrice;

    Spinner sellingPricesSpn;

    CheckBox productIntroductionChk;

    TextView clientOrder;

    //Client to place order for
    String clientId = null;

    public PredictedOrderActivity(){
        // The boxed fields start at zero rather than null, so the first suggestion in onCreate and
        // the currentOrder<=0 check in addProductToCart have numbers to unbox.
        currentStock = otherPurchases = previousOrder = stockBeforeOrder = currentOrder = 0.0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_predicted_order);

        ScrollView scrollView = (ScrollView) findViewById(R.id.scroll);
        LinearLayout parentLayout = (LinearLayout) findViewById(R.id.parentLayout);

        // Context.getColor(int) exists only from API 23, so older devices keep the layout's own
        // background.
        if(Build.VERSION.SDK_INT>=23){
            scrollView.setBackgroundColor(getColor(R.color.colorBackground));
            parentLayout.setBackgroundColor(getColor(R.color.colorBackground));
        }

        clientOrder = (TextView) findViewById(R.id.clOrder);
        clientOrder.setText("Current " + Utility.getClientAlias(this) + " Order");




        appContext = (RalrazoApplication) getApplicationContext();
         predictedOrderEntity = appContext.getPredictedOrderEntity();

        topBarTitleTv = (TextView) findViewById(R.id.topbartitle);
        topBarExtraDetailstv = (TextView) findViewById(R.id.topbarextradetils);

        previousOrderEdt = (EditText) findViewById(R.id.previousorder);
        otherPurchasesEdt = (EditText) findViewById(R.id.otherpurchases);
        suggestedOrderEdt = (EditText) findViewById(R.id.suggestedorder);
        currentOrderEdt = (EditText) findViewById(R.id.currentorder);
        currentStockEdt = (EditText) findViewById(R.id.currentstock);



        // This must hold a numeric string, since getPredictedProductsEntity turns it into the
        // client id with Integer.parseInt.
        clientId = getIntent().getStringExtra("com.ralrazo.apps.androidapp.ClientActivity_ID");

        topBarTitleTv.setText("Place predictive order for " + getIntent().getStringExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity"));
        topBarExtraDetailstv.setText("Predictive Ordering Factor: " + predictedOrderEntity.predictiveOrderingFactor);


        selectedProduct = appContext.getSelectedProduct();

        sellingPricesSpn = (Spinner) findViewById(R.id.sellingprice);
        productIntroductionChk = (CheckBox) findViewById(R.id.productintroduction);


        // The spinner lists selectedProduct.prices in order, so a selected position indexes the
        // same list in getSelectedSellingPrice.
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, selectedProduct.prices);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sellingPricesSpn.setAdapter(adapter);

        previousProductOrder = new Order(this).getProductFromPreviousPredictedOrder(selectedProduct.id);


        // With no earlier record, previousOrder and stockBeforeOrder keep their zero defaults and
        // the previous order field stays as laid out.
        if(previousProductOrder !=null){
            previousOrderEdt.setText(String.valueOf(previousProductOrder.quantityOrdered));
            previousOrder = previousProductOrder.quantityOrdered;
            stockBeforeOrder = previousProductOrder.stockBeforeOrder;
        }




        order = new Order(this);

        currentStockEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text is skipped, so the field keeps its last parsed value; clearing by
                // innitializeField lands here and changes nothing.
                if(s!=null && !s.toString().trim().isEmpty()){
                    try{
                        currentStock = Double.parseDouble(s.toString());
                        updateSuggestedOrder(order.getSuggestedOrder(stockBeforeOrder, currentStock, otherPurchases, previousOrder));
                    }catch (Exception e){
                        Utility.showToasty(PredictedOrderActivity.this, "Enter a valid value for current stock");
                        // Writing "0" fires this watcher again, which parses 0 and recomputes the
                        // suggestion with currentStock at zero; for example, typing "1.2.3" ends
                        // with currentStock at 0.
                        currentStockEdt.setText("0");
                    }
                }
            }
        });

        currentStockEdt.setOnFocusChangeListener(this);
        otherPurchasesEdt.setOnFocusChangeListener(this);
        currentOrderEdt.setOnFocusChangeListener(this);

        otherPurchasesEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s!=null && !s.toString().trim().isEmpty()){
                    try{
                        otherPurchases = Double.parseDouble(s.toString());
                        updateSuggestedOrder(order.getSuggestedOrder(stockBeforeOrder, currentStock, otherPurchases, previousOrder));

                    }catch (Exception e){
                        Utility.showToasty(PredictedOrderActivity.this, "Enter valid value for other purchases");
                        otherPurchasesEdt.setText("0");
                    }
                }
            }
        });

        currentOrderEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if(s!=null && !s.toString().trim().isEmpty()){
                    try {
                        // Current order does not feed the suggestion; it is only kept for the cart
                        // item and the predicted entity.
                        currentOrder = Double.parseDouble(s.toString());
                    }catch (Exception e){
                        Utility.showToasty(PredictedOrderActivity.this, "Enter a valid current order");
                        // resetField sees non-numeric text, shows its own "Invalid value" toast
                        // and writes "0", which re-enters this watcher and sets currentOrder to 0.
                        resetField(currentOrderEdt);
                    }
                }
            }
        });

        // Shows an initial suggestion from the previous record's figures, with current stock and
        // other purchases still at zero.
        updateSuggestedOrder(order.getSuggestedOrder(stockBeforeOrder, currentStock, otherPurchases, previousOrder));


    }

    public void backToProducts(View vie){
        finish();
    }

    public void addProductToCart(View view){
        // Zero and negative quantities are rejected before anything is recorded.
        if(currentOrder<=0){
            Utility.showToasty(this, "Enter a valid current order");
            return;
        }

        // The predicted entity is handed to the application before addToCart runs, so it is
        // recorded even when the cart reports the product as already added.
        appContext.addPredictedOrderProduct(getPredictedProductsEntity());

        CartItem item = new CartItem();
        item.quantity = currentOrder;
        item.sellingPrice = getSelectedSellingPrice();
        item.product = selectedProduct;
        item.isProductIntroduction = productIntroductionChk.isChecked();

        // A false result keeps the screen open, and the toast tells the user that the product is
        // already in the cart.
        if(appContext.addToCart(item)){
            Utility.showToasty(this, "Product successfully added");
            finish();
        }
        else{
            Utility.showToasty(this, "Product already added.");
        }
    }

    private PredictedOrderProductsEntity getPredictedProductsEntity(){
        PredictedOrderProductsEntity productsEntity = new PredictedOrderProductsEntity();
        productsEntity.product = selectedProduct;
        productsEntity.otherPurchases = otherPurchases;
        productsEntity.quantityOrdered = currentOrder;
        // The stock entered now is stored as stockBeforeOrder, the same field that onCreate reads
        // back from a previous predicted order record.
        productsEntity.stockBeforeOrder = currentStock;

        productsEntity.clientId = Integer.parseInt(clientId);
        productsEntity.salesRepEmail = Utility.getUserEmail(this);

        productsEntity.previousOrder = previousOrder;
        // The suggestion field holds text written by updateSuggestedOrder from a double, such as
        // "12.5", so it parses back to the shown value.
        productsEntity.suggestedOrder = Double.parseDouble(suggestedOrderEdt.getText().toString());

        return productsEntity;
    }

    /**
     * Unlike addProductToCart, this makes no check on currentOrder; the entity is posted with
     * whatever values the fields hold, and the toast follows unconditionally.
     */
    public void placeStockAnalytic(View view){
        appContext.placeStockAnalytic(getPredictedProductsEntity());
        Utility.showToasty(this, "Product succesfully posted");
        finish();
    }


    private void updateSuggestedOrder(double val){
        // String.valueOf gives a decimal form, so a suggestion of 5 appears as "5.0".
        suggestedOrderEdt.setText(String.valueOf(val));
    }

    private void innitializeField(EditText edt){
        // Only an exact "0" is cleared, so the user can type over the default; "0.0" and other
        // values are left as they are.
        if(edt.getText()!=null && edt.getText().toString().equals("0"))
            edt.setText("");
    }

    /**
     * On focus loss, blank becomes "0"; other text must parse as a number, or it is replaced
     * by "0" with a toast.
     */
    private void resetField(EditText editText){
        if(editText.getText()==null || editText.getText().toString().trim().equals("")){
            editText.setText("0");
        }else{
            try{
                // The parsed value is discarded; this only checks that the text is numeric.
                Double.parseDouble(editText.getText().toString());

            }catch (Exception e){
                Utility.showToasty(this, "Invalid value");
                editText.setText("0");
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // This listener is registered in onCreate on the current stock, other purchases and
        // current order fields.
        if(v instanceof EditText){
            EditText edt = (EditText) v;

            if(hasFocus) {
                innitializeField(edt);
            }else {

                resetField(edt);
            }
        }
    }

    private double getSelectedSellingPrice(){

        // An empty price list leaves the spinner without a selection, so the product's
        // originalPrice is used after Utility.stripCommasInValue.
        if(sellingPricesSpn.getSelectedItem()==null)
            return Utility.stripCommasInValue(selectedProduct.originalPrice);
        else
            return selectedProduct.prices.get(sellingPricesSpn.getSelectedItemPosition()).price;
    }

}
