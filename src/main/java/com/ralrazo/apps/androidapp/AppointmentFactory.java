/*
 * Fetches the current user's appointments for today and sets a tracking status on the user:
 * "online", "offline", or an out-of-range message. The flow starts in updateTrackingStatus, under
 * a lock shared by every instance. Sales representatives are set online at once. For other roles
 * it needs a current location, then fetches today's appointments, picks the first active one and
 * loads its client. For merchandisers it then compares the client's coordinates with the current
 * location. The response and dateString fields are overwritten on each fetch.
 */
package com.ralrazo.apps.androidapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;

import com.ralrazo.apps.androidapp.data.models.User;
import com.ralrazo.apps.androidapp.util.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppointmentFactory {
    String response = null;
    String dateString;
    Context context;
    RalrazoApplication appContext;
    /**
     * Key names read from each appointment object in the server's JSON reply.
     */
    String KEY_ID = "Id";
    String KEY_CLIENTNAME = "ClientName";
    String KEY_OPPRORTUNITY_VALUE = "EstimatedOpportunityValue";
    String KEY_STARTDATE = "StartDate";
    String KEY_ENDDATE = "EndDate";
    String KEY_DATEPLACED="DatePlaced";
    String KEY_STATUS = "Status";
    String KEY_CONTACTPERSONNAME = "ContactPersonName";
    String KEY_CONTACTPERSONTELEPHONE = "ContactPersonTelephone";
    String KEY_AGENDA = "Agenda";
    String KEY_REMARKS = "ClientRemarks";
    /**
     * Because the lock is static, two factories never run a status update at the same moment, so
     * their network calls and status writes do not interleave.
     */
    private static final Object trackingStatusLock = new Object();

    public AppointmentFactory(Context ctx){
        context = ctx;
        // The application object must be a RalrazoApplication, or the cast throws here; it
        // supplies the current location in updateTrackingStatus.
        appContext = (RalrazoApplication) context.getApplicationContext();
    }
    /**
     * Any exception is turned into its message and returned like a server reply, so callers get a
     * String either way.
     */
    public String checkIntoAppointment(Map<String, String> params) {
        try{
            return new HttpClient(context).makeServiceCall(Settings.baseUrl + "/client", HttpClient.POST, params);

        }catch (Exception e){
            return e.getMessage();
        }
    }

    /**
     * Returns the first appointment whose status is "in session" or "offline" (any case), or
     * starts with "out", such as "Out Of Range by 250.46 Metres". Returns null when none match or
     * the list is empty; a null status throws.
     */
    public Details findAppointmentInSession(List<Details> appointments) {
        for (Details d : appointments){
            if (d.status.equalsIgnoreCase("in session") || d.status.equalsIgnoreCase("offline") || d.status.toLowerCase().startsWith("out")){
                return d;
            }
        }
        return null;
    }

    public List<Details> findSalesRepAppointments() {
        // Shared Preferences
        final Context ctx = context.getApplicationContext();
        SharedPreferences preferences = ctx.getSharedPreferences(context.getString(R.string.s_preferences), Context.MODE_PRIVATE);
        String salesRepEmail = preferences.getString("email", null);
        // Two-digit day and month and a four-digit year, separated by slashes, matching the "date"
        // parameter the endpoint receives.
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date today = new Date();
        try {
            dateString = sdf.format(today);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> params;
        params = new HashMap<>();
        params.put("action", "get_salesrep_appointments");
        params.put("salesRepEmail", Utility.getUserEmail(context));
        params.put("date", dateString);
        HttpClient client = new HttpClient(context);
        // The raw reply is kept in the response field and parsed below as a JSON array.
        response = client.makeServiceCall(Settings.baseUrl + "/client", HttpClient.GET, params);
        List<Details> mList = new ArrayList<>();
        try {
            // A missing key, a malformed entry or a response that is not a JSON array ends parsing
            // and is rethrown as an unchecked exception.
            JSONArray jsonArray = new JSONArray(response);
            // Loop through each appointment making json object
            for (int i = 0; i < jsonArray.length(); i++) {
                HashMap<String, String> map = new HashMap<>();
                JSONObject e = jsonArray.getJSONObject(i);
                Details details =new Details(
                        e.getString(KEY_CLIENTNAME),
                        e.getString(KEY_ID),
                        e.getString(KEY_AGENDA),
                        e.getString(KEY_DATEPLACED),
                        e.getString(KEY_CONTACTPERSONNAME),
                        e.getString(KEY_CONTACTPERSONTELEPHONE),
                        e.getString(KEY_STATUS),
                        e.getString(KEY_REMARKS)
                );
                // clientId is also required and is set apart from the constructor;
                // updateTrackingStatus uses it to look up the client record.
                details.setClientId(e.getString("clientId"));
                mList.add(details);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return mList;
    }

    /**
     * Update Sales Rep tracking state
     * */
    public void updateTrackingStatus() {
        synchronized (trackingStatusLock) {

            try {
                Log.d("Appointments Factory", "In Appointments Factory");
                HttpClient httpClient = new HttpClient(context);
                // With no connection nothing is changed and the method ends without a message.
                if(httpClient.isConnectedToInternet()) {
                    final Context ctx = context.getApplicationContext();
                    final String userRole = Utility.getUserRole(ctx);
                    final User user = new User(context);
                    if(userRole != null && userRole.equals("ROLE_SALES_REPRESENTATIVE")) {
                        // Set salesrep tracking state to online by default
                        user.setTrackingStatus("online");
                    }else {
                        // Location comes from the application object; without it the status cannot
                        // be judged against a client site.
                        Location currentLocation = appContext.getCurrentLocation();
                        if (currentLocation == null) {
                            // Location not found
                            user.setTrackingStatus("offline");
                            Utility.showToasty(ctx, "Location not resolved");
                            return;
                        }

                        // A parse failure here surfaces as a RuntimeException, which the outer
                        // catch shows in a toast.
                        List<Details> appointments = findSalesRepAppointments();
                        Details appointment = findAppointmentInSession(appointments);
                        if (appointment == null) Utility.showToasty(ctx,"No active appointments found" );

                        if (appointment == null) {
                            // If appointment is null, salesrep is online.
                            user.setTrackingStatus("online");
                            return;
                        }

                        // The active appointment's clientId gives the client record whose
                        // coordinates are checked.
                        Response clientResponse = new Client(context).getClientById(appointment.getClientId());
                        if (clientResponse == null) {
                            Utility.showToasty(context, "Appointment " + Utility.getClientAlias(context) + " not resolved");
                            return;
                        }

                        // A response with no value ends the update quietly, leaving the status as
                        // it was.
                        if (clientResponse.value == null) {
                            return;
                        }

                        ClientEntity client = (ClientEntity) clientResponse.value;
                        // Only merchandisers get the distance check; any other role that reaches
                        // here keeps its previous status.
                        if(userRole != null && userRole.equals("ROLE_MERCHANDISER")) {
                            // A coordinate of -1 on either axis marks a client with no saved
                            // position, so no distance is computed.
                            if (client.latitude != -1 && client.longitude != -1) {
                                double distanceInMeters = Utility.getDistanceBetweenCordinates(
                                        client.latitude, client.longitude,
                                        currentLocation.getLatitude(), currentLocation.getLongitude()
                                );
                                // A distance of exactly 200 metres still counts as in range. At
                                // 250.456 metres the status reads "Out Of Range by " plus the
                                // distance in two-decimal form. That prefix later matches
                                // findAppointmentInSession's "out" check.
                                if (distanceInMeters > 200) {
                                    user.setTrackingStatus(
                                            "Out Of Range by " + Utility.formatToTwoDecimalPlaces(distanceInMeters) + " Metres"
                                    );
                                    return;
                                }

                                user.setTrackingStatus("online");
                            } else {
                                Utility.showToasty(context, "Distance not calculated");
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // This catch also takes parse and lookup failures, so each of them ends as a toast
                // rather than a crash.
                Utility.showToasty(context.getApplicationContext(),"Exception in updating salesrep tracking status "+ex.getMessage());
            }
        }
    }
}
