/*
 * Room access to survey_answers. Single saves replace, batch saves skip rows that already exist,
 * and the queries read all surveys, surveys by submitted state, or a single survey.
 */
package com.ralrazo.apps.androidapp.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ralrazo.apps.androidapp.data.entities.SurveySubmissionEntity;

import java.util.List;

/**
 * Survey submissions kept until they are sent (implemented by the given SurveyAnswersDao_Impl).
 */
@Dao
public interface SurveyAnswersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SurveySubmissionEntity reminder);

    /**
     * IGNORE skips each survey whose key already exists, so a batch never overwrites rows already
     * stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<SurveySubmissionEntity> surveys);

    @Update
    void update(SurveySubmissionEntity SurveySubmissionEntity);

    @Query("DELETE from survey_answers")
    void clearTable();

    @Query("SELECT * from survey_answers")
    List<SurveySubmissionEntity> getSurveys();

    /**
     * Room binds the boolean as the integer 1 or 0, so LIKE compares submitted against that
     * number.
     */
    @Query("SELECT * from survey_answers WHERE submitted LIKE :pending")
    List<SurveySubmissionEntity> getPendingSurveys(boolean pending);

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * from survey_answers WHERE surveyId Like :id")
    SurveySubmissionEntity getById(int id);
}
