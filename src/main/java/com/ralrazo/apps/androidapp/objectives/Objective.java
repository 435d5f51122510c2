/*
 * Gson-mapped objective; the adapter's checkbox toggles achieved in place.
 */
package com.ralrazo.apps.androidapp.objectives;

public class Objective {
    public int id;
    public String objective;
    public boolean achieved;
}
