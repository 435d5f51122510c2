/*
 * Displays per-client sales rows (quantity, client name and formatted value) through a
 * ListAdapter, which diffs each submitted list with ClientSalesEntity.sCallback to decide which
 * rows change. Taps on a row are forwarded with the row's adapter position to the
 * ReportItemInterface supplied at construction.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.data.entities.ClientSalesEntity;
import com.ralrazo.apps.androidapp.databinding.ReportItemBinding;
import com.ralrazo.apps.androidapp.util.Utility;

public class SalesReportAdapter extends ListAdapter<ClientSalesEntity, SalesReportAdapter.ReportHolder> {
    /**
     * These three fields keep only the binding, inflater and item from the latest create or bind
     * call; each holder reads from its own itemBinding.
     */
    private ReportItemBinding binding;
    private LayoutInflater inflater;
    private ClientSalesEntity history;
    public ReportItemInterface itemInterface;

    public SalesReportAdapter(ReportItemInterface itemInterface) {
        super(ClientSalesEntity.sCallback);
        this.itemInterface = itemInterface;
    }

    @NonNull
    @Override
    public ReportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        binding = ReportItemBinding.inflate(inflater, parent, false);
        return new ReportHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportHolder holder, int position) {
        // Marks each bound holder as not recyclable, so RecyclerView does not return it to the
        // shared view pool.
        holder.setIsRecyclable(false);

        history = getItem(position);
        holder.itemBinding.quantity.setText(String.valueOf(history.quantities));
        holder.itemBinding.name.setText(history.clientName);
        holder.itemBinding.value.setText(Utility.formatCurrency(history.value));
    }

    class ReportHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ReportItemBinding itemBinding;

        public ReportHolder(ReportItemBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
            binding.getRoot().setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            if (itemInterface != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the list is
                // changing, so the receiver must check the position before using it.
                itemInterface.onClickReportItem(v, getAdapterPosition());
            }
        }
    }

    public interface ReportItemInterface {
        void onClickReportItem(View view, int position);
    }
}
