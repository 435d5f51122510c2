/*
 * Thin pass-through for appointment data: every method builds a new Client from the given Context
 * and returns that Client call's result unchanged. Nothing is cached, threaded or caught here. It
 * covers the sales rep's appointments for a date, the daily list, earlier days by a month value,
 * one appointment location, and a client's notes between a start and end date.
 */
package com.ralrazo.apps.androidapp.repositories;

import android.content.Context;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.SalesRepAppointmentEntity;
import com.ralrazo.apps.androidapp.activities.manager.entity.AppointmentLocationEntity;
import com.ralrazo.apps.androidapp.data.models.SalesRepAppointmentNotes;

import java.util.List;

public class AppointmentsRepository {
    public List<SalesRepAppointmentEntity> getAppointments(String date, Context appContext) {
        Client server = new Client(appContext);
        return server.getSalesRepAppointments(date);
    }

    public List<SalesRepAppointmentEntity> getDailyAppointments(Context context) {
        Client server = new Client(context);
        return server.getUserDailyAppointMents();
    }

    public List<SalesRepAppointmentEntity> getPreviousUserDailyAppointments(String dateMonth, Context appCtx) {
        Client client = new Client(appCtx);
        return client.getSalesRepPreviousDaysAppointment(dateMonth);
    }

    /**
     * The location is looked up by the pair of sales rep id and client id, not by an appointment
     * id.
     */
    public AppointmentLocationEntity getAppointmentLocation(String salesrepid, String clientid, Context appCtx) {
        Client client = new Client(appCtx);
        return client.getAppointMentLocation(salesrepid, clientid);
    }

    public List<SalesRepAppointmentNotes> getAppointmentNotes(String clientId, String startDate,
                                                              String endDate,
                                                              Context ctx) {
        Client client = new Client(ctx);
        return client.getAppointmentNotes(clientId, startDate, endDate);
    }
}
