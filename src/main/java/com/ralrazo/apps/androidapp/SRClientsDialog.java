/*
 * Shows the rep's clients in a searchable RecyclerView inside an AlertDialog and reports back to
 * the hosting activity when Ok is pressed. The host must implement SalesRepClientsListener. It
 * supplies the list through setSalesRepClients and, after the callback, reads the choice through
 * getSelectedClients. Typing in the search box swaps the adapter between the full list and a
 * filtered list, and both hold the same client objects.
 */
package com.ralrazo.apps.androidapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.adapters.SalesRepClientsAdapter;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class SRClientsDialog extends DialogFragment {

    /**
     * Callbacks to the host activity; each receives this dialog so the host can query it.
     */
    public interface SalesRepClientsListener{

        void setSelectedClients(DialogFragment dialogFragment);
        void onDialogCancelClicked(DialogFragment dialogFragment);

    }
    RecyclerView clientsList;
    ProgressBar progressBar;
    EditText searchField;
    SalesRepClientsListener salesRepClientsListener;
    Context context;

    List<SalesRepClient> salesRepClients = new ArrayList<>();
    List<SalesRepClient> matchingClients = new ArrayList<>();
    String error = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try{
            // A host that lacks the interface fails here, and the rethrown ClassCastException
            // names the activity.
            salesRepClientsListener = (SalesRepClientsListener)activity;
            context = activity;

        }catch(ClassCastException e){
            throw new ClassCastException(activity + " must implement SalesRepClientsListener interface");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removes the window title bar once the view exists.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.salrep_clients_dialog_layout, null);
        view.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        clientsList = (RecyclerView)view.findViewById(R.id.srclientslistview);
        clientsList.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        progressBar = (ProgressBar)view.findViewById(R.id.progressbar);

        searchField = (EditText)view.findViewById(R.id.search_routeplan_clients);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied search box restores the full list.
                if(editable.toString().isEmpty()){
                    setListAdapter(salesRepClients);
                }else{
                    // matchingClients is replaced with a fresh list on every keystroke, so the
                    // list behind the current adapter is never changed in place.
                    matchingClients = new ArrayList<>();
                    for(SalesRepClient client : salesRepClients){
                        // Case-insensitive substring match on the name, e.g. "cafe" matches
                        // "Central Cafe".
                        if(client.name.toLowerCase().contains(editable.toString().toLowerCase())){
                            matchingClients.add(client);
                        }
                    }
                    // With no match the adapter is not replaced, so the previous results stay on
                    // screen.
                    if(!matchingClients.isEmpty())
                        setListAdapter(matchingClients);
                }
            }
        });

        // Ok hands this dialog to the listener's setSelectedClients.
        builder.setView(view)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        salesRepClientsListener.setSelectedClients(SRClientsDialog.this);
                    }
                })
                .setTitle("Select "+ Utility.getClientAlias(context)+"s")
                .setCancelable(false);

        // Binds whatever list is held now; if setSalesRepClients ran before the views existed, its
        // list is shown here.
        setListAdapter(salesRepClients);

        return builder.create();
    }

    private void setListAdapter(List<SalesRepClient> clients){
        SalesRepClientsAdapter adapter = new SalesRepClientsAdapter(clients, context);
        // clientsList is null until onCreateDialog inflates the layout, so an earlier call skips
        // binding.
        if(clientsList != null) {
            clientsList.setAdapter(adapter);
            clientsList.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /**
     * Replaces the held list by reference and rebinds it; a later empty search shows this list.
     */
    public void setSalesRepClients(List<SalesRepClient> salesRepClients){
        this.salesRepClients = salesRepClients;

        setListAdapter(salesRepClients);
    }

    /**
     * Scans the full list, not the filtered one, so a client hidden by the current search still
     * counts when its selected flag is true.
     */
    public List<SalesRepClient> getSelectedClients(){
        List<SalesRepClient> selectedClients = new ArrayList<>();
        for(SalesRepClient client : this.salesRepClients){
            if(client.selected){
                selectedClients.add(client);
            }
        }

        return selectedClients;
    }
}
