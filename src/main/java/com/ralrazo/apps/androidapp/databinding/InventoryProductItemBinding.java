/*
 * Binds the inventory product card layout to typed fields: three ImageViews, three TextViews, one
 * TextInputEditText and one TextInputLayout. inflate builds the view tree and hands it to bind.
 * bind resolves the eight child ids in declaration order and creates the object only when every
 * lookup returns a view. Otherwise it reports the first id that came back null. The root must be a
 * MaterialCardView, because bind casts it without checking.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InventoryProductItemBinding implements ViewBinding {
  /**
   * The card the layout inflates into; getRoot returns it with its MaterialCardView type instead
   * of plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView addStore;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView productname;

  @NonNull
  public final TextView quantity;

  /**
   * findChildViewById is generic, so the type check happens when bind assigns the result. If the
   * view under this id is of another class, bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final TextInputEditText requisitionQty;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextView textView55;

  /**
   * Reached only from bind, after all eight lookups succeeded, so no field is ever null.
   */
  private InventoryProductItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView addStore, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull TextView productname, @NonNull TextView quantity,
      @NonNull TextInputEditText requisitionQty, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextView textView55) {
    this.rootView = rootView;
    this.addStore = addStore;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.productname = productname;
    this.quantity = quantity;
    this.requisitionQty = requisitionQty;
    this.textInputLayout2 = textInputLayout2;
    this.textView55 = textView55;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the card's XML layout parameters are not
    // applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false, and attaching happens in the addView call
    // below, so both inflate paths return a root built the same way.
    View root = inflater.inflate(R.layout.inventory_product_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryProductItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves id at the lookup that failed. If addStore and imageView5 exist but
    // imageView6 does not, the message names imageView6, and the later ids are never checked.
    missingId: {
      id = R.id.addStore;
      ImageView addStore = ViewBindings.findChildViewById(rootView, id);
      if (addStore == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.productname;
      TextView productname = ViewBindings.findChildViewById(rootView, id);
      if (productname == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.requisitionQty;
      TextInputEditText requisitionQty = ViewBindings.findChildViewById(rootView, id);
      if (requisitionQty == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after every child is found, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new InventoryProductItemBinding((MaterialCardView) rootView, addStore, imageView5,
          imageView6, productname, quantity, requisitionQty, textInputLayout2, textView55);
    }
    // Converts the failing int id into its package:id/entry name so the exception text identifies
    // the layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
