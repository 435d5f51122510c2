/*
 * Callback receiving a clicked list item as an untyped Object, so handlers cast it themselves.
 */
package com.ralrazo.apps.androidapp.interfaces;

public interface RecyclerItemClickListener {
    void onItemClicked(Object selectedItem);
}
