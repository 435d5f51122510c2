/*
 * Shows a sales rep's clients as rows with a name, an optional client code and a selection
 * checkbox, and keeps each SalesRepClient's selected flag in step with its checkbox. Tapping the
 * row toggles the checkbox, and any checkbox change writes the new state into the client, so the
 * caller reads the choices back from the same list objects it passed in.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRepClient;

import java.util.ArrayList;
import java.util.List;

public class SalesRepClientsAdapter extends RecyclerView.Adapter<SalesRepClientsAdapter.ViewHolder> {
    private List<SalesRepClient> salesRepClients = new ArrayList<>();
    private final Context context;

    /**
     * Keeps the caller's list itself, so selections made in the rows land on the caller's
     * SalesRepClient objects.
     */
    public SalesRepClientsAdapter(List<SalesRepClient> srClients, Context context) {
        this.salesRepClients = srClients;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.srclients_list_item_values, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // The client code must not be null, because its emptiness decides whether the code row is
        // shown; an empty code hides that row.
        final SalesRepClient client = salesRepClients.get(i);

        viewHolder.clientNameEdt.setText(client.name);
        if (!client.clientCode.isEmpty()) {
            viewHolder.layout.setVisibility(View.VISIBLE);
            viewHolder.code.setText(client.clientCode);
        } else {
            viewHolder.layout.setVisibility(View.GONE);
        }

        // Sets the checkbox before the new listener is attached, so this call reaches only
        // whichever listener the holder already had.
        viewHolder.clientSelectionWidget.setChecked(client.selected);

        viewHolder.listItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips both the flag and the checkbox; the setChecked call also fires the
                // checkbox listener, which writes the same value into client.selected again.
                if (viewHolder.clientSelectionWidget.isChecked()) {
                    client.selected = false;
                    viewHolder.clientSelectionWidget.setChecked(false);
                } else {
                    client.selected = true;
                    viewHolder.clientSelectionWidget.setChecked(true);
                }
            }
        });

        // Replaced on every bind and captures this row's client, so manual checks update the
        // client shown in the row.
        viewHolder.clientSelectionWidget.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                client.selected = b;
            }
        });
    }

    @Override
    public int getItemCount() {
        return salesRepClients.size();
    }

    /**
     * Returns the position as the item id, so ids follow positions rather than clients.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Gives every position its own view type, so a holder is only ever reused for the same
     * position; for example row 3 never gets a holder made for row 5.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView code;
        LinearLayout layout;
        TextView clientNameEdt;
        CheckBox clientSelectionWidget;
        RelativeLayout listItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            code = itemView.findViewById(R.id.code);
            layout = itemView.findViewById(R.id.codeView);
            clientNameEdt = itemView.findViewById(R.id.clientname);
            clientSelectionWidget = itemView.findViewById(R.id.clientselection);
            listItemLayout = itemView.findViewById(R.id.srclients_item_layout);
        }
    }
}
