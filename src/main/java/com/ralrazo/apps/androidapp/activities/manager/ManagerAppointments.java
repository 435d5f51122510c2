/*
 * Manager appointments screen: inflates its layout, paints the root layout in the app background
 * color and obtains its view model.
 */
package com.ralrazo.apps.androidapp.activities.manager;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.manager.viewmodel.ManagerAppointmentActivityViewModel;
import com.ralrazo.apps.androidapp.core.BaseActivity;

public class ManagerAppointments extends BaseActivity {

    public ManagerAppointmentActivityViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_appointments);
        ConstraintLayout layout = findViewById(R.id.layout);
        // The color is read from the resource as defined; this Resources.getColor overload takes
        // no theme.
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        // ViewModelProviders.of(this) scopes the view model to this activity, so one instance
        // survives configuration changes such as rotation.
        viewModel = ViewModelProviders.of(this).get(ManagerAppointmentActivityViewModel.class);
    }
}
