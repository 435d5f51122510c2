/*
 * Holds a submission result; the worker returns a default one, successful false, when the call
 * throws.
 */
package com.ralrazo.apps.androidapp.activities.inventory.reconciliation;

public class ReconciliationResponse {

    public boolean successful;
    public String message;

}
