/*
 * Generic callback asking to view a single item of type T.
 */
package com.ralrazo.apps.androidapp.interfaces;

public interface ViewItemListener<T> {
    void onViewItem(T item);
}
