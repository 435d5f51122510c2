/*
 * Collects a recurring appointment for one client through a form and sends it to the server with
 * Client. Once the activity's shared view model delivers the client entity, initCalls starts a
 * chain of loads that ends with the client's own reps in mClientRep. The rep and contact dialogs
 * push the chosen IDs into the view model. On save, observers copy those IDs into fields, the form
 * is read into more fields, and an AsyncTask builds the entity from them. On a "saved" reply the
 * fragment navigates to the appointments screen; any other reply is shown as a toast.
 */
package com.ralrazo.apps.androidapp.activities.manager.clients;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientContactEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.manager.entity.RecurringAppointmentEntity;
import com.ralrazo.apps.androidapp.activities.manager.entity.SalesRepEntity;
import com.ralrazo.apps.androidapp.activities.manager.viewmodel.ManagerClientsActivityViewModel;
import com.ralrazo.apps.androidapp.adapters.CustomSelectContactAdapter;
import com.ralrazo.apps.androidapp.adapters.CustomSelectRepAdapter;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.databinding.FragmentManagerSetRecurringAppointmentsBinding;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class ManagerSetRecurringAppointmentsFragment extends BaseFragment<ManagerClientsActivityViewModel, FragmentManagerSetRecurringAppointmentsBinding>
        implements CustomSelectRepAdapter.SelectRepInterface, CustomSelectContactAdapter.ClientContactInterface {

    /**
     * Holds the list most recently given to the contact adapter; onClickClientContact indexes it
     * by adapter position, so it must stay the same list the adapter shows.
     */
    private List<ClientContactEntity> mContactEntityList;
    private Dialog mContactDialog, mDialog, mCDialog;
    private RecyclerView mRecyclerView, mContacts;
    /**
     * mSortedReps is the exact list handed to the rep adapter, so onSelectRep can map a clicked
     * position back to an entity.
     */
    private List<SalesRepEntity> mClientRep, mSecondaryOwners, mSortedReps;
    private NavController mNavController;
    /**
     * Filled on the UI thread in setRecurringAppointment and initCalls, then read by
     * SetRecurringAppointmentWorker on a background thread.
     */
    private String  mEndTime, mStartDate, mAgenda, mDay, mSelectedRepId, mSelectedContactId, mStartTime, mClientId, mResponse;


    public ManagerSetRecurringAppointmentsFragment() {
    }

    public ManagerSetRecurringAppointmentsFragment(String id) {
    }

    @Override
    public ManagerClientsActivityViewModel getViewModel() {
        // The view model belongs to the hosting ClientsManagerActivity, so the client and
        // selection state are shared with that activity; a different host makes this cast throw
        // ClassCastException.
        return ((ClientsManagerActivity) requireActivity()).viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mNavController = Navigation.findNavController(view);

        initCalls();

        // The picker opens on today's year, month and day from Utility; the chosen date is written
        // back by datePickerListener.
        binding.tvFrom.setOnClickListener(view1 -> new DatePickerDialog(requireActivity(),
                datePickerListener,
                Utility.getDateComponent(Utility.DateComponent.YEAR),
                Utility.getDateComponent(Utility.DateComponent.MONTH),
                Utility.getDateComponent(Utility.DateComponent.DAY)).show());

        // The start date starts as today, so the save checks below never find it empty.
        binding.tvFrom.setText(Utility.formatDateToDayMonthYear(new Date()));

        binding.tvSalesrep.setOnClickListener(view1 -> showSalesRepDialog(requireActivity()));

        binding.tvClientContact.setOnClickListener(view1 -> showSalesContacts(requireActivity()));
        populateTime();

        // Fields are checked in order and only the first empty one gets the error and focus;
        // setRecurringAppointment runs only when rep, contact and agenda all have text.
        binding.btnRecurringSave.setOnClickListener(view1 -> {
            if (binding.tvSalesrep.getText().toString().trim().isEmpty()){
                binding.tvSalesrep.setError("required");
                binding.tvSalesrep.requestFocus();
            }else if (binding.tvClientContact.getText().toString().trim().isEmpty()){
                binding.tvClientContact.setError("required");
                binding.tvClientContact.requestFocus();
            }else if (binding.tvAgenda.getText().toString().trim().isEmpty()){
                binding.tvAgenda.setError("required");
                binding.tvAgenda.requestFocus();
            }else{
                setRecurringAppointment();
            }

        });

    }

    private void populateTime(){
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireActivity(),
                R.array.time, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        ArrayAdapter<CharSequence> dayAdapter = ArrayAdapter.createFromResource(requireActivity(),
                R.array.days, android.R.layout.simple_spinner_item);
        dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        // Start and end spinners share one adapter, so both offer the same R.array.time entries.
        binding.spinnerStartsAt.setAdapter(adapter);
        binding.spinnerEndsAt.setAdapter(adapter);
        binding.spinnerDay.setAdapter(dayAdapter);
    }

    private void showSalesContacts(Activity activity){
        mContactDialog = new Dialog(activity);
        // The dialog can be cancelled; otherwise it closes when a contact is picked in
        // onClickClientContact.
        mContactDialog.setCancelable(true);
        mContactDialog.setContentView(R.layout.custom_contacts_dialog_view);

        mContacts = mContactDialog.findViewById(R.id.rvContacts);

        // mClientId is set by the client-entity observer in initCalls; until that has fired, this
        // request is made with null.
        viewModel.getClientContacList(mClientId);

        // Each delivery replaces mContactEntityList and builds a new adapter on the same list,
        // keeping positions in step with onClickClientContact.
        viewModel.getClientContacListObserver()
                .observe(getViewLifecycleOwner(), clientContactEntities -> {
                    mContactEntityList = clientContactEntities;
                    CustomSelectContactAdapter adapter = new CustomSelectContactAdapter(requireActivity(),
                            mContactEntityList, this);
                    mContacts.setAdapter(adapter);
                });

        mContactDialog.show();


    }



    private void initCalls() {
        viewModel.getClientEntityObserver()
                .observe(getViewLifecycleOwner(), clientEntity -> {
                    mClientId = clientEntity.Id;

                    // One client ID starts two loads: the secondary owners, used by the rep
                    // dialog, and the full client record, which leads to the client's rep.
                    viewModel.getSecondaryOwners(mClientId);

                    // Any exception from this lookup is swallowed; the observer keeps working and
                    // mClientRep keeps its previous value.
                    try {
                        viewModel.getClientEntityById(mClientId);

                    } catch (Exception ignored){

                    }


                });

        // The client record's numeric salesRepId is turned into a String before asking for that
        // rep.
        viewModel
                .getClientEntityByIdObserver().observe(getViewLifecycleOwner(),
                clientEntity1 -> viewModel.getSalesrep(String.valueOf(clientEntity1.salesRepId)));

        // If the rep dialog opens before this list arrives, mClientRep is null and only secondary
        // owners are offered.
        viewModel.getRepObserver()
                .observe(getViewLifecycleOwner(), salesRepEntities -> mClientRep = salesRepEntities);



    }

    private void showSalesRepDialog(Activity activity){
        mDialog = new Dialog(activity);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.custom_salesrep_dialog_view);
        mRecyclerView = mDialog.findViewById(R.id.rvSelectRep);

        // Each dialog has a new RecyclerView, so earlier observers are removed first; otherwise
        // they would keep setting adapters on views of dismissed dialogs.
        viewModel.getSecondaryOwnersObserver()
                .removeObservers(getViewLifecycleOwner());
        viewModel.getSecondaryOwnersObserver()
                .observe(getViewLifecycleOwner(), list -> {

                    List<SalesRepEntity> merged = new ArrayList<>();
                    if (mClientRep != null){
                        merged.addAll(mClientRep);
                    }
                    // An empty secondary list leaves mSecondaryOwners as it was, and the merged
                    // list holds only the client's reps.
                    if (!list.isEmpty()){
                        mSecondaryOwners = list;
                        // The secondary owners are merged with the client's own reps, so the
                        // merged list can hold repeats until the set below.
                        merged.addAll(mSecondaryOwners);
                    }

                    // Drop duplicate reps
                    Collection<SalesRepEntity> uniqueReps = new HashSet<>(merged);

                    // Entries follow HashSet iteration order, and what counts as a duplicate
                    // depends on SalesRepEntity's equals and hashCode.
                    mSortedReps = new ArrayList<>();

                    for (SalesRepEntity salesRepEntity: uniqueReps) {
                        mSortedReps.add(salesRepEntity);
                    }

                    CustomSelectRepAdapter adapter = new CustomSelectRepAdapter(mSortedReps, requireActivity(), this);
                    mRecyclerView.setAdapter(adapter);
                });





        mDialog.show();
    }

    @Override
    public void onSelectRep(View view, int position) {
        SalesRepEntity entity = mSortedReps.get(position);
        // The ID goes through the view model and is read back by an observer in
        // setRecurringAppointment.
        viewModel.setReccuringRepSelectedId(entity.Id);
        binding.tvSalesrep.setText(entity.FullName);

        mDialog.dismiss();
    }

    @Override
    public void onClickClientContact(View view, int adapterPosition) {
        ClientContactEntity entity = mContactEntityList.get(adapterPosition);
        viewModel.setRecurringContactSelectedId(entity.id);
        binding.tvClientContact.setText(entity.getContactFullName());
        mContactDialog.dismiss();
    }

    private final DatePickerDialog.OnDateSetListener datePickerListener = (datePicker, year, month, dayOfMonth) -> {

        // DatePicker months start at 0. For month 2 and day 5, this branch gives "5/03/" plus the
        // year and a trailing space. From month 9 on, the number is already two digits, for
        // example "10". The day is never zero-padded.
        if (month < 9) {

            binding.tvFrom.setText(
                    new StringBuilder().append(dayOfMonth)
                            .append("/").append("0".concat(String.valueOf(month + 1))).append("/")
                            .append(year).append(" "));

        } else {
            binding.tvFrom.setText(
                    new StringBuilder()
                            // Month is 0 based so add 1
                            .append(dayOfMonth)
                            .append("/")
                            .append(month + 1).append("/")
                            .append(year).append(" "));
        }

    };

    private void setRecurringAppointment(){
        // The selected IDs reach mSelectedRepId and mSelectedContactId only through these
        // observers, so the worker sends whatever they have delivered by the time it reads the
        // fields.
        viewModel.getRecurringRepSelectedIdObserver()
                .observe(getViewLifecycleOwner(), s -> mSelectedRepId = s);

        viewModel.getRecurringContactSelectedIdObserver()
                .observe(getViewLifecycleOwner(), s -> mSelectedContactId = s);


        // trim drops the trailing space that datePickerListener appends.
        mStartDate = binding.tvFrom.getText().toString().trim();

        // The day and times are sent as the spinner's display strings from the R.array resources.
        mDay = binding.spinnerDay.getSelectedItem().toString();
        mAgenda = binding.tvAgenda.getText().toString().trim();
        mStartTime = binding.spinnerStartsAt.getSelectedItem().toString();
        mEndTime = binding.spinnerEndsAt.getSelectedItem().toString();

        // The server call runs off the UI thread; the result is handled in onPostExecute on the UI
        // thread.
        new SetRecurringAppointmentWorker().execute();
    }


    /**
     * An inner class, so it reads the fragment's fields directly instead of taking parameters.
     */
    public class SetRecurringAppointmentWorker extends AsyncTask<String, String, String>{

        @Override
        protected String doInBackground(String... strings) {
            RecurringAppointmentEntity entity = new RecurringAppointmentEntity();
            entity.agenda = mAgenda;
            entity.client = mClientId;
            entity.contactPersonId = mSelectedContactId;
            entity.day = mDay;
            entity.salesRepId = mSelectedRepId;
            entity.startDate = mStartDate;
            entity.startTime = mStartTime;
            entity.endTime = mEndTime;

            List<RecurringAppointmentEntity> list = new ArrayList<>();
            // The payload is a one-element list. ArrayList.toString wraps the entity's own
            // toString in square brackets, so the wire format depends on
            // RecurringAppointmentEntity.toString.
            list.add(entity);

            try {
                mResponse = new Client(requireActivity()).setRecurringAppointment(list.toString());

            } catch (Exception e) {
                // On failure mResponse keeps its earlier value, null before any reply, and that
                // value is what gets returned.
                e.printStackTrace();
            }

            return mResponse;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Only the exact reply "saved" counts as success; any other value, a server message
            // included, goes to the toast.
            if ("saved".equals(mResponse)){
                mNavController
                        .navigate(R.id.action_managerClientSetAppointmentsFragment_to_managerClientAppointmentFragment);
            }else{
                Utility.showToasty(requireActivity(), mResponse);
            }
        }
    }

    @Override
    public int getRootLayout() {
        // The layout name matches the generated FragmentManagerSetRecurringAppointmentsBinding
        // type this fragment uses.
        return R.layout.fragment_manager_set_recurring_appointments;
    }
}
