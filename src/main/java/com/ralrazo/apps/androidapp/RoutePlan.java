/*
 * Wraps the route-plan web calls for the signed-in sales rep. Each network method builds a URL
 * from Settings.baseUrl, checks connectivity through a new HttpClient, and converts between JSON
 * and model objects with Gson. Reads return parsed lists and writes return the raw server reply.
 * On a caught failure the methods fall back to an empty list or null. Only getSalesRepRoutePlans
 * has its offline check outside the try block, so only it lets IllegalStateException reach the
 * caller. getRepsRoutesAndClients makes no call and builds its list locally.
 */
package com.ralrazo.apps.androidapp;

import android.content.Context;

import com.ralrazo.apps.androidapp.activities.route_plan.Route;
import com.ralrazo.apps.androidapp.activities.route_plan.RouteOutlets;
import com.ralrazo.apps.androidapp.activities.route_plan.SalesRepRoutesEntity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoutePlan {
    private final Context context;
    private String routePlansJson;

    public RoutePlan(Context context) {
        this.context = context;
    }

    /**
     * Sends the rep's email as a GET parameter and parses the reply as a RouteplanView list. Gson
     * returns null for a null or empty body, so callers may see null. They get an empty list when
     * the call or parsing throws.
     */
    public List<RouteplanView> getSalesRepRoutePlans(){

        String baseUrl = Settings.baseUrl+"/salesrep";

        Map<String, String> params = new HashMap<>();
        params.put("action", "get_sr_routeplans");
        params.put("email", Utility.getUserEmail(context));

        HttpClient client = new HttpClient(context);
        if(client.isConnectedToInternet()) {

            try {
                String response = client.makeServiceCall(baseUrl, HttpClient.GET, params);

                Gson gson = new Gson();
                Type listType = new TypeToken<List<RouteplanView >>(){}.getType();
                return gson.fromJson(response, listType);
            }catch (Exception e){
                e.printStackTrace();
            }

            return new ArrayList<>();

        }else{
            throw new IllegalStateException("Not connected to the internet");
        }


    }

    /**
     * Builds 30 routes labelled "Route 0" to "Route 29", with matching date and time strings, then
     * passes the same ten-outlet list object to every route.
     */
    public List<Route> getRepsRoutesAndClients(){

        List<Route> routes = new ArrayList<>();
        List<RouteOutlets> clients = new ArrayList<>();
        for(int i = 0; i < 30; i++){
            routes.add(new Route("Route "+i, "date "+i, "startTime "+i, "endTime "+i , false));
        }

        for(int i = 0; i <10; i++){
            clients.add(new RouteOutlets("Outlet "+i,i));
        }

        for(Route route :routes){
            route.setClients(clients);
        }

        return routes;

    }

    public List<SalesRepRoutesEntity> getSalesRepRoutes(){

        List<SalesRepRoutesEntity> salesRepRoutes = new ArrayList<>();

        String baseUrl = Settings.baseUrl+"/rest/routeplans/srroutes";

        Map<String, String> params = new HashMap<>();

        params.put("salesRepEmail", Utility.getUserEmail(context));
        try {

            HttpClient client = new HttpClient(context);
            if (client.isConnectedToInternet()) {

                String response = client.makeServiceCall(baseUrl, HttpClient.GET, params);

                Gson gson = new Gson();

                Type listType = new TypeToken<List<SalesRepRoutesEntity>>() {}.getType();

                return gson.fromJson(response, listType);

            } else {
                // This is thrown inside the try, so the catch below absorbs it and the caller gets
                // an empty list rather than an exception.
                throw new IllegalStateException("Not connected to the internet");
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Posts the whole model as a JSON body and returns the response text; being offline or any
     * other failure yields null.
     */
    public String submitNewRouteplan(RouteplanModel routeplanModel){
        String baseUrl = Settings.baseUrl+"/rest/routeplans/newsalesreprouteplan";

        Gson gson = new Gson();
        String routePlanJson = gson.toJson(routeplanModel);

        try{

            HttpClient client = new HttpClient(context);
            if (client.isConnectedToInternet()) {

                return client.postJSON(baseUrl, routePlanJson).body().string();

            } else {
                throw new IllegalStateException("Not connected to the internet");
            }

        }catch(Exception e){
            e.printStackTrace();
        }

        return null;

    }

    /**
     * The input model is serialized to JSON and sent as the routeJson form field alongside
     * action=edit_route_plan, not as a request body; returns the reply or null.
     */
    public String updateRoutePlan(RoutePlanInputModel routePlanInputModel){

        String baseUrl = Settings.baseUrl+"/client";

        Gson gson = new Gson();
        String routePlanJson = gson.toJson(routePlanInputModel);

        Map<String, String> params = new HashMap<>();

        params.put("action", "edit_route_plan");
        params.put("routeJson", routePlanJson);

        try {

            HttpClient client = new HttpClient(context);
            if (client.isConnectedToInternet()) {

                return new HttpClient(context).makeServiceCall(baseUrl, HttpClient.POST, params);

            } else {
                throw new IllegalStateException("Not connected to the internet");
            }


        }catch (Exception e){
            e.printStackTrace();
        }

        return null;

    }

}
