/*
 * Shows the details of one ticket and links to its resolve, update-progress and view-progress
 * screens. The ticket arrives through TicketSharedViewModel, scoped to the activity, which the
 * ticket list fills before replacing its content with this fragment. onCreate must obtain that
 * view model before onCreateView registers the observer. The observer fills every text view and
 * sets the activity title to the ticket id. The action buttons swap the shared tickets_contents
 * container for the matching screen. The bottom navigation bar is hidden while this fragment is
 * resumed.
 */
package com.ralrazo.apps.androidapp.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.dto.TicketsDTO;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.TicketSharedViewModel;

import java.text.ParseException;
import java.util.Date;

public class MyTicketsActionFragment extends Fragment {

    ImageButton updateProgress;
    ImageButton resolve, viewProgress;
    private TicketSharedViewModel ticketSharedViewModel;

    TextView client, priorityText, product, description, dueDate, loggedOn;
    TextView dateLoggedConversation, contactPersonConversation;
    TextView ticketContactPerson;
    TextView titleText, statusTextView, contactPerson;
    private enum ACTION {
        RESOLVE,UPDATE,VIEW_PROGRESS
    }
    TextView email, phone;
    private ACTION action;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout root must contain a ScrollView with id layout, because the cast fails
        // otherwise.
        View view = inflater.inflate(R.layout.fragment_open_tickets_actions, container, false);
        ((ScrollView)view.findViewById(R.id.layout)).setBackgroundColor(getResources().getColor(R.color.colorBackground));

        ticketContactPerson = (TextView) view.findViewById(R.id.ticket_contact_person);
        contactPersonConversation = (TextView) view.findViewById(R.id.contact_person_conversation);
        dateLoggedConversation = (TextView) view.findViewById(R.id.date_logged_conversation);
        description = (TextView) view.findViewById(R.id.ticket_message);
        titleText = (TextView) view.findViewById(R.id.ticket_title_view);
        loggedOn = (TextView) view.findViewById(R.id.ticket_logged_date);
        dueDate = (TextView) view.findViewById(R.id.time_remaining);
        email = (TextView) view.findViewById(R.id.email);
        // Both ticketContactPerson and contactPerson point to the same view id, so they are one
        // view and are set twice with the same text.
        contactPerson = (TextView) view.findViewById(R.id.ticket_contact_person);
        phone = (TextView) view.findViewById(R.id.phone);
        product = (TextView) view.findViewById(R.id.product);
        client = (TextView) view.findViewById(R.id.client);
        resolve = (ImageButton) view.findViewById(R.id.resolve);
        viewProgress = (ImageButton) view.findViewById(R.id.view_progress);
        updateProgress = (ImageButton) view.findViewById(R.id.update_progress);
        priorityText = (TextView) view.findViewById(R.id.ticket_view_priority);
        statusTextView = (TextView) view.findViewById(R.id.ticket_status);

        resolve.setOnClickListener(view1 -> handleClicks(ACTION.RESOLVE));
        viewProgress.setOnClickListener(view1 -> handleClicks(ACTION.VIEW_PROGRESS));
        updateProgress.setOnClickListener(view1 -> handleClicks(ACTION.UPDATE));

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed
        // and added again on each onCreateView.
        ticketSharedViewModel.getTicket().observe(getViewLifecycleOwner(), ticketsDTO -> {
            populateTicketView(ticketsDTO);
            // The title becomes "#" followed by the id, for example "#1042".
            ticketSharedViewModel.setTicketActivityTitle("#"+ticketsDTO.getTicketId());
        });

        return view;
    }

    /**
     * Missing values get placeholders. A null client shows "--", and the due label stays "--" when
     * dueOn is null or cannot be parsed. Other fields are passed straight to setText.
     */
    private void populateTicketView(TicketsDTO ticketsDTO) {
        String clientText;
        String date = "--";
            if (ticketsDTO.getClient() == null) {
            clientText = "--";
   } else {
            clientText = "Client : "+ ticketsDTO.getClient();
   }
        try {
            if (ticketsDTO.getDueOn() != null) {
                // The due-date string is parsed to a Date and then turned into a colored countdown
                // by getDateDiffStringFromNow.
                date = getDateDiffStringFromNow(Utility.formatRepresantationDateToDate(ticketsDTO.getDueOn()));
            }
   } catch (ParseException e) {
            e.printStackTrace();
}

        description.setText(Utility.formatSentenceStyle(ticketsDTO.getDescription()));
        titleText.setText(Utility.formatSentenceStyle(ticketsDTO.getSubject()));
        loggedOn.setText(ticketsDTO.getLoggedOn());
        product.setText(ticketsDTO.getProductSerial());
        phone.setText(ticketsDTO.getPhoneNumber());
        priorityText.setText("Priority: "+ ticketsDTO.getPriority());
        client.setText(clientText);
        dueDate.setText(date);
        contactPerson.setText(ticketsDTO.getContactPerson());
        email.setText(ticketsDTO.getContactPersonEmail());
        statusTextView.setText("Status: "+ ticketsDTO.getStatus());
        ticketContactPerson.setText(ticketsDTO.getContactPerson());
        dateLoggedConversation.setText(ticketsDTO.getLoggedOn());
        contactPersonConversation.setText(ticketsDTO.getContactPerson());

    }

    /**
     * This also sets the text color of dueDate as a side effect, so it must run after dueDate is
     * bound. A difference of 3 gives green "3 d left", 0 gives yellow "Due Today", and -2 gives
     * red "Late by 2 d".
     */
    private String getDateDiffStringFromNow(Date converted) {
        long diffDays = Utility.getDateDiffFromNow(converted);
        if (diffDays > 0) {
            dueDate.setTextColor(Color.GREEN);
            return diffDays +" d left";
        } else if ( diffDays == 0) {
            dueDate.setTextColor(Color.YELLOW);
            return "Due Today";
        } else {
            dueDate.setTextColor(Color.RED);
            return "Late by " + ( diffDays * -1) + " d";
        }
    }

    private void handleClicks(ACTION action) {

        switch (action) {
            case RESOLVE:
                loadFragments(new ResolveTicketFragment(), "RESOLVE");
                break;
            case UPDATE:
                loadFragments(new UpdateTicketProgressFragment(), "UPDATE");
                break;
            case VIEW_PROGRESS:
                loadFragments(new ViewTicketProgressFragment(), "VIEW");
                break;
        }
    }

    /**
     * The transaction replaces the activity's tickets_contents container and adds itself to the
     * back stack under the same tag. Pressing back therefore pops to this ticket view.
     */
    private void loadFragments(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.tickets_contents, fragment
                , tag).addToBackStack(tag).commit();
    }


    MyTicketsActionFragment myTicketsActionFragment =  this;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the view model to the activity is what lets OpenTicketsFragment hand over the
        // selected ticket. It runs here because onCreateView dereferences ticketSharedViewModel.
        ticketSharedViewModel = ViewModelProviders.of(requireActivity()).get(TicketSharedViewModel.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume hides the bottom bar and onPause shows it again, so the bar is hidden only
        // while this screen is in the foreground.
        ticketSharedViewModel.setHideBottomNavBar(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ticketSharedViewModel.setHideBottomNavBar(true);
    }
}
