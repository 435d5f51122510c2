/*
 * Records, for one product in one price compliance submission, the recommended retail price, the
 * observed selling price and a variance. The values are stored as given: nothing here computes the
 * variance from the other two prices or checks that productId matches the product object.
 */
package com.ralrazo.apps.androidapp.data.models;

import java.io.Serializable;

public class ProductPriceComplianceSubmission implements Serializable  {

    private Long productId;
    /**
     * Set independently of productId, so either may be present without the other.
     */
    private Product product;
    private Long priceComplianceSubmissionId;
    /**
     * The prices are boxed Doubles, so each may be null when not captured and must be checked
     * before unboxing.
     */
    private Double recommendedRetailPrice;
    private Double sellingPrice;
    private Double variancePrice;

    /**
     * Assigns all six fields in one call, for building a complete entry at once.
     */
    public ProductPriceComplianceSubmission(final Long productId,
                                            final Product product,
                                            final Long priceComplianceSubmissionId,
                                            final Double recommendedRetailPrice,
                                            final Double sellingPrice,
                                            final Double variancePrice) {
        this.productId = productId;
        this.product = product;
        this.priceComplianceSubmissionId = priceComplianceSubmissionId;
        this.recommendedRetailPrice = recommendedRetailPrice;
        this.sellingPrice = sellingPrice;
        this.variancePrice = variancePrice;
    }

    /**
     * Leaves every field null, for a mapper or for filling through the setters.
     */
    public ProductPriceComplianceSubmission() {

    }


    public void setPriceComplianceSubmissionId(final Long priceComplianceSubmissionId) {
        this.priceComplianceSubmissionId = priceComplianceSubmissionId;
    }

    public void setProduct(final Product product) {
        this.product = product;
    }

    public void setProductId(final Long productId) {
        this.productId = productId;
    }

    public void setRecommendedRetailPrice(final Double recommendedRetailPrice) {
        this.recommendedRetailPrice = recommendedRetailPrice;
    }

    public void setSellingPrice(final Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setVariancePrice(final Double variancePrice) {
        this.variancePrice = variancePrice;
    }

    public Long getProductId() {
        return productId;
    }

    public Product getProduct() {
        return product;
    }

    public Long getPriceComplianceSubmissionId() {
        return priceComplianceSubmissionId;
    }

    public Double getRecommendedRetailPrice() {
        return recommendedRetailPrice;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public Double getVariancePrice() {
        return variancePrice;
    }
}
