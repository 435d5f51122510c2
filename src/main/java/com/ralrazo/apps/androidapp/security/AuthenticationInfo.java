/*
 * Login data holder with public mutable fields that start as null, or 0 for tokenValidity, until
 * assigned.
 */
package com.ralrazo.apps.androidapp.security;

public class AuthenticationInfo {

    public String token;

    public String refreshToken;

    public String email;

    public long tokenValidity;

    public String  role;

    public String  userId;

    public String customerId;

    public String fullnames;

    public String salesunitId;

    public AuthenticationInfo() {
    }

}
