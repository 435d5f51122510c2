/*
 * Holds one time-off entry as a Room entity in the "timeoff" table, keyed by a string id, with an
 * agenda, notes and a start time that Room stores through the named type converter; Room reads and
 * writes each field through its getter and setter.
 */
package com.ralrazo.apps.androidapp.data.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.ralrazo.apps.androidapp.data.converters.DateConverterConverter;

import java.util.Date;

/**
 * The time off the rep is on, kept in Room while it lasts.
 */
@Entity(tableName = "timeoff")
public class TimeOffModel {
    /**
     * Starts as an empty string so the non-null primary key holds before setId is called; two
     * entries both left at this default would share the same key.
     */
    @PrimaryKey
    @NonNull
    private String id = "";

    private String agenda;

    private String notes;

    @TypeConverters(DateConverterConverter.class)
    private Date startTime;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getAgenda() {
        return agenda;
    }

    public void setAgenda(String agenda) {
        this.agenda = agenda;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }
}
