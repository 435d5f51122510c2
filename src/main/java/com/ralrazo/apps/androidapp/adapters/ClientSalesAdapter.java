/*
 * Shows a read-only table of per-client sales entries from a list fixed at construction, each row
 * with client code, client name, quantity and currency-formatted value. Rows have no click
 * handling, and the adapter offers no way to replace the list after creation.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.data.entities.ProductSalesClientSales;
import com.ralrazo.apps.androidapp.databinding.ClientSalesItemBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.List;

public class ClientSalesAdapter extends RecyclerView.Adapter<ClientSalesAdapter.ClientSalesHolder> {

    /**
     * The reference is final, and the adapter itself never adds, removes or swaps entries.
     */
    private final List<ProductSalesClientSales> list;
    private LayoutInflater inflater;
    private ClientSalesItemBinding binding;
    private ProductSalesClientSales sales;
    private final Context context;

    public ClientSalesAdapter(List<ProductSalesClientSales> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ClientSalesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater =  LayoutInflater.from(parent.getContext());
        binding = ClientSalesItemBinding.inflate(inflater, parent, false);
        return new ClientSalesHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ClientSalesHolder holder, int position) {
        // Disables recycling for this holder, so it stays out of RecyclerView's reuse pool.
        holder.setIsRecyclable(false);
        sales = list.get(position);
        binding.code.setText(sales.clientCode);
        binding.name.setText(sales.clientName);
        // Quantity is turned into text with String.valueOf before display.
        binding.quantity.setText(String.valueOf(sales.quantity));
        binding.value.setText(Utility.formatCurrency(sales.value));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (list != null) {
            return  list.size();
        }
        return 0;
    }

    class ClientSalesHolder extends RecyclerView.ViewHolder {

        public ClientSalesHolder(ClientSalesItemBinding binding) {
            super(binding.getRoot());
        }
    }

}
