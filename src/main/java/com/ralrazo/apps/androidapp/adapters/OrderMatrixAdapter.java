/*
 * Lists order matrix entries in rows drawn by OrderMatrixViewHolder from item_order_matrix. The
 * same listener is given to each holder when it is created. It is also used by a row click handler
 * set on every bind, so a tap anywhere on the row reports the bound entry. updateList replaces the
 * list and redraws all rows.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.dto.OrderMatrixDto;
import com.ralrazo.apps.androidapp.viewholders.OrderMatrixViewHolder;

import java.util.List;

public class OrderMatrixAdapter extends RecyclerView.Adapter<OrderMatrixViewHolder> {
    private final Context context;
    private List<OrderMatrixDto> orderMatrices;
    private final LayoutInflater mLayoutInflater;
    private final OrderMatrixListener orderMatrixListener;

    public OrderMatrixAdapter(Context context, List<OrderMatrixDto> orderMatrices, OrderMatrixListener orderMatrixListener) {
        this.context = context;
        // The inflater is built once from the constructor's context and reused for every row.
        mLayoutInflater = LayoutInflater.from(context);
        this.orderMatrices = orderMatrices;
        this.orderMatrixListener = orderMatrixListener;
    }

    @NonNull
    @Override
    public OrderMatrixViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_order_matrix, parent, false);
        return new OrderMatrixViewHolder(view, orderMatrixListener);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderMatrixViewHolder holder, int position) {
        final OrderMatrixDto orderMatrixDto = orderMatrices.get(position);
        holder.bind(orderMatrixDto);

        // Set on each bind, so a recycled row reports the entry now at its position. A null
        // listener throws when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderMatrixListener.onClick(orderMatrixDto);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderMatrices.size();
    }

    /**
     * Keeps the new list by reference rather than copying it.
     */
    public void updateList(List<OrderMatrixDto> orderMatrixDto) {
        this.orderMatrices = orderMatrixDto;
        notifyDataSetChanged();
    }

    public interface OrderMatrixListener {
        void onClick(OrderMatrixDto orderMatrixDto);
    }
}
