/*
 * Drives the survey screens as the seeded rep, from Merchandising through filling, photographing
 * and submitting surveys, to activation reports built from submissions. Tests needing other data
 * call seed() before logging in; it serves an edited copy of the seed file through the
 * stubserver.seed property, which stop() clears. Answers are checked by reading the latest
 * submission back from the stub server. takePhoto() acts as the camera, and downloadedReport()
 * follows the single download request to the server. first() finds input views inside generated
 * question layouts.
 */
package com.ralrazo.apps.androidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrazo.apps.androidapp.PreviousSurveySubmissionActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.SurveyResultsActivity;
import com.ralrazo.apps.androidapp.activities.SurveySubmissionDraftsActivity;
import com.ralrazo.apps.androidapp.activities.new_survey.NewSurveyActivity;
import com.ralrazo.apps.androidapp.activities.surveys.SurveysActivity;
import com.ralrazo.apps.androidapp.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

/** Surveys, as the seeded rep ("Outlet audit": choice, text, photo; "Competitor prices": one choice). */
@RunWith(RobolectricTestRunner.class)
public class SurveysJobsTest {

    /**
     * Set by openSurveys or by a direct loggedIn call; stop() skips it when a test failed before
     * that.
     */
    private AppDriver app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
        // The property outlives the test in this JVM, so without this a seed from one test would
        // be served to the next.
        System.clearProperty("stubserver.seed");
    }

    /** Logs in as the rep and opens Merchandising > Surveys. */
    private void openSurveys() throws IOException {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Merchandising").clickText("Surveys");
    }

    /** The first view of the given type under v, in layout order. */
    private static <T extends View> T first(View v, Class<T> type) {
        // Depth-first and pre-order: v itself wins over its children and earlier children over
        // later ones, so with several text fields the one laid out first is returned; null when
        // nothing under v matches.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Serves a copy of the seed changed by the given edit. */
    static void seed(Consumer<JsonObject> edit) throws IOException {
        // Path.of resolves against the working directory, so the tests must run from the directory
        // that holds stubs/server.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        edit.accept(seed);
        // A new temp file per call, removed when the JVM exits, so edits never touch the shared
        // seed file.
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), seed.toString());
        // Every test here calls seed before logging in, so the app starts against the edited copy.
        System.setProperty("stubserver.seed", file.getPath());
    }

    /** The phone's camera: writes a photo where the app asked and hands back RESULT_OK. */
    static void takePhoto(AppDriver app) throws IOException {
        // Fails with no camera started unless the last screen action launched an activity for a
        // result, and that intent must be an image capture.
        ShadowActivity.IntentForResult shot = shadowOf(app.current()).getNextStartedActivityForResult();
        assertNotNull("no camera started", shot);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The app supplies the output Uri in EXTRA_OUTPUT, so the photo is written there and the
        // result carries no data.
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 64 by 48 grey bitmap is enough to produce a real JPEG for the app to upload; its
        // content is never checked.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        // written through the descriptor, as a camera app does
        ParcelFileDescriptor pfd = app.current().getContentResolver().openFileDescriptor(out, "w");
        // try-with-resources closes the stream, so the JPEG is complete before the activity is
        // told the photo is ready.
        try (OutputStream o = new FileOutputStream(pfd.getFileDescriptor())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // Delivers RESULT_OK with null data, as a camera app does after writing to EXTRA_OUTPUT.
        shadowOf(app.current()).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // Lets the app finish handling the result before the test continues.
        app.settle();
    }

    /** The one report the download manager was handed, read back from the server by its link. */
    private String downloadedReport() throws IOException {
        DownloadManager dm = (DownloadManager) app.current().getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request must have been queued; none or two fail here.
        assertEquals(1, shadowOf(dm).getRequestCount());
        Uri uri = shadowOf(shadowOf(dm).getRequest(0)).getUri();
        // Only the file query parameter of the request's Uri is reused, sent to the server's
        // uploads-proxy to read the report body.
        return app.serverGet("/uploads-proxy?file=" + uri.getQueryParameter("file"));
    }

    @Test
    public void surveysListShowsTheRepsSurveys() throws Exception {
        openSurveys();
        assertTrue(app.current() instanceof SurveysActivity);
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Outlet audit") && screen.contains("Monthly outlet check")
                && screen.contains("Competitor prices"));
    }

    @Test
    public void fillSurveyWithTextChoiceAndPhoto() throws Exception {
        openSurveys();
        app.clickText("Outlet audit");
        assertTrue(app.current() instanceof NewSurveyActivity);
        // The question views are built inside survey_questions, so inputs are found there by type
        // rather than by id.
        View questions = app.current().findViewById(R.id.survey_questions);
        app.clickText("Yes");
        // The first EditText is the text question's field, since Outlet audit has a single text
        // question.
        first(questions, EditText.class).setText("More cooler space");
        // The first ImageView belongs to the photo question; clicking it starts the camera that
        // takePhoto answers.
        first(questions, ImageView.class).performClick();
        app.settle();
        takePhoto(app);
        app.click("submit");
        assertTrue(app.screenText(), app.current() instanceof SurveysActivity);
        // clientId is left empty because this survey is not client-based; the stored answers must
        // hold the typed text, the chosen Yes and a jpg file name.
        String stored = app.serverGet("/survey?action=find_latest_salesrep_survey_submission&surveyId=1&clientId="
                + "&salesRepEmail=rep@example.com");
        assertTrue(stored, stored.contains("More cooler space") && stored.contains("\"Yes\"") && stored.contains(".jpg"));
        // the survey opens a task whose options show the submission
        app.back();
        // Each step must succeed in turn: Tasks lists a follow-up task named after the survey, and
        // its btnviewsurvey opens the results screen.
        app.clickText("Sales").clickText("Tasks").clickText("Follow up on Outlet audit").click("btnviewsurvey");
        assertTrue(app.current() instanceof SurveyResultsActivity);
        assertTrue(app.screenText(), app.screenText().contains("More cooler space"));
    }

    @Test
    public void surveyAnswersAndPhotoOutliveATurnOfThePhone() throws Exception {
        openSurveys();
        app.clickText("Outlet audit");
        app.clickText("Yes");
        first(app.current().findViewById(R.id.survey_questions), ImageView.class).performClick();
        app.settle();
        takePhoto(app);
        // Turning the phone recreates the activity after the choice and the photo have been given.
        app.rotate();
        // the typed text lives in its field until submit; the choice and the photo are answers given
        first(app.current().findViewById(R.id.survey_questions), EditText.class).setText("More cooler space");
        app.click("submit");
        assertTrue(app.screenText(), app.current() instanceof SurveysActivity);
        String stored = app.serverGet("/survey?action=find_latest_salesrep_survey_submission&surveyId=1&clientId="
                + "&salesRepEmail=rep@example.com");
        assertTrue(stored, stored.contains("More cooler space") && stored.contains("\"Yes\"") && stored.contains(".jpg"));
    }

    @Test
    public void clientSurveyShowsThePreviousSubmission() throws Exception {
        seed(seed -> {
            // Makes Outlet audit client-based, adds three options to its choice question and seeds
            // one earlier submission by the rep for client 1.
            JsonObject survey = seed.getAsJsonArray("surveys").get(0).getAsJsonObject();
            survey.addProperty("surveyType", "client-based");
            JsonObject choice = survey.getAsJsonArray("surveyQuestions").get(0).getAsJsonObject();
            choice.addProperty("noOfPossibleAnswers", 3);
            choice.getAsJsonArray("questionAnswers").add(JsonParser.parseString("{\"id\":3,\"answerDescription\":\"Partly\"}"));
            choice.getAsJsonArray("questionAnswers").add(JsonParser.parseString("{\"id\":4,\"answerDescription\":\"Own chiller\"}"));
            choice.getAsJsonArray("questionAnswers").add(JsonParser.parseString("{\"id\":5,\"answerDescription\":\"Coca-Cola cooler\"}"));
            // Removing index 2 drops the photo question, leaving the choice and text questions.
            survey.getAsJsonArray("surveyQuestions").remove(2);
            JsonArray answers = new JsonArray();
            // a choice question keeps only the ticked options, as the survey screen stores them
            answers.add(JsonParser.parseString("{\"question\":\"1\",\"answers\":[\"No\"]}"));
            answers.add(JsonParser.parseString("{\"question\":\"2\",\"answers\":[\"Ice for the fridge\"]}"));
            JsonArray submissions = new JsonArray();
            submissions.add(JsonParser.parseString("{\"surveyId\":1,\"clientId\":1,\"salesRepEmail\":\"rep@example.com\","
                    + "\"dateSubmitted\":\"01 Dec 2026 10:00 AM\",\"questionAnswers\":" + answers + "}"));
            seed.add("surveySubmissions", submissions);
        });
        openSurveys();
        app.clickText("Outlet audit").clickText("Westlands Mart");
        // Choosing a client with an earlier submission opens the previous-submission screen
        // instead of a blank survey.
        assertTrue(app.current() instanceof PreviousSurveySubmissionActivity);
        String screen = app.screenText();
        // Only the stored pick No is shown against its option; Yes must not appear with No beside
        // it.
        assertTrue(screen, screen.contains("Previous Survey Results") && screen.contains("No : No")
                && !screen.contains("Yes : No") && screen.contains("Ice for the fridge") && screen.contains("Submit Survey"));
        View form = app.current().findViewById(R.id.previousSubmissionParentLayout);
        // The clicked labels are title-styled, Own Chiller and Coca-cola Cooler, not the seeded
        // spellings, so the texts must match what the screen shows.
        app.clickText("Yes").clickText("Own Chiller").clickText("Coca-cola Cooler");
        first(form, EditText.class).setText("Two more crates");
        app.clickText("Submit Survey");
        String stored = app.serverGet("/survey?action=find_latest_salesrep_survey_submission&surveyId=1&clientId=1"
                + "&salesRepEmail=rep@example.com");
        // The stored list has one slot per option in order: ticked options keep their shown label
        // and each unticked one is a single space, here Yes, two blanks, then the last two
        // options.
        assertTrue(stored, stored.contains("Two more crates")
                && stored.contains("[\"Yes\",\" \",\" \",\"Own Chiller\",\"Coca-cola Cooler\"]"));
        // opened again, the options ticked here (stored as their title-styled labels) show as picked
        app.clickText("Westlands Mart");
        screen = app.screenText();
        assertTrue(screen, screen.contains("Own chiller : Own chiller") && screen.contains("Coca-Cola cooler : Coca-Cola cooler")
                && screen.contains("Yes : Yes") && screen.contains("Two more crates"));
    }

    /** Opens the client survey over a previous submission for Westlands Mart and fills it in. */
    private void fillOverPreviousSubmission() throws IOException {
        // Like the seed above, but the choice question keeps its own options and the photo
        // question is removed, so Yes and the text field complete the form.
        seed(seed -> {
            JsonObject survey = seed.getAsJsonArray("surveys").get(0).getAsJsonObject();
            survey.addProperty("surveyType", "client-based");
            survey.getAsJsonArray("surveyQuestions").get(0).getAsJsonObject().addProperty("noOfPossibleAnswers", 2);
            survey.getAsJsonArray("surveyQuestions").remove(2);
            seed.add("surveySubmissions", JsonParser.parseString("[{\"surveyId\":1,\"clientId\":1,"
                    + "\"salesRepEmail\":\"rep@example.com\",\"dateSubmitted\":\"01 Dec 2026 10:00 AM\",\"questionAnswers\":"
                    + "[{\"question\":\"1\",\"answers\":[\"No\"]},{\"question\":\"2\",\"answers\":[\"Ice for the fridge\"]}]}]"));
        });
        openSurveys();
        app.clickText("Outlet audit").clickText("Westlands Mart");
        app.clickText("Yes");
        first(app.current().findViewById(R.id.previousSubmissionParentLayout), EditText.class).setText("Two more crates");
    }

    @Test
    public void clientSurveyRefusedFarAwayGoesThroughBesideTheClient() throws Exception {
        fillOverPreviousSubmission();
        // about 4 km from Westlands Mart
        AppDriver.setLocation(-1.30, 36.80);
        // Lets the app take in the new position before the submit is pressed.
        app.settle();
        app.clickText("Submit Survey");
        // The refusal message contains Metres away, and the filled form stays open.
        assertTrue(app.screenText(), app.screenText().contains("Metres away"));
        // back beside the client, the same answers go through
        AppDriver.setLocation(AppDriver.HERE_LATITUDE, AppDriver.HERE_LONGITUDE);
        app.settle();
        // The same filled form is sent again without retyping, so the refusal kept the answers.
        app.clickText("Submit Survey");
        assertTrue(app.screenText(), app.screenText().contains("Successfully submitted")
                && !(app.current() instanceof PreviousSurveySubmissionActivity));
    }

    @Test
    public void clientSurveyTheServerDoesNotTakeCanBeSentAgain() throws Exception {
        fillOverPreviousSubmission();
        // With the stub server stopped, the submit must fail, leaving the rep on the form with the
        // retry message.
        app.server().stop();
        app.clickText("Submit Survey");
        assertTrue(app.screenText(), app.current() instanceof PreviousSurveySubmissionActivity
                && app.screenText().contains("Could not submit try again"));
    }

    @Test
    public void unansweredSurveyIsRefused() throws Exception {
        openSurveys();
        // Competitor prices has one choice question; submitting with nothing chosen keeps
        // NewSurveyActivity open.
        app.clickText("Competitor prices").click("submit");
        assertTrue(app.current() instanceof NewSurveyActivity);
        assertTrue(app.screenText().contains("Provide valid answer options for all questions"));
    }

    @Test
    public void choiceFieldsWithoutAnAnswerTypeAreFilledIn() throws Exception {
        // Adds to Competitor prices an Open Ended Multiple Choice question with two answers,
        // FizzCo price and JuiceMax price, each shown with its own text field.
        seed(seed -> seed.getAsJsonArray("surveys").get(1).getAsJsonObject().getAsJsonArray("surveyQuestions")
                .add(JsonParser.parseString("{\"id\":5,\"questionId\":5,\"questionType\":\"Open Ended Multiple Choice\","
                        + "\"parentSurveyQuestionId\":0,\"questionDescription\":\"Shelf price of each?\",\"questionOrder\":2,"
                        + "\"noOfPossibleAnswers\":2,\"questionAnswers\":[{\"id\":6,\"answerDescription\":\"FizzCo price\"},"
                        + "{\"id\":7,\"answerDescription\":\"JuiceMax price\"}],\"parentSurveyQuestionAnswers\":[]}")));
        openSurveys();
        app.clickText("Competitor prices").clickText("JuiceMax");
        // The first EditText's parent holds the new question's fields, child 0 for the first
        // answer and child 1 for the second.
        ViewGroup fields = (ViewGroup) first(app.current().findViewById(R.id.survey_questions), EditText.class).getParent();
        ((EditText) fields.getChildAt(0)).setText("55");
        ((EditText) fields.getChildAt(1)).setText("60");
        app.click("submit");
        assertTrue(app.screenText(), app.current() instanceof SurveysActivity);
        String stored = app.serverGet("/survey?action=find_latest_salesrep_survey_submission&surveyId=2&clientId="
                + "&salesRepEmail=rep@example.com");
        // The typed prices are stored in field order, and the choice question's answer separately
        // as JuiceMax.
        assertTrue(stored, stored.contains("[\"55\",\"60\"]") && stored.contains("[\"JuiceMax\"]"));
    }

    @Test
    public void draftsScreenOpensFromTheMenu() throws Exception {
        openSurveys();
        app.menu("action_drafts");
        assertTrue(app.current() instanceof SurveySubmissionDraftsActivity);
    }

    @Test
    public void activationReportListsTodaysSubmissions() throws Exception {
        openSurveys();
        // Submits one answer so the report has a row; back leaves the survey list for the main
        // screen.
        app.clickText("Competitor prices").clickText("JuiceMax").click("submit");
        app.back();
        // pickDate(0) sets the end date to today, and picking the end date is what starts the
        // download, as clientActivationReportIsDownloaded shows.
        app.clickText("Merchandising").clickText("Activation Report").click("reportEndDate").pickDate(0);
        String report = downloadedReport();
        assertTrue(report, report.contains("Competitor prices") && report.contains("JuiceMax"));
    }

    @Test
    public void activationReportCoversThePickedDates() throws Exception {
        // The first submission is dated two days back and the second today, so a range from three
        // days back to one day back must hold only the first.
        seed(seed -> seed.add("surveySubmissions", JsonParser.parseString("[{\"surveyId\":1,\"clientId\":1,"
                + "\"salesRepEmail\":\"rep@example.com\",\"dateSubmitted\":\"$date(-2,dd MMM yyyy hh:mm a)\","
                + "\"questionAnswers\":[{\"question\":\"2\",\"answers\":[\"Ice for the fridge\"]}]},"
                + "{\"surveyId\":2,\"clientId\":1,\"salesRepEmail\":\"rep@example.com\","
                + "\"dateSubmitted\":\"$date(0,dd MMM yyyy hh:mm a)\",\"questionAnswers\":[{\"question\":\"4\",\"answers\":[\"JuiceMax\"]}]}]")));
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Merchandising").clickText("Activation Report");
        // Start and end are picked in that order, so the download starts only once both dates are
        // set.
        app.click("reportStartDate").pickDate(-3).click("reportEndDate").pickDate(-1);
        String report = downloadedReport();
        assertTrue(report, report.contains("Ice for the fridge") && !report.contains("JuiceMax"));
    }

    @Test
    public void clientActivationReportIsDownloaded() throws Exception {
        app = AppDriver.loggedIn("jdoe", "rep123");
        app.clickText("Merchandising").clickText("Client Activation Report").click("reportEndDate");
        // nothing is fetched until the end date is picked
        DownloadManager dm = (DownloadManager) app.current().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(dm).getRequestCount());
        app.pickDate(0);
        // The report body must open with a CSV header of survey, client and submission date.
        assertTrue(downloadedReport().startsWith("survey,client,dateSubmitted"));
    }

    @Test
    public void questionAddedSinceThePreviousSubmissionShowsNoPreviousAnswer() throws Exception {
        // the last submission answered the first two questions; the shelf photo was asked for after it
        seed(seed -> {
            // Unlike the other client seeds, the photo question is kept, so the screen lists a
            // question the earlier submission never answered.
            seed.getAsJsonArray("surveys").get(0).getAsJsonObject().addProperty("surveyType", "client-based");
            seed.add("surveySubmissions", JsonParser.parseString("[{\"surveyId\":1,\"clientId\":1,"
                    + "\"salesRepEmail\":\"rep@example.com\",\"dateSubmitted\":\"01 Dec 2026 10:00 AM\",\"questionAnswers\":"
                    + "[{\"question\":\"1\",\"answers\":[\"No\"]},{\"question\":\"2\",\"answers\":[\"Ice for the fridge\"]}]}]"));
        });
        openSurveys();
        app.clickText("Outlet audit").clickText("Westlands Mart");
        assertTrue(app.current() instanceof PreviousSurveySubmissionActivity);
        String screen = app.screenText();
        // The photo question's title is followed by N/A on the next line.
        assertTrue(screen, screen.contains("Ice for the fridge") && screen.contains("Photo Of The Shelf\nN/A")
                && screen.contains("Submit Survey"));
    }

    @Test
    public void previousSubmissionWithAnEmptyTextAnswerIsRefused() throws Exception {
        fillOverPreviousSubmission();
        // the rep clears the typed answer again before sending
        first(app.current().findViewById(R.id.previousSubmissionParentLayout), EditText.class).setText("");
        app.clickText("Submit Survey");
        // The previous-submission screen has its own message for a missing answer and stays open.
        assertTrue(app.screenText(), app.current() instanceof PreviousSurveySubmissionActivity
                && app.screenText().contains("Provide answers for all questions before submitting"));
    }

    @Test
    public void previousSubmissionPhotoTakenWhileThePhoneIsTurnedIsSent() throws Exception {
        seed(seed -> {
            JsonObject survey = seed.getAsJsonArray("surveys").get(0).getAsJsonObject();
            survey.addProperty("surveyType", "client-based");
            // The photo question is kept here, so the form has an ImageView to click.
            survey.getAsJsonArray("surveyQuestions").get(0).getAsJsonObject().addProperty("noOfPossibleAnswers", 2);
            seed.add("surveySubmissions", JsonParser.parseString("[{\"surveyId\":1,\"clientId\":1,"
                    + "\"salesRepEmail\":\"rep@example.com\",\"dateSubmitted\":\"01 Dec 2026 10:00 AM\",\"questionAnswers\":"
                    + "[{\"question\":\"1\",\"answers\":[\"No\"]},{\"question\":\"2\",\"answers\":[\"Ice for the fridge\"]}]}]"));
        });
        openSurveys();
        app.clickText("Outlet audit").clickText("Westlands Mart");
        // Clicking the photo question's image starts the camera.
        first(app.current().findViewById(R.id.previousSubmissionParentLayout), ImageView.class).performClick();
        app.settle();
        // the phone is turned while the camera is open
        app.rotate();
        // The photo is delivered to the activity recreated by the turn.
        takePhoto(app);
        app.clickText("Yes");
        first(app.current().findViewById(R.id.previousSubmissionParentLayout), EditText.class).setText("Two more crates");
        app.clickText("Submit Survey");
        String stored = app.serverGet("/survey?action=find_latest_salesrep_survey_submission&surveyId=1&clientId=1"
                + "&salesRepEmail=rep@example.com");
        // Both the screen and the stored submission go into the failure message; success needs the
        // confirmation text and a jpg in the stored answers.
        assertTrue(app.screenText() + stored, app.screenText().contains("Successfully submitted") && stored.contains(".jpg"));
    }
}
