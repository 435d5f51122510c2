/*
 * Shows the progress history of the ticket held in the shared view model: the subject, description
 * and id in text views, and the tracker entries in a list. setUp registers an observer on the
 * ticket that refills the list the adapter shows, then creates that adapter. It also asks the view
 * model to hide the bottom nav bar.
 */
package com.ralrazo.apps.androidapp.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.adapters.TicketProgressAdapter;
import com.ralrazo.apps.androidapp.data.dto.TicketTrackerDTO;
import com.ralrazo.apps.androidapp.viewmodels.TicketSharedViewModel;

import java.util.ArrayList;
import java.util.List;

public class ViewTicketProgressFragment extends Fragment {

    RecyclerView recyclerView;
    /**
     * The same list instance is given to the adapter. The observer replaces its contents with the
     * tracker entries.
     */
    private final List<TicketTrackerDTO> tickets = new ArrayList<>();
    private TicketProgressAdapter ticketProgressAdapter;
    private LinearLayoutManager linearLayoutManager;
    TicketSharedViewModel ticketSharedViewModel;
    private TextView descriptionTextView;
    private TextView ticketIdTextView;
    private TextView subjectTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_ticket_progress, container, false);

        RelativeLayout relativeLayout = view.findViewById(R.id.layout);
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        recyclerView = view.findViewById(R.id.ticket_progress);
        descriptionTextView = view.findViewById(R.id.description);
        ticketIdTextView = view.findViewById(R.id.ticket_id);
        subjectTextView = view.findViewById(R.id.ticket_subject);

        setUp();

        return view;
    }

    /**
     * The observer is registered before the adapter exists. LiveData only delivers once the view
     * lifecycle owner is started, which happens after onCreateView returns, so
     * ticketProgressAdapter is already set when the observer first runs.
     */
    public void setUp() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Runs on each view creation, so the bar stays hidden whenever this screen is rebuilt.
        ticketSharedViewModel.setHideBottomNavBar(true);

        // This observer is tied to this fragment's view lifecycle.
        ticketSharedViewModel.getTicket().observe(getViewLifecycleOwner(), ticketsDTO -> {
            // getTracker() must not be null. An empty tracker leaves the list empty.
            tickets.clear();
            if(ticketsDTO.getTracker().size() > 0) {
                tickets.addAll(ticketsDTO.getTracker());
                Log.d(ViewTicketProgressFragment.class.getCanonicalName(), "Tracker size: " + tickets.size());
            }
            ticketProgressAdapter.notifyDataSetChanged();

            subjectTextView.setText(ticketsDTO.getSubject());
            descriptionTextView.setText(ticketsDTO.getDescription());
            // The id is prefixed with "# ", so ticket 42 shows as "# 42".
            ticketIdTextView.setText("# " + ticketsDTO.getTicketId());
        });

        // The adapter gets the same final list the observer refills, so notifyDataSetChanged there
        // is enough to show new entries.
        ticketProgressAdapter = new TicketProgressAdapter(getActivity().getBaseContext(), tickets);
        recyclerView.setAdapter(ticketProgressAdapter);
        ticketProgressAdapter.notifyDataSetChanged();
        // The observer has not run yet at this point, so the list is still empty.
        recyclerView.scrollToPosition(ticketProgressAdapter.getItemCount() - 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity so the ticket chosen elsewhere is visible here. It must be set
        // before onCreateView calls setUp.
        ticketSharedViewModel = ViewModelProviders.of(requireActivity()).get(TicketSharedViewModel.class);
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
