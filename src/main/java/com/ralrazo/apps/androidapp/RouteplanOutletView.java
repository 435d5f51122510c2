package com.ralrazo.apps.androidapp;

import java.io.Serializable;

/**
 * An outlet of a route plan as the server sends it: the client id (compared with SalesRepClient.id)
 * and the id of its route plan outlet row. Serializable because the outlets are passed in an Intent.
 */
public class RouteplanOutletView implements Serializable {
    public Integer id;
    public String routplanoutletId;
}
