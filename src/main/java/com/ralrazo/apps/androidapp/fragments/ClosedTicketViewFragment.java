/*
 * Shows the full details of one closed ticket chosen on the list screen. It gets the
 * activity-scoped TicketSharedViewModel in onCreate, binds its text views in onViewCreated, and
 * fills them through displayView whenever the view model delivers a non-null ticket. While resumed
 * it asks the view model to hide the bottom navigation bar, and on pause it asks for the bar to be
 * shown again.
 */
package com.ralrazo.apps.androidapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.dto.TicketsDTO;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.TicketSharedViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClosedTicketViewFragment extends Fragment {

    /**
     * Latest ticket from the view model; as a field it outlives a rebuilt view, so onViewCreated
     * can show it at once.
     */
    private TicketsDTO ticketsDTO;
    private TextView title, priority, status, loggedOn, resolution, resolvedOn,
            description, client, contactPerson, phone, email, product;
    private final String TAG = ClosedTicketViewFragment.class.getCanonicalName();
    private TicketSharedViewModel ticketSharedViewModel;

    List<Map<String, String>> clientsList = new ArrayList<>();
    String clientName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle){
        View view = inflater.inflate(R.layout.fragment_view_closed_ticket, null);
        ScrollView layout = (ScrollView) view.findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        title = view.findViewById(R.id.view_title);
        priority = view.findViewById(R.id.view_priority);
        status = view.findViewById(R.id.view_status);
        loggedOn = view.findViewById(R.id.view_loggedOn);
        resolution = view.findViewById(R.id.view_resolution);
        resolvedOn = view.findViewById(R.id.view_resolvedOn);
        description = view.findViewById(R.id.view_description);
        client = view.findViewById(R.id.client);
        contactPerson = view.findViewById(R.id.contact_person);
        email = view.findViewById(R.id.email);
        phone = view.findViewById(R.id.phone_number);
        product = view.findViewById(R.id.product_serial);

        // The observers are tied to the view's lifecycle. displayView runs once a ticket has been
        // delivered by the view model.
        ticketSharedViewModel.getClientList().observe(getViewLifecycleOwner(),
                clientList -> this.clientsList = clientList);
        ticketSharedViewModel.getTicket().observe(getViewLifecycleOwner(),
                ticket -> { this.ticketsDTO = ticket; if (ticket != null) displayView(); });

        // When a rebuilt view already has a ticket from earlier, this fills the fields without
        // depending on the observer.
        if (ticketsDTO != null) displayView();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this is the same instance the list fragment stored the tapped
        // ticket in.
        this.ticketSharedViewModel =
                ViewModelProviders.of(requireActivity()).get(TicketSharedViewModel.class);
    }

    /**
     * Needs the views bound in onViewCreated and a non-null ticket, and both callers check the
     * ticket first. A null client is shown as an empty string, and the title reads '#' plus the
     * id, ' | ', then the formatted subject.
     */
    public void displayView(){

        title.setText("#"+ticketsDTO.getTicketId()+" | "+ Utility.formatTitleStyle(ticketsDTO.getSubject()));
        phone.setText(ticketsDTO.getPhoneNumber());
        product.setText(ticketsDTO.getProductSerial());
        priority.setText(ticketsDTO.getPriority());
        status.setText(ticketsDTO.getStatus());
        description.setText(ticketsDTO.getDescription());
        loggedOn.setText(ticketsDTO.getLoggedOn());
        resolution.setText(ticketsDTO.getResolution());
        resolvedOn.setText(ticketsDTO.getResolvedOn());
        client.setText(ticketsDTO.getClient() == null ? "" : ticketsDTO.getClient());
        contactPerson.setText(ticketsDTO.getContactPerson());
        email.setText(ticketsDTO.getContactPersonEmail());
   }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the bar is hidden only while this detail screen is in front.
        this.ticketSharedViewModel.setHideBottomNavBar(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.ticketSharedViewModel.setHideBottomNavBar(false);
    }
}
