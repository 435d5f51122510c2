/*
 * Shows calendar events with a description, a client and a start-to-end time range, inflating
 * calendar_list_item and looking up its views by id once per holder.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.CalendarEvent;
import com.ralrazo.apps.androidapp.R;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

    private final List<CalendarEvent> calendarEvents;

    public CalendarAdapter(List<CalendarEvent> calendarEvents) {
        this.calendarEvents = calendarEvents;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_list_item, parent, false);
        return new CalendarAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder calendarHolder, int position) {
        final CalendarEvent calendarEvent = calendarEvents.get(position);
        calendarHolder.description.setText(calendarEvent.description);
        calendarHolder.client.setText(calendarEvent.client);
        // Both start and end must be non-empty to show a range; if either is empty, the time reads
        // "-". The range keeps each string from index 11 onward, joined by " - ". Each non-empty
        // value must therefore be at least 11 characters long, or substring throws
        // StringIndexOutOfBoundsException.
        if (!calendarEvent.startDate.isEmpty() && !calendarEvent.endingDate.isEmpty()) {
            calendarHolder.time.setText(calendarEvent.startDate.substring(11) + " - " + calendarEvent.endingDate.substring(11));
        } else {
            calendarHolder.time.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        return calendarEvents.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView time, description, client;
        LinearLayout listItemLayout;

        /**
         * Resolves each view once here, so binding a row needs no lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.view_description);
            time = itemView.findViewById(R.id.time);
            // The client text is shown in the view whose id is status.
            client = itemView.findViewById(R.id.status);
            listItemLayout = itemView.findViewById(R.id.list_item_parent_layout);
        }
    }
}
