/*
 * An Android screen whose buttons open three map views: client locations, clients in the vicinity,
 * and the route plan. The client list is fetched once by the MapsConnector background task and
 * cached in `clients`. Later presses reuse the cache. Each button handler sets `currentTask`
 * before starting the task. The task reads that value twice: on the background thread to choose
 * what to fetch, and on the main thread to choose which screen to open. Target activities get
 * their data through their public static fields, which are assigned just before `startActivity`.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.List;

public class Maps extends BaseActivity {

    /**
     * Picks which data MapsConnector fetches and which screen onPostExecute opens for it.
     */
    enum Task {
        GET_CLIENTS,
        GET_ROUTE_PLAN,
        SHOW_CLIENTS_AROUND
    }

    /**
     * Read in both doInBackground and onPostExecute, so the value it holds when the fetch
     * completes decides which screen opens.
     */
    Task currentTask;

    RalrazoApplication appContext;

    Button btnClientsLocations;
    Button btnClientsAround;

    /**
     * Null means not fetched yet. If the fetch throws, it stays null, so the next press tries
     * again. An empty list is cached like any other, so later presses show the "no clients" toast
     * without fetching again.
     */
    List<ClientEntity> clients = null;
    List<SalesRepLocationEntity> locations = null;
    /**
     * Holds "not connected" after a failed fetch; a successful client fetch resets it to null.
     */
    String error = null;

    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        btnClientsLocations =  findViewById(R.id.salesrepclientslocations);
        btnClientsAround =  findViewById(R.id.salesrepclientsaround);

        // Labels are built from the client alias, so an alias of "Outlet" gives "Outlets
        // Locations" and "Outlets Around".
        btnClientsLocations.setText(Utility.getClientAlias(this) + "s Locations");
        btnClientsAround.setText(Utility.getClientAlias(this) + "s Around");

        // The application object supplies the device location handed to the route plan screen.
        appContext = (RalrazoApplication) getApplicationContext();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == R.id.home)
        {
            goHome();
        }

        // The parent handler still runs after goHome.
        return super.onOptionsItemSelected(item);
    }

    private void goHome()
    {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    public void showClientsLocations(View v)
    {
        currentTask = Task.GET_CLIENTS;
        pDialog = new ProgressDialog(this);
        //check whether the map locations data has already been got or not
        if(clients != null)
        {
            //open the map activity
            showMyClientsLocations();
        }
        else
        {
            //show progress bar
            String message = "Getting " + Utility.getClientAlias(this) + "s...";
            // The dialog is shown only when a fetch actually starts; onPostExecute hides it.
            Utility.showProgressDialog(message, pDialog);
            //proceed to get client locations
            new MapsConnector().execute();
        }
    }

    /**
     * The route plan needs no fetched data here, so it opens straight away without the background
     * task.
     */
    public void showRoutePlan(View v)
    {
        showRoutePlan();
    }

    public void showClientsAround(View v)
    {
        currentTask = Task.SHOW_CLIENTS_AROUND;
        if(clients != null)
        {
            showClientsAround();
        }
        else
        {
            String message = "Getting clients";
            pDialog = new ProgressDialog(this);
            Utility.showProgressDialog(message, pDialog);
            new MapsConnector().execute();
        }
    }

    private void showMyClientsLocations()
    {
        if(clients != null && !clients.isEmpty())
        {
            // The list goes through the target's static field rather than the Intent, so it has to
            // be assigned before startActivity.
            MyClientsLocationsActivity.myClients = this.clients;
            Intent intent = new Intent(this, MyClientsLocationsActivity.class);
            startActivity(intent);
        }
        else
            Utility.showToasty(this, "You have no clients registered.");
    }

    private void showClientsAround()
    {
        if(clients != null && !clients.isEmpty())
        {
            VicinityClientsActivity.myClients = this.clients;
            Intent intent = new Intent(this, VicinityClientsActivity.class);
            startActivity(intent);
        }
        else
        {
            // With an empty or null list, a "not connected" error opens the disconnection screen
            // instead of the toast. With no error, the user simply has no clients.
            if(error != null)
            {
                if(error.equals("not connected"))
                {
                    startActivity(new Intent(this, InternetDisconectionActivity.class));
                }
            }
            else
                Utility.showToasty(this, "You have no clients registered.");
        }
    }

    private void showRoutePlan()
    {
        //open the my route plan activity
        MyRoutePlanActivity.currentLocation = appContext.getCurrentLocation();
        Intent intent = new Intent(this, MyRoutePlanActivity.class);
        startActivity(intent);
    }

    /**
     * Runs the network fetch off the main thread. Results go into the outer fields and are only
     * read back in onPostExecute, which runs on the main thread.
     */
    private class MapsConnector extends AsyncTask<Void,Void,Void>
    {
        @Override
        protected Void doInBackground(Void... params)
        {
            if(currentTask == Task.GET_CLIENTS || currentTask == Task.SHOW_CLIENTS_AROUND)
            {
                try
                {
                    // An IllegalStateException is taken to mean no connection. Other exceptions
                    // are not caught here.
                    clients = (new Client(Maps.this)).getClientEntities();
                    error = null;
                }
                catch (IllegalStateException e)
                {
                    error = "not connected";
                }
            }
            else if(currentTask == Task.GET_ROUTE_PLAN)
            {
                try
                {
                    locations = (new SalesRep(Maps.this)).getRouteMap();
                }
                catch(IllegalStateException e)
                {
                    // A route fetch failure sets the same error text as a client fetch failure.
                    error = "not connected";
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);
            //start the map activity, then dismiss the progress bar
            if(currentTask == Task.GET_CLIENTS)
            {
                showMyClientsLocations();
            }
            else if(currentTask == Task.GET_ROUTE_PLAN)
            {
                showRoutePlan();
            }else if(currentTask == Task.SHOW_CLIENTS_AROUND)
            {
                showClientsAround();
            }
            // The progress dialog is hidden only after the next screen has been started.
            Utility.hideProgressDialog(pDialog);
        }
    }

    /**
     * Only the default state is saved. A recreated activity starts with `clients` null and fetches
     * again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }
}
