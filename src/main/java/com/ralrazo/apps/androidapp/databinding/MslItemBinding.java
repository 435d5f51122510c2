/*
 * Binds one item row that shows an item name with editable quantity and price fields, each inside
 * its text input container. inflate builds the row and calls bind. bind finds the five child views
 * by ID and takes the root view itself for the root field. The first child not found ends binding
 * with an exception naming its ID.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MslItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final TextInputEditText etQuantity;

  @NonNull
  public final TextInputLayout priceContainer;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than by an ID
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextInputLayout txtQty;

  private MslItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText etPrice,
      @NonNull TextInputEditText etQuantity, @NonNull TextInputLayout priceContainer,
      @NonNull ConstraintLayout root, @NonNull TextView tvItem, @NonNull TextInputLayout txtQty) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.etQuantity = etQuantity;
    this.priceContainer = priceContainer;
    this.root = root;
    this.tvItem = tvItem;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MslItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MslItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only contributes layout params here; attaching is a separate addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.msl_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MslItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      id = R.id.etPrice;
      TextInputEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      TextInputEditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      TextInputLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      // The cast runs before the last two lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before tvItem or txtQty is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextInputLayout txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      // rootView and root receive the same ConstraintLayout, so getRoot() and the root field are
      // interchangeable.
      return new MslItemBinding((ConstraintLayout) rootView, etPrice, etQuantity, priceContainer,
          root, tvItem, txtQty);
    }
    // Lookup order decides the report: if etPrice and txtQty are both absent, only etPrice is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
