package com.ralrazo.apps.androidapp.activities.route_plan;

/**
 * An outlet on a route: its name and id.
 */
public class RouteOutlets {
    public String name;
    public int id;

    public RouteOutlets(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
