/*
 * Holds one route of the plan: its name, date, time window, whether it is picked, and its outlets.
 */
package com.ralrazo.apps.androidapp.activities.route_plan;

import java.util.ArrayList;
import java.util.List;

/**
 * A route of the rep's route plan with its outlets.
 */
public class Route {
    public String name;
    public String date;
    public String startTime;
    public String endTime;
    public boolean selected;
    /**
     * Starts as an empty list. setClients replaces the list object outright and accepts whatever
     * it is given, including null.
     */
    public List<RouteOutlets> clients = new ArrayList<>();

    public Route(String name, String date, String startTime, String endTime, boolean selected) {
        this.name = name;
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.selected = selected;
    }

    public void setClients(List<RouteOutlets> clients) {
        this.clients = clients;
    }
}
