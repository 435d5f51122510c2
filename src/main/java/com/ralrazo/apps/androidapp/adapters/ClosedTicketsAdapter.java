/*
 * Shows closed support tickets from a list given at construction. Each row shows a title built
 * from the ticket id and subject, its priority, the logged-on to resolved-on date span, and a
 * description run through Utility.formatSentenceStyle. A row tap hands the bound TicketsDTO
 * itself, not a position, to the RecyclerItemClickListener, so callers need not index back into
 * the list.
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

public class ClosedTicketsAdapter extends RecyclerView.Adapter<ClosedTicketsAdapter.ViewHolder> {

    List<TicketsDTO> closedTickets;
    Context context;
    /**
     * Final and passed into every bind call, so every row reports to the same listener.
     */
    private final RecyclerItemClickListener itemClickListener;

    public ClosedTicketsAdapter(Context context, List<TicketsDTO> closedTickets, RecyclerItemClickListener itemClickListener) {
        this.closedTickets = closedTickets;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView closedTicketPriority;
        public TextView closedTicketDate;
        public TextView closedTicketTitle;
        public TextView descriptionTextView;

        public ViewHolder(View view) {
            super(view);
            closedTicketDate = view.findViewById(R.id.closed_ticket_date);
            closedTicketPriority = view.findViewById(R.id.closed_ticket_priority);
            closedTicketTitle = view.findViewById(R.id.closed_ticket_title);
            descriptionTextView = view.findViewById(R.id.ticket_problem);
        }

        public void bind(final TicketsDTO ticket, final RecyclerItemClickListener itemClickListener) {
            // A ticket with id 42 and subject "Printer" gets the title "#42 | Printer".
            closedTicketTitle.setText("#" + ticket.getTicketId() + " | " + ticket.getSubject());
            closedTicketPriority.setText(ticket.getPriority());
            // Shown as loggedOn, a spaced hyphen, then resolvedOn, each value as the DTO returns
            // it.
            closedTicketDate.setText(ticket.getLoggedOn() + " - " + ticket.getResolvedOn());
            descriptionTextView.setText(Utility.formatSentenceStyle(ticket.getDescription()));
            // Set again on each bind, replacing the previous listener, so a reused view reports
            // the ticket it now shows rather than the one it held before.
            itemView.setOnClickListener(view -> itemClickListener.onItemClicked(ticket));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_closed_tickets, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(closedTickets.get(i), itemClickListener);
    }

    @Override
    public int getItemCount() {
        // Calls size directly, so the list given at construction must be non-null.
        return closedTickets.size();
    }
}
