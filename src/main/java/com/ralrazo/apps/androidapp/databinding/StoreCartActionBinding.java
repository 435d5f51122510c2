/*
 * Binds the store_cart_action layout, a FrameLayout holding one text view, to a typed field. Both
 * inflate overloads end in bind, which either finds that text view or throws, naming its resource.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class StoreCartActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMenuItems;

  private StoreCartActionBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMenuItems) {
    this.rootView = rootView;
    this.tvMenuItems = tvMenuItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCartActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreCartActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the result is the layout root and not the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.store_cart_action, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreCartActionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view, which is then reported by resource name.
    int id;
    missingId: {
      id = R.id.tvMenuItems;
      TextView tvMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItems == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; another root type throws
      // ClassCastException here.
      return new StoreCartActionBinding((FrameLayout) rootView, tvMenuItems);
    }
    // Only reached when tvMenuItems is missing, because it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
