/*
 * Runs one survey inside a guided call: it loads the survey and its questions, shows them in a
 * RecyclerView, collects answers, photos and required flags through the adapter's listener
 * callbacks, and submits the result. All working state lives in SurveySessionViewModel, so answers
 * outlive view recreation; onSaveInstanceState also writes them as JSON, which onViewCreated reads
 * back. Questions come from a stored submission, from the view model, or from an HTTP endpoint.
 * Submission runs a proximity check, then validation of required questions, then asks the host
 * GuidedCallsActivity to schedule the call, and only then posts the survey on a worker thread.
 * Background work reaches the UI through the shared handler, and each such callback rechecks
 * isAdded() before touching views.
 */
package com.ralrazo.apps.androidapp.guided_calls.surveys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.LocationEntity;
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
import com.ralrazo.apps.androidapp.activities.new_survey.NewSurveyActivity;
import com.ralrazo.apps.androidapp.adapters.SurveyQuestionsAdapter;
import com.ralrazo.apps.androidapp.data.entities.SurveyAnswerEntity;
import com.ralrazo.apps.androidapp.data.entities.SurveyEntity;
import com.ralrazo.apps.androidapp.data.entities.SurveyQuestionEntity;
import com.ralrazo.apps.androidapp.data.models.SurveyAnswer;
import com.ralrazo.apps.androidapp.data.models.SurveySubmission;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.repositories.SurveySubmissionsRepository;
import com.ralrazo.apps.androidapp.repositories.SurveysRepository;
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

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SurveySessionFragment extends Fragment implements SurveyQuestionsAdapter.SurveyQuestionListener, LocationAccuracyDialog.LocationAccuracyDialogListener {
    public static final String TAG = NewSurveyActivity.class.getName();
    /**
     * Bundle keys used by onSaveInstanceState and read back in onViewCreated; the two sides must
     * use the same constants.
     */
    private static final String FILE_ANSWERS_STATE = "file_answers";
    public static final String CLIENT_EXTRA = "client";
    private static final String SURVEY_ANSWERS_STATE = "survey_answers";
    private static final String SURVEY_QUESTIONS_STATE = "survey_questions";
    /**
     * Request codes that let onActivityResult tell a camera capture (0) apart from a picked file
     * (1).
     */
    private static final int SCAN_REQUEST_CODE = 0;
    private static final String IS_SUBMITTING_STATE = "is_submitting";
    private static final int PICK_FROM_FILE_REQUEST_CODE = 1;
    private RecyclerView mSurveyQuestionsList;
    private SurveyQuestionsAdapter mSurveyQuestionsAdapter;
    RalrazoApplication appContext;
    Location currentLocation = null;
    LocationAccuracyDialog locationAccuracyDialog;
    private SwipeRefreshLayout mSurveyQuestionsRefresh;
    /**
     * The photo row that is waiting for a camera result; onActivityResult reports the captured
     * file to it.
     */
    private SurveyQuestionViewHolder.TakePhotoListener mActiveTakePhotoListener = null;
    private ProgressDialog mProgressDialog;
    SurveySessionViewModel viewModel;
    /**
     * Created with the fragment, so it posts to the looper of the thread that built the fragment;
     * every worker and network callback uses it to get back onto that thread.
     */
    Handler handler = new Handler();

    /**
     * Stores the survey id and the optional model id under the argument keys that onViewCreated
     * reads. A null modelId means a successful submission does not call completeActivity on the
     * host.
     */
    public static SurveySessionFragment instantiate(
            @NonNull String surveyId,
            @Nullable String modelId)
    {
        SurveySessionFragment surveySessionFragment = new SurveySessionFragment();
        Bundle args = new Bundle();
        args.putString("surveyId", surveyId);
        args.putString("modelId", modelId);
        surveySessionFragment.setArguments(args);

        return surveySessionFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_new_survey, container, false);

        mSurveyQuestionsList = view.findViewById(R.id.survey_questions);
        AppCompatButton btnSubmitSurvey = view.findViewById(R.id.submit);
        mSurveyQuestionsRefresh = view.findViewById(R.id.survey_questions_refresh);

        // The spinner is still shown and hidden in code through setRefreshing while questions
        // load.
        mSurveyQuestionsRefresh.setDistanceToTriggerSync(999999);//prevent refreshing

        // If the layout has no rvLayout view, the resulting exception is caught and the default
        // background stays.
        try {
            view.<LinearLayout>findViewById(R.id.rvLayout).setBackgroundColor(getResources().getColor(R.color.colorBackground));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The submit button goes through the proximity check first; submitSurvey only runs from
        // that check's onPostExecute.
        btnSubmitSurvey.setOnClickListener(view1 -> {
            checkProximitySuitability();
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it outlives a configuration change and
        // holds the answers across it.
        viewModel = ViewModelProviders.of(this).get(SurveySessionViewModel.class);
        // Client id and name are only filled when the host is a GuidedCallsActivity with a client
        // selected; otherwise they keep the view model's defaults.
        if (getActivity() instanceof GuidedCallsActivity) {
            ClientEntity c = ((GuidedCallsActivity) getActivity()).activityViewmodel.clientEntity;
            if (c != null) {
                viewModel.clientId = c.id;
                viewModel.clientName = c.name;
            }
        }

        // Posted so the spinner starts after the layout has been attached and measured.
        mSurveyQuestionsRefresh.post(() -> mSurveyQuestionsRefresh.setRefreshing(true));

        viewModel.surveyId = getArguments().getString("surveyId");
        viewModel.modelId = getArguments().getString("modelId");

        // When the view model reports it is already initiated, it still holds the survey. Saved
        // JSON, if present, overwrites its answers, questions and file map before the list is
        // rebuilt.
        if (viewModel.isInitiated()) {
            if (savedInstanceState != null) {
                TypeToken<List<SurveyAnswerEntity>> answersTypeToken = new TypeToken<List<SurveyAnswerEntity>>() {
                };
                viewModel.mSurveyAnswers = viewModel.mGson.fromJson(savedInstanceState.getString(SURVEY_ANSWERS_STATE), answersTypeToken.getType());

                TypeToken<List<SurveyQuestionEntity>> questionsTypeToken = new TypeToken<List<SurveyQuestionEntity>>() {
                };
                viewModel.mSurveyQuestions = viewModel.mGson.fromJson(savedInstanceState.getString(SURVEY_QUESTIONS_STATE), questionsTypeToken.getType());

                TypeToken<Map<Long, String>> fileAnswersTypeToken = new TypeToken<Map<Long, String>>() {
                };
                viewModel.mFileAnswers = viewModel.mGson.fromJson(savedInstanceState.getString(FILE_ANSWERS_STATE), fileAnswersTypeToken.getType());
            }

            init();
        } else {
            viewModel.surveySubmission = new SurveySubmission();
            viewModel.surveySubmissionId = Long.getLong(viewModel.surveyId);

            viewModel.surveysRepository = new SurveysRepository(getContext());
            // The survey list is read on a plain thread. The matching survey is found by comparing
            // int values, and the last match wins. init is posted back to the UI thread. This
            // thread runs at the same time as the synchronous steps below.
            new Thread(() -> viewModel.surveysRepository.getSurveys(new SurveysRepository.GetSurveysCallback() {
                @Override
                public void onSuccess(List<SurveyEntity> surveys, boolean fromServer) {
                    for (SurveyEntity s : surveys) {
                        if (s.getId().intValue() == Integer.parseInt(viewModel.surveyId)) {
                            viewModel.surveyEntity = s;
                        }
                    }
                    handler.post(() -> init());
                }

                @Override
                public void onError(Exception exception) {
                    handler.post(() -> {
                        // The fragment may have been detached while the repository was working, so
                        // views and context are only touched while it is still added.
                        if (!isAdded()) return;
                        mSurveyQuestionsRefresh.setRefreshing(false);
                        Toasty.error(requireContext(), "An error occurred", Toasty.LENGTH_SHORT).show();
                    });
                }
            }, true, null)).start();

            viewModel.surveySubmissionsRepository = new SurveySubmissionsRepository(getContext());

            // With a submission id, a stored submission is loaded and answers, survey, questions
            // and files are all rebuilt from it. A null file map becomes an empty one, so later
            // put and remove calls have a map to work on.
            if (viewModel.surveySubmissionId != null) {
                viewModel.surveySubmission = viewModel.surveySubmissionsRepository.find(viewModel.surveySubmissionId);

                List<SurveyAnswerEntity> surveyAnswerEntities = new ArrayList<>();
                for (SurveyAnswer u : viewModel.surveySubmission.getSurveyAnswers()) {
                    surveyAnswerEntities.add(SurveyAnswerEntity.fromModel(u));
                }
                viewModel.mSurveyAnswers = surveyAnswerEntities;
                viewModel.surveyEntity = SurveyEntity.fromModel(viewModel.surveySubmission.getSurvey());
                viewModel.mSurveyQuestions = viewModel.surveyEntity.getSurveyQuestions();
                viewModel.mFileAnswers = viewModel.surveySubmission.getFiles();
                if (viewModel.mFileAnswers == null) viewModel.mFileAnswers = new HashMap<>();
            } else {
                // Without a stored submission, a fresh one is stamped with the current time in
                // milliseconds.
                viewModel.surveySubmission = new SurveySubmission();
                viewModel.surveySubmission.setCreatedAt(System.currentTimeMillis());
            }

            viewModel.init();
        }
    }

    /**
     * Builds the list with an empty adapter, then fills it from questions already in the view
     * model or starts fetchSurveyQuestions. It is reached through handler posts after async work,
     * so it only runs while the fragment is attached. It also creates mProgressDialog, which
     * submitSurvey needs.
     */
    private void init() {
        if (isAdded()) {
            appContext = (RalrazoApplication) requireActivity().getApplicationContext();
            locationAccuracyDialog = new LocationAccuracyDialog();

            mProgressDialog = new ProgressDialog(getContext());
            // initialize current location on start of the activity
            currentLocation = appContext.getCurrentLocation();


            // Animations are switched off so the notifyDataSetChanged refreshes from
            // onSurveyQuestionAnswered redraw rows in place.
            mSurveyQuestionsList.setHasFixedSize(true);

            mSurveyQuestionsAdapter = new SurveyQuestionsAdapter(getContext(), new ArrayList<>(), this);
            mSurveyQuestionsList.setItemAnimator(null);
            mSurveyQuestionsList.setAnimation(null);
            mSurveyQuestionsList.setLayoutAnimation(null);

            mSurveyQuestionsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mSurveyQuestionsList.setAdapter(mSurveyQuestionsAdapter);

            // Cached questions are shown directly; a fresh fetch only happens when the list is
            // empty.
            if (viewModel.mSurveyQuestions.size() > 0) {
                mSurveyQuestionsAdapter.setItems(viewModel.mSurveyQuestions);
            } else {
                fetchSurveyQuestions(Integer.valueOf(viewModel.surveyId));
            }
        }
    }

    private void checkProximitySuitability() {
        new ProximitySuitabilityWorker().execute();
    }

    /**
     * Computes the proximity result off the UI thread, then either blocks submission with its
     * message or calls submitSurvey.
     */
    private class ProximitySuitabilityWorker extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            if (getActivity() == null) return null;
            // Casts the host to GuidedCallsActivity, so this check assumes that host.
            ClientEntity client = ((GuidedCallsActivity) requireActivity()).activityViewmodel.clientEntity;

            // The proximity check only runs when a client is selected and the survey demands the
            // client's location; otherwise the view model's stored proximitySuitability is used as
            // it is.
            if (client != null && viewModel.surveyEntity != null && viewModel.surveyEntity.isRequireClientLocation()) {
                viewModel.proximitySuitability = new SalesRep(requireContext()).proximitySuitable(client);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A null result, or one whose value is true, lets submission go ahead.
            if (viewModel.proximitySuitability != null && !viewModel.proximitySuitability.value) {
                Utility.showToasty(requireContext(), viewModel.proximitySuitability.message);
                return;
            }
            submitSurvey();
        }
    }

    /**
     * Validates every required question in two passes, builds a SurveyAnswerModelBinder from all
     * stored answers, and posts it after the host has scheduled the call. Any failed check sets
     * success to false. At that point showValidations is turned on and the method returns before
     * any network work starts.
     */
    private void submitSurvey() {
        final Gson gson = Utility.getGsonConverter("dd/MM/yyyy");

        boolean success = true;
        // First pass: reads the text rows of each required question straight from its view holder
        // and stores what is typed. Other question types are checked against answers already
        // recorded.
        for (Map.Entry<SurveyQuestionEntity, SurveyQuestionViewHolder> entry : viewModel.mRequiredAnswers.entrySet()) {
            SurveyQuestionEntity surveyQuestion = entry.getKey();
            SurveyQuestionViewHolder viewHolder = entry.getValue();

            int optionsQty = viewHolder.mContainer.getChildCount();
            String answerType = surveyQuestion.getAnswerType() == null ? "" : surveyQuestion.getAnswerType();
            // Spaces become dashes, so a type written as "Open ended" matches "open-ended".
            String questionType = surveyQuestion.getQuestionType().toLowerCase().replace(' ', '-');
            boolean valid = true;

            if ("open-ended".equals(questionType)) {
                EditText field = (EditText) viewHolder.mContainer.getChildAt(0);

                if (field != null) {
                    if (field.getText().toString().isEmpty()) {
                        field.setError("Answer Required");
                        success = false;
                        viewHolder.showInvalid(true);
                    } else {
                        String answer = field.getText().toString();
                        if (answerType.equalsIgnoreCase("phone-number")) {
                            // Length only is checked: 10 or 13 characters pass, and 11 characters
                            // fail with an error.
                            if (answer.length() != 10 && answer.length() != 13) {
                                valid = false;
                                success = false;
                                field.setError("Enter a valid phone number. 10 or 13 digits.");
                            }
                        } else if (answerType.equalsIgnoreCase("email-address")) {
                            if (!Patterns.EMAIL_ADDRESS.matcher(answer).matches()) {
                                valid = false;
                                success = false;
                                field.setError("Enter a valid email address.");
                                viewHolder.showInvalid(true);
                            }
                        } else {
                            viewHolder.showInvalid(false);
                        }

                        // The typed text is stored even when the format check failed. success
                        // stays false in that case, so the stored answer is never submitted on
                        // this attempt.
                        SurveyAnswerEntity surveyAnswer = new SurveyAnswerEntity();
                        surveyAnswer.setAnswers(Collections.singletonList(field.getText().toString()));
                        surveyAnswer.setQuestion(surveyQuestion.getQuestionId());
                        surveyAnswer.setSurveyQuestion(surveyQuestion.getId());
                        // Passes false for refresh so validation does not redraw the list while
                        // the fields are being read.
                        onSurveyQuestionAnswered(surveyQuestion, surveyAnswer, false);
                        viewHolder.showInvalid(!valid);
                    }
                }
            }
            if ("open-ended-multiple-choice".equals(questionType)) {
                List<String> answers = new ArrayList<>();
                valid = true;
                // Every child of the container is treated as an EditText. One empty field marks
                // the whole question invalid, and no answer is stored for it.
                for (int i = 0; i < optionsQty; i++) {
                    EditText field = (EditText) viewHolder.mContainer.getChildAt(i);

                    if (field != null) {
                        if (field.getText().toString().isEmpty()) {
                            field.setError("Answer Required");
                            valid = false;
                        }
                        answers.add(field.getText().toString());
                    }
                }

                if (valid) {
                    SurveyAnswerEntity surveyAnswer = new SurveyAnswerEntity();
                    surveyAnswer.setAnswers(answers);
                    surveyAnswer.setQuestion(surveyQuestion.getQuestionId());
                    surveyAnswer.setSurveyQuestion(surveyQuestion.getId());
                    onSurveyQuestionAnswered(surveyQuestion, surveyAnswer, false);
                    viewHolder.showInvalid(false);
                } else {
                    viewHolder.showInvalid(true);
                    success = false;
                }
            }

            // A task answer must already have been recorded by its row as exactly three strings:
            // date, start time and end time.
            if ("task".equalsIgnoreCase(surveyQuestion.getQuestionType())) {
                valid = false;
                SurveyAnswerEntity surveyAnswerEntity = findSurveyQuestionAnswer(surveyQuestion.getId());
                if (surveyAnswerEntity == null) {
                    viewHolder.showInvalid(true);
                    success = false;
                } else {
                    List<String> answers = surveyAnswerEntity.getAnswers();
                    Log.e(TAG, gson.toJson(answers));

                    if (answers.size() == 3) {
                        valid = true;
                        String date = answers.get(0);
                        String start = answers.get(1);
                        String end = answers.get(2);

                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        SimpleDateFormat sdtf = new SimpleDateFormat("HH:mm");

                        // Each parse only has to read a matching start of the text, so a value
                        // fails only when it cannot begin with the pattern.
                        try {
                            sdf.parse(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                            valid = false;
                            success = false;
                        }

                        try {
                            sdtf.parse(start);
                        } catch (Exception e) {
                            valid = false;
                            success = false;
                        }

                        try {
                            sdtf.parse(end);
                        } catch (Exception e) {
                            valid = false;
                            success = false;
                        }

                        viewHolder.showInvalid(!valid);
                    } else {
                        viewHolder.showInvalid(true);
                        success = false;
                    }
                }
            }
        }

        // The file paths are copied into a list here, so photos taken after this point are not
        // sent with this submission.
        String[] arr = new String[viewModel.mFileAnswers.size()];
        final List<String> files = Arrays.asList(viewModel.mFileAnswers.values().toArray(arr));
        // Second pass: every required question needs a stored answer. Text-typed rows keep the
        // state set in the first pass, and all other types are marked valid here.
        for (Map.Entry<SurveyQuestionEntity, SurveyQuestionViewHolder> entry : viewModel.mRequiredAnswers.entrySet()) {
            SurveyQuestionEntity surveyQuestion = entry.getKey();

            SurveyAnswerEntity surveyAnswerEntity = findSurveyQuestionAnswer(surveyQuestion.getId());

            SurveyQuestionViewHolder viewHolder = entry.getValue();
            if (surveyAnswerEntity == null) {
                viewHolder.showInvalid(true);
                success = false;
                continue;
            }

            switch (surveyQuestion.getQuestionType().toLowerCase().replace(' ', '-')) {
                case "open-ended":
                case "task":
                case "open-ended-multiple-choice":
                    break;
                default:
                    viewHolder.showInvalid(false);
            }
        }

        final SurveyAnswerModelBinder surveyAnswer = new SurveyAnswerModelBinder();
        surveyAnswer.setSurveyId(Integer.valueOf(viewModel.surveyId));

        if (isAdded() && getContext() != null) {
            surveyAnswer.setSalesRepEmail(Utility.getUserEmail(requireContext()));
            List<SurveyAnswerView> surveyQuestionAnswers = new ArrayList<>();

            // Answers whose survey question is no longer in the question list are left out of the
            // payload.
            for (SurveyAnswerEntity a : viewModel.mSurveyAnswers) {

                SurveyQuestionEntity surveyQuestion = findSurveyQuestion(a.getSurveyQuestion());

                if (surveyQuestion != null) {
                    if ("task".equalsIgnoreCase(surveyQuestion.getQuestionType())) {
                        SurveyAnswerEntity r = new SurveyAnswerEntity();
                        r.setQuestion(a.getQuestion());
                        r.setSurveyQuestion(a.getSurveyQuestion());
                        // task answers hold date, start time and end time
                        String[] answersArr = a.getAnswers().toArray(new String[3]);
                        List<String> taskAnswers = new ArrayList<>();
                        for (int i = 1; i < 3; i++) {
                            if (answersArr[i] != null) {
                                taskAnswers.add(String.format("%s %s", answersArr[0], answersArr[i]));
                            }
                        }
                        r.setAnswers(taskAnswers);
                        surveyQuestionAnswers.add(r.toSurveyAnswerView());
                    } else {
                        surveyQuestionAnswers.add(a.toSurveyAnswerView());
                    }
                }
            }

            surveyAnswer.setQuestionAnswers(surveyQuestionAnswers);
            if (!success) {
                // showValidations is read by the rows through the listener, so they show their
                // errors on the next bind.
                viewModel.showValidations = true;
                Toasty.error(requireContext(), "Provide valid answer options for all questions", Toasty.LENGTH_SHORT).show();

                return;
            }

            viewModel.showValidations = false;

            // A client id is only attached when it is positive.
            if (viewModel.clientId > 0) {
                surveyAnswer.setClientId(viewModel.clientId);
            }


            // mProgressDialog is only null if init never ran while attached. Calling init here
            // also rebuilds the adapter and may fetch the questions again.
            if (mProgressDialog == null && isAdded()) {
                init();
            }
            mProgressDialog.setMessage("Submitting Survey");
            mProgressDialog.setCancelable(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.show();
            Survey survey = new Survey(getContext());

            ((GuidedCallsActivity) requireActivity()).scheduleCall(scheduled -> {
                if (scheduled) {
                    new Thread() {
                        @Override
                        public void run() {
                            // Runs the blocking submission on its own thread. Only the exact
                            // response "submitted" counts as success.
                            String response = survey.submitSurvey(surveyAnswer, files);

                            if (response != null && response.equals("submitted")) {//success
                                // The milestone is queued from the worker thread before the UI
                                // update is posted.
                                logMilestoneLocation();
                                handler.post(() -> {
                                    if (!isAdded()) {
                                        return;
                                    }
                                    mProgressDialog.dismiss();

                                    // Marks the guided-call step complete only when a model id was
                                    // passed in.
                                    if (viewModel.modelId != null) {
                                        ((GuidedCallsActivity) requireActivity()).completeActivity(viewModel.modelId);
                                    }
                                    Utility.showToasty(getContext(), "Survey successfully submitted");
                                });

                            } else {
                                handler.post(() -> {
                                    if (!isAdded()) {
                                        return;
                                    }
                                    mProgressDialog.dismiss();
                                    Toasty.error(requireContext(), "Something failed, please try again.", Toasty.LENGTH_SHORT).show();
                                });
                            }
                        }
                    }.start();
                } else {
                    Toasty.error(requireContext(), "Something failed, please try again.", Toasty.LENGTH_SHORT).show();
                }
            });
        } else {
            if (isAdded()) Utility.showToasty(requireActivity(), "Unable to submit survey! Please try again.");
        }
    }

    private void fetchSurveyQuestions(Integer surveyId) {
        // The survey id is added to the query string as is, and the response is expected to be a
        // JSON array of question entities.
        String url = Settings.baseUrl + "/survey?action=find_survey_questions_entities" + "&surveyId=" + surveyId;

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();

        // enqueue runs the request on OkHttp's worker threads, so each result is posted through
        // the handler before views are touched.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
                handler.post(() -> {
                    if (!isAdded()) return;
                    mSurveyQuestionsRefresh.setRefreshing(false);
                    Toasty.error(requireContext(), "An error occurred", Toasty.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A non-2xx response is closed right away so its connection is released, and the
                // user gets the same error as for a network failure.
                if (!response.isSuccessful()) {
                    response.close();
                    handler.post(() -> {
                        if (!isAdded()) return;
                        mSurveyQuestionsRefresh.setRefreshing(false);
                        Toasty.error(requireContext(), "An error occurred", Toasty.LENGTH_SHORT).show();
                    });
                    return;
                }
                Gson gson = Utility.getGsonConverterBuilder("dd/MM/yyyy").create();
                // string() reads the whole body and closes it. The date format given to Gson is
                // the one the endpoint uses for date fields.
                List<SurveyQuestionEntity> surveyQuestions = gson.fromJson(
                        Objects.requireNonNull(response.body()).string(),
                        new TypeToken<List<SurveyQuestionEntity>>() {
                        }.getType()
                );

                handler.post(() -> {
                    mSurveyQuestionsRefresh.setRefreshing(false);
                    renderSurveyQuestions(surveyQuestions);
                });
            }
        });
    }

    /**
     * Replaces the view model's questions and makes sure an answer list exists, so answer
     * callbacks have a list to add to.
     */
    private void renderSurveyQuestions(List<SurveyQuestionEntity> surveyQuestions) {
        viewModel.mSurveyQuestions = surveyQuestions;

        if (viewModel.mSurveyAnswers == null || viewModel.mSurveyAnswers.isEmpty()) {
            viewModel.mSurveyAnswers = new ArrayList<>();
        }

        mSurveyQuestionsAdapter.updateList(surveyQuestions);
    }


    @Override
    public void onSurveyQuestionClicked(SurveyQuestionEntity surveyQuestionEntity) {
    }

    @Override
    public SurveyAnswerEntity getSurveyQuestionAnswer(Long surveyQuestion) {
        return findSurveyQuestionAnswer(surveyQuestion);
    }

    @Override
    public void onSurveyQuestionAnswered(SurveyQuestionEntity surveyQuestion, SurveyAnswerEntity surveyQuestionAnswer, Boolean refresh) {
        SurveyAnswerEntity existingQuestionAnswer = findSurveyQuestionAnswer(surveyQuestion.getId());

        surveyQuestionAnswer.setQuestionDescription(surveyQuestion.getQuestionDescription());
        if (existingQuestionAnswer == null) {
            viewModel.mSurveyAnswers.add(surveyQuestionAnswer);
        } else {
            existingQuestionAnswer.setQuestion(surveyQuestion.getQuestionId());

            // indexOf finds the entry that was located above, and the new answer takes its place.
            int answerIndex = viewModel.mSurveyAnswers.indexOf(existingQuestionAnswer);

            if (!surveyQuestionAnswer.getAnswers().isEmpty()) {
                viewModel.mSurveyAnswers.set(answerIndex, surveyQuestionAnswer);
            } else {
                viewModel.mSurveyAnswers.remove(existingQuestionAnswer);
            }
        }

        // Row-initiated changes redraw the list; the post defers the redraw until the current
        // layout pass or callback has finished.
        if (refresh) {
            mSurveyQuestionsList.post(() -> {
                mSurveyQuestionsAdapter.notifyDataSetChanged();
                mSurveyQuestionsList.computeScroll();
                mSurveyQuestionsList.invalidate();
            });
        }
    }

    @Override
    public void updateAnswerRequired(SurveyQuestionEntity surveyQuestionEntity, SurveyQuestionViewHolder surveyQuestionViewHolder) {
        viewModel.mRequiredAnswers.put(surveyQuestionEntity, surveyQuestionViewHolder);
    }

    @Override
    public void updateAnswerNotRequired(SurveyQuestionEntity surveyQuestion) {
        viewModel.mRequiredAnswers.remove(surveyQuestion);
        SurveyAnswerEntity existingQuestionAnswer = findSurveyQuestionAnswer(surveyQuestion.getId());
        if (existingQuestionAnswer != null) {
            viewModel.mSurveyAnswers.remove(existingQuestionAnswer);
        }

        viewModel.mFileAnswers.remove(surveyQuestion.getId());
    }

    @Override
    public void onSurveyQuestionAnswered(SurveyQuestionEntity surveyQuestion, SurveyAnswerEntity surveyQuestionAnswer) {
        onSurveyQuestionAnswered(surveyQuestion, surveyQuestionAnswer, true);
    }

    @Override
    public Location getCurrentLocation() {
        return appContext.getCurrentLocation();
    }

    /**
     * The listener is remembered so onActivityResult can route the photo back to its row. The
     * camera writes into the file at activeFilePath through the FileProvider authority of the
     * package name plus ".provider". The result is handled as SCAN_REQUEST_CODE. A denied
     * permission does nothing.
     */
    @Override
    public void takePhoto(final SurveyQuestionViewHolder.TakePhotoListener takePhotoListener) {
        // Stored before the permission check, so the listener is in place before the camera result
        // arrives.
        mActiveTakePhotoListener = takePhotoListener;

        Dexter.withActivity(getActivity())
                .withPermission(android.Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri photoURI = Upload.getOutputMediaUri(requireContext(), Upload.MEDIA_TYPE.IMAGE, null);

                        // The path is kept in the view model, so it survives the fragment being
                        // recreated while the camera app is in front.
                        viewModel.activeFilePath = photoURI.getPath();

                        File photoFile = new File(viewModel.activeFilePath);
                        // "output" is the value of MediaStore.EXTRA_OUTPUT, so the camera writes
                        // the full image to that file instead of returning a thumbnail.
                        intent.putExtra("output", FileProvider.getUriForFile(requireContext(), appContext.getPackageName() + ".provider", photoFile));

                        startActivityForResult(intent, SCAN_REQUEST_CODE);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Goes on to the system permission prompt without showing a rationale of
                        // its own.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public boolean showValidations() {
        return viewModel.showValidations;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case SCAN_REQUEST_CODE:
                // The preview is built from the full-size capture. The stored path is then
                // switched to the resized copy of at most 700 by 600 when resizing succeeds, so
                // the smaller file is the one uploaded.
                if (resultCode == Activity.RESULT_OK) {
                    if (viewModel.activeFilePath != null) {
                        Bitmap previewBitmap = Upload.getPreviewBitmap(viewModel.activeFilePath);
                        String compressedImage = ImageFactory.resizeImage(Upload.getFullBitMap(viewModel.activeFilePath), 700, 600, requireContext());

                        if (compressedImage != null) {
                            viewModel.activeFilePath = compressedImage;
                        }

                        if (mActiveTakePhotoListener != null) {

                            SurveyQuestionEntity q = mActiveTakePhotoListener.getSurveyQuestion();
                            // The photo is recorded in the file map under the question id, which
                            // replaces any earlier photo for that question.
                            viewModel.mFileAnswers.put(q.getId(), viewModel.activeFilePath);
                            mActiveTakePhotoListener.onPhotoTaken(viewModel.activeFilePath, previewBitmap);
                        }
                    } else {
                        Utility.showToasty(requireContext(), "An error occured gettin file.Try again");
                    }
                }
                break;
            case PICK_FROM_FILE_REQUEST_CODE:
                // The picked URI is resolved to a path. Images are resized in the same way as
                // camera photos, and other accepted files keep their original path.
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    Bitmap previewBitmap;
                    viewModel.activeFilePath = Upload.getPath(requireContext(), uri);

                    if (Utility.fileIsImage(viewModel.activeFilePath)) {
                        previewBitmap = Upload.getPreviewBitmap(viewModel.activeFilePath);

                        String compressedImage = ImageFactory.resizeImage(Upload.getFullBitMap(viewModel.activeFilePath), 700, 600, requireContext());

                        if (compressedImage != null) {
                            viewModel.activeFilePath = compressedImage;
                        }

                        Utility.showToasty(requireContext(), "File added.");
                    } else if (Utility.fileIsValid(viewModel.activeFilePath)) {

                        Utility.showToasty(requireContext(),"File added.");

                    } else {
                        Utility.showToasty(requireContext(),"Invalid file.Images,word,excel and pdf allowed");
                    }
                }
                break;
        }
    }

    /**
     * Linear search over the stored answers that returns the first one for the given survey
     * question id, or null. The id must not be null, since equals is called on it.
     */
    public SurveyAnswerEntity findSurveyQuestionAnswer(Long surveyQuestionId) {
        for (SurveyAnswerEntity answer : viewModel.mSurveyAnswers) {
            if (surveyQuestionId.equals(answer.getSurveyQuestion())) {
                return answer;
            }
        }

        return null;
    }

    /**
     * Linear search over the loaded questions that returns the first question with this id, or
     * null.
     */
    public SurveyQuestionEntity findSurveyQuestion(Long surveyQuestionId) {
        for (SurveyQuestionEntity question : viewModel.mSurveyQuestions) {
            if (question.getId().equals(surveyQuestionId)) {
                return question;
            }
        }

        return null;
    }

    @Override
    public void onDialogCancelClicked(DialogFragment dialog) {
        locationAccuracyDialog.cancelDialog();
        viewModel.searchingLocation = false;

        if (viewModel.locationAccuracy > 20 || viewModel.locationAccuracy == 0) {
            Utility.showToasty(requireContext(), "Suitable location not found. Try again.");
        }
    }

    /**
     * Uses the location captured in init rather than a fresh fix. The entry, with a street address
     * when one is found, is queued on the application for a later push.
     */
    private void logMilestoneLocation() {
        if (currentLocation == null || getContext() == null) return;

        LocationEntity location = new LocationEntity();
        location.setDescription("User filled survey");
        location.setSalesRepEmail(Utility.getUserEmail(requireContext()));
        location.setDateTracked(new Date());
        location.setLatitude(currentLocation.getLatitude());
        location.setLongitude(currentLocation.getLongitude());

        List<Address> addresses = Utility.getStreetAddress(currentLocation, requireContext());
        if (addresses != null && !addresses.isEmpty()) {
            location.setPhysicalAddress(Utility.getAddress(addresses.get(0)));
        }

        appContext.addLocationPendingPush(location);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        // Everything is stored as JSON strings through the view model's Gson, which onViewCreated
        // parses back with matching type tokens.
        state.putString(SURVEY_ANSWERS_STATE, viewModel.mGson.toJson(viewModel.mSurveyAnswers));
        state.putString(SURVEY_QUESTIONS_STATE, viewModel.mGson.toJson(viewModel.mSurveyQuestions));
        state.putBoolean(IS_SUBMITTING_STATE, viewModel.isSubmitting);
        state.putString(FILE_ANSWERS_STATE, viewModel.mGson.toJson(viewModel.mFileAnswers));

        //Close and dismiss dialog when app is put to background
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        super.onSaveInstanceState(state);
    }

}
