/*
 * Room row for one reminder: title, note and read status, with a generated key.
 */
package com.ralrazo.apps.androidapp.data.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A reminder pushed to the rep, kept in Room. status is 0 while unread and 1 once read.
 */
@Entity(tableName = "reminders")
public class RemindersModel {
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String title;

    private String note;

    /**
     * Primitive, so a new reminder starts at 0, which counts as unread.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
