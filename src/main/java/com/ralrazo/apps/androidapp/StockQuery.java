/*
 * Screen based on BaseActivity that only sets the activity_stock_query layout on creation, with no
 * behavior of its own.
 */
package com.ralrazo.apps.androidapp;

import android.os.Bundle;

import com.ralrazo.apps.androidapp.core.BaseActivity;

public class StockQuery extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_query);
    }
}
