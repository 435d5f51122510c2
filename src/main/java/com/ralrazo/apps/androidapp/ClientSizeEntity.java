/*
 * Holds a client size name; `toString` returns it so adapters display it.
 */
package com.ralrazo.apps.androidapp;

public class ClientSizeEntity {
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
