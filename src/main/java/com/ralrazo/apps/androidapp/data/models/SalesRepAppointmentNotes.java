/*
 * Holds one appointment note as public strings (sales rep, client, date placed, agenda, client
 * remarks), with no parsing or checks.
 */
package com.ralrazo.apps.androidapp.data.models;

public class SalesRepAppointmentNotes {

    public String Id;
    public String SalesRep;
    public String ClientName;
    public String DatePlaced;
    public String Agenda;
    public String ClientRemarks;

    public SalesRepAppointmentNotes(){

    }

    @Override
    public String toString() {
        // Each field is printed inside single quotes, so a null field shows as 'null'.
        return "SalesRepAppointmentNotes{" +
                "Id='" + Id + '\'' +
                ", SalesRep='" + SalesRep + '\'' +
                ", ClientName='" + ClientName + '\'' +
                ", DatePlaced='" + DatePlaced + '\'' +
                ", Agenda='" + Agenda + '\'' +
                ", ClientRemarks='" + ClientRemarks + '\'' +
                '}';
    }
}
