/*
 * Lists the sales reps' appointments for a chosen date and lets a manager search them and act on
 * one. Today's list comes from getDailyRepAppointments through the getListOfAppointments observer.
 * Other dates, searches and the reload after a delete go through
 * getPreviousUserDailyRepAppointments and one previous-appointments LiveData, whose observer is
 * replaced on each use. Tapping a row stores its status, id and category and opens a drawer of
 * options from the active feature or from status-based defaults, leading to detail, location or
 * deletion.
 */
package com.ralrazo.apps.androidapp.activities.manager.appointments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRepAppointmentEntity;
import com.ralrazo.apps.androidapp.activities.manager.ManagerAppointments;
import com.ralrazo.apps.androidapp.activities.manager.adapter.ManageAppointmentsAdapter;
import com.ralrazo.apps.androidapp.activities.manager.viewmodel.ManagerAppointmentActivityViewModel;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.data.models.Feature;
import com.ralrazo.apps.androidapp.data.models.FeatureOption;
import com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem;
import com.ralrazo.apps.androidapp.databinding.FragmentManagerAppointmentBinding;
import com.ralrazo.apps.androidapp.dialogs.bottom_options_drawer.BottomOptionsDrawerFragment;
import com.ralrazo.apps.androidapp.util.FeatureOptionsConstants;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ManagerAppointmentFragment extends BaseFragment<ManagerAppointmentActivityViewModel, FragmentManagerAppointmentBinding> implements ManageAppointmentsAdapter.AppointmentClickListener {

    /**
     * Last date text shown, which the delete worker reloads; when set from the watcher it keeps
     * the picker's trailing space.
     */
    String dateString;
    /**
     * Today's list as last delivered to initRecyclerView.
     */
    List<SalesRepAppointmentEntity> mAppointmentEntityList = new ArrayList<>();
    Observer<List<SalesRepAppointmentEntity>> mListObserver = null;
    public ProgressDialog mDialog;
    private NavController mNavController;
    /**
     * Replaced on every bind; OnclickAppointmentItem reads positions from whichever adapter is
     * current.
     */
    private ManageAppointmentsAdapter mAdapter;
    private String mResponse;
    private SalesRepAppointmentEntity mClickedAppointment;
    private String mStatus;
    private String mAppointmentId;
    private String mCategory;
    private LinearLayoutManager mLayoutManager;
    private String mSearchTerm;
    /**
     * Rebuilt on each search result and bound only when it holds at least one match.
     */
    private List<SalesRepAppointmentEntity> mSearchedAppointmentByClientRepOrStatus;
    /**
     * monthOfYear is zero-based, as DatePickerDialog gives it, so one is added. Months before
     * October get a leading zero and the day gets none: day 5 with month index 2 gives "5/03/"
     * then the year and a trailing space. Setting the text fires the watcher, which loads that
     * date.
     */
    private final DatePickerDialog.OnDateSetListener datePickerListener
            = (view, year, monthOfYear, dayOfMonth) -> {

        // Index 8 gives "09"; index 9 and above take the else branch, so index 9 gives "10".
        if (monthOfYear < 9) {
            binding.txtSelectDate
                    .setText(new StringBuilder()
                            .append(dayOfMonth).append("/")
                            .append("0".concat(String.valueOf(monthOfYear + 1)))
                            .append("/").append(year).append(" "));
        } else {
            binding.txtSelectDate
                    .setText(new StringBuilder()
                            .append(dayOfMonth).append("/")
                            .append((monthOfYear + 1)).append("/").append(year).append(" "));

        }
    };

    @Override
    public ManagerAppointmentActivityViewModel getViewModel() {
        // The view model is the hosting activity's field, so this fragment works only inside
        // ManagerAppointments and shares that instance with it.
        return ((ManagerAppointments) requireActivity()).viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //set layout background
        binding.layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        //set the title of the toolbar
        binding.toolbar.setTitle("Manage Appointments");

        //init NavController
        mNavController = Navigation.findNavController(view);

        // show datepicker
        binding.txtSelectDate.setOnClickListener(view12 -> new DatePickerDialog(requireActivity(), datePickerListener,
                Utility.getDateComponent(Utility.DateComponent.YEAR),
                Utility.getDateComponent(Utility.DateComponent.MONTH),
                Utility.getDateComponent(Utility.DateComponent.DAY)).show());

        // Set before the watcher is added below, so this first value does not start the
        // previous-appointments load; today's list comes from the daily request instead.
        binding.txtSelectDate.setText(Utility.formatDateToDayMonthYear(new Date()));

        dateString = binding.txtSelectDate.getText() != null && !binding.txtSelectDate.getText().toString().trim().isEmpty() ?
                binding.txtSelectDate.getText().toString() : "";

        //get appointments
        viewModel.getDailyRepAppointments();

        //start refreshing
        binding.swipetorefresh.setRefreshing(true);

        //setonrefresh listener
        binding.swipetorefresh.setOnRefreshListener(this::refresh);

        //add textchanged listener
        binding.txtSelectDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //get date string
                dateString = editable.toString();

                //get previous appointments
                viewModel.getPreviousUserDailyRepAppointments(dateString);

                // Every text change, including the one refresh makes, requests that date and
                // re-observes its result; an exception here is printed and the current list stays.
                try {
                    getPreviousAppointments();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //init recyclerview
        initRecyclerView();

        //search for rep name or status
        binding.btnSearch.setOnClickListener(view1 -> searchedAppointments());
    }

    private void getPreviousAppointments() {
        // The observer of the previous date or search goes, so each list is shown once.
        viewModel.getListOfPreviousAppointmentsObserver().removeObservers(getViewLifecycleOwner());
        // Each result rebuilds the adapter and layout manager; an empty list still binds, leaving
        // an empty view under the alert.
        viewModel.getListOfPreviousAppointmentsObserver().observe(getViewLifecycleOwner(), list -> {

            if (list.isEmpty()) {
                binding.alert.setVisibility(View.VISIBLE);
            } else {
                binding.alert.setVisibility(View.GONE);
            }

            mAdapter = new ManageAppointmentsAdapter(requireActivity(), list, this::OnclickAppointmentItem);
            mLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
            // The divider below is added only while none exists, so repeated rebuilds do not stack
            // dividers.
            binding.rvAppointments.setLayoutManager(mLayoutManager);
            // add divider here
            if (binding.rvAppointments.getItemDecorationCount() == 0)
            binding.rvAppointments.addItemDecoration(new DividerItemDecoration(requireActivity(),
                    mLayoutManager.getOrientation()));
            binding.rvAppointments.setAdapter(mAdapter);

            //stop refreshing
            binding.swipetorefresh.setRefreshing(false);
        });
    }

    private void searchedAppointments() {
        // Requests the date currently shown, then takes over the shared previous-appointments
        // observer, replacing the one getPreviousAppointments set.
        viewModel.getPreviousUserDailyRepAppointments(binding.txtSelectDate.getText().toString().trim());
        viewModel.getListOfPreviousAppointmentsObserver().removeObservers(getViewLifecycleOwner());
        viewModel.getListOfPreviousAppointmentsObserver().observe(getViewLifecycleOwner(), list -> {

            // An empty result only shows a toast and leaves the current list on screen.
            if (!list.isEmpty()) {
                mSearchedAppointmentByClientRepOrStatus = new ArrayList<>();
                // Matching is a case-insensitive substring test on status, client name or sales
                // rep: "pen" keeps a "Pending" row, and an empty term matches every row.
                mSearchTerm = binding.etSearch.getText().toString().trim().toLowerCase();
                for (SalesRepAppointmentEntity entity : list) {
                    if (entity.Status.toLowerCase().contains(mSearchTerm)
                            || entity.ClientName.toLowerCase().contains(mSearchTerm)
                            || entity.SalesRep.toLowerCase().contains(mSearchTerm)) {
                        mSearchedAppointmentByClientRepOrStatus.add(entity);
                    }
                }
                // No match leaves the shown list and the spinner as they were, with no message.
                if (!mSearchedAppointmentByClientRepOrStatus.isEmpty()) {
                    mAdapter = new ManageAppointmentsAdapter(requireActivity(), mSearchedAppointmentByClientRepOrStatus, this::OnclickAppointmentItem);
                    mLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
                    binding.rvAppointments.setLayoutManager(mLayoutManager);
                    // add divider here
                    if (binding.rvAppointments.getItemDecorationCount() == 0)
                    binding.rvAppointments.addItemDecoration(new DividerItemDecoration(requireActivity(),
                            mLayoutManager.getOrientation()));
                    binding.rvAppointments.setAdapter(mAdapter);

                    //stop refreshing
                    binding.swipetorefresh.setRefreshing(false);
                }
            } else {
                Utility.showToasty(requireActivity(), "No Appointments Found");
            }

        });
    }

    private void initRecyclerView() {
        viewModel.getListOfAppointments().removeObservers(getViewLifecycleOwner());
        // The lambda parameter shadows the field; the field is assigned from it just below.
        viewModel.getListOfAppointments().observe(getViewLifecycleOwner(), mAppointmentEntityList -> {

            this.mAppointmentEntityList = mAppointmentEntityList;

            if (mAppointmentEntityList.isEmpty()) {
                binding.alert.setVisibility(View.VISIBLE);
            } else {
                binding.alert.setVisibility(View.GONE);
            }
            //check if date selected is for today
            if (binding.txtSelectDate.getText().toString().trim().equals(Utility.formatDateToDayMonthYear(new Date()))) {
                // Reached only when the trimmed date text equals today's formatted date, the trim
                // dropping the picker's trailing space. For any other date the list is only
                // stored, the alert updated and the spinner left running.
                mAdapter = new ManageAppointmentsAdapter(requireActivity(), this.mAppointmentEntityList, this::OnclickAppointmentItem);
                mLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
                binding.rvAppointments.setLayoutManager(mLayoutManager);
                // add divider here
                if (binding.rvAppointments.getItemDecorationCount() == 0)
                binding.rvAppointments.addItemDecoration(new DividerItemDecoration(requireActivity(),
                        mLayoutManager.getOrientation()));
                binding.rvAppointments.setAdapter(mAdapter);

                //stop refreshing
                binding.swipetorefresh.setRefreshing(false);
            }
        });
    }

    /**
     * The position refers to the list currently bound, search results included. The status, id and
     * category kept here drive the default options and the delete worker.
     */
    @Override
    public void OnclickAppointmentItem(View view, int position) {
        // get salesrep entity
        mClickedAppointment = mAdapter.getAppointmentEntity(position);

        //set the selected object
        viewModel.setSalesRepEntity(mClickedAppointment);

        //get status
        mStatus = mClickedAppointment.getStatus();

        //get id
        mAppointmentId = mClickedAppointment.getId();

        //get category
        mCategory = mClickedAppointment.getAppointmentCategory();

        // An exception while building the drawer, such as from a missing active feature, is
        // printed and no drawer opens.
        try {
            // show options
            getOptions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configured options take precedence: only those marked active are offered. With none
     * configured, the set depends on the tapped appointment's status.
     */
    private void getOptions() {

        //get activeFeature
        Feature activeFeature = ((RalrazoApplication) requireActivity().getApplication()).activeFeature;

        List<FeatureOption> mActiveFeatureOptions = new ArrayList<>();

        // A null option list counts the same as an empty one.
        if (activeFeature.getFeatureOptions() == null || activeFeature.getFeatureOptions().isEmpty()) {

            mActiveFeatureOptions = loadDefaultOptions(mActiveFeatureOptions);

            showOptions(activeFeature, mActiveFeatureOptions);
        } else {
            mActiveFeatureOptions = loadSelectedOptions(activeFeature.getFeatureOptions());

            showOptions(activeFeature, mActiveFeatureOptions);
        }
    }

    private void showOptions(Feature activeFeature, List<FeatureOption> mActiveFeatureOptions) {
        // Sorted in place before the drawer items are built, because the click handler looks up
        // the option by its drawer position in this same list, so the drawer items must keep its
        // order.
        Collections.sort(mActiveFeatureOptions);
        // The title is the alias plus " Options" when the alias is non-empty, otherwise the
        // feature's name.
        BottomOptionsDrawerFragment optionsDrawerFragment = BottomOptionsDrawerFragment.newInstance(
                activeFeature.getAlias() != null && !activeFeature.getAlias().isEmpty() ? activeFeature.getAlias() + " Options" : activeFeature.getName(),
                OptionsDrawerItem.getFromFeatureOptions(mActiveFeatureOptions), optionsDrawerItem -> {
                    int mSelectedOptionPosition = optionsDrawerItem.getPosition();
                    FeatureOption itemseleted = mActiveFeatureOptions.get(mSelectedOptionPosition);
                    handleOptions(itemseleted);
                });
        optionsDrawerFragment.show(getSupportFragmentManager(), optionsDrawerFragment.getTag());
    }

    private void handleOptions(FeatureOption itemseleted) {
        // Codes are matched exactly; any other code does nothing.
        switch (itemseleted.getCode()) {
            case "manage-appointment-details":
                mNavController.navigate(R.id.action_managerAppointmentFragment_to_managerAppointmentDetailFragment);
                break;
            case "manage-appointment-location":
                //view location
                mNavController.navigate(R.id.action_managerAppointmentFragment_to_managerViewAppointmentLocation);
                break;
            case "manage-delete-appointment":
                // A new thread posts to the UI thread, where the worker is created and executed.
                try {
                    //delete appointment
                    new Thread(() -> runOnUiThread(() -> new DeleteAppointmentsWorker().execute())).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Keeps the configured order until showOptions sorts; inactive options are dropped, and an
     * all-inactive list gives an empty drawer.
     */
    private List<FeatureOption> loadSelectedOptions(List<FeatureOption> mActiveFeatureOptions) {
        List<FeatureOption> mSelectedOptions = new ArrayList<>();
        for (FeatureOption option : mActiveFeatureOptions) {
            if (option.isActive()) {
                mSelectedOptions.add(option);
            }
        }
        return mSelectedOptions;
    }

    /**
     * Appends to the list it is given and returns that same list. A status containing "pending",
     * in any case, adds delete to details and location; any other status gets only details and
     * location.
     */
    private List<FeatureOption> loadDefaultOptions(List<FeatureOption> mActiveFeatureOptions) {

        //check status
        boolean isPending = mStatus.toLowerCase().contains("pending");

        if (!isPending) {

            // add the details option
            mActiveFeatureOptions.add(new FeatureOption(null, null,
                    FeatureOptionsConstants.ManageAppointmentDetail,
                    "Appointment Details",
                    null, true, true, 0));

            // add the view location option
            mActiveFeatureOptions.add(new FeatureOption(null, null,
                    FeatureOptionsConstants.ManageViewAppointmentLocation,
                    "View Appointment Location",
                    null, true, true, 2));

        }

        if (isPending) {

            // add the details option
            mActiveFeatureOptions.add(new FeatureOption(null, null,
                    FeatureOptionsConstants.ManageAppointmentDetail,
                    "Appointment Details",
                    null, true, true, 0));

            // add the view location option
            mActiveFeatureOptions.add(new FeatureOption(null, null,
                    FeatureOptionsConstants.ManageViewAppointmentLocation,
                    "View Appointment Location",
                    null, true, true, 2));

            // add the delete option
            mActiveFeatureOptions.add(new FeatureOption(null, null,
                    FeatureOptionsConstants.ManageDeleteAppointment,
                    "Delete Appointment",
                    null, true, true, 3));
        }

        return mActiveFeatureOptions;
    }

    /**
     * Setting today's date fires the watcher, so a refresh also requests today through the
     * previous-appointments path, besides the daily request here; initRecyclerView replaces its
     * own earlier observer.
     */
    private void refresh() {
        binding.txtSelectDate.setText(Utility.formatDateToDayMonthYear(new Date()));
        viewModel.getDailyRepAppointments();
        initRecyclerView();
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_manager_appointment;
    }

    /**
     * Deletes the most recently clicked appointment by id and category. The success message is
     * shown, and the list reloaded, unless the request failed.
     */
    public class DeleteAppointmentsWorker extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The application, not the activity: the user may have left the screen before this runs.
            Client client = new Client(appContext);
            try {
                // Reads the fields when it runs, so it deletes whichever appointment was tapped
                // last.
                mResponse = client.deleteAppointment(mAppointmentId, mCategory);
            } catch (IllegalStateException e) {
                // Not connected: shown below as a failed deletion.
                mResponse = Client.ERROR;
            }
            return mResponse;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The fragment is gone when the user left the screen while the request ran.
            if (!isAdded()) return;
            // A request that failed shows its error. A deletion loads the date shown again, as the
            // date watcher does, so the deleted appointment leaves the list.
            if (mResponse.equals(Client.ERROR)) {
                Utility.showToasty(requireActivity(), mResponse);
            } else {
                Utility.showToasty(requireActivity(), "Appointment Deleted");
                viewModel.getPreviousUserDailyRepAppointments(dateString);
                getPreviousAppointments();
            }
        }
    }
}
