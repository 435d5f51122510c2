/*
 * Saves a new client from NewClientActivity and then records the rep's location, as two runs
 * chosen by viewModel.currentTask. In the LeadLogging run, doInBackground builds form parameters
 * from the view model and posts them, either as a multipart call with one file or as a plain POST.
 * It stores the server's message in clientResponse and the returned data in clientReponseString.
 * onPostExecute reads those: "added" saves the data locally or resets the form, a message
 * containing "exist" finishes or searches by phone, and anything else is shown. When data came
 * back it then switches the task to Geolocating and starts a new worker, whose background step
 * posts a location update.
 */
package com.ralrazo.apps.androidapp.asyncs;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

import com.ralrazo.apps.androidapp.RalrazoUtility;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.clients.ClientsActivity;
import com.ralrazo.apps.androidapp.activities.new_client.ClientResponse;
import com.ralrazo.apps.androidapp.activities.new_client.NewClientActivity;
import com.ralrazo.apps.androidapp.activities.new_client.NewClientViewModel;
import com.ralrazo.apps.androidapp.services.worker.FetchClientsWorker;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.android.material.textfield.TextInputEditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

public class ClientsPersistenceWorker extends AsyncTask<Void, Void, Void> {

  /**
   * Held weakly, and each step checks it before use.
   */
  private final WeakReference<NewClientActivity> activity;
  private String responseMessage;
  /**
   * Created in the constructor from the activity; only the phone search after an "exist" reply
   * uses it.
   */
  private ProgressDialog progressDialog;

  public ClientsPersistenceWorker(NewClientActivity context) {
    activity = new WeakReference<NewClientActivity>(context);
    progressDialog = new ProgressDialog(context);
  }

