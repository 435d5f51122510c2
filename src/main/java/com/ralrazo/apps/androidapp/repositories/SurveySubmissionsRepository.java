/*
 * Stores survey submissions locally through ActiveAndroid and uploads them. Query methods filter
 * rows by the completed, submitted and submitting flags, newest local id first. An upload goes
 * through submitSurveyWithProximitySuitabilityCheck: a background worker checks the client's
 * proximity, then submitSurvey runs the session or distance check in publishSurveyResult, sends
 * answers and files, and either deletes the row or saves the error. submitSurvey reads the
 * submission and callback from instance fields, so those must be set before it runs.
 * submitCompleteSurveys drives the same path for every pending completed submission.
 */
package com.ralrazo.apps.androidapp.repositories;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.torlarex.common.LocationEntity;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.SalesRep;
import com.ralrazo.apps.androidapp.SalesRepAppointmentEntity;
import com.ralrazo.apps.androidapp.SurveyAnswerModelBinder;
import com.ralrazo.apps.androidapp.SurveyAnswerView;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;
import com.ralrazo.apps.androidapp.data.entities.SurveyAnswerEntity;
import com.ralrazo.apps.androidapp.data.models.Client;
import com.ralrazo.apps.androidapp.data.models.Survey;
import com.ralrazo.apps.androidapp.data.models.SurveyAnswer;
import com.ralrazo.apps.androidapp.data.models.SurveySubmission;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SurveySubmissionsRepository {
    private final String TAG = SurveySubmissionsRepository.class.getName();

    private final Context context;

    public SurveySubmissionsRepository(Context context) {
        this.context = context;
    }

    /**
     * Each mark method sets one flag, saves the row at once and returns the same instance; no
     * other flag is cleared.
     */
    public SurveySubmission markCompleted(SurveySubmission surveySubmission) {
        surveySubmission.setCompleted(true);
        surveySubmission.save();
        return surveySubmission;
    }

    public SurveySubmission markSubmitted(SurveySubmission surveySubmission) {
        surveySubmission.setSubmitted(true);
        surveySubmission.save();
        return surveySubmission;
    }

    public SurveySubmission markSubmitting(SurveySubmission surveySubmission) {
        surveySubmission.setSubmitting(true);
        surveySubmission.save();
        return surveySubmission;
    }

    /**
     * Re-links the submission to the locally stored Survey with the same server id before writing,
     * so a survey object built elsewhere is replaced by whatever that lookup returns. A submission
     * without a survey is saved as is.
     */
    public SurveySubmission saveSubmission(SurveySubmission surveySubmission) {
        if (surveySubmission.getSurvey() != null) {
            Survey survey = new Select()
                .from(Survey.class)
                .where("server_id = ?", surveySubmission.getSurvey().getServerId())
                .executeSingle();

            surveySubmission.setSurvey(survey);
        }

        surveySubmission.save();
        return surveySubmission;
    }

    /**
     * Resets completed and submitted to false before saving; the submitting flag keeps its current
     * value.
     */
    public SurveySubmission saveNewSubmission(SurveySubmission surveySubmission) {
        surveySubmission.setCompleted(false);
        surveySubmission.setSubmitted(false);
        return saveSubmission(surveySubmission);
    }

    /**
     * Returns all submissions regardless of flags, ordered by descending local id.
     */
    public List<SurveySubmission> getSubmissions() {
        List<SurveySubmission> surveySubmissions = new Select().from(SurveySubmission.class)
            .orderBy("id DESC").execute();
        for (SurveySubmission surveySubmission : surveySubmissions) {
            if (!surveySubmission.getSurvey().getSurveyType().equalsIgnoreCase("general")) {
                Gson gson = Utility.getGsonConverterBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            }
        }
        return surveySubmissions;
    }

    public List<SurveySubmission> getSubmittedSubmissions() {
        return new Select().from(SurveySubmission.class).where("submitted = ?", true)
            .orderBy("id DESC").execute();
    }

    /**
     * Drafts are rows not yet completed; the submitted flag is not consulted.
     */
    public List<SurveySubmission> getDraftSubmissions() {
        return new Select().from(SurveySubmission.class).where("completed = ?", false)
            .orderBy("id DESC").execute();
    }

    /**
     * The three where calls combine with AND: completed, not yet submitted and not being submitted
     * now. submitSurvey sets submitting before uploading, which keeps an in-flight row out of this
     * list.
     */
    public List<SurveySubmission> getPendingCompletedSubmissions() {
        return new Select().from(SurveySubmission.class)
            .where("completed = ?", true)
            .where("submitted = ?", false)
            .where("submitting = ?", false).orderBy("id DESC").execute();
    }

    public void delete(SurveySubmission surveySubmission) {
        surveySubmission.delete();
    }

    /**
     * Looks up by local primary key, unlike SurveysRepository.find, which matches server_id.
     */
    public SurveySubmission find(long id) {
        return SurveySubmission.load(SurveySubmission.class, id);
    }

    /**
     * Shared with submitSurvey, which reads the submission and callback from these fields rather
     * than from parameters.
     */
    SurveySubmissionCallback surveySubmissionCallback;
    SurveySubmission surveySubmission;
    ComplexResponse<Boolean> proximitySuitability;

    /**
     * Stores the arguments in the shared fields and starts one worker; the upload itself happens
     * later, on the main thread, once the worker finishes.
     */
    public void submitSurveyWithProximitySuitabilityCheck(SurveySubmission surveySubmission, SurveySubmissionCallback surveySubmissionCallback) {
        this.surveySubmission = surveySubmission;
        this.surveySubmissionCallback = surveySubmissionCallback;

        new ProximitySuitabilityWorker(surveySubmission, surveySubmissionCallback).execute(surveySubmission);
    }

    /**
     * Carries its own submission and callback, so that when several workers run at once, as in
     * submitCompleteSurveys, each restores its own pair into the shared fields before calling
     * submitSurvey.
     */
    private class ProximitySuitabilityWorker extends AsyncTask<SurveySubmission, Void, Void> {
        private final SurveySubmission submission;
        private final SurveySubmissionCallback callback;
        private ComplexResponse<Boolean> suitability;

        ProximitySuitabilityWorker(SurveySubmission submission, SurveySubmissionCallback callback) {
            this.submission = submission;
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(SurveySubmission... surveySubmissions) {
            // Only submissions linked to a client are checked. Otherwise no result is set and
            // the submission goes ahead.
            if (surveySubmissions[0].getClient() != null) {
                SalesRep salesRep = new SalesRep(context);
                suitability = salesRep.proximitySuitable(ClientEntity.fromModel(surveySubmissions[0].getClient()));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Needed because another call may have overwritten the shared fields while this worker
            // ran; without it submitSurvey would upload a different submission.
            SurveySubmissionsRepository.this.surveySubmission = submission;
            SurveySubmissionsRepository.this.surveySubmissionCallback = callback;
            proximitySuitability = suitability;

            // When the check fails, the submission is only saved, a toast is shown and onError
            // runs.
            if (proximitySuitability != null && !proximitySuitability.value) {
                surveySubmission.save();
                Utility.showToasty(context, proximitySuitability.message);
                surveySubmissionCallback.onError();
            } else {
                submitSurvey();
            }
        }
    };

    /**
     * Builds the payload from the submission in the shared fields: survey server id, user email,
     * one answer view per stored answer, and the client server id when a client is linked. The row
     * is saved as submitting before anything is sent, then publishSurveyResult decides whether the
     * upload may go ahead; null means it may. Success deletes the local row and reports it. A
     * returned message or any thrown exception clears submitting, stores the message as the
     * submission error and calls onError, leaving the row pending again.
     */
    public void submitSurvey() {
        com.ralrazo.apps.androidapp.Survey survey = new com.ralrazo.apps.androidapp.Survey(context);
        SurveySubmission surveySubmission = this.surveySubmission;
        SurveySubmissionCallback surveySubmissionCallback = this.surveySubmissionCallback;

        final SurveyAnswerModelBinder surveyAnswerBinder = new SurveyAnswerModelBinder();
        surveyAnswerBinder.setSurveyId(this.surveySubmission.getSurvey().getServerId());
        surveyAnswerBinder.setSalesRepEmail(Utility.getUserEmail(context));
        final List<SurveyAnswerView> answerViews = new ArrayList<>();
        SurveyAnswer[] answers = this.surveySubmission.getSurveyAnswers();
        for (SurveyAnswer answer : answers) {
            answerViews.add(SurveyAnswerEntity.fromModel(answer).toSurveyAnswerView());
        }

        surveyAnswerBinder.setQuestionAnswers(answerViews);

        if (surveySubmission.getClient() != null) {
            surveyAnswerBinder.setClientId(surveySubmission.getClient().getServerId());
        }

        surveySubmission.setSubmitting(true);
        surveySubmission.save();

        surveySubmissionCallback.onSubmitting(surveySubmission);
        try {
            String errorMessage = publishSurveyResult(surveySubmission);
            if (errorMessage == null) {
                if (surveySubmission.getFiles() != null) {
                    // Only the values of the files map are sent; its keys are dropped.
                    survey.submitSurvey(surveyAnswerBinder, new ArrayList(surveySubmission.getFiles().values()));
                } else {
                    survey.submitSurvey(surveyAnswerBinder, new ArrayList<>());
                }

                // The row is removed after a successful upload, so the object passed to onSuccess
                // no longer has a stored counterpart.
                surveySubmission.delete();
                surveySubmissionCallback.onSuccess(surveySubmission);
            } else {
                surveySubmission.setSubmitting(false);
                surveySubmission.setSubmissionError(errorMessage);
                surveySubmission.save();
                surveySubmissionCallback.onError();
            }

        } catch (Exception e) {
            surveySubmission.setSubmitting(false);
            surveySubmission.setSubmissionError(e.getMessage());
            surveySubmission.save();
            surveySubmissionCallback.onError();
        }
    }

    /**
     * Starts a check-and-submit for each pending completed submission without waiting for earlier
     * ones. onCompleted is fired by whichever callback belongs to the last index, so the two lists
     * it receives hold only the results reported by then. With an empty pending list nothing
     * starts and onCompleted is not called.
     */
    public void submitCompleteSurveys(SurveySubmissionsCallback surveySubmissionsCallback) {
        List<SurveySubmission> surveySubmissions = getPendingCompletedSubmissions();
        List<SurveySubmission> submittedSurveys = new ArrayList<>();
        List<SurveySubmission> errorSubmittedSurveys = new ArrayList<>();

        for (int i = 0; i < surveySubmissions.size(); i++) {
            SurveySubmission surveySubmission = surveySubmissions.get(i);
            int finalI = i;

            submitSurveyWithProximitySuitabilityCheck(surveySubmission, new SurveySubmissionCallback() {
                @Override
                public void onSubmitting(SurveySubmission surveySubmission) {
                    surveySubmissionsCallback.onSubmitting(surveySubmission);
                }

                @Override
                public void onSuccess(SurveySubmission surveySubmission) {
                    submittedSurveys.add(surveySubmission);
                    surveySubmissionsCallback.onSuccess(surveySubmission);

                    if (finalI == (surveySubmissions.size() - 1)) {
                        surveySubmissionsCallback.onCompleted(submittedSurveys, errorSubmittedSurveys);
                    }
                }

                @Override
                public void onError() {
                    // Adds the submission captured from the loop, since this onError carries no
                    // argument.
                    errorSubmittedSurveys.add(surveySubmission);
                    surveySubmissionsCallback.onError(surveySubmission);

                    if (finalI == (surveySubmissions.size() - 1)) {
                        surveySubmissionsCallback.onCompleted(submittedSurveys, errorSubmittedSurveys);
                    }
                }
            });
        }
    }

    /**
     * Batch-level callback for submitCompleteSurveys: onError(SurveySubmission) carries the failed
     * item, and onCompleted receives the succeeded and failed lists.
     */
    public interface SurveySubmissionsCallback {

        void onSubmitting(SurveySubmission surveySubmission);

        void onSuccess(SurveySubmission surveySubmission);

        void onError();

        void onError(SurveySubmission surveySubmission);

        void onCompleted(List<SurveySubmission> submittedSurveys, List<SurveySubmission> errorSubmittedSurveys);
    }

    public interface SurveySubmissionCallback {
        void onSubmitting(SurveySubmission surveySubmission);

        void onSuccess(SurveySubmission surveySubmission);

        void onError();
    }

    /**
     * Returns null when the submission may be uploaded, otherwise a user-facing message saying why
     * not. For client-based surveys, an appointment today for the client with status "in session"
     * in any letter case skips the distance test. Otherwise the device location is required, a
     * client at latitude and longitude -1 counts as having no location, and the distance must not
     * exceed 200: a distance of 250 returns the message, while exactly 200 passes. When a location
     * exists and no check failed, a location record is queued on the application for a later push.
     */
    private String publishSurveyResult(SurveySubmission surveySubmission) {
        Survey survey = surveySubmission.getSurvey();
        Location location = ((RalrazoApplication) context.getApplicationContext()).getCurrentLocation();
        // present survey is a client based survey
        if (survey.getSurveyType().equals("client-based")) {
            // check if the session is still active for this client
            Client client = surveySubmission.getClient();

            String todaysDate = Utility.formatDateToDayMonthYear(new Date());
            final String salesRepEmail = Utility.getUserEmail(context);
            com.ralrazo.apps.androidapp.Client clientApi = new com.ralrazo.apps.androidapp.Client(context);
            List<SalesRepAppointmentEntity> appointmentEntities = clientApi.getSalesRepAppointments(todaysDate);
            final String inSession = "in session";

            boolean clientSessionActive = false;
            for (SalesRepAppointmentEntity appointmentEntity : appointmentEntities) {
                // Appointment client ids are strings, so the client's server id is converted
                // before comparing; one matching in-session appointment is enough.
                if (appointmentEntity.ClientId.equals(String.valueOf(client.getServerId()))) {
                    if (appointmentEntity.Status.equalsIgnoreCase(inSession)) {
                        clientSessionActive = true;
                    }
                }
            }

            // no active session for this client: check the distance to the client
            if (!clientSessionActive) {
                if (location == null) {
                    return "We do not have your location which is required to submit client based survey. Try again.";
                }

                if (client.getLatitude() == -1 && client.getLongitude() == -1) {
                    return "Client location not set";
                }

                double distance = Utility.getDistanceBetweenCordinates(location.getLatitude(), location.getLongitude(),
                    client.getLatitude(), client.getLongitude());

                if (distance > 200) {
                    return "You are " + Utility.formatToTwoDecimalPlaces(distance) + " Metres away from " + Utility.getClientAlias(context) + " site. You need to be within 200 metres.";
                }
            }
        }

        // Reached for surveys of every type, including general ones, so each passing check also
        // records where the survey was filled.
        if (location != null) {
            LocationEntity locationEntity = new LocationEntity();
            locationEntity.setDescription("User filled survey");
            locationEntity.setSalesRepEmail(Utility.getUserEmail(context));
            locationEntity.setDateTracked(new Date());
            locationEntity.setLatitude(location.getLatitude());
            locationEntity.setLongitude(location.getLongitude());
            // The physical address comes from the first geocoded result; with none, the entity is
            // queued without it.
            List<Address> addresses = Utility.getStreetAddress(location, context);
            if (addresses != null && !addresses.isEmpty()) {
                locationEntity.setPhysicalAddress(Utility.getAddress(addresses.get(0)));
            }

            ((RalrazoApplication) context.getApplicationContext()).addLocationPendingPush(locationEntity);
        }

        return null;
    }

    /**
     * Deletes every stored submission whatever its flags and reports success synchronously; this
     * method never calls onError.
     */
    public void deleteAll(DeleteSubmissionsCallback deleteSubmissionsCallback) {
        new Delete().from(SurveySubmission.class).execute();
        deleteSubmissionsCallback.onSuccess();
    }

    public interface DeleteSubmissionsCallback {
        void onSuccess();
        void onError();
    }
}
