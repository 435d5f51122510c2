/*
 * Shows the lines of an order, each with product name, unit price, line total and quantity. The
 * list starts empty so the adapter can be attached before data arrives. setOderDetails swaps in
 * the given list and redraws every row.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.CartItem;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.OrderDetailHolder> {

    List<CartItem> cartItems = new ArrayList<>();

    /**
     * Stores the caller's list as it is; a null argument would make getItemCount throw.
     */
    public void setOderDetails(List<CartItem> orderDetails) {
        this.cartItems = orderDetails;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_list_entry, parent, false);
        return new OrderDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailHolder holder, int position) {
        CartItem cartItem = cartItems.get(position);
        holder.bind(cartItem);
    }

   @Override
    public int getItemCount() {
        return cartItems.size();
    }

   class OrderDetailHolder extends RecyclerView.ViewHolder {

       private final TextView name;
        private final TextView unit;
        private final TextView total;
        private final TextView quanty;

        public OrderDetailHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.productName);
            unit = itemView.findViewById(R.id.unitPrice);
            total = itemView.findViewById(R.id.tvTotal);
            quanty = itemView.findViewById(R.id.tvQuantity);
        }

        /**
         * Unit price and line total both go through Utility.formatCurrency, so they share one
         * currency format.
         */
        public void bind(CartItem cartItem) {
            name.setText(cartItem.product.getName());
            unit.setText(Utility.formatCurrency(cartItem.sellingPrice));
            // The line total is quantity times selling price, e.g. 3 × 2.5 = 7.5 before
            // formatting. Both fields are unboxed here, so a null in either throws.
            Double total = cartItem.quantity * cartItem.sellingPrice;
            this.total.setText(Utility.formatCurrency(total));
            quanty.setText(cartItem.quantity.toString());

        }
   }

}
