package com.ralrazo.apps.androidapp.data.models;

import com.ralrazo.apps.androidapp.activities.geofencing.GeofenceCoordinatesEntity;
import com.google.gson.annotations.Expose;

import java.util.List;

public class GeofenceZone {
    @Expose
    public int id;

    @Expose
    public String name;

    public List<GeofenceCoordinatesEntity> coordinates;

    @Expose
    public String salesunit;
    @Expose
    public String salesrep;

}
