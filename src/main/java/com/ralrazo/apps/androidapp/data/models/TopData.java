/*
 * Plain holder of four public int counters, each starting at zero.
 */
package com.ralrazo.apps.androidapp.data.models;

public class TopData {
    public int percentage = 0;
    public int sales = 0;
    public int orders = 0;
    public int appointments = 0;
}
