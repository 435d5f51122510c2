/*
 * Holds a client's id, name, address text and coordinates; the text fields start as empty strings.
 */
package com.ralrazo.apps.androidapp;

public class ClientWithoutOwner {
    public String Id;
    public String Name = "";
    public String Country = "";
    public String City = "";
    public String physicalAddress = "";
    public double Latitude;
    public double Longitude;
}
