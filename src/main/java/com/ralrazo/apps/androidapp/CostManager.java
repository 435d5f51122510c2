/*
 * A menu screen that only navigates: its buttons open the expenses screen or the mileage logs
 * screen, and the action bar's home item opens `MainActivity`. It holds no state of its own.
 */
package com.ralrazo.apps.androidapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.mileagelogs.SalesRepMileageLogs;
import com.ralrazo.apps.androidapp.core.BaseActivity;

public class CostManager extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_manager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.home) {
            goHome();
        }

        // The superclass result is returned whether or not home handled the click.
        return super.onOptionsItemSelected(item);
    }

    private void goHome(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Takes a `View` so the layout can bind it as a click handler; it starts the expenses screen
     * with a plain intent.
     */
    public void showExpenses(View view) {
        Intent expenses = new Intent(this, SalesRepExpensesActivity.class);
        startActivity(expenses);
    }

    /**
     * Same pattern as `showExpenses`, but it opens the mileage logs screen.
     */
    public void showMileageLogs(View view) {
        Intent mileageLogs = new Intent(this, SalesRepMileageLogs.class);
        startActivity(mileageLogs);
    }
}
