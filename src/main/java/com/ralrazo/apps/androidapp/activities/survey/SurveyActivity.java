/*
 * Builds a survey form at runtime from the static salesRepSurveyView, with one vertical
 * LinearLayout per question inside parentLayout. On submit, it walks those layouts back to collect
 * answers into a SurveyAnswerModelBinder. Submission runs the inner SurveyConnector twice. The
 * first pass, SubmitSurveyAsync, checks that the rep is in an in-session appointment or close to
 * the client site for "Client Based" surveys, and queues a location record. Its onPostExecute then
 * relaunches the connector as SubmitSurvey, which uploads the answers and photo files. The view
 * model carries shared state between these steps: the task selector, current location, photo paths
 * keyed by question id, and error strings.
 */
package com.ralrazo.apps.androidapp.activities.survey;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.LocationEntity;
import com.torlarex.common.LocationFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.LocationAccuracyDialog;
import com.ralrazo.apps.androidapp.PreviousSurveySubmissionActivity;
import com.ralrazo.apps.androidapp.QuestionAnswersView;
import com.ralrazo.apps.androidapp.QuestionView;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRepAppointmentEntity;
import com.ralrazo.apps.androidapp.SalesRepSurveyQuestionView;
import com.ralrazo.apps.androidapp.SalesRepSurveyView;
import com.ralrazo.apps.androidapp.Survey;
import com.ralrazo.apps.androidapp.SurveyAnswerModelBinder;
import com.ralrazo.apps.androidapp.SurveyAnswerView;
import com.ralrazo.apps.androidapp.SurveyResultView;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.SurveyEntity;
import com.ralrazo.apps.androidapp.data.models.User;
import com.ralrazo.apps.androidapp.util.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SurveyActivity extends BaseActivity implements LocationAccuracyDialog.LocationAccuracyDialogListener {
    /**
     * Request codes matched in onActivityResult: SCAN for the camera capture started by
     * takePicture, PICKFROMFILE for a picked file. They are final with constant initialisers, so
     * they can serve as switch case labels.
     */
    final public int SCAN = 0;
    final public int PICKFROMFILE = 1;
    RalrazoApplication appContext;
    LinearLayout parentLayout = null;
    ProgressDialog pDialog;
    Button submitButton;
    /**
     * Shared through a static field. It is read by publishSurveyResult and the
     * GetLatestSurveyResultSubmission task, both of which dereference it, so it must be set before
     * a client-based survey is submitted.
     */
    public static ClientEntity selectedClient;
    SurveyAnswerModelBinder surveyAnswerModelBinder;
    Spinner clientsSpinner;
    LocationAccuracyDialog locationAccuracyDialog;

    /**
     * Written on the worker thread by the GetLatestSurveyResultSubmission task and read afterwards
     * in onPostExecute on the UI thread.
     */
    SurveyResultView latestResultSubmission = null;
    /**
     * Source of the title, notes, id, type and questions. constructSurvey dereferences it
     * immediately, so it must be assigned before this activity is created.
     */
    public static SalesRepSurveyView salesRepSurveyView;
    public static SurveyEntity mSurvey;
    /**
     * The picture question's ImageView that was tapped most recently; the camera result draws its
     * preview into this view.
     */
    ImageView targetImageView = null;

    /**
     * Kept in a ViewModel so the photo path, pictures map, location and task state outlive
     * activity recreation, for example while the camera app is in front.
     */
    SurveyActivityViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        ScrollView scrollView = findViewById(R.id.layout);
        scrollView.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        viewModel = ViewModelProviders.of(this).get(SurveyActivityViewModel.class);

        parentLayout = findViewById(R.id.surveyParentLayout);
        pDialog = new ProgressDialog(this);
        appContext = (RalrazoApplication) getApplicationContext();
        locationAccuracyDialog = new LocationAccuracyDialog();

        if(viewModel.filePath != null && targetImageView != null) {
            targetImageView.setImageURI(Uri.parse(viewModel.filePath));
        }

        // Views are built directly from the static survey data; no background load is needed
        // before drawing.
        constructSurvey();
    }

    private void constructSurvey() {
        constructSurvey(false);
    }

    /**
     * Orientation stays locked while views are added and is released once the submit button is in
     * place.
     */
    private void constructSurvey(Boolean refresh) {
        Utility.lockScreenOrientation(this);
        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams layoutParams = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so these are 15 px gaps above and below, not density-scaled.
        layoutParams.setMargins(0, 15, 0, 15);

        LinearLayout.LayoutParams wrapLayoutParams = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed 300 px tall area for each picture question's preview.
        LinearLayout.LayoutParams pictureLayoutParams = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300);

        TextView title = new TextView(this);
        title.setText(Utility.formatTitleStyle(salesRepSurveyView.survey.title));
        title.setLayoutParams(layoutParams);

        // The title, the optional description and the submit button are direct children of
        // parentLayout that are not LinearLayouts, so submitSurvey skips them and reads only the
        // per-question layouts.
        parentLayout.addView(title);

        if (salesRepSurveyView.survey.notes != null && !salesRepSurveyView.survey.notes.isEmpty()) {
            TextView description = new TextView(this);
            description.setText(Utility.formatTitleStyle(salesRepSurveyView.survey.notes));
            description.setTextSize(16);
            description.setLayoutParams(layoutParams);
            parentLayout.addView(description);
        }

        // Each question gets its own vertical layout. The first child is the question text tagged
        // with the question id, followed by the answer widgets that submitSurvey reads back in the
        // same order.
        for (SalesRepSurveyQuestionView surveyQuestion : salesRepSurveyView.surveyQuestions) {
            LinearLayout layout = new LinearLayout(this);
            LinearLayout.LayoutParams paramsText = new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsText.setMargins(0, 15, 0, 15);
            layout.setLayoutParams(paramsText);
            layout.setOrientation(LinearLayout.VERTICAL);

            QuestionView question = surveyQuestion.question;
            TextView questionText = new TextView(this);
            questionText.setText(Utility.formatTitleStyle(question.questionDescription));
            questionText.setLayoutParams(wrapLayoutParams);
            // The tag is how submitSurvey recovers which question a layout belongs to; it is
            // passed through Integer.parseInt there, so the id text must be a decimal integer.
            questionText.setTag(question.Id);
            questionText.setTextColor(Color.parseColor("#24c0d9"));
            layout.addView(questionText);
            layout.setPadding(0, 10, 0, 0);

            // Most type names are compared case-sensitively; only "picture" and "date" ignore
            // case. An unmatched type yields a layout with just the question text, which then adds
            // no answer and makes submitSurvey reject the form.
            if (question.questionType.equals("Open Ended")) {
                EditText editText = new EditText(this);
                editText.setLayoutParams(wrapLayoutParams);
                // Numeric answers accept a decimal point, but the signed flag is not set, so the
                // keyboard offers no minus sign.
                if (question.answerType.equalsIgnoreCase("number"))
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                layout.addView(editText);
            } else if (question.questionType.equals("Closed")) {
                // A closed question offers a fixed Yes/No pair; the checked button's label is what
                // gets submitted.
                RadioGroup radioGroup = new RadioGroup(this);
                radioGroup.setLayoutParams(layoutParams);
                radioGroup.setOrientation(RadioGroup.VERTICAL);

                RadioButton radioButtonYes = new RadioButton(this);
                radioButtonYes.setLayoutParams(wrapLayoutParams);
                radioButtonYes.setText("Yes");

                RadioButton radioButtonNo = new RadioButton(this);
                radioButtonNo.setLayoutParams(wrapLayoutParams);
                radioButtonNo.setText("No");

                radioGroup.addView(radioButtonYes);
                radioGroup.addView(radioButtonNo);
                layout.addView(radioGroup);
            } else if (question.questionType.equals("Closed Multiple")) {
                RadioGroup radioGroup = new RadioGroup(this);
                radioGroup.setLayoutParams(layoutParams);
                radioGroup.setOrientation(RadioGroup.VERTICAL);

                for (QuestionAnswersView answerView : surveyQuestion.answers) {
                    RadioButton radioButton = new RadioButton(this);
                    radioButton.setLayoutParams(wrapLayoutParams);
                    radioButton.setText(answerView.answerDescription);
                    radioGroup.addView(radioButton);
                }
                layout.addView(radioGroup);
            } else if (question.questionType.equals("Multiple Choice")) {
                // Checkboxes go straight into the question layout rather than into a group.
                // submitSurvey visits each one, so every option contributes one entry in display
                // order.
                for (QuestionAnswersView answerView : surveyQuestion.answers) {
                    CheckBox checkBox = new CheckBox(this);
                    checkBox.setText(Utility.formatTitleStyle(answerView.answerDescription));
                    checkBox.setLayoutParams(wrapLayoutParams);
                    layout.addView(checkBox);
                }
            } else if (question.questionType.equals("Open Ended Multiple Choice")) {
                // One text field per configured answer, with the answer text used only as a hint.
                // submitSurvey requires every one of these fields to be filled.
                for (QuestionAnswersView answerView : surveyQuestion.answers) {
                    EditText editText = new EditText(this);
                    editText.setHint(answerView.answerDescription);
                    editText.setLayoutParams(wrapLayoutParams);
                    if (question.answerType.equalsIgnoreCase("number"))
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    layout.addView(editText);
                }
            } else if (question.questionType.equals("Gps")) {
                Button button = new Button(this);
                button.setText("Get Location");
                button.setLayoutParams(wrapLayoutParams);
                button.setBackgroundResource(R.drawable.blue_background_button_statelist);
                button.setTextColor(Color.WHITE);
                button.setOnClickListener(v -> {
                    viewModel.currentLocation = appContext.getCurrentLocation();
                    if (viewModel.currentLocation==null) {
                        Utility.showToasty(getApplicationContext(), "Could not determine your location. Try again with Gps enabled");
                        return;
                    }
                    Utility.showToasty(this, "Location Updated");
                });
                layout.addView(button);

            } else if (question.questionType.equals("Weekday")) {
                Spinner spinner = new Spinner(this);
                spinner.setLayoutParams(wrapLayoutParams);

                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.weekdays,
                        android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                layout.addView(spinner);
            } else if (question.questionType.equals("Daytime")) {
                TextView timeText = new TextView(this);
                timeText.setLayoutParams(wrapLayoutParams);
                timeText.setText("Select Time");
                timeText.setClickable(true);
                timeText.setOnClickListener(v -> {
                    new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int hour, int min) {
                            // The picker opens in 12-hour mode but reports the hour as 0 to 23, so
                            // 2:05 PM is stored as "14:05" and 9:05 AM as "09:05".
                            timeText.setText(pad(hour) + ":" + pad(min));
                        }
                    }, Utility.getDateComponent(Utility.DateComponent.HOUR), Utility.getDateComponent(Utility.DateComponent.MINUTE), false).show();
                });
                layout.addView(timeText);
            } else if (question.questionType.equalsIgnoreCase("picture")) {
                ImageView profileImage = new ImageView(this);
                profileImage.setLayoutParams(pictureLayoutParams);
                profileImage.setClickable(true);
                profileImage.setTag(question.Id);
                profileImage.setImageResource(R.drawable.ic_add_a_photo_black_faded_48dp);

                profileImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePicture();
                        // The capture result only arrives later through onActivityResult, so
                        // setting the target view and question id after takePicture still happens
                        // before they are used.
                        targetImageView = profileImage;
                        viewModel.currentQuestionId = profileImage.getTag().toString();
                    }
                });
                layout.addView(profileImage);
            } else if (question.questionType.equalsIgnoreCase("date")) {
                TextView dateTextView = new TextView(this);
                dateTextView.setLayoutParams(wrapLayoutParams);
                dateTextView.setClickable(true);
                dateTextView.setText("Select a Date");
                dateTextView.setFocusable(true);
                dateTextView.setTextSize(24);

                dateTextView.setOnClickListener(v -> {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            dateTextView.setText(getDate(year, month, dayOfMonth));
                        }
                    }, Utility.getDateComponent(Utility.DateComponent.YEAR), Utility.getDateComponent(Utility.DateComponent.MONTH), Utility.getDateComponent(Utility.DateComponent.DAY));
                    datePickerDialog.show();
                });
                layout.addView(dateTextView);
            }
            layout.invalidate();
            parentLayout.addView(layout);
        }
        // Added last, after every question layout. Being a Button rather than a LinearLayout, it
        // is ignored by the collection loop.
        submitButton = new Button(this);
        submitButton.setText("Submit Survey");
        submitButton.setLayoutParams(layoutParams);
        submitButton.setBackgroundResource(R.drawable.blue_background_button_statelist);
        submitButton.setTextColor(Color.WHITE);
        submitButton.setOnClickListener(v -> submitSurvey());
        parentLayout.addView(submitButton);
        Utility.unLockScreenOrientation(this);
    }

    /**
     * Rebuilds the binder from scratch on each press. Any failed check shows a toast and returns
     * before anything is sent, so a partly filled binder is simply discarded.
     */
    private void submitSurvey() {
        int childElements = parentLayout.getChildCount();

        surveyAnswerModelBinder = new SurveyAnswerModelBinder();
        // The survey id is held as text and must parse as an int; a non-numeric value throws here.
        surveyAnswerModelBinder.setSurveyId(Integer.parseInt(salesRepSurveyView.survey.id));
        surveyAnswerModelBinder.setSalesRepEmail(Utility.getUserEmail(this));

        for (int index = 0; index < childElements; index++) {
            View view = parentLayout.getChildAt(index);
            // Only the per-question layouts are LinearLayouts; the title, description and submit
            // button are skipped here.
            if (!(view instanceof LinearLayout)) {
                continue;
            }
            LinearLayout layout = (LinearLayout) view;
            int childCount = layout.getChildCount();
            SurveyAnswerView surveyAnswerView = new SurveyAnswerView();

            for (int j = 0; j < childCount; j++) {
                View viewQuestion = layout.getChildAt(j);
                // The order of these instanceof checks matters. CheckBox and Button both extend
                // TextView, and EditText is also a TextView, so each is tested before the plain
                // TextView branch. Only the tagged question text reaches this first branch.
                if (viewQuestion instanceof TextView && viewQuestion.getTag() != null) {
                    surveyAnswerView.setQuestion(Integer.parseInt(((TextView) viewQuestion).getTag().toString()));
                } else if (viewQuestion instanceof RadioGroup) {
                    RadioGroup radioGroup = (RadioGroup) viewQuestion;
                    int totalRadioButtons = radioGroup.getChildCount();
                    for (int k = 0; k < totalRadioButtons; k++) {
                        // Takes the first checked button's label. With nothing checked, no answer
                        // is added and the empty-answers check below rejects the form.
                        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(k);
                        if (radioButton.isChecked()) {
                            surveyAnswerView.getAnswers().add(radioButton.getText().toString());
                            break;
                        }
                    }
                } else if (viewQuestion instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) viewQuestion;
                    if (checkBox.isChecked()) {
                        surveyAnswerView.getAnswers().add(checkBox.getText().toString());
                    } else {
                        // An unchecked box still adds a single-space placeholder, so the answer
                        // list has one entry per option in order, for example [" ", "Blue", " "].
                        surveyAnswerView.getAnswers().add(" ");
                    }
                } else if (viewQuestion instanceof EditText) {
                    EditText editText = (EditText) viewQuestion;
                    // A blank or whitespace-only field stops the whole submission, including each
                    // field of an open-ended multiple choice question.
                    if (editText.getText() == null || editText.getText().toString().trim().isEmpty()) {
                        Utility.showToasty(this, "Provide answers for all questions before submitting");
                        return;
                    }
                    surveyAnswerView.getAnswers().add(editText.getText().toString());
                } else if (viewQuestion instanceof Button) {
                    // Reaches only the Gps question's button, since CheckBox was matched above.
                    // With no location, an empty string is still added and the form continues. The
                    // location check after the loop then stops submission if the application still
                    // has no location.
                    Location location = appContext.getCurrentLocation();
                    if (location == null) {
                        Utility.showToasty(this, "We do not have your location. Turn on Gps and try again");
                        surveyAnswerView.getAnswers().add("");
                    } else {
                        String sLocation = location.getLatitude() + "," + location.getLongitude();
                        surveyAnswerView.getAnswers().add(sLocation);
                    }
                } else if (viewQuestion instanceof TextView) {
                    // Only the Daytime and Date text views reach here; their placeholders are
                    // compared ignoring case.
                    String answer = ((TextView) viewQuestion).getText().toString();
                    if (answer.equalsIgnoreCase("select time")) {
                        Utility.showToasty(this, "Select a valid time");
                        return;
                    }

                    if (answer.equalsIgnoreCase("select a date")) {
                        Utility.showToasty(this, "Select a valid date");
                        return;
                    }

                    surveyAnswerView.getAnswers().add(answer);
                } else if (viewQuestion instanceof Spinner) {
                    String answer = ((Spinner) viewQuestion).getSelectedItem().toString();
                    if (answer != null && answer.equals("Day")) {
                        Utility.showToasty(this, "Select a valid day");
                        return;
                    }
                    surveyAnswerView.getAnswers().add(answer);
                } else if (viewQuestion instanceof ImageView) {
                    // Relies on the question text, the layout's first child, having already set
                    // the question. The key is rebuilt from the parsed integer, so it matches the
                    // stored tag only when that tag is plain decimal text: "12" comes back as
                    // "12", but "012" would come back as "12".
                    String picture = viewModel.pictures.get(surveyAnswerView.getQuestion().toString());
                    if (picture == null) {
                        Utility.showToasty(this, "Some photos missing");
                        return;
                    }
                    // Only the file name after the last "/" is sent as the answer, for example
                    // ".../Pictures/IMG_1.jpg" gives "IMG_1.jpg". The full paths are uploaded
                    // separately by the SubmitSurvey task.
                    String filename = picture.substring(picture.lastIndexOf("/") + 1);
                    surveyAnswerView.getAnswers().add(filename);
                }
            }
            // Rejects any question that produced no answer at all, such as an unchecked radio
            // group or an unrecognised question type.
            if (surveyAnswerView.getAnswers().isEmpty()) {
                Utility.showToasty(this, "Provide valid answer options for all questions");
                return;
            }
            surveyAnswerModelBinder.getQuestionAnswers().add(surveyAnswerView);
        }

        // A location is required for every submission, not only client-based ones, because
        // publishSurveyResult uses it for the proximity check and the tracked location record.
        viewModel.currentLocation = appContext.getCurrentLocation();
        if (viewModel.currentLocation==null) {
            Utility.showToasty(this, "Your location could not be determined. Try again with Gps enabled");
            return;
        }

        // Starts the two-step chain with SubmitSurveyAsync. The button stays disabled until a
        // failure in either step re-enables it, which prevents duplicate submissions.
        viewModel.surveyTask = SurveyActivityViewModel.Task.SubmitSurveyAsync;
        new SurveyConnector().execute();
        submitButton.setEnabled(false);
    }

    /**
     * Zero-pads to two digits: 7 becomes "07", while 12 stays "12".
     */
    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }

    /**
     * Clearing searchingLocation lets the polling loop in searchLocation exit at its next check.
     * An accuracy of 0 means none was measured, and anything above 20 metres counts as unsuitable.
     */
    @Override
    public void onDialogCancelClicked(DialogFragment dialog) {
        locationAccuracyDialog.cancelDialog();
        viewModel.searchingLocation = false;
        if (viewModel.locationAccuracy>20 || viewModel.locationAccuracy ==0) {
            Utility.showToasty(this, "Suitable location not found. Try again.");
        }
    }

    /**
     * One task class serves every background job, dispatched on viewModel.surveyTask. That field
     * is read again in each phase, so changing it while a task runs changes which branch the later
     * phases take.
     */
    private class SurveyConnector extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The progress dialog is shown only for the first submission step and stays visible
            // through the follow-up SubmitSurvey run, which hides it.
            if (viewModel.surveyTask == SurveyActivityViewModel.Task.SubmitSurveyAsync) {
                pDialog = new ProgressDialog(SurveyActivity.this);
                Utility.showProgressDialog("Submitting survey", pDialog);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            switch (viewModel.surveyTask) {
                case GetClients:
                    Client client = new Client(SurveyActivity.this);
                    // The fetched client list is kept in the view model, and the form is rebuilt
                    // in onPostExecute once the fetch completes.
                    viewModel.clientsList = client.getClientEntities();
                    break;
                case SubmitSurvey:
                    Survey survey = new Survey(SurveyActivity.this);
                    if (selectedClient != null)
                        surveyAnswerModelBinder.setClientId(selectedClient.id);

                    try {
                        viewModel.error = null;
                        // Stays null when no photos were taken; otherwise it holds the full path
                        // of every stored photo, one per picture question.
                        List<String> fileList = null;

                        if (viewModel.pictures != null && !viewModel.pictures.isEmpty()) {
                            fileList = new ArrayList<>();
                            for (Map.Entry<String, String> entry : viewModel.pictures.entrySet()) {
                                fileList.add(entry.getValue());
                            }
                        }
                        viewModel.submitResponse = survey.submitSurvey(surveyAnswerModelBinder, fileList);
                    } catch (Exception ex) {
                        viewModel.error = "Encountered an error while submitting. Check your internet and try again";
                        ex.printStackTrace();
                    }
                    break;
                case UpdateLocation:
                    User user = new User(SurveyActivity.this);
                    // Sends the prepared locationEntity. Beyond hiding the progress dialog, there
                    // is no follow-up on completion.
                    user.updateLocation(viewModel.locationEntity);
                    break;
                case GetLatestSurveyResultSubmission:
                    Survey surveyResult = new Survey(SurveyActivity.this);
                    // Dereferences selectedClient, so this task needs a client to have been
                    // chosen.
                    latestResultSubmission = surveyResult.
                            findLatestSalesRepSurveyResultSubmission(Integer.parseInt(salesRepSurveyView.survey.id),
                                    selectedClient.id);
                    break;
                case SearchLocation:
                    // Runs the blocking polling loop on the worker thread, where its two-second
                    // sleeps do not stall the UI.
                    searchLocation();
                    break;
                case SubmitSurveyAsync:
                    publishSurveyResult();
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Every task except SubmitSurveyAsync closes the dialog here; the submission dialog
            // remains open into the SubmitSurvey step.
            if (viewModel.surveyTask != SurveyActivityViewModel.Task.SubmitSurveyAsync) {
                Utility.hideProgressDialog(pDialog);
            }

            switch (viewModel.surveyTask) {
                case GetClients:
                    constructSurvey();
                    break;
                case SubmitSurvey:
                    Utility.hideProgressDialog(pDialog);
                    // Success requires the exact response text "submitted". Anything else,
                    // including null, counts as a failure and shows the captured error or a
                    // generic retry message.
                    if (viewModel.submitResponse != null && viewModel.submitResponse.equals("submitted")) {
                        Utility.showToasty(SurveyActivity.this, "Survey successfully submitted");
                        SurveyActivity.this.finish();
                    } else {
                        if (viewModel.error != null) {
                            Utility.showToasty(SurveyActivity.this, viewModel.error);
                        } else {
                            Utility.showToasty(SurveyActivity.this, "Survey could not submit. Try again");
                        }
                        submitButton.setEnabled(true);
                    }
                    break;
                case GetLatestSurveyResultSubmission:
                    Intent intent = new Intent(SurveyActivity.this, PreviousSurveySubmissionActivity.class);
                    if(latestResultSubmission == null || latestResultSubmission.surveyResults == null ||
                    latestResultSubmission.surveyResults.isEmpty()){
                        // With no previous results, the screen is not opened; a toast explains
                        // instead.
                        Utility.showToasty(SurveyActivity.this, "No Results submitted yet");
                        return;
                    }
                    // The result is handed to the next screen through a static field rather than
                    // the intent extras.
                    PreviousSurveySubmissionActivity.previousSurveySubmission = latestResultSubmission;
                    startActivity(intent);
                    break;

                case SearchLocation:
                    // The same suitability rule as in searchLocation: 0 means unmeasured and more
                    // than 20 metres is too coarse.
                    if (viewModel.locationAccuracy>20 || viewModel.locationAccuracy ==0) {
                        Utility.showToasty(SurveyActivity.this, "Suitable location not found. Try again.");
                    } else {
                        Utility.showToasty(SurveyActivity.this, "Location Updated");
                    }
                    break;
                case SubmitSurveyAsync:
                    // A message from publishSurveyResult ends the chain: the dialog closes, the
                    // button is re-enabled and the upload never starts.
                    if (viewModel.errorMessage != null) {
                        Utility.showToasty(SurveyActivity.this, viewModel.errorMessage);
                        Utility.hideProgressDialog(pDialog);
                        submitButton.setEnabled(true);
                        return;
                    }
                    // Switches the shared task selector before launching, so the new connector's
                    // doInBackground takes the upload branch.
                    viewModel.surveyTask = SurveyActivityViewModel.Task.SubmitSurvey;
                    new SurveyConnector().execute();
                    break;
            }
        }
    }

    /**
     * Runs on the worker thread and reports problems only through viewModel.errorMessage, which
     * onPostExecute checks before the upload step.
     */
    private void publishSurveyResult() {
        viewModel.errorMessage = null;
        if (salesRepSurveyView.survey.type.equals("Client Based")) {  // its a client survey
            String currentDate = Utility.formatDateToDayMonthYear(new Date());
            Client client = new Client(this);
            // Today's appointments are fetched for the formatted current date. An appointment for
            // the selected client whose status is "in session", in any case, is enough to skip the
            // distance check.
            List<SalesRepAppointmentEntity> salesRepAppointmentEntities = client.getSalesRepAppointments(currentDate);
            boolean verified = false;
            for (SalesRepAppointmentEntity appointment : salesRepAppointmentEntities) {
                if (appointment.ClientId.equals(String.valueOf(selectedClient.id))
                        && appointment.Status.equalsIgnoreCase("in session")) {
                    verified = true;
                    break;
                }
            }
            // Without an active appointment the rep must be near the client's site
            if (!verified) {
                if (viewModel.currentLocation==null) {
                viewModel.errorMessage = "We do not have your location which is required to submit client based survey. Try again.";
                    return;
                }
                // A coordinate of -1 marks an unset client location; the distance check runs
                // unless both coordinates are -1.
                if (selectedClient.latitude != -1 || selectedClient.longitude != -1) {
                    float[] result = new float[10];
                    // Location.distanceBetween writes the distance in metres to result[0]; only
                    // that element is used.
                    Location.distanceBetween(viewModel.currentLocation.getLatitude(), viewModel.currentLocation.getLongitude(),
                            selectedClient.latitude,
                            selectedClient.longitude,
                            result);
                    // Over 200 metres rejects the submission. For example, 250.5 gives "You are
                    // 250.50 Metres away from ..." after two-decimal formatting.
                    if (result[0] > 200) {
                        viewModel.errorMessage = "You are " + Utility.formatToTwoDecimalPlaces(result[0]) + " Metres away from " +
                                Utility.getClientAlias(this) + " site. You need to be within 50 metres.";
                        return;
                    }
                } else {
                    viewModel.errorMessage = String.format("%s location not set", Utility.getClientAlias(this));
                    return;
                }
            }
            // The client id is attached only after the appointment or distance check passes.
            surveyAnswerModelBinder.setClientId(selectedClient.id);
        }

        // Records where the survey was filled in. It uses the first reverse-geocoded address when
        // one is found, and otherwise keeps only the coordinates.
        if (viewModel.currentLocation != null) {
            viewModel.locationEntity = new LocationEntity();
            viewModel.locationEntity.setDescription("User filled survey");
            viewModel.locationEntity.setSalesRepEmail(Utility.getUserEmail(this));
            viewModel.locationEntity.setDateTracked(new Date());
            viewModel.locationEntity.setLatitude(viewModel.currentLocation.getLatitude());
            viewModel.locationEntity.setLongitude(viewModel.currentLocation.getLongitude());
            List<Address> streetAddress = Utility.getStreetAddress(viewModel.currentLocation, this);

            if (streetAddress != null && !streetAddress.isEmpty()) {
                String address = Utility.getAddress(streetAddress.get(0));
                viewModel.locationEntity.setPhysicalAddress(address);
            }
            // The record is queued on the application for a later push rather than sent here.
            appContext.addLocationPendingPush(viewModel.locationEntity);
        }
    }
    
    /**
     * Polls for an accurate fix and, if it finds one while the pending task is SubmitSurveyAsync,
     * disables the button and starts the submission connector.
     */
    private class SurveyActivityWorker extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... url) {
            searchLocation();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (viewModel.locationAccuracy>20 || viewModel.locationAccuracy ==0) {
                Utility.showToasty(SurveyActivity.this, "Suitable location not found. Try again.");
            } else {
                if (viewModel.surveyTask == SurveyActivityViewModel.Task.SubmitSurveyAsync) {
                    submitButton.setEnabled(false);
                    Utility.showToasty(SurveyActivity.this, "Submitting result with location " +
                            "accuracy of " + viewModel.locationAccuracy + " metres.");

                    new SurveyConnector().execute();
                }
            }
        }
    }

    /**
     * Blocks the calling thread, checking every 2 seconds, until an accuracy strictly between 0
     * and 20 metres is found, searchingLocation is cleared by a dialog cancel, or the thread is
     * interrupted. The dialog shows each reading, with 0 shown while there is no location at all.
     */
    private void searchLocation() {
        viewModel.searchingLocation = true;
        locationAccuracyDialog = new LocationAccuracyDialog();
        locationAccuracyDialog.show(getSupportFragmentManager(), "locationDialog");

        while(viewModel.searchingLocation && (viewModel.locationAccuracy>20 || viewModel.locationAccuracy ==0)) {
            viewModel.currentLocation = appContext.getCurrentLocation();
            if (viewModel.currentLocation == null) {
                locationAccuracyDialog.setLocationAccuracy(0);
            } else {
                viewModel.locationAccuracy = LocationFactory.getLocationAccuracy(viewModel.currentLocation);
                locationAccuracyDialog.setLocationAccuracy(viewModel.locationAccuracy);
                // A suitable reading both stops the loop and closes the dialog itself, so the user
                // doesn't need to cancel it.
                if (viewModel.locationAccuracy < 20 && viewModel.locationAccuracy > 0) {
                    viewModel.searchingLocation = false;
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

    /**
     * Stops early with a toast on devices without a camera; otherwise it asks a camera app to
     * write a full-size image to a file chosen here.
     */
    private void takePicture() {
        if (!Utility.deviceSupportsCamera(this)) {
            Utility.showToasty(this, "Your device does not support camera");
            return;
        }

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri outputFileUri = Upload.getOutputMediaUri(this, Upload.MEDIA_TYPE.IMAGE, null);

        // The path is saved before launching because the result is looked up through it. Keeping
        // it in the view model lets it survive the activity being recreated while the camera app
        // is open.
        viewModel.filePath = outputFileUri.getPath();

        File destination = new File(viewModel.filePath);
        // Converts the file into a content URI that the camera app is allowed to write to; the
        // authority must match the provider declared for this package.
        outputFileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", destination);

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        startActivityForResult(cameraIntent, SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case PICKFROMFILE:
                if (resultCode != RESULT_OK) return;

                // A picked file only replaces viewModel.filePath; unlike a camera photo, it is not
                // added to the pictures map.
                viewModel.filePath = Upload.getPath(this, data.getData());
                if (Utility.fileIsImage(viewModel.filePath)) {
                    Upload.getPreviewBitmap(viewModel.filePath);
                    // Images are scaled to 700 by 600 before use; the original path is kept if
                    // resizing returns null.
                    String outPath = ImageFactory.resizeImage(Upload.getFullBitMap(viewModel.filePath), 700, 600, this);
                    if (outPath != null)
                        viewModel.filePath = outPath;
                    Utility.showToasty(this, "File added.");
                } else if (Utility.fileIsValid(viewModel.filePath)) {
                    Utility.showToasty(this, "File added.");
                } else {
                    Utility.showToasty(this, "Invalid file.Images,word,excel and pdf allowed");
                }
                break;
            case SCAN:
                // A cancelled capture does nothing, leaving any previously stored photo for that
                // question in place.
                if (resultCode == RESULT_OK) {
                    if (viewModel.filePath != null) {
                        if (targetImageView != null) {
                            Bitmap bitmap = Upload.getPreviewBitmap(viewModel.filePath);
                            targetImageView.setImageBitmap(bitmap);
                        }
                        String outPath = ImageFactory.resizeImage(Upload.getFullBitMap(viewModel.filePath), 700, 600, this);
                        if (outPath != null)
                            viewModel.filePath = outPath;

                        // Stores the resized photo under the question whose image was tapped; a
                        // map put replaces an earlier photo for the same question.
                        viewModel.pictures.put(viewModel.currentQuestionId, viewModel.filePath);
                    } else {
                        Utility.showToasty(this, "An error occured gettin file.Try again");
                    }
                }
                break;
        }
    }

    /**
     * The month arrives zero-based from DatePicker: month 8 becomes "09" and month 9 becomes "10".
     * The day is not padded, and the result ends with a trailing space, for example "7/01/<year> "
     * for day 7 of month 0.
     */
    public String getDate(int year, int month, int day) {
        String date;
        if (month < 9) {
            date = day + "/" + "0".concat(String.valueOf(month + 1)) + "/" + year + " ";
        } else {
            date = day + "/" + (month + 1) + "/" + year + " ";
        }
        return date;
    }
}
