/*
 * Shows open support tickets as RecyclerView rows, one item_open_tickets layout per ticket. The
 * adapter reads the list it was given directly, so its row count and contents follow whatever that
 * list holds when RecyclerView asks. Each bind writes the ticket fields into the row's text views.
 * It also sets a click handler that hands the bound ticket to the supplied listener.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.dto.TicketsDTO;
import com.ralrazo.apps.androidapp.interfaces.RecyclerItemClickListener;

import java.util.List;

public class OpenTicketsAdapter extends RecyclerView.Adapter<OpenTicketsAdapter.ViewHolder> {

    private static final String TAG = OpenTicketsAdapter.class.getCanonicalName();
    /**
     * Held by reference, not copied. The adapter has no setter, so after changing this list the
     * caller must call a notify method itself.
     */
    List<TicketsDTO> openTickets;
    Context context;
    private final RecyclerItemClickListener itemListener;
    public OpenTicketsAdapter(List<TicketsDTO> tickets, Context context,RecyclerItemClickListener itemClickListener) {
        this.openTickets = tickets;
        this.context = context;
        itemListener=itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_open_tickets, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TicketsDTO ticketsDTO = openTickets.get(position);
        holder.bind(ticketsDTO,itemListener);

    }

    @Override
    public int getItemCount() {
        return openTickets.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ticketTitle, ticketDescription, ticketPriority, ticketDate,ticketStatus,contactPerson;

        ViewHolder(View v) {
            super(v);
            ticketTitle = v.findViewById(R.id.ticket_title);
            ticketPriority = v.findViewById(R.id.ticket_priority);
            ticketDate = v.findViewById(R.id.due_date);
            ticketStatus=v.findViewById(R.id.ticket_status);
            contactPerson=v.findViewById(R.id.contact_person);

        }
        /**
         * Runs on every bind, including for recycled rows. Each text view is overwritten, and the
         * click handler is replaced so it captures the current ticket rather than one from an
         * earlier position.
         */
        public void bind(final TicketsDTO ticketsDTO,final RecyclerItemClickListener itemListener) {
            // Joins id and subject into one heading, e.g. id 42 and subject "Printer down" give
            // "#42 | Printer down".
            ticketTitle.setText("#"+ticketsDTO.getTicketId() + " | " + ticketsDTO.getSubject());
            ticketPriority.setText(ticketsDTO.getPriority());
            ticketDate.setText(ticketsDTO.getLoggedOn());
            ticketStatus.setText(ticketsDTO.getStatus());
            contactPerson.setText(ticketsDTO.getContactPerson());
            // The listener is called without a null check, so a null listener throws on the first
            // tap.
            itemView.setOnClickListener(view -> {
                itemListener.onItemClicked(ticketsDTO);
            });
        }
    }
}
