/*
 * Stores a resource row with its server id, its sales unit, and both the id and the object of its
 * active version. The two active-version fields have separate setters, and nothing here keeps them
 * in step.
 */
package com.ralrazo.apps.androidapp.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A resource (a document the rep can open) as stored on the device. Its active version is kept in
 * the same row, written by ResourceVersionSerializer.
 */
@Table(name = "resources")
public class Resource extends Model {

    /**
     * Unique with REPLACE, as in ResourceVersion: saving another Resource with this server id
     * replaces the stored row; unset ids default to 0 and collide the same way.
     */
    @Column(name = "server_id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private long serverId;

    @Column(name = "name")
    private String name;

    @Column(name = "description")
    private String description;

    /**
     * Sales unit the resource belongs to; a plain column with no link to another table.
     */
    @Column
    private long salesUnitId;

    /**
     * Server id of the active version; nothing checks it against the serialised object below.
     */
    @Column
    private long activeResourceVersionId;

    @Column
    private ResourceVersion activeResourceVersion;

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getSalesUnitId() {
        return salesUnitId;
    }

    public void setSalesUnitId(long salesUnitId) {
        this.salesUnitId = salesUnitId;
    }

    public long getActiveResourceVersionId() {
        return activeResourceVersionId;
    }

    public void setActiveResourceVersionId(long activeResourceVersionId) {
        this.activeResourceVersionId = activeResourceVersionId;
    }

    public ResourceVersion getActiveResourceVersion() {
        return activeResourceVersion;
    }

    public void setActiveResourceVersion(ResourceVersion activeResourceVersion) {
        this.activeResourceVersion = activeResourceVersion;
    }
}
