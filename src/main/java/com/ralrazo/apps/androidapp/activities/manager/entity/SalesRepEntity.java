/*
 * Data holder for a sales rep's profile, device, login and unit details, stored mostly as Strings,
 * with two booleans for active and logged-in state; toString dumps every field.
 */
package com.ralrazo.apps.androidapp.activities.manager.entity;

import androidx.annotation.NonNull;

public class SalesRepEntity {

    /**
     * The String Active and the boolean active below are two separate fields that differ only in
     * case; setting one does not change the other, and toString prints both.
     */
    public String Active;
    public String DeviceId;
    public String DeviceName;
    public String Email;
    public String FirstName;
    public String FullName;
    public String Id;
    public String LastLoginDate;
    public String LastName;
    public String PhoneNumber;
    public String Role;
    public String SalesUnitId;
    public String SalesUnitName;
    public String TrackingDate;
    public String Username;
    public String userRolesCollection;
    public boolean active, loggedIn;

    /**
     * This is the only constructor and it takes no arguments, so a new instance has every String
     * null and both booleans false until its fields are assigned directly.
     */
    public SalesRepEntity() {}


    @NonNull
    @Override
    public String toString() {
        return "SalesRepEntity{" +
                "Active='" + Active + '\'' +
                ", DeviceId='" + DeviceId + '\'' +
                ", DeviceName='" + DeviceName + '\'' +
                ", Email='" + Email + '\'' +
                ", FirstName='" + FirstName + '\'' +
                ", FullName='" + FullName + '\'' +
                ", Id='" + Id + '\'' +
                ", LastLoginDate='" + LastLoginDate + '\'' +
                ", LastName='" + LastName + '\'' +
                ", PhoneNumber='" + PhoneNumber + '\'' +
                ", Role='" + Role + '\'' +
                ", SalesUnitId='" + SalesUnitId + '\'' +
                ", SalesUnitName='" + SalesUnitName + '\'' +
                ", TrackingDate='" + TrackingDate + '\'' +
                ", Username='" + Username + '\'' +
                ", userRolesCollection='" + userRolesCollection + '\'' +
                ", active=" + active +
                ", loggedIn=" + loggedIn +
                '}';
    }
}
