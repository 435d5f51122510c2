/*
 * Binds a product list card: a CardView root holding product code and product name text views.
 * bind casts the root for both the private root and the public layout field. It then finds the two
 * text views by id and throws with the first missing id.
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

public final class AllProductsViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the root card itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final CardView layout;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvProductName;

  private AllProductsViewBinding(@NonNull CardView rootView, @NonNull CardView layout,
      @NonNull TextView tvProductCode, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvProductCode = tvProductCode;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllProductsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllProductsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_products_view, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllProductsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails here with
      // ClassCastException rather than with the missing-view error.
      CardView layout = (CardView) rootView;

      id = R.id.tvProductCode;
      // If tvProductCode is missing, tvProductName is never looked up.
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new AllProductsViewBinding((CardView) rootView, layout, tvProductCode, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, e.g.
    // "com.ralrazo.apps.androidapp:id/tvProductName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
