/*
 * The result of the fares request as parsed by Gson: a success flag, a server message and the
 * per-day fare rows. toString lists all three.
 */
package com.ralrazo.apps.androidapp.activities.fares;

import java.util.List;

public class FaresResponse
{
    public boolean successful;
    public String message;
    public List<FaresData> data;

    @Override
    public String toString()
    {
        return "FaresResponse{" +
                "successful=" + successful +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
