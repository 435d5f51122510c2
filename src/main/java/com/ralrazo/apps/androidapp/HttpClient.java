package com.ralrazo.apps.androidapp;

import android.app.DownloadManager;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.util.FileUtils;
import com.ralrazo.apps.androidapp.util.Utility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.http.entity.ContentType;

/**
 * HttpClient class for making a service call
 */
public class HttpClient {
    /**
     * The only values accepted for the method argument; anything else throws
     * IllegalArgumentException.
     */
    public static final int GET = 1;
    public static final int POST = 2;
    private final Context context;
    long requestTotalSize = 0;
    OkHttpClient okHttpClient;
    float fileSize = 0;
    int totalReadFileBytes = 0;
    RalrazoApplication appContext;
    private static final String CONTENT_TYPE_HEADER = "Content-Type";
    private static final String APPLICATION_FORM_URLENCODED = ContentType.APPLICATION_FORM_URLENCODED.getMimeType();
    private static final String AUTHORIZATION_HEADER = "Authorization";


    /**
     * Constructor
     *
     * @param context - Context of caller activity
     */
    public HttpClient(Context context) {
        super();
        this.context = context;
        appContext = (RalrazoApplication) this.context.getApplicationContext();
        okHttpClient = appContext.getOkHttpClientInstance();
    }

    /**
     * Check if device is connected to the internet
     *
     * @return - true if connected
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // activeNetwork is null when there is no default network, which counts as not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Performs a multipart network call.
     * Call this on a worker thread.
     *
     * @param url   - url to call
     * @param filenames - file to post
     * @return allData - Response from the server
     * @throws IllegalStateException not connected
     * network error if request fails or the server didn't respond
     */
    public okhttp3.Response makeMultiPartCall(String url, Map<String, String> params, List<String> filenames) throws IllegalStateException, IOException {
        //check if we are connected to the internet first
        if (!isConnectedToInternet()) {
            throw new IllegalStateException("not connected");
        }
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("requesting_client", "mobileapp");
        params.put("appversion", Settings.appVersionCode);
        params.put("deviceid", Utility.getDeviceId(context));

        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        int idx = 0;
        if (filenames != null) {
            //process each file into the request builder
            for (String filename : filenames) {
                String fileName = filename.substring(filename.lastIndexOf("/") + 1);
                File file = new File(filename);
                String contentType;
                contentType = Upload.getFileContentType(context, filename);
                // If any file's content type cannot be determined, null is returned and no request
                // is sent.
                if (contentType == null) return null;
                // Parts are named file0, file1 and so on, following the order of filenames.
                multipartBodyBuilder.addFormDataPart("file" + (idx++), fileName,
                        RequestBody.create(MediaType.parse(contentType), file));
            }
        }
        // params was defaulted above, so this branch always runs and the body is always
        // multipart/form-data.
        if (params != null) {
            //process each key:value params into the request builder
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipartBodyBuilder.addFormDataPart(param.getKey(), param.getValue());
            }
            multipartBodyBuilder.setType(MultipartBody.FORM);
        }

        //build the multipart request
        MultipartBody multipartBody = multipartBodyBuilder.build();

        //request headers and url
        Request.Builder requestBuilder = new Request.Builder();

        String apiAccessToken = Utility.getAccessToken(context);
        if (apiAccessToken != null && !apiAccessToken.isBlank()) {
            requestBuilder.addHeader("Authorization", "Bearer " + apiAccessToken);
        }

        Request request = requestBuilder.url(url)
                .post(multipartBody)
                .build();

