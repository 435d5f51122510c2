/*
 * Lists reconciliation history entries: store name, cash, bank and M-Pesa amounts, request date
 * and status. A tap anywhere on a row passes that row's adapter position to
 * ReconciliationHistoryInterface. The listener can then read the matching entry through
 * getDataList or the public dataList field.
 */
package com.ralrazo.apps.androidapp.activities.inventory.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.inventory.reconciliation.ReconciliationHistoryData;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class ReconciliationHistoryAdapter extends RecyclerView.Adapter<ReconciliationHistoryAdapter.HistoryHolder>{
    /**
     * The list starts empty, so getItemCount returns 0 before setReconciliationData is called.
     */
    public List<ReconciliationHistoryData> dataList = new ArrayList<>();
    ReconciliationHistoryInterface historyInterface;

    public ReconciliationHistoryAdapter(ReconciliationHistoryInterface historyInterface) {
        this.historyInterface = historyInterface;
    }

    public void setReconciliationData(List<ReconciliationHistoryData> dataList) {
        // The list is kept by reference and every row is redrawn. Later changes to the caller's
        // list appear only after another refresh.
        this.dataList = dataList ;
        notifyDataSetChanged();
    }

    public List<ReconciliationHistoryData> getDataList() {
        return dataList;
    }

    @NonNull
    @Override
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.reconciliation_history_item, parent, false);
        return new HistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
        ReconciliationHistoryData data = dataList.get(position);
        holder.bind(data);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface ReconciliationHistoryInterface{
        /**
         * position indexes dataList, as returned by getDataList.
         */
        void onClickReconciliationHistory(int position);
    }

    class HistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final TextView name;
        private final TextView cash;
        private final TextView bank;
        private final TextView mpesa;
        private final TextView date;
        private final TextView status;

        public HistoryHolder(@NonNull View itemView) {
            super(itemView);
            // The listener is set on the whole row, not on one view inside it.
            itemView.setOnClickListener(this);
            name = itemView.findViewById(R.id.storeName);
            cash = itemView.findViewById(R.id.cash);
            bank = itemView.findViewById(R.id.bank);
            mpesa = itemView.findViewById(R.id.mpesa);
            date = itemView.findViewById(R.id.date);
            status = itemView.findViewById(R.id.status);
        }

        public void bind(ReconciliationHistoryData data) {
            name.setText(data.storeName);
            // Each amount is formatted by Utility.formatCurrency and given a "Ksh " prefix, so all
            // three amounts look the same.
            cash.setText("Ksh "+Utility.formatCurrency(data.cash));
            bank.setText("Ksh "+Utility.formatCurrency(data.amountsInBank));
            mpesa.setText("Ksh "+Utility.formatCurrency(data.mpesaAmounts));
            date.setText(data.dateRequested);
            status.setText(data.status);
        }

        @Override
        public void onClick(View v) {
            if (historyInterface!=null){
                int position = getAdapterPosition();
                historyInterface.onClickReconciliationHistory(position);
            }
        }
    }
}
