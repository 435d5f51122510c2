/*
 * A titled group of entries, each entry a map from integer keys to strings.
 */
package com.ralrazo.apps.androidapp.data.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PerformanceItem {

    public String title;
    /**
     * Starts empty for the no-argument constructor; the two-argument one replaces it with the
     * caller's list, which may be null.
     */
    public List<Map<Integer, String>> entries = new ArrayList<>();

    public PerformanceItem() {
    }

    public PerformanceItem(String title, List<Map<Integer, String>> entries) {
        this.title = title;
        this.entries = entries;
    }
}
