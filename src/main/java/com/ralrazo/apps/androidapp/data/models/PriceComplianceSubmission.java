package com.ralrazo.apps.androidapp.data.models;

import java.util.List;

/**
 * A price compliance check at one client: the selling price found for each product.
 */
public class PriceComplianceSubmission {
    private Long clientId;
    private List<ProductPriceComplianceSubmission> productPriceComplianceSubmissions;

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public void setProductPriceComplianceSubmissions(List<ProductPriceComplianceSubmission> productPriceComplianceSubmissions) {
        this.productPriceComplianceSubmissions = productPriceComplianceSubmissions;
    }
}
