/*
 * Room access to the reminders table: reads are streamed, and each write touches a single row.
 */
package com.ralrazo.apps.androidapp.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ralrazo.apps.androidapp.data.models.RemindersModel;

import java.util.List;

import io.reactivex.Flowable;

/**
 * The rep's reminders; getReminders emits the list again after every change.
 */
@Dao
public interface RemindersDao {

    @Query("SELECT * FROM reminders")
    Flowable<List<RemindersModel>> getReminders();

    /**
     * A plain Insert aborts on a primary key clash. Update and Delete find their row by the
     * model's primary key.
     */
    @Insert
    void insertReminder(RemindersModel remindersModel);

    @Update
    void updateReminder(RemindersModel remindersModel);

    @Delete
    void deleteReminder(RemindersModel remindersModel);
}
