package com.ralrazo.apps.androidapp.dialogs.bottom_options_drawer;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem;

import java.util.ArrayList;

/**
 * Holds the options shown by the options sheet; the list starts empty, and the fragment replaces
 * it with the sorted list from its arguments.
 */
public class BottomOptionsDrawerViewModel extends BaseViewModel {

    ArrayList<OptionsDrawerItem> options = new ArrayList<>();

    public BottomOptionsDrawerViewModel(@NonNull Application application) {
        super(application);
    }
}
