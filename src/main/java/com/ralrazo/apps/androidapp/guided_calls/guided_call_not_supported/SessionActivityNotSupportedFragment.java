package com.ralrazo.apps.androidapp.guided_calls.guided_call_not_supported;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.databinding.FragmentGuidedCallNotSupportedBinding;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;

import es.dmoral.toasty.Toasty;

public class SessionActivityNotSupportedFragment extends BaseFragment<GuidedCallNotSupportedViewModel, FragmentGuidedCallNotSupportedBinding> {


    private static final String ARG_PARAM1 = "modelId";

    public SessionActivityNotSupportedFragment() {
        // Required empty public constructor
    }


    public static SessionActivityNotSupportedFragment newInstance(String modelId) {
        SessionActivityNotSupportedFragment fragment = new SessionActivityNotSupportedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, modelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public GuidedCallNotSupportedViewModel getViewModel() {
        return new ViewModelProvider(this).get(GuidedCallNotSupportedViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel();

        if (getArguments() != null) {
            viewModel.activityId = getArguments().getString(ARG_PARAM1);
        }
    }


    @Override
    public int getRootLayout() {
        return R.layout.fragment_guided_call_not_supported;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayout linearLayout = view.findViewById(R.id.layout);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        ((TextView) findViewById(R.id.name)).setText("Not supported yet, please go to next.");
        ((TextView) findViewById(R.id.summary)).setText("");

        findViewById(R.id.skip).setOnClickListener(v -> ((GuidedCallsActivity) requireActivity()).scheduleCall(success -> {
            if (success) {
                ((GuidedCallsActivity) requireActivity()).completeActivity(viewModel.activityId);
            } else {
                Toasty.error(requireContext(), "Something failed, please try again.", Toast.LENGTH_SHORT).show();
            }
        }));
    }


}
