package com.ralrazo.apps.androidapp.data.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.ralrazo.apps.androidapp.data.converters.DateConverterConverter;
import com.torlarex.common.LocationEntity;

/**
 * A tracked location of the rep (the fields of LocationEntity) kept in Room until it is sent.
 */
@Entity(tableName = "user_locations")
@TypeConverters(DateConverterConverter.class)
public class LocationModel extends LocationEntity {
    @PrimaryKey(autoGenerate = true)
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
