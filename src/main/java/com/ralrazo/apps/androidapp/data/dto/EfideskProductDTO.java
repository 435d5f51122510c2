package com.ralrazo.apps.androidapp.data.dto;

/**
 * A serialised product a ticket can be raised on; assignedTo is the id of the client holding it.
 */
public class EfideskProductDTO {
    private String productSerial;
    private String assignedTo;

    public String getProductSerial() {
        return productSerial;
    }

    public String getAssignedTo() {
        return assignedTo;
    }
}
