package com.ralrazo.apps.androidapp;

import java.io.Serializable;

/**
 * A contact person of a client, as the server sends it.
 */
public class ClientContactEntity implements Serializable {
    public String id;
    public String title;
    public String firstName;
    public String lastName;
    public String mobileNumber;
    public String email;
    public String designation;

    /** First and last name joined, leaving out a missing part. */
    public String getContactFullName() {
        StringBuilder name = new StringBuilder();
        if (firstName != null) name.append(firstName.trim());
        if (lastName != null && !lastName.trim().isEmpty()) {
            if (name.length() > 0) name.append(' ');
            name.append(lastName.trim());
        }
        return name.toString();
    }

    /** Spinners show a contact by its full name. */
    @Override
    public String toString() {
        return getContactFullName();
    }
}
