package com.torlarex.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.ralrazo.apps.androidapp.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File helpers for the photos, videos and documents the app captures, picks and uploads: where
 * media files live, paths from picked URIs, content types and bitmaps for previews.
 */
public class Upload {
    private static final String TAG = "Upload";

    /** Kind of media file to create. */
    public enum MEDIA_TYPE {
        IMAGE, VIDEO
    }

    /**
     * File name for the next media file; null lets getOutputMediaUri make a time-stamped name.
     * Callers clear it after each file.
     */
    public static String imgName;

    /**
     * Returns the app's media folder (external pictures folder, or internal files when there is
     * no external storage) as a path ending with a separator, creating it when needed.
     */
    public static String getMediaStoreDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d(TAG, "could not create " + dir);
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Returns a file URI for a new media file in the media folder, named fileName (with .jpg/.mp4
     * added when it has no extension) or, when it is null, IMG_/VID_ plus the current time.
     */
    public static Uri getOutputMediaUri(Context context, MEDIA_TYPE type, String fileName) {
        if (fileName == null) {
            String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
            fileName = type == MEDIA_TYPE.VIDEO ? "VID_" + stamp + ".mp4" : "IMG_" + stamp + ".jpg";
        } else if (!fileName.contains(".")) {
            // A name the user typed gets the type's extension, by which the upload finds its content type.
            fileName += type == MEDIA_TYPE.VIDEO ? ".mp4" : ".jpg";
        }
        return Uri.fromFile(new File(getMediaStoreDir(context) + fileName));
    }

    /**
     * Returns the local path of a file URI.
     */
    public static String getFilePath(Context context, Uri uri) {
        return uri.getPath();
    }

    /**
     * Returns a local file path for a picked URI: the path itself for a file URI, otherwise a copy
     * of the content in the media folder. Null when the content cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        return getFinalUploadPath(context, uri);
    }

    /**
     * Copies the content behind the URI into the media folder, keeping its display name, and
     * returns the copy's path; null when the content cannot be read.
     */
    public static String getFinalUploadPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            Log.d(TAG, "no display name for " + uri, e);
        }
        if (name == null) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            name = "FILE_" + System.currentTimeMillis() + (extension == null ? "" : "." + extension);
        }
        // Only the display name's last segment, so the copy stays in the media folder.
        File target = new File(getMediaStoreDir(context) + new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            copy(in, out);
            return target.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.d(TAG, "could not copy " + uri, e);
            return null;
        }
    }

    /**
     * Returns the file's MIME type from its extension, or null when it is unknown.
     */
    public static String getFileContentType(Context context, String filename) {
        String extension = FileUtils.getFileExtension(filename);
        return extension.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * Decodes the image file at full size; null when it is not a readable image.
     */
    public static Bitmap getFullBitMap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /**
     * Decodes the image file at an eighth of its size, enough for a thumbnail.
     */
    public static Bitmap getPreviewBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Downloads the URL into the file at filePath. Call on a worker thread; failures are logged.
     */
    public static void downloadFile(String url, String filePath) {
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(filePath)) {
            copy(in, out);
        } catch (IOException e) {
            Log.d(TAG, "download failed: " + url, e);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }
}
