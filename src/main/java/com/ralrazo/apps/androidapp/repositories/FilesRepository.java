/*
 * Fetches a file over HTTP with OkHttp and streams it into a downloads folder under its last path
 * segment. The result, the saved path or the error, goes to DownloadFileCallback. downloadFile
 * works out the URL and the target file on the caller's thread. The queued call then writes the
 * body and ends in onError or onFileDownloaded.
 */
package com.ralrazo.apps.androidapp.repositories;

import android.content.Context;
import android.os.Environment;

import com.ralrazo.apps.androidapp.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads server files (resource versions) into the app's downloads folder.
 */
public class FilesRepository {
    private final Context context;

    public FilesRepository(Context context) {
        this.context = context;
    }

    /** Reports where a downloaded file was saved, or why the download failed. */
    public interface DownloadFileCallback {
        void onFileDownloaded(String localPath);

        void onError(Exception e);
    }

    /**
     * Downloads remotePath (a full URL, or a path served through Settings.cloudStorageEndpoint)
     * on OkHttp's worker thread; the callback arrives on that thread.
     */
    public void downloadFile(String remotePath, final DownloadFileCallback callback) {
        if (remotePath == null || remotePath.isEmpty()) {
            callback.onError(new IllegalArgumentException("no remote path"));
            return;
        }
        String url = remotePath.startsWith("http") ? remotePath : Settings.cloudStorageEndpoint + remotePath;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is not available, so the app's
        // internal files folder is used instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        // The result is not checked; if the folder cannot be made, opening the FileOutputStream
        // throws and the error goes to onError.
        dir.mkdirs();
        // The local name is the text after the last slash, so "docs/price.pdf" is saved as
        // "price.pdf", and a later download with the same name overwrites it.
        final File target = new File(dir, remotePath.substring(remotePath.lastIndexOf('/') + 1));

        Request request = new Request.Builder().url(url).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    // A non-2xx status is turned into an IOException so that it reaches the same
                    // catch as a failed write.
                    if (!r.isSuccessful() || r.body() == null) {
                        throw new IOException("download failed: HTTP " + r.code());
                    }
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                        }
                    }
                } catch (IOException e) {
                    callback.onError(e);
                    return;
                }
                // This is called outside the try, so the path is reported only after the response
                // and both streams are closed.
                callback.onFileDownloaded(target.getAbsolutePath());
            }
        });
    }
}
