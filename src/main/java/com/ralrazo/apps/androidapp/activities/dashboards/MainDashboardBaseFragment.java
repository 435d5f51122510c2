/*
 * Hosts the dashboard in a ViewPager2 whose pages come from the mainDashboardScreens list, which
 * the inner FragmentStateAdapter reads directly. onViewCreated reads the stored "role" string from
 * the app's private preferences and builds the pager and its tab strip once. It then fills the
 * page list through initManager or initOther, and onResume refills the list from the same role
 * each time the fragment resumes. Both branches end in switchPagerFragment, which replaces the
 * list with a single MainDashboardFragment and tells the adapter to rebind, so the pager shows one
 * page. initPager must run before any switchPagerFragment call, because that call notifies the
 * adapter initPager creates.
 */
package com.ralrazo.apps.androidapp.activities.dashboards;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.MainActivityViewModel;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.databinding.FragmentMainDashboardBaseBinding;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class MainDashboardBaseFragment extends BaseFragment<MainActivityViewModel, FragmentMainDashboardBaseBinding> {
    private static final String TAG = "MainDashBoardBase";

    /**
     * Set in onViewCreated and read again in onResume, which relies on onViewCreated having run
     * first.
     */
    private String mPrefRole;
    private SharedPreferences mSharedPreferences;
    Context mContext;

    FragmentStateAdapter mViewPagerAdapter;
    /**
     * Backing list for the adapter: createFragment and getItemCount read it live, so every change
     * must be followed by notifyDataSetChanged.
     */
    List<Fragment> mainDashboardScreens  = new ArrayList<>();

    private MainActivityViewModel mViewModel;

    @Override
    public MainActivityViewModel getViewModel() {
        return ((MainActivity)requireActivity()).viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = ViewModelProviders.of(requireActivity()).get(MainActivityViewModel.class);
        mSharedPreferences = getActivity().getSharedPreferences(
                getString(R.string.s_preferences), Context.MODE_PRIVATE
        );

        // A missing key yields an empty string, which takes the non-manager branch below.
        mPrefRole = mSharedPreferences.getString("role", "");

        binding.layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        // The adapter has to exist before the role branch runs, since switchPagerFragment calls
        // notifyDataSetChanged on it.
        initPager();
        try{
            Log.d(TAG, "prefRole " + mPrefRole);

            if (mPrefRole.equals("ROLE_MANAGER")) {
                initManager();
            } else{
                initOther();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initPager(){
        mViewPagerAdapter = new RalrazoMainDashboardFragmentStateAdapter(
                getSupportFragmentManager(), getLifecycle()
        );
        // Excludes the pager from the view-state save and restore done through its parent.
        binding.vpManager.setSaveFromParentEnabled(false);
        binding.vpManager.setAdapter(mViewPagerAdapter);

        // Every tab gets empty text and the strip is then shrunk to a height of 10 pixels, so the
        // tab layout acts only as a thin indicator under the pager.
        new TabLayoutMediator(binding.tblManagerTab, binding.vpManager, (tab, position) -> tab.setText("")).attach();
        ViewGroup.LayoutParams params = binding.tblManagerTab.getLayoutParams();
        params.height = 10;
        binding.tblManagerTab.setLayoutParams(params);
        binding.tblManagerTab.setSelectedTabIndicator(R.color.plainWhite);
    }

    private void initOther() {
        switchPagerFragment("ROLE_SALES_REPRESENTATIVE");
    }

    public void initManager() {
        switchPagerFragment("ROLE_MANAGER");
    }

    public void switchPagerFragment(final String role) {
        // Clearing first keeps the list at exactly one page however often this runs, e.g. once
        // from onViewCreated and again on every onResume.
        mainDashboardScreens.clear();
        mainDashboardScreens.add(new MainDashboardFragment());
        mViewPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            binding.vpManager.setBackgroundColor(
                    getResources().getColor(R.color.colorBackground)
            );

            // The page list is rebuilt on every resume from the role read in onViewCreated; any
            // exception is logged rather than thrown.
            if(mPrefRole.equals("ROLE_MANAGER")){
                initManager();
            }else{
                initOther();
            }
        } catch (Exception e) {
            Log.d("MainDashBaseFragment", "Unable to restore pager", e);
        }
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_main_dashboard_base;
    }

    private class RalrazoMainDashboardFragmentStateAdapter extends FragmentStateAdapter {
        public RalrazoMainDashboardFragmentStateAdapter(final FragmentManager fm, final Lifecycle lifecycle) {
            super(fm, lifecycle);
        }

        @Override
        public Fragment createFragment(final int position) {
            // Returns the stored fragment instance itself; with one entry in the list, position is
            // 0.
            return mainDashboardScreens.get(position);
        }

        @Override
        public int getItemCount() {
            return mainDashboardScreens.size();
        }
    }
}
