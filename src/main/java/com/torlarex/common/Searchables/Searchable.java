/*
 * Supplies the text that CustomSearchableAdapter matches a filter query against.
 */
package com.torlarex.common.Searchables;

public interface Searchable {
    String getSearchCriteria();
}
