/*
 * Room access to the visit table: insert, delete or update one VisitsModel, clear the table, and
 * read all rows either once or as a stream.
 */
package com.ralrazo.apps.androidapp.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ralrazo.apps.androidapp.data.models.VisitsModel;

import java.util.List;

import io.reactivex.Flowable;

/**
 * The visit in progress during a guided call (implemented by the given VisitDao_Impl).
 */
@Dao
public interface VisitDao {

    @Insert
    void insertVisit(VisitsModel visit);

    @Delete
    void deleteVisit(VisitsModel visit);

    @Update
    void updateVisit(VisitsModel visit);

    @Query("DELETE from visit")
    void deleteAll();

    /**
     * Emits the list again whenever the table changes, so a subscriber follows the visit without
     * querying again.
     */
    @Query("SELECT * from visit")
    Flowable<List<VisitsModel>> getVisits();

    @Query("SELECT * from visit")
    List<VisitsModel> getAllVisits();
}
