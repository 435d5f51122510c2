/*
 * Lists promotion titles and, on tap, opens OptionClientsActivity to submit the chosen promotion.
 * Promotions are fetched by a background AsyncTask through SalesRep and kept in
 * PromotionsActivityViewModel. The ViewModel also holds the title maps that the list adapter
 * reads. A saved flag records whether a fetch was still running when state was saved, so a
 * recreated activity fetches again instead of showing incomplete items.
 */
package com.ralrazo.apps.androidapp.activities.promotions;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.lifecycle.ViewModelProviders;

import com.ralrazo.apps.androidapp.OptionClientsActivity;
import com.ralrazo.apps.androidapp.PromotionView;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.core.BaseActivity;

import java.util.HashMap;

public class PromotionsActivity extends BaseActivity {

    ListView promotinsListView;
    PromotionsActivityViewModel viewModel;
    PromotionsWorker worker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_promotions);
        LinearLayout layout = findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        viewModel = ViewModelProviders.of(this).get(PromotionsActivityViewModel.class);

        promotinsListView = findViewById(R.id.promotionslist);

        promotinsListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent myIntent = new Intent(PromotionsActivity.this, OptionClientsActivity.class);
            // The static task is set before launching so OptionClientsActivity knows to submit a
            // promotion; the tapped position indexes promotions because items are built from
            // promotions in the same order.
            OptionClientsActivity.selectedClientTask = OptionClientsActivity.ClientTask.SubmitPromotion;
            myIntent.putExtra("PromotionId", viewModel.promotions.get(position).id);
            startActivity(myIntent);
        });

        // When the ViewModel reports it is initiated and no fetch was left running, its existing
        // items are shown. Otherwise it is initiated if needed and the fetch starts.
        boolean pending = savedInstanceState != null && savedInstanceState.getBoolean("promotionsPending");
        if (viewModel.isInitiated() && !pending) {
            loadAdapter();
        } else {
            if (!viewModel.isInitiated()) {
                viewModel.init();
            }
            worker = new PromotionsWorker();
            worker.execute();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // True while the worker is pending or running, so a recreation in the middle of a fetch
        // restarts it.
        outState.putBoolean("promotionsPending", worker != null && worker.getStatus() != AsyncTask.Status.FINISHED);
    }

    @Override
    protected void onDestroy() {
        if (worker != null) {
            // cancel(false) does not interrupt the running fetch, but a cancelled AsyncTask skips
            // onPostExecute, so no adapter is set on a destroyed activity.
            worker.cancel(false);
        }
        super.onDestroy();
    }

    private void loadAdapter() {
        // Each map's "promo_title" value fills the promotion_title view of one row.
        SimpleAdapter adapter = new SimpleAdapter(this, viewModel.items, R.layout.promotions_list_item_view, new String[]{"promo_title"}, new int[]{R.id.promotion_title});
        promotinsListView.setAdapter(adapter);
    }

    private class PromotionsWorker extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            SalesRep salesRep = new SalesRep(PromotionsActivity.this);
            // Runs off the main thread, so only the ViewModel is written here; views are updated
            // in onPostExecute.
            viewModel.promotions = salesRep.getPromotions();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // An empty result leaves items and the shown list as they were.
            if (viewModel.promotions.isEmpty()) {
                return;
            }

            // items is cleared first so a refetch after recreation does not repeat titles.
            viewModel.items.clear();
            for (PromotionView promo : viewModel.promotions) {
                HashMap<String, String> item = new HashMap<>();
                item.put("promo_title", promo.title);
                viewModel.items.add(item);
            }
            loadAdapter();
        }
    }
}
