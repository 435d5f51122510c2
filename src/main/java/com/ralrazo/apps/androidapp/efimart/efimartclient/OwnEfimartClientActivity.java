/*
 * Lets the user enter or scan an RTM code, look up the matching remote client, and then claim
 * ("own") that client under a chosen distributor profile. onCreate loads the distributor profiles
 * into a dropdown, and picking one stores its id in distributorId, which ownEfimartClient later
 * sends with the code. The view button runs fetchEfimartClient on the application's thread pool;
 * on success, setClientDetails shows the client and swaps the view button for the own button.
 * Editing the code back to a short value swaps them again. ownEfimartClient posts the code and
 * distributor id as JSON and turns the response status into a toast, opening ClientsActivity on
 * 200.
 */
package com.ralrazo.apps.androidapp.efimart.efimartclient;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.clients.ClientsActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.efimart.efimartprofiles.EfimartDistributor;
import com.ralrazo.apps.androidapp.efimart.efimartprofiles.EfimartTenantsDao;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import okhttp3.Response;

public class OwnEfimartClientActivity extends BaseActivity {

    private EditText rtmCodeEditText;
    private Button rtmScanButton;
    private AutoCompleteTextView efimartTenantSpinner;
    private RalrazoApplication appContext;
    /**
     * Shown by the click handlers before background work starts, and dismissed at the end of each
     * worker task in fetchEfimartClient and ownEfimartClient.
     */
    public ProgressDialog progressDialog;
    private TextView rtmClientNameTextView;
    private TextView rtmClientPNumberTextView;
    private TextView rtmClientEmailTextView;
    private Button ownEfimartClientButton;
    private Button viewEfimartClientButton;
    private LinearLayout rtmClientLayout;

