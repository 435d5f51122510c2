package com.ralrazo.apps.androidapp;

/**
 * A client category offered when a client is added or edited.
 */
public class ClientCategoryEntity {
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
