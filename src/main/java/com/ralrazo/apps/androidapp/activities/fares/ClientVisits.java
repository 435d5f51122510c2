/*
 * A serializable record of one client visit and its fare, so lists of it can go into a Bundle and
 * be shown by ClientVisitsAdapter.
 */
package com.ralrazo.apps.androidapp.activities.fares;

import java.io.Serializable;

public class ClientVisits implements Serializable
{
    public String clientName;
    public int fare;

    @Override
    public String toString()
    {
        return "ClientVisits{" +
                "clientName='" + clientName + '\'' +
                ", fare=" + fare +
                '}';
    }
}
