/*
 * A serializable record of one day's fares for a sales rep: the date, a base fare and the client
 * visits made that day. FaresDataAdapter adds these up per row, and FaresActivity adds them up
 * over all rows.
 */
package com.ralrazo.apps.androidapp.activities.fares;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FaresData implements Serializable
{
    public String salesrep;
    public String date;
    public int baseFare;
    /**
     * Starts as an empty list, so a new object has zero visits and the fare loops run zero times.
     */
    public List<ClientVisits> clientVisits = new ArrayList<>();

    @Override
    public String toString()
    {
        return "FaresData{" +
                "salesrep='" + salesrep + '\'' +
                ", date='" + date + '\'' +
                ", baseFare=" + baseFare +
                ", clientVisits=" + clientVisits +
                '}';
    }
}
