/*
 * Wraps a success flag, a message and a list of PayslipData; data stays null unless assigned, so
 * check it before iterating.
 */
package com.ralrazo.apps.androidapp.data.entities.payslip;

import java.util.List;

public class PayslipResponse {
    public boolean successful;
    public String  message;
    public List<PayslipData> data;

    public boolean isSuccessful() {
        return successful;
    }

    public String getMessage() {
        return message;
    }

    public List<PayslipData> getData() {
        return data;
    }
}
