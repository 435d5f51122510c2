/*
 * Callback receiving the keyword entered for a search.
 */
package com.ralrazo.apps.androidapp.interfaces;

public interface SearchListener {
    void onSearch(String keyword);
}
