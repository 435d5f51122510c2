/*
 * A menu of merchandising actions, one public click handler per action, each taking the clicked
 * View. Several handlers first store a task in OptionClientsActivity's static `selectedClientTask`
 * and then open that screen. The task travels in that field, not in the Intent, so the client list
 * screen knows what to do once a client is picked. The other handlers open their own screen
 * directly. Price compliance first asks PickerActivity for a client and passes the chosen one on
 * as an Intent extra.
 */
package com.ralrazo.apps.androidapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralrazo.apps.androidapp.activities.competitor_activity_tracker.CompetitorTrackerActivity;
import com.ralrazo.apps.androidapp.activities.posm_tracker.PosmAllocationActivity;
import com.ralrazo.apps.androidapp.activities.price_compliance.PriceComplianceTrackerActivity;
import com.ralrazo.apps.androidapp.activities.promotions.PromotionsActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;

import java.io.Serializable;

public class MerchandisingOptionsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchandising_options);
    }

    public void submitFocusBrandsClicked(View v){
        OptionClientsActivity.selectedClientTask = OptionClientsActivity.ClientTask.FocusBrandsTask;
        startClientsActivity();
    }

    public void setClientTotalShareOfShelfClicked(View v){
        OptionClientsActivity.selectedClientTask = OptionClientsActivity.ClientTask.SetClientTotalShelfSize;
        startClientsActivity();
    }

    public void submitClientCategoryShareOfShelfClicked(View v){
        OptionClientsActivity.selectedClientTask = OptionClientsActivity.ClientTask.SubmitCategoryShareOfShelf;
        startClientsActivity();
    }

    public void submitSkuExpiryReport(View v){
        startActivity(new Intent(this, SkuExpiriesViewActivity.class));
    }

    public void submitDamages(View v){
        OptionClientsActivity.selectedClientTask = OptionClientsActivity.ClientTask.SubmitProductDamagesReport;
        startClientsActivity();
    }

    public void submitProductPricesReport(View v){
        OptionClientsActivity.selectedClientTask = OptionClientsActivity.ClientTask.SubmitProductPricesReport;
        startClientsActivity();
    }

    public void allocatePosm(View v){
        startActivity(new Intent(this, PosmAllocationActivity.class));
    }

    /**
     * Must be called only after `selectedClientTask` is set, since the opened screen reads the
     * task from that static field.
     */
    private void startClientsActivity(){
        startActivity(new Intent(this, OptionClientsActivity.class));
    }

    public void launchSOSOptionsActivity(View view) {
        // Sets the same task and opens the same screen as submitClientCategoryShareOfShelfClicked.
        OptionClientsActivity.selectedClientTask = OptionClientsActivity.ClientTask.SubmitCategoryShareOfShelf;
        startActivity(new Intent(this, OptionClientsActivity.class));
    }

    public void submitCompetitorActivity(View view) {
        startActivity(new Intent(this, CompetitorTrackerActivity.class));
    }

    public void showPromotions(View view){
        startActivity(new Intent(this, PromotionsActivity.class));
    }

    public void submitPriceCompliance(View view) {
     // The callback runs once a client is picked. The cast throws ClassCastException if the picked
     // entity does not implement Serializable, and the receiving screen reads it back under the
     // key "client_extra".
     PickerActivity.pick(PickerActivity.PickerType.CLIENT, this, entity -> {
         Intent intent = new Intent(this, PriceComplianceTrackerActivity.class);
         intent.putExtra("client_extra", (Serializable) entity);
         startActivity(intent);
     });
    }
}
