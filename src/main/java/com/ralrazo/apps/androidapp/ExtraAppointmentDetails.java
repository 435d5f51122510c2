/*
 * Shows the extra details of an appointment on its own screen: onCreate inflates the layout,
 * builds an AllMethods helper and copies the client name, agenda, contact person and contact phone
 * it returns into the matching text views. The action-bar menu comes from the home_settings
 * resource, and choosing its home item opens MainActivity.
 */
package com.ralrazo.apps.androidapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;

public class ExtraAppointmentDetails extends BaseActivity {
    AllMethods am;
    String app_id, date_placed, client_name,app_agenda;
    TextView tvClientName,tvAgenda,tvContactPerson,tvContactPhone,txtClient;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_details);
        am = new AllMethods(this);
        tvClientName = (TextView)findViewById(R.id.appointment1);
        tvAgenda = (TextView)findViewById(R.id.appointment9);
        tvContactPerson = (TextView)findViewById(R.id.appointment11);
        tvContactPhone = (TextView)findViewById(R.id.appointment12);
        txtClient = (TextView) findViewById(R.id.appointment0);
        // The label is built from the configured client alias, so an alias of "Outlet" shows
        // "Outlet Name" above the client name.
        txtClient.setText(String.format("%s Name",Utility.getClientAlias(this)));
        // These four values are read once, when the activity is created, so changes made later do
        // not show until the screen is rebuilt.
        tvClientName.setText(am.getClientName());
        tvAgenda.setText(am.getAppointmentAgenda());
        tvContactPerson.setText(am.getContactPerson());
        tvContactPhone.setText(am.getContactPhone());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_settings, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.home) {
            // After starting MainActivity the call still falls through to the superclass handler,
            // so default handling of the item is kept.
            goHome();
        }

        return super.onOptionsItemSelected(item);
    }

    private void goHome() {
        // The intent carries no extras or flags; it only names the target screen.
        Intent intent = new Intent(ExtraAppointmentDetails.this, MainActivity.class);
        startActivity(intent);
    }
}
