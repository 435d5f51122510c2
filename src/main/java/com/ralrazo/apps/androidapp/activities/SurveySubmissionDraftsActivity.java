/*
 * Lists locally stored survey submissions and lets the user reopen, delete or submit them. init
 * loads the list from SurveySubmissionsRepository into DraftSurveysAdapter. A tap opens
 * NewSurveyActivity for that draft, and a long press opens an options dialog. The menu clears all
 * drafts or submits all complete ones after a confirmation. Submissions run on a new thread, and
 * each repository callback posts refreshList to the UI thread, which re-reads the repository and
 * replaces the adapter's items.
 */
package com.ralrazo.apps.androidapp.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.new_survey.NewSurveyActivity;
import com.ralrazo.apps.androidapp.adapters.DraftSurveysAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.SurveyEntity;
import com.ralrazo.apps.androidapp.data.models.SurveySubmission;
import com.ralrazo.apps.androidapp.repositories.SurveySubmissionsRepository;
import com.ralrazo.apps.androidapp.util.Utility;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class SurveySubmissionDraftsActivity extends BaseActivity {

    /**
     * Created in init; refreshList, deletion and submission all assume init has already run.
     */
    SurveySubmissionsRepository surveySubmissionsRepository;

    private RecyclerView mSurveySubmissions;

    private DraftSurveysAdapter mDraftSurveysAdapter;

    private SwipeRefreshLayout mSurveySubmissionsRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_submission_drafts);

        LinearLayout layout = findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        init();
    }

    /**
     * The repository and views must exist before the adapter and the refresh listener are wired,
     * since both paths end up calling refreshList.
     */
    private void init() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Draft Surveys");
        }

        surveySubmissionsRepository = new SurveySubmissionsRepository(this);
        // Initial snapshot; later changes appear only when refreshList queries the repository
        // again.
        List<SurveySubmission> submissions = surveySubmissionsRepository.getSubmissions();

        mSurveySubmissions = findViewById(R.id.survey_submissions);
        mSurveySubmissionsRefresh = findViewById(R.id.survey_submissions_refresh);

        mSurveySubmissions.setLayoutManager(new LinearLayoutManager(this));
        // Adds a divider line between the vertically stacked rows.
        mSurveySubmissions.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mDraftSurveysAdapter = new DraftSurveysAdapter(this, submissions, new DraftSurveysAdapter.Listener() {
            @Override
            public void onClick(SurveySubmission surveySubmission) {
                // The extra keys "survey_submission_id" and "survey" must match what
                // NewSurveyActivity reads. The survey model is converted to a SurveyEntity before
                // it goes into the intent.
                Intent intent = new Intent(SurveySubmissionDraftsActivity.this, NewSurveyActivity.class);
                intent.putExtra("survey_submission_id", surveySubmission.getId());
                intent.putExtra("survey", SurveyEntity.fromModel(surveySubmission.getSurvey()));
                startActivity(intent);
            }

            @Override
            public void onLongClick(SurveySubmission surveySubmission) {
                showSurveyOptions(surveySubmission);
            }
        });
        mSurveySubmissions.setAdapter(mDraftSurveysAdapter);

        // Pulling down reloads the list from the repository.
        mSurveySubmissionsRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });
    }

    /**
     * Re-queries all submissions rather than patching the current list, so drafts removed or
     * changed by the repository drop out or update. setRefreshing(false) stops the swipe spinner
     * and does nothing visible when the refresh came from another path.
     */
    private void refreshList() {
        List<SurveySubmission> submissions = surveySubmissionsRepository.getSubmissions();
        mDraftSurveysAdapter.setItems(submissions);
        mSurveySubmissionsRefresh.setRefreshing(false);
    }

    private void showSurveyOptions(final SurveySubmission surveySubmission) {
        // Dialog positions depend on completion: for a completed draft, index 0 is Submit and 1 is
        // Delete; otherwise index 0 is Delete.
        CharSequence[] items = surveySubmission.isCompleted() ?
                new CharSequence[]{"Submit", "Delete"} :
                new CharSequence[]{"Delete"};

        new AlertDialog.Builder(this)
                .setItems(items, new DialogInterface.OnClickListener() {
                    // Worked through: a completed draft with which 1, or an incomplete draft with
                    // which 0, falls to the else branch, which deletes it, reloads the list and
                    // shows a toast.
                    public void onClick(DialogInterface dialog, int which) {
                        // "Submit" is only offered, as the first item, for completed surveys
                        if (surveySubmission.isCompleted() && which == 0) {
                            submitSurvey(surveySubmission);
                        } else {
                            surveySubmissionsRepository.delete(surveySubmission);
                            refreshList();
                            Utility.showToasty(SurveySubmissionDraftsActivity.this, "Deleted");
                        }
                    }
                })
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The dialog items are string literals, so casting the selected item to
                        // String holds. This only shows the item's text as a toast and does not
                        // act on it.
                        Utility.showToasty(SurveySubmissionDraftsActivity.this, (String) parent.getSelectedItem());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                })
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_draft_surveys, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button finishes this activity, returning to whichever screen started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_clear) {
            clearAllSurveys();
            return true;
        } else if (item.getItemId() == R.id.action_submit) {
            confirmSubmitCompleteSurveys();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks before deleting. The dialog is dismissed right after deleteAll is called, without
     * waiting for its callback, and the list is reloaded only on the success callback.
     */
    private void clearAllSurveys() {
        new AlertDialog.Builder(this)
                .setMessage("Clear all offline submissions? Surveys will be deleted locally.")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        surveySubmissionsRepository.deleteAll(new SurveySubmissionsRepository.DeleteSubmissionsCallback() {
                            @Override
                            public void onSuccess() {
                                Toasty.success(SurveySubmissionDraftsActivity.this, "Deleted all.",
                                        Toast.LENGTH_SHORT).show();
                                refreshList();
                            }

                            @Override
                            public void onError() {
                                Toasty.error(SurveySubmissionDraftsActivity.this, "Deleted error.",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Only asks for confirmation; the submission itself runs on a worker thread in
     * submitCompleteSurveys.
     */
    private void confirmSubmitCompleteSurveys() {
        new AlertDialog.Builder(this)
                .setMessage("Submit all complete surveys? Surveys will be deleted locally.")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitCompleteSurveys();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * The repository call runs on a new thread so the UI thread is not held. Its callbacks may
     * arrive on that thread, so each one posts refreshList through runOnUiThread, because
     * refreshList touches the adapter and the swipe layout.
     */
    private void submitSurvey(final SurveySubmission surveySubmission) {
        new Thread() {
            @Override
            public void run() {
                surveySubmissionsRepository.submitSurveyWithProximitySuitabilityCheck(surveySubmission, new SurveySubmissionsRepository.SurveySubmissionCallback() {
                    @Override
                    public void onSubmitting(SurveySubmission surveySubmission) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshList();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(SurveySubmission surveySubmission) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshList();
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshList();
                            }
                        });
                    }
                });
            }
        }.start();
    }

    /**
     * Uses the same threading pattern as submitSurvey, but the repository walks through the
     * complete drafts itself. Each per-item start, success or error, and the final onCompleted,
     * triggers a reload on the UI thread.
     */
    private void submitCompleteSurveys() {
        new Thread() {
            @Override
            public void run() {
                surveySubmissionsRepository.submitCompleteSurveys(new SurveySubmissionsRepository.SurveySubmissionsCallback() {
                    @Override
                    public void onSubmitting(SurveySubmission surveySubmission) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshList();
                            }
                        });
                    }

                    @Override
                    public void onCompleted(List<SurveySubmission> submitted, List<SurveySubmission> failed) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshList();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(SurveySubmission surveySubmission) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshList();
                            }
                        });
                    }

                    @Override
                    public void onError(SurveySubmission surveySubmission) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshList();
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshList();
                            }
                        });
                    }
                });
            }
        }.start();
    }
}
