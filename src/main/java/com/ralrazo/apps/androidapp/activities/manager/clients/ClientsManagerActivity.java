/*
 * Activity that hosts the client management fragments and creates their shared
 * ManagerClientsActivityViewModel, which the fragments fetch through the public viewModel field.
 */
package com.ralrazo.apps.androidapp.activities.manager.clients;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.manager.viewmodel.ManagerClientsActivityViewModel;
import com.ralrazo.apps.androidapp.core.BaseActivity;

public class ClientsManagerActivity extends BaseActivity {

    public ManagerClientsActivityViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clients_manager);

        // Scoped to this activity, so configuration changes keep the same instance.
        viewModel = ViewModelProviders.of(this).get(ManagerClientsActivityViewModel.class);
    }
}