        //send and get response from the server
        return okHttpClient.newCall(request).execute();
    }

    /**
     * Performs a network call.
     * Call this on a worker thread.
     *
     * @param url    - url to call
     * @param method - specifies how to process the request. Can only be POST or GET
     * @return allData - Response from the server
     * @throws IllegalStateException not connected
     * network error if request fails or the server didn't respond
     */
    public String makeServiceCall(String url, int method) throws IllegalStateException {
        return this.makeServiceCall(url, method, null);
    }

    /**
     * Performs a network call.
     * Call this on a worker thread.
     *
     * @param url        - url to call
     * @param method     - specifies how to process the request. Can only be POST or GET
     * @param userParams - (optional) user can specify a set of params to send with the request.
     * @return allData - Response from the server
     * @throws IllegalStateException not connected
     * network error if request fails or the server didn't respond
     */
    public String makeServiceCall(String url, int method, Map<String, String> userParams) throws IllegalStateException {
        //check if we are connected to the internet first
        if (!isConnectedToInternet()) {
            throw new IllegalStateException("not connected");
        }
        String allData; //set only if the response is successful.

        //we'll merge the user's params (if any) with our params and finally process them
        Map<String, String> params;
        if (userParams == null) {
            params = new HashMap<>();
        } else {
            // Copies the caller's map, so the fixed entries added below never change it.
            params = new HashMap<>(userParams);
        }
        params.put("requesting_client", "mobileapp");
        params.put("appversion", Settings.appVersionCode);
        params.put("deviceid", Utility.getDeviceId(context));

        //the url can't be null, if it is, then we can't make the call.
        if (url == null) {
            throw new IllegalArgumentException("url cannot be null");
        }

        //we only do two network calls here.
        if (method != HttpClient.GET && method != HttpClient.POST) {
            //code not supported
            throw new IllegalArgumentException("Method can only be HttpClient.GET OR HttpClient.POST");
        }

        // Any failure inside, including I/O errors, ends in the null return below. Callers see
        // null for non-success, a missing body, or an exception alike.
        try {
            String apiAccessToken = Utility.getAccessToken(context);
            if (method == HttpClient.POST) {
                FormBody.Builder formData = new FormBody.Builder();
                //process params (key-value pair) into requestParams.
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // FormBody rejects null names and values, so nulls are sent as empty strings.
                    String value = param.getValue() == null ? "" : param.getValue();
                    formData.add(param.getKey() == null ? "" : param.getKey(), value);
                }
                //build
                RequestBody body = formData.build();
                //request headers and url
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.addHeader(HttpClient.CONTENT_TYPE_HEADER, HttpClient.APPLICATION_FORM_URLENCODED);
                if (apiAccessToken != null && !apiAccessToken.isBlank()) {
                    requestBuilder.addHeader("Authorization", "Bearer " + apiAccessToken);
                }
                Request request = requestBuilder.url(url).post(body).build();
                //get data and read
                try (okhttp3.Response response = okHttpClient.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        return null;
                    }
                    allData = response.body().string();
                    return allData;
                }
            } else if (method == HttpClient.GET) {
                // params always holds the three fixed entries, so the query string is always
                // built.
                if (!params.isEmpty()) {
                    StringBuilder temp = new StringBuilder();
                    temp.append(url).append("?");
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        String value = param.getValue() == null ? "" : param.getValue();
                        temp.append(param.getKey() == null ? "" : param.getKey());
                        temp.append("=");
                        temp.append(Uri.encode(value));
                        temp.append("&");
                    }
                    // Drops the trailing ampersand. For example, {a=1, b=2} builds "url?a=1&b=2&"
                    // and becomes "url?a=1&b=2". HashMap gives no fixed parameter order.
                    url = temp.substring(0, temp.toString().lastIndexOf("&"));
                }
                //request headers and url
                Request.Builder requestBuilder = new Request.Builder();
                //check if it's a token refresh request
                if (!params.containsKey("refresh_token") && apiAccessToken != null && !apiAccessToken.isBlank())
                    requestBuilder.addHeader("Authorization", "Bearer " + apiAccessToken);
                Request request = requestBuilder.url(url).build();
                try (okhttp3.Response response = okHttpClient.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        return null;
                    }
                    if (response.body() == null) {
                        return null;
                    }
                    allData = response.body().string();
                    return allData;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Performs a network call.
     * Call this on a worker thread.
     *
     * @param url        - url to call
     * @param method     - specifies how to process the request. Can only be POST or GET
     * @param userParams - (optional) user can specify a set of params to send with the request.
     * @return allData - Response from the server
     * @throws IllegalStateException not connected
     * network error if request fails or the server didn't respond
     */
    public okhttp3.Response makeServiceCallForResponse(String url, int method, Map<String, String> userParams) throws IllegalStateException, IOException {
        //check if we are connected to the internet first
        if (!isConnectedToInternet()) {
            throw new IllegalStateException("not connected");
        }
        //we'll merge the user's params (if any) with our params and finally process them
        Map<String, String> params;
        if (userParams == null) {
            params = new HashMap<>();
        } else {
            // Copies the caller's map, so the fixed entries added below never change it.
            params = new HashMap<>(userParams);
        }
        params.put("requesting_client", "mobileapp");
        params.put("appversion", Settings.appVersionCode);
        params.put("deviceid", Utility.getDeviceId(context));

        //the url can't be null, if it is, then we can't make the call.
        if (url == null) {
            throw new IllegalArgumentException("url cannot be null");
        }

        //we only do two network calls here.
        if (method != HttpClient.GET && method != HttpClient.POST) {
            //code not supported
            throw new IllegalArgumentException("Method can only be HttpClient.GET OR HttpClient.POST");
        }

        String apiAccessToken = Utility.getAccessToken(context);
        if (method == HttpClient.POST) {
            FormBody.Builder formData = new FormBody.Builder();
            //process params (key-value pair) into requestParams.
            for (Map.Entry<String, String> param : params.entrySet()) {
                // FormBody rejects null names and values, so nulls are sent as empty strings.
                String value = param.getValue() == null ? "" : param.getValue();
                formData.add(param.getKey() == null ? "" : param.getKey(), value);
            }
            //build
            RequestBody body = formData.build();
            //request headers and url
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.addHeader(HttpClient.CONTENT_TYPE_HEADER, HttpClient.APPLICATION_FORM_URLENCODED);
            if (apiAccessToken != null && !apiAccessToken.isBlank()) {
                requestBuilder.addHeader("Authorization", "Bearer " + apiAccessToken);
            }
            Request request = requestBuilder.url(url).post(body).build();

            // The caller owns the returned Response and must close it to release the connection.
            return okHttpClient.newCall(request).execute();
        } else if (method == HttpClient.GET) {
            if (!params.isEmpty()) {
                StringBuilder temp = new StringBuilder();
                temp.append(url).append("?");
                for (Map.Entry<String, String> param : params.entrySet()) {
                    String value = param.getValue() == null ? "" : param.getValue();
                    temp.append(param.getKey() == null ? "" : param.getKey());
                    temp.append("=");
                    temp.append(Uri.encode(value));
                    temp.append("&");
                }
                // Drops the trailing ampersand: "url?a=1&b=2&" becomes "url?a=1&b=2". Parameter
                // order follows the HashMap and is not fixed.
                url = temp.substring(0, temp.toString().lastIndexOf("&"));
            }
            //request headers and url
            Request.Builder requestBuilder = new Request.Builder();
            //check if it's a token refresh request
            if (!params.containsKey("refresh_token") && apiAccessToken != null && !apiAccessToken.isBlank())
                requestBuilder.addHeader("Authorization", "Bearer " + apiAccessToken);
            Request request = requestBuilder.url(url).build();

            // The caller owns the returned Response and must close it.
            return okHttpClient.newCall(request).execute();

        } else {
            throw new IllegalArgumentException("Http GET and POST supported!");
        }
    }

    private int publishProgress(long bytesRead) {
        // The float cast keeps the fraction. For example, 512 of 2048 bytes gives 0.25 × 100 = 25.
        float progress = (float) bytesRead / requestTotalSize;
        progress = progress * 100;
        return (int) progress;
    }

    /**
     * Download data from the url. Call this on a worker thread.
     *
     * @param url the url of the file to download
     */
    public void download(String url) {

        //check if url has been provided
        if (url == null || url.trim().isEmpty()) {
            throw new IllegalArgumentException("Url cannot be null or empty");
        }
        //request
        Request request = new Request.Builder()
                .url(url)
                .build();
        BufferedInputStream input = null;
        OutputStream output = null;
        okhttp3.Response response = null;

        try {
            response = okHttpClient.newCall(request).execute();
            // get file size
            fileSize = response.body().contentLength();
            byte[] data = new byte[8192];
            // download the file
            String path = url.substring(url.lastIndexOf("/") + 1);

            String outputDir = Upload.getMediaStoreDir(context);
            // The file name is appended directly to the directory string, so that string must end
            // with a separator. The name is everything after the URL's last slash, including any
            // query string.
            output = new FileOutputStream(outputDir + path);

            input = new BufferedInputStream(response.body().byteStream());
            int count = 0;
            while ((count = input.read(data)) != -1) {
                // The counter is not reset between calls, so progress is only meaningful for one
                // download per instance.
                totalReadFileBytes += count;
                output.write(data, 0, count);
            }//close the input stream after reading
            input.close();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
                if (response != null) {
                    response.close();
                }
            } catch (Exception ioex) {
            }
        }
    }

    /**
     * returns how much of the file has been downloaded
     *
     * @return the downloaded percentage, 0 if the file size is unknown
     */
    public int getPercentageDownloaded() {
        if (fileSize == 0) {
            return 0;
        }
        // fileSize is a float, so the division keeps fractions. For example, 4096 of 8192 bytes
        // gives 0.5 × 100 = 50.
        return (int) ((totalReadFileBytes / fileSize) * 100);
    }

    /**
     * Post JSON payload to the url.
     *
     * @param url  - the url to post data to.
     * @param json - the json data to be sent
     * @return the response from the server
     * @throws IOException - when is unsuccessful
     */
    public okhttp3.Response postJSON(String url, String json) throws IOException {
        //make sure url isn't empty
        if (url == null || url.trim().isEmpty()) {
            throw new IllegalArgumentException("url cannot be null or empty");
        }
        //check if json has been provided
        if (json == null || json.trim().isEmpty()) {
            throw new IllegalArgumentException("json cannot be null or empty");
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody body = RequestBody.create(JSON, json);
        //request headers and url
        Request.Builder requestBuilder = new Request.Builder();
        String apiAccessToken = Utility.getAccessToken(context);
        if (apiAccessToken != null && !apiAccessToken.isBlank()) {
            requestBuilder.addHeader("Authorization", "Bearer " + apiAccessToken);
        }
        Request request = requestBuilder.url(url).post(body).build();
        // The caller owns the returned Response and must close it.
        return okHttpClient.newCall(request).execute();
    }

    public static void sendDownloadRequestToDownloadManager(String dwnUrl, String title, String filename, final Context ctx) {
        Uri url = Uri.parse(dwnUrl);
        DownloadManager dwManager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(url);
        // The download may use either Wi-Fi or mobile data.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);


        if (title != null) {
            request.setTitle(title);
        } else {
            request.setTitle("File Download");
        }

        request.setDescription("Downloading " + filename);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // With a title, the saved name is the title plus a dot plus filename's extension; without
        // one, filename is used unchanged.
        String destinationFilename = (title == null) ? filename : title + "." + FileUtils.getFileExtension(filename);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, destinationFilename);
        request.setMimeType(FileUtils.getMimeTypeFromExtension(FileUtils.getFileExtension(filename)));

        dwManager.enqueue(request);
        // Scans the path built from filename, not destinationFilename.
        MediaScannerConnection.scanFile(ctx, new String[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + filename}, null, null);

    }

}
