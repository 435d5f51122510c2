/*
 * Activity that only inflates the activity_diary layout when created and adds no behaviour of its
 * own.
 */
package com.ralrazo.apps.androidapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DiaryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary);
    }
}
