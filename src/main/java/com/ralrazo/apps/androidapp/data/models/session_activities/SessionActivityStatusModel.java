/*
 * Mutable record of one session activity's status, client, date placed, guided call activity id
 * and its own id, all held as Strings. The fields are public and also have getter and setter
 * pairs, so both paths read and write the same values. The no-argument constructor leaves every
 * field null until it is set.
 */
package com.ralrazo.apps.androidapp.data.models.session_activities;

public class SessionActivityStatusModel {

    public String status, client, datePlaced, guidedCallActivityId, id;

    public SessionActivityStatusModel(){

    }

    /**
     * Arguments go in field order: status, client, datePlaced, guidedCallActivityId, then id. All
     * five are Strings, so swapped arguments still compile.
     */
    public SessionActivityStatusModel(String status, String client, String datePlaced, String guidedCallActivityId, String id){
        this.status = status;
        this.client = client;
        this.datePlaced = datePlaced;
        this.guidedCallActivityId = guidedCallActivityId;
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getDatePlaced() {
        return datePlaced;
    }

    public void setDatePlaced(String datePlaced) {
        this.datePlaced = datePlaced;
    }

    public String getGuidedCallActivityId() {
        return guidedCallActivityId;
    }

    public void setGuidedCallActivityId(String guidedCallActivityId) {
        this.guidedCallActivityId = guidedCallActivityId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
