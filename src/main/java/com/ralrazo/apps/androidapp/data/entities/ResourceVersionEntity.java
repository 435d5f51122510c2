package com.ralrazo.apps.androidapp.data.entities;

import com.ralrazo.apps.androidapp.data.models.ResourceVersion;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A version of a resource's file as the server sends it, converted to and from the ResourceVersion
 * model.
 */
public class ResourceVersionEntity implements Serializable {
    @Expose
    private long id;

    @Expose
    private String file;

    @Expose
    private String remotePath;

    @Expose
    private String localPath;

    @Expose
    private boolean downloaded;

    public String getFile() {
        return file;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    /**
     * The entity id becomes the model's server id.
     */
    public ResourceVersion toModel() {
        ResourceVersion version = new ResourceVersion();
        version.setServerId(id);
        version.setFile(file);
        version.setRemotePath(remotePath);
        version.setLocalPath(localPath);
        version.setDownloaded(downloaded);
        return version;
    }

    /**
     * Inverse of toModel; a null model gives null.
     */
    public static ResourceVersionEntity toEntity(ResourceVersion version) {
        if (version == null) {
            return null;
        }
        ResourceVersionEntity entity = new ResourceVersionEntity();
        entity.id = version.getServerId();
        entity.file = version.getFile();
        entity.remotePath = version.getRemotePath();
        entity.localPath = version.getLocalPath();
        entity.downloaded = version.isDownloaded();
        return entity;
    }
}
