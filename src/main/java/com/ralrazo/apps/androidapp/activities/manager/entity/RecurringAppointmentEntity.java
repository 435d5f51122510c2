/*
 * Plain data holder for a recurring appointment in which every value, including dates, times, day
 * and ids, is kept as a String, so no parsing or validation happens here; toString quotes each
 * field and prints unset ones as 'null'.
 */
package com.ralrazo.apps.androidapp.activities.manager.entity;

import androidx.annotation.NonNull;

public class RecurringAppointmentEntity {

    public String startDate, client, day, agenda;
    public String startTime, endTime;
    public String salesRepId, contactPersonId;

    @NonNull
    @Override
    public String toString() {
        return "{" +
                "startDate='" + startDate + '\'' +
                ", client='" + client + '\'' +
                ", day='" + day + '\'' +
                ", agenda='" + agenda + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", salesRepId='" + salesRepId + '\'' +
                ", contactPersonId='" + contactPersonId + '\'' +
                '}';
    }
}
