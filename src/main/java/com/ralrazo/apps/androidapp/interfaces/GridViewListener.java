/*
 * Generic callback for a tapped grid item, passing the item and its view.
 */
package com.ralrazo.apps.androidapp.interfaces;

import android.view.View;

public interface GridViewListener<DataType> {

    void onGridItemClicked(DataType menu, View view);
}
