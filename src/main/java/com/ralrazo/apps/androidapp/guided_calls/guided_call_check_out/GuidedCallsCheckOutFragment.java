package com.ralrazo.apps.androidapp.guided_calls.guided_call_check_out;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.databinding.FragmentGuidedCallsCheckOutBinding;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;

public class GuidedCallsCheckOutFragment extends BaseFragment<GuidedCallsCheckOutViewModel, FragmentGuidedCallsCheckOutBinding> {

    private static final String ARG_PARAM1 = "modelId";
    private static final String ARG_PARAM2 = "checkinTime";

    public GuidedCallsCheckOutFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 activity id.
     * @param param2 checkin time.
     * @return A new instance of fragment GuidedCallsCheckOutFragment.
     */
    public static GuidedCallsCheckOutFragment newInstance(String param1, String param2) {
        GuidedCallsCheckOutFragment fragment = new GuidedCallsCheckOutFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayout linearLayout = view.findViewById(R.id.layout);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        TextView timeSpent = view.findViewById(R.id.timeSpent);

        if (getArguments() != null) {
            viewModel.activityId = getArguments().getString(ARG_PARAM1);

            viewModel.checkinTime = getArguments().getString(ARG_PARAM2);

            timeSpent.setText(Utility.getInSessionTimeDifference(viewModel.checkinTime) + " Spent");
        }

        findViewById(R.id.checkOut).setOnClickListener(v -> {
            ((GuidedCallsActivity)getActivity()).checkOut();
        });


    }

    @Override
    public GuidedCallsCheckOutViewModel getViewModel() {
        return new ViewModelProvider(this).get(GuidedCallsCheckOutViewModel.class);
    }


    @Override
    public int getRootLayout() {
        return R.layout.fragment_guided_calls_check_out;
    }


}
