// Stand-in for the ML Kit code scanner (com.google.mlkit.vision.codescanner), which needs the
// Play services camera UI that Robolectric lacks; written for this project.
// The camera sees the code the run places before it (placeBeforeCamera); a scan reads it as a
// QR code of text. With nothing before the camera the scan ends cancelled, as when the user
// backs out of the scanner.
package com.google.mlkit.vision.codescanner;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

import java.nio.charset.StandardCharsets;

public final class GmsBarcodeScanning {

    private static volatile String codeBeforeCamera;

    private GmsBarcodeScanning() {
    }

    /** Places a code before the camera (null takes it away). */
    public static void placeBeforeCamera(String rawValue) {
        codeBeforeCamera = rawValue;
    }

    public static GmsBarcodeScanner getClient(Context context) {
        return () -> {
            String code = codeBeforeCamera;
            return code == null ? Tasks.forCanceled() : Tasks.forResult(new Barcode(new ScannedCode(code)));
        };
    }

    /** What the camera read: a QR code holding text. */
    private static final class ScannedCode implements BarcodeSource {

        private final String value;

        ScannedCode(String value) {
            this.value = value;
        }

        public int getFormat() {
            return Barcode.FORMAT_QR_CODE;
        }

        public int getValueType() {
            return Barcode.TYPE_TEXT;
        }

        public String getDisplayValue() {
            return value;
        }

        public String getRawValue() {
            return value;
        }

        public byte[] getRawBytes() {
            return value.getBytes(StandardCharsets.UTF_8);
        }

        public Rect getBoundingBox() {
            return null;
        }

        public Point[] getCornerPoints() {
            return null;
        }

        public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        public Barcode.Email getEmail() {
            return null;
        }

        public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        public Barcode.Phone getPhone() {
            return null;
        }

        public Barcode.Sms getSms() {
            return null;
        }

        public Barcode.UrlBookmark getUrl() {
            return null;
        }

        public Barcode.WiFi getWifi() {
            return null;
        }
    }
}
