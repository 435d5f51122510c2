/*
 * Shows ticket progress entries in a RecyclerView, one row for each TicketTrackerDTO, with the
 * entry's content and its logged-on time. onCreateViewHolder inflates the row layout, and
 * ViewHolder keeps the row's two text views. onBindViewHolder then fills those views from the list
 * entry at the given position. The constructor keeps the list it is given as it is, so the adapter
 * shows whatever that list holds when RecyclerView next counts or binds rows.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.dto.TicketTrackerDTO;

import java.util.List;

public class TicketProgressAdapter extends RecyclerView.Adapter<TicketProgressAdapter.ViewHolder> {

    private final List<TicketTrackerDTO> ticketTrackerList;
    private final Context context;

    public TicketProgressAdapter(Context baseContext,
                                 List<TicketTrackerDTO> ticketTracker) {
        ticketTrackerList = ticketTracker;
        context = baseContext;
    }

    /**
     * Looks up the two TextViews once for each inflated row, so binding a recycled row does not
     * repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView contentTextView;
        TextView updatedOnTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            contentTextView = itemView.findViewById(R.id.progress_content);
            updatedOnTextView = itemView.findViewById(R.id.updated_on);
        }
    }

    @Override
    public TicketProgressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = inflater.inflate(R.layout.item_update_ticket_progress,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        TicketTrackerDTO ticketTracker = ticketTrackerList.get(position);
        viewHolder.updatedOnTextView.setText(ticketTracker.getLoggedOn());
        viewHolder.contentTextView.setText(ticketTracker.getContent());
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call, and RecyclerView calls this often during layout.
        Log.d("Tracker count : ", "Total trackers: +" + ticketTrackerList.size());
        return ticketTrackerList.size();
    }
}
