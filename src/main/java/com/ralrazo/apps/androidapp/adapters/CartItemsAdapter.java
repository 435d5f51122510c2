/*
 * Shows shopping-cart lines with product name, unit price, editable quantity and line total, and
 * turns taps on the add, minus and remove buttons into CartItemInterface calls carrying the row
 * position. The adapter only displays and reports. The owner changes quantities or removes lines,
 * then hands the new list to setCartItems, which redraws everything. getCartItems returns the list
 * currently drawn, so positions from the callbacks index into it.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.CartItem;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

public class CartItemsAdapter extends RecyclerView.Adapter<CartItemsAdapter.CartItemHolder> {
    private CartItemInterface cartItemInterface;
    /**
     * Starts as an empty list, so getItemCount works before setCartItems is called.
     */
    private List<CartItem> cartItems = new ArrayList<>();
    private Context context;

    public CartItemsAdapter(CartItemInterface clickInterface, Context context) {
        this.cartItemInterface = clickInterface;
        this.context = context;
    }

    /**
     * Stores the given list itself and rebinds every row; items must be non-null because
     * getItemCount reads its size.
     */
    public void setCartItems(List<CartItem> items) {
        this.cartItems = items;
        notifyDataSetChanged();
    }

    public List<CartItem> getCartItems() {
        return this.cartItems;
    }

    @NonNull
    @Override
    public CartItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_items, parent, false);
        return new CartItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CartItemHolder holder, int position) {
        final CartItem cartItem = cartItems.get(position);
        holder.bind(cartItem);
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    public interface CartItemInterface {
        void onClickAdd(View view, int position);

        void onClickMinus(View view, int position);

        void onClickRemove(View view, int position);
    }


    class CartItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final MaterialCardView cardView;
        private final ConstraintLayout constraintLayout;

        private final TextView productName, unitPrice, totalCost;
        private final ImageView btnMinus, btnAdd;
        private final EditText quantity;
        private final MaterialButton btnRemove;

        public CartItemHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardLayout);
            constraintLayout = itemView.findViewById(R.id.constraintLayout);
            productName = itemView.findViewById(R.id.productName);
            unitPrice = itemView.findViewById(R.id.unitprice);
            totalCost = itemView.findViewById(R.id.totalCost);
            btnMinus = itemView.findViewById(R.id.minus);
            btnAdd = itemView.findViewById(R.id.add);
            quantity = (EditText) itemView.findViewById(R.id.quantity);
            btnRemove = itemView.findViewById(R.id.remove);

            // All three buttons share one handler, which tells them apart by view id.
            btnMinus.setOnClickListener(this::onClick);
            btnAdd.setOnClickListener(this::onClick);
            btnRemove.setOnClickListener(this::onClick);
        }

        private void bind(CartItem cartItem) {
            productName.setText(cartItem.product.name);
            // The unit price goes through Utility.formatCurrency, while the total below is plain
            // double text.
            unitPrice.setText("Unit price: " + Utility.formatCurrency(cartItem.sellingPrice.doubleValue()));
            quantity.setText(cartItem.quantity.toString());
            // Both boxed values are unboxed for the product, so a price of 2.5 and a quantity of 4
            // show "Total: 10.0".
            double total = cartItem.sellingPrice * cartItem.quantity;
            totalCost.setText("Total: " + total);
        }

        @Override
        public void onClick(View v) {
            if (cartItemInterface != null) {
                // A holder that is being removed or is not yet laid out reports NO_POSITION (-1);
                // such taps are dropped rather than sent with that index.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;

                // Taps on any other id are ignored.
                if (v.getId() == R.id.add) cartItemInterface.onClickAdd(v, position);
                else if (v.getId() == R.id.minus) cartItemInterface.onClickMinus(v, position);
                else if (v.getId() == R.id.remove) cartItemInterface.onClickRemove(v, position);
            }
        }
    }
}
