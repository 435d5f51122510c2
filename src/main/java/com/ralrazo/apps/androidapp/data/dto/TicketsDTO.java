/*
 * Carries one support ticket between the app and the server as plain fields with no logic. Fields
 * with only a getter (id, logged and resolved dates, tracker) are read from server data. Fields
 * with only a setter (category, e-mail, assignee, comment, verifier details) are written by the
 * app for sending. The rest go both ways, and dates are kept as the strings received, with no
 * parsing here.
 */
package com.ralrazo.apps.androidapp.data.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * A support ticket as the server sends and takes it; tracker holds its progress entries.
 */
public class TicketsDTO {
    /**
     * Primitive and never set by this class, so a ticket built on the device reads 0 until one
     * comes from the server.
     */
    private long ticketId;
    private String subject;
    private String description;
    private String client;
    /**
     * Due, logged and resolved dates stay as strings; callers parse or show them as they are.
     */
    private String dueOn;
    private String loggedOn;
    private String resolvedOn;
    private String priority;
    private String category;
    private String status;
    private String contactPerson;
    private String contactPersonEmail;
    private String phoneNumber;
    private String email;
    private String assignedTo;
    private String productSerial;
    private String comment;
    private String resolution;
    /**
     * The three verifier fields have setters only, so this class gives no way to read them back
     * once set.
     */
    private String verifierEmail;
    private String verifierName;
    private String verifierPhone;
    /**
     * Starts as an empty list, so a ticket built on the device has no entries rather than null.
     */
    private List<TicketTrackerDTO> tracker = new ArrayList<>();

    public long getTicketId() {
        return ticketId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getDueOn() {
        return dueOn;
    }

    public void setDueOn(String dueOn) {
        this.dueOn = dueOn;
    }

    public String getLoggedOn() {
        return loggedOn;
    }

    public String getResolvedOn() {
        return resolvedOn;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * Category can be set but not read back from this class.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPersonEmail() {
        return contactPersonEmail;
    }

    public void setContactPersonEmail(String contactPersonEmail) {
        this.contactPersonEmail = contactPersonEmail;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public String getProductSerial() {
        return productSerial;
    }

    public void setProductSerial(String productSerial) {
        this.productSerial = productSerial;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setVerifierEmail(String verifierEmail) {
        this.verifierEmail = verifierEmail;
    }

    public void setVerifierName(String verifierName) {
        this.verifierName = verifierName;
    }

    public void setVerifierPhone(String verifierPhone) {
        this.verifierPhone = verifierPhone;
    }

    /**
     * Returns the list itself, not a copy, so adding to it changes this ticket's tracker.
     */
    public List<TicketTrackerDTO> getTracker() {
        return tracker;
    }
}
