/*
 * Shows a settings screen whose single dark-theme switch is driven by a SettingsViewModel through
 * data binding. onCreate inflates the binding, installs it as the content view, attaches the view
 * model, and then observes isDarkTheme so that the switch's checked state follows the LiveData
 * value.
 */
package com.ralrazo.apps.androidapp.activities.settings;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.databinding.ActivitySettingsBinding;

public class SettingsActivity extends BaseActivity {
    SettingsViewModel viewModel;
    ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflating with attachToParent false and then calling setContentView with the root means
        // the binding's root is added to the content frame exactly once.
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_settings,
                ((ViewGroup)findViewById(android.R.id.content)),
                false);
        setContentView(binding.getRoot());
        binding.layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        // ViewModelProviders returns the same SettingsViewModel across configuration changes, so
        // the theme value survives a rotation.
        viewModel = ViewModelProviders.of(this).get(SettingsViewModel.class);
        binding.setViewModel(viewModel);

        // The up and home buttons are only enabled when the theme provides a support action bar.
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Each change to isDarkTheme, including the initial false value, is pushed into the theme
        // switch.
        viewModel.isDarkTheme.observe(this,
                isChecked -> binding.theme.setChecked(isChecked));
    }
}
