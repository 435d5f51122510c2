/*
 * Binds the item_product_category_tab layout, a LinearLayout root that holds a single text view
 * for the category name. inflate builds the tree and hands it to bind, and bind looks up that one
 * child by ID. bind then either returns the binding or throws a NullPointerException naming the
 * missing ID.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

/**
 * A view binding for [R.layout.item_product_category_tab]
 */
public final class ItemProductCategoryTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productCategoryName;

  private ItemProductCategoryTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productCategoryName) {
    this.rootView = rootView;
    this.productCategoryName = productCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the call returns the new root; the parent only shapes its
    // layout params. addView attaches it afterwards, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCategoryTabBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first view that is missing.
    int id;
    // There is only one required child, so R.id.product_category_name is the only ID that can
    // reach the throw below.
    missingId: {
      id = R.id.product_category_name;
      TextView productCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new ItemProductCategoryTabBinding((LinearLayout) rootView, productCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
