package com.ralrazo.apps.androidapp.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A version of a resource's file as stored on the device: where it is on the server, where it was
 * downloaded to and whether the download finished.
 */
@Table(name = "resource_versions")
public class ResourceVersion extends Model {

    @Column(name = "server_id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private long serverId;

    @Column
    private String file;

    @Column
    private String remotePath;

    @Column
    private String localPath;

    @Column
    private boolean downloaded;

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
