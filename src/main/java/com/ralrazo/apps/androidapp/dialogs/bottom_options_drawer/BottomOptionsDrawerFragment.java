/*
 * Shows a titled bottom sheet listing the options from its arguments in sorted order and reports
 * the tapped option to a listener. newInstance stores the title and options in the Bundle.
 * onViewCreated normalises the title, sorts the list held in the view model and binds it through a
 * BindingRecyclerAdapter. A tap calls the listener and dismisses the sheet.
 */
package com.ralrazo.apps.androidapp.dialogs.bottom_options_drawer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.adapters.BindingRecyclerAdapter;
import com.ralrazo.apps.androidapp.core.BaseBottomSheetFragment;
import com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem;
import com.ralrazo.apps.androidapp.databinding.BottomOptionsDrawerFragmentBinding;
import com.ralrazo.apps.androidapp.interfaces.ObjectListener;

import java.util.ArrayList;
import java.util.Collections;

public class BottomOptionsDrawerFragment extends BaseBottomSheetFragment<BottomOptionsDrawerViewModel, BottomOptionsDrawerFragmentBinding> {

    /**
     * Receives the tapped option; set only through the one-argument constructor, which newInstance
     * uses.
     */
    ObjectListener<OptionsDrawerItem> listener;

    /**
     * Lets the framework recreate the fragment; a copy made this way has no listener.
     */
    public BottomOptionsDrawerFragment() {

    }

    public BottomOptionsDrawerFragment(ObjectListener<OptionsDrawerItem> listener) {
        this.listener = listener;
    }

    public static BottomOptionsDrawerFragment newInstance(String title, ArrayList<OptionsDrawerItem> options, ObjectListener<OptionsDrawerItem> listener) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("options", options);
        args.putString("title",title);
        BottomOptionsDrawerFragment fragment = new BottomOptionsDrawerFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BottomOptionsDrawerViewModel getViewModel() {
        return new ViewModelProvider(this).get(BottomOptionsDrawerViewModel.class);
    }

    @Override
    public int getRootLayout() {
        return R.layout.bottom_options_drawer_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.lytParent.setBackgroundColor(requireActivity().getResources().getColor(R.color.colorBackground));
        binding.optionsRecycler.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        binding.btClose.setOnClickListener(v -> BottomOptionsDrawerFragment.this.dismiss());

        if (getArguments() != null) {
            String title = getArguments().getString("title");
            TextView nameToolbar = binding.nameToolbar;
            // A null or empty title becomes "Options", and a title already containing "options" in
            // any case is kept, e.g. "More options". Otherwise " Options" is appended, so "Client"
            // becomes "Client Options".
            if (title == null || title.isEmpty())
                title = "Options";
            else if (!title.toLowerCase().contains("options"))
                title += " Options";
            nameToolbar.setText(title);

            viewModel.options = getArguments().getParcelableArrayList("options");
            // Sorts in place by OptionsDrawerItem's natural order, so the item type must be
            // Comparable.
            Collections.sort(viewModel.options);
        }

        RecyclerView optionsRecycler = findViewById(R.id.optionsRecycler);
        // Without arguments the adapter is built over the view model's initial empty list.
        BindingRecyclerAdapter<OptionsDrawerItem> optionsRecyclerAdapter = new BindingRecyclerAdapter<>(R.layout.view_holder_drawer_option, viewModel.options, (item, view1) -> {
            // The dismiss call sits inside the null check, so a sheet without a listener stays
            // open after a tap.
            if(listener != null) {
                listener.onSelected(item);
                dismiss();
            }
        }, null);
        optionsRecycler.setAdapter(optionsRecyclerAdapter);
    }
}
