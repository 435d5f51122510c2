/*
 * Bundles a user email with start and end strings, all set through the constructor and changeable
 * afterwards. The bounds are kept as unparsed text with no order check, so an end earlier than the
 * start is stored as given.
 */
package com.ralrazo.apps.androidapp.data.dto;

import java.io.Serializable;

public class OverallSalesRepTargetModel implements Serializable {
    /**
     * These fields have package access, so classes in this package can reach them without the
     * accessors.
     */
    String userEmail;
    String start;
    String end;

    public OverallSalesRepTargetModel(String userEmail, String start, String end) {
        this.userEmail = userEmail;
        this.start = start;
        this.end = end;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
