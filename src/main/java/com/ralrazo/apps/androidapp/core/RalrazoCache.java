/*
 * Copies the content behind a Uri into the app's external cache directory under the provider's
 * display name and returns the new file's path. saveFile first queries the display name; without
 * one it returns null and copies nothing. Otherwise it runs the copy on a one-off executor and
 * waits for it, so the caller blocks until the file is written. Any failure is logged and turned
 * into a null result.
 */
package com.ralrazo.apps.androidapp.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RalrazoCache {

    final Context context;
    private final String BASE_DIR_FOR_FILES = "ralrazo_files_cache";


    public RalrazoCache(Context context) {
        this.context = context;
    }

    public String saveFile(Uri uri){
        try {
            String fileName = dumpImageMetaData(uri);
            if (fileName != null) {
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                try {
                    // get() rethrows a copy failure wrapped in ExecutionException, which the outer
                    // catch logs.
                    return executorService.submit(() -> getFilePath(uri, fileName)).get();
                } finally {
                    // Shutting down in finally releases the executor's thread even when get
                    // throws.
                    executorService.shutdown();
                }
            }
        }catch (Exception e){
           Log.d("RalrazoCache", "saveFile: ", e);
        }

        return null;
    }

    private String  getFilePath(Uri uri, String fileName) throws IOException{
        // Keep only the last path segment so the provider-supplied name cannot leave the cache dir
        File cacheFile = new File(context.getExternalCacheDir(), new File(fileName).getName());

        // openInputStream throws FileNotFoundException when the provider or file is missing; the
        // exception propagates to saveFile.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(cacheFile)) {

            byte[] buffer = new byte[1024];
            int bytesRead;
            // Copies in 1024-byte chunks until read returns no more bytes.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.flush();
        }
        return cacheFile.getPath();
    }

    /**
     * Returns DISPLAY_NAME from the first row, or null when the query returns no cursor or no
     * rows.
     */
    public String dumpImageMetaData(Uri uri) {

        Cursor cursor = context.getContentResolver()
                .query(uri, null, null, null, null, null);

        if (cursor != null){
            try {
                if (cursor.moveToFirst()) {

                    String displayName =
                            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    Log.i("RalrazoCache", "Display Name: " + displayName);
                    return displayName;
                }
            } finally {
                // Closed in finally, so the cursor is also released on the early return.
                cursor.close();
            }
        }
        return null;
    }
}
