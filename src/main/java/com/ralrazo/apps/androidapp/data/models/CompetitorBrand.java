/*
 * Picker entry whose title and search both use the brand name.
 */
package com.ralrazo.apps.androidapp.data.models;

import com.ralrazo.apps.androidapp.interfaces.Pickable;

/**
 * A competitor's brand in a product category, offered by the picker.
 */
public class CompetitorBrand implements Pickable {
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
        // Case-insensitive substring match, so name "Tiger" matches "ig"; a null name never
        // matches, and keyword must not be null.
        return name != null && name.toLowerCase().contains(keyword.toLowerCase());
    }
}
