/*
 * Binds the product sales screen, a ConstraintLayout root holding a single RecyclerView. Both
 * inflate methods load the layout and pass its root to bind, which looks up the list by ID and
 * throws a NullPointerException naming that ID if it is not found.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityProductSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSalesProducts;

  private ActivityProductSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSalesProducts) {
    this.rootView = rootView;
    this.rvSalesProducts = rvSalesProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the addView below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.activity_product_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSalesBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // With a single lookup, a jump out of this block can only mean the RecyclerView was not found.
    missingId: {
      id = R.id.rvSalesProducts;
      RecyclerView rvSalesProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesProducts == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityProductSalesBinding((ConstraintLayout) rootView, rvSalesProducts);
    }
    // Converts the ID of the list that was not found into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