    @SuppressLint("LongLogTag")
    @Override
    protected Void doInBackground(Void... voids) {
      if (activity.get() == null) {
          return null;
      }

        // One class serves both runs, and onPostExecute sets Geolocating before starting the
        // second run.
        switch (activity.get().viewModel.currentTask) {
            case LeadLogging:
                HttpClient client = new HttpClient(activity.get());

                // Replaced on every LeadLogging run, so its message stays null unless a step below
                // sets it.
                activity.get().viewModel.clientResponse = new ClientResponse();

                // check for internet connectivity
                if (!client.isConnectedToInternet()) {
                    // No request is made here. If clientReponseString is still null, onPostExecute
                    // shows this message in red and starts no location update.
                    activity.get().viewModel.clientResponse.message = "Not connected to the internet. Connect and try again.";
                    return null;
                }

                final Map<String, String> postParams = new HashMap<>();
                postParams.put("name", activity.get().viewModel.name);
                postParams.put("country", activity.get().viewModel.country);
                postParams.put("city", activity.get().viewModel.city);
                postParams.put("email", activity.get().viewModel.email);
                postParams.put("size", activity.get().viewModel.clientSize);
                postParams.put("industry", activity.get().viewModel.industry);
                postParams.put("category", activity.get().viewModel.category);
                postParams.put("website", activity.get().viewModel.website);
                postParams.put("salesRepEmail", Utility.getUserEmail(activity.get()));
                postParams.put("telephone", activity.get().viewModel.phoneNumber);
                postParams.put("physicalAddress", activity.get().viewModel.physicalAddress);
                postParams.put("clientType", activity.get().viewModel.clientType);
                // The timestamp is taken on the device when the request is built, formatted by
                // Utility.formatDateTime.
                postParams.put("datePlaced", Utility.formatDateTime(new Date()));
                // The boolean is sent as "1" or "0".
                postParams.put("isStockist", activity.get().viewModel.clientIsStockist ? "1" : "0");
                postParams.put("designation", activity.get().viewModel.designation);
                postParams.put("ownerName", activity.get().viewModel.ownerName);
                // routeId is converted to a string; the other fields go in as the view model holds
                // them.
                postParams.put("route", String.valueOf(activity.get().viewModel.routeId));
                postParams.put("clientRouteName", activity.get().viewModel.clientRouteName);
                postParams.put("isClientARoute", activity.get().viewModel.isClientARoute);
                postParams.put("latitude", activity.get().viewModel.latitude);
                postParams.put("longitude", activity.get().viewModel.longitude);

                // The order serial is sent only when settings are loaded and serial order
                // placement is enabled.
                if (activity.get().viewModel.customerSetting != null
                        && activity.get().viewModel.customerSetting.enableClientSerialOrderPlacement) {
                    postParams.put("orderSerial",
                            activity.get().viewModel.ourRefValue);
                }

                String url = Settings.baseUrl + "/client";

                try {
                    // A chosen file path switches to the multipart approval request; without one,
                    // a plain "new" action is posted.
                    if (activity.get().viewModel.filePath != null) {
                        List<String> paths = new ArrayList<>();
                        paths.add(activity.get().viewModel.filePath);

                        postParams.put("action", "new_client_with_approval");

                        if (activity.get().viewModel.customerSetting != null) {
                            // With pre-approval enabled, the record is sent with approved set to
                            // "0".
                            if (activity.get().viewModel.customerSetting.preApproveOutlets) {
                                postParams.put("approved", "0");
                            }
                        }

                        // try-with-resources closes the OkHttp response and its body when the
                        // block ends.
                        try (Response response = client.makeMultiPartCall(url, postParams, paths)) {
                            // An unsuccessful status sets nothing, so the message stays null and
                            // the data string keeps its earlier value.
                            if (response.isSuccessful()) {
                                String responseBody = response.body().string();
                                JSONObject jsonObject = new JSONObject(responseBody);
                                // JSONObject.getString throws when a key is missing, which lands
                                // in the catch below and replaces the message.
                                responseMessage = jsonObject.getString("message");
                                activity.get().viewModel.clientResponse.message = responseMessage;
                                activity.get().viewModel.clientReponseString =
                                        jsonObject.getString("data");
                            }
                        }
                    } else {
                        postParams.put("action", "new");
                        String jsonStr = client.makeServiceCall(url, HttpClient.POST, postParams);
                        Log.e("CLIENT_RESPONSE: ", jsonStr);
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        responseMessage = jsonObject.getString("message");
                        activity.get().viewModel.clientResponse.message = responseMessage;
                        activity.get().viewModel.clientReponseString = jsonObject.getString("data");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while sending or parsing ends with a generic retry message that
                    // names the client alias.
                    activity.get().viewModel.clientResponse.message = "An error occurred saving " + Utility.getClientAlias(activity.get()) + " details. Try again.";
                }
                break;
            // Second run: posts a location update labelled with the client's name in title style.
            case Geolocating:
                String message = "User lead logged here.client name, " + Utility.formatTitleStyle(activity.get().viewModel.name);
                RalrazoUtility.placeLocationUpdate(activity.get().appContext, message);
                break;
        }
      return null;
  }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (activity.get() == null) {
            return;
        }

        // Only LeadLogging is handled here; a Geolocating run goes straight to hide below.
        switch (activity.get().viewModel.currentTask) {
            case LeadLogging:
                // Without a data string the message is shown in red, and the break skips the
                // location run.
                if (activity.get().viewModel.clientReponseString != null) {
                    // Only an exact "added" is treated as a created client.
                    if (activity.get().viewModel.clientResponse
                            .message != null && activity.get().viewModel
                            .clientResponse.message.equals("added")) {
                        try {
                            // Sets clientEntitiesFromServer and then entities to null through
                            // FetchClientsWorker.ClientsWorker built on this activity.
                            new FetchClientsWorker
                                    .ClientsWorker(activity.get()).clientEntitiesFromServer = null;
                            new FetchClientsWorker
                                    .ClientsWorker(activity.get()).entities = null;

                            // With no settings loaded neither branch runs, the activity stays
                            // open, and the location run still starts.
                            if (activity.get().viewModel.customerSetting != null) {
                                if (!activity.get().viewModel
                                        .customerSetting.preApproveOutlets) {
                                    // Without pre-approval, the activity writes the returned
                                    // client data to SQLite.
                                    saveClient(activity.get().viewModel.clientReponseString);
                                } else {
                                    // With pre-approval nothing is stored locally: the form fields
                                    // and order reference are cleared, cached clients are dropped,
                                    // clientUpdated is set and the activity finishes.
                                    Utility.showToasty(activity.get(),
                                            "Saved Successfully");
                                    activity.get().eName.setText("");
                                    activity.get().eEmail.setText("");
                                    activity.get().ePhoneNumber.setText("");
                                    activity.get().ePhysicalAddress.setText("");
                                    activity.get().spnClientSizes.setSelection(0, true);
                                    activity.get().spnClientTypes.setSelection(0, true);
                                    activity.get().eWebsite.setText("");
                                    activity.get().eCity.setText("");
                                    activity.get().viewModel.ourRefValue = "";
                                    activity.get().orderReference.setText("");
                                    activity.get().appContext.clearSrClients();
                                    ClientsActivity.clientUpdated = true;
                                    activity.get().finish();
                                }
                            }
                        } catch (Exception e) {
                            // Any failure here is rethrown as a RuntimeException instead of being
                            // shown on screen.
                            throw new RuntimeException(e);
                        }
                    } else if (activity.get().viewModel
                            .clientResponse.message != null && activity.get().viewModel
                            .clientResponse.message.contains("exist")) {
                        // The result depends on the app_name string resource: one name toasts and
                        // finishes, and any other searches existing clients by phone.
                        if (activity.get().getResources().getString(R.string.app_name).equals("SAMS")) {
                            Utility.showToasty(activity.get(),
                                    "A " + Utility.getClientAlias(activity.get()) +
                                            " with same name exists.");
                            activity.get().finish();
                        } else {
                            loadUnitClientsAndSearch();
                        }
                    } else {
                        // Any other reply is shown as it is, in the default colour.
                        activity.get().miscView.setText(activity.get().viewModel
                                .clientResponse.message);
                    }
                } else {
                    activity.get().miscView.setText(activity.get().viewModel
                            .clientResponse.message);
                    activity.get().miscView.setTextColor(Color.RED);
                    break;
                }

                // Reached for every reply that carried data, so the location update follows
                // "added", "exist" and other messages alike.
                activity.get().viewModel.currentTask = NewClientViewModel.Task.Geolocating;
                new ClientsPersistenceWorker(activity.get()).execute();
                break;
        }

        activity.get().hide();
    }

    /**
     * Passes the server's data string to the activity unchanged.
     */
    private void saveClient(String clientData) {
        activity.get().saveClientDataToSqlite(clientData);
    }

    /**
     * Shows this worker's own dialog and passes it, with the trimmed phone text, to
     * validateNumberAndSearch; ePhoneNumber is cast to TextInputEditText.
     */
    private void loadUnitClientsAndSearch() {
        Utility.showProgressDialog("Exists, Searching...", progressDialog);
        String phone = activity.get().ePhoneNumber.getText().toString().trim();
        activity.get().validateNumberAndSearch(phone, (TextInputEditText) activity.get().ePhoneNumber, progressDialog);
    }
}
