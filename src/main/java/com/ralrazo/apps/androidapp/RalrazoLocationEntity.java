/*
 * Plain holder of one tracked position: coordinates, details, address and tracking time as text.
 */
package com.ralrazo.apps.androidapp;

public class RalrazoLocationEntity {
    public double latitude;
    public double longitude;
    public String details;
    public String physicalAddress;
    public String DateTracked;
}
