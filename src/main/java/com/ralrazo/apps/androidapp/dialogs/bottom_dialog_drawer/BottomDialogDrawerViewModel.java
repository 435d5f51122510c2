package com.ralrazo.apps.androidapp.dialogs.bottom_dialog_drawer;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.core.BaseViewModel;

/**
 * Holds the reason dialog's message, starting as an empty string until the fragment copies it from
 * its arguments.
 */
public class BottomDialogDrawerViewModel extends BaseViewModel {

    String message="";

    public BottomDialogDrawerViewModel(@NonNull Application application) {
        super(application);
    }
}
