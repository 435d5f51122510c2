/*
 * Shows client aging rows, each with a credit line, balance due, future remittance and five
 * overdue buckets ranging from 0–30 days up to over 120 days. Every amount is formatted with
 * Utility.formatCurrency. The list is fixed when the adapter is built, and rows have no click
 * handling.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.data.entities.ClientAgings;
import com.ralrazo.apps.androidapp.databinding.ClientAgingsBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.List;

public class ClientAgingsAdapter extends RecyclerView.Adapter<ClientAgingsAdapter.ClientAgingsViewHolder> {
    /**
     * Holds only the last inflated binding; each holder writes through its own.
     */
    ClientAgingsBinding binding;
    LayoutInflater inflater;
    List<ClientAgings> list;
    /**
     * Reassigned on every bind; it holds nothing from one row to the next.
     */
    ClientAgings agings;
    Context context;

    public ClientAgingsAdapter(List<ClientAgings> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ClientAgingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        binding = ClientAgingsBinding.inflate(inflater, parent, false);
        return new ClientAgingsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ClientAgingsViewHolder holder, int position) {

        agings = list.get(position);

        // Each amount goes to the view named for its bucket, for example ThirtyOneTo60 into
        // thirty0ne60days and OneTwentyPlus into above120days.
        holder.binding.creditline.setText(Utility.formatCurrency(agings.CreditLine));
        holder.binding.above120days.setText(Utility.formatCurrency(agings.OneTwentyPlus));
        holder.binding.futureremittance.setText(Utility.formatCurrency(agings.FutureRemittance));
        holder.binding.ninetyOne120days.setText(Utility.formatCurrency(agings.NinetyOneTo120));
        holder.binding.zero30days.setText(Utility.formatCurrency(agings.ZeroTo30));
        holder.binding.sixtyOne90days.setText(Utility.formatCurrency(agings.SixtyOneTo90));
        holder.binding.thirty0ne60days.setText(Utility.formatCurrency(agings.ThirtyOneTo60));
        holder.binding.balanceDue.setText(Utility.formatCurrency(agings.BalanceDue));

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view rather than failing.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder reaches each view without lookups.
     */
    public class ClientAgingsViewHolder extends RecyclerView.ViewHolder {
        ClientAgingsBinding binding;

        public ClientAgingsViewHolder(ClientAgingsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
