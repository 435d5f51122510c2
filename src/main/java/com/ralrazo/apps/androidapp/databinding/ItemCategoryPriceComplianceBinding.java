/*
 * Binds the category price compliance row, a LinearLayout holding two TextViews and one plain
 * View. inflate builds the layout and passes it to bind. bind resolves the three ids in order, and
 * the field names are camel-cased forms of the underscored resource ids. If a view is missing,
 * bind throws a NullPointerException, and its message uses the underscored resource name, not the
 * field name.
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

public final class ItemCategoryPriceComplianceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productCategoryName;

  /**
   * Typed as plain View, so the lookup in bind accepts a view of any class under this id, and no
   * ClassCastException can come from it.
   */
  @NonNull
  public final View productCategoryStatus;

  @NonNull
  public final TextView status;

  /**
   * Private; only bind creates instances, and only with all three views present.
   */
  private ItemCategoryPriceComplianceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productCategoryName, @NonNull View productCategoryStatus,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.productCategoryName = productCategoryName;
    this.productCategoryStatus = productCategoryStatus;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryPriceComplianceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryPriceComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.item_category_price_compliance, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryPriceComplianceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If product_category_name is found but product_category_status is not, id stays at
    // R.id.product_category_status, and the message names that id.
    missingId: {
      id = R.id.product_category_name;
      TextView productCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryName == null) {
        break missingId;
      }

      id = R.id.product_category_status;
      View productCategoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryStatus == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ItemCategoryPriceComplianceBinding((LinearLayout) rootView, productCategoryName,
          productCategoryStatus, status);
    }
    // Gives the failed id in package:id/entry form, so the error shows the underscored XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
