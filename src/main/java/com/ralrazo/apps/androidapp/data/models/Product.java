package com.ralrazo.apps.androidapp.data.models;

import java.io.Serializable;

/**
 * A must-stock product of a client with its recommended retail price and category, as checked by
 * the price compliance tracker.
 */
public class Product implements Serializable {
    private Long id;
    private String name;
    private Double recommendedPrice;
    private ProductCategory productCategory;

    public Product() {
    }

    public Product(Long id, String name, ProductCategory productCategory, Double recommendedPrice) {
        this.id = id;
        this.name = name;
        this.productCategory = productCategory;
        this.recommendedPrice = recommendedPrice;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Double getRecommendedPrice() {
        return recommendedPrice;
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(ProductCategory productCategory) {
        this.productCategory = productCategory;
    }
}
