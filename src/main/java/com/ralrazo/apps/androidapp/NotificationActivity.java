/*
 * Hosts a two-page tab screen, notifications then reminders, and picks the opening tab from the
 * "target" string extra of the launching intent. onCreate wires the toolbar and finds the pager
 * and tabs, and setupViewPager fills the adapter before the tabs are bound to the pager.
 */
package com.ralrazo.apps.androidapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.ralrazo.apps.androidapp.adapters.RalrazoPagerAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class NotificationActivity extends BaseActivity {
    private RalrazoPagerAdapter viewPagerAdapter;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        // Created first so that setupViewPager can add pages to it; it holds the page fragments
        // through the support fragment manager.
        viewPagerAdapter = new RalrazoPagerAdapter(getSupportFragmentManager());
        final LinearLayout layout = findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        Intent intent = getIntent();
        String target = intent.getStringExtra("target");
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // A missing or whitespace-only extra falls back to the first tab.
        if (target == null || target.trim().isEmpty()) {
            target = "Notifications";
        }

        setupViewPager(target);
        // Bound after the adapter is attached, so the tab strip reflects the pages already added.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setupViewPager(String target) {
        viewPagerAdapter.addFragment(NotificationFragment.newInstance(), "Notifications");
        viewPagerAdapter.addFragment(ReminderFragment.newInstance(), "Reminders");
        viewPager.setAdapter(viewPagerAdapter);

        // Page order is fixed by the two addFragment calls, so index 1 is reminders. The match
        // ignores case, so "reminders" also opens it, while any other text leaves the first page
        // showing.
        if (target.equalsIgnoreCase("Reminders")) {
            viewPager.setCurrentItem(1);
        }
    }
}
