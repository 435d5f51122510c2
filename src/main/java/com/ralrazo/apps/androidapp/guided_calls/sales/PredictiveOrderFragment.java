/*
 * Screen where a sales rep enters stock figures for the product held as selected in the
 * application object and sees a suggested order quantity. onViewCreated loads the shared
 * predicted-order entity, the selected product and that product's line from the previous predicted
 * order. It then attaches text watchers so that editing current stock or other purchases
 * recomputes the suggestion through Order.getSuggestedOrder. The parsed inputs live in Double
 * fields shared by the watchers and by addProductToCart and placeStockAnalytic, which both build a
 * PredictedOrderProductsEntity from them and then leave the screen by popping the back stack.
 */
package com.ralrazo.apps.androidapp.guided_calls.sales;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrazo.apps.androidapp.CartItem;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.Order;
import com.ralrazo.apps.androidapp.PredictedOrderEntity;
import com.ralrazo.apps.androidapp.PredictedOrderProductsEntity;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.util.Utility;

/**
 * The fragment is its own focus listener, so one onFocusChange handles the stock, other purchases
 * and current order fields.
 */
public class PredictiveOrderFragment extends Fragment implements View.OnFocusChangeListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    RalrazoApplication appContext;
    TextView clientOrder;
    TextView topBarTitleTv;
    TextView topBarExtraDetailstv;
    EditText previousOrderEdt, suggestedOrderEdt, currentStockEdt, otherPurchasesEdt, currentOrderEdt;
    /**
     * All inputs default to 0.0, so a suggestion can be computed in onViewCreated before the user
     * types anything.
     */
    Double currentStock = 0.0, otherPurchases = 0.0, previousOrder = 0.0;
    /**
     * Filled only from the previous predicted order line, and stays 0.0 when there is none.
     */
    Double stockBeforeOrder = 0.0;
    Double currentOrder = 0.0;
    CheckBox productIntroductionChk;
    Spinner sellingPricesSpn;
    ProductEntity selectedProduct;
    PredictedOrderProductsEntity previousProductOrder;
    Order order;

    double sellingPrice;

    /**
     * Read from the "param1" argument and later parsed with Integer.parseInt, so it must hold a
     * numeric string.
     */
    String clientId = null;
    View v;

    PredictedOrderEntity predictedOrderEntity;

    public PredictiveOrderFragment() {
        // Required empty public constructor
    }


    /**
     * Only param1 is read back, in onViewCreated, where it becomes the client id.
     */
    public static PredictiveOrderFragment newInstance(String param1, String param2) {
        PredictiveOrderFragment fragment = new PredictiveOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.activity_predicted_order, container, false);

        ScrollView scrollView = v.findViewById(R.id.scroll);
        LinearLayout linearLayout = v.findViewById(R.id.parentLayout);

        scrollView.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        linearLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs the fragment to be attached, because it casts the activity's application context
        // to RalrazoApplication.
        appContext = (RalrazoApplication) getActivity().getApplicationContext();

        predictedOrderEntity = appContext.getPredictedOrderEntity();

        topBarTitleTv = v.findViewById(R.id.topbartitle);
        topBarExtraDetailstv = v.findViewById(R.id.topbarextradetils);

        previousOrderEdt = v.findViewById(R.id.previousorder);
        otherPurchasesEdt = v.findViewById(R.id.otherpurchases);
        suggestedOrderEdt = v.findViewById(R.id.suggestedorder);
        currentOrderEdt = v.findViewById(R.id.currentorder);
        currentStockEdt = (EditText) v.findViewById(R.id.currentstock);
        // The literal key matches ARG_PARAM1, which newInstance uses to store it.
        clientId = getArguments().getString("param1");

        clientOrder = (TextView) v.findViewById(R.id.clOrder);
        clientOrder.setText("Current " + Utility.getClientAlias(requireActivity()) + " Order");

        topBarTitleTv.setText("Place predictive order");
        topBarExtraDetailstv.setText("Predictive Ordering Factor: " + predictedOrderEntity.predictiveOrderingFactor);

        selectedProduct = appContext.getSelectedProduct();

        sellingPricesSpn = (Spinner) v.findViewById(R.id.sellingprice);
        productIntroductionChk = (CheckBox) v.findViewById(R.id.productintroduction);
        // The spinner is backed by selectedProduct.prices, so a spinner position indexes that same
        // list in getSelectedSellingPrice.
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getContext(),
                android.R.layout.simple_spinner_item, selectedProduct.prices);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sellingPricesSpn.setAdapter(spinnerArrayAdapter);

        // When no previous line exists, previousOrder and stockBeforeOrder keep 0.0 and the
        // previous order field is left unset.
        previousProductOrder = new Order(getContext()).getProductFromPreviousPredictedOrder(selectedProduct.id);
        if (previousProductOrder != null) {
            previousOrderEdt.setText(String.valueOf(previousProductOrder.quantityOrdered));
            previousOrder = previousProductOrder.quantityOrdered;
            stockBeforeOrder = previousProductOrder.stockBeforeOrder;
        }

        // This instance is kept so the watchers below can compute suggestions.
        order = new Order(getContext());

        currentStockEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text is ignored, so currentStock keeps its last parsed value until the
                // focus-out handler writes "0".
                if (s != null && !s.toString().trim().isEmpty()) {
                    try {
                        currentStock = Double.parseDouble(s.toString());
                        updateSuggestedOrder(order.getSuggestedOrder(
                                stockBeforeOrder, currentStock, otherPurchases, previousOrder
                        ));
                    } catch (Exception e) {
                        // Writing "0" fires this watcher again, which parses 0 and recomputes. For
                        // example, "1..2" fails to parse, the field becomes "0" and currentStock
                        // becomes 0.0.
                        Utility.showToasty(getContext(), "Enter a valid value for current stock");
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
                if (s != null && !s.toString().trim().isEmpty()) {
                    try {
                        // Same flow as the stock watcher, and both feed the same four values into
                        // getSuggestedOrder.
                        otherPurchases = Double.parseDouble(s.toString());
                        updateSuggestedOrder(order.getSuggestedOrder(
                                stockBeforeOrder, currentStock, otherPurchases, previousOrder
                        ));
                    } catch (Exception e) {
                        Utility.showToasty(getContext(), "Enter valid value for other purchases");
                        otherPurchasesEdt.setText("0");
                    }

                }
            }
        });

        // The current order does not feed the suggestion. It is only validated and stored for
        // addProductToCart.
        currentOrderEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.toString().trim().isEmpty()) {
                    try {
                        currentOrder = Double.parseDouble(s.toString());
                    } catch (Exception e) {
                        Utility.showToasty(getActivity(), "Enter a valid current order");
                        resetField(currentOrderEdt);
                    }

                } else {
                    // Unlike the other two watchers, blank text resets the value to 0.0 here,
                    // which makes addProductToCart reject it.
                    currentOrder = 0.0;
                }
            }
        });



        // The initial suggestion uses the previous order and stock before order, with zero current
        // stock and zero other purchases.
        updateSuggestedOrder(order.getSuggestedOrder(
                stockBeforeOrder, currentStock, otherPurchases, previousOrder
        ));


    }

    public void backToProducts(View view){
        getFragmentManager().popBackStack();
    }

    public void addProductToCart(View view) {
        // A blank or zero order is 0.0 and stops here, before anything is recorded.
        if (currentOrder <= 0) {
            Utility.showToasty(getContext(), "Enter a valid current order");
            return;
        }
        // The predicted line is recorded before the cart add, so it is added even when addToCart
        // then returns false.
        appContext.addPredictedOrderProduct(getPredictedProductsEntity());

        CartItem item = new CartItem();
        item.quantity = currentOrder;
        item.sellingPrice = getSelectedSellingPrice();
        item.product = selectedProduct;
        item.isProductIntroduction = productIntroductionChk.isChecked();
        // On false the screen stays open and shows the already-added message.
        if (appContext.addToCart(item)) {
            Utility.showToasty(getContext(), "Product successfully added");
            getFragmentManager().popBackStack();
        } else {
            Utility.showToasty(getContext(), "Product already added.");
        }




    }

    private PredictedOrderProductsEntity getPredictedProductsEntity() {
        PredictedOrderProductsEntity predictedOrderProductsEntity = new PredictedOrderProductsEntity();
        predictedOrderProductsEntity.product = selectedProduct;
        predictedOrderProductsEntity.otherPurchases = otherPurchases;
        predictedOrderProductsEntity.quantityOrdered = currentOrder;
        // The stock entered on this visit is stored as the stock before this order.
        predictedOrderProductsEntity.stockBeforeOrder = currentStock;
        // Throws NumberFormatException if clientId is null or not an integer.
        predictedOrderProductsEntity.clientId = Integer.parseInt(clientId);
        predictedOrderProductsEntity.salesRepEmail = Utility.getUserEmail(getContext());
        predictedOrderProductsEntity.previousOrder = previousOrder;
        // Parses the text written by updateSuggestedOrder, for example "12.0", so the value
        // matches what the user sees.
        predictedOrderProductsEntity.suggestedOrder = Double.parseDouble(suggestedOrderEdt.getText().toString());

        return predictedOrderProductsEntity;
    }

    /**
     * Posts the analytic without the positive-order check that addProductToCart applies.
     */
    public void placeStockAnalytic(View view){
        appContext.placeStockAnalytic(getPredictedProductsEntity());
        Utility.showToasty(getContext(), "Product succesfully posted");

        getFragmentManager().popBackStack();
    }

    private void updateSuggestedOrder(double suggestedOrder){
        // String.valueOf on a double always yields a decimal form, such as 5.0 becoming "5.0".
        suggestedOrderEdt.setText(String.valueOf(suggestedOrder));
    }

    private void innitializeField(EditText field){
        // Only an exact "0" placeholder is cleared on focus, so typed text replaces it. A value
        // such as "0.0" is kept.
        if (field.getText() != null && field.getText().toString().equals("0")){
            field.setText("");
        }
    }
    private void resetField(EditText field){
        // Writing "0" fires the field's watcher, which for stock and other purchases recomputes
        // the suggestion with 0.
        if (field.getText() == null || field.getText().toString().trim().equals("")){
            field.setText("0");
            return;
        }

        try{
            // Only integer text passes this check. On focus loss, a decimal such as "2.5" is
            // replaced with "0" even though the watchers parse it as a double.
            int value = Integer.parseInt(field.getText().toString());
        }catch(Exception e){
            Utility.showToasty(getContext(), "Invalid value");
            field.setText("0");
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only EditText views are handled: focus gained clears the placeholder, and focus lost
        // restores or validates the value.
        if (view instanceof EditText){
            EditText field = (EditText) view;
            if (hasFocus == true){
                innitializeField(field);
            }else{
                resetField(field);
            }
        }
    }

    private double getSelectedSellingPrice() {
        // When nothing is selected, for example because the prices list is empty, the price falls
        // back to the product's original price, passed through Utility.stripCommasInValue.
        if (sellingPricesSpn.getSelectedItem() == null) {
            return Utility.stripCommasInValue(selectedProduct.originalPrice);
        }

        // The selected position indexes the same prices list that backs the spinner adapter.
        return selectedProduct.prices.get(sellingPricesSpn.getSelectedItemPosition()).price;
    }
}
