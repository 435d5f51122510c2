package com.ralrazo.apps.androidapp.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Utility class contains method for performing certain functions
 */
public class Utilities {
    public static int calculateNoOfColumns(Context context, float columnWidthDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Example: 1080 px at density 2.625 gives 411 dp. With 180 dp columns, 2.28 rounds to 2.
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        int noOfColumns = (int) (screenWidthDp / columnWidthDp + 0.5); // +0.5 for correct rounding to int.
        return noOfColumns;
    }
}
