/*
 * Holds one client outlet for a sales rep, with coordinates as doubles and a selected flag;
 * toString prints all seven fields.
 */
package com.ralrazo.apps.androidapp;

public class SalesRepClient {
    public String name;
    public String routplanoutletId;
    /**
     * A boxed Integer, so it may be null and then prints as null.
     */
    public Integer id;
    public double longitude;
    public double latitude;
    public boolean selected;
    public String clientCode;

    @Override
    public String toString() {
        return "SalesRepClient{" +
                "name='" + name + '\'' +
                ", routplanoutletId='" + routplanoutletId + '\'' +
                ", id=" + id +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", selected=" + selected +
                ", clientCode=" + clientCode +
                '}';
    }
}
