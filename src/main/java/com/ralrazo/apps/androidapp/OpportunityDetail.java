/*
 * Shows the opportunity detail layout and starts MainActivity when the menu item with id R.id.home
 * is picked.
 */
package com.ralrazo.apps.androidapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;

public class OpportunityDetail extends BaseActivity{

    Button btnSetAppointment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opportunity_detail);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item){
        int itemId = item.getItemId();
        // Starting MainActivity does not end the default handling: the call always goes on to
        // super, and its result is returned.
        if(itemId == R.id.home){
            goHome();
        }
        return super.onOptionsItemSelected(item);
    }
    private void goHome() {
        startActivity(new Intent(this, MainActivity.class));
    }
}
