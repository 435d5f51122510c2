/*
 * Shows and edits the cart that the application object holds, for the client named in the launch
 * intent. The list is reloaded into the adapter on every resume. Each row callback changes the
 * same list in place, tells the adapter, and recomputes the total. Checkout stores the adapter's
 * list back on the application object and opens OrderInitiationActivity with the same client name
 * and id extras. The callbacks and checkOut read cartItems, which is first set in onResume.
 */
package com.ralrazo.apps.androidapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralrazo.apps.androidapp.activities.OrderInitiationActivity;
import com.ralrazo.apps.androidapp.adapters.CartItemsAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.List;

/**
 * The cart of the order flow, over the cart list held on the application object. Rows can be
 * raised, lowered or removed; checkout opens OrderInitiationActivity for the same client.
 */
public class CartActivity extends BaseActivity implements CartItemsAdapter.CartItemInterface {
    /**
     * Set by OrdersPipelineActivity when an order is initiated from the pipeline; cleared at
     * checkout, which opens the order initiation.
     */
    public static boolean launchOrderInitiation;
    private List<CartItem> cartItems;
    private CartItemsAdapter cartItemsAdapter;
    private TextView cartTotalTv;
    private String clientName, clientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // The layout's toolbar serves as the action bar unless the theme already supplies one.
        if (getSupportActionBar() == null) setSupportActionBar((MaterialToolbar) findViewById(R.id.toolbar));
        findViewById(R.id.parent).setBackgroundColor(getResources().getColor(R.color.colorBackground));

        // The client name and id arrive under these extra keys and are sent on, unchanged and
        // under the same keys, at checkout.
        clientName = getIntent().getStringExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity");
        clientId = getIntent().getStringExtra("com.ralrazo.apps.androidapp.ClientActivity_ID");

        ((TextView) findViewById(R.id.cartstatus)).setText("Cart for " + Utility.formatTitleStyle(clientName));
        cartTotalTv = findViewById(R.id.total);
        RecyclerView rvCartItems = findViewById(R.id.cartList);
        cartItemsAdapter = new CartItemsAdapter(this, this);
        rvCartItems.setLayoutManager(new LinearLayoutManager(this));
        rvCartItems.setAdapter(cartItemsAdapter);
        findViewById(R.id.cartcheckout).setOnClickListener(this::checkOut);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate makes the list and total follow what the
        // application object holds each time the screen returns to the foreground.
        cartItems = appContext.getCartItems();
        cartItemsAdapter.setCartItems(cartItems);
        calculateTotal();
    }

    public void checkOut(View view) {
        // The adapter's list is saved back before the empty check, so an emptied cart is stored
        // too.
        appContext.setCartItems(cartItemsAdapter.getCartItems());
        if (cartItems.isEmpty()) {
            Utility.showToasty(this, "Cart is empty.");
            return;
        }
        launchOrderInitiation = false;
        Intent intent = new Intent(this, OrderInitiationActivity.class);
        intent.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", clientName);
        intent.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", clientId);
        appContext.addOrderScreen(this);
        startActivity(intent);
    }

    /**
     * Sums quantity times selling price over all rows; for example 2 × 150.0 plus 1 × 50.0 gives
     * 350.0, shown through formatCurrency.
     */
    private void calculateTotal() {
        double total = 0;
        for (CartItem item : cartItems) {
            total += item.quantity * item.sellingPrice;
        }
        cartTotalTv.setText("Total: " + Utility.formatCurrency(total));
    }

    @Override
    public void onClickRemove(View view, int position) {
        // Positions index cartItems directly, so the list is handed to the adapter again to rebind
        // the shifted rows.
        cartItems.remove(position);
        cartItemsAdapter.setCartItems(cartItems);
        calculateTotal();
    }

    @Override
    public void onClickMinus(View view, int position) {
        CartItem item = cartItems.get(position);
        // Quantity never drops below 1 here; at 1 the tap changes nothing, and only onClickRemove
        // takes the row out.
        if (item.quantity > 1) {
            item.quantity--;
            cartItemsAdapter.notifyItemChanged(position);
        }
        calculateTotal();
    }

    @Override
    public void onClickAdd(View view, int position) {
        CartItem item = cartItems.get(position);
        // A stock level of -1 means no cap.
        if (item.cartItemStockLevel == -1 || item.quantity < item.cartItemStockLevel) {
            item.quantity++;
            cartItemsAdapter.notifyItemChanged(position);
        } else {
            Utility.showToasty(this, "Maximum stock level is " + item.cartItemStockLevel);
        }
        calculateTotal();
    }
}
