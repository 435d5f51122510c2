/*
 * Lists the short-expiry records of the current guided-call client and lets the user open one for
 * update, add a new one, refresh or submit. A background task fetches every sales-rep expiry
 * register, keeps those whose client id equals the activity's client entity id, and stores them in
 * the view model, which outlives view recreation. The view then either starts that fetch on a
 * fresh view model or redraws the list already held. Tapping a row adds an update fragment over
 * this layout, and the host activity's add and refresh buttons call back into onSelected.
 */
package com.ralrazo.apps.androidapp.guided_calls.short_expiries;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralrazo.apps.androidapp.Product;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SkuExpiryView;
import com.ralrazo.apps.androidapp.data.models.session_activities.SessionActivityModel;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.interfaces.ObjectListener;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllShortExpiresFragment extends Fragment implements ObjectListener<String> {

    /**
     * Obtained from a ViewModelProvider scoped to this fragment, so its data outlasts recreation
     * of the view.
     */
    private AllShortExpiresViewModel mViewModel;
    ProgressDialog pDialog;
    ListView skuExpiriesListView;

    /**
     * Stores modelId and index in the arguments; they are copied into the view model only on its
     * first view creation.
     */
    public static AllShortExpiresFragment newInstance(Integer index, String modelId) {
        final AllShortExpiresFragment fragment = new AllShortExpiresFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("modelId", modelId);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.sku_expiries_picker_fragment,
                container, false);

        final ConstraintLayout layout = root.findViewById(R.id.parent);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        mViewModel = new ViewModelProvider(this).get(AllShortExpiresViewModel.class);

        ((GuidedCallsActivity)requireActivity()).title("Short Expires Tracker");
        ((GuidedCallsActivity)requireActivity()).setAddButton(this, true);
        ((GuidedCallsActivity)requireActivity()).setRefreshButton(this, true);


        skuExpiriesListView = root.findViewById(R.id.skuexpirieslistview);

        final View submit = root.findViewById(R.id.submit);

        // Submit asks the activity to schedule the call; on success the activity completes this
        // model's activity, otherwise an error toast is shown.
        submit.setOnClickListener(v -> ((GuidedCallsActivity)requireActivity()).scheduleCall(success -> {
            // The fragment is gone when the screen was turned or left while the call was scheduled.
            if (!isAdded()) return;
            if (success) {
                ((GuidedCallsActivity)requireActivity()).completeActivity(mViewModel.modelId);
            } else {
                Toasty.error(requireContext(), "Something failed, please try again.", Toast.LENGTH_SHORT).show();
            }
        }));

        // A fresh view model gets the arguments and a new fetch, with a progress dialog that the
        // task hides when done; an initiated one redraws its stored list with no network call.
        if (!mViewModel.isInitiated()) {
            if (getArguments() != null) {
                mViewModel.modelId = getArguments().getString("modelId");
                mViewModel.index = getArguments().getInt("index");
            }
            pDialog = new ProgressDialog(requireContext());
            Utility.showProgressDialog("Getting sku expiries", pDialog);
            new SkuExpiriesConnector().execute();
            mViewModel.init();
        } else {
            populateSkuExpiries(mViewModel.skuExpiryViewList);
        }

        // The position indexes matchingExpiries whenever that list has entries, and the full list
        // otherwise, so it must match the list the adapter was built from.
        skuExpiriesListView.setOnItemClickListener((parent, view, position, id) -> {
            SkuExpiryView se = mViewModel.skuExpiryViewList.get(position);
            if (!mViewModel.matchingExpiries.isEmpty())  {
                se = mViewModel.matchingExpiries.get(position);
            }
            getChildFragmentManager().beginTransaction()
                    .add(R.id.parent,
                            UpdateShortExpiryFragment.newInstance
                                    (mViewModel.index, mViewModel.modelId, se)).commit();
        });

        return root;
    }

    @Override
    public void onSelected(String item) {
        // Only "add" and "refresh" are handled, and any other string does nothing; add loads the
        // fragment for a short-expiries-new activity of this model.
        switch (item) {
            case "add":
                ((GuidedCallsActivity)requireActivity())
                        .loadCurrentFragment(((GuidedCallsActivity)requireActivity())
                                .getFragmentsByType(new SessionActivityModel("short-expiries-new", mViewModel.modelId, "")));
                break;
            case "refresh":
                pDialog = new ProgressDialog(requireContext());
                Utility.showProgressDialog("Getting sku expiries", pDialog);
                new SkuExpiriesConnector().execute();
        }
    }

    /**
     * Runs the fetch on a background thread and redraws the list on the main thread when it ends.
     */
    private class SkuExpiriesConnector extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Clearing first makes a refresh replace the list instead of appending to it.
                mViewModel.skuExpiryViewList.clear();
                for (SkuExpiryView se : new Product(requireActivity()).findSalesRepSkuExpiryRegisters()) {
                    // Client ids arrive as strings: a record with "42" is kept when the client
                    // entity id is 42, while a non-numeric id throws NumberFormatException, caught
                    // below, which ends the loop with the records kept so far.
                    if (Integer.parseInt(se.clientId) == ((GuidedCallsActivity)requireActivity()).activityViewmodel.clientEntity.id) {
                        mViewModel.skuExpiryViewList.add(se);
                    }
                }
            } catch (IllegalStateException ignored) {
                // An IllegalStateException here is treated as lost connectivity, and the
                // internet-down screen is shown, unless it came from the fragment being detached
                // (the screen was turned or left) while the list loaded.
                if (isAdded()) Utility.launchInterneDownActivity(requireContext());
            } catch (Exception e) {
                Log.d("debug", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void res) {
            super.onPostExecute(res);
            // The dialog is hidden before the isAdded check so that it is dismissed even when the
            // fragment has gone.
            Utility.hideProgressDialog(pDialog);
            // The fragment is gone when the screen was turned or left while the list loaded.
            if (!isAdded()) return;
            populateSkuExpiries(mViewModel.skuExpiryViewList);
        }
    }

    /**
     * Builds one map per record, keyed by the names the adapter reads.
     */
    private void populateSkuExpiries(final List<SkuExpiryView> skuExpiries) {
        // A null or empty list shows a toast and empties the list on screen, whose rows the cleared
        // list no longer holds.
        if (skuExpiries == null || skuExpiries.isEmpty()) {
            skuExpiriesListView.setAdapter(null);
            Utility.showToasty(requireContext(), "No Sku Epiries found");
            return;
        }
        // This is the list we will populate and will contain our data to be shown in the list
        final List<Map<String, String>> listItems = new ArrayList<>();

        for (SkuExpiryView skuExpiry : skuExpiries) {
            Map<String, String> listItem = new HashMap<>();
            // A null product name becomes an empty string; the other fields go in as they are,
            // with quantity turned into text.
            listItem.put("productName", skuExpiry.productName == null ? "" : skuExpiry.productName);
            listItem.put("productCode", skuExpiry.productCode);
            listItem.put("client", skuExpiry.clientName);
            listItem.put("batchNo", skuExpiry.batchNo);
            listItem.put("quantity", String.valueOf(skuExpiry.quantity));
            listItem.put("expiryDate", skuExpiry.expiryDate);
            listItems.add(listItem);
        }

        // Our Adapter construction
        SimpleAdapter adapter = new SimpleAdapter(requireContext(),
                listItems, R.layout.skuexpirieslistitems,

                // These are row attributes
                // values being fetched from our listItems List
                new String[] {"client", "productName", "productCode", "batchNo", "expiryDate", "quantity"},

                // these are layout attributes to be populated
                new int[] {R.id.client, R.id.product, R.id.productCode, R.id.batchNo, R.id.expiryDate, R.id.quantity});

        // The adapter's key and id arrays pair up by position, so client fills R.id.client,
        // productName fills R.id.product and so on; reordering one array without the other
        // mislabels the row.
        skuExpiriesListView.setAdapter(adapter);
    }
}
