/*
 * Shows the stock items of one request, received as a serialized list under "stockItems", in a
 * recycler driven by StockItemsAdapter; it is opened from the request history screen.
 */
package com.ralrazo.apps.androidapp.activities.inventory;

import android.os.Bundle;

import com.ralrazo.apps.androidapp.activities.inventory.adapters.StockItemsAdapter;
import com.ralrazo.apps.androidapp.activities.inventory.stockmodels.StockRequestHistoryDataStockItems;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.databinding.ActivityRequestedStockProductsBinding;

import java.util.List;

public class RequestedStockProductsActivity extends BaseActivity {
    ActivityRequestedStockProductsBinding binding;
    private List<StockRequestHistoryDataStockItems> stockItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRequestedStockProductsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        stockItems = (List<StockRequestHistoryDataStockItems>) getIntent().getSerializableExtra("stockItems");

        StockItemsAdapter adapter = new StockItemsAdapter();
        binding.rvProducts.setAdapter(adapter);
        // The adapter is attached before its items are set; if the extra was missing, the list
        // passed here is null.
        adapter.setStockItems(stockItems);
    }
}
