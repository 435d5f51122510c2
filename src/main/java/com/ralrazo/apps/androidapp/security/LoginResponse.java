/*
 * Login result that starts unsuccessful, with an empty message and null data.
 */
package com.ralrazo.apps.androidapp.security;

public class LoginResponse {
    public boolean successful = false;

    public  AuthenticationInfo  data;

    public  String  message = "";
}
