/*
 * Lists stock request history entries, each row showing store, status, request date and how many
 * products the request holds. A tap on a row reaches the OnClickStockHistoryInterface given at
 * construction as the row's adapter position, not as the entry itself.
 */
package com.ralrazo.apps.androidapp.activities.inventory.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.inventory.stockmodels.StockRequestHistoryData;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class StockRequestHistoryAdapter extends RecyclerView.Adapter<StockRequestHistoryAdapter.StockHistoryHolder> {

    List<StockRequestHistoryData> list=new ArrayList<>();
    OnClickStockHistoryInterface historyInterface;

    /**
     * The listener may be null, and taps are then ignored.
     */
    public StockRequestHistoryAdapter(OnClickStockHistoryInterface historyInterface) {
        this.historyInterface = historyInterface;
    }

    public void setStockHistoryData(List<StockRequestHistoryData> list){
        // Replaces the list reference and redraws all rows, so the caller's list is what the rows
        // read from afterwards.
        this.list=list;
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public StockHistoryHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_history_item,parent,false);
        return new StockHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull StockHistoryHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class StockHistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final TextView storeName ;
        private final TextView status;
        private final TextView date ;
        private final TextView items ;

        public StockHistoryHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            storeName=itemView.findViewById(R.id.storeName);
            status=itemView.findViewById(R.id.status);
            date=itemView.findViewById(R.id.date);
            items=itemView.findViewById(R.id.items);
            // The listener is set once per holder, not on each bind, because the position is read
            // when the tap happens rather than stored.
            itemView.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            if (historyInterface!=null){
                // getAdapterPosition gives the row's position in the adapter at the moment of the
                // tap.
                historyInterface.onClickHistoryItem(getAdapterPosition());
            }
        }

        public void bind(StockRequestHistoryData data){
            status.setText(data.status);
            storeName.setText(data.storeName);
            date.setText(data.dateRequested);
            // Shows the item count, so a request with three stock items reads "3 Products".
            // stockItems must be non-null for each entry bound.
            items.setText(data.stockItems.size() + " Products");
        }
    }

    public interface OnClickStockHistoryInterface {
        void onClickHistoryItem(int position);
    }

}
