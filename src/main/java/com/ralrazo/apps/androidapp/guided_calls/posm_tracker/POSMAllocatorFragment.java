/*
 * Lists the sales rep's POSM allocations, lets the user filter them by name, and opens a
 * distribution form for the tapped entry. onCreateView reads modelId from the arguments, shows a
 * progress dialog and starts a background fetch. When the fetch finishes, onPostExecute hides the
 * dialog and fills the list through populateSalesRepPosm. The search box rebuilds searchedPosmList
 * from the loaded allocations. The click handler indexes searchedPosmList when it is non-empty and
 * the full list otherwise, so the rows on screen and the list indexed by position must stay in
 * step.
 */
package com.ralrazo.apps.androidapp.guided_calls.posm_tracker;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.SalesRepPosmAllocationView;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class POSMAllocatorFragment extends Fragment {
  ProgressDialog pDialog;
  ListView salesrepPosmAllocationListView;
  List<SalesRepPosmAllocationView> salesRepPosmAllocationViews;
  EditText posmSearchEditText;
  private String clientName;
  private int clientId;
  private String modelId;

  /**
   * Holds the current filter matches. Empty means the full list is on screen, which is how the
   * click handler picks the list to index by position.
   */
  List<SalesRepPosmAllocationView> searchedPosmList = new ArrayList<>();

  public static POSMAllocatorFragment newInstance(String modelId) {
    POSMAllocatorFragment posmAllocatorFragment = new POSMAllocatorFragment();
    Bundle bundle = new Bundle();
    bundle.putString("modelId", modelId);
    posmAllocatorFragment.setArguments(bundle);
    return posmAllocatorFragment;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.activity_posm_allocation, container, false);
    RelativeLayout relativeLayout = view.findViewById(R.id.parent);
    relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

    // Without arguments, the bare layout is returned with no fetch, no listeners and no list set
    // up.
    if (getArguments() == null) {
      return view;
    }

    modelId = getArguments().getString("modelId");

    // The client id and name are filled only when the host is GuidedCallsActivity; otherwise they
    // keep their defaults of 0 and null.
    if (getActivity() instanceof GuidedCallsActivity) {
      clientId = ((GuidedCallsActivity) getActivity()).activityViewmodel.clientEntity.id;
      clientName = ((GuidedCallsActivity) getActivity()).activityViewmodel.clientEntity.name;
    }
    salesrepPosmAllocationListView = view.findViewById(R.id.salesrepposmlistview);
    posmSearchEditText = view.findViewById(R.id.posm_search);

    //fetch available posm allocations
    pDialog = new ProgressDialog(getContext());
    Utility.showProgressDialog("Getting Sales Rep POSM allocations", pDialog);
    new PosmAllocationConnector().execute();

    salesrepPosmAllocationListView.setOnItemClickListener(
        (parent, view1, position, id) -> {
          SalesRepPosmAllocationView itemClicked;
          if (searchedPosmList.isEmpty()) {
            itemClicked = salesRepPosmAllocationViews.get(position);
          } else {
            itemClicked = searchedPosmList.get(position);
          }

          // The form takes the place of R.id.parent through the child fragment manager, and no
          // back stack entry is added.
          getChildFragmentManager()
              .beginTransaction()
              .replace(R.id.parent, POSMTrackerFragment.newInstance(modelId, itemClicked))
              .commit();
        });

    posmSearchEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {
            // Clearing the text drops the filter and shows the full list again. If the allocations
            // have not loaded yet, populateSalesRepPosm returns without changing anything.
            if (s == null || s.toString().isEmpty()) {
              searchedPosmList.clear();
              populateSalesRepPosm(salesRepPosmAllocationViews);
              return;
            }

            // allocations not loaded yet
            if (salesRepPosmAllocationViews == null) return;

            searchedPosmList.clear();
            for (SalesRepPosmAllocationView posmAllocationView : salesRepPosmAllocationViews) {
              // The match is a case-insensitive substring test, so typing "ban" keeps an item
              // whose posm is "Banner".
              if (posmAllocationView.posm.toLowerCase().contains(s.toString().toLowerCase())) {
                searchedPosmList.add(posmAllocationView);
              }
            }

            // When nothing matches, the full list is shown rather than an empty one.
            // searchedPosmList stays empty, so clicks index the full list that is on screen.
            if (!searchedPosmList.isEmpty()) {
              populateSalesRepPosm(searchedPosmList);
            } else {
              populateSalesRepPosm(salesRepPosmAllocationViews);
            }
          }
        });

    return view;
  }

  /**
   * Builds one map per allocation with the keys "posm" and "quantity", which SimpleAdapter binds
   * to R.id.posm and R.id.posm_quantity in each row. Each call sets a new adapter in place of the
   * old one.
   */
  private void populateSalesRepPosm(List<SalesRepPosmAllocationView> posmAllocationViews) {
    if (posmAllocationViews == null) return;

    List<Map<String, String>> posmDataArrayList = new ArrayList<>();
    for (SalesRepPosmAllocationView posmAllocationView : posmAllocationViews) {
      Map<String, String> posmData = new HashMap<>();
      posmData.put("posm", posmAllocationView.posm);
      posmData.put("quantity", posmAllocationView.quantity);
      posmDataArrayList.add(posmData);
    }

    SimpleAdapter simpleAdapter =
        new SimpleAdapter(
            getContext(),
            posmDataArrayList,
            R.layout.salesrep_posm_list_items,
            new String[] {"posm", "quantity"},
            new int[] {R.id.posm, R.id.posm_quantity});
    salesrepPosmAllocationListView.setAdapter(simpleAdapter);
  }

  /**
   * Runs the fetch off the main thread and stores the result in the shared
   * salesRepPosmAllocationViews field, which the search listener and click handler then read.
   */
  private class PosmAllocationConnector extends AsyncTask<Void, Void, Void> {
    @Override
    protected Void doInBackground(Void... params) {
      // Orientation is locked for the whole fetch and unlocked in onPostExecute.
      Utility.lockScreenOrientation(getActivity());
      try {
        salesRepPosmAllocationViews = new SalesRep(getContext()).getSalesRepPosmAllocations();
      } catch (IllegalStateException ex) {
        Utility.launchInterneDownActivity(getContext());
      }

      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      Utility.hideProgressDialog(pDialog);
      Utility.unLockScreenOrientation(getActivity());
      if (salesRepPosmAllocationViews == null) {
        Utility.showToasty(getContext(), "No POSM allocations found");
        return;
      }
      populateSalesRepPosm(salesRepPosmAllocationViews);
    }
  }
}
