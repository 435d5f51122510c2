/*
 * Wraps the client locations layout, keeping only its root typed as a plain View, so any root view
 * type is accepted. Both inflate overloads end in bind, which rejects only a null view.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrazo.apps.androidapp.R;

public final class ActivityMyClientsLocationsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityMyClientsLocationsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyClientsLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyClientsLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand keeps the returned root as the inflated view; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_clients_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyClientsLocationsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no cast and no child lookup, so any non-null view yields a binding.
    return new ActivityMyClientsLocationsBinding(rootView);
  }
}
