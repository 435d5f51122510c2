package com.torlarex.common;

/**
 * One location as sent in the "locations" JSON array of add_batch_locations; the date is
 * already formatted as text.
 */
public class BatchLocationEntity {
    private Double latitude;
    private Double longitude;
    private String dateTracked;
    private String physicalAddress;
    private String description;
    private String salesRepEmail;

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setDateTracked(String dateTracked) {
        this.dateTracked = dateTracked;
    }

    public void setPhysicalAddress(String physicalAddress) {
        this.physicalAddress = physicalAddress;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSalesRepEmail(String salesRepEmail) {
        this.salesRepEmail = salesRepEmail;
    }
}
