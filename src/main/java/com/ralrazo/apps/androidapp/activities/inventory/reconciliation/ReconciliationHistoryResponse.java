/*
 * Wraps a history result: a success flag, a message and the ReconciliationHistoryData entries.
 * data stays null unless set, and toString then prints "null".
 */
package com.ralrazo.apps.androidapp.activities.inventory.reconciliation;

import java.util.List;

public class ReconciliationHistoryResponse {

    public boolean successful;
    public String message;
    public List<ReconciliationHistoryData> data;

    @Override
    public String toString() {
        return "ReconciliationHistoryResponse{" +
                "successful=" + successful +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
