/*
 * Shows a sales rep's route plans in a list, newest date first, and opens an options drawer for a
 * plan that is not yet approved. onCreate and onResume each start a background worker that loads
 * the plans from RoutePlan, sorts them and hands them to the view model. When a load succeeds,
 * setListAdapter observes the view model's list and rebuilds the RecyclerView adapter on each
 * change. Tapping a plan stores it with its outlets; getOptions then takes the options from the
 * active feature, from one default Edit Route entry, or from the modules, which are fetched first
 * when none are cached. Choosing Edit Route opens the edit screen with the stored plan and
 * outlets.
 */
package com.ralrazo.apps.androidapp.activities.route_plans;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.RalrazoUtility;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.RoutePlan;
import com.ralrazo.apps.androidapp.RouteplanOutletView;
import com.ralrazo.apps.androidapp.RouteplanView;
import com.ralrazo.apps.androidapp.activities.route_plan.NewRoutePlanActivity;
import com.ralrazo.apps.androidapp.activities.route_plan.RoutePlanViewModel;
import com.ralrazo.apps.androidapp.adapters.RoutePlansAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.models.Feature;
import com.ralrazo.apps.androidapp.data.models.FeatureOption;
import com.ralrazo.apps.androidapp.data.models.Module;
import com.ralrazo.apps.androidapp.data.models.OptionsDrawerItem;
import com.ralrazo.apps.androidapp.data.networking.ModuleApiClient;
import com.ralrazo.apps.androidapp.dialogs.bottom_options_drawer.BottomOptionsDrawerFragment;
import com.ralrazo.apps.androidapp.util.FeatureConstants;
import com.ralrazo.apps.androidapp.util.FeatureOptionsConstants;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class RoutePlansActivity extends BaseActivity implements RoutePlansAdapter.OnClickRoutePlanInterface {
    RecyclerView mRecyclerView;
    /**
     * Filled by the worker with the sorted plans; OnClickRoute reads the tapped plan and its
     * outlets from it by adapter position.
     */
    List<RouteplanView> srRoutePlans = new ArrayList<>();
    ProgressBar progressBar;
    /**
     * Written by the worker on its background thread and read in onPostExecute; an empty string
     * means the load succeeded.
     */
    String error = "";
    private RoutePlanViewModel mRoutePlanViewModel;
    /**
     * The list last delivered to the observer; OnClickRoute reads each plan's approved flag from
     * it.
     */
    private List<RouteplanView> mList;
    /**
     * The tapped plan and its outlets are kept here until handleOptions passes them as extras to
     * the edit screen.
     */
    private RouteplanView mRouteView;
    private List<RouteplanOutletView> mOutlets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_plans1);
        mRoutePlanViewModel = ViewModelProviders.of(this).get(RoutePlanViewModel.class);
        mRecyclerView = (RecyclerView) findViewById(R.id.routeslist);
        progressBar = findViewById(R.id.routesprogress);
        // Starts the first load; onResume starts another each time the activity comes back to the
        // foreground.
        new RoutePlansActivityWorker().execute();
        RelativeLayout layout = findViewById(R.id.rvLayout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_order_activity_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // New opens NewRoutePlanActivity, refresh calls refresh(), and home goes to the home
        // screen; any other id falls through to the superclass.
        if (id == R.id.newclientorder) {
            startActivity(new Intent(this, NewRoutePlanActivity.class));
        } else if (id == R.id.refreshorders) {
            refresh();
        } else if (id == R.id.home) {
            RalrazoUtility.goHome(this);
        }
        return super.onOptionsItemSelected(item);
    }

    private void refresh() {

    }

    /**
     * does some work behind
     */
    private class RoutePlansActivityWorker extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Cleared at the start of each run so that an earlier failure does not block the list
            // after a later successful load.
            error = "";
            try {
                RoutePlan routePlan = new RoutePlan(RoutePlansActivity.this);
                srRoutePlans = routePlan.getSalesRepRoutePlans();
                // Sorts newest first by comparing o2 to o1, so a plan dated in March comes above
                // one from February.
                Collections.sort(srRoutePlans, new Comparator<RouteplanView>() {
                    final DateFormat f = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

                    @Override
                    public int compare(RouteplanView o1, RouteplanView o2) {
                        try {
                            // If either date fails to parse, the stack trace is printed and the
                            // pair counts as equal, so that pair keeps no particular order.
                            return f.parse(o2.date).compareTo(f.parse(o1.date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        return 0;
                    }
                });
                // Feeds the observer that setListAdapter registers; the adapter shows the list it
                // gets from there.
                mRoutePlanViewModel.setRoutePlanList(srRoutePlans);
            } catch (IllegalStateException er) {
                error = "You might not be connected to the internet";
            } catch (Exception e) {
                error = "An error occured. Please try again";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            progressBar.setVisibility(View.INVISIBLE);
            // The progress bar is hidden in both cases; the list is shown and bound only when no
            // error was recorded.
            if (!error.isEmpty()) {
                Utility.showToasty(RoutePlansActivity.this, error);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                setListAdapter();
            }
        }
    }

    /**
     * sets data in UI widget
     */
    private void setListAdapter() {

        if (srRoutePlans != null) {
            try {
                // Each successful load calls this again, so the old observer is removed first;
                // otherwise observers would pile up and each would rebuild the adapter.
                mRoutePlanViewModel.getRoutePlanList().removeObservers(this);
                mRoutePlanViewModel.getRoutePlanList().observe(this, new Observer<List<RouteplanView>>() {
                    @Override
                    public void onChanged(List<RouteplanView> list) {
                        mList = list;
                        // A new adapter is built on each change, with this activity as the click
                        // listener that receives OnClickRoute.
                        RoutePlansAdapter adapter = new RoutePlansAdapter(mList, RoutePlansActivity.this,
                                RoutePlansActivity.this);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(RoutePlansActivity.this);
                        mRecyclerView.setLayoutManager(layoutManager);
                        // The divider is added only once, because setting it again on each change
                        // would stack extra dividers.
                        if (mRecyclerView.getItemDecorationCount() == 0) {
                            mRecyclerView.addItemDecoration(new DividerItemDecoration(RoutePlansActivity.this,
                                    layoutManager.getOrientation()));
                        }
                        mRecyclerView.setAdapter(adapter);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the list and shows the progress bar until onPostExecute of this reload shows the
        // list again.
        mRecyclerView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        new RoutePlansActivityWorker().execute();
    }

    @Override
    public void OnClickRoute(View view, int position) {
        try {
            mRouteView = srRoutePlans.get(position);
            mOutlets = srRoutePlans.get(position).routeplanOutlets;
            // Approved plans get no options; only an unapproved plan opens the drawer.
            if (!mList.get(position).approved) {
                getOptions();
            }

        } catch (Exception e) {
            // Any failure, such as a position out of range or mList not yet set, is only logged
            // and the tap does nothing.
            e.printStackTrace();
        }
    }

    private void getOptions() {
        // When the active feature is the route plans feature, its active options are used, or the
        // single default Edit Route option if it has none configured; any other feature, or none
        // at all, sends the lookup to refreshOptions.
        Feature feature = ((RalrazoApplication) getApplication()).activeFeature;
        ArrayList<FeatureOption> options = new ArrayList<>();
        if (feature != null) {
            if (feature.getCode().equals(FeatureConstants.RoutePlans)) {

                if (feature.getFeatureOptions() != null && !feature.getFeatureOptions().isEmpty()) {
                    // The cast holds because loadSelectedOptions returns the same ArrayList it was
                    // given.
                    options = (ArrayList<FeatureOption>) loadSelectedOptions(feature, options);
                    showOptions(feature, options);
                } else {
                    options = (ArrayList<FeatureOption>) loadDefaultOptions(options);
                    showOptions(feature, options);
                }


            } else {
                refreshOptions(options);
            }
        } else {
            refreshOptions(options);
        }
    }

    private void refreshOptions(List<FeatureOption> options) {
        // With no cached modules, the modules are fetched on a new thread for the user's email;
        // otherwise the cached modules are scanned on the calling thread.
        showLoadingDialog("Getting options...");
        if (appContext.modules == null || appContext.modules.isEmpty()) {
            new Thread(() -> {
                ModuleApiClient moduleApiClient = new ModuleApiClient(ctx());
                List<Module> modules = moduleApiClient.getUnitModules(Utility.getUserEmail(ctx()));
                for (Module module : modules) {
                    if (module.getModuleFeatures() != null && !module.getModuleFeatures().isEmpty()) {
                        for (Feature feature : module.getModuleFeatures()) {
                            if (feature.getCode().equals(FeatureConstants.RoutePlans)) {
                                // Showing the drawer is UI work, so it is posted to the main
                                // thread; a drawer is shown for each matching feature, and each
                                // match appends its active options to the same options list.
                                runOnUiThread(() -> {
                                    List<FeatureOption> f = loadSelectedOptions(feature, options);
                                    showOptions(feature, f);
                                    hideLoadingDialog();
                                });
                            }
                        }
                    }
                }
                // Hides the dialog once the scan ends, whether or not a route plans feature was
                // found.
                hideLoadingDialog();
            }).start();
        } else {
            for (Module module : appContext.modules) {
                // Modules with no feature list are skipped.
                if (module.getModuleFeatures() == null) {
                    continue;
                }
                for (Feature feature : module.getModuleFeatures()) {
                    if (feature.getCode().equals(FeatureConstants.RoutePlans)) {
                        runOnUiThread(() -> {
                            List<FeatureOption> f = loadSelectedOptions(feature, options);
                            showOptions(feature, f);
                            hideLoadingDialog();
                        });
                    }
                }
            }
            hideLoadingDialog();
        }
    }

    /**
     * Appends only the feature's active options to the given list and returns that same list; it
     * expects the feature's option list to be non-null.
     */
    private List<FeatureOption> loadSelectedOptions(Feature feature, List<FeatureOption> options) {
        for (FeatureOption option : feature.getFeatureOptions()) {
            if (option.isActive()) {
                options.add(option);
            }
        }
        return options;
    }

    private List<FeatureOption> loadDefaultOptions(List<FeatureOption> options) {
        // The one option offered when the feature has no options configured; its code is what
        // handleOptions checks for editing.
        options.add(new FeatureOption(null, null, FeatureOptionsConstants.EditRoutePlan,
                "Edit Route", null, true, true, 0));
        return options;
    }


    private void showOptions(Feature feature, List<FeatureOption> options) {
        // Sorts in place by FeatureOption's own ordering, so each drawer position matches the
        // index into options that the selection handler reads.
        Collections.sort(options);
        // Uses the alias followed by " Options" when the alias is non-empty, else the feature name
        // alone.
        String title = (feature.getAlias() != null && !feature.getAlias().isEmpty()) ?
                feature.getAlias() + " Options" : feature.getName();
        BottomOptionsDrawerFragment bottomOptionsDrawerFragment = BottomOptionsDrawerFragment
                .newInstance(title, OptionsDrawerItem.getFromFeatureOptions(options),
                        itemSelected -> handleOptions(options.get(itemSelected.getPosition())));

        bottomOptionsDrawerFragment.show(getSupportFragmentManager(), bottomOptionsDrawerFragment.getTag());
    }

    private void handleOptions(FeatureOption itemSelected) {

        // Only the edit code is handled; any other option only shows an error toast.
        if (FeatureOptionsConstants.EditRoutePlan.equals(itemSelected.getCode())) {
            Intent intent = new Intent(this, EditRoutePlanActivity.class);
            intent.putExtra("route", mRouteView);
            // The cast needs the outlet list to be Serializable at runtime for it to go into the
            // intent.
            intent.putExtra("outlets", (Serializable) mOutlets);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else {
            Toasty.error(ctx(), "Feature option not supported yet!", Toast.LENGTH_SHORT).show();
        }
    }

}
