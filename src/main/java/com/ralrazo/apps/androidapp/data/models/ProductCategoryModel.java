package com.ralrazo.apps.androidapp.data.models;

/**
 * Plain holder with public fields. Every value, including datePlaced and Id, is a raw string and
 * is null until assigned.
 */
public class ProductCategoryModel {
    public String category;
    public String description;
    public String datePlaced;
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
