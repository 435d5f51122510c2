/*
 * Holds the products screen's state across view recreation: the client copied from the guided-call
 * activity, the MSL products the worker loads, the set of product ids chosen for detailing, and
 * the rows shown in the list. The fragment reads and changes the fields directly; the getters and
 * setters only return and assign them.
 */
package com.ralrazo.apps.androidapp.guided_calls.products;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.ClientMslEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.models.ProductPriceComplianceSubmission;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AllProductsViewModel extends BaseViewModel {

    ClientEntity clientEntity;

    public void setClientEntity(final ClientEntity clientEntity) {
        this.clientEntity = clientEntity;
    }

    public void setClientMslProducts(final ClientMslEntity clientMslProducts) {
        this.clientMslProducts = clientMslProducts;
    }

    public void setDetailedProductIds(final Set<Long> detailedProductIds) {
        this.detailedProductIds = detailedProductIds;
    }

    public void setProductPriceComplianceSubmissions(final List<ProductPriceComplianceSubmission> productPriceComplianceSubmissions) {
        this.productPriceComplianceSubmissions = productPriceComplianceSubmissions;
    }

    public ClientEntity getClientEntity() {
        return clientEntity;
    }

    public AllProductsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Starts as an empty entity, so getClientMslProducts returns an object before the worker has
     * stored a result.
     */
    ClientMslEntity clientMslProducts = new ClientMslEntity();
    /**
     * A set, so each product id is held once; the fragment's toggle relies on contains and remove,
     * and the adapter is given this same instance.
     */
    public Set<Long> detailedProductIds = new HashSet<>();
	/**
	 * Cleared and refilled by showLists and passed to the adapter by reference.
	 */
	public List<ProductPriceComplianceSubmission> productPriceComplianceSubmissions = new ArrayList<>();

    public ClientMslEntity getClientMslProducts() {
        return clientMslProducts;
    }

    public Set<Long> getDetailedProductIds() {
        return detailedProductIds;
    }

    public List<ProductPriceComplianceSubmission> getProductPriceComplianceSubmissions() {
        return productPriceComplianceSubmissions;
    }
}
