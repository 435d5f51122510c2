/*
 * Carries one damages submission: a client id, a product id, a sales rep email, a number,
 * free-text notes and a list of DamagesSubmissionDetails entries. Plain getters and setters with
 * no checks; the ids are boxed Integers and may stay null.
 */
package com.ralrazo.apps.androidapp.data.dto;

import java.util.ArrayList;
import java.util.List;

public class DamagesSubmission {

    private Integer clientId;
    private String gnsNumber, salesRepEmail, notes;
    private Integer productId;
    /**
     * Starts as an empty list, so the getter returns a list and not null until a setter replaces
     * it.
     */
    private List<DamagesSubmissionDetails> submissionDetailsList = new ArrayList<>();

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getGnsNumber() {
        return gnsNumber;
    }

    public void setGnsNumber(String gnsNumber) {
        this.gnsNumber = gnsNumber;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getSalesRepEmail() {
        return salesRepEmail;
    }

    public void setSalesRepEmail(String salesRepEmail) {
        this.salesRepEmail = salesRepEmail;
    }

    public Integer getClientId() {
        return clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public List<DamagesSubmissionDetails> getSubmissionDetailsList() {
        return submissionDetailsList;
    }

    /**
     * The passed reference is stored directly, so null can be stored, and later changes to the
     * caller's list show through here.
     */
    public void setSubmissionDetailsList(List<DamagesSubmissionDetails> submissionDetailsList) {
        this.submissionDetailsList = submissionDetailsList;
    }
}
