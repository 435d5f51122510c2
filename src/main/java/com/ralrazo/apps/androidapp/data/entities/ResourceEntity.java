/*
 * Serializable resource description with Gson-exposed fields and an optional active version,
 * converted to and from the Resource model. The entity id corresponds to the model's server id.
 * The nested version is converted through ResourceVersionEntity in both directions, and toModel
 * skips it when it is absent.
 */
package com.ralrazo.apps.androidapp.data.entities;

import com.ralrazo.apps.androidapp.data.models.Resource;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ResourceEntity implements Serializable {
    /**
     * Primitive long fields read 0 when never set, so an id of 0 and an unset id look the same.
     */
    @Expose
    private long id;

    @Expose
    private String name;

    @Expose
    private String description;

    @Expose
    private long activeResourceVersionId;

    @Expose
    private long salesUnitId;

    /**
     * Nested entity carrying the active version's data, while activeResourceVersionId holds its
     * numeric id; the converters copy the two separately.
     */
    @Expose
    private ResourceVersionEntity activeResourceVersion;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public long getActiveResourceVersionId() {
        return activeResourceVersionId;
    }

    public void setActiveResourceVersionId(long activeResourceVersionId) {
        this.activeResourceVersionId = activeResourceVersionId;
    }

    public long getSalesUnitId() {
        return salesUnitId;
    }

    public void setSalesUnitId(long salesUnitId) {
        this.salesUnitId = salesUnitId;
    }

    public ResourceVersionEntity getActiveResourceVersion() {
        return activeResourceVersion;
    }

    public void setActiveResourceVersion(ResourceVersionEntity activeResourceVersion) {
        this.activeResourceVersion = activeResourceVersion;
    }

    /**
     * Without an activeResourceVersion the model has none either. The entity id becomes the model's
     * server id.
     */
    public Resource toModel() {
        Resource resource = new Resource();

        resource.setServerId(this.id);
        resource.setName(this.name);
        resource.setDescription(this.description);
        resource.setSalesUnitId(this.salesUnitId);
        // The version id is copied even when the nested version is missing, so the model can hold
        // an id without the version object.
        resource.setActiveResourceVersionId(this.activeResourceVersionId);
        if (this.activeResourceVersion != null) {
            resource.setActiveResourceVersion(this.activeResourceVersion.toModel());
        }
        return resource;
    }

    /**
     * Fills every field through setters; the active version goes through
     * ResourceVersionEntity.toEntity, and the model's server id becomes this entity's id.
     */
    public static ResourceEntity fromModel(Resource resourceModel) {
        ResourceEntity entity = new ResourceEntity();
        entity.setName(resourceModel.getName());
        entity.setSalesUnitId(resourceModel.getSalesUnitId());
        entity.setDescription(resourceModel.getDescription());
        entity.setActiveResourceVersionId(resourceModel.getActiveResourceVersionId());
        entity.setActiveResourceVersion(ResourceVersionEntity.toEntity(resourceModel.getActiveResourceVersion()));
        entity.setId(resourceModel.getServerId());
        return entity;
    }
}
