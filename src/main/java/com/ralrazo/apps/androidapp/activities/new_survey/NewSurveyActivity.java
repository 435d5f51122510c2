/*
 * Runs a screen where a sales rep fills in a survey, optionally for a client, and posts the
 * answers with any photo files to the server. onCreate chooses where the starting state comes
 * from: a saved-state bundle, a stored submission looked up by id, or a fresh submission. init
 * then lays out the question list and either reuses restored questions or fetches them over HTTP.
 * While items are bound and edited, the adapter calls back into this activity to look up and
 * record answers in surveyAnswersMap, to register required questions in mRequiredAnswers, and to
 * take photos whose paths land in mFileAnswers. All three maps are keyed by survey-question id or
 * question. The submit button runs a background proximity check, then submitSurvey, which
 * validates, builds the payload and posts it on a worker thread before closing the screen on
 * success.
 */
package com.ralrazo.apps.androidapp.activities.new_survey;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.LocationEntity;
import com.torlarex.common.LocationFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.LocationAccuracyDialog;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.Survey;
import com.ralrazo.apps.androidapp.SurveyAnswerModelBinder;
import com.ralrazo.apps.androidapp.SurveyAnswerView;
import com.ralrazo.apps.androidapp.adapters.SurveyQuestionsAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;
import com.ralrazo.apps.androidapp.data.entities.SurveyAnswerEntity;
import com.ralrazo.apps.androidapp.data.entities.SurveyEntity;
import com.ralrazo.apps.androidapp.data.entities.SurveyQuestionEntity;
import com.ralrazo.apps.androidapp.data.models.SurveyAnswer;
import com.ralrazo.apps.androidapp.data.models.SurveySubmission;
import com.ralrazo.apps.androidapp.repositories.SurveySubmissionsRepository;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewholders.SurveyQuestionViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NewSurveyActivity extends BaseActivity implements SurveyQuestionsAdapter.SurveyQuestionListener,
        LocationAccuracyDialog.LocationAccuracyDialogListener {

    public static final String TAG = NewSurveyActivity.class.getName();
    /**
     * Intent extra keys read in onCreate: a serialized survey and client, a serialized submission,
     * and a stored submission id where 0 means none.
     */
    public static final String SURVEY_EXTRA = "survey";
    public static final String CLIENT_EXTRA = "client";
    public static final String SURVEY_SUBMISSION_EXTRA = "survey_submission";
    public static final String SURVEY_SUBMISSION_ID_EXTRA = "survey_submission_id";

    /**
     * Bundle keys for the saved state; answers, questions and the file map are stored as Gson JSON
     * strings rather than as Parcelables.
     */
    private static final String SURVEY_ANSWERS_STATE = "survey_answers";
    private static final String SURVEY_QUESTIONS_STATE = "survey_questions";
    private static final String IS_SUBMITTING_STATE = "is_submitting";
    private static final String FILE_ANSWERS_STATE = "file_answers";

    private Survey mSurvey;

    private SurveyQuestionsAdapter mSurveyQuestionsAdapter;
    private RecyclerView mSurveyQuestionsList;
    private SwipeRefreshLayout mSurveyQuestionsRefresh;
    private AppCompatButton mSubmitSurvey;
    private SurveyEntity surveyEntity;
    private ClientEntity clientEntity;
    /**
     * Written by ProximitySuitabilityWorker only when a client is set and the survey needs the
     * client's location; once set, it is kept for later submit attempts.
     */
    ComplexResponse<Boolean> proximitySuitability;
    private SurveySubmission surveySubmission;
    private SurveySubmissionsRepository surveySubmissionsRepository;

    private List<SurveyQuestionEntity> mSurveyQuestions = new ArrayList<>();

    /**
     * Required questions mapped to their bound view holders, filled by updateAnswerRequired and
     * pruned by updateAnswerNotRequired; submitSurvey validates only the questions held here.
     */
    private final Map<SurveyQuestionEntity, SurveyQuestionViewHolder> mRequiredAnswers = new HashMap<>();
    /**
     * Survey-question id mapped to the local path of the photo taken for it; the values are sent
     * as the upload files on submit.
     */
    private Map<Long, String> mFileAnswers = new HashMap<>();

    /**
     * Starting answers loaded from the bundle or a stored submission; after onCreate the live
     * answers are kept in surveyAnswersMap instead.
     */
    private List<SurveyAnswerEntity> mSurveyAnswers = new ArrayList<>();
    RalrazoApplication appContext;
    Location currentLocation = null;
    boolean searchingLocation = false;
    LocationAccuracyDialog locationAccuracyDialog;
    /**
     * Request codes that onActivityResult uses to tell a camera capture from a file pick.
     */
    private static final int SCAN_REQUEST_CODE = 0;
    private static final int PICK_FROM_FILE_REQUEST_CODE = 1;
    private String activeFilePath;

    private ProgressDialog mProgressDialog;
    private SurveyQuestionViewHolder.TakePhotoListener mActiveTakePhotoListener;
    /**
     * Set true after a failed submit so the adapter, through showValidations(), can mark
     * unanswered questions.
     */
    private Boolean showValidations = false;
    private final double distanceToOutlet = 0.0;
    private final Boolean isSubmitting = false;
    /**
     * Starts false, copied from isSubmitting, and becomes true only when onCreate receives a
     * saved-state bundle.
     */
    private Boolean instanceRestored = isSubmitting;
    private Long surveySubmissionId = 0L;
    private final Gson mGson = Utility.getGsonConverter();
    Map<Long, SurveyQuestionEntity> surveyQuestionsMap = new HashMap<>();
    /**
     * One answer per survey-question id; a new answer for the same question replaces the earlier
     * one.
     */
    Map<Long, SurveyAnswerEntity> surveyAnswersMap = new HashMap<>();
    /**
     * Accuracy value checked against the 20 threshold when the accuracy dialog is cancelled; 0
     * means no fix.
     */
    int locationAccuracy = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_survey);
        LinearLayout rvLayout = (LinearLayout) findViewById(R.id.rvLayout);
        rvLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        // The survey and client come from the launching intent; the id branch below replaces both
        // the survey and the submission.
        surveyEntity = (SurveyEntity) getIntent().getSerializableExtra(SURVEY_EXTRA);
        clientEntity = (ClientEntity) getIntent().getSerializableExtra(CLIENT_EXTRA);
        surveySubmission = (SurveySubmission) getIntent().getSerializableExtra(SURVEY_SUBMISSION_EXTRA);
        surveySubmissionId = getIntent().getLongExtra(SURVEY_SUBMISSION_ID_EXTRA, 0);
        surveySubmissionsRepository = new SurveySubmissionsRepository(this);

        // Saved state takes priority over a stored submission id, so a screen rotated mid-edit
        // keeps the rep's unsaved answers.
        if (savedInstanceState != null) {

            instanceRestored = true;
            // Gson needs a TypeToken here because the element type of a generic List is erased at
            // runtime.
            Type type = new TypeToken<List<SurveyAnswerEntity>>() {
            }.getType();
            mSurveyAnswers = mGson.fromJson(savedInstanceState.getString(SURVEY_ANSWERS_STATE), type);

            type = new TypeToken<List<SurveyQuestionEntity>>() {
            }.getType();
            mSurveyQuestions = mGson.fromJson(savedInstanceState.getString(SURVEY_QUESTIONS_STATE), type);

            type = new TypeToken<Map<Long, String>>() {
            }.getType();
            mFileAnswers = mGson.fromJson(savedInstanceState.getString(FILE_ANSWERS_STATE), type);


        } else if (surveySubmissionId != 0) {
            // Resumes a stored submission: its answer models are converted to entities and its
            // questions come from the submission's own survey.
            surveySubmission = surveySubmissionsRepository.find(surveySubmissionId);
            List<SurveyAnswerEntity> sae = new ArrayList<>();
            SurveyAnswer[] answers = surveySubmission.getSurveyAnswers();
            for (SurveyAnswer answer : answers) {
                sae.add(SurveyAnswerEntity.fromModel(answer));
            }
            mSurveyAnswers = sae;
            surveyEntity = SurveyEntity.fromModel(surveySubmission.getSurvey());
            mSurveyQuestions = surveyEntity.getSurveyQuestions();
            mFileAnswers = surveySubmission.getFiles();

            // A stored submission may carry no file map, so an empty one is put in its place and
            // later put and remove calls work.
            if (mFileAnswers == null) {
                mFileAnswers = new HashMap<>();
            }

        } else {
            // A new submission is stamped with its creation time in epoch milliseconds.
            surveySubmission = new SurveySubmission();
            surveySubmission.setCreatedAt((new Date()).getTime());
        }

        // The answer map is filled right after init; list items bind in a later layout pass, so
        // adapter lookups through getSurveyQuestionAnswer already see these answers.
        init();
        populateSurveyAnswersMap(mSurveyAnswers);

    }

    /**
     * Rebuilds the map from scratch keyed by each answer's survey-question id; if two answers
     * share a question, the later one in the list wins.
     */
    private void populateSurveyAnswersMap(List<SurveyAnswerEntity> answers) {
        surveyAnswersMap.clear();
        for (SurveyAnswerEntity answer : answers) {
            surveyAnswersMap.put(answer.getSurveyQuestion(), answer);
        }
    }

    private void init() {
        setTitle("Survey submission");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        //end set action bar
        appContext = (RalrazoApplication) getApplicationContext();
        locationAccuracyDialog = new LocationAccuracyDialog();

        mProgressDialog = new ProgressDialog(this);

        // Snapshot of the location when the screen opens; logMilestoneLocation later reports this
        // value, not a fresh fix.
        currentLocation = appContext.getCurrentLocation();


        mSurveyQuestionsList = findViewById(R.id.survey_questions);
        mSurveyQuestionsList.setHasFixedSize(true);

        mSurveyQuestionsRefresh = findViewById(R.id.survey_questions_refresh);
        // The huge trigger distance keeps pull-to-refresh from firing, so the layout serves only
        // as the loading spinner in fetchSurveyQuestions.
        mSurveyQuestionsRefresh.setDistanceToTriggerSync(999999);
        mSubmitSurvey = findViewById(R.id.submit);

        // The adapter starts empty and this activity is its listener for answers, required flags
        // and photos.
        mSurveyQuestionsAdapter = new SurveyQuestionsAdapter(this, new ArrayList<>(), this);
        // Item and layout animations are turned off so the full-list refreshes in
        // onSurveyQuestionAnswered redraw without change animations.
        mSurveyQuestionsList.setItemAnimator(null);
        mSurveyQuestionsList.setAnimation(null);
        mSurveyQuestionsList.setLayoutAnimation(null);
        mSurveyQuestionsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mSurveyQuestionsList.setAdapter(mSurveyQuestionsAdapter);

        mSubmitSurvey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting always goes through the proximity check first; the worker calls
                // submitSurvey on the UI thread only if the check passes or is skipped.
                checkProximitySuitability();
            }
        });

        // Restored questions are reused only when the list is non-empty; the stored-submission
        // path has instanceRestored false, so its questions are replaced by the fetched list.
        if (instanceRestored && mSurveyQuestions.size() > 0) {
            mSurveyQuestionsAdapter.setItems(mSurveyQuestions);
        } else {
            fetchSurveyQuestions(surveyEntity.getId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void checkProximitySuitability() {
        // Runs as an AsyncTask because the proximity check is done off the UI thread.
        ProximitySuitabilityWorker pw = new ProximitySuitabilityWorker();
        pw.execute();
    }

    /**
     * Makes two passes over required questions, builds the payload from every stored answer, and
     * stops before any network call if a required answer failed.
     */
    private void submitSurvey() {
        // This converter is used only to log task answers below.
        Gson g = Utility.getGsonConverter("dd/MM/yyyy");
        boolean answersAreValid = true;
        for (Map.Entry<SurveyQuestionEntity, SurveyQuestionViewHolder> q : mRequiredAnswers.entrySet()) {
            final SurveyQuestionEntity surveyQuestion = q.getKey();
            // Mark invalid answers
            final SurveyQuestionViewHolder vh = q.getValue();
            // The child count is used by the multiple-choice case, which reads one text field per
            // child.
            int n = vh.mContainer.getChildCount();

            // A missing answer type becomes empty so the equalsIgnoreCase checks below cannot fail
            // on null.
            String answerType = surveyQuestion.getAnswerType() == null ? "" : surveyQuestion.getAnswerType();
            // Normalizes the type, so "Open Ended Multiple Choice" becomes
            // "open-ended-multiple-choice" and matches the cases below.
            String questionType = surveyQuestion.getQuestionType().toLowerCase().replace(' ', '-');

            // An open-ended question uses the first child as its single text field, and the text
            // must not be empty.
            if ("open-ended".equals(questionType)) {
                boolean valid = true;
                EditText textField = (EditText) vh.mContainer.getChildAt(0);
                if (textField != null) {
                    if (textField.getText().toString().isEmpty()) {
                        textField.setError("Answer Required");
                        valid = false;
                        answersAreValid = valid;
                        vh.showInvalid(!valid);
                    } else {
                        //validate
                        String text = textField.getText().toString();
                        // Only the length is checked, 10 or 13 characters; which characters are
                        // used is not checked.
                        if (answerType.equalsIgnoreCase("phone-number")) {
                            if (text.length() != 10 && text.length() != 13) {
                                textField.setError("Enter a valid phone number. 10 or 13 digits.");
                                valid = false;
                                answersAreValid = valid;
                            }
                        } else if (answerType.equalsIgnoreCase("email-address")) {
                            if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                                textField.setError("Enter a valid email address.");
                                valid = false;
                                answersAreValid = valid;
                                vh.showInvalid(!valid);
                            }
                        } else {
                            valid = true;
                            vh.showInvalid(!valid);
                        }

                        // The typed text is stored whether or not the format check passed;
                        // answersAreValid is what blocks the submit. The render flag is false so
                        // the list is not refreshed during this loop.
                        SurveyAnswerEntity textAnswer = new SurveyAnswerEntity();
                        textAnswer.setAnswers(Collections.singletonList(textField.getText().toString()));
                        textAnswer.setQuestion(surveyQuestion.getQuestionId());
                        textAnswer.setSurveyQuestion(surveyQuestion.getId());
                        onSurveyQuestionAnswered(surveyQuestion, textAnswer, false);
                        vh.showInvalid(!valid);
                    }
                }
            }
            // Every child field must be filled. The texts are collected in view order, and the
            // answer is stored only when all are filled.
            if ("open-ended-multiple-choice".equals(questionType)) {
                boolean answered = true;
                List<String> answers = new ArrayList<>();
                for (int child = 0; child < n; child++) {
                    View v = vh.mContainer.getChildAt(child);
                    EditText textField = (EditText) v;
                    if (textField != null) {
                        if (textField.getText().toString().isEmpty()) {
                            textField.setError("Answer Required");
                            answered = false;
                        }
                        answers.add(textField.getText().toString());
                    }
                }
                if (answered) {
                    SurveyAnswerEntity textAnswer = new SurveyAnswerEntity();
                    textAnswer.setAnswers(answers);
                    textAnswer.setQuestion(surveyQuestion.getQuestionId());
                    textAnswer.setSurveyQuestion(surveyQuestion.getId());
                    onSurveyQuestionAnswered(surveyQuestion, textAnswer, false);
                    vh.showInvalid(false);
                } else {
                    answersAreValid = false;
                    vh.showInvalid(true);
                }

            }
            // A task answer must already exist with exactly three entries: a dd/MM/yyyy date, a
            // start HH:mm and an end HH:mm. A failed parse of any one marks it invalid.
            if ("task".equalsIgnoreCase(surveyQuestion.getQuestionType())) {
                SurveyAnswerEntity sa = findSurveyQuestionAnswer(surveyQuestion.getId());
                if (sa == null) {
                    answersAreValid = false;
                    vh.showInvalid(true);
                } else {
                    List<String> answers = sa.getAnswers();
                    Log.e(TAG, g.toJson(answers));
                    if (answers.size() == 3) {
                        String date = answers.get(0);
                        String startTime = answers.get(1);
                        String endTime = answers.get(2);
                        boolean valid = true;

                        SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy");
                        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");

                        try {
                            sdfDate.parse(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                            valid = false;
                            answersAreValid = false;
                        }

                        try {
                            sdfTime.parse(startTime);
                        } catch (Exception e) {
                            valid = false;
                            answersAreValid = false;
                        }

                        try {
                            sdfTime.parse(endTime);
                        } catch (Exception e) {
                            valid = false;
                            answersAreValid = false;
                        }

                        vh.showInvalid(!valid);

                    } else {
                        answersAreValid = false;
                        vh.showInvalid(true);
                    }
                }
            }

        }

        // Snapshot of all photo paths taken so far, in HashMap value order, as a fixed-size list
        // for the worker thread.
        String[] filesArray = new String[mFileAnswers.size()];
        List<String> files = Arrays.asList(mFileAnswers.values().toArray(filesArray));

        // Second pass: a required question with no stored answer is invalid. Other types, such as
        // choice or photo questions, get their mark cleared, while the three text and task types
        // keep the result of the first pass.
        for (Map.Entry<SurveyQuestionEntity, SurveyQuestionViewHolder> q : mRequiredAnswers.entrySet()) {
            SurveyQuestionEntity surveyQuestion = q.getKey();
            SurveyAnswerEntity sa = findSurveyQuestionAnswer(surveyQuestion.getId());
            SurveyQuestionViewHolder vh = q.getValue();

            if (sa == null) {
                vh.showInvalid(true);
                answersAreValid = false;
            } else {

                switch (surveyQuestion.getQuestionType().toLowerCase().replace(' ', '-')) {
                    case "task":
                    case "open-ended-multiple-choice":
                    case "open-ended":
                        break;
                    default:
                        vh.showInvalid(false);
                }
            }
        }


        // The payload holds every answer in the map, required or not, but skips answers whose
        // question is not in the current question list.
        final SurveyAnswerModelBinder answerModelBinder = new SurveyAnswerModelBinder();
        answerModelBinder.setSurveyId(surveyEntity.getId());
        answerModelBinder.setSalesRepEmail(Utility.getUserEmail(this));
        List<SurveyAnswerView> finalAnswers = new ArrayList<>();
        for (Map.Entry<Long, SurveyAnswerEntity> sae : surveyAnswersMap.entrySet()) {
            SurveyAnswerEntity surveyAnswerEntity = sae.getValue();
            SurveyQuestionEntity surveyQuestionEntity = findSurveyQuestion(surveyAnswerEntity.getSurveyQuestion());
            if (surveyQuestionEntity == null) continue;
            if ("task".equalsIgnoreCase(surveyQuestionEntity.getQuestionType())) {
                //parse task to answer
                SurveyAnswerEntity answerEntity = new SurveyAnswerEntity();
                answerEntity.setQuestion(surveyAnswerEntity.getQuestion());
                answerEntity.setSurveyQuestion(surveyAnswerEntity.getSurveyQuestion());
                answerEntity.setAnswers(surveyAnswerEntity.getAnswers());
                // A task becomes two date-time strings. For example,
                // ["05/03/2024","08:00","10:30"] becomes ["05/03/2024 08:00","05/03/2024 10:30"].
                // A time left unanswered is left out.
                String[] results = answerEntity.getAnswers().toArray(new String[3]);
                List<String> values = new ArrayList<>();
                for (int i = 1; i < 3; i++) {
                    if (results[i] != null) values.add(String.format("%s %s", results[0], results[i]));
                }
                answerEntity.setAnswers(values);
                finalAnswers.add(answerEntity.toSurveyAnswerView());
            } else
                finalAnswers.add(surveyAnswerEntity.toSurveyAnswerView());
        }
        answerModelBinder.setQuestionAnswers(finalAnswers);


        // The payload is built before this check, but it is only sent when every required answer
        // passed. Otherwise the flag tells the adapter to show marks from then on.
        if (!answersAreValid) {
            showValidations = true;

            Toast.makeText(this, "Provide valid answer options for all questions", Toast.LENGTH_SHORT).show();
            return;
        }
        showValidations = false;
        // The client id is set only when the screen was opened for a client.
        if (clientEntity != null)
            answerModelBinder.setClientId(clientEntity.id);

        // A modal spinner that cannot be cancelled blocks further taps while the upload runs.
        mProgressDialog.setMessage("Submitting Survey");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.show();

        // The upload runs on a plain thread because it is a blocking network call, and every UI
        // change goes back through runOnUiThread.
        final Survey survey = new Survey(this);
        Thread thread = new Thread() {
            @Override
            public void run() {
                String sRes = survey.submitSurvey(answerModelBinder, files);
                // Only the exact result "submitted" logs the location and closes the screen.
                if (sRes != null && sRes.equals("submitted")) {
                    // Queues the milestone location from the worker thread, before the UI success
                    // handling.
                    logMilestoneLocation();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.dismiss();
                            Utility.showToasty(getApplicationContext(), "Survey successfully submitted");
                            finish();

                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.dismiss();
                            Utility.showToasty(getApplicationContext(), "An error occurred");
                        }
                    });
                }
            }
        };
        thread.start();

    }


    /**
     * Loads the survey's questions from the server as JSON. OkHttp calls back on a background
     * thread, so each UI change is posted to the UI thread.
     */
    private void fetchSurveyQuestions(Integer surveyId) {
        String url = Settings.baseUrl + "/survey?action=find_survey_questions_entities&surveyId=" + surveyId;
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder().url(url).build();

        // Posted to the view's queue so the spinner is switched on after the current layout pass.
        mSurveyQuestionsRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSurveyQuestionsRefresh.setRefreshing(true);
            }
        });
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSurveyQuestionsRefresh.setRefreshing(false);
                        Toast.makeText(NewSurveyActivity.this, "An error occurred", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                Gson gson = Utility.getGsonConverterBuilder("dd/MM/yyyy").create();

                Type type = new TypeToken<List<SurveyQuestionEntity>>() {
                }.getType();
                // An error status is handled like a failed call.
                if (!response.isSuccessful()) {
                    // The response is closed before handing off, since the failure path never
                    // reads its body.
                    response.close();
                    onFailure(call, new IOException("Unexpected response " + response.code()));
                    return;
                }
                // Question dates in the JSON are parsed in dd/MM/yyyy form, and the body is read
                // here on the callback thread.
                final List<SurveyQuestionEntity> questionEntities = gson.fromJson(response.body().string(), type);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSurveyQuestionsRefresh.setRefreshing(false);
                        renderSurveyQuestions(questionEntities);
                    }
                });

            }
        });
    }

    /**
     * Replaces the current questions with the fetched list. Only a null or empty starting answer
     * list is reset; the answer map is left as it is.
     */
    private void renderSurveyQuestions(List<SurveyQuestionEntity> surveyQuestions) {
        this.mSurveyQuestions = surveyQuestions;

        if (mSurveyAnswers == null || mSurveyAnswers.isEmpty()) {
            mSurveyAnswers = new ArrayList<>();
        }
        mSurveyQuestionsAdapter.updateList(surveyQuestions);
    }


    @Override
    public void onSurveyQuestionClicked(SurveyQuestionEntity surveyQuestion) {

    }

    /**
     * The adapter asks for stored answers by survey-question id; this returns null for an
     * unanswered question.
     */
    @Override
    public SurveyAnswerEntity getSurveyQuestionAnswer(Long surveyQuestion) {
        return findSurveyQuestionAnswer(surveyQuestion);
    }

    /**
     * Answers coming from the adapter always trigger a list refresh.
     */
    @Override
    public void onSurveyQuestionAnswered(SurveyQuestionEntity surveyQuestion, SurveyAnswerEntity surveyAnswer) {
        onSurveyQuestionAnswered(surveyQuestion, surveyAnswer, true);
    }

    /**
     * The map key comes from the answer's own survey-question id, not from the question argument.
     * render false is used by submitSurvey to store answers without redrawing.
     */
    @Override
    public void onSurveyQuestionAnswered(
            SurveyQuestionEntity surveyQuestion, SurveyAnswerEntity surveyAnswer, Boolean render) {
        // Update question description
        surveyAnswer.setQuestionDescription(surveyQuestion.getQuestionDescription());
        surveyAnswersMap.put(surveyAnswer.getSurveyQuestion(), surveyAnswer);

        if (!render) return;
        // Posting moves the refresh out of the callback that triggered it, since RecyclerView
        // rejects data-change notifications made while it is laying out or scrolling.
        mSurveyQuestionsList.post(new Runnable() {
            @Override
            public void run() {
                mSurveyQuestionsAdapter.notifyDataSetChanged();
                mSurveyQuestionsList.computeScroll();
                mSurveyQuestionsList.invalidate();
            }
        });
    }

    /**
     * The adapter calls this for each question that needs an answer; binding the same question
     * again just replaces its view holder.
     */
    @Override
    public void updateAnswerRequired(SurveyQuestionEntity surveyQuestion, SurveyQuestionViewHolder surveyQuestionViewHolder) {
        mRequiredAnswers.put(surveyQuestion, surveyQuestionViewHolder);
    }

    /**
     * Dropping a question's requirement also discards its stored answer and any photo path, so
     * neither is sent.
     */
    @Override
    public void updateAnswerNotRequired(SurveyQuestionEntity surveyQuestion) {
        //Need to remove not required answer
        mRequiredAnswers.remove(surveyQuestion);
        if (findSurveyQuestionAnswer(surveyQuestion.getId()) != null) {
            surveyAnswersMap.remove(surveyQuestion.getId());
        }

        mFileAnswers.remove(surveyQuestion.getId());
    }

    /**
     * Unlike the currentLocation snapshot, this reads the application's location each time it is
     * called.
     */
    @Override
    public Location getCurrentLocation() {
        return this.appContext.getCurrentLocation();
    }

    @Override
    public void takePhoto(SurveyQuestionViewHolder.TakePhotoListener takePhotoListener) {
        // The listener is kept so onActivityResult knows which question the captured photo belongs
        // to.
        mActiveTakePhotoListener = takePhotoListener;

        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                        Intent picIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes to a new media file, and its path is kept so the
                        // result handler can find it.
                        Uri fileURI = Upload.getOutputMediaUri(NewSurveyActivity.this, Upload.MEDIA_TYPE.IMAGE, null);
                        NewSurveyActivity.this.activeFilePath = fileURI.getPath();

                        File file = new File(activeFilePath);

                        // The camera app gets a FileProvider content URI for the file, with the
                        // authority built from the package name plus ".provider".
                        Uri photoURI = FileProvider.getUriForFile(NewSurveyActivity.this, getApplicationContext().getPackageName() + ".provider", file);
                        picIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(picIntent, SCAN_REQUEST_CODE);

                    }

                    // A denied camera permission does nothing, so no photo flow starts.
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        // The request goes ahead without showing any rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * The adapter reads this to decide whether to show validation marks.
     */
    @Override
    public boolean showValidations() {
        return showValidations;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap previewBitmap;

        switch (requestCode) {
            case SCAN_REQUEST_CODE:
                // A cancelled capture leaves everything unchanged.
                if (resultCode == RESULT_OK) {

                    if (activeFilePath != null) {
                        // The preview comes from the full-size capture; the resized copy, when
                        // ImageFactory returns one, replaces the path that is stored and uploaded.
                        previewBitmap = Upload.getPreviewBitmap(activeFilePath);
                        String resizedImage = ImageFactory.resizeImage(Upload.getFullBitMap(activeFilePath), 700, 600, this);
                        if (resizedImage != null) {
                            activeFilePath = resizedImage;
                        }
                        // Without a listener there is no question to attach the photo to, so the
                        // resized file is not recorded.
                        if (mActiveTakePhotoListener == null) {
                            break;
                        }

                        SurveyQuestionEntity surveyQuestion = mActiveTakePhotoListener.getSurveyQuestion();

                        mFileAnswers.put(surveyQuestion.getId(), activeFilePath);
                        mActiveTakePhotoListener.onPhotoTaken(activeFilePath, previewBitmap);
                    } else {
                        // activeFilePath is held only in memory and is not saved in the bundle, so
                        // it is null if the activity was recreated while the camera was open.
                        Utility.showToasty(this,
                                "An error occured gettin file.Try again");
                    }
                }

                break;
            case PICK_FROM_FILE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The picked content URI is resolved to a file path; images are resized the
                    // same way as camera photos, and other files are accepted only if Utility says
                    // the type is valid.
                    activeFilePath = Upload.getPath(this, data.getData());

                    if (Utility.fileIsImage(activeFilePath)) {
                        previewBitmap = Upload.getPreviewBitmap(activeFilePath);
                        String resizedImage = ImageFactory.resizeImage(Upload.getFullBitMap(activeFilePath), 700, 600, this);
                        if (resizedImage != null) {
                            this.activeFilePath = resizedImage;
                        }
                        Utility.showToasty(this, "File added.");
                    } else if (Utility.fileIsValid(activeFilePath)) {
                        Utility.showToasty(this, "File added.");
                    } else
                        Utility.showToasty(this,
                                "Invalid file.Images,word,excel and pdf allowed");

                }

                break;

        }

    }

    /**
     * Constant-time lookup by survey-question id; returns null when the question has no stored
     * answer.
     */
    public SurveyAnswerEntity findSurveyQuestionAnswer(Long qId) {

        return surveyAnswersMap.get(qId);
    }

    /**
     * Linear search of the current question list; returns null when no question has this id.
     */
    public SurveyQuestionEntity findSurveyQuestion(Long id) {

        for (SurveyQuestionEntity surveyQuestion : mSurveyQuestions) {
            if (surveyQuestion.getId().equals(id)) {
                return surveyQuestion;
            }
        }
        return null;
    }

    private List<SurveyQuestionEntity> findChildrenSurveyQuestions(final SurveyQuestionEntity surveyQuestion) {
        List<SurveyQuestionEntity> childQuestions = new ArrayList<>();
        for (SurveyQuestionEntity child : mSurveyQuestions) {
            if (child.getParentSurveyQuestionId() != null &&
                    child.getParentSurveyQuestionId().equals(surveyQuestion.getId())) {
                childQuestions.add(child);
            }
        }
        return childQuestions;
    }

    /**
     * Cancelling stops any location search. With the 20 threshold, an accuracy of 35 or 0 shows
     * the toast, while 15 does not.
     */
    @Override
    public void onDialogCancelClicked(DialogFragment dialog) {
        locationAccuracyDialog.cancelDialog();
        searchingLocation = false;
        if (locationAccuracy > 20 || locationAccuracy == 0) {
            Utility.showToasty(this, "Suitable location not found. Try again.");
        }

    }


    private void sendSurveySubmission() {
    }

    /**
     * Reports the location captured when the screen opened. Nothing is queued when it was null,
     * and the street address is added only when a lookup returns at least one result.
     */
    private void logMilestoneLocation() {
        if (currentLocation != null) {
            LocationEntity location = new LocationEntity();
            location.setDescription("User filled survey");
            location.setSalesRepEmail(Utility.getUserEmail(this));
            location.setDateTracked(new Date());
            location.setLatitude(currentLocation.getLatitude());
            location.setLongitude(currentLocation.getLongitude());
            List<Address> addresses = Utility.getStreetAddress(currentLocation, this);
            if (addresses != null && !addresses.isEmpty()) {
                location.setPhysicalAddress(Utility.getAddress(addresses.get(0)));
            }
            appContext.addLocationPendingPush(location);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Answers are saved from the live map, not mSurveyAnswers, so edits made since onCreate
        // survive recreation.
        outState.putString(SURVEY_ANSWERS_STATE, mGson.toJson(new ArrayList<>(surveyAnswersMap.values())));
        outState.putString(SURVEY_QUESTIONS_STATE, mGson.toJson(mSurveyQuestions));
        outState.putBoolean(IS_SUBMITTING_STATE, isSubmitting);
        outState.putString(FILE_ANSWERS_STATE, mGson.toJson(mFileAnswers));
        // The progress dialog is dismissed so its window does not outlive this activity instance.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Checks off the UI thread whether the rep is near enough to the client, then continues on the
     * UI thread to submit or show the refusal message.
     */
    private class ProximitySuitabilityWorker extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... aVoid) {

            // The check runs only for a known client on a survey that requires the client's
            // location; otherwise the result stays as it was.
            if (clientEntity != null && surveyEntity.isRequireClientLocation()) {
                SalesRep salesRep = new SalesRep(NewSurveyActivity.this);
                proximitySuitability = salesRep.proximitySuitable(clientEntity);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // No result means no check applied, so submission goes ahead; a false value shows the
            // server's message and stops.
            if (proximitySuitability != null) {
                if (!proximitySuitability.value) {
                    //Too far
                    Utility.showToasty(NewSurveyActivity.this, proximitySuitability.message);
                    return;
                }
            }

            //proceed to submit survey
            submitSurvey();

        }
    }

    private void searchLocation() {
        searchingLocation = true;
        locationAccuracyDialog = new LocationAccuracyDialog();
        locationAccuracyDialog.show(getSupportFragmentManager(), "locationDialog");
        while (searchingLocation) {
            if (locationAccuracy <= 20 && locationAccuracy != 0) {
                break;
            }
            currentLocation = appContext.getCurrentLocation();
            if (currentLocation == null) {
                locationAccuracyDialog.setLocationAccuracy(0);
            } else {

                locationAccuracy = LocationFactory.getLocationAccuracy(currentLocation);
                locationAccuracyDialog.setLocationAccuracy(locationAccuracy);


                if (locationAccuracy < 20 && locationAccuracy > 0) {
                    searchingLocation = false;
                    locationAccuracyDialog.cancelDialog();
                }

            }
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                break;
            }
        }
    }


}
