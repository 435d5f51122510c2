/*
 * Holds an edited route plan that RoutePlan.updateRoutePlan serializes with Gson, so each public
 * field name, including the capitalized Id, becomes a JSON key; toString lists every field.
 */
package com.ralrazo.apps.androidapp;

import java.util.List;

public class RoutePlanInputModel {
    public String routeName;
    public String description;
    public String date;
    public String startTime;
    public String endingTime;
    public String Id;
    public Integer salesRepId;
    /**
     * Boxed and list fields left null are omitted by Gson's default settings.
     */
    public List<RoutePlanOutletInputModel> selectedClients = null;
    public Boolean approved;

    @Override
    public String toString() {
        return "RoutePlanInputModel{" +
                "routeName='" + routeName + '\'' +
                ", description='" + description + '\'' +
                ", date='" + date + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endingTime='" + endingTime + '\'' +
                ", Id='" + Id + '\'' +
                ", salesRepId=" + salesRepId +
                ", selectedClients=" + selectedClients +
                ", approved=" + approved +
                '}';
    }


}
