/*
 * Runs the form for booking a single, non-recurring appointment for the client chosen in the
 * shared view model. initCalls chains view model lookups from the client entity to its id,
 * secondary owners and primary sales rep, so the rep dialog can later offer both groups. Rep and
 * contact choices are written to the view model, and on save they are read back into fields. The
 * save builds start and end strings from the date fields and the time spinners and sends them with
 * the agenda on an AsyncTask. A reply of saved navigates to the appointment screen; any other
 * reply is shown as a toast.
 */
package com.ralrazo.apps.androidapp.activities.manager.clients;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientContactEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.manager.entity.SalesRepEntity;
import com.ralrazo.apps.androidapp.activities.manager.viewmodel.ManagerClientsActivityViewModel;
import com.ralrazo.apps.androidapp.adapters.CustomSelectContactAdapter;
import com.ralrazo.apps.androidapp.adapters.CustomSelectRepAdapter;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.databinding.FragmentManagerSetNonRecurringAppointmentsBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class ManagerSetNonRecurringAppointmentsFragment
        extends BaseFragment<ManagerClientsActivityViewModel, FragmentManagerSetNonRecurringAppointmentsBinding>
        implements CustomSelectRepAdapter.SelectRepInterface, CustomSelectContactAdapter.ClientContactInterface {

    private NavController mNavController;
    private List<SalesRepEntity> mClientRep;
    private RecyclerView mRecyclerView;
    private RecyclerView mContacts;
    private Dialog mDialog, mCDialog;
    private List<SalesRepEntity> mSortedReps;
    private List<SalesRepEntity> mSecondaryOwners;
    private String mSelectedRepId, mSelectedContactId;
    private Dialog mContactDialog;
    private List<ClientContactEntity> mContactEntityList;
    private String mStartDate, mEndDate, mAgenda;
    private String mResponse;
    private String mClientId;

    /**
     * The no-argument constructor is used when the system recreates the fragment.
     */
    public ManagerSetNonRecurringAppointmentsFragment() {
    }

    public ManagerSetNonRecurringAppointmentsFragment(String id) {
    }

    @Override
    public ManagerClientsActivityViewModel getViewModel() {
        return ((ClientsManagerActivity)requireActivity()).viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looks up the controller from the view hierarchy; it throws IllegalStateException if the
        // view is not inside a navigation host.
        mNavController = Navigation.findNavController(view);

        // Registers the lookup chain before any click handler, so mClientId and mClientRep can be
        // filled before the dialogs are opened.
        initCalls();

        binding.etStartDate.setOnClickListener(view1 -> {
            // The picker opens on the year, month and day returned by Utility.getDateComponent,
            // not on the date already in the field.
            DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), startDatePickerListener,
                    Utility.getDateComponent(Utility.DateComponent.YEAR),
                    Utility.getDateComponent(Utility.DateComponent.MONTH),
                    Utility.getDateComponent(Utility.DateComponent.DAY));
            datePickerDialog.show();
        });

        binding.etEndDate.setOnClickListener(view1 -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), endDatePickerListener,
                    Utility.getDateComponent(Utility.DateComponent.YEAR),
                    Utility.getDateComponent(Utility.DateComponent.MONTH),
                    Utility.getDateComponent(Utility.DateComponent.DAY));
            datePickerDialog.show();
        });

        // Both fields start with the current date in the format produced by
        // Utility.formartDateToYearMonthDay until a picker overwrites them.
        binding.etEndDate.setText(Utility.formartDateToYearMonthDay(new Date()));
        binding.etStartDate.setText(Utility.formartDateToYearMonthDay(new Date()));
        binding.etSalesRep.setOnClickListener(view1 -> showSalesRepDialog(requireActivity()));
        binding.etClientContact.setOnClickListener(view1 -> showSalesContacts(requireActivity()));
        populateTime();
        binding.btnRecurringSave.setOnClickListener(view1 -> setNonRecurringAppointment());
    }

    private void populateTime() {
        // The From and To spinners share one adapter over R.array.time, so both list the same
        // entries. The selected entry's text is appended to the date when saving.
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(
                requireActivity(),
                R.array.time,
                android.R.layout.simple_spinner_item
        );
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

        binding.spinnerFrom.setAdapter(arrayAdapter);

        binding.spinnerTo.setAdapter(arrayAdapter);
    }

    /**
     * start date picker
     */
    private final DatePickerDialog.OnDateSetListener startDatePickerListener = (view, year, month, dayOfMonth) -> {
        // DatePickerDialog gives month as zero-based. Values 0 to 8 become months 1 to 9 and get a
        // leading zero, so 2 is written as 03, while 9 is written as 10. The day is not padded, so
        // day 5 stays 5, and the text ends with a space.
        if (month < 9) {
            binding.etStartDate.setText(
                    new StringBuilder()
                            .append(year)
                            .append("/")
                            .append(("0")
                                    .concat(String.valueOf(month+1)))
                            .append("/")
                            .append(dayOfMonth)
                            .append(" ")
            );
        } else {
            binding.etStartDate.setText(
                    new StringBuilder()
                            .append(year)
                            .append("/")
                            .append(month + 1)
                            .append("/")
                            .append(dayOfMonth)
                            .append(" ")
            );
        }
    };

    /**
     * end date picker
     */
    private final DatePickerDialog.OnDateSetListener endDatePickerListener = (view, year, month, dayOfMonth) -> {
        // Uses the same month padding as the start picker. Month 10 is written as 11, and month 0
        // as 01.
        if (month < 9) {
            binding.etEndDate.setText(
                    new StringBuilder()
                            .append(year)
                            .append("/")
                            .append(("0")
                                    .concat(String.valueOf(month+1)))
                            .append("/")
                            .append(dayOfMonth)
                            .append(" ")
            );
        } else {
            binding.etEndDate.setText(
                    new StringBuilder()
                            .append(year)
                            .append("/")
                            .append(month + 1)
                            .append("/")
                            .append(dayOfMonth)
                            .append(" ")
            );
        }
    };

    /**
     * Builds a new dialog on each open. The contact list is requested with mClientId, which
     * initCalls sets once the client entity arrives.
     */
    private void showSalesContacts(Activity activity) {
        mContactDialog = new Dialog(activity);
        // Cancellable; otherwise it closes through a selection in onClickClientContact.
        mContactDialog.setCancelable(true);
        mContactDialog.setContentView(R.layout.custom_contacts_dialog_view);
        mContacts = mContactDialog.findViewById(R.id.rvContacts);
        viewModel.getClientContacList(mClientId);
        viewModel.getClientContacListObserver().observe(getViewLifecycleOwner(), new Observer<List<ClientContactEntity>>() {
            @Override
            public void onChanged(List<ClientContactEntity> clientContactEntities) {
                // Keeps the list that backs the adapter so that onClickClientContact indexes the
                // same entries the user sees.
                mContactEntityList = clientContactEntities;
                CustomSelectContactAdapter customSelectContactAdapter = new CustomSelectContactAdapter(requireActivity(), mContactEntityList, ManagerSetNonRecurringAppointmentsFragment.this);
                mContacts.setAdapter(customSelectContactAdapter);
            }
        });
        mContactDialog.show();
    }

    private void initCalls() {
        // When the client entity arrives, its Id drives two lookups: the secondary owners for the
        // rep dialog, and the full client record that leads to the primary rep.
        viewModel.getClientEntityObserver().observe(getViewLifecycleOwner(), clientsEntity -> {
            mClientId = clientsEntity.Id;
            viewModel.getSecondaryOwners(mClientId);
            // Any exception from this lookup is ignored, so the rep lookup below does not run and
            // mClientRep keeps its previous value.
            try {
                viewModel.getClientEntityById(mClientId);
            } catch (Exception e) {
            }

        });
        viewModel.getClientEntityByIdObserver().observe(getViewLifecycleOwner(), clientsEntity1 -> {
            // String.valueOf turns a null salesRepId into the text null before the lookup.
            viewModel.getSalesrep(String.valueOf(clientsEntity1.salesRepId));
        });
        viewModel.getRepObserver().observe(getViewLifecycleOwner(), list -> {
            // Holds the primary rep list that showSalesRepDialog merges with the secondary owners.
            mClientRep = list;
        });
    }

    private void showSalesRepDialog(Activity activity) {
        mDialog = new Dialog(activity);
        // Not cancellable, so the dialog closes only through a choice in onSelectRep.
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.custom_salesrep_dialog_view);
        mRecyclerView = mDialog.findViewById(R.id.rvSelectRep);
       // Drops any observer left by an earlier open, so reopening the dialog does not stack
       // adapters on an old RecyclerView.
       viewModel.getSecondaryOwnersObserver().removeObservers(getViewLifecycleOwner());
       viewModel.getSecondaryOwnersObserver().observe(getViewLifecycleOwner(), list -> {
            List<SalesRepEntity> merged = new ArrayList<>();
            // mClientRep is still null if the rep lookup has not finished. The dialog then shows
            // only the secondary owners.
            if (mClientRep != null) {
                merged.addAll(mClientRep);
            }
            // Secondary owners are merged with the primary rep list only when there are any.
            if (!list.isEmpty()) {
                mSecondaryOwners = list;
                merged.addAll(mSecondaryOwners);
            }
            // Duplicates are removed according to SalesRepEntity's equals and hashCode. Because of
            // the HashSet, the resulting order is not the merge order.
            HashSet<SalesRepEntity> hashSet = new HashSet<>(merged);
            mSortedReps = new ArrayList<>();
            for (SalesRepEntity salesRepEntity : hashSet) {
                mSortedReps.add(salesRepEntity);
            }
            // The adapter shows mSortedReps, which is the same list onSelectRep indexes by
            // position.
            CustomSelectRepAdapter adapter = new CustomSelectRepAdapter(mSortedReps, requireActivity(), this);
            mRecyclerView.setAdapter(adapter);
        });
        mDialog.show();
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_manager_set_non_recurring_appointments;
    }

    @Override
    public void onSelectRep(View view, int pos) {
        // pos indexes mSortedReps, which was rebuilt the last time the dialog's observer ran.
        SalesRepEntity salesRepEntity = mSortedReps.get(pos);
        // The chosen id is stored in the view model and copied back into mSelectedRepId during the
        // save.
        viewModel.setNonRecurringRepSelectedId(salesRepEntity.Id);
        binding.etSalesRep.setText(salesRepEntity.FullName);
        mDialog.dismiss();
    }

    @Override
    public void onClickClientContact(View view, int pos) {
        ClientContactEntity clientContactEntity = mContactEntityList.get(pos);
        // Stored in the view model the same way as the rep, for setNonRecurringAppointment to
        // read.
        viewModel.setNonRecurringContactSelectedId(clientContactEntity.id);
        binding.etClientContact.setText(clientContactEntity.getContactFullName());
        mContactDialog.dismiss();
    }

    private void setNonRecurringAppointment() {
        // These observers copy the selected rep and contact ids into the fields that the
        // background worker sends.
        viewModel.getNonRecurringRepSelectedIdObserver().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mSelectedRepId = s;
            }
        });

        viewModel.getNonRecurringContactSelectedIdObserver().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mSelectedContactId = s;
            }
        });

        // Trimming removes the trailing space left by the picker, so exactly one space separates
        // the date from the time entry.
        mStartDate = binding.etStartDate.getText().toString().trim()
                + " "
                +binding.spinnerFrom.getSelectedItem().toString().trim();

        mEndDate = binding.etEndDate.getText().toString().trim()
                + " "
                +binding.spinnerTo.getSelectedItem().toString().trim();

        // The agenda is sent as typed, apart from trimming; an empty agenda is passed on
        // unchanged.
        mAgenda = binding.tvAgenda.getText().toString().trim();

        try {
            // The request runs off the main thread. An exception thrown while starting the task is
            // printed and does not reach the user.
            new SetNonRecurringAppointmentWorker().execute(new String[]{});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner class, so it reads the fragment's fields, such as the dates, ids and agenda, as
     * they are when doInBackground runs.
     */
    public class SetNonRecurringAppointmentWorker extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... voids) {
            // The application, not the activity: the user may have left the screen before this runs.
            Client client = new Client(appContext);
            try {
                // Any exception other than IllegalStateException is not caught here.
                mResponse = client.setNonRecurringAppointment(
                        mStartDate,
                        mEndDate,
                        mClientId,
                        mSelectedContactId,
                        mAgenda,
                        mSelectedRepId);
            } catch (IllegalStateException e) {
                // Not connected: shown below as a failed save.
                mResponse = Client.ERROR;
            }
            // The reply is kept in mResponse as well; onPostExecute reads that field, which holds
            // the same value as s.
            return mResponse;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The fragment is gone when the user left the screen while the request ran.
            if (!isAdded()) return;
            // Only a reply of saved, in any letter case, navigates forward. Every other reply,
            // including Client.ERROR, is shown to the user as a toast.
            if (mResponse.equalsIgnoreCase("saved")) {
                mNavController.navigate(R.id.action_managerClientSetAppointmentsFragment_to_managerClientAppointmentFragment);
            } else {
                Utility.showToasty(requireActivity(), mResponse);
            }
        }
    }
}
