/*
 * Activity base that watches connectivity while in the foreground and reports changes through an
 * on-screen banner, or a toast when the layout has none. The receiver is registered in onResume
 * and unregistered in onPause, so those two must stay paired. Each broadcast re-queries the active
 * network and calls onReconnect or onLostConnection. Showing an error first hides the loading
 * dialog, which subclasses must provide.
 */
package com.ralrazo.apps.androidapp.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrazo.apps.androidapp.R;

import es.dmoral.toasty.Toasty;

public abstract class CoreActivity extends AppCompatActivity {



    /**
     * Reads the current network state instead of the broadcast extras, so every connectivity
     * broadcast gets an up-to-date answer.
     */
    private final BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isNetworkAvailable()) {
                onReconnect();
            } else {
                onLostConnection();
            }
        }
    };

    /**
     * Goes through runOnUiThread so worker threads can call it.
     */
    public void toast(String toast){
        runOnUiThread(() -> Toasty.info(ctx(), toast, Toast.LENGTH_SHORT).show());
    }

    public void onReconnect() {
        hideNetworkError();
    }

    public void onLostConnection() {
        showNetworkError("You are not connected!");
    }

    /**
     * Abstract so showNetworkError can dismiss the subclass's loading indicator before reporting
     * the error.
     */
    protected abstract void hideLoadingDialog();


    @Override
    protected void onResume() {

        super.onResume();
        final IntentFilter intentFilter = new IntentFilter();
        // From API 24 this broadcast no longer reaches receivers declared in the manifest, which
        // is why the receiver is registered in code.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on the matching onResume having run.
        unregisterReceiver(networkChangeReceiver);

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onNavigateUp() {
        onBackPressed();
        return true;
    }

    public Context ctx(){
        return this;
    }

    public void showNetworkError(){
        showNetworkError("You don't have a connection");
    }


    /**
     * R.id.errorMessage is optional in layouts; when findViewById returns null, the message is
     * shown as a toast instead.
     */
    public void showNetworkError(String m){
        hideLoadingDialog();
        try {
            runOnUiThread(() -> {
                TextView errorMessage = findViewById(R.id.errorMessage);
                if (errorMessage != null) {
                    errorMessage.setVisibility(View.VISIBLE);
                    errorMessage.setText(m);
                }else{
                    Log.d("NETWORK_ERROR_REPORTING", "hideNetworkError: errorMessage TextView not supplied");
                    toast(m);
                }
            });

        }catch (Exception e){
            Log.d("NETWORK_ERROR_REPORTING", "hideNetworkError: errorMessage TextView not supplied");
            toast(m);
        }
    }

    public void hideNetworkError(){
        runOnUiThread(() -> {
            try {

                TextView errorMessage = findViewById(R.id.errorMessage);
                if (errorMessage != null) {
                    errorMessage.setVisibility(View.GONE);
                }else{
                    Log.d("NETWORK_ERROR_REPORTING", "hideNetworkError: errorMessage TextView not supplied");
                }

            }catch (Exception e){
                Log.d("NETWORK_ERROR_REPORTING", "hideNetworkError: errorMessage TextView not supplied");
            }
        });
    }

    private boolean isNetworkAvailable() {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network means no connection; otherwise isConnected decides.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
