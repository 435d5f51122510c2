/*
 * Holds one appointment as plain public string fields, including its dates and estimated
 * opportunity value, with its client, contact person and linked opportunity.
 */
package com.ralrazo.apps.androidapp;

public class AppointmentEntity
{
    public String id;
    public String clientName;
    public String datePlaced;
    public String startDate;
    public String endDate;
    public String dateUpdated;
    public String agenda;
    public String comment;
    public String status;
    public String opportunityId;

    public String contactPerson;
    public String contactPersonTelephone;

    public String opportunityDetails;
    public String estimatedOpportunityValue;
}
