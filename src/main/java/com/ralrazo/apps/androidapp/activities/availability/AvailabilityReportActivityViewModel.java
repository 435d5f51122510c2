/*
 * Holds the availability screen's state in a ViewModel obtained through ViewModelProviders, so it
 * outlives configuration changes: the product list read by index on save, the submission category
 * from the intent, and the entities built by a save attempt.
 */
package com.ralrazo.apps.androidapp.activities.availability;

import android.app.Application;

import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.FocusBrandSubmissionEntity;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class AvailabilityReportActivityViewModel extends BaseViewModel {

    /*==============================================
     Class Field Initializations
     ==============================================*/
    Task currentTask;
    AvailabilityCategories currentAvailabilityCategory;
    String clientId;
    List<ProductEntity> focusBrandsList = new ArrayList();
    String saveResponse = null;
    String submissionCategory = null;
    public List<ProductEntity> focusBrands = null;
    /**
     * Cleared and refilled with one entity per card on each save attempt.
     */
    List<FocusBrandSubmissionEntity> focusBrandSubmissionEntityList = new ArrayList();
    CustomerSetting customerSetting = null;


    /**
     * Constructor
     *
     * @param application
     */
    public AvailabilityReportActivityViewModel(Application application) {
        super(application);
    }


    @Override
    public void init() {
        super.init();
    }



    enum Task {
        GetFocusBrands,
        SubmitFocusBrands
    }

    /**
     * Declaration order matches the box index order used in submitFocusBrands, from 0 Available
     * through 5 Blocked Stock.
     */
    enum AvailabilityCategories {
        Available,
        NotListed,
        OutOfStock,
        InsufficientStock,
        NotStocked,
        BlockedStock
    }
}
