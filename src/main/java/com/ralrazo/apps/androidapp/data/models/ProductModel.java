/*
 * A Room entity for the product table with a string primary key and public fields that are also
 * read through getters; the price is held as text, not as a number.
 */
package com.ralrazo.apps.androidapp.data.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "product")
public class ProductModel {
    /**
     * Room treats this as a NOT NULL primary key, so each product needs an id before it is
     * inserted.
     */
    @PrimaryKey
    @NonNull
    public String id;
    public String name;
    public String productCode;
    public String salesUnit;
    public String store;
    public String category;
    public String originalPrice;
    /**
     * Boxed, so a row can hold no quantity at all (null) rather than 0; callers unboxing it must
     * check for null.
     */
    public Integer quantity;

    public ProductModel() {

    }

    @Override
    public String toString() {
        return "ProductModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", productCode='" + productCode + '\'' +
                ", salesUnit='" + salesUnit + '\'' +
                ", store='" + store + '\'' +
                ", category='" + category + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", quantity=" + quantity +
                '}';
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getSalesUnit() {
        return salesUnit;
    }

    public String getStore() {
        return store;
    }

    public String getCategory() {
        return category;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public Integer getQuantity() {
        return quantity;
    }
}
