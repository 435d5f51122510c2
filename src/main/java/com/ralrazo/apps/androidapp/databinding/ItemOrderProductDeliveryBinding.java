/*
 * Gives typed access to the check box and two text views of the item_order_product_delivery
 * layout, whose root is a MaterialCardView. The inflate overloads build the tree and pass it to
 * bind. bind finds delivery_status, item_quantity and product_name in that order and throws if any
 * is missing.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemOrderProductDeliveryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as AppCompatCheckBox, so the view with id delivery_status must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox deliveryStatus;

  @NonNull
  public final TextView itemQuantity;

  @NonNull
  public final TextView productName;

  private ItemOrderProductDeliveryBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatCheckBox deliveryStatus, @NonNull TextView itemQuantity,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.deliveryStatus = deliveryStatus;
    this.itemQuantity = itemQuantity;
    this.productName = productName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the explicit addView below is the only way
    // the root joins parent.
    View root = inflater.inflate(R.layout.item_order_product_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.delivery_status;
      AppCompatCheckBox deliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatus == null) {
        break missingId;
      }

      id = R.id.item_quantity;
      TextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast also needs the root to be a
      // MaterialCardView.
      return new ItemOrderProductDeliveryBinding((MaterialCardView) rootView, deliveryStatus,
          itemQuantity, productName);
    }
    // If item_quantity is absent, delivery_status has already been found and id names
    // item_quantity here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
