/*
 * Holds the category screen's loaded data, search state and submission results, so they survive
 * activity recreation. currentTask selects the branch the activity's background tasks run, and
 * init sets it to loading. categories is built on the first search, while uniqueCategories drives
 * the full list and the per-category submission check.
 */
package com.ralrazo.apps.androidapp.activities.product_category;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCategoriesViewActivityViewModel extends BaseViewModel {

    Task currentTask;
    Map<String, List<ProductEntity>> categoriesProductsMap = new HashMap<>();
    List<String> categories = null;
    boolean searched = false;
    List<String> searchResults = new ArrayList<>();
    String selectedCategory = null;
    String saveResponse = "";
    ComplexResponse<Boolean> proximitySuitability;

    List<ProductEntity> focusBrands = new ArrayList<>();
    List<String> uniqueCategories = new ArrayList<>();

    enum Task {
        GETFOCUSBRANDS,
        SUBMITFOCUSBRANDS,
        CHECK_PROXIMITY_SUITABILITY
    }

    public ProductCategoriesViewActivityViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void init() {
        super.init();
        currentTask = Task.GETFOCUSBRANDS;
    }
}
