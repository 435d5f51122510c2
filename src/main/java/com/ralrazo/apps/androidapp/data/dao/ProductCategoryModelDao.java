/*
 * Room access to the product_category table: insert one category, list them all, clear them all.
 */
package com.ralrazo.apps.androidapp.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralrazo.apps.androidapp.data.models.ProductCategoryModel;

import java.util.List;

/**
 * Product categories picked during a guided call (share of shelf).
 */
@Dao
public interface ProductCategoryModelDao {

    /**
     * A category whose key already exists replaces the stored row, so picking it again adds no
     * duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProductCategory(ProductCategoryModel productCategoryModel);

    @Query("SELECT * FROM product_category")
    List<ProductCategoryModel> getAllCategories();

    /**
     * Removes every row; there is no delete for a single category.
     */
    @Query("DELETE FROM product_category")
    void deleteAllCategories();
}
