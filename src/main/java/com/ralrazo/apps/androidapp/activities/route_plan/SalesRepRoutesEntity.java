package com.ralrazo.apps.androidapp.activities.route_plan;

import com.ralrazo.apps.androidapp.ClientEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A route of the rep as the server sends it, with the clients on it. selected is local state of
 * the route picker and is not sent by the server.
 */
public class SalesRepRoutesEntity {
    public int routeId;
    public String routeName;
    public List<ClientEntity> clients = new ArrayList<>();
    private transient boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
