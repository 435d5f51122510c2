/*
 * Lists a client's invoice history with a ListAdapter, which diffs each submitted list using
 * ClientInvoiceHistoryEntity.sCallback to decide which rows changed. Each row shows the formatted
 * invoice date, the invoice number, and a total value and total quantity summed over the invoice's
 * lines. Tapping a row sends its adapter position to the InvoiceItemInterface given at
 * construction.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.data.entities.ClientInvoiceHistoryEntity;
import com.ralrazo.apps.androidapp.data.entities.ClientInvoiceHistoryLinesEntity;
import com.ralrazo.apps.androidapp.databinding.InvoiceItemBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.text.ParseException;

public class ClientInvoiceHistoryAdapter extends ListAdapter<ClientInvoiceHistoryEntity, ClientInvoiceHistoryAdapter.InvoiceHolder> {

    LayoutInflater inflater;
    Context context;
    InvoiceItemBinding binding;
    ClientInvoiceHistoryEntity entity;
    InvoiceItemInterface itemInterface;

    public ClientInvoiceHistoryAdapter(Context context,InvoiceItemInterface itemInterface) {
        // The diff callback lets submitted lists update only the rows that differ, rather than
        // redrawing them all.
        super(ClientInvoiceHistoryEntity.sCallback);
        this.context = context;
        this.itemInterface = itemInterface;
    }

    @NonNull
    @Override
    public InvoiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        binding = InvoiceItemBinding.inflate(inflater, parent, false);
        return new InvoiceHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceHolder holder, int position) {
        // Marks the holder as not recyclable, so RecyclerView does not put it back in the pool for
        // reuse once it scrolls away.
        holder.setIsRecyclable(false);
        entity = getItem(position);
        // The date is formatted first; if it throws ParseException, the number and totals for that
        // row are left unset and the trace is printed.
        try {
            binding.invoicedate.setText(Utility.formatDateToDayMonthAndYear(entity.InvoiceDate));
            binding.invoicenumber.setText(String.valueOf(entity.InvoiceNumber));
            // Lines with Value 10.5 and 4.5 and Qty 2 and 3 give sellingPrice 15.0, shown as
            // currency, and quantity 5.0, shown as "5.0" because it is a double.
            double sellingPrice = 0 , quantity = 0;
            for (ClientInvoiceHistoryLinesEntity lines : entity.InvoiceHistoryLines) {
                sellingPrice = sellingPrice + lines.Value;
                quantity = quantity + lines.Qty;
            }
            binding.total.setText(Utility.formatCurrency(sellingPrice));
            binding.quantity.setText(String.valueOf(quantity));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    public class InvoiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public InvoiceHolder(InvoiceItemBinding binding) {
            super(binding.getRoot());
            // The whole row is clickable, not just one child view.
            binding.getRoot().setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View view) {
            // No listener means taps are ignored.
            if (itemInterface != null) {
                itemInterface.onClickInvoiceItem(view,getAdapterPosition());
            }
        }
    }

    public interface InvoiceItemInterface {
        void onClickInvoiceItem(View view, int position);
    }
}
