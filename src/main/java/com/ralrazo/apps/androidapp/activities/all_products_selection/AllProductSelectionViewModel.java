/*
 * Holds the product list currently shown by the selection screen as LiveData. The setter uses
 * postValue, so it may be called from any thread, and observers get the value on the main thread.
 */
package com.ralrazo.apps.androidapp.activities.all_products_selection;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;

import java.util.List;

public class AllProductSelectionViewModel extends BaseViewModel {

    MutableLiveData<List<ProductEntity>> filteredProductsList = new MutableLiveData<>();

    public AllProductSelectionViewModel(Application application) {
        super(application);
    }

    public void setFilteredProductsList(List<ProductEntity> productsList){
        filteredProductsList.postValue(productsList);
    }

    public MutableLiveData<List<ProductEntity>> getFilteredProductsListObserver(){
        return filteredProductsList;
    }
}
