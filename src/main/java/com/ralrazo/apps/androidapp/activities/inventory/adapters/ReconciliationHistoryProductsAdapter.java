/*
 * Shows the products of one reconciliation history entry, one read-only row each. Each row shows
 * the approved, returned, remaining and current quantities. There is no click handling or editing.
 * setProducts replaces the list and redraws all rows.
 */
package com.ralrazo.apps.androidapp.activities.inventory.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.inventory.reconciliation.ReconciliationHistoryProduct;

import java.util.ArrayList;
import java.util.List;

public class ReconciliationHistoryProductsAdapter extends RecyclerView.Adapter<ReconciliationHistoryProductsAdapter.ProductHolder>{
    List<ReconciliationHistoryProduct> products = new ArrayList<>();

    public void setProducts(List<ReconciliationHistoryProduct> products) {
        // The list is kept by reference, not copied, and a full refresh follows.
        this.products = products;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.reconciliation_history_product_item, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class ProductHolder extends RecyclerView.ViewHolder{
        private final TextView name;
        private final TextView approved;
        private final TextView returned;
        private final TextView remained;
        private final TextView current;

        public ProductHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.productname);
            approved = itemView.findViewById(R.id.approved);
            returned = itemView.findViewById(R.id.returned);
            remained = itemView.findViewById(R.id.remained);
            current = itemView.findViewById(R.id.current);
        }

        public void bind(ReconciliationHistoryProduct product) {
            name.setText(product.productName);
            // Each quantity is passed through String.valueOf because TextView.setText(int) would
            // treat a bare int as a string resource id.
            approved.setText(String.valueOf(product.quantityApproved));
            remained.setText(String.valueOf(product.remainingQuantities));
            returned.setText(String.valueOf(product.quantityReturned));
            current.setText(String.valueOf(product.currentQuantity));
        }
    }
}
