/*
 * Wraps the Room visit DAO: getVisits exposes the DAO's Flowable, and each write runs as a
 * Completable subscribed on the io scheduler, so callers return before the write happens and learn
 * nothing of its outcome.
 */
package com.ralrazo.apps.androidapp.repositories;

import android.content.Context;

import com.torlarex.common.RalrazoRoomDatabase;
import com.ralrazo.apps.androidapp.data.models.VisitsModel;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VisitRepository {

    private final RalrazoRoomDatabase appdb;

    public VisitRepository(RalrazoRoomDatabase ralrazoRoomDatabase) {
        appdb = ralrazoRoomDatabase;
    }

    public Flowable<List<VisitsModel>> getVisits(Context context) {
        return appdb.visitDao().getVisits();
    }

    /**
     * Returns true as soon as deleting all visits is scheduled, not after it completes.
     */
    public boolean deleteVisit() {
        Completable.fromAction(() -> appdb.visitDao().deleteAll()).subscribeOn(Schedulers.io()).
            subscribe();

        return true;
    }

    public void addVisit(VisitsModel visitsModel) {
        Completable.fromAction(() -> appdb.visitDao().insertVisit(visitsModel)).subscribeOn(Schedulers.io()).subscribe();
    }

    public void updateVisit(VisitsModel visitsModel) {
        Completable.fromAction(() -> appdb.visitDao().updateVisit(visitsModel)).subscribeOn(Schedulers.io()).subscribe();
    }
}
