/*
 * Groups one rep's name with the list of that rep's recorded locations.
 */
package com.ralrazo.apps.androidapp;

import java.util.ArrayList;
import java.util.List;

public class SalesRepLocationEntity {
    public String salesRepName;
    List<RalrazoLocationEntity> salesRepLocations = new ArrayList<>();
}
