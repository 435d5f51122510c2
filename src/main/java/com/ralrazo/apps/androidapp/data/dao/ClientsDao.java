/*
 * Room access interface for client_table. It inserts or replaces rows, updates them, deletes by id
 * or by check-in state, and reads rows as observable LiveData or as a plain list.
 */
package com.ralrazo.apps.androidapp.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ralrazo.apps.androidapp.ClientEntity;

import java.util.List;

@Dao
public interface ClientsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertClient(ClientEntity client);

    @Update
    void updateClient(ClientEntity client);

    @Query("DELETE FROM client_table WHERE id = :clientId")
    void deleteClientById(int clientId);

    /**
     * Rows with checkInStatus equal to 1 are kept, and so are rows whose checkInStatus is NULL,
     * because NULL != 1 is not true in SQL.
     */
    @Query("DELETE FROM client_table WHERE checkInStatus != 1")
    void deleteAllClients();

    @Query("SELECT * FROM client_table")
    LiveData<List<ClientEntity>> getAllClients();

    @Query("SELECT * FROM client_table")
    List<ClientEntity> getClients();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM client_table WHERE id = :clientId")
    ClientEntity getClientById(int clientId);
}
