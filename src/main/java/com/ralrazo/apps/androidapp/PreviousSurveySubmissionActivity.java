/*
 * Shows each survey question with the answer from an earlier submission beside an input widget for
 * a new answer, then collects, checks and submits the new answers. onCreate prepares shared layout
 * params and calls showPreviousSubmission, which reads static fields that must be set before the
 * activity starts and builds one TableRow per question into surveyGrid. The Submit button calls
 * submitSurvey, which reads the widgets back into a SurveyAnswerModelBinder and starts
 * PreviousSurveySubmissionConnector. The connector either polls for a location fix in
 * searchLocation or sends the answers in publishSurveyResult, and onPostExecute chains a search
 * into a submit and reports the outcome. Fields such as locationAccuracy, currentLocation,
 * surveyTask and errorMessage are shared between the UI thread and that background work.
 */
package com.ralrazo.apps.androidapp;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.LocationEntity;
import com.torlarex.common.LocationFactory;
import com.torlarex.common.Upload;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.SurveyEntity;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the dialog listener so that Cancel in the location dialog clears searchingLocation,
 * which ends searchLocation's polling loop.
 */
public class PreviousSurveySubmissionActivity extends BaseActivity implements LocationAccuracyDialog.LocationAccuracyDialogListener {

    /**
     * These static fields are read directly by showPreviousSubmission and submitSurvey, so the
     * caller must assign previousSurveySubmission, salesRepSurveyView and (for client-based
     * surveys) selectedClient before starting the activity.
     */
    public static SurveyResultView previousSurveySubmission;
    public static SalesRepSurveyResultView salesRepSurveyResultView;
    public static SalesRepSurveyView salesRepSurveyView;
    public static SurveyEntity mSurvey;
    /**
     * Read only when the survey type is "Client Based"; a latitude and longitude that are both -1
     * mean the client has no stored location.
     */
    public static ClientEntity selectedClient;
    /**
     * Written by the polling loop, the Get Location button and submitSurvey, and read by
     * publishSurveyResult for the distance check and the location record.
     */
    Location currentLocation = null;
    /**
     * Starts at 100 so no fix counts as good until one is read. A value from 1 to 20 passes the
     * checks and 0 never does, so 15 passes while 0 and 25 both fail.
     */
    int locationAccuracy = 100;
    LocationAccuracyDialog locationAccuracyDialog = null;
    /**
     * Loop flag for searchLocation; the loop clears it itself on a good fix, and
     * onDialogCancelClicked clears it from the UI thread.
     */
    boolean searchingLocation = false;
    /**
     * Set on the background thread by publishSurveyResult and read in onPostExecute; null means
     * the last publish found no problem.
     */
    String errorMessage = null;
    /**
     * Holds whatever Survey.submitSurvey returned; onPostExecute treats only the exact string
     * "submitted" as success.
     */
    String submissionResullt = null;
    LinearLayout parentLayout;
    /**
     * fullViewParams adds 15 pixel top and bottom margins, and the fixed params have none; these
     * objects are passed to several views.
     */
    LinearLayout.LayoutParams fullViewParams;
    LinearLayout.LayoutParams fixedViewParams;
    LinearLayout.LayoutParams fixedViewWrappedParams;
    /**
     * Gives each photo preview a full-width box with a fixed height of 300 pixels.
     */
    LinearLayout.LayoutParams fixedHeightParams;
    RalrazoApplication appContext;
    int labelsColor;
    TableLayout surveyGrid;
    Button submitButton;
    /**
     * Chooses what the connector does in each of its stages; onPreExecute, doInBackground and
     * onPostExecute all read it, so it must be set before execute() is called.
     */
    PreviousSurveySubmissionActivity.Task surveyTask;
    ProgressDialog pDialog;
    /**
     * Built fresh by each submitSurvey call and then read on the background thread by
     * publishSurveyResult.
     */
    SurveyAnswerModelBinder surveyAnswerModelBinder;
    /**
     * Path of the photo being captured: set by takePicture before the camera opens, replaced by
     * the resized copy when resizing works, and kept across re-creation through the state bundle.
     */
    String filePath = null;
    /**
     * Request codes that onActivityResult switches on; takePicture starts the camera with SCAN.
     */
    final int SCAN = 0;
    final int PICKFROMFILE = 1;
    /**
     * targetImageView and currentQuestionId record which photo slot the next camera result belongs
     * to.
     */
    ImageView targetImageView;
    /**
     * Maps a question Id string to a local photo path, so each question holds at most one photo
     * and a retake replaces the older one.
     */
    Map<String, String> pictures = new HashMap<>();
    String currentQuestionId;
    private final boolean surveyConstructed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain previousSubmissionParentLayout, because every view built below
        // is appended to it.
        setContentView(R.layout.activity_previous_survey_submission);
        parentLayout = findViewById(R.id.previousSubmissionParentLayout);
        fullViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        fullViewParams.setMargins(0, 15, 0, 15);
        fixedViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        fixedViewWrappedParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        fixedHeightParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                300);
        // Colour for the grid header; the other labels parse the same hex value where they are
        // made.
        labelsColor = Color.parseColor("#24c0d9");
        // The application object supplies the current location and holds the queue of location
        // records waiting to be pushed.
        appContext = ((RalrazoApplication) (getApplicationContext()));
        // Called last because showPreviousSubmission uses the params and colour set above.
        showPreviousSubmission();
    }

    @Override
    public void onDialogCancelClicked(DialogFragment dialog) {
        // Closes the dialog and clears the flag; the background loop then exits at its next check,
        // at most one two-second sleep later.
        locationAccuracyDialog.cancelDialog();
        searchingLocation = false;
    }

    /**
     * Runs inside doInBackground, so the two-second sleep does not block the UI; the dialog is
     * shown and updated on the UI thread. It stops when the accuracy is good enough, when the
     * dialog is cancelled, or on interrupt.
     */
    private void searchLocation() {
        // Set before the dialog is shown so that a Cancel arriving at any point can stop the loop.
        searchingLocation = true;
        locationAccuracyDialog = new LocationAccuracyDialog();
        // Showing a dialog has to happen on the main thread, so the call is posted there from the
        // background.
        runOnUiThread(() -> locationAccuracyDialog.show(getSupportFragmentManager(), "PreviousSurveySubmissionLocationDialog"));
        while (searchingLocation) {
            // locationAccuracy keeps its value from earlier runs, so if it already holds 1 to 20
            // the loop ends on its first pass without reading a new fix.
            if (locationAccuracy <= 20 && locationAccuracy != 0) {
                break;
            }
            // Polls the application's current location on every pass instead of listening for
            // updates.
            currentLocation = appContext.getCurrentLocation();
            if (currentLocation == null) {
                // A missing fix is shown in the dialog as an accuracy of 0.
                runOnUiThread(() -> locationAccuracyDialog.setLocationAccuracy(0));
            } else {
                locationAccuracy = LocationFactory.getLocationAccuracy(currentLocation);
                // Copied into a final local so the posted lambda shows the value read now, not
                // whatever the field holds when the lambda runs.
                final int accuracy = locationAccuracy;
                runOnUiThread(() -> locationAccuracyDialog.setLocationAccuracy(accuracy));
                // For example, an accuracy of 12 ends the search and closes the dialog, while 35
                // keeps polling.
                if (locationAccuracy < 20 && locationAccuracy > 0) {
                    searchingLocation = false;
                    runOnUiThread(locationAccuracyDialog::cancelDialog);
                }
            }
            try {
                // Two-second polling interval; the search has no time limit and runs until a good
                // fix, a Cancel or an interrupt.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt ends the search, and locationAccuracy keeps the last value read.
                break;
            }
        }
    }

    /**
     * Rebuilds the answers from the widget tree, question by question, and stops with a toast at
     * the first invalid answer so nothing is sent. If every answer is valid, it chooses whether to
     * search for a location first or to submit at once.
     */
    private void submitSurvey() {
        String value;
        // Row 0 is the header row; its children are plain TextViews, not LinearLayouts, so it adds
        // no answers.
        int rowCount = surveyGrid.getChildCount();
        surveyAnswerModelBinder = new SurveyAnswerModelBinder();
        // The survey id is stored as a string and parsed here; a non-numeric id throws
        // NumberFormatException.
        surveyAnswerModelBinder.setSurveyId(Integer.parseInt(salesRepSurveyView.survey.id));
        surveyAnswerModelBinder.setSalesRepEmail(Utility.getUserEmail(this));
        for (int i = 0; i < rowCount; i++) {
            TableRow questionRow = (TableRow) surveyGrid.getChildAt(i);
            for (int z = 0; z < questionRow.getChildCount(); z++) {
                View possibleQuestion = questionRow.getChildAt(z);
                // Only the answer-column wrapper carries a tag (set from internalCount), so the
                // previous-result column in the same row is skipped.
                if (possibleQuestion instanceof LinearLayout) {
                    if (possibleQuestion.getTag() != null) {
                        LinearLayout questionWrapper = (LinearLayout) possibleQuestion;
                        int questionWrapperChildCount = questionWrapper.getChildCount();
                        SurveyAnswerView surveyAnswer = new SurveyAnswerView();
                        for (int k = 0; k < questionWrapperChildCount; k++) {

                            View questionItem = questionWrapper.getChildAt(k);

                            // The order of these checks matters. CheckBox and RadioButton extend
                            // Button, and Button and EditText extend TextView, so the tagged
                            // header has to match first and CheckBox has to be tested before
                            // Button. The plain TextView branch then only sees the time label.
                            if (questionItem instanceof TextView && questionItem.getTag() != null) {
                                // The header is the wrapper's first child, so the question id is
                                // set before any answer widget is read; the ImageView branch
                                // depends on this.
                                surveyAnswer.setQuestion(Integer.parseInt(((TextView) questionItem).getTag().toString()));
                            } else if (questionItem instanceof RadioGroup) {
                                int radioGroupItems = ((RadioGroup) questionItem).getChildCount();
                                for (int l = 0; l < radioGroupItems; l++) {
                                    View radioItem = ((RadioGroup) questionItem).getChildAt(l);
                                    // Only the checked button adds its text; if none is checked
                                    // the answer list stays empty and the check after the loop
                                    // rejects the submission.
                                    if (((RadioButton) radioItem).isChecked()) {
                                        surveyAnswer.getAnswers().add(((RadioButton) radioItem).getText().toString());
                                    }
                                }

                            } else if (questionItem instanceof CheckBox) {
                                // Every option adds one entry, a single space when unchecked, so
                                // the list keeps one slot per option in order. For options A, B
                                // and C with only B checked, the list is [" ", "B", " "].
                                if (((CheckBox) questionItem).isChecked()) {
                                    surveyAnswer.getAnswers().add((((CheckBox) questionItem)).getText().toString());
                                } else {
                                    surveyAnswer.getAnswers().add(" ");
                                }
                            } else if (questionItem instanceof EditText) {
                                // An empty field stops the whole submission, so for open-ended
                                // multiple choice every option's field must be filled.
                                if (!((EditText) questionItem).getText().toString().isEmpty()) {
                                    value = ((EditText) questionItem).getText().toString();
                                    surveyAnswer.getAnswers().add(value);
                                } else {
                                    Utility.showToasty(this, "Provide answers for all questions before submitting");
                                    return;
                                }

                            } else if (questionItem instanceof Button) {
                                // A missing location adds an empty string and only warns, so a Gps
                                // question never blocks the submission.
                                Location location = appContext.getCurrentLocation();
                                if (location == null) {
                                    Utility.showToasty(this, "We do not have your location. Turn on Gps and try again");
                                    surveyAnswer.getAnswers().add("");
                                } else {
                                    // Stored as "latitude,longitude" using Java's default double
                                    // formatting, for example "1.5,2.25".
                                    value = location.getLatitude() + "," + location.getLongitude();
                                    surveyAnswer.getAnswers().add(value);
                                }
                            } else if (questionItem instanceof TextView) {
                                value = ((TextView) questionItem).getText().toString();
                                // The Daytime label reads "Select Time" until a time is picked;
                                // the comparison ignores case.
                                if (value.equalsIgnoreCase("select time")) {
                                    Utility.showToasty(this, "Select a valid time");
                                    return;
                                } else {
                                    surveyAnswer.getAnswers().add(value);
                                }
                            } else if (questionItem instanceof Spinner) {
                                // "Day" is rejected as the not-yet-chosen entry of the weekday
                                // spinner.
                                value = ((Spinner) questionItem).getSelectedItem().toString();
                                if (value != null && value.equals("Day")) {
                                    Utility.showToasty(this, "Select a valid day");
                                    return;
                                } else {
                                    surveyAnswer.getAnswers().add(value);
                                }
                            } else if (questionItem instanceof ImageView) {
                                // The photo is found by the question id set from the header. Only
                                // the file name after the last '/' is sent, so "/a/b/img1.jpg"
                                // becomes "img1.jpg".
                                value = pictures.get(surveyAnswer.getQuestion().toString());
                                if (value == null) {
                                    Utility.showToasty(this, "Some photos missing");
                                    return;
                                }
                                value = value.substring(value.lastIndexOf("/") + 1);
                                surveyAnswer.getAnswers().add(value);
                            }
                        }
                        // Catches questions that produced no answer, such as a radio group with
                        // nothing checked or a wrapper holding only its header.
                        if (surveyAnswer.getAnswers().isEmpty()) {
                            Utility.showToasty(this, "Provide valid answer options for all questions");
                            return;
                        }
                        surveyAnswerModelBinder.getQuestionAnswers().add(surveyAnswer);
                    }
                }
            }
        }
        // After the answers are gathered, the current fix decides the path: an accuracy of 1 to 20
        // submits directly, and anything else runs SearchLocationAndSubmitSurvey to poll first.
        currentLocation = appContext.getCurrentLocation();
        locationAccuracy = LocationFactory.getLocationAccuracy(currentLocation);
        if (currentLocation == null || locationAccuracy == 0 || locationAccuracy > 20) {
            if (currentLocation != null) {
                locationAccuracy = LocationFactory.getLocationAccuracy(currentLocation);
            }
            if (locationAccuracy <= 20 && locationAccuracy != 0) {
                surveyTask = Task.SubmitSurvey;
                // The button is disabled before the task starts so repeated taps cannot launch a
                // second connector; onPostExecute enables it again on each failure path.
                submitButton.setEnabled(false);
                new PreviousSurveySubmissionConnector().execute();
                return;
            }
            submitButton.setEnabled(false);
            // Only searches in the background; onPostExecute then starts a second connector with
            // SubmitSurvey.
            surveyTask = Task.SearchLocationAndSubmitSurvey;
            new PreviousSurveySubmissionConnector().execute();
            return;
        }
        submitButton.setEnabled(false);
        surveyTask = Task.SubmitSurvey;
        new PreviousSurveySubmissionConnector().execute();
    }

    /**
     * Runs in doInBackground, so it reports problems through errorMessage instead of toasts.
     * errorMessage is cleared first so that a failure from an earlier attempt is not shown again.
     */
    private void publishSurveyResult() {
        errorMessage = null;
        // The accuracy is checked again because this also runs after the search chain, where the
        // value may have come from a cancelled or interrupted search.
        if (locationAccuracy <= 20 && locationAccuracy != 0) {
            if (salesRepSurveyView.survey.type.equals("Client Based")) {
                if (currentLocation == null) {
                    errorMessage = "We do not have your location which is required to submit " + Utility.getClientAlias(this) + " based survey. Try again.";
                    return;
                }
                if (selectedClient.latitude == -1 && selectedClient.longitude == -1) {
                    errorMessage = Utility.getClientAlias(this) + " location not set";
                    return;
                }
                // The distance is compared with 200, so a reading of 150 lets the survey through
                // and 250 stops it with an error message.
                double distance = Utility.getDistanceBetweenCordinates(currentLocation.getLatitude(), currentLocation.getLongitude(),
                        selectedClient.latitude, selectedClient.longitude);
                if (distance > 200) {
                    errorMessage = "You are " + Utility.formatToTwoDecimalPlaces(distance) + " Metres away from " + Utility.getClientAlias(this) + " site. You need to be within 50 metres.";
                    return;
                } else {
                    // A client id is attached only to client-based surveys that pass the distance
                    // check.
                    surveyAnswerModelBinder.setClientId(selectedClient.id);
                }
            }
            // Passes every stored local photo path; the list follows the map's iteration order,
            // and null is passed when there are no photos.
            if (!pictures.isEmpty()) {
                List<String> files = new ArrayList<>();
                for (Map.Entry<String, String> entry : pictures.entrySet()) {
                    files.add(entry.getValue());
                }
                submissionResullt = new Survey(this).submitSurvey(surveyAnswerModelBinder, files);
            } else {
                submissionResullt = new Survey(this).submitSurvey(surveyAnswerModelBinder, null);
            }
            // After every submit attempt that has a fix, whatever the server returned, a location
            // record is queued in the application for a later push.
            if (currentLocation != null) {
                LocationEntity locationEntity = new LocationEntity();
                locationEntity.setDescription("User filled survey");
                locationEntity.setSalesRepEmail(Utility.getUserEmail(this));
                locationEntity.setDateTracked(new Date());
                locationEntity.setLatitude(currentLocation.getLatitude());
                locationEntity.setLongitude(currentLocation.getLongitude());
                // The street address is filled in only when the address lookup returns at least
                // one result; the first one is used.
                List<Address> addresses = Utility.getStreetAddress(currentLocation, this);
                if (addresses != null && !addresses.isEmpty()) {
                    locationEntity.setPhysicalAddress(Utility.getAddress(addresses.get(0)));
                }
                appContext.addLocationPendingPush(locationEntity);
            }
        } else {
            // Reached when the accuracy is 0 or above 20, for example after the search chain ended
            // without a good fix.
            errorMessage = "Suitable location not found. Try again.";
        }
    }

    /**
     * Builds the client name, survey date and contact person blocks, then the grid. Each grid row
     * pairs the earlier answer (left) with a new input widget (right), in the order of
     * salesRepSurveyView.surveyQuestions.
     */
    private void showPreviousSubmission() {
        ArrayAdapter<CharSequence> adapter;
        // Only the first result is shown; surveyResults must hold at least one entry or get(0)
        // throws.
        SurveyResult previousSurvey = previousSurveySubmission.surveyResults.get(0);
        List<SalesRepSurveyResultView> previousSubmissions = previousSurvey.salesRepResultViews;

        LinearLayout clientDetailsLayout = new LinearLayout(this);
        clientDetailsLayout.setLayoutParams(fullViewParams);
        clientDetailsLayout.setOrientation(LinearLayout.VERTICAL);

        TextView clientNameLabel = new TextView(this);
        clientNameLabel.setText(Utility.getClientAlias(this)+" Name");
        clientNameLabel.setTextColor(Color.parseColor("#24c0d9"));
        clientNameLabel.setLayoutParams(fixedViewParams);

        TextView clientName = new TextView(this);
        clientName.setText(previousSurvey.clientName);
        clientName.setLayoutParams(fixedViewParams);
        clientDetailsLayout.addView(clientNameLabel);
        clientDetailsLayout.addView(clientName);
        parentLayout.addView(clientDetailsLayout);

        LinearLayout surveyResultDate = new LinearLayout(this);
        surveyResultDate.setLayoutParams(fullViewParams);

        TextView surveyResultDateLabel = new TextView(this);
        surveyResultDateLabel.setText("Survey Date");
        surveyResultDateLabel.setTextColor(Color.parseColor("#24c0d9"));
        surveyResultDateLabel.setLayoutParams(fixedViewParams);

        TextView surveyResultDateValue = new TextView(this);
        surveyResultDateValue.setText( previousSurvey.dateSubmitted);
        surveyResultDateValue.setLayoutParams(fixedViewParams);

        surveyResultDate.addView(surveyResultDateLabel);
        surveyResultDate.addView(surveyResultDateValue);
        surveyResultDate.setOrientation(LinearLayout.VERTICAL);
        parentLayout.addView(surveyResultDate);

        LinearLayout clientContactPerson = new LinearLayout(this);
        clientContactPerson.setLayoutParams(fullViewParams);

        TextView clientContactPersonName = new TextView(this);
        clientContactPersonName.setText("Contact Person/Owner");
        clientContactPersonName.setTextColor(Color.parseColor("#24c0d9"));
        clientContactPersonName.setLayoutParams(fixedViewParams);

        TextView clientContactPersonValue = new TextView(this);
        clientContactPersonValue.setText(previousSurvey.clientContactName);
        clientContactPersonValue.setLayoutParams(fixedViewParams);

        clientContactPerson.addView(clientContactPersonName);
        clientContactPerson.addView(clientContactPersonValue);
        clientContactPerson.setOrientation(LinearLayout.VERTICAL);
        parentLayout.addView(clientContactPerson);

        // The grid holds the header row at index 0 and then one row per question; submitSurvey
        // walks it in that order.
        surveyGrid = new TableLayout(this);
        surveyGrid.setLayoutParams(fixedViewParams);
        surveyGrid.setStretchAllColumns(true);

        TableRow tableRowHeader = new TableRow(this);
        TextView oldSurveyHeader = new TextView(this);
        oldSurveyHeader.setText("Previous Survey Results");
        oldSurveyHeader.setTextColor(labelsColor);
        TextView currentSurveyHeader = new TextView(this);
        currentSurveyHeader.setText("Current Submission");
        currentSurveyHeader.setTextColor(labelsColor);
        tableRowHeader.addView(oldSurveyHeader);
        tableRowHeader.addView(currentSurveyHeader);
        surveyGrid.addView(tableRowHeader);

        // Numbers the answer wrappers 1, 2, 3 and so on; submitSurvey uses the presence of this
        // tag to find them.
        int internalCount = 1;
        SalesRepSurveyQuestionView currentQuestionView;
        SalesRepSurveyResultView previousQuestionView;
        for (SalesRepSurveyQuestionView surveyQuestionView : salesRepSurveyView.surveyQuestions) {
            QuestionView question = surveyQuestionView.question;
            TableRow row = new TableRow(this);

            LinearLayout previousResultWrapper = new LinearLayout(this);
            previousResultWrapper.setOrientation(LinearLayout.VERTICAL);

            TextView previousQuestionLabel = new TextView(this);
            previousQuestionLabel.setText(question.questionDescription);
            previousQuestionLabel.setTextColor(Color.parseColor("#24c0d9"));
            previousResultWrapper.addView(previousQuestionLabel);

            previousQuestionView = null;
            // Linear search by question Id; the first matching result is used.
            for (SalesRepSurveyResultView result : previousSubmissions) {
                if (result.question.Id.equals(question.Id)) {
                    previousQuestionView = result;
                    break;
                }
            }
            if (previousQuestionView == null) {
                // A question added since that submission has no previous answer.
                TextView previousAnswer = new TextView(this);
                previousAnswer.setText("N/A");
                previousResultWrapper.addView(previousAnswer);
            } else if (previousQuestionView.question.questionType.equals("Multiple Choice") ||
                    previousQuestionView.question.questionType.equals("Open Ended Multiple Choice") ||
                    previousQuestionView.question.questionType.equals("Closed Multiple")) {
                // Open-ended options keep one answer per option, read by option index. The choice
                // types keep the picked options, as the option's text (the survey screen) or its
                // title-styled label (this screen's Submit), so an option shows itself when it was picked.
                for (int i = 0; i < previousQuestionView.question.questionOptions.size(); i++) {
                    TextView optionView = new TextView(this);
                    String option = previousQuestionView.question.questionOptions.get(i);
                    if (previousQuestionView.answers.isEmpty()) {
                        optionView.setText(option + " : N/A");
                    } else if (previousQuestionView.question.questionType.equals("Open Ended Multiple Choice")) {
                        optionView.setText(option + " : " + previousQuestionView.answers.get(i));
                    } else if (previousQuestionView.answers.contains(option) || previousQuestionView.answers.contains(Utility.formatTitleStyle(option))) {
                        // A picked option shows its own text on both sides of the colon, and an
                        // unpicked one shows blanks.
                        optionView.setText(option + " : " + option);
                    } else {
                        optionView.setText(option + " :  ");
                    }
                    previousResultWrapper.addView(optionView);
                }
            } else if (previousQuestionView.question.questionType.equals("Picture") && !previousQuestionView.answers.isEmpty()) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(300, 300));
                String file = previousQuestionView.answers.get(0);
                // The first three characters of the stored name are upper-cased before the name is
                // appended to the storage endpoint, so "img_1.jpg" becomes "IMG_1.jpg". Names
                // shorter than three characters throw StringIndexOutOfBoundsException.
                file = file.substring(0, 3).toUpperCase() + file.substring(3);
                String imageViewUrl = Settings.cloudStorageEndpoint + file;
                // Glide loads the image asynchronously, scaled to 300 by 300 pixels, so building
                // the layout does not wait for the network.
                Glide.with(this).load(imageViewUrl).apply(new RequestOptions().override(300, 300)).into(imageView);
                previousResultWrapper.addView(imageView);
            } else {
                TextView previousAnswer = new TextView(this);
                // Only the first stored answer is shown for the remaining question types.
                previousAnswer.setText(previousQuestionView.answers.isEmpty() ? "N/A" : previousQuestionView.answers.get(0));
                previousResultWrapper.addView(previousAnswer);
            }
            row.addView(previousResultWrapper);

            currentQuestionView = surveyQuestionView;
            LinearLayout wrappedView = new LinearLayout(this);
            LinearLayout.LayoutParams wrappedParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            wrappedParams.setMargins(0, 15, 0, 15);
            wrappedView.setTag(internalCount);
            internalCount++;
            wrappedView.setOrientation(LinearLayout.VERTICAL);
            TextView questionHeader = new TextView(this);
            questionHeader.setText(Utility.formatTitleStyle(question.questionDescription));
            questionHeader.setLayoutParams(fixedViewParams);
            // The question Id on the header is how submitSurvey links the answers back to the
            // question, and it must be a numeric string.
            questionHeader.setTag(question.Id);
            questionHeader.setTextColor(Color.parseColor("#24c0d9"));
            wrappedView.addView(questionHeader);
            wrappedView.setPadding(0, 10, 0, 0);
            // An unknown question type leaves the wrapper with only its header, which gives an
            // empty answer list and blocks submission.
            if (question.questionType.equals("Open Ended")) {
                EditText answer = new EditText(this);
                // A "number" answer type allows digits with a decimal point; anything else uses
                // the default text input.
                if (question.answerType.equalsIgnoreCase("number"))
                    answer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                wrappedView.addView(answer);
            } else if (question.questionType.equals("Closed")) {
                // Closed questions always offer Yes and No, and the checked label becomes the
                // answer text.
                RadioGroup radioGroup = new RadioGroup(this);
                radioGroup.setOrientation(LinearLayout.VERTICAL);
                RadioButton yesAnswer = new RadioButton(this);
                yesAnswer.setText("Yes");
                RadioButton noAnswer = new RadioButton(this);
                noAnswer.setText("No");
                radioGroup.addView(yesAnswer);
                radioGroup.addView(noAnswer);
                wrappedView.addView(radioGroup);
            } else if (question.questionType.equals("Closed Multiple")) {
                RadioGroup radioGroup = new RadioGroup(this);
                radioGroup.setOrientation(LinearLayout.VERTICAL);
                // Options come from the current question's answers; radio labels keep their
                // original text, while checkbox labels are title-styled.
                for (QuestionAnswersView answer : currentQuestionView.answers) {
                    RadioButton answerView = new RadioButton(this);
                    answerView.setText(answer.answerDescription);
                    radioGroup.addView(answerView);
                }
                wrappedView.addView(radioGroup);
            } else if (question.questionType.equals("Multiple Choice")) {
                for (QuestionAnswersView answer : currentQuestionView.answers) {
                    CheckBox answerView = new CheckBox(this);
                    answerView.setText(Utility.formatTitleStyle(answer.answerDescription));
                    wrappedView.addView(answerView);
                }
            } else if (question.questionType.equals("Open Ended Multiple Choice")) {
                for (QuestionAnswersView answer : currentQuestionView.answers) {
                    EditText answerView = new EditText(this);
                    // The option name goes in the hint, not the text, so only what the user types
                    // is submitted, one entry per option in order.
                    answerView.setHint(answer.answerDescription);
                    if (question.answerType.equalsIgnoreCase("number"))
                        answerView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    wrappedView.addView(answerView);
                }
            } else if (question.questionType.equals("Gps")) {
                Button locateButton = new Button(this);
                locateButton.setText("Get Location");
                locateButton.setBackgroundResource(R.drawable.blue_background_button_statelist);
                locateButton.setTextColor(Color.WHITE);
                locateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentLocation = appContext.getCurrentLocation();
                        // A search starts only when there is no fix or its accuracy is 0 or above
                        // 20. SearchLocation only searches and never submits.
                        if ((currentLocation == null || LocationFactory.getLocationAccuracy(currentLocation) == 0 || LocationFactory.getLocationAccuracy(currentLocation) > 20)) {
                            surveyTask = Task.SearchLocation;
                            new PreviousSurveySubmissionConnector().execute();
                        } else {
                            Utility.showToasty(PreviousSurveySubmissionActivity.this, "Location Updated");
                        }
                    }
                });
                wrappedView.addView(locateButton);
            } else if (question.questionType.equals("Weekday")) {
                final Spinner dayPicker = new Spinner(this);
                // The weekday choices come from the weekdays string array resource.
                adapter = ArrayAdapter.createFromResource(this,
                        R.array.weekdays, android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dayPicker.setAdapter(adapter);
                wrappedView.addView(dayPicker);
            } else if (question.questionType.equals("Daytime")) {
                final TextView timePicker = new TextView(this);
                timePicker.setText("Select Time");
                timePicker.setClickable(true);
                timePicker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens at the current hour and minute in 12-hour display; the chosen time
                        // is stored in the label as the 0–23 hour and the minute joined by a colon
                        // through Utility.pad.
                        TimePickerDialog timePickerDialog = new TimePickerDialog(PreviousSurveySubmissionActivity.this, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker picker, int hourOfDay, int minutes) {
                                timePicker.setText(Utility.pad(hourOfDay) + ":" + Utility.pad(minutes));
                            }
                        }, Utility.getDateComponent(Utility.DateComponent.HOUR), Utility.getDateComponent(Utility.DateComponent.MINUTE), false);
                        timePickerDialog.show();
                    }
                });
                wrappedView.addView(timePicker);
            } else if (question.questionType.equalsIgnoreCase("picture")) {
                final ImageView photoPreview = new ImageView(this);
                photoPreview.setLayoutParams(fixedHeightParams);
                photoPreview.setClickable(true);
                // The question Id in the tag is copied into currentQuestionId when the preview is
                // tapped, linking the photo to its question.
                photoPreview.setTag(question.Id);
                photoPreview.setImageResource(R.drawable.ic_add_a_photo_black_faded_48dp);
                photoPreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The camera result arrives later in onActivityResult, so setting the
                        // target view and question after starting the camera still happens before
                        // they are read.
                        takePicture();
                        targetImageView = photoPreview;
                        currentQuestionId = photoPreview.getTag().toString();
                    }
                });
                wrappedView.addView(photoPreview);
            }
            wrappedView.invalidate();
            row.addView(wrappedView);
            surveyGrid.addView(row);
        }

        parentLayout.addView(surveyGrid);
        // The submit button is added after the grid so it sits below all the questions.
        submitButton = new Button(this);
        submitButton.setText("Submit Survey");
        submitButton.setLayoutParams(fullViewParams);
        submitButton.setBackgroundResource(R.drawable.blue_background_button_statelist);
        submitButton.setTextColor(Color.WHITE);
        parentLayout.addView(submitButton);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitSurvey();
            }
        });
    }
    /**
     * The connector acts only on SearchLocation, SearchLocationAndSubmitSurvey and SubmitSurvey;
     * other values reach the default branches and do nothing.
     */
    enum Task {
        GetClients,
        SubmitSurvey,
        UpdateLocation,
        GetLatestSurveyResultSubmission,
        SearchLocation,
        SubmitSurveyAsync,
        SearchLocationAndSubmitSurvey
    }

    /**
     * Each run does one stage picked by surveyTask, and onPostExecute starts a fresh run for the
     * submit stage of the search chain.
     */
    private class PreviousSurveySubmissionConnector extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is shown only for submission, because location searches show
            // LocationAccuracyDialog instead.
            if (surveyTask == Task.SubmitSurvey) {
                pDialog = new ProgressDialog(PreviousSurveySubmissionActivity.this);
                Utility.showProgressDialog("Submitting survey...", pDialog);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            switch (surveyTask) {
                case SearchLocation:
                    searchLocation();
                    break;
                // The background work is the same as SearchLocation; the two differ only in
                // onPostExecute.
                case SearchLocationAndSubmitSurvey:
                    searchLocation();
                    break;
                case SubmitSurvey:
                    publishSurveyResult();
                    break;
                default:
                    break;
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void response) {
            super.onPostExecute(response);
            if (surveyTask == Task.SubmitSurvey) {
                Utility.hideProgressDialog(pDialog);
            }

            switch (surveyTask) {
                case SearchLocation:
                    // Warns only when the search ended without a usable fix, for example after
                    // Cancel.
                    if (locationAccuracy > 20 || locationAccuracy == 0) {
                        Utility.showToasty(PreviousSurveySubmissionActivity.this, "Suitable location not found. Try again.");
                    }
                    break;

                case SearchLocationAndSubmitSurvey:
                    // Any value under 20, including 0, moves on to a submit. publishSurveyResult
                    // then checks the range again and, if the value fails, reports through
                    // errorMessage.
                    if (locationAccuracy < 20) {
                        surveyTask = Task.SubmitSurvey;
                        // A new connector is created because an AsyncTask instance can only be
                        // executed once.
                        new PreviousSurveySubmissionActivity.PreviousSurveySubmissionConnector().execute();
                    } else {
                        submitButton.setEnabled(true);
                        Utility.showToasty(PreviousSurveySubmissionActivity.this, "Suitable location not found. Try again.");
                    }
                    break;
                case SubmitSurvey:
                    // On any failure the button is enabled again so the user can retry; success
                    // closes the activity.
                    if (errorMessage != null) {
                        Utility.showToasty(PreviousSurveySubmissionActivity.this, errorMessage);
                        submitButton.setEnabled(true);
                    } else {
                        if ("submitted".equals(submissionResullt)) {
                            Utility.showToasty(PreviousSurveySubmissionActivity.this, "Successfully submitted");
                            finish();
                        } else {
                            Utility.showToasty(PreviousSurveySubmissionActivity.this, "Could not submit try again");
                            submitButton.setEnabled(true);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The output Uri makes the camera write the full-size image to that file, and the path is kept
     * in filePath because the result Intent does not carry the image when EXTRA_OUTPUT is set.
     */
    private void takePicture() {
        if (!Utility.deviceSupportsCamera(this)) {
            Utility.showToasty(this, "Your device does not support camera");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri = Upload.getOutputMediaUri(this, Upload.MEDIA_TYPE.IMAGE, null);
        filePath = fileUri.getPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // Uses request code SCAN, which onActivityResult matches to store the photo.
        startActivityForResult(intent, SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String resizedPath;
        // The PICKFROMFILE branch only updates filePath and shows a toast; it does not add the
        // file to pictures or show a preview.
        switch (requestCode) {
            case PICKFROMFILE:
                if (resultCode == RESULT_OK) {
                    Uri fileUri = data.getData();
                    filePath = Upload.getPath(this, fileUri);
                    if (Utility.fileIsImage(filePath)) {
                        Upload.getPreviewBitmap(filePath);
                        // Resizing uses 700 and 600 as the size arguments; a null result keeps the
                        // original path.
                        resizedPath = ImageFactory.resizeImage(Upload.getFullBitMap(filePath), 700, 600, this);
                        if (resizedPath != null) {
                            filePath = resizedPath;
                        }
                        Utility.showToasty(this, "File added.");
                    } else if (Utility.fileIsValid(filePath)) {
                        Utility.showToasty(this, "File added.");
                    } else {
                        Utility.showToasty(this, "Invalid file.Images,word,excel and pdf allowed");
                    }
                }
                break;
            case SCAN:
                if (resultCode == RESULT_OK) {
                    // filePath comes from takePicture, or from onRestoreInstanceState when the
                    // activity was re-created while the camera was open.
                    if (filePath != null) {
                        if (targetImageView != null) {
                            targetImageView.setImageBitmap(Upload.getPreviewBitmap(filePath));
                        }
                        resizedPath = ImageFactory.resizeImage(Upload.getFullBitMap(filePath), 700, 600, this);
                        if (resizedPath != null) {
                            filePath = resizedPath;
                        }
                        // Stored under the question tapped last, so a retake for the same question
                        // replaces the older photo.
                        pictures.put(currentQuestionId, filePath);
                    } else {
                        Utility.showToasty(this, "An error occured gettin file.Try again");
                    }
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // filePath and the photo's question are written to the state bundle and read back in
        // onRestoreInstanceState, so a photo taken while the screen is re-created is kept.
        outState.putString("filePath", filePath);
        outState.putString("currentQuestionId", currentQuestionId);
        outState.putBoolean("surveyConstructed", surveyConstructed);
        // Also hands the parent layout's children to the application object.
        appContext.setPreviousSurveys(Utility.getLayoutChildren(parentLayout));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoring both values lets a camera result that arrives after re-creation still find its
        // file and question.
        filePath = savedInstanceState.getString("filePath");
        currentQuestionId = savedInstanceState.getString("currentQuestionId");
    }
}
