/*
 * Plain holder for one tracked position: its coordinates, when it was taken, a readable address, a
 * note and the rep's email. Each field is a nullable object with one getter and one setter.
 */
package com.torlarex.common;

import java.util.Date;

/**
 * One tracked location of the sales rep, kept until it is pushed to the server.
 */
public class LocationEntity {
    /**
     * Boxed, so a missing coordinate can stay null instead of defaulting to 0.0, which would be a
     * real position.
     */
    private Double latitude;
    private Double longitude;
    /**
     * The getter and setter hand over the caller's own Date without copying it, so changing that
     * Date later also changes this entity.
     */
    private Date dateTracked;
    private String physicalAddress;
    private String description;
    private String salesRepEmail;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Date getDateTracked() {
        return dateTracked;
    }

    public void setDateTracked(Date dateTracked) {
        this.dateTracked = dateTracked;
    }

    public String getPhysicalAddress() {
        return physicalAddress;
    }

    public void setPhysicalAddress(String physicalAddress) {
        this.physicalAddress = physicalAddress;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSalesRepEmail() {
        return salesRepEmail;
    }

    public void setSalesRepEmail(String salesRepEmail) {
        this.salesRepEmail = salesRepEmail;
    }
}
