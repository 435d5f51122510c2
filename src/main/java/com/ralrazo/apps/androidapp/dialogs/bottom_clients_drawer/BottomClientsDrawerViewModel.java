/*
 * Holds the client list shown by the bottom clients sheet; it starts empty, and the fragment
 * replaces it with the list from its arguments.
 */
package com.ralrazo.apps.androidapp.dialogs.bottom_clients_drawer;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;

import java.util.ArrayList;

public class BottomClientsDrawerViewModel extends BaseViewModel {
    public ArrayList<ClientEntity> clientList = new ArrayList<>();

    public BottomClientsDrawerViewModel(@NonNull Application application) {
        super(application);
    }
}
