/*
 * Screen that lists surveys from the local Room database and lets the user open one. The DAO's
 * LiveData feeds an observer that stores the list in the ViewModel and refreshes the adapter. An
 * empty list triggers a sync through SurveysRepository, and writing the fetched surveys back to
 * Room makes the LiveData emit again. Tapping a survey stores it in static fields and opens either
 * the client picker or the new-survey screen, depending on its type. A menu offers search
 * filtering, a manual refresh and a link to drafts.
 */
package com.ralrazo.apps.androidapp.activities.surveys;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.common.RalrazoRoomDatabase;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.OptionClientsActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.SurveySubmissionDraftsActivity;
import com.ralrazo.apps.androidapp.activities.new_survey.NewSurveyActivity;
import com.ralrazo.apps.androidapp.activities.survey.SurveyActivity;
import com.ralrazo.apps.androidapp.adapters.SurveysAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.SurveyEntity;
import com.ralrazo.apps.androidapp.interfaces.ObjectListener;
import com.ralrazo.apps.androidapp.repositories.SurveysRepository;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.List;

public class SurveysActivity extends BaseActivity {

    SurveysAdapter adapter;
    LinearLayout mErrorView;
    LinearLayout mEmptyView;
    ProgressDialog pDialog;
    RecyclerView surveysListView;
    LiveData<List<SurveyEntity>> surveyObservable;
    /**
     * Static, so every SurveysActivity instance shares one list; a tap on a client-based survey
     * hands this same reference to OptionClientsActivity.
     */
    public static List<ClientEntity> clientsList;
    SurveysActivityViewModel viewModel;
    RalrazoRoomDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surveys);
        database = ((RalrazoApplication) getApplication()).ralrazoRoomDatabase;
        viewModel = ViewModelProviders.of(this).get(SurveysActivityViewModel.class);
        viewModel.init();
        FrameLayout frameLayout = findViewById(R.id.rvLayout);
        frameLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        // Room LiveData over the surveys table; it emits again whenever the table changes,
        // including after syncSurveys inserts rows.
        surveyObservable = database.surveysDao().getSurveys();
        pDialog = new ProgressDialog(this);
        surveysListView = findViewById(R.id.surveysListView);
        mErrorView = findViewById(R.id.error_view);
        mEmptyView = findViewById(R.id.empty);

        // The adapter starts with the ViewModel's list, which is empty on first launch, and gets
        // the real list in the observer below.
        adapter = new SurveysAdapter(viewModel.mSurveys, new ObjectListener<SurveyEntity>() {
            @Override
            public void onSelected(SurveyEntity data) {
                // The chosen survey is stored statically before branching, so the next screen can
                // read it whichever path is taken.
                SurveyActivity.mSurvey = data; //save the global selected survey
                Intent intent;
                // Lower-casing makes the match ignore case, so "Client-Based" also goes to the
                // client picker; any other type opens NewSurveyActivity with the survey as the
                // "survey" extra.
                if (data.getSurveyType().toLowerCase().equals("client-based")) {
                    OptionClientsActivity.selectedClientTask = OptionClientsActivity.ClientTask.SurveysTask;
                    OptionClientsActivity.mSurvey = data;
                    OptionClientsActivity.clientsList = clientsList;
                    intent = new Intent(SurveysActivity.this, OptionClientsActivity.class);
                } else {
                    intent = new Intent(SurveysActivity.this, NewSurveyActivity.class);
                    intent.putExtra("survey", data);
                }
                startActivity(intent);
            }
        }, this);
        surveysListView.setAdapter(adapter);

        // The loading dialog stays up until the first emission from the database.
        Utility.showProgressDialog("Loading Surveys...", pDialog);
        surveyObservable.observe(this, new Observer<List<SurveyEntity>>() {
            @Override
            public void onChanged(List<SurveyEntity> surveyEntities) {
                Utility.hideProgressDialog(pDialog);
                viewModel.mSurveys = surveyEntities;
                adapter.updateSurveysAndRefresh(viewModel.mSurveys);
                checkForEmptyLists();
                // An empty table starts a remote sync with its own dialog; the inserted rows then
                // come back through this observer.
                if (surveyEntities.isEmpty()) syncSurveys(true);
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Surveys");
        }
        // Set during onCreate; LiveData delivers only once the activity is started, so syncSurveys
        // finds the repository already assigned.
        viewModel.surveysRepository = new SurveysRepository(this);
    }

    /**
     * Toggles between the empty view and the list; the error view is hidden in both branches.
     */
    private void checkForEmptyLists() {
        if (viewModel.mSurveys.isEmpty()) {
            mErrorView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mErrorView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Hiding is wrapped so any exception from the dialog during pause is swallowed.
            Utility.hideProgressDialog(pDialog);
        } catch (Exception e) {
            //ignored
        }
    }

    /**
     * Guards against overlapping syncs; a call made while one is running may still show the dialog
     * but sends no request.
     */
    boolean isSyncing = false;
    private void syncSurveys(final boolean showDialog) {
        if (showDialog)
            Utility.showProgressDialog("Checking Surveys...", pDialog);
        if (!isSyncing) {
            isSyncing = true;
            viewModel.surveysRepository.getSurveys(new SurveysRepository.GetSurveysCallback() {
                @Override
                public void onSuccess(final List<SurveyEntity> surveys, boolean isRemote) {
                    isSyncing = false;
                    // Writing to Room is what refreshes the screen, through the LiveData observer,
                    // rather than updating the adapter here.
                    database.surveysDao().insertAll(surveys);
                    if (showDialog) Utility.hideProgressDialog(pDialog);
                }

                @Override
                public void onError(Exception e) {
                    isSyncing = false;
                    // Re-checks emptiness so the empty view shows when nothing could be fetched.
                    checkForEmptyLists();
                    if (showDialog) Utility.hideProgressDialog(pDialog);
                    e.printStackTrace();
                }
            }, true, null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_surveys, menu);

        final MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Filters on submit and on every text change, so the list narrows as the user
                    // types.
                    adapter.filterAndRefresh(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    adapter.filterAndRefresh(newText);
                    return true;
                }
            });
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Refresh forces a sync with the dialog even when surveys are already stored.
        if (item.getItemId() == R.id.action_refresh) {
            syncSurveys(true);
            return true;
        }
        if (item.getItemId() == R.id.action_drafts) {
            Intent intent = new Intent(this, SurveySubmissionDraftsActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
