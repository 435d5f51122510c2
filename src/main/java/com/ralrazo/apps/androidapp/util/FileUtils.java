package com.ralrazo.apps.androidapp.util;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * File name helpers for downloads and for opening local files.
 */
public class FileUtils {

    /**
     * Returns the text after the last dot of the name, lower-cased ("Report.PDF" gives "pdf"),
     * or an empty string when the name has no extension.
     */
    public static String getFileExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        String name = fileName.substring(fileName.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * Returns the MIME type registered for the extension, or "application/octet-stream" when none
     * is known.
     */
    public static String getMimeTypeFromExtension(String extension) {
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType != null ? mimeType : "application/octet-stream";
    }

    public static String getMimeType(File file) {
        return getMimeTypeFromExtension(getFileExtension(file.getName()));
    }
}
