/*
 * Activity that hosts fragments in a fixed container layout with the app background color, and
 * asks the application to check location settings on every resume, printing and ignoring any
 * failure.
 */
package com.ralrazo.apps.androidapp.core;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.R;

public class BaseFragmentActivity extends BaseActivity {

   /**
    * Declared again here, hiding the inherited appContext; onCreate assigns it after BaseActivity
    * has set its own.
    */
   RalrazoApplication appContext;

    @Override
    protected void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        setContentView(R.layout.activity_base_fragment);
        ConstraintLayout container = findViewById(R.id.layout);
        container.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        appContext = (RalrazoApplication) getApplicationContext();

    }

    @Override
    protected void onResume() {

        // super.onResume runs first, so the network receiver registration and the base resume
        // checks happen before the location-settings check.
        super.onResume();
        try {
            appContext.checkLocationSettings(this);

        }catch (Exception e){
            e.printStackTrace();
        }

    }


}
