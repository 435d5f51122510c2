package com.ralrazo.apps.androidapp.data.dao;

import androidx.lifecycle.LiveData;

import com.ralrazo.apps.androidapp.data.entities.SurveyEntity;

import java.util.List;

public interface SurveysDao {
    void insert(SurveyEntity reminder);

    void insertAll(List<SurveyEntity> surveys);

    void update(SurveyEntity reminders);

    void clearTable();

    /**
     * Returns LiveData, so observers receive a fresh list after writes to the table.
     */
    LiveData<List<SurveyEntity>> getSurveys();

    SurveyEntity getById(int id);

}
