/*
 * Lists sales reps in a RecyclerView with a search box and attaches the client held by the view
 * model to a tapped rep through a POST to the client endpoint. Search results travel through the
 * same LiveData as the full list: onSearch filters mAllList and posts the matches. The observer
 * uses a reference comparison to tell a posted search result apart from a fresh full list.
 * Emptying the search box requests the full list again. A tap records the rep id and starts
 * AttachRepsWorker, whose reply string selects the toast.
 */
package com.ralrazo.apps.androidapp.activities.manager.clients;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.manager.adapter.ManagerSalesRepsAdapter;
import com.ralrazo.apps.androidapp.activities.manager.entity.SalesRepEntity;
import com.ralrazo.apps.androidapp.activities.manager.viewmodel.ManagerClientsActivityViewModel;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.databinding.FragmentAttachClientToRepBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttachClientToRepFragment extends BaseFragment<ManagerClientsActivityViewModel, FragmentAttachClientToRepBinding> implements ManagerSalesRepsAdapter.AttachRepsInterface {

    private RecyclerView mRvReps;
    private String mResponse;
    private LinearLayoutManager mLayoutManager;
    private ManagerSalesRepsAdapter mAdapter;
    private List<SalesRepEntity> mList;
    /**
     * Last full list received; searches always filter this list, never a previous search result.
     */
    private List<SalesRepEntity> mAllList;
    /**
     * The exact list object most recently posted by onSearch, kept so the observer can recognise
     * it by reference.
     */
    private List<SalesRepEntity> mSearchResult;
    private String mSalesRepId;
    private SalesRepEntity mSalesRepEntity;
    private ManagerClientsEntity mClientsEntity;
    private String mClientId;

    public AttachClientToRepFragment(){
        super();
    }

    @Override
    public ManagerClientsActivityViewModel getViewModel() {
        return ((ClientsManagerActivity)requireActivity()).viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvReps = findViewById(R.id.rv_activeReps);

        viewModel.getSalesRepsList();

        // Each emission rebuilds the adapter from the new list, including the filtered lists that
        // onSearch posts; searches run on the latest unfiltered emission.
        viewModel.getSalesRepsObserver().observe(getViewLifecycleOwner(), new Observer<List<SalesRepEntity>>() {
            @Override
            public void onChanged(List<SalesRepEntity> entities) {
                mList = entities;
                // Reference comparison: a list posted by onSearch is the same object as
                // mSearchResult, so it replaces only mList. For example, typing "jo" posts a
                // filtered list, and mAllList still holds the full list.
                if (entities != mSearchResult) {
                    mAllList = entities;
                }
                mAdapter = new ManagerSalesRepsAdapter(requireActivity(),mList, AttachClientToRepFragment.this);
                mLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
                // The observer runs on every emission, so the divider is added only when none
                // exists yet; otherwise dividers would stack up.
                if (mRvReps.getItemDecorationCount() == 0)
                mRvReps.addItemDecoration(new DividerItemDecoration(requireActivity(),
                        mLayoutManager.getOrientation()));
                mRvReps.setAdapter(mAdapter);
            }
        });

        viewModel.getClientEntityObserver().observe(getViewLifecycleOwner(), new Observer<ManagerClientsEntity>() {
            @Override
            public void onChanged(ManagerClientsEntity entity) {
                mClientsEntity = entity;
                // Keeps the id that doInBackground later sends as clientId.
                mClientId = entity.Id;
            }
        });
        binding.tbRepsToolbar.setTitle("Attach Client to Rep");

        binding.search.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onSearch(String.valueOf(s));
            }});

            // Runs alongside the watcher above; only an empty result triggers the reload.
            binding.search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void afterTextChanged(Editable editable) {
                    // reload the full list once the search field is cleared
                    if (editable.toString().isEmpty()) {
                        viewModel.getSalesRepsList();
                    }
                }
            });
        }


    @Override
    public void onSearch(final String newText) {
        // Filtering runs on the UI thread; mAllList is written there too, by the observer.
        requireActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                List<SalesRepEntity> newList = new ArrayList<>();
                // With no full list yet, or an empty one, nothing is posted and the shown list
                // stays as it is.
                if (mAllList != null && !mAllList.isEmpty()) {
                    for (SalesRepEntity entity : mAllList) {
                        // Case-insensitive substring match on FullName. For example, "ANN" matches
                        // "Joanne Smith".
                        if (entity.FullName.toLowerCase().contains(newText.toLowerCase())){
                            newList.add(entity);
                        }
                    }
                    mSearchResult = newList;
                    // postValue delivers the filtered list to the observer above, which rebuilds
                    // the adapter from it.
                    viewModel.mSalesRepsList.postValue(newList);
                }
            }
        });
    }

    @Override
    public void onClickAttachbtn(View view, int pos) {
        try {
            // doInBackground reads mSalesRepId and mClientId; mSalesRepId is set by the two lines
            // after this call.
            new Thread(() -> runOnUiThread(() -> {
                new AttachRepsWorker().execute();
            })).start();
            mSalesRepEntity = mAdapter.getEntity(pos);
            mSalesRepId = mSalesRepEntity.Id;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_attach_client_to_rep;
    }

    public class AttachRepsWorker extends AsyncTask<String, Void, String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (!isAdded()) return;
            // Only these two exact replies produce a toast; any other reply, including null, shows
            // nothing.
            if ("already attached".equals(mResponse)) {
                Utility.showToasty(requireActivity(),"Sales Rep already attached");
            }
            if ("attached".equals(mResponse)) {
                Utility.showToasty(requireActivity(),"Successfully attached");
            }

        }

        @Override
        protected String doInBackground(String... strings) {
            try{
                Map<String, String> params = new HashMap<>();
                params.put("action", "attach_client_to_salesrep");
                params.put("salesRepId", mSalesRepId);
                params.put("clientId", mClientId);
                // The request carries the current user's email together with the rep and client
                // ids.
                params.put("userEmail", Utility.getUserEmail(requireActivity()));

                HttpClient httpclient = new HttpClient(requireActivity());
                String url = Settings.baseUrl +"/client";
                // 2 selects the request method
                mResponse = httpclient.makeServiceCall(url, HttpClient.POST, params);

            }catch (Exception ex){
                // If the call throws, no reply is kept, so an earlier attempt's reply is not
                // shown again.
                mResponse = null;
                ex.printStackTrace();
            }
            // The return value is also kept in mResponse, which onPostExecute reads instead of its
            // parameter.
            return mResponse;
        }
    }
}
