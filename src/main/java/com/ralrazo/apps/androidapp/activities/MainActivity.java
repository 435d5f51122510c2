/*
 * Hosts the main dashboard screen: it wires a bottom navigation bar to a navigation controller,
 * shows a greeting or title in the toolbar, and routes search text and back presses to listeners
 * that hosted screens register through setters. Background work runs in AsyncTask subclasses and
 * plain threads that read and write shared fields on a MainActivityViewModel, chiefly currentTask,
 * which callers set before starting InternetConnector or MapsConnector because both branch on it.
 * On resume it checks a server-side logout flag, records the day's first login with a location,
 * and shows or hides dashboard tabs from customer settings. Logging out clears preferences, cached
 * user data and local tables before returning to the login screen.
 */
package com.ralrazo.apps.androidapp.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.torlarex.common.BackgroundTasksHandler;
import com.torlarex.common.NotificationBroadcastReceiver;
import com.torlarex.common.NotificationListener;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.RalrazoUtility;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.InternetDisconectionActivity;
import com.ralrazo.apps.androidapp.LoginActivity;
import com.ralrazo.apps.androidapp.MyClientsLocationsActivity;
import com.ralrazo.apps.androidapp.MyRoutePlanActivity;
import com.ralrazo.apps.androidapp.OptionClientsActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.VicinityClientsActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.UserEntity;
import com.ralrazo.apps.androidapp.data.networking.ClientRestAPI;
import com.ralrazo.apps.androidapp.databinding.ActivityMainBinding;
import com.ralrazo.apps.androidapp.interfaces.OnBackPressedListener;
import com.ralrazo.apps.androidapp.interfaces.SearchListener;
import com.ralrazo.apps.androidapp.login.RalrazoAccount;
import com.ralrazo.apps.androidapp.util.PlayServicesVersionChecker;
import com.ralrazo.apps.androidapp.util.RxJavaHelper;
import com.ralrazo.apps.androidapp.util.Utility;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class MainActivity extends BaseActivity implements NotificationListener{

    private static final String TAG = "MainActivity";


    /**
     * Cast from getApplication() in onCreate; it holds the user, customer name, current location
     * and Room database that the background tasks read and fill.
     */
    RalrazoApplication appContext;
    /**
     * Registered by a hosted screen through setOnBackPressedListener; onBackPressed only acts when
     * this is set and it returns true.
     */
    OnBackPressedListener onBackPressedListener;
    SearchListener searchListener;


    NotificationBroadcastReceiver broadcastReceiver;

    /**
     * Filled by SettingsWorker from the customer settings, or "Client" when none is given, and
     * used to word the progress and toast messages about clients.
     */
    private String mClientAlias;
    private CustomerSetting mAppSetting;
    private static final int NOTIFICATION_PERMISSION_CODE = 1050;
    ActivityMainBinding binding;
    public MainActivityViewModel viewModel;
    private HttpClient httpClient;
    private ClientRestAPI clientRestAPI;
    private RxJavaHelper rxJavaHelper;

    /**
     * Holds the non-cancelable automatic logout alert built in showLogoutDialog.
     */
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {
            binding = DataBindingUtil.setContentView (this, R.layout.activity_main);
            setContentView(binding.getRoot());
            viewModel = ViewModelProviders.of(this).get(MainActivityViewModel.class);
            appContext = (RalrazoApplication) this.getApplication();
            rxJavaHelper = new RxJavaHelper(appContext);
            clientRestAPI = new ClientRestAPI(appContext);
            httpClient = new HttpClient(this);
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);

            // With a connection, init starts the service and the settings and zone loads; without
            // one the internet-down screen is launched, but the rest of the setup below still
            // runs.
            if(Utility.isInternetConnected(this))
                init();
            else
                Utility.launchInterneDownActivity(this);

            // The three dashboard destinations are top-level, so the action bar shows no up arrow
            // while any of them is current.
            AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                    R.id.mainDashboardFragment, R.id.salesDashboardFragment, R.id.pipelineDashboardFragment)
                    .build();
            NavHostFragment navHostFragment =
                    (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
            // The graph is set only after both NavigationUI calls, and only when the host fragment
            // exists in the layout.
            if (navHostFragment != null){
                NavController navController = navHostFragment.getNavController();
                NavigationUI.setupActionBarWithNavController(this, navController,appBarConfiguration);
                NavigationUI.setupWithNavController(binding.navView, navController);
                navController.setGraph(R.navigation.dashboard_base_nav);
            }

            binding.search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Every keystroke is forwarded at once to the registered listener, so the
                    // hosted screen filters as the user types; nothing happens while no listener
                    // is set.
                    if(searchListener != null)
                        searchListener.onSearch(charSequence == null ?null :charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // A user already cached on the application gives the greeting at once; otherwise a
            // GetUser task fetches it, and its onPostExecute sets the same greeting.
            UserEntity userEntity = appContext.getUserEntity();
            if (userEntity != null) {
                binding.name.setText("Hi, " + userEntity.getFirstName());
            } else {
                viewModel.currentTask = MainActivityViewModel.Task.GetUser;
                new InternetConnector().execute();
            }
            BackgroundTasksHandler.post(this::startTasks);

            // Hosted screens post to showBackArrow through setShowBackArrow; this observer turns
            // the up arrow on or off, and does nothing while there is no action bar.
            viewModel.showBackArrow.observe(this, showArrow -> {
                if(getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(showArrow);
                    getSupportActionBar().setHomeButtonEnabled(showArrow);
                }
            });

            // Titles posted through setTitle overwrite the greeting in the same text view.
            viewModel.title.observe(this, title-> {
                binding.name.setText(title);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init(){

        // The service starts only when the user has notifications enabled for the app; the
        // settings load and the zone load run in either case.
        if(NotificationManagerCompat.from(this).areNotificationsEnabled())
            startRalrazoService();
       new SettingsWorker().execute();
       rxJavaHelper.loadSalesRepZones();

    }

    /**
     * A device id is sent to the server only when none is cached yet, so this runs at most once
     * per cached id even though onResume calls it each time.
     */
    private void checkDeviceId() {
        if(Utility.getCachedDeviceId(this)==null){
            new DeviceIdUpdater().execute();
        }
    }

    /**
     * Background Async task to make http calls
     */
    private class DeviceIdUpdater extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... args) {
            try {
                SalesRep salesRep = new SalesRep(MainActivity.this);
                salesRep.updateDeviceId();
            } catch (IllegalStateException ise){
                showNetworkError();
                ise.printStackTrace();
            }
            return null;
        }

    }

    /**
     * Loads clients for GET_CLIENTS or SHOW_CLIENTS_AROUND, or route plan locations for
     * GET_ROUTE_PLAN, into the view model, then opens the matching screen. Unlike
     * InternetConnector it reads viewModel.currentTask live in both methods rather than capturing
     * it.
     */
    private class MapsConnector extends AsyncTask<Void, Void, Void>{
        @Override
        protected Void doInBackground(Void... params) {
            // On failure viewModel.error is set to "not connected", which executeShowClientsAround
            // checks to open the disconnection screen instead of a toast.
            if(viewModel.currentTask == MainActivityViewModel.Task.GET_CLIENTS || viewModel.currentTask == MainActivityViewModel.Task.SHOW_CLIENTS_AROUND){
                try {
                    Client client = new Client(MainActivity.this);
                    viewModel.clients = client.getClientEntities();
                } catch (IllegalStateException ise){
                    showNetworkError("Not Connected");
                    viewModel.error = "not connected";
                }
            } else if(viewModel.currentTask==MainActivityViewModel.Task.GET_ROUTE_PLAN) {
                try {
                    SalesRep salesRep = new SalesRep(MainActivity.this);
                    viewModel.locations = salesRep.getRouteMap();
                } catch (IllegalStateException ise){
                    showNetworkError("Not Connected");
                    viewModel.error = "not connected";
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The screen to open is chosen from the current task after the fetch, for example
            // GET_ROUTE_PLAN leads to showRoutePlan; the progress dialog is hidden afterward in
            // every case.
            if(viewModel.currentTask == MainActivityViewModel.Task.GET_CLIENTS){
                showMyClientsLocations();
            } else if(viewModel.currentTask == MainActivityViewModel.Task.GET_ROUTE_PLAN){
                showRoutePlan();
            } else if(viewModel.currentTask == MainActivityViewModel.Task.SHOW_CLIENTS_AROUND){
                executeShowClientsAround();
            }
            Utility.hideProgressDialog(pDialog);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // When Play Services is out of date, every check below is skipped for this resume.
        if(!PlayServicesVersionChecker.playServicesUpToDate(this))
            return;
        checkDeviceId();

        // currentTask is set before the task is created because InternetConnector captures it in a
        // field initializer; the GetUser task below captures its own value, so both can run at
        // once.
        viewModel.currentTask = MainActivityViewModel.Task.CheckLogOutFlag;
        new InternetConnector().execute();
        // The day key is formatted once on the UI thread, then the login check runs on a plain
        // thread because it reads application storage.
        final String todayDate = Utility.formatDateToDayMonthYear(new Date());
        new Thread(()->{
            boolean userLoginForToday = appContext.userLogginRegistered(todayDate);
            if(!userLoginForToday){
                Location location = appContext.getCurrentLocation();
                // Without a location, neither the tracked point nor the day's login is recorded,
                // so the next resume on the same day tries again.
                if(location != null){
                    appContext.addLocationPendingPush(RalrazoUtility.GetLocationInstance(this, location, "User tracked here"));
                    appContext.registerUserLogin(todayDate);
                }
            }
        }).start();

        // A missing or empty customer name triggers a GetUser fetch, which also stores the user
        // and company details.
        if(appContext.getCustomerName() == null || appContext.getCustomerName().isEmpty()){
            viewModel.currentTask = MainActivityViewModel.Task.GetUser;
            new InternetConnector().execute();
        }

        new Thread(()->{
            CustomerSetting customerSetting;

            try{
                SalesRep salesRep = new SalesRep(ctx());
                customerSetting = salesRep.getCustomerSettings();
                // A null settings result becomes a default CustomerSetting so the tab visibility
                // below still runs; any exception instead ends the thread without touching the
                // menu.
                if(customerSetting == null)
                    customerSetting = new CustomerSetting();
            }catch (Exception e){
                showNetworkError("You are not connected!");
                return;
            }

            CustomerSetting finalCustomerSetting = customerSetting;
            runOnUiThread(()-> {
               // The count starts at 1 for the main dashboard and gains one per enabled extra tab;
               // AtomicInteger lets the lambda change it. For example, with only the pipeline tab
               // enabled the count is 2 and the bar shows; with neither it stays 1 and the bar is
               // hidden.
               AtomicInteger itemsSize = new AtomicInteger(1);
                Menu menu = binding.navView.getMenu();
               if(finalCustomerSetting.showSalesRepDashboard){
                   itemsSize.getAndIncrement();
                   menu.findItem(R.id.salesDashboardFragment).setVisible(true);
               } else
                   menu.findItem(R.id.salesDashboardFragment).setVisible(false);

               if(finalCustomerSetting.showPipelineDashboard){
                   itemsSize.getAndIncrement();
                   menu.findItem(R.id.pipelineDashboardFragment).setVisible(true);
               } else
                   menu.findItem(R.id.pipelineDashboardFragment).setVisible(false);

               binding.navView.setVisibility(itemsSize.get()>1?View.VISIBLE:View.GONE);
            });
        }).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.home_more_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.switch_account);
        RalrazoAccount managerAccount = RalrazoAccount.getManagerAccount(ctx());
        // Switching accounts needs both a rep account and a manager account to exist, so the item
        // is hidden when either is missing.
        if(RalrazoAccount.getRepAccount(ctx()) == null || managerAccount == null){
            menuItem.setVisible(false);
        }
        return true;
    }
    /**
     * Runs whichever step viewModel.currentTask named when the task was created, both in
     * doInBackground and again in onPostExecute. Callers must set currentTask before creating the
     * task, and that captured value also decides the UI follow-up.
     */
    private class InternetConnector extends AsyncTask<Void, Void, Void>{

        /**
         * Captured once when the task is built, so later changes to viewModel.currentTask do not
         * change what this instance runs or how it finishes.
         */
        private final MainActivityViewModel.Task task = viewModel.currentTask;

        @Override
        protected Void doInBackground(Void... voids) {
            switch (task) {
                case GetUser:
                    try {
                        UserEntity user = new SalesRep(MainActivity.this).getUser();
                        appContext.setUserEntity(user);
                        Client client = new Client(MainActivity.this);
                        appContext.setCustomerName(client.getCustomerName());
                        appContext.setCompanyDetailsEntity(client.getCompanyDetails());
                    } catch (Exception e) {
                        // Any exception during the user, customer name or company details fetch
                        // leaves values already set in place and stops the rest.
                        showNetworkError("An error occurred");
                        showNetworkError();
                    }
                    break;
                case LogOut:
                    try {
                        // A location update marked as the logout point is sent before logging out;
                        // if the connection fails, the internet-down screen is launched and logout
                        // still follows in onPostExecute.
                        RalrazoUtility.placeLocationUpdate(appContext, "User logged out here");

                    } catch (IllegalStateException ise){
                        Utility.launchInterneDownActivity(MainActivity.this);
                        showNetworkError();
                    }
                    break;
                case CheckLogOutFlag:
                    try {
                        SalesRep salesRep = new SalesRep(MainActivity.this);
                        // The flag is kept as a string on the view model so onPostExecute can
                        // compare it on the UI thread.
                        viewModel.logoutFlag = salesRep.getLogoutFlag();
                    } catch (IllegalStateException ise){
                        showNetworkError();
                    }
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Any network error shown during the background step is hidden first, whatever the
            // task.
            hideNetworkError();
            switch (task){
                case CheckLogOutFlag:
                    // Only a flag equal to "1" forces logout; autoLogout makes the LogOut step
                    // show the explanation dialog instead of logging out silently. For example,
                    // "0" or an empty flag only refreshes the greeting.
                    if(viewModel.logoutFlag != null && !viewModel.logoutFlag.trim().isEmpty() && viewModel.logoutFlag.equals("1")){
                        viewModel.autoLogout = true;
                        viewModel.currentTask = MainActivityViewModel.Task.LogOut;
                        pDialog = new ProgressDialog(MainActivity.this);
                        Utility.showProgressDialog("Logging out...", pDialog);
                        new InternetConnector().execute();
                    }
                    // falls through to refresh the greeting
                case GetUser:
                    UserEntity userEntity = appContext.getUserEntity();
                    if (userEntity != null) {
                        binding.name.setText("Hi, " + userEntity.getFirstName());
                    }
                    break;
                case LogOut:
                    hideLoadingDialog();
                    // A menu logout leaves autoLogout unset and logs out at once; a server-forced
                    // one waits for the user to confirm the dialog.
                    if(viewModel.autoLogout){
                        showLogoutDialog();
                    } else
                        logout();
                    break;
            }

        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.search){
            // While not searching, the first tap reveals the search field; later taps re-run the
            // search with the current text.
            if(!viewModel.searching)
                setSearchable(true);
            else if(searchListener != null) {
                searchListener.onSearch(binding.search.getText() != null ? binding.search.getText().toString() : null);
            }
        }
        else if(item.getItemId()  == R.id.log_out){
            // Shows a progress dialog, then the LogOut task sends the logout location before
            // clearing data in onPostExecute.
            viewModel.currentTask = MainActivityViewModel.Task.LogOut;
            pDialog = new ProgressDialog(this);
            Utility.showProgressDialog("Logging Out...", pDialog);
            new InternetConnector().execute();
        }
        else if(item.getItemId() == R.id.switch_account) {
            // A manager switches to the rep account and anyone else to the manager account;
            // observers of switchedAccount react to the change.
            if(Utility.getUserRole(ctx()).equalsIgnoreCase("ROLE_MANAGER")){
               RalrazoAccount.getRepAccount(ctx()).switchCurrentActiveUserAccount(ctx());
            } else
                RalrazoAccount.getManagerAccount(ctx()).switchCurrentActiveUserAccount(ctx());
            viewModel.switchedAccount.postValue(true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is printed and teardown goes on.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Showing the search field hides the title and focuses the field; hiding it closes the
     * keyboard and shows the title again.
     */
    private void setSearchable(boolean searchable) {
        if(searchable){
            viewModel.isSearching = true;
            binding.search.requestFocus();
        }else{
            hideKeyboard();
        }
        binding.search.setVisibility(searchable ? View.VISIBLE: View.GONE);
        binding.name.setVisibility(searchable? View.GONE :View.VISIBLE);
    }


    @Override
    public void onBackPressed() {
        // Back only proceeds when the registered listener returns true; with no listener, or when
        // it returns false, the press is consumed with no action here.
        if(onBackPressedListener != null) {
            if((onBackPressedListener.onBackPressed())){
                // While searching, back clears and hides the search field and sends null to the
                // listener instead of leaving the screen.
                if(viewModel.isSearching){
                    // Get back to normal activity view
                    viewModel.isSearching = false;
                    binding.search.setText("");
                    setSearchable(false);
                    if(searchListener != null)
                        searchListener.onSearch(null);
                }
                else super.onBackPressed();
            }
        }
    }

    private void showLogoutDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Automatic Logout");
        builder.setMessage("You have been logged out. The app is either out of date or device not recognized");
        builder.setPositiveButton("Ok",(dialog, which) -> {
            logout();
        });

        // The dialog cannot be dismissed without pressing Ok, so an automatic logout always
        // reaches logout().
        builder.setCancelable(false);
        dialog = builder.show();
    }
    private void logout(){
            // Stored data is wiped on a background thread because commit() and the Room table
            // clears block; only starting LoginActivity and finishing return to the UI thread.
            Utility.hideProgressDialog(pDialog);
            Utility.resetEmail(this);
            new Thread(()->{
                SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.s_preferences),MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear().commit();
                Intent i = new Intent(this, LoginActivity.class);
                appContext.setUserEntity(null);
                appContext.ralrazoRoomDatabase.surveysDao().clearTable();
                appContext.ralrazoRoomDatabase.surveyAnswersDao().clearTable();
                appContext.setSrClients(null);
                rxJavaHelper.DeleteSalesRepZoneFromRoom();
                appContext.clearGeoPolyLatLngs();
                deleteCachedClients();
                deleteClientFeedbackCategoriesFromRoom();
                // FLAG_ACTIVITY_CLEAR_TOP brings the login screen to the top, closing any instance
                // of it above, and finish() then removes this screen.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                OptionClientsActivity.clientsList = null;
                runOnUiThread(()-> {
                    startActivity(i);
                    finish();
                });
            }).start();
    }

    private void deleteCachedClients(){
        // The delete runs on a new thread and its result and errors are ignored; logout does not
        // wait for it.
        clientRestAPI.deleteAllClientsInSqlite()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    private void deleteClientFeedbackCategoriesFromRoom(){
        // Same fire-and-forget pattern as deleteCachedClients, for the feedback categories.
        clientRestAPI.deleteClientFeedBckCategeries().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Hosted screens register here to receive search text; onSearch gets null when search is
     * closed.
     */
    public void setSearchListener(SearchListener searchListener){
        this.searchListener = searchListener;
    }

    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    /**
     * postValue lets this be called from any thread; the observer in onCreate applies the title on
     * the main thread.
     */
    public void setTitle(String title) {
        viewModel.title.postValue(title);
    }

    public void setShowBackArrow(Boolean showBack){
        viewModel.showBackArrow.postValue(showBack);
    }

    /**
     * Clients already held in the view model are reused; otherwise MapsConnector fetches them and
     * opens the map screen when done.
     */
    public void showClientsLocations(){
        viewModel.currentTask = MainActivityViewModel.Task.GET_CLIENTS;
        pDialog = new ProgressDialog(this);
        if(viewModel.clients != null){
            showMyClientsLocations();
        } else{
            Utility.showProgressDialog("Getting " + mClientAlias + "s...", pDialog);
            new MapsConnector().execute();
        }
    }
    public void showClientsAround(){
        viewModel.currentTask = MainActivityViewModel.Task.SHOW_CLIENTS_AROUND;
        // The progress dialog is only created when a fetch is needed, since the cached path opens
        // the screen directly.
        if(viewModel.clients != null){
            executeShowClientsAround();
        } else{
            pDialog = new ProgressDialog(this);
            Utility.showProgressDialog("Getting " + mClientAlias + "s", pDialog);
            new MapsConnector().execute();
        }
    }
    private void showMyClientsLocations(){
        // The list is handed to the next screen through its static field, not through the intent;
        // an empty or missing list gives a toast instead.
        if(viewModel.clients != null && !viewModel.clients.isEmpty()){
            MyClientsLocationsActivity.myClients = viewModel.clients;
            startActivity(new Intent(this, MyClientsLocationsActivity.class));
        } else
            Utility.showToasty(this, "You have no " + mClientAlias+ "s registered.");
    }

    private void executeShowClientsAround(){
        if(viewModel.clients != null && !viewModel.clients.isEmpty()){
            VicinityClientsActivity.myClients = viewModel.clients;
            startActivity(new Intent(this, VicinityClientsActivity.class));
        } else {
            // Only a "not connected" error opens the disconnection screen; with no error an empty
            // list gives the "no clients" toast.
            if(viewModel.error != null) {
                if(viewModel.error.equals("not connected"))
                    startActivity(new Intent(this, InternetDisconectionActivity.class));
            } else
                Utility.showToasty(this, "You have no " + mClientAlias+ "s registered.");
        }
    }

    public void showRoutePlan(){
              // The route plan needs the application's current location, passed through a static
              // field; without one only a toast is shown.
              if(appContext.getCurrentLocation() == null){
                  Utility.showToasty(this, "Location not available");
                  return;
              }
              MyRoutePlanActivity.currentLocation = appContext.getCurrentLocation();
              startActivity(new Intent(this, MyRoutePlanActivity.class));
    }

    private void startTasks(){
    }

    @Override
    public void onUpdateReceived(Intent intent) {

    }

    @Override
    public void showNetworkError(String m) {

    }

    /**
     * Loads customer settings off the UI thread, then sets the client alias, posts the settings to
     * the view model and saves the alias to preferences.
     */
    class SettingsWorker extends AsyncTask<Void, Void, Void>{
        private String errorMessage = null;
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                final SalesRep salesRep = new SalesRep(MainActivity.this);
                // An IllegalStateException keeps its message for a toast in onPostExecute instead
                // of failing silently.
                mAppSetting = salesRep.getCustomerSettings();
            } catch (IllegalStateException ise){
                errorMessage = ise.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(errorMessage != null)
                Utility.showToasty(MainActivity.this, errorMessage);

            // Settings without an alias, or no settings at all, fall back to "Client"; the view
            // model only receives non-null settings.
            if(mAppSetting != null){
                mClientAlias = mAppSetting.clientAlias != null ? mAppSetting.clientAlias : "Client";
                viewModel.appSetting.postValue(mAppSetting);
            }else
                mClientAlias = "Client";

            // Save Client Alias
            SharedPreferences sharedPreferences = getSharedPreferences(getResources().getString(R.string.s_preferences),MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The alias is stored under "clientAlias" in the app preferences file; apply() writes
            // it without blocking the UI thread.
            editor.putString("clientAlias", mClientAlias);
            editor.apply();
        }
    }
}
