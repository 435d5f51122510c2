/*
 * Holds a reply with a success flag, a message and company details; toString puts all three on one
 * line, quoting the message.
 */
package com.ralrazo.apps.androidapp.activities.ordertrackings;

import com.ralrazo.apps.androidapp.data.entities.CompanyDetailsEntity;

public class CompanyResponse {

    public boolean successful;
    public String message;
    public CompanyDetailsEntity data;

    @Override
    public String toString() {
        return "CompanyResponse{" +
                "successful=" + successful +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
