/*
 * Binds the stockist_product_item layout, a card holding three images, a product name text view, a
 * second text view and a quantity input inside a text input layout, to typed fields. Callers
 * either use one of the inflate overloads, which both end in bind, or pass an already inflated
 * view straight to bind. bind looks up each child by id in a fixed order and either returns a
 * binding with every field set or throws, so a returned binding never holds a null view.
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

public final class StockistProductItemBinding implements ViewBinding {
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
  public final TextInputEditText requisitionQty;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextView textView55;

  private StockistProductItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView addStore,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull TextView productname,
      @NonNull TextInputEditText requisitionQty, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextView textView55) {
    this.rootView = rootView;
    this.addStore = addStore;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.productname = productname;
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
  public static StockistProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockistProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // always false because with true the inflater returns the parent instead of the inflated root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.stockist_product_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockistProductItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view, which is then reported by resource name.
    int id;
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

      // The cast requires the layout root to be a MaterialCardView; any other root type fails here
      // with ClassCastException instead of the missing view message.
      return new StockistProductItemBinding((MaterialCardView) rootView, addStore, imageView5,
          imageView6, productname, requisitionQty, textInputLayout2, textView55);
    }
    // id still holds the last id tried, so the message names the first view, in lookup order, that
    // was not found. For example, if addStore is found but imageView5 is not, id is
    // R.id.imageView5, only that name is reported, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
