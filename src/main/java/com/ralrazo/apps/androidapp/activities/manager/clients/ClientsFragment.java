/*
 * Shows the manager's client list, lets the manager search it and opens an options drawer for a
 * tapped client. Clients arrive through the shared view model's LiveData, and the observer keeps
 * the latest list in mClientsEntities and rebuilds the adapter each time. Typing is debounced for
 * two seconds. onSearch then filters the in-memory list at once and, for keys of two or more
 * characters, also asks the server, replacing the list when the server returns matches. Tapping a
 * client records it in the view model and in mClientsEntity before the drawer opens, so the chosen
 * screen or the location reset acts on that client.
 */
package com.ralrazo.apps.androidapp.activities.manager.clients;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.manager.adapter.ManagerClientsAdapter;
import com.ralrazo.apps.androidapp.activities.manager.viewmodel.ManagerClientsActivityViewModel;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.data.models.Feature;
import com.ralrazo.apps.androidapp.data.models.FeatureOption;
import com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem;
import com.ralrazo.apps.androidapp.databinding.FragmentClientsBinding;
import com.ralrazo.apps.androidapp.dialogs.bottom_options_drawer.BottomOptionsDrawerFragment;
import com.ralrazo.apps.androidapp.util.FeatureOptionsConstants;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;

