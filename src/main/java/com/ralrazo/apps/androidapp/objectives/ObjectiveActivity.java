/*
 * Hosts the objectives screen as two tabs, a New list and an Achieved list. Both are created with
 * modelId "0", so they run in standalone mode without guided-call scheduling.
 */
package com.ralrazo.apps.androidapp.objectives;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.adapters.RalrazoPagerAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class ObjectiveActivity extends BaseActivity {

    private ViewPager viewPager;
    private RalrazoPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        LinearLayout layout = findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        viewPagerAdapter = new RalrazoPagerAdapter(getSupportFragmentManager());

        setTitle("Objectives");

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Throws at once if no action bar was set up, rather than failing later.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(R.id.viewpager);
        setupViewPager();

        TabLayout tabLayout = findViewById(R.id.tabs);
        // Runs after setupViewPager has set the adapter, so the tabs take their titles from the
        // added fragments.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setupViewPager() {
        // The order of the addFragment calls sets the tab order: New first, Achieved second.
        viewPagerAdapter.addFragment(ObtainObjectivesFragment.newInstance("0"), "New");
        viewPagerAdapter.addFragment(AchieveObjectivesFragment.newInstance("0"), "Achieved");
        viewPager.setAdapter(viewPagerAdapter);
    }
}
