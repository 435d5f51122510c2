/*
 * Describes the visit table for Room: one row per visit with an auto-numbered id, three text
 * columns and a start time. The start time is stored through DateConverterConverter, since Room
 * cannot store a Date column by itself. The fields are private, so Room reads and writes them
 * through the matching getters and setters, which must keep these names.
 */
package com.ralrazo.apps.androidapp.data.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.ralrazo.apps.androidapp.data.converters.DateConverterConverter;

import java.util.Date;

/**
 * One visit, stored in the visit table. id is 0 and the other fields are null until set.
 */
@Entity(tableName = "visit")
public class VisitsModel {

    /**
     * With autoGenerate, an id of 0 counts as unset on insert, and Room gives the row a new id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "visit_agenda")
    private String visitAgenda;

    @ColumnInfo(name = "visit_notes")
    private String visitNotes;

    @ColumnInfo(name = "visit_contact_person")
    private String visitContactPerson;

    /**
     * The converter is applied to this field only, turning the Date into a stored column value and
     * back.
     */
    @ColumnInfo(name = "visit_start_time")
    @TypeConverters(DateConverterConverter.class)
    private Date visitStartTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVisitAgenda() {
        return visitAgenda;
    }

    public void setVisitAgenda(String visitAgenda) {
        this.visitAgenda = visitAgenda;
    }

    public String getVisitNotes() {
        return visitNotes;
    }

    public void setVisitNotes(String visitNotes) {
        this.visitNotes = visitNotes;
    }

    public String getVisitContactPerson() {
        return visitContactPerson;
    }

    public void setVisitContactPerson(String visitContactPerson) {
        this.visitContactPerson = visitContactPerson;
    }

    public Date getVisitStartTime() {
        return visitStartTime;
    }

    public void setVisitStartTime(Date visitStartTime) {
        this.visitStartTime = visitStartTime;
    }
}
