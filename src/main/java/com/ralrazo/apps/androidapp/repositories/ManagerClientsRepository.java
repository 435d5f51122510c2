/*
 * Pass-through used by manager screens: each method creates a new Client from the given Context
 * and returns its result unchanged, with nothing cached between calls. Manager clients, sales
 * reps, appointments and secondary owners come back as entity lists, while a single client and its
 * contacts come back as a Response for the caller to read.
 */
package com.ralrazo.apps.androidapp.repositories;

import android.content.Context;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.Response;
import com.ralrazo.apps.androidapp.SalesRepAppointmentEntity;
import com.ralrazo.apps.androidapp.activities.manager.clients.ManagerClientsEntity;
import com.ralrazo.apps.androidapp.activities.manager.entity.SalesRepEntity;

import java.util.List;

public class ManagerClientsRepository {
    public List<ManagerClientsEntity> mManagerClientsEntities(Context mContext) {
        Client client = new Client(mContext);
        return client.getManagerClients();
    }

    public List<SalesRepEntity> mSalesRepEntities(Context appContext) {
        Client client = new Client(appContext);
        return client.getSalesReps();
    }

    public Response getClientById(String clientId, Context appContext) {
        Client client = new Client(appContext);
        return client.getClientById(clientId);
    }

    public List<SalesRepAppointmentEntity> clientAppointments(String clientId, Context ctx) {
        Client client = new Client(ctx);
        return client.getClientsAppointments(clientId);
    }

    public List<SalesRepEntity> secondaryOwners(String clientId, Context ctx) {
        Client client = new Client(ctx);
        return client.getSecondaryOwners(clientId);
    }

    /**
     * Returns a list even though it takes one id, as the Client call does.
     */
    public List<SalesRepEntity> getSalesrep(String id, Context context) {
        Client client = new Client(context);
        return client.getSalesRep(id);
    }

    public Response getClientContacts(String clientId, Context appContext) {
        Client client = new Client(appContext);
        return client.getClientContacts(clientId);
    }
}
