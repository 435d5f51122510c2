package com.ralrazo.apps.androidapp.activities.fares;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog with one fare day's client visits and its base fare. FaresActivity passes the visits
 * under "clients" (a Serializable list of ClientVisits) and the base fare as a string under
 * "baseFare".
 */
public class ClientVisistsFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_visits, container, false);
        List<ClientVisits> clientVisits = new ArrayList<>();
        String baseFare = "0";
        Bundle args = getArguments();
        if (args != null) {
            @SuppressWarnings("unchecked")
            List<ClientVisits> visits = (List<ClientVisits>) args.getSerializable("clients");
            if (visits != null) {
                clientVisits = visits;
            }
            if (args.getString("baseFare") != null) {
                baseFare = args.getString("baseFare");
            }
        }
        if (getDialog() != null) {
            getDialog().setTitle("Client visits");
        }

        TextView baseFareView = view.findViewById(R.id.base_fare);
        baseFareView.setText("Base fare " + baseFare + " KES");

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ClientVisitsAdapter(clientVisits));
        return view;
    }
}
