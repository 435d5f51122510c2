/*
 * Inflates or wraps the item_price_compliance layout and keeps typed references to its checkbox,
 * product name text and selling-price input, all under a LinearLayout root. Callers either call
 * inflate, which builds the view tree and passes it to bind, or call bind on a view they already
 * have. Either way, bind looks up each child by ID and fails at once if one is missing. All fields
 * are final and set once in the private constructor, so a binding keeps pointing at the same views
 * for its whole life.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding for [R.layout.item_price_compliance]
 */
public final class ItemPriceComplianceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever view it receives to LinearLayout, so a layout whose
   * root is any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextInputEditText productSellingPrice;

  private ItemPriceComplianceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
              @NonNull TextView productName, @NonNull TextInputEditText productSellingPrice) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.productName = productName;
    this.productSellingPrice = productSellingPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceComplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root instead of the parent; the parent
    // still shapes the root's layout params. Attaching is then done by hand with addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_price_compliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceComplianceBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first view that is missing.
    int id;
    // Lookups run in the order checkbox, product_name, product_selling_price and stop at the first
    // null. For example, if the checkbox is found but product_name is not, the block exits with id
    // equal to R.id.product_name, and the selling-price lookup never runs.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_selling_price;
      TextInputEditText productSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (productSellingPrice == null) {
        break missingId;
      }

      return new ItemPriceComplianceBinding((LinearLayout) rootView, checkbox, productName,
          productSellingPrice);
    }
    // Only a break reaches this point; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
