/*
 * Checks the app's Room database through the Robolectric application's own instance: a read on
 * each of eight DAOs and the reminders stream must run without error against the schema, then a
 * visit, a survey submission and a geofence check-in are written and read back. Direct DAO calls
 * go through off(), which runs them on one background thread, while stream reads use blockingFirst
 * on the test thread.
 */
package com.torlarex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.data.entities.SurveySubmissionEntity;
import com.ralrazo.apps.androidapp.data.models.GeofenceModel;
import com.ralrazo.apps.androidapp.data.models.VisitsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's Room database opens with every DAO, and the three given DAO impls work against its schema. */
@RunWith(RobolectricTestRunner.class)
public class RalrazoRoomDatabaseTest {

    /**
     * One thread, so submitted DAO work runs one task at a time, in submission order.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    /**
     * Blocks until the task finishes and returns its result; a failure inside surfaces as an
     * ExecutionException from get().
     */
    private <T> T off(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    @Test
    public void opensWithEveryDaoAndTheGivenImplsRoundTrip() throws Exception {
        RalrazoRoomDatabase db = ((RalrazoApplication) RuntimeEnvironment.getApplication()).ralrazoRoomDatabase;
        assertNotNull(db);
        // Results are discarded; each query only has to execute without throwing.
        off(() -> {
            db.locationModelDao().getUserLocations();
            db.geofenceZoneDao().getGeofenceZone();
            db.geofenceNotificationDao().getAllNotificationStatus();
            db.clientsDao().getClients();
            db.surveysDao().getSurveys();
            db.mProductModelDao().getAllProducts();
            db.mProductCategoryModelDao().getAllCategories();
            db.TimeoffDao().getAllTimeoff();
            return null;
        });
        assertNotNull(db.RemindersDao().getReminders().blockingFirst());

        VisitsModel visit = new VisitsModel();
        visit.setVisitAgenda("Restock");
        visit.setVisitStartTime(new Date(1000));
        off(() -> {
            db.visitDao().insertVisit(visit);
            return null;
        });
        // get(0) relies on this visit being the first stored row; the 1000 ms start time must come
        // back unchanged.
        VisitsModel stored = db.visitDao().getVisits().blockingFirst().get(0);
        assertEquals("Restock", stored.getVisitAgenda());
        assertEquals(1000, stored.getVisitStartTime().getTime());

        SurveySubmissionEntity answers = new SurveySubmissionEntity();
        answers.setSurveyId(5);
        answers.setFiles(Arrays.asList("photo.jpg"));
        answers.setSubmitted(false);
        answers.setQuestionAnswers(new ArrayList<>());
        off(() -> {
            db.surveyAnswersDao().insert(answers);
            return null;
        });
        // Passing false lists unsubmitted rows, so the count is 1 here and drops to 0 once the row
        // is updated with submitted set to true.
        assertEquals(1, (int) off(() -> db.surveyAnswersDao().getPendingSurveys(false).size()));
        // Looked up by the survey id 5 set above.
        SurveySubmissionEntity pending = off(() -> db.surveyAnswersDao().getById(5));
        assertEquals("photo.jpg", pending.getFiles().get(0));
        pending.setSubmitted(true);
        off(() -> {
            db.surveyAnswersDao().update(pending);
            return null;
        });
        assertTrue(off(() -> db.surveyAnswersDao().getPendingSurveys(false)).isEmpty());

        GeofenceModel checkIn = new GeofenceModel();
        checkIn.zoneId = 3;
        checkIn.checkInDate = "2026-12-17 08:00";
        checkIn.checkOutDate = "0";
        checkIn.active = true;
        checkIn.serverStatus = false;
        off(() -> {
            db.geofenceDao().insertGeofences(checkIn);
            // Keyed by zone 3, this sets the check-out value and active=false on the row just
            // inserted, which the assertions below confirm.
            db.geofenceDao().updateGeofence("2026-12-17 09:00", false, 3);
            return null;
        });
        GeofenceModel out = off(() -> db.geofenceDao().getBactchCheckinByZoneId(3).get(0));
        assertEquals("2026-12-17 09:00", out.checkOutDate);
        assertFalse(out.active);
    }
}
