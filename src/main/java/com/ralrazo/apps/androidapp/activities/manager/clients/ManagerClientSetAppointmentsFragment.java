/*
 * Shows a two-tab pager for a client's appointments, with one tab for non-recurring bookings and
 * one for recurring bookings. Once the shared activity view model publishes the selected client,
 * the tabs are built and bound to the view pager and the tab layout.
 */
package com.ralrazo.apps.androidapp.activities.manager.clients;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.manager.viewmodel.ManagerClientsActivityViewModel;
import com.ralrazo.apps.androidapp.adapters.ViewPagerAdapter;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.databinding.FragmentManagerClientSetAppointmentsBinding;

public class ManagerClientSetAppointmentsFragment
        extends BaseFragment<ManagerClientsActivityViewModel, FragmentManagerClientSetAppointmentsBinding> {
    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    public ManagerClientsActivityViewModel getViewModel() {
        // Casts the host to ClientsManagerActivity, so this fragment works only inside that
        // activity; any other host throws ClassCastException.
        return ((ClientsManagerActivity)requireActivity()).viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getClientEntityObserver().observe(getViewLifecycleOwner(), new Observer<ManagerClientsEntity>() {
            @Override
            public void onChanged(ManagerClientsEntity clientsEntity) {
                // Each new client value replaces the adapter with fresh pages. Tab order follows
                // the order of the addFragment calls, so Non-Recurring comes first.
                mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

                mViewPagerAdapter.addFragment(new ManagerSetNonRecurringAppointmentsFragment(clientsEntity.Id), "Non-Recurring");
                mViewPagerAdapter.addFragment(new ManagerSetRecurringAppointmentsFragment(clientsEntity.Id), "Recurring");

                binding.vpManager.setAdapter(mViewPagerAdapter);

                // Runs after setAdapter so the tab layout builds its tabs from the adapter's
                // pages.
                binding.tblManagerTab.setupWithViewPager(binding.vpManager);
            }
        });
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_manager_client_set_appointments;
    }
}
