/*
 * Login screen that requires the privacy checkbox and non-empty credentials. It posts the
 * credentials, together with device details, to the /customer endpoint from an AsyncTask. The
 * background step writes into the activity's fields, and onPostExecute parses the JSON reply with
 * Gson and branches on the message string. A message containing "found" stores identity and
 * tokens, runs AfterLoginSteps and opens MainActivity. Every other outcome shows an error and
 * clears the password field.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.login.AfterLoginSteps;
import com.ralrazo.apps.androidapp.login.RalrazoAccount;
import com.ralrazo.apps.androidapp.security.LoginResponse;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class LoginActivity extends AppCompatActivity{

    /**
     * Holds the activity itself, set in onCreate; the task uses it to reach shared preferences and
     * account storage.
     */
    Context context;
     /**
      * Shared by the task, which creates and shows it, and by onPause, which dismisses it.
      */
     ProgressDialog pDialog;
    private CheckBox checkBox;
    private TextView privacy;
     EditText passwordField;
     TextView errorLabel;
    private String password;
    private String username;
    /**
     * Written in the background step when there is no connection or an exception occurs, then
     * replaced in onPostExecute by the server's message when the reply parses.
     */
    private String responseMessage;
    private LoginResponse loginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login);

        LinearLayout layout = findViewById(R.id.layout);


        // The background colour depends on the app_name string, so the same layout serves builds
        // with different names.
        if(getResources().getString(R.string.app_name).equals("SAMS")){
            layout.setBackgroundColor(getResources().getColor(R.color.splash_color));
        }
        else{
            layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        }
        errorLabel = (TextView) findViewById(R.id.errorLabel);
        passwordField = (EditText)findViewById(R.id.txtPassword);
        checkBox = (CheckBox)findViewById(R.id.checkBoxAccept);
        privacy = (TextView)findViewById(R.id.privacyLink);
        this.context = this;

        privacy.setOnClickListener(v -> openPrivacyPage());
    }

    private void openPrivacyPage() {
        Uri uri = Uri.parse(getResources().getString(R.string.privacy_uri));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Checks run in order: the privacy checkbox first, then non-empty fields. A request starts
     * only when both pass.
     */
    public void onLoginClick(View v){

        if(!checkBox.isChecked()){
            errorLabel.setText("You must accept our privacy policy");
            return;
        }

        username = ((EditText)findViewById(R.id.txtLogin)).getText().toString();
        password = ((EditText)findViewById(R.id.txtPassword)).getText().toString();

        if(!username.isEmpty() && !password.isEmpty()){
            new InternetConnector().execute();
        }
        else{
            errorLabel.setText("Enter the username and password");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismisses the progress dialog when the activity pauses so it does not outlive the
        // window.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    private class InternetConnector extends AsyncTask<Void,Void,Void>{

        /**
         * Stays null when there is no connection or when the service call throws.
         */
        private String responseString;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(LoginActivity.this);
            pDialog.setMessage("Signing In...");
            // Not cancelable, so the user cannot dismiss it until the request returns.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            HttpClient httpClient = new HttpClient(LoginActivity.this);

            HashMap<String, String> params = new HashMap<>();
            params.put("username", username);
            params.put("password",  password);
            params.put("action", "login");
            params.put("client", "phone");

            // Device id, registration token and device name are sent with the credentials so the
            // server can identify the device.
            String deviceId = Utility.getDeviceId(LoginActivity.this);
            String registrationToken = Utility.getRegistrationToken(getBaseContext());
            params.put("deviceid", deviceId);
            params.put("registrationtoken", registrationToken);
            params.put("devicename", Utility.getDeviceName());

            try {
                // With no connection, responseString stays null and responseMessage is set to "not
                // connected", which a branch in onPostExecute matches.
                if(httpClient.isConnectedToInternet()){
                    responseString = httpClient.makeServiceCall(Settings.baseUrl + "/customer", HttpClient.POST, params);
                }
                else{
                    Log.d("Debug","Not connected to the internet");
                    responseMessage = "not connected";
                }
            } catch (Exception e) {
                // The exception text becomes responseMessage, which later branches compare against
                // strings such as "socket timeout".
                responseMessage = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            //Process Login Response
            Gson gson = new Gson();
            Type logintype = new TypeToken<LoginResponse>() {}.getType();
            try {
                // Gson returns null for a null string, so after a failed connection loginResponse
                // is null and responseMessage keeps the value set in the background.
                loginResponse = gson.fromJson(responseString, logintype);
            } catch (JsonParseException e) {
                // Malformed JSON clears both values, so the null branch below shows the generic
                // retry message.
                loginResponse = null;
                responseMessage = null;
            }
            // A parsed server message overrides anything the background step set.
            if(loginResponse != null)responseMessage = loginResponse.message;

            if(pDialog.isShowing() & !isFinishing()) {
                pDialog.dismiss();
            }

            if(responseMessage == null){
                errorLabel.setText("We could not sign you in. Please try again");
                passwordField.setText("");
                //showToast
                Utility.showToasty(LoginActivity.this,"We could not sign you in. Please try again");
            }
            else if(responseMessage.equals("not found")){
                // This exact match must come before the contains("found") test below, because "not
                // found" also contains "found".
                errorLabel.setText("Enter your correct username and password.");
                passwordField.setText("");
            }
            else if(responseMessage.contains("found")){//Response message contains "found"

                //Save the email and user id
                SharedPreferences.Editor editor = context.getSharedPreferences(getString(R.string.s_preferences),MODE_PRIVATE).edit();

                // A bare "found" stores nothing and goes straight to the after-login steps.
                // Otherwise the message holds semicolon-separated fields: index 1 is the email, 2
                // the phone number and 3 the user id. For example, "found;E;P;U" gives email E and
                // user id U.
                if(!responseMessage.equals("found")){
                    String phoneNumber,userId;
                    String email;
                    String[] emailSplit = responseMessage.split(";");
                    email = emailSplit[1];
                    userId = emailSplit[3];
                    if(emailSplit.length >= 3){
                        phoneNumber = emailSplit[2];
                        // The role and both tokens go into the same preferences file as the email
                        // and user id.
                        editor.putString("role",loginResponse.data.role);
                        editor.putString("access_token",loginResponse.data.token);
                        editor.putString("refresh_token",loginResponse.data.refreshToken);
                        // A fifth field is only logged.
                        if(emailSplit.length == 5)Log.d("NotificationsReg","ID:" + emailSplit[3] + emailSplit[4] + email);
                    }
                    editor.putString("email",email);
                    editor.putString("userId",userId);

                    String role = loginResponse.data.role;
                    String token = loginResponse.data.token;
                    String refreshToken = loginResponse.data.refreshToken;

                    RalrazoAccount account = new RalrazoAccount(email,role,token,refreshToken,userId);
                    // A case-insensitive "ROLE_MANAGER" saves a manager account; any other role
                    // saves a rep account.
                    if(loginResponse.data.role.equalsIgnoreCase("ROLE_MANAGER")){
                        account.saveManagerAccount(context);

                    }else{
                        account.saveRepAccount(context);
                    }
                }
                // apply updates the in-memory preferences at once and writes to disk later, so
                // AfterLoginSteps and MainActivity can read these values straight away.
                editor.apply();
                AfterLoginSteps afterLoginSteps = new AfterLoginSteps(context);
                afterLoginSteps.getRalrazoLinkedAccount();
                // LoginActivity is not finished here, so it stays on the back stack beneath
                // MainActivity.
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
            }
            else if(responseMessage.equals("not connected")){
                errorLabel.setText("Not connected to the internet.");
                passwordField.setText("");
            }
            else if(responseMessage.equals("invalid role")){
                errorLabel.setText("Only sales reps are allowed to log in from here.");
                passwordField.setText("");
            }
            else if (responseMessage.equals("device change")) {
                errorLabel.setText("Not authorised to log in with this device. Please consult.");
                passwordField.setText("");
            }
            else if(responseMessage.equals("connection timeout")){
                // "connection timeout" and "socket timeout" both map to the same user-facing text.
                errorLabel.setText("Connecting took too long.Try again.");
                passwordField.setText("");
            }
            else if (responseMessage.toLowerCase().contains("your account is deactivated")) {
                // Matched by lowercase containment, so the phrase is found in any casing and
                // anywhere in the message.
                errorLabel.setText("Your account is deactivated or suspended. Please contact admin.");
                passwordField.setText("");
            }
            else if(responseMessage.equals("app out of date")){
                errorLabel.setText("The application is out of date. Please update to latest to log in");
                passwordField.setText("");
            }
            else if(responseMessage.equals("socket timeout")){
                errorLabel.setText("Connecting took too long.Try again.");
                passwordField.setText("");
            }
            else{
                //Means we got here but didnt work
                errorLabel.setText("We could not log you in. Try again.");
                // Any unrecognised non-null message ends here.
                passwordField.setText("");
            }
        }
    }
}
