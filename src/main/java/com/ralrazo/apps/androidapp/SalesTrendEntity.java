/*
 * Holds a sales trend as an ordered list of points, starting empty with zero total sales.
 */
package com.ralrazo.apps.androidapp;

import java.util.ArrayList;
import java.util.List;

public class SalesTrendEntity {
    public List<SalesTrendValueEntity> trendValues;

    Double totalSales;

    public SalesTrendEntity(){
        totalSales = 0.0;
        trendValues = new ArrayList<>();
    }
}
