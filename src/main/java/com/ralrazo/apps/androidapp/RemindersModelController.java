/*
 * Wraps the reminders DAO. Reads are returned as a Flowable for callers to subscribe to, and each
 * write starts at once on the io scheduler without being waited on.
 */
package com.ralrazo.apps.androidapp;

import android.content.Context;

import com.torlarex.common.RalrazoRoomDatabase;
import com.ralrazo.apps.androidapp.data.models.RemindersModel;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RemindersModelController {
    private final RalrazoRoomDatabase appdb;

    public RemindersModelController(RalrazoRoomDatabase appDatabase) {
        appdb = appDatabase;
    }

    public Flowable<List<RemindersModel>> getReminders(Context context) {
        // Returned without a subscription; the caller chooses the threads and owns the
        // subscription.
        return appdb.RemindersDao().getReminders();
    }

    public boolean deleteReminder(RemindersModel remindersModel) {
        // The delete is queued on the io scheduler and true is returned before it runs, whatever
        // its outcome.
        Completable.fromAction(() -> {
            appdb.RemindersDao().deleteReminder(remindersModel);
        }).subscribeOn(Schedulers.io()).subscribe();
        return true;
    }

    public void addReminder(RemindersModel remindersModel) {
        Completable.fromAction(() -> {
            appdb.RemindersDao().insertReminder(remindersModel);
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public void updateReminders(RemindersModel remindersModel) {
        Completable.fromAction(() -> {
            appdb.RemindersDao().updateReminder(remindersModel);
        }).subscribeOn(Schedulers.io()).subscribe();
    }

}
