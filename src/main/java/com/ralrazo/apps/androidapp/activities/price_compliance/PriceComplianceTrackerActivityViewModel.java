/*
 * Holds the price compliance screen's state outside the activity: the submission being built, the
 * category groups, the flattened product inputs and the current tab. The constructor creates an
 * empty submission and empty lists, so the activity can set the client id and clear the lists
 * before any data arrives.
 */
package com.ralrazo.apps.androidapp.activities.price_compliance;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.models.PriceComplianceSubmission;
import com.ralrazo.apps.androidapp.data.models.ProductCategoryPriceComplianceSubmission;
import com.ralrazo.apps.androidapp.data.models.ProductPriceComplianceSubmission;

import java.util.ArrayList;
import java.util.List;

public class PriceComplianceTrackerActivityViewModel extends BaseViewModel {

    public PriceComplianceSubmission priceComplianceSubmission;
    /**
     * Filled by the activity's validate with the products of all real categories, then attached to
     * the submission by submit.
     */
    public List<ProductPriceComplianceSubmission> productPriceComplianceSubmissions;
    /**
     * After a load, index 0 is the synthetic Submission Summary entry, followed by the sorted
     * category groups.
     */
    public List<ProductCategoryPriceComplianceSubmission> productCategoryPriceComplianceSubmissions;
    public ProductCategoryPriceComplianceSubmission activeCategorySubmission; // current active category submission
    public ClientEntity clientEntity;
    /**
     * 0 means the summary page is showing; any other value is the index of a category tab.
     */
    public int activePosition = 0;

    public PriceComplianceTrackerActivityViewModel(@NonNull Application application) {
        super(application);
        priceComplianceSubmission = new PriceComplianceSubmission();
        // holds the input
        productPriceComplianceSubmissions = new ArrayList<>();
        productCategoryPriceComplianceSubmissions = new ArrayList<>();
    }

}
