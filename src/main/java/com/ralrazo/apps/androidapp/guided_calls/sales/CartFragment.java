/*
 * Shows the cart held by the application object in a recycler view, lets the user change
 * quantities or remove lines, keeps a total label up to date, and opens an order detail screen on
 * checkout. Items are loaded from the application in onCreateView and again in onResume. The
 * adapter callbacks edit the fragment's list directly and then recompute the total. The arguments
 * set by newInstance are read in onCreateView, and checkout passes the model id and the stockist
 * flag on to the next screen.
 */
package com.ralrazo.apps.androidapp.guided_calls.sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.CartItem;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.dashboards.MainDashboardFragment;
import com.ralrazo.apps.androidapp.adapters.CartItemsAdapter;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.SalesOrdersViewModel;

import java.util.List;

public class CartFragment extends Fragment implements CartItemsAdapter.CartItemInterface {
    public static boolean launchOrderInitiation;
    RalrazoApplication appContext;
    private List<CartItem> cartItems;
    private CartItemsAdapter cartItemsAdapter;
    private SalesOrdersViewModel viewModel;
    private int totalItems = 0;
    TextView cartStatusTv, cartTotalTv;
    RecyclerView rvCartItems;
    Button checkOut;
    View v;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String mParam1;
    private String mParam2;
    String clientId;
    private String modelId;
    boolean saleToStockist;

    public CartFragment() {
        // Required empty public constructor
    }
    /**
     * The values are stored under the three param keys and read back in onCreateView. A fragment
     * built with the empty constructor and no arguments keeps clientId and modelId null and
     * saleToStockist false.
     */
    public static CartFragment newInstance(String param1, String param2, boolean saleToStockist) {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putBoolean(ARG_PARAM3, saleToStockist);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.activity_cart, container, false);
        RelativeLayout relativeLayout = v.findViewById(R.id.parent);
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        if (getArguments() != null) {
            clientId = getArguments().getString(ARG_PARAM1);
            modelId = getArguments().getString(ARG_PARAM2);
            saleToStockist = getArguments().getBoolean(ARG_PARAM3);
        }

        appContext = (RalrazoApplication) getActivity().getApplicationContext();
        // The view model is scoped to this fragment rather than to the activity, so
        // mutableCartItems lives only as long as this fragment.
        viewModel = ViewModelProviders.of(CartFragment.this).get(SalesOrdersViewModel.class);
        cartStatusTv = v.findViewById(R.id.cartstatus);
        cartTotalTv = v.findViewById(R.id.total);
        rvCartItems = v.findViewById(R.id.cartList);
        checkOut = v.findViewById(R.id.cartcheckout);
        cartStatusTv.setText("Order Details");

        cartItems = appContext.getCartItems();
        // postValue delivers the list later on the main thread, so the observer registered below
        // still receives it. The direct loadCartItems call fills the adapter and the total right
        // away.
        viewModel.mutableCartItems.postValue(cartItems);
        cartItemsAdapter = new CartItemsAdapter(this, requireActivity());
        rvCartItems.setAdapter(cartItemsAdapter);

        loadCartItems(cartItems);
        viewModel.mutableCartItems.observe(getViewLifecycleOwner(), new Observer<List<CartItem>>() {
            @Override
            public void onChanged(List<CartItem> cartItems) {
                // Empty lists are skipped here, so the total label keeps whatever calculateTotal
                // last wrote.
                if (!cartItems.isEmpty()) {
                    totalItems = cartItems.size();
                    calculateTotal(cartItems);
                }
            }
        });

        v.findViewById(R.id.cartcheckout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOut(v);
            }
        });
        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.home) {
            goHome();
        }
        // The home case still falls through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void goHome() {
        Intent intent = new Intent(getContext(), MainDashboardFragment.class);
        startActivity(intent);
    }

    public void checkOut(View view) {
        // The list is read back from the adapter so that the edits made on screen are what is
        // saved to the application before the empty check.
        cartItems = cartItemsAdapter.getCartItems();
        appContext.setCartItems(cartItems);
        if (cartItems == null || cartItems.size() == 0) Utility.showToasty(getContext(), "Cart is empty.");
        else {
            OrderDetailFragment orderDetailFragment = OrderDetailFragment.newInstance(modelId, saleToStockist);
            ((GuidedCallsActivity)requireActivity()).currentLoadedFragment = orderDetailFragment;
            // The child fragment manager places the order detail fragment inside this fragment's
            // own parent layout, on top of the cart views, under the tag ORDER_DETAIL.
            getChildFragmentManager().beginTransaction().add(R.id.parent, orderDetailFragment, "ORDER_DETAIL").commit();
        }
    }

    public void showProductsPane(View view) {
        getChildFragmentManager().popBackStack();
    }

    /**
     * Lines are matched by product name, not by object identity. If several lines share a name,
     * only the last match is removed. The method returns true only when a line was removed and the
     * cart was refreshed.
     */
    public boolean removeFromCart(CartItem item) {
        boolean itemFound = false;
        CartItem found = null;
        cartItems = appContext.getCartItems();
        for (CartItem cartItem: cartItems) {
            if (cartItem.product.name.equals(item.product.name)) {
                itemFound = true;
                found = cartItem;
            }
        }
        if (itemFound) {
            cartItems.remove(found);
            updateCart();
            return true;
        }
        return false;
    }

    private void updateCart() {
        appContext.getTotalCartItems().doubleValue();
        loadCartItems(cartItems);
    }

    private void loadCartItems(List<CartItem> cartItems) {
        cartItemsAdapter.setCartItems(cartItems);
        calculateTotal(cartItems);
    }

    /**
     * Each line adds quantity times selling price. For example, 2 at 150.0 plus 1 at 40.0 gives
     * 340.0. An empty list shows a formatted zero.
     */
    private void calculateTotal(List<CartItem> cartItems) {
        double total = 0;
        for (CartItem item : cartItems) {
            total += item.quantity * item.sellingPrice;
        }
        cartTotalTv.setText("Total: " + Utility.formatCurrency(total));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading from the application on resume shows any cart changes made while this fragment
        // was paused.
        cartItems = appContext.getCartItems();
        updateCart();
    }

    @Override
    public void onClickRemove(View view, int position) {
        // The position indexes this fragment's list, which matches the adapter's rows because the
        // same list is passed to setCartItems.
        CartItem item = cartItems.get(position);
        cartItems.remove(item);
        cartItemsAdapter.setCartItems(cartItems);
        totalItems = cartItems.size();
        calculateTotal(cartItems);
    }

    @Override
    public void onClickMinus(View view, int position) {
        CartItem item = cartItems.get(position);
        // Quantity never drops below 1 here; removing a line needs the remove button.
        if (item.quantity > 1) {
            item.quantity--;
            cartItemsAdapter.notifyItemChanged(position);
        }
        calculateTotal(cartItems);
    }

    @Override
    public void onClickAdd(View view, int position) {
        final CartItem item = cartItems.get(position);
        // A stock level of -1 means there is no cap. A positive level caps the quantity: with
        // level 5 and quantity 5, a toast is shown instead. Any level of 0, or any other negative
        // value, always shows the toast.
        if (item.cartItemStockLevel == -1) item.quantity++;
        else if (item.cartItemStockLevel > 0 && item.quantity < item.cartItemStockLevel) {
            item.quantity++;
        } else {
            Utility.showToasty(requireActivity(),"Maximum stock level is " + item.cartItemStockLevel);
        }
        // The row is refreshed and the total recomputed even when the quantity did not change.
        cartItemsAdapter.notifyItemChanged(position);
        calculateTotal(cartItems);
    }
}
