/*
 * Picker entry whose title and search both use the promotion name.
 */
package com.ralrazo.apps.androidapp.data.models;

import com.ralrazo.apps.androidapp.interfaces.Pickable;

/**
 * A competitor's promotion, offered by the picker.
 */
public class CompetitorPromotion implements Pickable {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public boolean search(String keyword) {
        // Lower-cases both sides and checks containment, so "Buy 2" matches "buy"; a null name
        // gives false, and a null keyword throws.
        return name != null && name.toLowerCase().contains(keyword.toLowerCase());
    }
}
