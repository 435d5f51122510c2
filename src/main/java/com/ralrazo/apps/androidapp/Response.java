/*
 * A reply shape made of a status string and an untyped value.
 */
package com.ralrazo.apps.androidapp;

public class Response {
    public String status;
    public Object value;
}
