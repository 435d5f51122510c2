/*
 * Sends a sales rep's location and status data to the server's /salesrep endpoint as POST forms,
 * each with an "action" field naming the operation and the rep's email from Utility. Single
 * locations go through saveLocation, which throws when offline; batches are turned into JSON with
 * Gson and, once the server replies "placed", handed back to the application to remove. The
 * tracking status is sent on a new thread, and a usage-status reply of "deactivated" triggers
 * logOut. The last batch reply is kept in locResponse between calls.
 */
package com.ralrazo.apps.androidapp.data.models;

import android.content.Context;
import android.util.Log;

import com.torlarex.common.BatchLocationEntity;
import com.torlarex.common.LocationEntity;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.RalrazoUtility;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User {
    Context _context;

    /**
     * Last reply from addBatchLocations; it stays null until a batch call succeeds and is returned
     * unchanged when a later batch is empty, offline or fails.
     */
    private String locResponse;

    private static final Object userLockObject = new Object();
    RalrazoApplication application;

    /**
     * The context's application must be an RalrazoApplication, or the cast throws
     * ClassCastException.
     */
    public User(Context context){
        _context = context;
        application = (RalrazoApplication) context.getApplicationContext();
    }

    /**
     * @param locEntity
     * @throws IllegalStateException when there is no internet connection*/
    public String addLocationUpdates(LocationEntity locEntity)throws IllegalStateException{

       // Passing true sends the "new_salesrep_location" action.
       return saveLocation(locEntity, true);
    }

    public String updateLocation(LocationEntity locEntity){
        // Passing false sends "update_location"; this path also throws IllegalStateException when
        // offline.
        return saveLocation(locEntity, false);
    }

    /***
     * placeNew decides whether to place a new location or update the existing one.
     * Returns the server response, or an error message if the call failed.
     * Raises IllegalStateException when there is no internet connection.
     * @param location
     */

    private String saveLocation(LocationEntity location, Boolean placeNew)
    {
        HttpClient httpClient = new HttpClient(_context);
        // Checked before any parameters are built, and thrown rather than returned, so callers
        // must catch it to tell offline apart from a server reply.
        if(!httpClient.isConnectedToInternet()){
            throw new IllegalStateException("not connected to the internet");
        }
        Map<String, String> params = new HashMap<String, String>();
        if(placeNew)
            params.put("action", "new_salesrep_location");
        else
            params.put("action", "update_location");
        params.put("salesRepEmail", Utility.getUserEmail(_context));
        params.put("latitude", location.getLatitude().toString());
        params.put("longitude", location.getLongitude().toString());
        params.put("dateTracked", Utility.formatDateTime(location.getDateTracked()));
        params.put("physicalAddress", location.getPhysicalAddress());
        params.put("details", location.getDescription());

        String url = Settings.baseUrl + "/salesrep";

        // Any failure of the call becomes this fixed message, so a caller can only tell it from a
        // real reply by comparing the text.
        try{
            return httpClient.makeServiceCall(url, HttpClient.POST, params);
        }catch(Exception ex){
            Log.d("debug",ex.getMessage());
            ex.printStackTrace();
            return "An error occured. Try again";
        }


    }

    public void setTrackingStatus(final String status){
        // Runs the request on a new thread, so this method returns at once and gives the caller no
        // result or error.
        new Thread (new Runnable() {
            @Override
            public void run() {

                HttpClient httpClient = new HttpClient(_context);

                try{
                    Map<String, String> params = new HashMap<>();
                    params.put("action", "update_tracking_status");
                    params.put("status", status);
                    // The previous status is read from SalesRep before the new one is saved
                    // locally, so the server gets both values.
                    params.put("prevTrackingStatus", new SalesRep(_context).findUserTrackingStatus());
                    params.put("salesRepId", Utility.getUserEmail(_context));
                    params.put("dateTracked", Utility.formatDateTime(new Date()));

                    String url = Settings.baseUrl + "/salesrep";

                    String response = httpClient.makeServiceCall(url, HttpClient.POST, params);
                    // Reached only when the call did not throw, so a failed request leaves the
                    // local status unchanged.
                    RalrazoUtility.setTrackingStatus(status, _context);
                    Log.d("Tracking Status", response);

                }catch (Exception ex){
                    Log.d("placing user location", ex.getMessage());
                }

                Log.d("debug", "Tracking status set successfully");
            }
        }).start();

    }

    public String addBatchLocations(List<LocationEntity> entities){

        List<BatchLocationEntity> batchLocations = new ArrayList<>();
        // Copies each location into a BatchLocationEntity, turning the tracked date into text with
        // Utility.formatDateTime.
        for(LocationEntity en : entities){
            BatchLocationEntity entity = new BatchLocationEntity();
            entity.setDateTracked(Utility.formatDateTime(en.getDateTracked()));
            entity.setDescription(en.getDescription());
            entity.setLatitude(en.getLatitude());
            entity.setLongitude(en.getLongitude());
            entity.setPhysicalAddress(en.getPhysicalAddress());
            entity.setSalesRepEmail(en.getSalesRepEmail());
            batchLocations.add(entity);
        }
        // An empty list makes no network call and returns the previous reply, which may be null.
        if(entities.isEmpty())
            return locResponse;

        Gson gson = new Gson();
        String gsonLocations = gson.toJson(batchLocations);

        String email = Utility.getUserEmail(_context);
        Map<String, String> params = new HashMap<>();
        params.put("action", "add_batch_locations");
        params.put("locations", gsonLocations);
        params.put("salesRepEmail", email);
        HttpClient httpClient = new HttpClient(_context);

        // When offline nothing is sent, the entities are left in place, and the previous reply is
        // returned.
        if(httpClient.isConnectedToInternet()){
            try{
                locResponse = httpClient.makeServiceCall(Settings.baseUrl + "/salesrep", HttpClient.POST, params );
                    // Only an exact "placed" reply removes the sent locations from the
                    // application's store; any other reply keeps them.
                    if (locResponse.equals("placed")){
                        application.removePushedLocations(entities);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

        return locResponse;

    }


    public void updateSalesRepUsageStatus(String status){
        HttpClient httpClient = new HttpClient(_context);
        String response;

        // When offline this method does nothing at all.
        if(httpClient.isConnectedToInternet()){
            Map<String, String> params = new HashMap<>();
            params.put("action", "update_salesrep_usage_status");
            params.put("salesRepEmail", Utility.getUserEmail(_context));
            params.put("status", status);

            String url = Settings.baseUrl + "/salesrep";
            try{
                response = httpClient.makeServiceCall(url, HttpClient.POST, params);
                if(response!=null){
                    // A "deactivated" reply is the only one that acts; every other reply is
                    // ignored.
                    if(response.equals("deactivated")){
                        logOut();
                        return;
                    }
                }

            }catch (Exception ex){
                Log.d("sr tracking status", ex.toString());

            }
        }


    }

    /**
     * Only raises the application's log-out flag; it makes no network call.
     */
    public void logOut(){
        application.setLogOutUser(true);
    }
}
