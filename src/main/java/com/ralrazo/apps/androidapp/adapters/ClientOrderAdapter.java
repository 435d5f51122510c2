/*
 * Lists a client's orders, one row per OrderView, with currency-formatted total, item count, sale
 * type, status and date placed. The list starts empty and setClientOrders replaces it and redraws
 * every row. Each holder listens for taps on its whole row and passes the adapter position to the
 * ClientOrderInterface given at construction, so the caller looks the order up in the list it
 * supplied.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.OrderView;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class ClientOrderAdapter extends RecyclerView.Adapter<ClientOrderAdapter.ClientOderViewHolder> {


    /**
     * Empty at first, so the adapter shows no rows until setClientOrders is called.
     */
    List<OrderView> orderViews = new ArrayList<>();
    ClientOrderInterface clientOrderInterface;
    Context context;

    public ClientOrderAdapter(ClientOrderInterface clientOrderInterface, Context context) {
        this.clientOrderInterface = clientOrderInterface;
        this.context = context;
    }

    @NonNull
    @Override
    public ClientOderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_view_list_entry,parent, false);
        return new ClientOderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClientOderViewHolder holder, int position) {
        OrderView orderView = orderViews.get(position);
        holder.bind(orderView);
    }

    @Override
    public int getItemCount() {
        return orderViews.size();
    }

    /**
     * Keeps the given reference rather than copying it; it must be non-null, since getItemCount
     * calls size on it.
     */
    public void setClientOrders(List<OrderView> clientOrders) {
        this.orderViews = clientOrders;
        notifyDataSetChanged();
    }

    class ClientOderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView orderValue;
        private final TextView numberOfItems;
        private final TextView salemode;
        private final TextView status;
        private final TextView dateplaced;

        public ClientOderViewHolder(@NonNull View itemView) {
            super(itemView);
            orderValue = itemView.findViewById(R.id.orderValue);
            numberOfItems = itemView.findViewById(R.id.numberOfItems);
            salemode = itemView.findViewById(R.id.salemode);
            status = itemView.findViewById(R.id.status);
            dateplaced = itemView.findViewById(R.id.dateplaced);
            // The row itself is the click target, so a tap anywhere on the entry reaches onClick.
            itemView.setOnClickListener(this::onClick);
        }

        public void bind(OrderView orderView) {
            // getTotal's result is converted with doubleValue before it is formatted as currency.
            orderValue.setText(Utility.formatCurrency(orderView.getTotal().doubleValue()));
            // The item count is shown as plain text via String.valueOf.
            numberOfItems.setText(String.valueOf(orderView.getTotalItems()));
            salemode.setText(orderView.saleType);
            status.setText(orderView.orderStatus);
            dateplaced.setText(orderView.datePlaced);
        }

        @Override
        public void onClick(View v) {
            // Ignored without a listener; NO_POSITION, which arises while a row is being removed
            // or laid out, is filtered out before the callback fires.
            if (clientOrderInterface != null) {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    clientOrderInterface.onClickOrderItem(v,pos);
                }
            }
        }
    }

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface ClientOrderInterface{
        void onClickOrderItem(View view, int position);
    }

}
