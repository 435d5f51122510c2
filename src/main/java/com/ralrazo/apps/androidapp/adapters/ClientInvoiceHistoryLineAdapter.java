/*
 * Shows the line items of one invoice from a list fixed at construction, one row per line with
 * item name, item code, currency-formatted value and quantity. Each holder keeps its own binding,
 * and onBindViewHolder writes through that binding, so a reused row is rewritten in its own views.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.data.entities.ClientInvoiceHistoryLinesEntity;
import com.ralrazo.apps.androidapp.databinding.InvoiceLineItemBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.List;

public class ClientInvoiceHistoryLineAdapter extends RecyclerView.Adapter<ClientInvoiceHistoryLineAdapter.InvoiceLineHolder> {

    List<ClientInvoiceHistoryLinesEntity> list;
    LayoutInflater inflater;
    InvoiceLineItemBinding binding;
    ClientInvoiceHistoryLinesEntity entity;
    Context context;

    public ClientInvoiceHistoryLineAdapter(List<ClientInvoiceHistoryLinesEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public InvoiceLineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        binding = InvoiceLineItemBinding.inflate(inflater, parent, false);
        return new InvoiceLineHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceLineHolder holder, int position) {
        entity = list.get(position);
        // This local binding shadows the field and refers to the holder's views, not to the most
        // recently inflated row.
        InvoiceLineItemBinding binding = holder.binding;
        binding.tvItemName.setText(entity.ItemName);
        binding.tvItemCode.setText(entity.ItemCode);
        binding.tvValue.setText(Utility.formatCurrency(entity.Value));
        binding.tvQty.setText(String.valueOf(entity.Qty));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public class InvoiceLineHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so bind can reach the row's views without looking them up by id each time.
         */
        final InvoiceLineItemBinding binding;

        public InvoiceLineHolder(InvoiceLineItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
