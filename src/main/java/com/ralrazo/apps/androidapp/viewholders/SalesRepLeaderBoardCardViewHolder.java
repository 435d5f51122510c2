/*
 * Holds the views of one sales rep leaderboard card. The fields are public, so the adapter writes
 * the name, order, client, sales and rank values directly.
 */
package com.ralrazo.apps.androidapp.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;

public class SalesRepLeaderBoardCardViewHolder extends RecyclerView.ViewHolder {
    /**
     * Looked up once in the constructor and filled by the caller on each bind.
     */
    public TextView name, orders, clients, sales, position;
    public CardView parent;

    public SalesRepLeaderBoardCardViewHolder(View view) {
        super(view);
        name = view.findViewById(R.id.name);
        orders = view.findViewById(R.id.orders);
        clients = view.findViewById(R.id.clients);
        sales = view.findViewById(R.id.sales);
        parent = view.findViewById(R.id.parent);
        position = view.findViewById(R.id.position);
    }
}
