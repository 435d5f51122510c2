/*
 * Shows a bottom sheet listing the clients handed to newInstance and lets the user claim one by
 * tapping it. newInstance stores the list in the fragment arguments. onViewCreated copies that
 * list into the view model and binds it to a RecyclerView whose adapter calls back
 * onClickClientFound. That handler shows a progress dialog, asks ClientRestAPI to own the chosen
 * client on a new thread, and dismisses the sheet. The response is then handled on the main
 * thread, where a toast is shown and ClientsActivity is started.
 */
package com.ralrazo.apps.androidapp.dialogs.bottom_clients_drawer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.clients.ClientsActivity;
import com.ralrazo.apps.androidapp.adapters.BottomClientsAdapter;
import com.ralrazo.apps.androidapp.core.BaseBottomSheetFragment;
import com.ralrazo.apps.androidapp.data.networking.ClientRestAPI;
import com.ralrazo.apps.androidapp.databinding.BottomClientsDrawerFragmentBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class BottomClientsDrawer extends BaseBottomSheetFragment<BottomClientsDrawerViewModel, BottomClientsDrawerFragmentBinding> implements BottomClientsAdapter.ClientFoundInterface {

    /**
     * Kept from onAttach so the observer callbacks in ownClient can show toasts and start
     * ClientsActivity after the sheet has already been dismissed.
     */
    private Context context;

    /**
     * Final and null, so every ownClient call receives null for the location argument.
     */
    private final Location salesRepLocation = null;
    private ClientRestAPI api;
    private ProgressDialog progressDialog;

    @Override
    public BottomClientsDrawerViewModel getViewModel() {
        // A ViewModelProvider scoped to this fragment hands back the same instance while the
        // fragment's store lives, so repeated calls share one clientList.
        return new ViewModelProvider(this).get(BottomClientsDrawerViewModel.class);
    }

    /**
     * The list travels in the arguments Bundle under the key "clientList", which onViewCreated
     * reads back, so ClientEntity must be Parcelable.
     */
    public static BottomClientsDrawer newInstance(ArrayList<ClientEntity> clientList) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("clientList", clientList);
        BottomClientsDrawer fragment = new BottomClientsDrawer();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.nameToolbar.setText("Select " + Utility.getClientAlias(context));

        binding.lytParent.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        binding.btClose.setOnClickListener(v1 -> dismiss());

        api = new ClientRestAPI(requireActivity());
        progressDialog = new ProgressDialog(requireActivity());

        // Arguments replace the view model's initial empty list; without arguments the adapter is
        // built over that empty list.
        if (getArguments() != null) {
            viewModel.clientList = getArguments().getParcelableArrayList("clientList");
        }

        // The adapter gets this fragment as its ClientFoundInterface, so a tapped row reaches
        // onClickClientFound with that row's position.
        BottomClientsAdapter bottomClientsAdapter = new BottomClientsAdapter(this,viewModel.clientList, requireActivity());
        binding.rvBottomClients.setLayoutManager(new LinearLayoutManager(context));
        binding.rvBottomClients.addItemDecoration(new DividerItemDecoration(context, LinearLayout.VERTICAL));
        RecyclerView rvClients = findViewById(R.id.rv_bottom_clients);
        rvClients.setAdapter(bottomClientsAdapter);
    }

    @Override
    public int getRootLayout() {
        return R.layout.bottom_clients_drawer_fragment;
    }

    @Override
    public void onClickClientFound(View v, int position) {
        // The position indexes the same list the adapter displays, so it maps straight to the
        // tapped client.
        int clientId = viewModel.clientList.get(position).id;
        Utility.showProgressDialog("Owning Client",this.progressDialog);
        ownClient(clientId);
        // The sheet closes right after the request starts; the observer keeps working afterwards
        // because it uses the context and progressDialog fields rather than the sheet's views.
        this.dismiss();
    }

    private void ownClient(int clientId){
        // The request runs on a fresh thread and results are delivered on the main thread, so the
        // toast, dialog and activity calls in the observer run on the UI thread.
        api.ownClient(String.valueOf(clientId), salesRepLocation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // A response of "owned" counts as a successful claim; any other non-null
                        // text is reported as already assigned. Both cases open ClientsActivity,
                        // while a null response only closes the dialog.
                        if (s != null) {
                            if (s.equals("owned")) {
                                Utility.showToasty(context, "Successfully owned this " + Utility.getClientAlias(context));
                                Utility.hideProgressDialog(progressDialog);
                                context.startActivity(new Intent(context,ClientsActivity.class));
                            } else {
                                Utility.showToasty(context,"You are already assigned to this " + Utility.getClientAlias(context));
                                context.startActivity(new Intent(context,ClientsActivity.class));
                            }
                        }
                        // Runs for every response, so the dialog also closes in the
                        // already-assigned and null cases.
                        Utility.hideProgressDialog(progressDialog);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog closes with no message and no navigation.
                        Utility.hideProgressDialog(progressDialog);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
