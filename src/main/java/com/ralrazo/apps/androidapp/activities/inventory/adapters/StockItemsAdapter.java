/*
 * Shows a read-only list of stock request items, one row each with available, requested, approved,
 * returned and carried-forward quantities plus a total. The caller hands a list to setStockItems,
 * which replaces it and redraws every row. RecyclerView then inflates each row in
 * onCreateViewHolder and fills it through StockItemHolder.bind.
 */
package com.ralrazo.apps.androidapp.activities.inventory.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.inventory.stockmodels.StockRequestHistoryDataStockItems;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class StockItemsAdapter  extends RecyclerView.Adapter<StockItemsAdapter.StockItemHolder>{

    /**
     * Starts empty so the list shows no rows before data arrives. setStockItems may replace it
     * with null, which getItemCount counts as zero rows.
     */
    List<StockRequestHistoryDataStockItems> stockItems=new ArrayList<>();

    public void setStockItems(List<StockRequestHistoryDataStockItems> stockItems) {
        // Keeps the caller's list by reference, so the rows read whatever that list holds when
        // they are next bound.
        this.stockItems = stockItems;
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public StockItemHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_item,parent,false);
        return new StockItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull StockItemHolder holder, int position) {
        holder.bind(stockItems.get(position));
    }

    @Override
    public int getItemCount() {
        if(stockItems==null){
            return 0;
        }
        return stockItems.size();
    }

    class StockItemHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView available;
        private final TextView requested;
        private final TextView approved;
        private final TextView returned;
        private final TextView forwarded;
        private final TextView totalQty;

        public StockItemHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
            available=itemView.findViewById(R.id.available);
            requested=itemView.findViewById(R.id.requested);
            approved=itemView.findViewById(R.id.approved);
            returned=itemView.findViewById(R.id.returned);
            forwarded=itemView.findViewById(R.id.forwarded);
            totalQty=itemView.findViewById(R.id.total);

        }

        public void bind(StockRequestHistoryDataStockItems item){
            // The total is approved plus carried forward, and returned is not subtracted: 10
            // approved and 3 carried forward shows 13 whatever the returned count.
            int totalQuantity=item.quantityApproved + item.quantityCarriedForward;
            name.setText(item.productName);
            // Ints go through String.valueOf because setText with an int would be read as a string
            // resource id.
            available.setText(String.valueOf(item.storeAvailableQuantity));
            requested.setText(String.valueOf(item.quantityRequested));
            approved.setText(String.valueOf(item.quantityApproved));
            returned.setText(String.valueOf(item.quantityReturned));
            forwarded.setText(String.valueOf(item.quantityCarriedForward));
            totalQty.setText(String.valueOf(totalQuantity));
        }
    }

}
