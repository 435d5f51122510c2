/*
 * Simple screen that sets the themed background on API 23 and later and opens
 * ModuleFeaturesActivity when a task is clicked.
 */
package com.ralrazo.apps.androidapp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralrazo.apps.androidapp.activities.features.ModuleFeaturesActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;

public class TaskActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);

        RelativeLayout layout = findViewById(R.id.rvLayout);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            layout.setBackgroundColor(this.getColor(R.color.colorBackground));
        }
    }

    /**
     * Public, void and taking a View, which is the form a layout's android:onClick handler needs.
     */
    public void taskClicked(View view){
        startActivity(new Intent(TaskActivity.this, ModuleFeaturesActivity.class));
    }
}
