package com.ralrazo.apps.androidapp.data.models;

/**
 * An order reference (serial number) of the rep's sales unit. A status of 0 means it is still
 * unused; usageStatus describes it for display.
 */
public class OrderReference {
    private String serialNumber;
    private String usageStatus;
    private int status;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getUsageStatus() {
        return usageStatus;
    }

    public int getStatus() {
        return status;
    }
}
