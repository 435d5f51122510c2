/*
 * Holds the views of one product sales card: the name, quantity and value text views plus txtName,
 * txtQuantyi and txtValue. inflate creates the card layout and hands it to bind, which looks up
 * all six text views by id in order and throws on the first absent one. A returned binding
 * therefore has every field set, and getRoot returns the CardView the layout starts with.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ProductsalesItemBinding implements ViewBinding {
  /**
   * The card passed to bind; bind casts it to CardView, so a layout with a different root type
   * fails there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtQuantyi;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final TextView value;

  /**
   * Only bind calls this, and only after each view has been found.
   */
  private ProductsalesItemBinding(@NonNull CardView rootView, @NonNull TextView name,
      @NonNull TextView quantity, @NonNull TextView txtName, @NonNull TextView txtQuantyi,
      @NonNull TextView txtValue, @NonNull TextView value) {
    this.rootView = rootView;
    this.name = name;
    this.quantity = quantity;
    this.txtName = txtName;
    this.txtQuantyi = txtQuantyi;
    this.txtValue = txtValue;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsalesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsalesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the card itself; attaching is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.productsales_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsalesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so after a break it holds the id of the first missing view;
    // for example, if quantity is absent while name was found, id is R.id.quantity.
    missingId: {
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

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtQuantyi;
      TextView txtQuantyi = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantyi == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ProductsalesItemBinding((CardView) rootView, name, quantity, txtName, txtQuantyi,
          txtValue, value);
    }
    // getResourceName makes the message show the view's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
