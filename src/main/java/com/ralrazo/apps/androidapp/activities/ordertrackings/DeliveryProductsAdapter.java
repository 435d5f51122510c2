/*
 * Lists order lines with product, quantity and price, each with an editable delivered quantity. A
 * text watcher per row writes each non-empty entry into that row's OrderDetail through
 * setQuantityIssued, and bind detaches the watcher while it fills the field so filling doesn't
 * count as an edit. getProducts returns the same list, with the edits in it.
 */
package com.ralrazo.apps.androidapp.activities.ordertrackings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

public class DeliveryProductsAdapter extends RecyclerView.Adapter<DeliveryProductsAdapter.DeliveryProductHolder> {

    /**
     * The list passed to setProducts is kept, not copied.
     */
    List<OrderDetail> products = new ArrayList<>();

    public void setProducts(List<OrderDetail> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public List<OrderDetail> getProducts() {
        return products;
    }

    @Override
    public DeliveryProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_delivery_product, parent, false);
        return new DeliveryProductHolder(v);
    }

    @Override
    public void onBindViewHolder(DeliveryProductHolder holder, int position) {
        OrderDetail orderDetail = products.get(position);
        holder.bind(orderDetail);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class DeliveryProductHolder extends RecyclerView.ViewHolder{

        private final TextView productName;
        private final TextView quantity;
        private final TextView price;
        private final TextInputEditText qtyDelivered;
        /**
         * Made once per holder and reused across binds, so recycled rows don't pile up watchers.
         */
        private final TextWatcher qtyWatcher ;

        public DeliveryProductHolder(View itemView) {
            super(itemView);

            productName = itemView.findViewById(R.id.productName);
            quantity = itemView.findViewById(R.id.quantityRecieved);
            price = itemView.findViewById(R.id.price);
            qtyDelivered = itemView.findViewById(R.id.qtyDelivered);

            qtyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The row's current position picks which OrderDetail is written.
                    final OrderDetail orderDetail = products.get(getAdapterPosition());
                    // Empty or blank text is not stored, so clearing the field keeps the last
                    // value.
                    if(!qtyDelivered.getText().toString().trim().isEmpty()) {
                        orderDetail.setQuantityIssued(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };

            qtyDelivered.addTextChangedListener(qtyWatcher);
        }

        public void bind(OrderDetail orderDetail) {

            productName.setText(orderDetail.getProduct());
            quantity.setText(orderDetail.getQuantity());
            // Commas are removed before parsing, e.g. "1,250.00" is formatted from 1250.0 and
            // shown after "Ksh: ".
            final String numStr = orderDetail.getPrice().replace(",", "");
            price.setText("Ksh: " + Utility.formatCurrency(Double.parseDouble(numStr)));

            // Without detaching, setText would fire onTextChanged and write the filled value back
            // into the model.
            qtyDelivered.removeTextChangedListener(qtyWatcher);
            qtyDelivered.setText(String.valueOf(orderDetail.getQuantityIssued()));
            qtyDelivered.addTextChangedListener(qtyWatcher);

        }

    }
}
