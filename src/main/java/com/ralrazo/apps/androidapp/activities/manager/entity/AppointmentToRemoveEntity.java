/*
 * Holds an appointment id and its category as plain strings; toString renders both in a compact
 * brace format with quoted values.
 */
package com.ralrazo.apps.androidapp.activities.manager.entity;

import androidx.annotation.NonNull;

public class AppointmentToRemoveEntity {

    public String id;
    public String category;

    @NonNull
    @Override
    public String toString() {
        return "{" +
                "id='" + id + '\'' +
                ", category='" + category + '\'' +
                '}';
    }
}