public class ClientsFragment extends BaseFragment<ManagerClientsActivityViewModel, FragmentClientsBinding> implements
        ManagerClientsAdapter.ClientInterface {

    private NavController mNavController;
    /**
     * Latest list delivered by the clients observer; onSearch filters this in memory and does
     * nothing locally while it is null or empty.
     */
    private List<ManagerClientsEntity> mClientsEntities;
    /**
     * Client picked by the last tap; resetClientLocation sends its id.
     */
    private ManagerClientsEntity mClientsEntity;
    /**
     * Adapter from the latest emission; OnclickClient resolves tap positions through it.
     */
    private ManagerClientsAdapter mAdapter;

    @Override
    public ManagerClientsActivityViewModel getViewModel() {
        // Reads the view model from the hosting ClientsManagerActivity, so every fragment of that
        // activity shares one instance and the client selected here reaches the appointment
        // screen; hosting this fragment in any other activity would fail the cast.
        return ((ClientsManagerActivity)requireActivity()).viewModel;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_clients;
    }


    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView mRecyclerView = findViewById(R.id.rvClients);
        mNavController = Navigation.findNavController(view);
        // Starts loading the clients; the result reaches the observer registered at the end of
        // this method, since LiveData hands its latest value to an observer once it becomes
        // active.
        viewModel.getClientsList();

        binding.tbClientToolbar.inflateMenu(R.menu.menu_add_appointment);
        binding.tbClientToolbar.setTitle("Clients");

        // Toolbar menu clicks are passed to onOptionsItemSelected so that one method handles the
        // add action; the click is always reported as consumed.
        binding.tbClientToolbar.setOnMenuItemClickListener(menuItem -> {
            onOptionsItemSelected(menuItem);
            return true;
        });
        // The progress dialog is made here so resetClientLocation can show it later; the
        // ClientWorker below is started through runOnUiThread because AsyncTask.execute has to be
        // called on the main thread.
        pDialog = new ProgressDialog(requireContext());
        //execute client worker asynctask
        new Thread(() -> runOnUiThread(() -> new ClientWorker().execute())).start();

        // Handler on the main looper that debounces typing: each keystroke cancels the pending
        // search and each change schedules a new one two seconds out, so typing "ab" quickly runs
        // a single onSearch("ab") two seconds after the "b".
        final Handler textSearchHandler = new Handler();
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                textSearchHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box reloads the full list from the view model; the delayed
                // onSearch("") that still follows matches every local client, since every string
                // contains "", and skips the server because its length is below 2.
                if (editable.toString().isEmpty()) {
                    viewModel.getClientsList();
                }
                textSearchHandler.postDelayed(() -> onSearch(editable.toString()), 2000L);
            }
        });

        //observe the observable
        viewModel.getClientsObserver().observe(getViewLifecycleOwner(), new Observer<List<ManagerClientsEntity>>() {
            @Override
            public void onChanged(List<ManagerClientsEntity> managerClientsEntities) {
                try {
                    mClientsEntities = managerClientsEntities;
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
                    mAdapter = new ManagerClientsAdapter(requireActivity(), managerClientsEntities, ClientsFragment.this);
                    mRecyclerView.setAdapter(mAdapter);
                    // The observer runs on every emission, so the divider is added only the first
                    // time; otherwise each refresh would stack another divider.
                    if (mRecyclerView.getItemDecorationCount() == 0) {
                        mRecyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(),
                                mLayoutManager.getOrientation()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches clients from the /client endpoint with action get and start index 0 for the
     * signed-in user's email; any exception is printed and the worker returns mResponse, which
     * stays null if the call never completed.
     */
    public class ClientWorker extends AsyncTask<String, Void, String> {
        private String mResponse;

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                Map<String, String> requestParams = new HashMap<String, String>();
                requestParams.put("action", "get");
                requestParams.put("startIndex", "0");
                requestParams.put("userEmail",
                        Utility.getUserEmail(requireActivity()));

                HttpClient http = new HttpClient(requireActivity());
                String servlet = Settings.baseUrl + "/client";
                mResponse = http.makeServiceCall(servlet, HttpClient.GET, requestParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mResponse;
        }
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the add item navigates, to the add-client screen; the call then still falls through
        // to the base handler.
        if(item.getItemId() == R.id.add_appointment){
            mNavController.navigate(R.id.action_clientsFragment_to_addClientFragment);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnclickClient(View view, int position) {
        // Tap positions index the adapter built from the latest emission, so a tap after a search
        // picks from the filtered list.
        mClientsEntity = mAdapter.getClient(position);
        // Stored in the view model so the appointment screen, which observes the client entity,
        // can load that client's appointments.
        viewModel.setClientEntity(mClientsEntity);
        try {
            getOptions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getOptions() {
       Feature activeFeature = ((RalrazoApplication)requireActivity().getApplication()).activeFeature;
        ArrayList<FeatureOption> list = new ArrayList<>();
        // With no options configured for the active feature the four built-in defaults are shown;
        // otherwise only its active options are shown.
        if(activeFeature.getFeatureOptions() == null || activeFeature.getFeatureOptions().isEmpty()){
            showOptions(activeFeature, loadDefaultOptions(list));
        }else {
            showOptions(activeFeature, loadSelectedOptions(activeFeature.getFeatureOptions()));
        }
    }

    private void showOptions(Feature activeFeature, List<FeatureOption> featureOptionsList) {
        // Sorting must happen before the drawer items and the callback are built: the callback
        // maps the tapped item's position back into this same sorted list.
        Collections.sort(featureOptionsList);

        String title = activeFeature.getName();

        // A non-empty alias replaces the feature name, with " Options" appended, e.g. alias
        // "Clients" gives the title "Clients Options".
        if(activeFeature.getAlias() != null && !activeFeature.getAlias().isEmpty()){
            title = activeFeature.getAlias() + " Options";
        }

        BottomOptionsDrawerFragment fragment = BottomOptionsDrawerFragment.newInstance(title,
                OptionsDrawerItem.getFromFeatureOptions(featureOptionsList),
                item -> handleOptions(featureOptionsList.get(item.getPosition())));

        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    private void handleOptions(FeatureOption itemseleted) {
        // Any code not listed falls to default and does nothing.
        switch (itemseleted.getCode()){
            case "manager-client-attach-rep":
                mNavController.navigate(R.id.action_clientsFragment_to_attachClientToRepFragment);
                break;
            case "manager-client-appointment":
                mNavController.navigate(R.id.action_clientsFragment_to_managerClientAppointmentFragment);
                break;
            case "manager-view-client-location":
                mNavController.navigate(R.id.action_clientsFragment_to_managerViewClientLocation);
                break;
            case "manager-reset-geo-location":
                resetClientLocation();
                break;
            default:
                break;
        }
    }

    private void resetClientLocation() {
        Utility.showProgressDialog("Resetting Client Location ...", pDialog);
        // Captured before leaving the main thread so the background code can post toasts and hide
        // the dialog through it.
        final FragmentActivity activity = requireActivity();

        new Thread(() -> {
        try{
            //send request to the server to reset the location
             Future<String> stringFuture;
            // The request runs on a single-thread executor and this background thread blocks on
            // get() for its result; shutdown only stops new tasks, so the submitted request still
            // runs.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            stringFuture= executor.submit(() -> {
                HttpClient http = new HttpClient(requireContext());
                String servlet = Settings.baseUrl + "/client";
                Map<String, String> data = new HashMap<>();
                data.put("action", "update_client");
                // Latitude and longitude of -1 are what this reset request sends; the client id
                // comes from the client last tapped.
                data.put("latitude", "-1");
                data.put("longitude", "-1");
                data.put("salesRepEmail", Utility.getUserEmail(requireContext()));
                data.put("clientId", mClientsEntity.getId());
                return http.makeServiceCall(servlet, HttpClient.POST, data);
            });
            executor.shutdown();
            String mResponse = stringFuture.get();

            // Only a response equal to "updated", ignoring case, counts as success; a null
            // response throws here and falls into the catch, showing the retry toast.
            if(mResponse.equalsIgnoreCase("updated")){
                activity.runOnUiThread(() -> Utility.showToasty(activity, "Client Location Reset Successful"));
            }else{
                activity.runOnUiThread(() -> Utility.showToasty(activity, "Geo Location reset was unsuccessful"));
            }
        }catch (Exception e){
            Log.d("ClientsFragment", "resetClientLocation: ", e);
            activity.runOnUiThread(() -> Utility.showToasty(activity, "Geo Location reset unsuccessful. Please try again!"));
        }

        // Runs after either the success or the failure path, so the progress dialog is hidden in
        // both cases.
        activity.runOnUiThread(() -> Utility.hideProgressDialog(pDialog));
        }).start();
    }


    /**
     * Returns a new list of the active options in their original order, so the sort in showOptions
     * does not reorder the feature's own list.
     */
    private List<FeatureOption> loadSelectedOptions(List<FeatureOption> featureOptionsList) {
        List<FeatureOption> activeFeatureOptions = new ArrayList<>();
        for (FeatureOption featureOption : featureOptionsList) {
            if (featureOption.isActive()) {
                activeFeatureOptions.add(featureOption);
            }
        }
        return activeFeatureOptions;
    }

    /**
     * Appends the built-in manager client options to the given list and returns that same list.
     */
    private List<FeatureOption> loadDefaultOptions(List<FeatureOption> featureOptionsList) {
        featureOptionsList.add(new FeatureOption(null, null, FeatureOptionsConstants.ManagerClientAttachRep,
                "Attach to a Rep", null, true, true, 0));

        featureOptionsList.add(new FeatureOption(null, null, FeatureOptionsConstants.ManagerClientAppointment,
                "Appointment", null, true, true, 1));

        featureOptionsList.add(new FeatureOption(null, null, FeatureOptionsConstants.ManagerViewClientLocation,
                "View Location", null, true, true, 2));

        featureOptionsList.add(new FeatureOption(null, null, FeatureOptionsConstants.ManagerResetGeoLocation,
                "Rest Geo Location", null, true, true, 2));

        return featureOptionsList;
    }


    @Override
    public void onSearch(String searchKey) {
        //search for key in local memory
        requireActivity().runOnUiThread(() -> {
            if (mClientsEntities != null && !mClientsEntities.isEmpty()) {
                //create local list object to hold matching client objects
                List<ManagerClientsEntity> clientsEntities = new ArrayList<>();
                //iterate thought the client list to pick matching clients
                for (ManagerClientsEntity client : mClientsEntities) {
                    // Case-insensitive substring match on name or sales unit name, e.g. key "nor"
                    // keeps a client whose sales unit is "North".
                    if (client.name.toLowerCase().contains(searchKey.toLowerCase()) || client.salesUnitName.toLowerCase().contains(searchKey.toLowerCase())) {
                        clientsEntities.add(client);//add client to the list
                    }
                }
                //refreshed client list
                viewModel.mClientsList.postValue(clientsEntities);
            }
        });

        // Keys shorter than two characters are only filtered locally; longer ones also go to the
        // server.
        if(searchKey.length() < 2) return;
        //search for key on remote server
        String servlet =  Settings.baseUrl+"/client";
        Future<String> stringFuture;
        // The search request and the task that waits for it share one single-thread executor,
        // which runs them in order, so stringFuture.get() in the second task returns once the
        // request finishes instead of blocking the main thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        stringFuture= executor.submit(() -> {
            HttpClient httpClient = new HttpClient(requireContext());
            String userEmail = Utility.getUserEmail(requireContext());
            Map<String, String> data = new HashMap<>();
            data.put("userEmail", userEmail);
            data.put("action", "search_clients");
            data.put("key", searchKey);
            return httpClient.makeServiceCall(servlet, HttpClient.GET, data);
        });
        // Captured on the main thread because the waiting task runs off it.
        final FragmentActivity activity = requireActivity();
        executor.execute(() -> {
        try {
            String response = stringFuture.get();
            List<ManagerClientsEntity> list = ManagerClientsEntity.mapToManagerClient(response);
            // An empty server result leaves the locally filtered list on screen; failures are only
            // logged.
            if(!list.isEmpty()){
                activity.runOnUiThread(() -> {
                    //replace the local data with the remote data
                    viewModel.mClientsList.postValue(list);
                });
            }
        } catch (ExecutionException | InterruptedException | JSONException e) {
            Log.d("ClientsFragment", "onSearch: ",e);
        }
        });
        // shutdown accepts no new tasks but lets both queued tasks run to completion.
        executor.shutdown();
    }
}
