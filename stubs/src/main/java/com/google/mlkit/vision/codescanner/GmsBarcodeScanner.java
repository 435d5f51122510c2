// Stand-in for the ML Kit code scanner (com.google.mlkit.vision.codescanner), which needs the
// Play services camera UI that Robolectric lacks; written for this project.
package com.google.mlkit.vision.codescanner;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;

public interface GmsBarcodeScanner {

    /** Scans one code with the camera. */
    Task<Barcode> startScan();
}
