/*
 * Immutable account record that serialises itself with Gson into shared preferences. Manager and
 * representative accounts live under separate keys, so saving one leaves the other intact.
 * switchCurrentActiveUserAccount copies the fields into individual keys for the active session.
 */
package com.ralrazo.apps.androidapp.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;

public record RalrazoAccount(String email,
                              String role,
                              String token,
                              String refreshToken,
                              String userId) {

    public void saveManagerAccount(Context context) {
        SharedPreferences.Editor editor =
                getEditor(context);
        editor.putString("managerAccount",
                new Gson().toJson(this));
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following get already sees the new value.
        editor.apply();
    }

    /**
     * Returns null when nothing has been saved yet, since the lookup yields null and Gson returns
     * null for null input.
     */
    public static RalrazoAccount getManagerAccount(Context context) {
        SharedPreferences pref = Utility.getSharedPreference(context);
        return new Gson().fromJson
                (
                        pref.getString("managerAccount", null),
                        RalrazoAccount.class
                );
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences pref = Utility.getSharedPreference(context);
        return pref.edit();
    }

    public void saveRepAccount(Context context) {
        SharedPreferences.Editor editor =
                getEditor(context);
        editor.putString("repAccount",
                new Gson().toJson(this));
        editor.apply();
    }

    public static RalrazoAccount getRepAccount(Context context) {
        SharedPreferences pref = Utility.getSharedPreference(context);
        return new Gson().fromJson
                (
                        pref.getString("repAccount", null),
                        RalrazoAccount.class
                );
    }

    public void switchCurrentActiveUserAccount(Context context) {
        SharedPreferences.Editor editor =
                getEditor(context);
        editor.putString("role", role);
        // The stored key names differ from the component names: token goes to access_token and
        // refreshToken to refresh_token.
        editor.putString("access_token", token);
        editor.putString("refresh_token", refreshToken);
        editor.putString("email", email);
        editor.putString("userId", userId);
        editor.apply();
    }
}
