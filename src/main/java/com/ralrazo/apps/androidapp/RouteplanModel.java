/*
 * Carries a new route plan that submitNewRouteplan serializes to JSON, with field names as keys;
 * selected clients are sent by integer id only.
 */
package com.ralrazo.apps.androidapp;

import java.util.ArrayList;
import java.util.List;

public class RouteplanModel {
    public String salesRepEmail;
    public String routeName;
    public String date;
    public String startTime;
    public String endingTime;
    public String description;
    /**
     * Starts as an empty list, so an untouched model sends [] instead of leaving the key out.
     */
    public List<Integer> selectedClients = new ArrayList<>();
    public boolean approved;

    @Override
    public String toString() {
        return "RouteplanModel{" +
                "salesRepEmail='" + salesRepEmail + '\'' +
                ", routeName='" + routeName + '\'' +
                ", date='" + date + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endingTime='" + endingTime + '\'' +
                ", description='" + description + '\'' +
                ", selectedClients=" + selectedClients +
                ", approved=" + approved +
                '}';
    }
}
