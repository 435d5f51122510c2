/*
 * Shows the contacts of one client in a list and lets the user dial a contact's mobile number. The
 * client name and id arrive through the arguments set by newInstance and are read in onCreate.
 * onViewCreated then builds the list, shows a progress dialog and starts ClietContactsConnector,
 * which fetches the contacts off the main thread and hands them to the adapter in onPostExecute.
 * The loaded list stays in clientsContactsList so that adapter callbacks can look up the tapped
 * contact by its position.
 */
package com.ralrazo.apps.androidapp.guided_calls.deliveries;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientContactEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Response;
import com.ralrazo.apps.androidapp.adapters.ClientContactAdapter;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ClientContactFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ClientContactFragment extends Fragment implements ClientContactAdapter.ClientContactInterface {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextView appMiscView;
    List<ClientContactEntity> clientsContactsList;
    /**
     * clientName is used only in the heading, while ClientId is the key the contacts are fetched
     * by.
     */
    String clientName ,ClientId;
    RecyclerView rvContacts;
    private ClientContactAdapter contactAdapter;
    /**
     * Holds the fetch result. While it is non-null the background task reuses it instead of
     * calling the server again, for example when onViewCreated runs a second time on the same
     * instance.
     */
    Response clientsContactsResponse;
    ProgressDialog pDialog;
    public ClientContactFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param clientName Parameter 1.
     * @param clientId Parameter 2.
     * @return A new instance of fragment ClientContactFragment.
     */
    public static ClientContactFragment newInstance(String clientName,String clientId) {
        ClientContactFragment fragment = new ClientContactFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, clientName);
        args.putString(ARG_PARAM2, clientId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.clientName = getArguments().getString(ARG_PARAM1);
            this.ClientId = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_client_contact, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.appMiscView = view.findViewById(R.id.clientcontactsappmisc);
        this.rvContacts = view.findViewById(R.id.clientsContactsListView);
        // The adapter gets this fragment as its ClientContactInterface, so taps on a row come back
        // to onCallContactClick and onEditContactClick with that row's position.
        this.contactAdapter =  new ClientContactAdapter(this);
        this.rvContacts.setAdapter(this.contactAdapter);
        appMiscView.setText("Contacts for "+ Utility.formatTitleStyle(this.clientName));
        // The dialog is shown before the fetch starts and is hidden in onPostExecute, on both
        // the found and not-found paths, or when the view is destroyed.
        this.pDialog = new ProgressDialog(this.requireActivity());
        Utility.showProgressDialog("Getting Contacts...",this.pDialog);
        new ClietContactsConnector().execute();
    }

    @Override
    public void onDestroyView() {
        if (this.pDialog != null && this.pDialog.isShowing()) {
            this.pDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onCallContactClick(View v, int position) {
        // position indexes clientsContactsList, which is set only once onPostExecute has a
        // non-null value, so it matches the rows the adapter was given from that same list.
        ClientContactEntity c = this.clientsContactsList.get(position);
        // A number made only of spaces counts as empty, so "  " gives the toast; a non-blank
        // number is dialled as stored, without trimming.
        if (!c.mobileNumber.trim().isEmpty()){
            String number = c.mobileNumber;
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + number));
            startActivity(intent);
        } else{
            Utility.showToasty(this.requireActivity(),"Phone number is required");
        }
    }

    @Override
    public void onEditContactClick(View v, int position) {

    }

    private class ClietContactsConnector extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            Client client = new Client(requireActivity());
            if (clientsContactsResponse == null){
                clientsContactsResponse =  client.getClientContacts(ClientId);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // A null value is taken to mean no contacts: the heading is replaced and the list
            // stays empty.
            if (clientsContactsResponse.value != null) {
                // The response value is untyped and is read here as the list of contact entities.
                clientsContactsList = (List<ClientContactEntity>) clientsContactsResponse.value;
                contactAdapter.setContactEntities(clientsContactsList);
            } else {
                appMiscView.setText("No contacts found");
            }
            Utility.hideProgressDialog(pDialog);
        }
    }
}
