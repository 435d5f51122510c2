/*
 * Lists the stock items of a stock request for reconciliation. Each row shows requested, approved
 * and carried-forward quantities and their total. The user edits a quantity to return and ticks
 * whether balances are returned. Both edits are written straight into the
 * StockRequestHistoryDataStockItems objects. The caller reads the edited list back through
 * getStockItems.
 */
package com.ralrazo.apps.androidapp.activities.inventory.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.inventory.stockmodels.StockRequestHistoryDataStockItems;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

public class ReconciliationProductsAdapter extends RecyclerView.Adapter<ReconciliationProductsAdapter.ReconciliationProductHolder>{
    List<StockRequestHistoryDataStockItems> stockItems = new ArrayList<>();

    public void setStockItems(List<StockRequestHistoryDataStockItems> stockItems){
        // The reference is stored without notifying the adapter. The list should be set before the
        // adapter is attached, or the caller must trigger a refresh itself.
        this.stockItems = stockItems;
    }

    /**
     * Returns the same list the rows edit, so it holds every typed return quantity and checkbox
     * state.
     */
    public List<StockRequestHistoryDataStockItems> getStockItems() {
        return stockItems;
    }

    @NonNull
    @Override
    public ReconciliationProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view  = inflater.inflate(R.layout.reconciliation_product_item, parent, false);
        return new ReconciliationProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReconciliationProductHolder holder, int position) {
        holder.bind(stockItems.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list from setStockItems counts as empty, so no rows are bound.
        if (stockItems==null){
            return 0;
        }
        return stockItems.size();
    }

    class ReconciliationProductHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener{
        private final TextView productname;
        private final TextView requested;
        private final TextView approved;
        private final TextInputEditText qtyToReturn;
        private final TextView forwarded;
        private final MaterialCheckBox checkBox;
        private final TextView totalQty;
        private TextWatcher qtyWatcher;
        public ReconciliationProductHolder(@NonNull View itemView) {
            super(itemView);
            productname = itemView.findViewById(R.id.productName);
            requested = itemView.findViewById(R.id.qtyRequested);
            approved = itemView.findViewById(R.id.qtyApproved);
            qtyToReturn = itemView.findViewById(R.id.qtyToReturn);
            forwarded = itemView.findViewById(R.id.forwarded);
            checkBox = itemView.findViewById(R.id.isReturn);
            totalQty = itemView.findViewById(R.id.tvTotal);
            // Each change to the checkbox writes returnBalances into the item at the holder's
            // current position.
            checkBox.setOnCheckedChangeListener(this::onCheckedChanged);

            // The watcher is kept in qtyWatcher so that bind can detach it while it fills the
            // field.
            qtyToReturn.addTextChangedListener(qtyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty or blank text, or text that is no int (such as more digits than an
                    // int holds), leaves the stored return quantity unchanged.
                    StockRequestHistoryDataStockItems stockItem = stockItems.get(getAdapterPosition());
                    if (!qtyToReturn.getText().toString().trim().isEmpty()){
                        try {
                            stockItem.setQuantityReturned(Integer.parseInt(s.toString().trim()));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        public void bind(StockRequestHistoryDataStockItems item) {
            // The total is the approved quantity plus the carried-forward quantity. For example,
            // 10 approved and 3 carried forward show 13.
            int total = item.quantityApproved + item.quantityCarriedForward;
            productname.setText(item.productName);
            requested.setText(String.valueOf(item.quantityRequested));
            approved.setText(String.valueOf(item.quantityApproved));
            totalQty.setText(String.valueOf(total));
            forwarded.setText(String.valueOf(item.quantityCarriedForward));
            checkBox.setChecked(item.returnBalances);
            // The watcher is detached around setText, so putting the stored value into the field
            // doesn't write it back into an item through onTextChanged.
            qtyToReturn.removeTextChangedListener(qtyWatcher);
            qtyToReturn.setText(String.valueOf(item.getQuantityReturned()));
            qtyToReturn.addTextChangedListener(qtyWatcher);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            StockRequestHistoryDataStockItems stockItem = stockItems.get(getAdapterPosition());
            // Only the flag changes here. The return quantity typed in the field is stored
            // separately, by the text watcher.
            stockItem.returnBalances = isChecked;
        }
    }
}
