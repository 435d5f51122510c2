package com.ralrazo.apps.androidapp.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

/**
 * The same titled fragment pager as RalrazoPagerAdapter, under the name the manager screens use.
 */
public class ViewPagerAdapter extends RalrazoPagerAdapter {

    public ViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }
}
