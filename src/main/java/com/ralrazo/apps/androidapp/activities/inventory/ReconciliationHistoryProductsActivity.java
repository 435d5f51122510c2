/*
 * Lists the products of one reconciliation entry. They come from the "products" Serializable extra
 * set by ReconciliationHistoryActivity and are shown through ReconciliationHistoryProductsAdapter.
 */
package com.ralrazo.apps.androidapp.activities.inventory;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ralrazo.apps.androidapp.activities.inventory.adapters.ReconciliationHistoryProductsAdapter;
import com.ralrazo.apps.androidapp.activities.inventory.reconciliation.ReconciliationHistoryProduct;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.databinding.ActivityReconciliationHistoryProductsBinding;

import java.util.List;

public class ReconciliationHistoryProductsActivity extends BaseActivity {

  ActivityReconciliationHistoryProductsBinding binding;
  private List<ReconciliationHistoryProduct> products ;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityReconciliationHistoryProductsBinding.inflate(getLayoutInflater());
    View view = binding.getRoot();
    setContentView(view);
    // Unchecked cast back to the list type; the element types are not checked here.
    products = (List<ReconciliationHistoryProduct>) getIntent().getSerializableExtra("products");
    // Writes the received products to the log at error level.
    Log.e("onCreate: ", products.toString() );
    ReconciliationHistoryProductsAdapter adapter = new ReconciliationHistoryProductsAdapter();
    binding.rvProducts.setAdapter(adapter);
    adapter.setProducts(products);
  }
}
