/*
 * A menu screen for performance features: four buttons each open another screen through an
 * explicit Intent, and the options menu adds a home item that opens MainActivity.
 */
package com.ralrazo.apps.androidapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;

public class Perfromance extends BaseActivity{
    Button salesRepSales;            Button allSalesRepSales;
    Button salesRepTargets;            Button efficiencyGraph;
    Button effectivenessGraph;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfromance);
        salesRepSales= (Button) findViewById(R.id.salesrepsales);
        allSalesRepSales= (Button) findViewById(R.id.allsalesrepsales);
        salesRepTargets=(Button) findViewById(R.id.salesreptargets);
        efficiencyGraph=(Button)findViewById(R.id.salesrepefficiencygraph);


        // findViewById returns null when the layout lacks an id, so each button id has to exist in
        // activity_perfromance for these listeners to attach.
        salesRepTargets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Perfromance.this, TargetsActivity.class);
                Perfromance.this.startActivity(intent);
            }
        });

        salesRepSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Perfromance.this,SalesActivity.class);
                startActivity(i);
            }
        });

        efficiencyGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Perfromance.this, EfficiencyActivity.class);
                Perfromance.this.startActivity(intent);
            }
        });

        allSalesRepSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Perfromance.this,AllSalesActivity.class);
                startActivity(i);
            }
        });




    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.home_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the home item is handled here; the call still falls through to the superclass,
        // whose result is returned.
        if (id==R.id.home) {
            goHome();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts MainActivity with no intent flags, so it opens on top of this screen and Back returns
     * here.
     */
    private void goHome() {
        Intent goHome = new Intent(Perfromance.this, MainActivity.class);
        startActivity(goHome);
    }
}
