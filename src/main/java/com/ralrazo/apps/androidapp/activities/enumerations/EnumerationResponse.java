/*
 * Wraps the enumeration request result: a success flag, a server message and the rows.
 */
package com.ralrazo.apps.androidapp.activities.enumerations;

import java.util.List;

public class EnumerationResponse
{
    public boolean successful;
    public String message;
    public List<Enumeration> data;

}
