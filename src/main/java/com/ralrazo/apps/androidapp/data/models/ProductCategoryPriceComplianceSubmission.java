/*
 * Groups the per-product price compliance entries of one submission under their product category.
 * Identity comes from the category alone, so sets and list lookups treat two groups with the same
 * category id as one, whatever their entries or submission id.
 */
package com.ralrazo.apps.androidapp.data.models;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

public class ProductCategoryPriceComplianceSubmission implements Serializable  {

    private Long priceComplianceSubmissionId;
    private ProductCategory productCategory;
    private List<ProductPriceComplianceSubmission> productPriceComplianceSubmissions;

    public ProductCategoryPriceComplianceSubmission() {

    }

    public Long getPriceComplianceSubmissionId() {
        return priceComplianceSubmissionId;
    }

    public void setPriceComplianceSubmissionId(Long priceComplianceSubmissionId) {
        this.priceComplianceSubmissionId = priceComplianceSubmissionId;
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(ProductCategory productCategory) {
        this.productCategory = productCategory;
    }

    public List<ProductPriceComplianceSubmission> getProductPriceComplianceSubmissions() {
        return productPriceComplianceSubmissions;
    }

    public void setProductPriceComplianceSubmissions(List<ProductPriceComplianceSubmission> productPriceComplianceSubmissions) {
        this.productPriceComplianceSubmissions = productPriceComplianceSubmissions;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof ProductCategoryPriceComplianceSubmission)) {
            return false;
        }
        if (obj == null) return false;
        // Every comparison that passes the type check writes a debug log line under the tag "TAG".
        Log.d("TAG", "Equals: " + "Product Category");
        ProductCategory other = ((ProductCategoryPriceComplianceSubmission) obj).getProductCategory();
        // Delegates to ProductCategory.equals, so only category ids are compared; two groups that
        // both have a null category are equal.
        return productCategory == null ? other == null : productCategory.equals(other);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: a null category hashes to 0, otherwise the category's id-based
        // hash is used.
        return productCategory == null ? 0 : productCategory.hashCode();
    }



}
