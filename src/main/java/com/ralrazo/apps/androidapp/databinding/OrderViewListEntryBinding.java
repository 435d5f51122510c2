/*
 * Holds typed references to the order_view_list_entry layout: a MaterialCardView root and ten
 * TextViews. The inflate overloads build the view tree and pass its root to bind, and bind can
 * also be used on a root inflated elsewhere. bind resolves the children one by one in a fixed
 * order. If any one is missing, it throws a NullPointerException carrying that view's resource
 * name, so a returned binding never holds a null field.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.card.MaterialCardView;

public final class OrderViewListEntryBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as MaterialCardView, which is narrower than the View the
   * interface declares.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dateplaced;

  @NonNull
  public final TextView numberOfItems;

  @NonNull
  public final TextView orderValue;

  @NonNull
  public final TextView salemode;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  /**
   * Reached only from bind, once all ten lookups have succeeded.
   */
  private OrderViewListEntryBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dateplaced, @NonNull TextView numberOfItems, @NonNull TextView orderValue,
      @NonNull TextView salemode, @NonNull TextView status, @NonNull TextView textView47,
      @NonNull TextView textView48, @NonNull TextView textView49, @NonNull TextView textView50,
      @NonNull TextView textView51) {
    this.rootView = rootView;
    this.dateplaced = dateplaced;
    this.numberOfItems = numberOfItems;
    this.orderValue = orderValue;
    this.salemode = salemode;
    this.status = status;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView51 = textView51;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a root that is not yet attached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderViewListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // still returning the card itself rather than parent. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.order_view_list_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderViewListEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup. A null result jumps past the return to the code after this
    // block with id still naming that view. For example, a layout lacking status breaks here with
    // id equal to R.id.status, after five lookups.
    missingId: {
      id = R.id.dateplaced;
      TextView dateplaced = ViewBindings.findChildViewById(rootView, id);
      if (dateplaced == null) {
        break missingId;
      }

      id = R.id.numberOfItems;
      TextView numberOfItems = ViewBindings.findChildViewById(rootView, id);
      if (numberOfItems == null) {
        break missingId;
      }

      id = R.id.orderValue;
      TextView orderValue = ViewBindings.findChildViewById(rootView, id);
      if (orderValue == null) {
        break missingId;
      }

      id = R.id.salemode;
      TextView salemode = ViewBindings.findChildViewById(rootView, id);
      if (salemode == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a MaterialCardView, so bind only fits roots
      // of this layout.
      return new OrderViewListEntryBinding((MaterialCardView) rootView, dateplaced, numberOfItems,
          orderValue, salemode, status, textView47, textView48, textView49, textView50, textView51);
    }
    // Converts the failing numeric id into its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
