/*
 * Lets the user pick a share-of-shelf feedback category and passes that choice, with the client
 * details, to the next screen. Categories live in a static list that outlives this activity, so
 * the server is queried only when that list is still null or when the user taps refresh in the
 * menu. Any list pushed into the view model, whether fetched, cached or filtered, reaches an
 * observer that rebuilds the adapter. Callers must set the static currentTask before showing this
 * screen, because while it is null a tap only shows a toast.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.activities.share_of_shelf.SubmitShareOfShelfActivity;
import com.ralrazo.apps.androidapp.adapters.OptionsClientsFeedBackAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.OptionsClientFeedBackCategoryViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Item taps from the list adapter come back through onClickCategoryItem.
 */
public class OptionClientsFeedbackCategoriesActivity extends BaseActivity implements OptionsClientsFeedBackAdapter.CategoryInterface {

    private OptionsClientsFeedBackAdapter mAdapter;
    private OptionsClientFeedBackCategoryViewModel mViewModel;
    RecyclerView categoriesView;
    EditText categoriesSearchhBox;
    ProgressDialog pDialog;
    String clientId;
    String clientName;

    /**
     * Static, so the fetched list stays in memory across instances of this activity, and a
     * non-null value makes onCreate skip the network fetch.
     */
    static List<ClientFeedbackCategory> feedbackCategories;
    /**
     * Not assigned in this class; it is only forwarded unchanged to SubmitShareOfShelfActivity
     * when a category is tapped.
     */
    static ClientEntity selectedClient;
    /**
     * The same list instance is cleared and refilled on every non-blank search query and then
     * handed to the view model.
     */
    List<ClientFeedbackCategory> matchingCategories = new ArrayList<>();

    /**
     * Decides what a tapped category leads to.
     */
    public static Task currentTask;
    @Override
    public void onClickCategoryItem(View view, int position) {
        // The position is looked up in the adapter, and the adapter was built from whatever list
        // the view model last delivered, so during a search it refers to the filtered list.
        ClientFeedbackCategory category = mAdapter.getCategory(position);
        if ( currentTask == null ) {
            Utility.showToasty(this,"Current task not set");
            return;
        }
        // SubmitShareOfShelfActivity reads its inputs from static fields, so they are assigned
        // before startActivity.
        switch (currentTask) {
            case SubmitShareOfShelf:
                Intent intent = new Intent(this, SubmitShareOfShelfActivity.class);
                SubmitShareOfShelfActivity.clientId = clientId;
                SubmitShareOfShelfActivity.clientName = clientName;
                SubmitShareOfShelfActivity.selectedFeedbackCategory = category;
                SubmitShareOfShelfActivity.selectedClient = selectedClient;
                startActivity(intent);
        }
    }

    public enum Task {
        /**
         * Only one task exists, and it is the only case the click handler acts on.
         */
        SubmitShareOfShelf
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("aCTIVITY: ", "REPORT HERE");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_clients_feedback_categories);
        ConstraintLayout constraintLayout = findViewById(R.id.parent);
        constraintLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        mViewModel = ViewModelProviders.of(this)
                .get(OptionsClientFeedBackCategoryViewModel.class);

        categoriesView = findViewById(R.id.rvCategories);

        categoriesSearchhBox = findViewById(R.id.categories_search);

        Intent intent = getIntent();
        // getStringExtra gives null when an extra is absent; both values are only forwarded, never
        // checked here.
        clientId = intent.getStringExtra("com.ralrazo.apps.androidapp.ClientActivity_ID");
        clientName = intent.getStringExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity");

        // First visit: a progress dialog is shown, and CategoriesConnector fetches the list and
        // registers the observer when it finishes; otherwise the cached list is used at once.
        if (feedbackCategories == null) {
            pDialog = new ProgressDialog(this);
            Utility.showProgressDialog("Getting Sos categories..", pDialog);
            CategoriesConnector categoriesConnector = new CategoriesConnector();
            categoriesConnector.execute();
        } else {
            mViewModel.setData(feedbackCategories);
            // The observer creates a new adapter on each data change, including every search
            // keystroke.
            mViewModel.getData().observe(this, new Observer<List<ClientFeedbackCategory>>() {
                @Override
                public void onChanged(List<ClientFeedbackCategory> feedbackCategories) {
                    mAdapter = new OptionsClientsFeedBackAdapter(feedbackCategories,
                            OptionClientsFeedbackCategoriesActivity.this,
                            OptionClientsFeedbackCategoriesActivity.this);
                    categoriesView.setAdapter(mAdapter);
                }
            });
        }

        categoriesSearchhBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty or whitespace-only query restores the full cached list.
                if (charSequence == null || charSequence.toString().trim().isEmpty()) {
                    mViewModel.setData(feedbackCategories);
                    return;
                }
                // Matching is a case-insensitive substring test on the category name, and only the
                // emptiness check trims, so "Shelf" becomes "shelf" and matches "Top Shelf", while
                // " shelf" with a leading space matches only names containing " shelf".
                String query = charSequence.toString().toLowerCase();
                matchingCategories.clear();
                for (ClientFeedbackCategory category :
                        feedbackCategories) {
                    if (category.category.toLowerCase().contains(query)) {
                        matchingCategories.add(category);
                    }
                }
                mViewModel.setData(matchingCategories);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Fetches the categories off the main thread into the static cache and the view model;
     * onPostExecute then closes the dialog and either ends the screen or starts observing.
     */
    private class CategoriesConnector extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                feedbackCategories = (new Client(OptionClientsFeedbackCategoriesActivity.this))
                        .getShareOfShelfFeedbackCategories();
                mViewModel.setData(feedbackCategories);
            } catch (IllegalStateException ex) {
                Utility.launchInterneDownActivity(OptionClientsFeedbackCategoriesActivity.this);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Utility.hideProgressDialog(pDialog);
            // A null or empty result shows a toast and closes the activity, so the observer is
            // only registered when there is data to show.
            if (feedbackCategories == null || feedbackCategories.isEmpty()) {
                Utility.showToasty(OptionClientsFeedbackCategoriesActivity.this,
                        "No SOS categories found.");
                finish();
                return;
            }

            // observe
            mViewModel.getData().observe(OptionClientsFeedbackCategoriesActivity.this,
                    new Observer<List<ClientFeedbackCategory>>() {
                        @Override
                        public void onChanged(List<ClientFeedbackCategory> feedbackCategories) {
                            mAdapter = new OptionsClientsFeedBackAdapter(feedbackCategories,
                                    OptionClientsFeedbackCategoriesActivity.this,
                                    OptionClientsFeedbackCategoriesActivity.this);

                            // Set the adapter
                            categoriesView.setAdapter(mAdapter);
                        }
                    });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_refresh_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.home) {
            goHome();
        } else if (id == R.id.refreshappointments) {
            // Refresh reruns the same task, which overwrites the static cache with fresh server
            // data.
            pDialog = new ProgressDialog(this);
            Utility.showProgressDialog("Refreshing categories...", pDialog);
            CategoriesConnector categoriesConnector = new CategoriesConnector();
            categoriesConnector.execute();
        }

        // Both handled and unhandled items fall through to the base class, whose return value is
        // used.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts MainActivity without finishing this activity.
     */
    private void goHome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
