/*
 * Displays a client's account statement from a list fixed at construction, one row per entry with
 * balance, credit, credit limit, debit, document number, reference date, running total and
 * transaction type. Amounts go through Utility.formatCurrency and the date through
 * Utility.formatDateToDayMonthAndYear. Rows have no click handling.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.data.entities.ClientStatement;
import com.ralrazo.apps.androidapp.databinding.ClientStatementBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.text.ParseException;
import java.util.List;

public class ClientStatementAdapter extends RecyclerView.Adapter<ClientStatementAdapter.StatementHolder> {

    ClientStatementBinding binding;
    ClientStatement statement;
    LayoutInflater inflater;
    List<ClientStatement> list;
    Context context;

    public ClientStatementAdapter(List<ClientStatement> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public StatementHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        binding = ClientStatementBinding.inflate(inflater, parent, false);
        return new StatementHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StatementHolder holder, int position) {
        // Recycling is turned off for this holder, keeping it out of the reuse pool.
        holder.setIsRecyclable(false);
        statement = list.get(position);
        binding.balance.setText(Utility.formatCurrency(statement.Balance));
        binding.credit.setText(Utility.formatCurrency(statement.Credit));
        binding.creditlimit.setText(Utility.formatCurrency(statement.CreditLimit));
        binding.debit.setText(Utility.formatCurrency(statement.Debit));
        binding.invoicenumber.setText(statement.DocNum);
        // Only the date sits inside the try, so a ParseException leaves refdate unchanged while
        // every other field of the row, before and after it, is still set.
        try {
            binding.refdate.setText(Utility.formatDateToDayMonthAndYear(statement.RefDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        binding.runtotal.setText(Utility.formatCurrency(statement.RunningTotal));
        binding.trxType.setText(statement.TransType);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public class StatementHolder extends RecyclerView.ViewHolder {

        public StatementHolder(ClientStatementBinding binding) {
            super(binding.getRoot());
        }
    }
}
