/*
 * Shows a bottom sheet with a title and message taken from its arguments, and asks the user to
 * type a reason. newInstance puts the title and message in the Bundle and keeps the listener in a
 * field. Pressing submit with a non-blank reason passes the text to the listener and dismisses the
 * sheet. A blank reason shows an error toast and keeps the sheet open.
 */
package com.ralrazo.apps.androidapp.dialogs.bottom_dialog_drawer;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.core.BaseBottomSheetFragment;
import com.ralrazo.apps.androidapp.databinding.BottomDialogDrawerFragmentBinding;
import com.ralrazo.apps.androidapp.interfaces.ObjectListener;

import es.dmoral.toasty.Toasty;

public class BottomDialogDrawerFragment extends BaseBottomSheetFragment<BottomDialogDrawerViewModel, BottomDialogDrawerFragmentBinding> {

    /**
     * Set only by the one-argument constructor, so a fragment built without it just dismisses on
     * submit.
     */
    ObjectListener<Object> listener;
    public BottomDialogDrawerFragment(ObjectListener<Object> listener) {
        this.listener = listener;
    }

    /**
     * Lets the framework recreate the fragment; such a copy gets its arguments back but not the
     * listener.
     */
    public BottomDialogDrawerFragment() {
    }

    public static BottomDialogDrawerFragment newInstance(String title, String message, ObjectListener<Object> listener){
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("title",title);
        BottomDialogDrawerFragment fragment = new BottomDialogDrawerFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BottomDialogDrawerViewModel getViewModel() {
        return new ViewModelProvider(this).get(BottomDialogDrawerViewModel.class);
    }

    @Override
    public int getRootLayout() {
        return R.layout.bottom_dialog_drawer_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.lytParent.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        binding.btClose.setOnClickListener(view1 -> dismiss());

        // A null title or message leaves the text from the layout in place.
        if (getArguments() != null) {
            String title = getArguments().getString("title");
            if (title != null) {
                binding.nameToolbar.setText(title);
            }

            String message = getArguments().getString("message");
            if (message != null) {
                binding.message.setText(message);
            }

            viewModel.message = getArguments().getString("message");
        }

        binding.btClose.setOnClickListener(v1 -> dismiss());

        binding.submit.setOnClickListener(v -> {
            Editable editable = binding.reason.getText();
            // A null or whitespace-only field, for example "   ", stops here with an error toast
            // and the sheet stays open.
            if(editable == null || editable.toString().trim().isEmpty()){
                Toasty.error(requireContext(),"Please provide a reason").show();
                return;
            }

            // The untrimmed text is passed on, so leading or trailing spaces reach the listener.
            if(listener != null)
                listener.onSelected(editable.toString());
            dismiss();
        });
    }
}
