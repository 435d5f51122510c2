/*
 * Returns the focus brands as ProductEntity items, fetched through a new Client built from the
 * given Context.
 */
package com.ralrazo.apps.androidapp.repositories;

import android.content.Context;

import com.ralrazo.apps.androidapp.Client;
import com.ralrazo.apps.androidapp.ProductEntity;

import java.util.List;

public class ProductRepository {
    public List<ProductEntity> getProductList(Context appCtx){
        Client client = new Client(appCtx);
        return client.getFocusBrands();
    }
}
