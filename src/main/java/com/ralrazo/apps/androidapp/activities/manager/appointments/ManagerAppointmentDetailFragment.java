/*
 * Shows the appointment selected in the activity-scoped view model and lets a manager address it
 * with a comment. The observer copies the agenda and client remarks into the view and keeps the
 * task view id and category. A tap runs a worker that sends these with the trimmed comment through
 * Client.addressAppointment. A response of "updated", in any case, navigates back to the
 * appointment list; any other non-null response is shown as a message.
 */
package com.ralrazo.apps.androidapp.activities.manager.appointments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRepAppointmentEntity;
import com.ralrazo.apps.androidapp.activities.manager.viewmodel.ManagerAppointmentActivityViewModel;
import com.ralrazo.apps.androidapp.databinding.FragmentManagerAppointmentDetailBinding;
import com.ralrazo.apps.androidapp.util.Utility;

public class ManagerAppointmentDetailFragment extends Fragment {

    FragmentManagerAppointmentDetailBinding mBinding;
    private ManagerAppointmentActivityViewModel mViewModel;
    private NavController mNavController;
    private String mComment;
    private String mResponse;
    /**
     * Filled only by the observer below; the worker sends whatever these two hold when it runs.
     */
    private String mAppointmentId;
    private String mCategory;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentManagerAppointmentDetailBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //set the title
        mBinding.toolbar.setTitle("Appointment Detail");

        //init navcontroller
        mNavController = Navigation.findNavController(view);

        //set layout's background
        mBinding.layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        //init viewmodel
        mViewModel = ViewModelProviders.of(requireActivity()).get(ManagerAppointmentActivityViewModel.class);

        //observe the selected object
        mViewModel.getAppointmentEntityMutableLiveData().observe(getViewLifecycleOwner(), new Observer<SalesRepAppointmentEntity>() {
            @Override
            public void onChanged(SalesRepAppointmentEntity salesRepAppointmentEntity) {
                // Runs again whenever the selected appointment changes while this fragment's view
                // lives, so the id and category track the entity last shown.
                mBinding.tvAgenda.setText(salesRepAppointmentEntity.getAgenda());
                mBinding.tvAppointmentNotes.setText(salesRepAppointmentEntity.getClientRemarks());
                mAppointmentId = salesRepAppointmentEntity.getTaskViewId();
                mCategory = salesRepAppointmentEntity.getAppointmentCategory();
            }
        });

        //address appointment
        mBinding.btnAddressAppointment.setOnClickListener(view1 -> AddresAppointment());

    }

    /**
     * Each tap starts a new worker, so quick repeated taps send separate requests.
     */
    private void AddresAppointment() {
        new Thread(() -> new AddressAppointmentWorker().execute()).start();
    }

    public class AddressAppointmentWorker extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // An empty comment after trimming sends nothing, and mResponse keeps its previous
            // value: null unless an earlier request ran.
            mComment = mBinding.tvManagerComments.getText().toString().trim();
            if (!mComment.isEmpty()) {
                Client client = new Client(requireActivity());
                mResponse = client.addressAppointment(mAppointmentId, mComment, mCategory);
            } else {
                Utility.showToasty(requireActivity(), "Manager's Comments are required");
            }
            return mResponse;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The fragment is gone when the user left the screen while the request ran.
            if (!isAdded()) return;

            // Tested before the response, so an empty comment never shows a leftover response from
            // an earlier tap.
            if (mComment.isEmpty()) {
                Utility.showToasty(requireActivity(), "Manager's Comments are required");
            } else {
                // Accepts "Updated" or "UPDATED" as well; only this branch leaves the screen.
                if (mResponse != null && mResponse.equalsIgnoreCase("updated")) {
                    Utility.showToasty(requireActivity(), "Appointment " + mResponse);
                    Utility.showToasty(requireActivity(), mResponse);
                    mNavController.navigate(R.id.action_managerAppointmentDetailFragment_to_managerAppointmentFragment);
                } else if (mResponse != null) {
                    Utility.showToasty(requireActivity(), mResponse);
                }
            }
        }
    }
}
