/*
 * Lists the appointments of the client selected on the clients screen, lets the manager filter
 * them by sales rep and delete one after confirming. The client id comes from the shared view
 * model's client entity; each time it arrives, the view model is asked for that client's
 * appointments, and the appointments observer shows them or an empty-state message. Searches post
 * a filtered list to the same LiveData, and the observer tells filtered lists from loaded data by
 * identity with mSearchResult. Tapping an appointment stores it in the view model; choosing delete
 * turns it into a one-item removal list, and after the removal request the appointments are
 * reloaded.
 */
package com.ralrazo.apps.androidapp.activities.manager.clients;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRepAppointmentEntity;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.manager.adapter.ManagerClientsAppointmentsAdapter;
import com.ralrazo.apps.androidapp.activities.manager.entity.AppointmentToRemoveEntity;
import com.ralrazo.apps.androidapp.activities.manager.viewmodel.ManagerClientsActivityViewModel;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.data.models.Feature;
import com.ralrazo.apps.androidapp.data.models.FeatureOption;
import com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem;
import com.ralrazo.apps.androidapp.databinding.FragmentManagerClientAppointmentBinding;
import com.ralrazo.apps.androidapp.dialogs.bottom_options_drawer.BottomOptionsDrawerFragment;
import com.ralrazo.apps.androidapp.util.FeatureOptionsConstants;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerClientAppointmentFragment extends BaseFragment<ManagerClientsActivityViewModel, FragmentManagerClientAppointmentBinding> implements
        ManagerClientsAppointmentsAdapter.ClientAppointmentInterface {

    private NavController mNavController;
    /**
     * Id of the selected client; set by the client entity observer and sent with every appointment
     * fetch and reload.
     */
    private String mClientId;
    /**
     * Response of the last ClientAppointmentWorker run.
     */
    private String mResponse;
    private List<SalesRepAppointmentEntity> mList;
    private List<SalesRepAppointmentEntity> mAllList;
    /**
     * The list object onSearch last posted, kept for the identity check in the appointments
     * observer.
     */
    private List<SalesRepAppointmentEntity> mSearchResult;
    /**
     * One-entry list built from the tapped appointment in deleteAppointment and sent by
     * RemoveAppointmentWorker.
     */
    private List<AppointmentToRemoveEntity> mRemoveEntityList;
    private String mRemoveReponse;
    private LinearLayoutManager mLayoutManager;
    /**
     * Rebuilt on each non-empty emission.
     */
    private ManagerClientsAppointmentsAdapter mAdapter;


    @Override
    public ManagerClientsActivityViewModel getViewModel() {
        // Same activity-scoped view model as the clients screen, which is how the selected client
        // and the tapped appointment pass between these methods and screens.
        return ((ClientsManagerActivity)requireActivity()).viewModel;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_manager_client_appointment;
    }


    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNavController = Navigation.findNavController(view);

        binding.tbClientToolbar.inflateMenu(R.menu.menu_add_appointment);

        // Toolbar clicks go to onOptionsItemSelected, whose only action opens the set-appointment
        // screen.
        binding.tbClientToolbar.setOnMenuItemClickListener(menuItem -> {
            onOptionsItemSelected(menuItem);
            return true;
        });

        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters on every keystroke with no delay, before afterTextChanged runs.
                onSearch(String.valueOf(charSequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the search asks the view model to load the client's appointments again,
                // replacing the filtered list.
                if (editable.toString().isEmpty()) {
                    viewModel.getClientsAppointments(mClientId);
                }
            }
        });


        //get the clientID
        viewModel.getClientEntityObserver().observe(getViewLifecycleOwner(), clientsEntity -> {
            // The client set by a tap on the clients screen; each time it changes, its
            // appointments are requested.
            mClientId = clientsEntity.Id;
            try {
                viewModel.getClientsAppointments(mClientId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        //observe the appointments
        viewModel.getClientsAppointmentsObserver().observe(getViewLifecycleOwner(), list -> {
            // Tracks the latest emission, filtered or not. Click positions refer to this list;
            // searches run on the latest unfiltered emission.
            mList = list;
            // Reference comparison: only the exact object onSearch posted counts as filtered, so
            // e.g. with 10 appointments a search showing 3 leaves mAllList at 10 and the next
            // search filters all 10.
            if (list != mSearchResult) {
                mAllList = list;
            }
            // An empty list hides the recycler view and shows the "No appointments" message
            // instead.
            if (mList.isEmpty()) {
                binding.layout.setVisibility(View.VISIBLE);
                binding.tvMessage.setText("No appointments");
                binding.rvClientAppointments.setVisibility(View.GONE);
            }else {
                binding.layout.setVisibility(View.GONE);
                binding.rvClientAppointments.setVisibility(View.VISIBLE);
                // The adapter is built over mList, so click positions index the list shown.
                mAdapter = new ManagerClientsAppointmentsAdapter(requireActivity(), mList, this);
                binding.rvClientAppointments.setAdapter(mAdapter);
                mLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
                // Divider added only once, since this observer runs on every emission.
                if (binding.rvClientAppointments.getItemDecorationCount() == 0)
                binding.rvClientAppointments.addItemDecoration(new DividerItemDecoration(requireActivity(),
                        mLayoutManager.getOrientation()));
            }
        });

        //execute the ClientAppointmentWorker to fetch Appointments
        try {
            // Started via runOnUiThread because AsyncTask.execute has to be called on the main
            // thread; it reads mClientId when it runs in the background.
            new Thread(() -> runOnUiThread(() -> new ClientAppointmentWorker().execute())).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests find_client_appointments from the /client endpoint for the user's email and
     * mClientId, storing the reply in mResponse; exceptions are printed and the current mResponse
     * is returned.
     */
    public class ClientAppointmentWorker extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                Map<String, String> requestParams = new HashMap<>();
                requestParams.put("action", "find_client_appointments");
                requestParams.put("userEmail",
                        Utility.getUserEmail(requireActivity()));
                requestParams.put("clientId", mClientId);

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
        if(item.getItemId() == R.id.add_appointment){
            mNavController.navigate(R.id.action_managerClientAppointmentFragment_to_managerClientSetAppointmentsFragment);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClickClientAppointment(View view, int position) {
        // Position indexes mList, the list the adapter was built from.
        SalesRepAppointmentEntity clickedAppointmentToDelete = mList.get(position);
        // Stored in the view model for deleteAppointment to read back.
        viewModel.setClickedAppointToDelete(clickedAppointmentToDelete);
        getOptions();
    }

    private void getOptions() {
        Feature activeFeature = ((RalrazoApplication)requireActivity().getApplication()).activeFeature;
        ArrayList<FeatureOption> list = new ArrayList<>();
        // No configured options falls back to the single built-in delete option; otherwise only
        // the feature's active options are offered.
        if(activeFeature.getFeatureOptions() == null || activeFeature.getFeatureOptions().isEmpty()){
            showOptions(activeFeature, loadDefaultOptions(list));
        }else {
            showOptions(activeFeature, loadSelectedOptions(activeFeature.getFeatureOptions()));
        }
    }

    private void showOptions(Feature activeFeature, List<FeatureOption> featureOptionsList) {
        // Sorted before building items and the callback, because the callback maps the tapped
        // position back into this sorted list.
        Collections.sort(featureOptionsList);

        String title = activeFeature.getName();

        if(activeFeature.getAlias() != null && !activeFeature.getAlias().isEmpty()){
            // e.g. alias "Appointments" gives the title "Appointments Options"; otherwise the
            // feature name is used.
            title = activeFeature.getAlias() + " Options";
        }

        BottomOptionsDrawerFragment fragment = BottomOptionsDrawerFragment.newInstance(title,
                OptionsDrawerItem.getFromFeatureOptions(featureOptionsList),
                item -> handleOptions(featureOptionsList.get(item.getPosition())));

        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    private void handleOptions(FeatureOption itemselected) {
        // Only the delete code does anything; any other option is ignored.
        if (itemselected.getCode().equals("manager-delete-client-appointment")) {
            deleteAppointment();

        }
    }

    private List<FeatureOption> loadSelectedOptions(List<FeatureOption> featureOptionsList) {
        // Copies the active options into a new list so the sort in showOptions leaves the
        // feature's own list untouched.
        List<FeatureOption> activeFeatureOptions = new ArrayList<>();
        for (FeatureOption featureOption : featureOptionsList) {
            if (featureOption.isActive()) {
                activeFeatureOptions.add(featureOption);
            }
        }
        return activeFeatureOptions;
    }

    /**
     * Adds the one built-in option and returns the same list.
     */
    private List<FeatureOption> loadDefaultOptions(List<FeatureOption> featureOptionsList) {
        featureOptionsList.add(new FeatureOption(null, null, FeatureOptionsConstants.ManagerDeleteClientAppointment,
                "Delete Appointment", null, true, true, 0));

        return featureOptionsList;
    }

    private void deleteAppointment() {
        // The view is active when this runs, so LiveData delivers the stored appointment at once
        // and mRemoveEntityList holds its id and category before Yes can be pressed.
        viewModel.getClickedAppointToDeleteObserver().observe(getViewLifecycleOwner(), new Observer<SalesRepAppointmentEntity>() {
            @Override
            public void onChanged(SalesRepAppointmentEntity salesRepAppointmentEntity) {
                AppointmentToRemoveEntity entity = new AppointmentToRemoveEntity();
                entity.id  = salesRepAppointmentEntity.Id;
                entity.category = salesRepAppointmentEntity.AppointmentCategory;
                mRemoveEntityList = new ArrayList<>();
                mRemoveEntityList.add(entity);
            }
        });

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setTitle("Delete Appointment");
            builder.setMessage("Are you sure you want to remove the selected appointment?");
            builder.setIcon(getResources().getDrawable(R.drawable.ic_baseline_delete_24));
            // Yes sends the removal in the background; No only closes the dialog.
            builder.setPositiveButton("Yes", (dialog, which) -> {
                try {
                    new RemoveAppointmentWorker().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            builder.setNegativeButton("No", (dialog, which) -> {

            });

            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the removal list as its toString() text through Client.removeAppointment, then reloads
     * the client's appointments on the main thread whatever the reply.
     */
    public class RemoveAppointmentWorker extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            mRemoveReponse = new Client(requireActivity()).removeAppointment(mRemoveEntityList.toString());
            return mRemoveReponse;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            viewModel.getClientsAppointments(mClientId);
        }
    }


    @Override
    public void onSearch(String searchKey) {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing is filtered when the full list is empty. Matches are by sales rep
                // name and replace the displayed list.
                if (mAllList != null && !mAllList.isEmpty()) {
                    List<SalesRepAppointmentEntity> matchingAppointments = new ArrayList<>();
                    for (SalesRepAppointmentEntity appointment : mAllList) {
                        // Case-insensitive substring match on the sales rep, e.g. key "st" keeps
                        // an appointment whose rep is "West Team".
                        if (appointment.getSalesRep().toLowerCase().contains(searchKey.toLowerCase())) {
                            matchingAppointments.add(appointment);
                        }
                    }
                    // Set before posting so the observer recognises this emission as a search
                    // result and keeps mAllList unchanged.
                    mSearchResult = matchingAppointments;
                    viewModel.clientsAppointments.postValue(matchingAppointments);
                }
            }
        });
    }
}
