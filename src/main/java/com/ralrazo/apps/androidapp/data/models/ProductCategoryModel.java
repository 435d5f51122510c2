/*
 * A Room entity for the product_category table whose public fields become columns, every value
 * held as a string.
 */
package com.ralrazo.apps.androidapp.data.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "product_category")
public class ProductCategoryModel {
    public String category;
    public String description;
    public String datePlaced;
    /**
     * Room treats this as a NOT NULL primary key, so each row needs an Id before it is inserted.
     */
    @PrimaryKey
    @NonNull
    public String Id;
    public String displayBrand;

    public ProductCategoryModel() {

    }

    @Override
    public String toString() {
        return "ProductCategoryModel{" +
                "category='" + category + '\'' +
                ", description='" + description + '\'' +
                ", datePlaced='" + datePlaced + '\'' +
                ", Id='" + Id + '\'' +
                ", displayBrand='" + displayBrand + '\'' +
                '}';
    }
}
