/*
 * Lists the sales rep's POSM allocations, fetched once per view model, filters them with a
 * case-insensitive name search, and opens OptionClientsActivity for the tapped allocation.
 * onCreate either reuses the view model's lists or starts PosmAllocationConnector behind a
 * progress dialog with orientation locked. The search watcher and the click handler share one
 * rule: a non-empty searchedPosmList is what the ListView shows, and an empty one means the full
 * list is shown.
 */
package com.ralrazo.apps.androidapp.activities.posm_tracker;

import static com.ralrazo.apps.androidapp.util.Utility.hideProgressDialog;
import static com.ralrazo.apps.androidapp.util.Utility.launchInterneDownActivity;
import static com.ralrazo.apps.androidapp.util.Utility.lockScreenOrientation;
import static com.ralrazo.apps.androidapp.util.Utility.showProgressDialog;
import static com.ralrazo.apps.androidapp.util.Utility.showToasty;
import static com.ralrazo.apps.androidapp.util.Utility.unLockScreenOrientation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.OptionClientsActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.SalesRepPosmAllocationView;
import com.ralrazo.apps.androidapp.core.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosmAllocationActivity extends BaseActivity {

    PosmAllocationActivityViewModel viewModel;

    ListView salesrepPosmAllocationListView;
    EditText posmSearchEditText;

    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posm_allocation);

        RelativeLayout parent = findViewById(R.id.parent);
        parent.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        viewModel = ViewModelProviders.of(this).get(PosmAllocationActivityViewModel.class);

        salesrepPosmAllocationListView = findViewById(R.id.salesrepposmlistview);
        posmSearchEditText = findViewById(R.id.posm_search);

        if (viewModel.isInitiated()) {
            populateSalesRepPosm(viewModel.searchedPosmList);
        } else {
            // init is called before the fetch starts, so a recreated activity takes the cached
            // branch instead of fetching again.
            viewModel.init();
            pDialog = new ProgressDialog(this);
            showProgressDialog("Getting Sales Rep POSM allocations", pDialog);
            lockScreenOrientation(this);
            new PosmAllocationConnector().execute();
        }

        salesrepPosmAllocationListView.setOnItemClickListener((parent1, view, position, id) -> {
            // The row position indexes the searched list when it has entries, and the full list
            // otherwise, matching what afterTextChanged put on screen.
            SalesRepPosmAllocationView selectedPosmAlloc = viewModel.searchedPosmList.isEmpty() ? viewModel.salesRepPosmAllocationViews.get(position) : viewModel.searchedPosmList.get(position);
            // The chosen allocation and the AllocatePosm task are handed over through
            // OptionClientsActivity's static fields before it starts.
            OptionClientsActivity.selectedClientTask = OptionClientsActivity.ClientTask.AllocatePosm;
            OptionClientsActivity.selectedPosmAllocation = selectedPosmAlloc;
            Intent intent = new Intent(this, OptionClientsActivity.class);
            startActivity(intent);
        });

        posmSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search empties the matches so clicks index the full list again.
                if (s == null || s.toString().isEmpty()) {
                    // full list is shown, so clicks must map to it
                    viewModel.searchedPosmList.clear();
                    populateSalesRepPosm(viewModel.salesRepPosmAllocationViews);
                } else {
                    viewModel.searchedPosmList.clear();
                    // For example, typing "ban" keeps entries whose posm contains "ban" in any
                    // case, such as "Banner" or "Urban stand". If nothing matches, the matches
                    // stay empty and the full list is shown, so clicks still map correctly.
                    for (SalesRepPosmAllocationView posmAlloc : viewModel.salesRepPosmAllocationViews) {
                        if (posmAlloc.posm.toLowerCase().contains(s.toString().toLowerCase())) {
                            viewModel.searchedPosmList.add(posmAlloc);
                        }
                    }
                    if (!viewModel.searchedPosmList.isEmpty()) {
                        populateSalesRepPosm(viewModel.searchedPosmList);
                    } else {
                        populateSalesRepPosm(viewModel.salesRepPosmAllocationViews);
                    }
                }
            }
        });
    }

    /**
     * Builds a new SimpleAdapter on each call, binding the "posm" and "quantity" keys to the row's
     * text views; a null list leaves the current adapter in place.
     */
    private void populateSalesRepPosm(List<SalesRepPosmAllocationView> posmList) {
        if (posmList == null) return;
        List<Map<String, String>> posmDetails = new ArrayList<>();
        for (SalesRepPosmAllocationView posmAllocationView : posmList) {
            Map<String, String> posmMap = new HashMap<>();
            posmMap.put("posm", posmAllocationView.posm);
            posmMap.put("quantity", posmAllocationView.quantity);
            posmDetails.add(posmMap);
        }

        SimpleAdapter adapter = new SimpleAdapter(
                this, posmDetails, R.layout.salesrep_posm_list_items,
                new String[]{"posm", "quantity"},
                new int[]{R.id.posm, R.id.posm_quantity});

        salesrepPosmAllocationListView.setAdapter(adapter);
    }

    /**
     * Fetches the allocations on a background thread. An IllegalStateException launches the
     * internet-down screen and leaves the list unset.
     */
    private class PosmAllocationConnector extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try{
                SalesRep salesRep = new SalesRep(PosmAllocationActivity.this);
                viewModel.salesRepPosmAllocationViews = salesRep.getSalesRepPosmAllocations();
            } catch (IllegalStateException e){
                launchInterneDownActivity(PosmAllocationActivity.this);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            hideProgressDialog(pDialog);
            unLockScreenOrientation(PosmAllocationActivity.this);
            // A null list, including after a failed fetch, ends the screen with a message; a
            // non-null empty list is shown with no rows.
            if (viewModel.salesRepPosmAllocationViews == null) {
                showToasty(PosmAllocationActivity.this, "No POSM allocations found");
                PosmAllocationActivity.this.finish();
            } else {
                populateSalesRepPosm(viewModel.salesRepPosmAllocationViews);
            }
        }
    }
}
