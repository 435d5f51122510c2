/*
 * Carries a sales rep email, a client id and a list of product ids; the no-arg constructor keeps
 * productIds as an empty list, while the other constructor replaces it with the caller's list.
 */
package com.ralrazo.apps.androidapp.data.dto.all_products;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailingRequest {
    public String salesrepEmail;
    public String clientId;
    public List<Long> productIds = new ArrayList<>();

    public ProductDetailingRequest(){}
    public ProductDetailingRequest(String salesrepEmail, String clientId, List<Long> productIds) {
        this.salesrepEmail = salesrepEmail;
        this.clientId = clientId;
        this.productIds = productIds;
    }
}
