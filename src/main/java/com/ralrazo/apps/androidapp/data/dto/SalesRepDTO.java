package com.ralrazo.apps.androidapp.data.dto;

/**
 * A sales rep attached to a client, as the server sends it.
 */
public class SalesRepDTO {
    private Long userID;
    private String email;
    private String firstName;
    private String lastName;

    public Long getUserID() {
        return userID;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
