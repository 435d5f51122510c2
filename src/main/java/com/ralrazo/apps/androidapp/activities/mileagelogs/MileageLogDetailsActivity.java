/*
 * Shows the mileage log details layout and offers a home menu item that opens MainActivity.
 */
package com.ralrazo.apps.androidapp.activities.mileagelogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;

public class MileageLogDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mileage_log_details);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        //Inflate the menu; this adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.home_settings,menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        if(id == R.id.home){
            goHome();
        }
        // Items other than home still reach the base class handler.
        return super.onOptionsItemSelected(item);
    }
    private void goHome() {
        // Opens MainActivity without finishing this screen.
        Intent intent = new Intent(MileageLogDetailsActivity.this,MainActivity.class);
        startActivity(intent);
    }
}
