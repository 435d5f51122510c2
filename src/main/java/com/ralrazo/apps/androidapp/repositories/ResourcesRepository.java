/*
 * Keeps a local ActiveAndroid table of resources, refreshes it from the server and downloads each
 * resource's active file version through FilesRepository. getResources runs on a new thread. A
 * refresh deletes the cached rows and then fetches; otherwise the cache is served and the server
 * is asked only when needed. A fetch hands the parsed list to the caller first, then saves each
 * resource and its active version, then starts one file download per resource that has an active
 * version, reporting each through the same callback.
 */
package com.ralrazo.apps.androidapp.repositories;

import static java.lang.reflect.Modifier.FINAL;
import static java.lang.reflect.Modifier.STATIC;
import static java.lang.reflect.Modifier.TRANSIENT;

import android.content.Context;
import android.net.Uri;

import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.data.entities.ResourceEntity;
import com.ralrazo.apps.androidapp.data.models.Resource;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ResourcesRepository {
    /**
     * Supplies the user's email and device id for the server request.
     */
    private final Context context;
    /**
     * Built from the same context; downloads the files named by each active version's remote path.
     */
    private final FilesRepository filesRepository;

    public ResourcesRepository(Context context) {
        this.context = context;
        filesRepository = new FilesRepository(context);
    }

    public void getResources(final GetResourcesCallback callback) {
        // Defaults: no refresh and no search.
        getResources(callback, false);
    }

    public void getResources(final GetResourcesCallback callback, final boolean refresh) {
        getResources(callback, refresh, null);
    }

    public void getResources(final GetResourcesCallback callback, final boolean refresh, final String searchValue) {
        // The whole lookup runs on a fresh thread, so offline results reach the callback on that
        // thread and remote results on OkHttp's worker thread.
        Thread thread = new Thread() {
            public void run() {
                if (refresh) {
                    // The delete is reported through the surveys repository's callback type. A
                    // failed delete is printed and the fetch goes ahead anyway.
                    deleteAllResources(new SurveysRepository.DeleteOfflineSurveysCallback() {
                        @Override
                        public void onSuccess() {
                            getRemoteResources(callback);
                        }

                        @Override
                        public void onError(Exception e) {
                            e.printStackTrace();
                            getRemoteResources(callback);
                        }
                    });
                } else {
                    // Without a refresh, the cache is served. Only a load without a search that
                    // finds the cache empty fetches the full server list; a search with no
                    // matching row gets the empty result.
                    getOfflineResources(new ResourcesRepository.GetResourcesCallback() {
                        @Override
                        public void onSuccess(List<ResourceEntity> resources) {
                            if (!resources.isEmpty() || searchValue != null) {
                                callback.onSuccess(resources);
                            } else {
                                getRemoteResources(callback);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            callback.onError(e);
                        }
                    }, searchValue);
                }
            }
        };
        thread.start();
    }

    private void getOfflineResources(final GetResourcesCallback callback) {
        getOfflineResources(callback, null);
    }

    private void getOfflineResources(final GetResourcesCallback callback, String searchParam) {
        // Rows come highest server id first. A search matches description or name anywhere in the
        // text: "memo" becomes "%memo%", so a name like "Q3 memo draft" matches. onSuccess is
        // called synchronously and onError never is.
        From from = new Select().from(Resource.class).orderBy("server_id DESC");
        if (searchParam != null) {
            from = from.where("description LIKE ?", "%" + searchParam + "%").or("name LIKE ?", "%" + searchParam + "%");
        }
        List all = from.execute();

        List<ResourceEntity> resourceEntities = new ArrayList<>();

        for (Resource resource : ((List<Resource>) all)) {
            resourceEntities.add(ResourceEntity.fromModel(resource));
        }

        callback.onSuccess(resourceEntities);
    }

    private void getRemoteResources(final GetResourcesCallback callback) {
        // Same query parameters as the client list, sent to the resources endpoint instead.
        String url = Settings.baseUrl + "/app-resources?action=get_sr_resources" +
                "&email=" + Uri.encode(Utility.getUserEmail(context)) +
                "&requesting_client=mobileapp" +
                "&appversion=" + Settings.appVersionCode +
                "&deviceid=" + Utility.getDeviceId(context);

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                GsonBuilder gsonBuilder = Utility.getGsonConverterBuilderWithDate();
                // Only fields marked with @Expose that are not final, transient or static are read
                // from the JSON.
                Gson gson = gsonBuilder.excludeFieldsWithModifiers(FINAL, TRANSIENT, STATIC)
                        .excludeFieldsWithoutExposeAnnotation()
                        .create();
                Excluder excluder = gson.excluder();
                excluder.excludeFieldsWithoutExposeAnnotation();

                // Any exception from parsing, saving or starting downloads ends up in onError.
                // Since onSuccess has already run by the time saving starts, a caller can receive
                // both.
                try {
                    Type list = new TypeToken<List<ResourceEntity>>() {
                    }.getType();
                    List<ResourceEntity> resources = gson.fromJson(response.body().string(), list);


                    // The caller gets the parsed list before anything is stored, so reading the
                    // cache straight away may not yet show these rows.
                    callback.onSuccess(resources);
                    for (ResourceEntity resourceEntity : resources) {
                        Resource resource = resourceEntity.toModel();
                        resource.save();
                        // The active version, when present, gets its own save call after the
                        // resource.
                        if (resource.getActiveResourceVersion() != null) {
                            resource.getActiveResourceVersion().save();
                        }
                    }
                    // The same callback receives per-file results; GetResourcesCallback's download
                    // hooks do nothing unless overridden.
                    downloadResources(resources, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Saves each resource again and starts a download for every one with an active version;
     * resources without one get no callback at all. On success the local path is stored and the
     * version marked downloaded; on failure it is marked not downloaded. Either way the resource
     * is saved again and the entity is passed back, so the caller can tell which file finished.
     */
    private void downloadResources(List<ResourceEntity> resources, final DownloadResourcesCallback callback) {
        for (final ResourceEntity resourceEntity : resources) {
            final Resource resource = resourceEntity.toModel();
            resource.save();

            if (resourceEntity.getActiveResourceVersion() != null) {
                String remotePath = resourceEntity.getActiveResourceVersion().getRemotePath();
                filesRepository.downloadFile(remotePath, new FilesRepository.DownloadFileCallback() {
                    @Override
                    public void onFileDownloaded(String localPath) {
                        resource.getActiveResourceVersion().setLocalPath(localPath);
                        resource.getActiveResourceVersion().setDownloaded(true);

                        resource.save();
                        callback.onDownloaded(resourceEntity);
                    }

                    @Override
                    public void onError(Exception e) {
                        resource.getActiveResourceVersion().setDownloaded(false);
                        resource.save();
                        callback.onDownloadError(e, resourceEntity);
                    }
                });
            }


        }
    }

    /**
     * Single-resource form of downloadResources whose callbacks carry no entity. With no active
     * version nothing is downloaded and neither callback is called.
     */
    private void downloadResource(ResourceEntity resourceEntity, final DownloadResourceCallback callback) {
        final Resource resource = resourceEntity.toModel();
        resource.save();

        if (resourceEntity.getActiveResourceVersion() != null) {
            String remotePath = resourceEntity.getActiveResourceVersion().getRemotePath();
            filesRepository.downloadFile(remotePath, new FilesRepository.DownloadFileCallback() {
                @Override
                public void onFileDownloaded(String localPath) {
                    resource.getActiveResourceVersion().setLocalPath(localPath);
                    resource.getActiveResourceVersion().setDownloaded(true);

                    resource.save();
                    callback.onDownloaded();
                }

                @Override
                public void onError(Exception e) {
                    resource.getActiveResourceVersion().setDownloaded(false);
                    resource.save();
                    callback.onDownloadError(e);
                }
            });
        }
    }

    /**
     * Deletes cached rows whose server_id equals a cached resource's id, joined with OR. The cache
     * read is synchronous, so the delete and onSuccess happen before this returns. With no cached
     * rows no condition is added.
     */
    public void deleteAllResources(final SurveysRepository.DeleteOfflineSurveysCallback callback) {
        getOfflineResources(new GetResourcesCallback() {
            @Override
            public void onSuccess(final List<ResourceEntity> resources) {
                From from = new Delete().from(Resource.class);
                int i = 0;
                for (ResourceEntity resource : resources) {
                    if (i == 0) {
                        from.where("server_id = ?", resource.getId());
                    } else {
                        from.or("server_id = ?", resource.getId());
                    }
                    i++;
                }
                from.execute();
                callback.onSuccess();
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }


    /**
     * Lets one object receive the list result and, optionally, per-file download results; the
     * download hooks default to doing nothing.
     */
    public static abstract class GetResourcesCallback implements DownloadResourcesCallback {
        public abstract void onSuccess(List<ResourceEntity> resourceEntities);

        public abstract void onError(Exception e);

        @Override
        public void onDownloaded(ResourceEntity resourceEntity) {
        }

        @Override
        public void onDownloadError(Exception e, ResourceEntity resourceEntity) {
        }
    }

    /**
     * Result of one downloadResource call: a bare success or the exception.
     */
    public interface DownloadResourceCallback {
        void onDownloaded();

        void onDownloadError(Exception e);
    }

    /**
     * Per-file results from downloadResources, one call for each resource that had an active
     * version.
     */
    public interface DownloadResourcesCallback {
        void onDownloaded(ResourceEntity resourceEntity);

        void onDownloadError(Exception e, ResourceEntity resourceEntity);
    }
}
