/*
 * Binds the activity_stokist_inventory layout, rooted in a LinearLayout, to a products
 * RecyclerView, a TextInputLayout named spnStock, an AutoCompleteTextView named spnStockists, and
 * the root again as main. The inflate overloads build the tree and call bind. bind casts the root
 * first, then looks up the three children in order. It throws a NullPointerException for the first
 * absent one and otherwise constructs the binding.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityStokistInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextInputLayout spnStock;

  @NonNull
  public final AutoCompleteTextView spnStockists;

  private ActivityStokistInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvProducts,
      @NonNull TextInputLayout spnStock, @NonNull AutoCompleteTextView spnStockists) {
    this.rootView = rootView;
    this.main = main;
    this.rvProducts = rvProducts;
    this.spnStock = spnStock;
    this.spnStockists = spnStockists;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStokistInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStokistInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The addView below attaches only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_stokist_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStokistInventoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException no matter which children exist.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.spnStock;
      TextInputLayout spnStock = ViewBindings.findChildViewById(rootView, id);
      if (spnStock == null) {
        break missingId;
      }

      // Looked up by its own ID, separate from spnStock, so both views must be present in the
      // layout. For instance, a tree with rvProducts and spnStock but no spnStockists ends with a
      // message naming spnStockists.
      id = R.id.spnStockists;
      AutoCompleteTextView spnStockists = ViewBindings.findChildViewById(rootView, id);
      if (spnStockists == null) {
        break missingId;
      }

      return new ActivityStokistInventoryBinding((LinearLayout) rootView, main, rvProducts,
          spnStock, spnStockists);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
