package com.ralrazo.apps.androidapp.guided_calls.deliveries;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderAPIclient;
import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderDeliveriesAdapter;
import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderDeliveryListing;
import com.ralrazo.apps.androidapp.data.models.OrderTracking;
import com.ralrazo.apps.androidapp.databinding.FragmentDeliveriesBinding;
import com.ralrazo.apps.androidapp.util.ProgressDialogUtil;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DeliveriesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DeliveriesFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "modelId";
    private static final String ARG_PARAM2 = "clientId";
    private OrderDeliveriesAdapter adapter;
    private OrderAPIclient apIclient;
    private OrderTracking selectedOrder;
    private String modelId;
    private int clientId;
    FragmentDeliveriesBinding binding;
    public DeliveriesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param modelId Parameter 1.
     * @param clientId Parameter 2.
     * @return A new instance of fragment DeliveriesFragment.
     */
    public static DeliveriesFragment newInstance(String modelId, String clientId) {
        DeliveriesFragment fragment = new DeliveriesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, modelId);
        args.putString(ARG_PARAM2, clientId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.modelId = getArguments().getString(ARG_PARAM1);
            // The client id arrives as a string and must be a decimal integer; anything else makes
            // parseInt throw here in onCreate.
            this.clientId = Integer.parseInt(getArguments().getString(ARG_PARAM2));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDeliveriesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        apIclient = new OrderAPIclient(requireActivity());

        // The first load shows both the dialog and the refresh spinner, while pull-to-refresh
        // shows only the spinner; onPostExecute clears both either way while the view is there.
        ProgressDialogUtil.showProgressDialog(requireActivity().getSupportFragmentManager(), "Please wait...");
        binding.swipetorefresh.setRefreshing(true);
        new GetDeliveriesWorker().execute();


        binding.swipetorefresh.setOnRefreshListener(this::refresh);

    }

    private void refresh() {
        binding.swipetorefresh.setRefreshing(true);
        new GetDeliveriesWorker().execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Loads every delivery, then keeps only those whose client id equals clientId.
     */
    class GetDeliveriesWorker extends AsyncTask<Void, Void, OrderDeliveryListing> {

        @Override
        protected OrderDeliveryListing doInBackground(Void... voids) {
            return apIclient.getDeliveries();
        }

        @Override
        protected void onPostExecute(OrderDeliveryListing orderDeliveryListing) {
            super.onPostExecute(orderDeliveryListing);
            // The view is gone when the screen was turned or left while the deliveries loaded.
            if (binding == null) return;

            for (OrderTracking delivery : orderDeliveryListing.getDeliveries()) {
                // The Long id is compared by value, and the int clientId widens to long for the
                // comparison.
                if(delivery.getClientId().longValue() == clientId) {
                    OrderDeliveryProductsFragment fragment = OrderDeliveryProductsFragment.newInstance(delivery, modelId);
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    // Each matching delivery replaces the container and adds a back stack entry,
                    // so with several matches the last one is shown and the earlier ones stay on
                    // the back stack.
                    transaction.replace(R.id.fragment_container, fragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    // The list is hidden only when a match is found; with no match the refresh
                    // view stays visible.
                    binding.swipetorefresh.setVisibility(View.GONE);
                    binding.fragmentContainer.setVisibility(View.VISIBLE);
                }
            }

            ProgressDialogUtil.dismissProgressDialog(requireActivity().getSupportFragmentManager());
            binding.swipetorefresh.setRefreshing(false);
        }
    }
}
