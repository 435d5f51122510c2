/*
 * Holds the state of the product-selection screen and the product list as LiveData; the fragment
 * reads and writes the public fields directly. getProductsList posts a repository fetch to
 * BackgroundTasksHandler and returns mProducts at once, and the result reaches getProducts
 * observers later, on the main thread, through postValue. trackedProduct receives each tapped
 * product.
 */
package com.ralrazo.apps.androidapp.guided_calls.product_selector;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torlarex.common.BackgroundTasksHandler;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.repositories.ProductRepository;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectorViewModel extends BaseViewModel {

    public int index;
    public String modelId;
    public String code;

    public String category;
    public int clientId;
    public String clientName;
    public boolean required;
    public List<ProductEntity> matchingProducts=new ArrayList<>();
    public List<ProductEntity> allProducts = new ArrayList<>();
    public List<ProductEntity> activeProducts;
    public ProductEntity selectedProduct;

    public ClientEntity selectedClient=null;
    Application mApplication;
    ProductRepository mProductRepository;

    public MutableLiveData<List<ProductEntity>> mProducts;
    public MutableLiveData<ProductEntity> trackedProduct;

    public ProductSelectorViewModel(Application application) {
        super(application);
        mApplication = application;
        mProductRepository = new ProductRepository();
        this.trackedProduct = new MutableLiveData<>();
        // No fields are set yet at this point, so a new LiveData is always created here. It has no
        // value until getProductsList posts one.
        if (mProducts == null || mProducts.getValue() == null) {
            mProducts = new MutableLiveData<>();
        }
    }

    public void setTrackedProduct(ProductEntity productEntity){
        // postValue lets callers on any thread use this; observers get the value later on the main
        // thread, and only the last of several quick posts is delivered.
        this.trackedProduct.postValue(productEntity);
    }

    public MutableLiveData<ProductEntity> getTrackedProduct() {
        return this.trackedProduct;
    }



    public LiveData<List<ProductEntity>> getProductsList() {
        BackgroundTasksHandler.post(new Runnable() {
            @Override
            public void run() {
                // postValue is needed because this runs off the main thread; the repository call
                // blocks this worker, not the UI.
                mProducts.postValue(mProductRepository.getProductList(mApplication));
            }
        });
        return mProducts;
    }

    public MutableLiveData<List<ProductEntity>> getProducts() {
        return this.mProducts;
    }
}
