package com.ralrazo.apps.androidapp.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ralrazo.apps.androidapp.data.models.LocationModel;

import java.util.List;

/**
 * Locations tracked while offline, kept until they are pushed to the server.
 */
@Dao
public interface LocationModelDao {

    @Insert
    void saveUserLocations(LocationModel locationModel);

    @Query("SELECT * FROM user_locations ORDER BY id")
    List<LocationModel> getUserLocations();

    @Query("DELETE FROM user_locations")
    void deleteUserLocations();
}
