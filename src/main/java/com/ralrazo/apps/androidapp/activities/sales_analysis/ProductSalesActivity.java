/*
 * Shows how one product sold to each client: the product name and the list of client sales come
 * from the intent extras "name" and "sales", the name becomes the title, and populate binds the
 * list to the RecyclerView through a ClientSalesAdapter.
 */
package com.ralrazo.apps.androidapp.activities.sales_analysis;

import android.os.Bundle;

import com.ralrazo.apps.androidapp.adapters.ClientSalesAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.ProductSalesClientSales;
import com.ralrazo.apps.androidapp.databinding.ActivityProductSalesBinding;

import java.util.List;

public class ProductSalesActivity extends BaseActivity {

    private ActivityProductSalesBinding binding;
    private String name;
    private List<ProductSalesClientSales> sales;
    private ClientSalesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductSalesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        name = getIntent().getStringExtra("name");
        // Unchecked cast: the sender must put a Serializable List of ProductSalesClientSales under
        // "sales".
        sales = (List<ProductSalesClientSales>) getIntent().getSerializableExtra("sales");
        setTitle(name);
        populate();
    }

    private void populate() {
        adapter = new ClientSalesAdapter(sales,this);
        binding.rvSalesProducts.setAdapter(adapter);
    }
}