    /**
     * Null until an item is picked from the dropdown. Typing into the field without picking an
     * item leaves it unchanged, and the own button refuses to proceed while it is null.
     */
    private String distributorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own_efimart_client);

        rtmCodeEditText = findViewById(R.id.rtmCodeTextInput);
        rtmClientLayout = findViewById(R.id.rtmClientDetailsLayout);
        rtmScanButton = findViewById(R.id.rtmScanButton);
        ownEfimartClientButton = findViewById(R.id.ownEfimartClient);
        viewEfimartClientButton = findViewById(R.id.fetchEfimartClient);
        rtmClientNameTextView = findViewById(R.id.rtmClientName);
        rtmClientPNumberTextView = findViewById(R.id.rtmClientPNumber);
        rtmClientEmailTextView = findViewById(R.id.rtmClientEmail);
        efimartTenantSpinner = findViewById(R.id.spnEfimartTenantView);

        progressDialog = new ProgressDialog(this);
        appContext = (RalrazoApplication) getApplicationContext();

        // Loaded once per onCreate; the own-button lambda captures this same list for its
        // emptiness check.
        List<EfimartDistributor> efimartDistributors = getEfimartDistributors();
        populateDistributors(efimartDistributors);

        efimartTenantSpinner.setOnItemClickListener((parent, v, position, id) -> {
            // The cast holds because the adapter was built from the EfimartDistributor list in
            // populateDistributors.
            EfimartDistributor selectedDistributor = (EfimartDistributor) parent.getAdapter().getItem(position);
            distributorId = selectedDistributor.distributorId;
        });

        // A successful scan writes the raw barcode value into the code field, which in turn fires
        // the TextWatcher below just as typing would.
        rtmScanButton.setOnClickListener(v -> {
            GmsBarcodeScanner gmsBarcodeScanner = GmsBarcodeScanning.getClient(OwnEfimartClientActivity.this);

            gmsBarcodeScanner.startScan()
                    .addOnSuccessListener(barcode -> {
                        String scannedCode = barcode.getRawValue();
                        rtmCodeEditText.setText(scannedCode);
                    })
                    .addOnCanceledListener(() -> {
                        // Task canceled
                        Utility.showToasty(OwnEfimartClientActivity.this, "RTM Scanning Cancelled!");
                    })
                    .addOnFailureListener(
                            e ->
                                    Log.d("NEW Client", "onCreate: Unable to scan qr code", e));
        });

        ownEfimartClientButton.setOnClickListener(v -> {
            // Both a picked profile and a non-empty profile list are required; otherwise an error
            // dialog is shown and no request is sent.
            if (distributorId != null && !efimartDistributors.isEmpty()) {
                Utility.showProgressDialog("Owning Client ...", progressDialog);
                ownEfimartClient();
            } else {
                Utility.showSweetAlertErrorDialog("Please choose a profile", OwnEfimartClientActivity.this);
            }
        });

        viewEfimartClientButton.setOnClickListener(v -> {
            // No check is made on the code here, so whatever text is in the field, even empty, is
            // sent to the lookup.
            Utility.showProgressDialog("Fetching Efimart Client ...", progressDialog);
            fetchEfimartClient();
        });

        rtmCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    String rtm = s.toString();
                    // Resets the screen to lookup mode only for non-blank text shorter than 4
                    // characters. For example, "AB" hides the details and the own button and shows
                    // the view button, while "ABCDE" or blank text leaves the current state as it
                    // is.
                    if (!rtm.trim().isEmpty() && rtm.length() < 4) {
                        viewEfimartClientButton.setVisibility(View.VISIBLE);
                        ownEfimartClientButton.setVisibility(View.GONE);
                        rtmClientLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void populateDistributors(List<EfimartDistributor> efimartDistributors) {
        // ArrayAdapter fills each row from the item's toString, so the text shown for a profile
        // comes from EfimartDistributor.toString.
        ArrayAdapter<EfimartDistributor> adapter = new ArrayAdapter<>(this, R.layout.custom_spinner_text, efimartDistributors);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        efimartTenantSpinner.setAdapter(adapter);
    }

    private List<EfimartDistributor> getEfimartDistributors() {
        return new EfimartTenantsDao().fetchEfimartDistributors(this);
    }

    private void fetchEfimartClient() {
        // The text is read here on the UI thread, at click time, before the work moves to the pool
        // thread.
        String rtmCode = rtmCodeEditText.getText().toString();
        appContext.threadPoolExecutor.execute(() -> {
            try {
                EfimartClientDao efimartClientDao = new EfimartClientDao();
                // The DAO signals a missing client with EfimartClientNotFoundException, and its
                // other failures arrive as ExecutionException or InterruptedException; each is
                // handled separately below.
                ClientEntity client = efimartClientDao.getRemoteEfimartClient(this, rtmCode);
                // View updates are posted back with runOnUiThread because this lambda runs on a
                // pool thread.
                runOnUiThread(() -> setClientDetails(client));
            } catch (EfimartClientNotFoundException e) {
                viewEfimartClientButton.setVisibility(View.VISIBLE);
                runOnUiThread(() -> Utility.showToasty(OwnEfimartClientActivity.this, "No Efimart Client with the RTM Code!"));
                Log.d("OwnEfimartClientAct", "fetchEfimartClient: ", e);
            } catch (ExecutionException | InterruptedException e) {
                viewEfimartClientButton.setVisibility(View.VISIBLE);
                Log.d("OwnEfimartClientAct", "fetchEfimartClient: ", e);
            }
            // Runs after the success path and after either catch, so the dialog closes in all of
            // those cases.
            progressDialog.dismiss();
        });
    }

    /**
     * Fills the detail views and switches the screen to claim mode: details and own button
     * visible, view button hidden.
     */
    private void setClientDetails(ClientEntity client) {
        rtmClientNameTextView.setText(client.name);
        rtmClientPNumberTextView.setText(client.telephone);
        rtmClientEmailTextView.setText(client.email);
        ownEfimartClientButton.setVisibility(View.VISIBLE);
        rtmClientLayout.setVisibility(View.VISIBLE);
        viewEfimartClientButton.setVisibility(View.GONE);
    }

    private void ownEfimartClient() {
        // The code is captured at click time, while distributorId is read later, when the worker
        // lambda actually runs.
        String rtmCode = rtmCodeEditText.getText().toString();
        appContext.threadPoolExecutor.execute(() -> {
            final HttpClient httpClient = new HttpClient(this);
            String url = Settings.baseUrl + "/rest/rtm-customer/own-client";
            // Gson serializes the DTO's fields, so the body carries keys named rtmCode and
            // distributorId.
            RTMCode rtmCodeObj = new RTMCode(rtmCode, distributorId);
            final Gson gson = new Gson();
            final String rtmCodeJson = gson.toJson(rtmCodeObj);

            // try-with-resources closes the response, including its body, whichever branch is
            // taken.
            try (Response response = httpClient.postJSON(url, rtmCodeJson)) {
                // 200 means the claim succeeded and the client list screen is opened. 409 means
                // the client is already owned, and 500 gives a retry message; every other status
                // falls through to the parsed error body.
                if (response.code() == 200) {
                    runOnUiThread(() -> Utility.showToasty(OwnEfimartClientActivity.this, "Successfully owned the client"));
                    Intent intent = new Intent(this, ClientsActivity.class);
                    startActivity(intent);
                } else if (response.code() == 409) {
                    runOnUiThread(() -> Utility.showToasty(OwnEfimartClientActivity.this, "You already own the client!"));
                } else if (response.code() == 500) {
                    runOnUiThread(() -> Utility.showToasty(OwnEfimartClientActivity.this, "Unable to own the client. Please try again"));
                } else {
                    // Other statuses expect a JSON body with an errorMessage key. An
                    // IllegalStateException or a parse failure here ends in the generic failure toast below.
                    final HttpErrorResponse httpErrorResponse = gson.fromJson(response.body().string(), HttpErrorResponse.class);
                    // Gson returns null for an empty body, so an empty reply still yields the
                    // fallback text "Unable to own the client".
                    final String errorMessage = httpErrorResponse != null ? httpErrorResponse.getErrorMessage() : "Unable to own the client";
                    runOnUiThread(() -> Utility.showToasty(OwnEfimartClientActivity.this, errorMessage));
                }
            } catch (IOException | IllegalStateException | JsonParseException e) {
                Log.d("OwnEfimartClient", "ownEfimartClient: ", e);
                runOnUiThread(() -> Utility.showToasty(OwnEfimartClientActivity.this, "Unable to own the client"));
            }
            // Runs after each status branch and after the catch.
            progressDialog.dismiss();
        });
    }

    /**
     * Request body for the own-client call; the no-arg constructor and setters are not used in
     * this file.
     */
    private class RTMCode {
        private String rtmCode;
        private String distributorId;

        public RTMCode() {
        }

        public RTMCode(String rtmCode, String distributorId) {
            this.rtmCode = rtmCode;
            this.distributorId = distributorId;
        }

        public String getRtmCode() {
            return rtmCode;
        }

        public void setRtmCode(String rtmCode) {
            this.rtmCode = rtmCode;
        }

        public String getDistributorId() {
            return distributorId;
        }

        public void setDistributorId(String distributorId) {
            this.distributorId = distributorId;
        }
    }

    /**
     * Parse target for error replies; only errorMessage is read here.
     */
    private class HttpErrorResponse {
        private String errorMessage;
        private int httpStatus;

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public int getHttpStatus() {
            return httpStatus;
        }

        public void setHttpStatus(int httpStatus) {
            this.httpStatus = httpStatus;
        }
    }
}
