/*
 * A named geofence with its id, sales rep and sales unit strings and the list of points that form
 * it, with a toString that prints all of them.
 */
package com.ralrazo.apps.androidapp.activities.geofencing;

import java.util.ArrayList;
import java.util.List;

public class GeofenceEntity {

    /**
     * Starts as an empty list, so coordinates is not null unless something assigns null to it.
     */
    public List<GeofenceCoordinatesEntity> coordinates = new ArrayList<>();
    public String name;
    public String salesrep;
    public String salesunit;
    public int id;

    public GeofenceEntity() {
    }

    @Override
    public String toString() {
        return "GeofenceEntity{" +
                "name='" + name + '\'' +
                ", salesrep='" + salesrep + '\'' +
                ", salesunit='" + salesunit + '\'' +
                ", id=" + id +
                ", coordinates=" + coordinates +
                '}';
    }
}
