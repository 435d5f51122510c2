/*
 * Holds typed references to the two text views of one list item under a LinearLayout root. inflate
 * builds the layout and passes the root to bind. bind finds both views by id, or throws with the
 * name of the first one missing.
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

public final class SalesrepPosmListItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView posm;

  @NonNull
  public final TextView posmQuantity;

  private SalesrepPosmListItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView posm,
      @NonNull TextView posmQuantity) {
    this.rootView = rootView;
    this.posm = posm;
    this.posmQuantity = posmQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesrepPosmListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesrepPosmListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with false, so it is never attached here. addView below attaches it
    // only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.salesrep_posm_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesrepPosmListItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id still set to the failed lookup.
    missingId: {
      id = R.id.posm;
      TextView posm = ViewBindings.findChildViewById(rootView, id);
      if (posm == null) {
        break missingId;
      }

      // The resource id is posm_quantity while the field is posmQuantity. If the layout's id
      // changes, this line must follow the id, not the field name.
      id = R.id.posm_quantity;
      TextView posmQuantity = ViewBindings.findChildViewById(rootView, id);
      if (posmQuantity == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SalesrepPosmListItemsBinding((LinearLayout) rootView, posm, posmQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
