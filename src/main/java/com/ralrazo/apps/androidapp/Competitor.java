/*
 * Holds a competitor's id, name and placement date; `toString` returns the name, so adapters
 * display it.
 */
package com.ralrazo.apps.androidapp;

/**
 * Entity representing competitor objects
 */
public class Competitor {
    public String id;
    public String name;
    public String datePlaced;

    @Override
    public String toString() {
        return name;
    }
}
