/*
 * Refreshes the stored access token. It reads the saved refresh token and the user email, sends
 * both to the refresh_token endpoint as a GET through HttpClient, and saves the returned text
 * under "access_token" in the private preferences file named by R.string.s_preferences.
 */
package com.ralrazo.apps.androidapp.security;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrazo.apps.androidapp.HttpClient;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.HashMap;
import java.util.Map;

public class AccessTokenRepository {
    private String accessToken;
    private String refreshToken;
    private final Context context;

    public AccessTokenRepository(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the call yields null or the exact text "User not found". Any other
     * response is saved unchanged and returned.
     */
    public String refreshAccessToken(){
        HttpClient httpClient = new HttpClient(context);
        String url = Settings.baseUrl + "/rest/refresh_token";
        Map<String, String> values = new HashMap<>();

        // A missing preference gives the default null, which is put into the map as the value.
        values.put("refresh_token", Utility.getSharedPreference(context)
                .getString("refresh_token", null));

        values.put("user_email", Utility.getUserEmail(context));

        String accessToken = httpClient.makeServiceCall(url, HttpClient.GET, values);

        if(accessToken != null) {
            if (accessToken.equals("User not found")) {
                return null;
            }
            saveAccessToken(accessToken);
        }

        return accessToken;
    }

    /**
     * apply() queues the write and returns at once, so a read straight after may still see the old
     * token.
     */
    private void saveAccessToken(String token){
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.s_preferences), Context.MODE_PRIVATE).edit();
        editor.putString("access_token", token);
        editor.apply();
    }

    public String getAccessToken() {
        return Utility.getAccessToken(context);
    }
}
