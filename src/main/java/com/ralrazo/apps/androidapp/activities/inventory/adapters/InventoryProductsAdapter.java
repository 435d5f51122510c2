/*
 * Lists inventory products, each with its available quantity and an editable requisition quantity.
 * Typing a quantity writes straight into the bound InventoryProduct object, so the caller's list
 * carries the edits. Tapping a row's add icon passes its adapter position to
 * InventoryProductInterface, which looks the product up in its own list by that position.
 */
package com.ralrazo.apps.androidapp.activities.inventory.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.inventory.storemodels.InventoryProduct;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

public class InventoryProductsAdapter extends RecyclerView.Adapter<InventoryProductsAdapter.InventoryProductHolder>{
    List<InventoryProduct> products = new ArrayList<>();
    InventoryProductInterface productInterface;
    Context context;

    /**
     * The listener comes first and the context second. The activity passes itself for both.
     */
    public InventoryProductsAdapter(InventoryProductInterface productInterface, Context context) {
        this.productInterface = productInterface;
        this.context = context;
    }

    public void setInventoryProducts(List<InventoryProduct> products){
        // The given list is kept by reference, not copied, and every row is redrawn.
        this.products = products;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public InventoryProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.inventory_product_item, parent, false);
        return new InventoryProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InventoryProductHolder holder, int position) {
        InventoryProduct product = products.get(position);
        holder.bind(product);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * The position given is an adapter position, never RecyclerView.NO_POSITION.
     */
    public interface InventoryProductInterface{
        void addToRequisition(int position);
    }

    class InventoryProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final TextView productName;
        private final TextView quantity;
        private final TextInputEditText requistionQty;
        private final ImageView addStore;
        /**
         * Held in a field so that bind can detach and reattach the same watcher.
         */
        private TextWatcher qtyWatcher;

        public InventoryProductHolder(@NonNull View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.productname);
            quantity = itemView.findViewById(R.id.quantity);
            requistionQty = itemView.findViewById(R.id.requisitionQty);
            addStore = itemView.findViewById(R.id.addStore);
            addStore.setOnClickListener(this);

            // The watcher is added once per holder and is reused as the holder is recycled across
            // products.
            requistionQty.addTextChangedListener(qtyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Writes into the product at the holder's current position. Empty or blank
                    // text, or text that is no int (such as more digits than an int holds),
                    // leaves the stored quantity unchanged.
                    InventoryProduct product = products.get(getAdapterPosition());
                    if (!requistionQty.getText().toString().trim().isEmpty()){
                        try {
                            product.setRequisitionQty(Integer.parseInt(s.toString().trim()));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        public void bind(InventoryProduct product) {
            productName.setText(product.productName);
            quantity.setText(String.valueOf(product.availableQuantity));
            // The watcher is detached while the stored quantity is written into the field. Without
            // this, setText would fire onTextChanged and write the value back into a product,
            // possibly the one the recycled holder showed before.
            requistionQty.removeTextChangedListener(qtyWatcher);
            requistionQty.setText(String.valueOf(product.getRequisitionQty()));
            requistionQty.addTextChangedListener(qtyWatcher);
        }

        @Override
        public void onClick(View v) {
            if (productInterface !=null){
                int position = getAdapterPosition();
                // Taps that arrive while the row has no adapter position, for example during
                // removal or rebinding, are ignored.
                if (position != RecyclerView.NO_POSITION){
                    if (v.getId()==R.id.addStore){
                        productInterface.addToRequisition(position);
                    }
                }
            }
        }
    }
}
