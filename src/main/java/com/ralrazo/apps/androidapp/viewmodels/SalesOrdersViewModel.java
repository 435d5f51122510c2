/*
 * Holds two public LiveData values, a product list and cart items. Both are created empty in the
 * constructor and never null, and callers write and observe them directly.
 */
package com.ralrazo.apps.androidapp.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralrazo.apps.androidapp.CartItem;
import com.ralrazo.apps.androidapp.ProductEntity;

import java.util.List;

public class SalesOrdersViewModel extends AndroidViewModel {
    public MutableLiveData<List<ProductEntity>> productEntitiesLiveData;
    public MutableLiveData<List<CartItem>> mutableCartItems;
    public SalesOrdersViewModel(Application application) {
        super(application);

        productEntitiesLiveData = new MutableLiveData<>();
        mutableCartItems = new MutableLiveData<>();
    }

}
