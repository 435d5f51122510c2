/*
 * Screen that waits for an internet connection to return. The retry button and the home menu item
 * both start MainActivity. Each time the screen resumes it asks Utility whether a connection
 * exists and closes itself if one does.
 */
package com.ralrazo.apps.androidapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.util.Utility;

public class InternetDisconectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_disconection);
        findViewById(R.id.retry).setOnClickListener(v -> goHome());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.home_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.home) {
            goHome();
        }

        // The home item still falls through to the superclass handler after starting MainActivity,
        // so the return value comes from AppCompatActivity.
        return super.onOptionsItemSelected(item);
    }

    private void goHome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including when the user comes back from another screen, so this
        // screen closes as soon as connectivity is back.
        if (Utility.isInternetConnected(this)) {
            finish();
        }
    }
}
