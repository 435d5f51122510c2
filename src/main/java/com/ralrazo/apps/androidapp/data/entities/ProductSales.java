/*
 * Wraps a list of product sales entries; the list starts null.
 */
package com.ralrazo.apps.androidapp.data.entities;

import java.util.List;

public class ProductSales {
    public List<ProductSalesEntity> productSales;
}
