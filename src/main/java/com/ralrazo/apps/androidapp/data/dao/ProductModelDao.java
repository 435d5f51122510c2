/*
 * Room access to the product table, following the same insert, list and clear pattern.
 */
package com.ralrazo.apps.androidapp.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralrazo.apps.androidapp.data.models.ProductModel;

import java.util.List;

/**
 * Products picked during a guided call (price tracker).
 */
@Dao
public interface ProductModelDao {

    /**
     * REPLACE makes a repeated product overwrite its row instead of raising a constraint error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProduct(ProductModel productModel);

    @Query("SELECT * FROM product")
    List<ProductModel> getAllProducts();

    @Query("DELETE FROM product")
    void deleteAll();
}
