package com.ralrazo.apps.androidapp.data.models;

import java.util.Date;

/**
 * Plain holder for one visit with no persistence annotations. id is 0 and the other fields are
 * null until set.
 */
public class VisitsModel {

    private int id;

    private String visitAgenda;

    private String visitNotes;

    private String visitContactPerson;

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
