/*
 * Wraps one inflated client_sales_item row and holds its code, name, quantity and value text
 * views, so callers reach them without their own lookups. Both inflate overloads lead to bind.
 * bind searches the root for each view in turn and either builds the binding or throws, naming the
 * first id it could not find.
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
 * View binding over R.layout.client_sales_item, one client row of a sales report with code, name,
 * quantity and value. Every view below is required.
 */
public final class ClientSalesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView value;

  private ClientSalesItemBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull TextView name, @NonNull TextView quantity, @NonNull TextView value) {
    this.rootView = rootView;
    this.code = code;
    this.name = name;
    this.quantity = quantity;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientSalesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is attached nowhere and the inflater does not apply the layout
    // parameters on the row's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientSalesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the row's root as the returned view, so bind always
    // gets the row and not the parent; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.client_sales_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientSalesItemBinding bind(@NonNull View rootView) {
    // id names the first view that is missing.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that failed. A
    // full match returns inside the block, so the code after it runs only on failure. Example: if
    // code and name are found but quantity is missing, the exception names the quantity id and
    // value is never searched.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ClientSalesItemBinding((LinearLayout) rootView, code, name, quantity, value);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
