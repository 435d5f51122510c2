/*
 * Wraps a string for filtering; the same value is searched and, through toString, displayed by the
 * adapter.
 */
package com.torlarex.common.Searchables;

public class SearchableString implements Searchable {
    private final String value;

    public SearchableString(String value) {
        this.value = value;
    }

    @Override
    public String getSearchCriteria() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }

}
