/*
 * Fetches the automatic checkout setting for the current user. It checks connectivity, sends a GET
 * to the server's "/setting" path with an action name and the user's email, reads the JSON array
 * reply with Gson, and returns the first entry. It returns null when offline or when no setting
 * comes back. The call is blocking, so it is meant to be run off the UI thread.
 */
package com.ralrazo.apps.androidapp;

import android.content.Context;

import com.ralrazo.apps.androidapp.data.entities.AutomaticCheckoutSetting;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingsService {

    Context context;

    public SettingsService(Context context) {
        this.context = context;
    }


    public AutomaticCheckoutSetting getAutomaticCheckoutSetting(){

        HttpClient httpClient = new HttpClient(context);
        // Being offline returns null, the same value as an empty reply, so callers cannot tell the
        // two cases apart.
        if (!httpClient.isConnectedToInternet()){
            return null;
        }

        String url = Settings.baseUrl + "/setting";

        Map<String,String> params = new HashMap<>();
        params.put("action", "get_automatic_checkout_setting");
        params.put("email", Utility.getUserEmail(context));

        String jsonString = httpClient.makeServiceCall(url, HttpClient.GET, params);


        Gson gson = new Gson();
        Type listType = new TypeToken<List<AutomaticCheckoutSetting>>(){}.getType();
        // Gson returns null for a null or empty response string, and the check below catches that.
        List<AutomaticCheckoutSetting> automaticCheckoutSettingList = gson.fromJson(jsonString, listType);
        if (automaticCheckoutSettingList == null || automaticCheckoutSettingList.isEmpty()){
            return null;
        }

        // Only the first setting in the array is used; any others are ignored.
        return automaticCheckoutSettingList.get(0);
    }


}
