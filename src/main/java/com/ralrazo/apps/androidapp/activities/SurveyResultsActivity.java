/*
 * Displays a submitted survey passed in as a serialized SurveyResultView extra. Only the first
 * entry of its surveyResults list is used. Its client name, labelled with the app's client alias,
 * and its submission date fill two text views. Its salesRepResultViews feed a vertical
 * RecyclerView through SurveyAnswersAdapter. The action bar's up button closes the screen.
 */
package com.ralrazo.apps.androidapp.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SurveyResultView;
import com.ralrazo.apps.androidapp.adapters.SurveyAnswersAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;

public class SurveyResultsActivity extends BaseActivity {

    /**
     * Key the caller must use for the SurveyResultView. The value is read with
     * getSerializableExtra and cast, so it must be a serializable object of that type.
     */
    public static final String SURVEY_RESULTS_EXTRA = "survey";

    private final Gson mGson = Utility.getGsonConverter();

    private TextView mClientName;
    private TextView mSubmissionDate;
    private RecyclerView mSurveyQuestionsList;
    private SurveyAnswersAdapter mSurveyAnswersAdapter;
    private SurveyResultView surveyResultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_results);

        // This must be read before init(), which dereferences it without a null check.
        surveyResultView = (SurveyResultView) getIntent()
                .getSerializableExtra(SURVEY_RESULTS_EXTRA);
        LinearLayout layout = findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        init();
    }

    private void showResults(SurveyResultView surveyResultView) {

    }

    private void init() {
        setTitle("Survey results");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        appContext = (RalrazoApplication) getApplicationContext();

        mSurveyQuestionsList = findViewById(R.id.survey_questions);
        mClientName = findViewById(R.id.client_name);
        mSubmissionDate = findViewById(R.id.date_submitted);

        // Precondition: the extra is present and surveyResults has at least one entry, otherwise
        // get(0) throws. Any further entries are not shown.
        mClientName.setText(String.format("%s Name: %s", Utility.getClientAlias(this),
                surveyResultView.surveyResults.get(0).clientName));
        mSubmissionDate.setText(
                String.format("Submission date: %s", surveyResultView.surveyResults.get(0).dateSubmitted));

        mSurveyAnswersAdapter = new SurveyAnswersAdapter(this,
                surveyResultView.surveyResults.get(0).salesRepResultViews);

        mSurveyQuestionsList.setLayoutManager(new LinearLayoutManager(this));

        // Item, view and layout animations are all turned off, so rows appear without transition
        // effects.
        mSurveyQuestionsList.setItemAnimator(null);
        mSurveyQuestionsList.setAnimation(null);
        mSurveyQuestionsList.setLayoutAnimation(null);

        mSurveyQuestionsList.setAdapter(mSurveyAnswersAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
