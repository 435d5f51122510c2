/*
 * Minimal reply holding a success flag and a message, with no methods.
 */
package com.ralrazo.apps.androidapp.activities.inventory.stockmodels;

public class StockRequestResponse {
    public boolean successful;
    public String message;
}
