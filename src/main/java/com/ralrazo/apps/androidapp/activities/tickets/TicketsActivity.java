/*
 * Hosts four ticket screens (closed, open, unassigned, create) in one container and switches
 * between them from a bottom navigation bar by hiding and showing fragments, so each keeps its
 * state. A TicketSharedViewModel scoped to this activity is the shared state: the activity
 * observes it for the toolbar title and the nav bar's visibility, and fills it with the client
 * list and products that it fetches from TicketsApiClient with RxJava. Those requests run on a new
 * thread, deliver on the main thread, and register their Disposables in one CompositeDisposable
 * that onDestroy clears. ticketsApiClient must exist before getClients or getProducts is called.
 */
package com.ralrazo.apps.androidapp.activities.tickets;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.activeandroid.Cache;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.dto.EfideskProductDTO;
import com.ralrazo.apps.androidapp.data.networking.TicketsApiClient;
import com.ralrazo.apps.androidapp.fragments.ClosedTicketFragment;
import com.ralrazo.apps.androidapp.fragments.CreateTicketFragment;
import com.ralrazo.apps.androidapp.fragments.OpenTicketsFragment;
import com.ralrazo.apps.androidapp.fragments.UnassignedTicketFragment;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.TicketSharedViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketsActivity extends BaseActivity {

    private final String TAG = TicketsActivity.class.getCanonicalName();
    private BottomNavigationView bottomNavigationView;
    Client client;
    TicketSharedViewModel ticketSharedViewModel;
    /**
     * The single fragment currently shown; every tab switch hides it before replacing and showing
     * the new one.
     */
    private Fragment currentFragment;
    private ClosedTicketFragment closedTicketFragment;
    private OpenTicketsFragment openTicketsFragment;
    private UnassignedTicketFragment unassignedTicketFragment;
    private CreateTicketFragment createTicketFragment;
    TicketsApiClient ticketsApiClient;
    /**
     * Collects the subscription from each getClients and getProducts call in onSubscribe, so
     * clearing it in onDestroy stops callbacks into the view model after the activity goes.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        setContentView(R.layout.activity_tickets);
        Toolbar toolbar = findViewById(R.id.toolbar);
        LinearLayout layout = findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_outline_white);
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        bottomNavigationView = findViewById(R.id.navigation);

        // ViewModelProviders.of(this) scopes the view model to this activity, so any fragment that
        // requests it with this activity as owner gets the same instance.
        ticketSharedViewModel = ViewModelProviders.of(this).get(TicketSharedViewModel.class);
        ticketSharedViewModel
                .getTicketActivityTitle()
                .observe(this, s -> getSupportActionBar().setTitle(s));
        ticketSharedViewModel
                .getHideBottomNavBar()
                .observe(this, b -> {
                    if (b) {
                        bottomNavigationView.setVisibility(View.INVISIBLE);
                    } else {
                        bottomNavigationView.setVisibility(View.VISIBLE);
                    }
                });

        // Must run before getClients and getProducts, which both call through ticketsApiClient.
        ticketsApiClient = new TicketsApiClient(getBaseContext());
        client = new Client(getBaseContext());
        getClients();
        // Products are requested at once, with "0" passed as the clientId value of the payload
        // built in getProducts.
        getProducts("0");
        if (savedInstanceBundle != null) {
            // Restored fragments are already attached; reuse them instead of adding new ones.
            closedTicketFragment = (ClosedTicketFragment) getSupportFragmentManager().findFragmentByTag("CLOSED");
            openTicketsFragment = (OpenTicketsFragment) getSupportFragmentManager().findFragmentByTag("OPEN");
            unassignedTicketFragment = (UnassignedTicketFragment) getSupportFragmentManager().findFragmentByTag("ASSIGNED");
            createTicketFragment = (CreateTicketFragment) getSupportFragmentManager().findFragmentByTag("CREATE");
            // Picks the restored fragment that is not hidden; if more than one is visible the last
            // in this array order wins, and if none is found currentFragment stays null and falls
            // back to the open list below.
            for (Fragment fragment : new Fragment[]{closedTicketFragment, openTicketsFragment, unassignedTicketFragment, createTicketFragment}) {
                if (fragment != null && !fragment.isHidden()) {
                    currentFragment = fragment;
                }
            }
        } else {
            unassignedTicketFragment = new UnassignedTicketFragment();
            closedTicketFragment = new ClosedTicketFragment();
            openTicketsFragment = new OpenTicketsFragment();
            createTicketFragment = new CreateTicketFragment();

            // All four fragments go into the same container in one transaction, and every one but
            // the open list is hidden in it, so only the open list is visible at first, matching
            // the tab selected below; the tags are what the restore branch looks up.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.tickets_contents, closedTicketFragment, "CLOSED");
            transaction.hide(closedTicketFragment);

            transaction.add(R.id.tickets_contents, openTicketsFragment, "OPEN");

            transaction.add(R.id.tickets_contents, unassignedTicketFragment, "ASSIGNED");
            transaction.hide(unassignedTicketFragment);

            transaction.add(R.id.tickets_contents, createTicketFragment, "CREATE");
            transaction.hide(createTicketFragment);

            transaction.commit();
        }

        if (currentFragment == null) {
            currentFragment = openTicketsFragment;
        }
        // The selection is made before the listener is attached, so it does not fire
        // onNavigationItemSelected and cause a hide and show on startup.
        bottomNavigationView.setSelectedItemId(R.id.ticket_open);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Log.d("TicketActivity", "Can I reach here");
                // Tapping the tab already selected returns true without committing any
                // transaction, so the current fragment stays shown.
                if (bottomNavigationView.getSelectedItemId() != item.getItemId()) {
                    int itemId = item.getItemId();
                    if (itemId == R.id.ticket_assigned) {
                        // Each branch hides the old fragment before changing currentFragment,
                        // because hideFragment acts on whatever currentFragment holds at that
                        // moment.
                        hideFragment(currentFragment);
                        currentFragment = unassignedTicketFragment;
                        loadFragment(currentFragment, "CLOSED");
                        return true;
                    }
                    if (itemId == R.id.ticket_closed) {
                        hideFragment(currentFragment);
                        currentFragment = closedTicketFragment;
                        loadFragment(currentFragment, "CLOSED");
                        return true;
                    }
                    if (itemId == R.id.ticket_open) {
                        hideFragment(currentFragment);
                        currentFragment = openTicketsFragment;
                        loadFragment(currentFragment, "OPEN");
                        return true;
                    }
                    if (itemId == R.id.ticket_new) {
                        hideFragment(currentFragment);
                        currentFragment = createTicketFragment;
                        loadFragment(currentFragment, "CREATE");
                        return true;
                    }
                    // An unknown item id returns false, so the bottom bar does not mark it as
                    // selected.
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar item pops the fragment back stack when it has entries and otherwise falls
        // back to the default back action.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().popBackStack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Disposes every pending request before the activity is torn down, so no onNext reaches
        // the view model afterwards.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Fragment back stack entries are popped first; the activity finishes only once that stack
        // is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Commits its own transaction, which shows the fragment only if it is hidden; queued commits
     * run in the order made, so a hide committed just before by hideFragment is applied first.
     */
    public void loadFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment.isHidden()) {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    /**
     * Hides the fragment only if it is visible; when it is already hidden the committed
     * transaction changes nothing.
     */
    public void hideFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isHidden()) {
            transaction.hide(fragment);
        }
        transaction.commit();
    }

    /**
     * Requests the client list as a list of string maps and hands each emitted list to the shared
     * view model; an error is only logged, so the view model keeps whatever list it held before.
     */
    public void getClients() {
        this.ticketsApiClient.getClients()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // onSubscribe runs on the thread that called subscribe, here the main
                        // thread from onCreate, so the toast appears before the request is made.
                        Utility.showToasty(Cache.getContext(), "Getting tickets ...");
                    }

                    @Override
                    public void onNext(List<Map<String, String>> maps) {
                        Gson gson = new Gson();
                        TicketsActivity.this.ticketSharedViewModel.setClientList(maps);
                    }


                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getProducts(String clientsID) {
        // With getProducts("0") the payload is {"email": the stored user email, "clientId": "0"}.
        Map<String, String> payload = new HashMap<>();
        payload.put("email", Utility.getUserEmail(Cache.getContext()));
        payload.put("clientId", clientsID);
        this.ticketsApiClient.getProducts(payload)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<EfideskProductDTO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(@NonNull List<EfideskProductDTO> productEntities) {
                        // Each emitted product list replaces the products held in the shared view
                        // model for the fragments to read.
                        ticketSharedViewModel.setProducts(productEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "Product error : " + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
