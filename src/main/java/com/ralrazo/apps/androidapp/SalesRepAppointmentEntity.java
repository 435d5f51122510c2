/*
 * Holds one sales-rep appointment as public String fields covering the client, contact person,
 * schedule, opportunity, venue, coordinates and check-in and check-out times. Fields are written
 * directly, since only taskViewId and attendanceDate have setters, and are read back through
 * getters or the fields themselves. toString prints every field except timeSpent.
 */
package com.ralrazo.apps.androidapp;

public class SalesRepAppointmentEntity {

    /**
     * No constructor sets defaults, so every field, and every getter's result, is null until
     * assigned.
     */
    public String Id;
    public String ClientName;
    /**
     * Kept as a String like every other field here, so callers must parse it before any arithmetic
     * and handle non-numeric text themselves.
     */
    public String EstimatedOpportunityValue;
    public String StartDate;
    /**
     * Dates and times are free-form strings; nothing here checks their format or that EndDate
     * comes after StartDate.
     */
    public String EndDate;
    public String DatePlaced;
    public String Status;
    public String ContactPersonName;
    public String ContactPersonTelephone;
    public String Agenda;
    public String ClientId;
    public String AppointmentCategory;
    public String ClientRemarks;
    public String OpportunityId;
    public String SaleRepId;
    public String SalesRep;
    /**
     * Lower camel case, unlike the capitalised fields above it; each getter follows its own
     * field's spelling.
     */
    public String taskViewId;

    public String attendanceDate;
    public String meetingVenue;
    /**
     * Coordinates are strings, so they must be parsed to numbers before any numeric use.
     */
    public String initialLatitude;
    public String initialLongitude;
    public String appointmentLocation;
    public String checkinTime;
    public String checkOutTime;
    /**
     * timeSpent has neither getter nor setter and is left out of toString, so it is read and
     * written only through the field.
     */
    public String timeSpent;

    public String getTaskViewId() {
        return taskViewId;
    }

    /**
     * One of only two setters; because the field is public it can also be assigned directly,
     * bypassing this method.
     */
    public void setTaskViewId(String taskViewId) {
        this.taskViewId = taskViewId;
    }

    public String getId() {
        return Id;
    }

    public String getClientName() {
        return ClientName;
    }

    public String getEstimatedOpportunityValue() {
        return EstimatedOpportunityValue;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getDatePlaced() {
        return DatePlaced;
    }

    public String getStatus() {
        return Status;
    }

    public String getContactPersonName() {
        return ContactPersonName;
    }

    public String getContactPersonTelephone() {
        return ContactPersonTelephone;
    }

    public String getAgenda() {
        return Agenda;
    }

    public String getClientId() {
        return ClientId;
    }

    public String getAppointmentCategory() {
        return AppointmentCategory;
    }

    public String getClientRemarks() {
        return ClientRemarks;
    }

    public String getOpportunityId() {
        return OpportunityId;
    }

    public String getSaleRepId() {
        return SaleRepId;
    }

    public String getSalesRep() {
        return SalesRep;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public String getMeetingVenue() {
        return meetingVenue;
    }

    public String getInitialLatitude() {
        return initialLatitude;
    }

    public String getInitialLongitude() {
        return initialLongitude;
    }

    public String getAppointmentLocation() {
        return appointmentLocation;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declarations, with taskViewId and
        // attendanceDate moved up after DatePlaced, and null values print as the text null;
        // checkOutTime is labelled checkoutTime.
        return "SalesRepAppointmentEntity{" +
                "Id='" + Id + '\'' +
                ", ClientName='" + ClientName + '\'' +
                ", EstimatedOpportunityValue='" + EstimatedOpportunityValue + '\'' +
                ", StartDate='" + StartDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", DatePlaced='" + DatePlaced + '\'' +
                ", taskViewId='" + taskViewId + '\'' +
                ", attendanceDate='" + attendanceDate + '\'' +
                ", Status='" + Status + '\'' +
                ", ContactPersonName='" + ContactPersonName + '\'' +
                ", ContactPersonTelephone='" + ContactPersonTelephone + '\'' +
                ", Agenda='" + Agenda + '\'' +
                ", ClientId='" + ClientId + '\'' +
                ", AppointmentCategory='" + AppointmentCategory + '\'' +
                ", ClientRemarks='" + ClientRemarks + '\'' +
                ", OpportunityId='" + OpportunityId + '\'' +
                ", SaleRepId='" + SaleRepId + '\'' +
                ", SalesRep='" + SalesRep + '\'' +
                ", meetingVenue='" + meetingVenue + '\'' +
                ", initialLatitude='" + initialLatitude + '\'' +
                ", initialLongitude='" + initialLongitude + '\'' +
                ", appointmentLocation='" + appointmentLocation + '\'' +
                ", checkinTime='" + checkinTime + '\'' +
                ", checkoutTime='" + checkOutTime + '\'' +
                '}';
    }


}
