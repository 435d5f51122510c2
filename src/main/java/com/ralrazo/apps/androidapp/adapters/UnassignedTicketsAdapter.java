/*
 * Lists unassigned tickets in a RecyclerView and passes a tap on a row to the supplied
 * RecyclerItemClickListener, along with that row's TicketsDTO. onCreateViewHolder inflates the
 * ticket row. onBindViewHolder takes the ticket at the position and hands it to ViewHolder.bind,
 * which fills in the subject, priority, date span, description and client and sets up the click.
 * ViewHolder is an inner class, so bind can read the adapter's context to get the client alias
 * label.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.dto.TicketsDTO;
import com.ralrazo.apps.androidapp.interfaces.RecyclerItemClickListener;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.List;

public class UnassignedTicketsAdapter extends RecyclerView.Adapter<UnassignedTicketsAdapter.ViewHolder> {
    List<TicketsDTO> tickets;
    private final RecyclerItemClickListener itemClickListener;
    Context context;

    public UnassignedTicketsAdapter(Context context,
                                    List<TicketsDTO> tickets,
                                    RecyclerItemClickListener itemClickListener) {
        this.tickets = tickets;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Non-static, so bind can reach the outer adapter's context field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView closedTicketDate, closedTicketPriority,
                closedTicketTitle, descriptionTextView, client;

        public ViewHolder(View view) {
            super(view);
            closedTicketDate = view.findViewById(R.id.closed_ticket_date);
            closedTicketPriority = view.findViewById(R.id.closed_ticket_priority);
            closedTicketTitle = view.findViewById(R.id.closed_ticket_title);
            descriptionTextView = view.findViewById(R.id.ticket_problem);
            client = view.findViewById(R.id.client);
        }

        /**
         * Runs on every bind, including when a recycled row is bound again, so visibility and the
         * click listener are reset each time instead of being left over from the previous ticket.
         */
        public void bind(final TicketsDTO ticket,
                         final RecyclerItemClickListener itemClickListener) {
            // Both branches are needed, because a recycled row that hid the client line for an
            // earlier ticket would otherwise stay hidden.
            if (ticket.getClient() == null) {
                client.setVisibility(View.GONE);
            } else {
                client.setVisibility(View.VISIBLE);
            }

            closedTicketTitle.setText(ticket.getSubject());
            closedTicketPriority.setText(ticket.getPriority());
            // Joins the logged-on and due-on values with " - ", so values A and B show as "A - B".
            closedTicketDate.setText(ticket.getLoggedOn()
                    + " - " + ticket.getDueOn());
            descriptionTextView.setText(ticket.getDescription());
            // The label comes from Utility.getClientAlias and gives text such as "<alias> :
            // <client>". It is set even while the view is hidden.
            client.setText(String.format("%s : %s",
                    Utility.getClientAlias(context), ticket.getClient()));
            // The lambda captures this ticket, so a tap always reports the ticket most recently
            // bound to this row.
            itemView.setOnClickListener(view -> itemClickListener.onItemClicked(ticket));
        }
    }

    @Override
    public UnassignedTicketsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_unassigned_ticket,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        TicketsDTO ticket = tickets.get(position);
        viewHolder.bind(ticket, itemClickListener);
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }
}
