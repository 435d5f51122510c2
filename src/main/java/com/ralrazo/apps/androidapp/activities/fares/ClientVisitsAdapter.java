/*
 * Binds a list of client visits to rows that show the client name and the fare in KES. Each row is
 * inflated from item_client_visits. Its two text views are looked up once in the ViewHolder and
 * refilled on every bind.
 */
package com.ralrazo.apps.androidapp.activities.fares;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;

import java.util.List;

public class ClientVisitsAdapter extends RecyclerView.Adapter<ClientVisitsAdapter.ViewHolder> {

    /**
     * The adapter keeps the list it is given and reads its size for the row count. Changes to that
     * list show only after the adapter is notified.
     */
    private List<ClientVisits> clientVisitsList;

    public ClientVisitsAdapter(List<ClientVisits> clientVisitsList) {
        this.clientVisitsList = clientVisitsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_client_visits, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClientVisits clientVisits = clientVisitsList.get(position);
        holder.clientName.setText(clientVisits.clientName);
        // The fare is shown as an integer followed by KES.
        holder.fare.setText(clientVisits.fare + " KES");
    }

    @Override
    public int getItemCount() {
        return clientVisitsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView clientName;
        public TextView fare;

        /**
         * Looks up the row's views once, so binding only sets their text.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            clientName = itemView.findViewById(R.id.client_name);
            fare = itemView.findViewById(R.id.fare);
        }
    }
}
