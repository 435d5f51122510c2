package com.ralrazo.apps.androidapp.data.entities;

/**
 * The signed-in rep as the server sends it.
 */
public class UserEntity {
    private String firstName;
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    /** First and last name joined, leaving out a missing part. */
    public String getFullName() {
        if (lastName == null || lastName.trim().isEmpty()) {
            return firstName;
        }
        return firstName == null ? lastName : firstName + " " + lastName;
    }
}
