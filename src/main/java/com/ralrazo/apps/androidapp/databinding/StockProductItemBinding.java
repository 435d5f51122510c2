/*
 * Binds a product card with add and minus images, a quantity text, a product name and a remove
 * button to typed fields. inflate builds the card from stock_product_item and passes it to bind.
 * bind finds the five children by id in field order; the first one missing aborts with a
 * NullPointerException naming it. getRoot returns the MaterialCardView that every lookup searched.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class StockProductItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * add and minus are ImageViews, not buttons, so any click handling has to be set on them by
   * whoever uses this binding.
   */
  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView editquantity;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final TextView productname;

  /**
   * Typed as MaterialButton, so a plain Button under the remove id would fail the cast in bind.
   */
  @NonNull
  public final MaterialButton remove;

  private StockProductItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView add,
      @NonNull TextView editquantity, @NonNull ImageView minus, @NonNull TextView productname,
      @NonNull MaterialButton remove) {
    this.rootView = rootView;
    this.add = add;
    this.editquantity = editquantity;
    this.minus = minus;
    this.productname = productname;
    this.remove = remove;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params while inflating; the card is attached through the
    // explicit addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.stock_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out leaves id on the view that was missing,
    // for example minus when add and editquantity were found.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.editquantity;
      TextView editquantity = ViewBindings.findChildViewById(rootView, id);
      if (editquantity == null) {
        break missingId;
      }

      id = R.id.minus;
      ImageView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.productname;
      TextView productname = ViewBindings.findChildViewById(rootView, id);
      if (productname == null) {
        break missingId;
      }

      id = R.id.remove;
      MaterialButton remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // The root cast requires a MaterialCardView at the top of the layout and throws
      // ClassCastException otherwise.
      return new StockProductItemBinding((MaterialCardView) rootView, add, editquantity, minus,
          productname, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
