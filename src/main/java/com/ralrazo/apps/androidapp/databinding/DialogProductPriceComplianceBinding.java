/*
 * Holds typed references to the views of the dialog_product_price_compliance layout: a
 * LinearLayout root, a selling-price text field and the TextInputLayout around it. Callers either
 * inflate the layout through one of the inflate overloads or wrap an already inflated view with
 * bind. Both paths end in bind, which looks up each required child by id and builds the instance
 * only if all are present. The fields are final, so each one points at the same view for the
 * binding's lifetime.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogProductPriceComplianceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText productSellingPrice;

  @NonNull
  public final TextInputLayout productSellingPriceLayout;

  private DialogProductPriceComplianceBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText productSellingPrice,
      @NonNull TextInputLayout productSellingPriceLayout) {
    this.rootView = rootView;
    this.productSellingPrice = productSellingPrice;
    this.productSellingPriceLayout = productSellingPriceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductPriceComplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductPriceComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and
    // attaching is done by hand below; this means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_product_price_compliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductPriceComplianceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.product_selling_price;
      TextInputEditText productSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (productSellingPrice == null) {
        break missingId;
      }

      id = R.id.product_selling_price_layout;
      TextInputLayout productSellingPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (productSellingPriceLayout == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; the cast assumes the bound root is a
      // LinearLayout.
      return new DialogProductPriceComplianceBinding((LinearLayout) rootView, productSellingPrice,
          productSellingPriceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
