/*
 * Wraps the root view of the vicinity clients layout with no typed children, so the binding only
 * serves as a handle for getRoot. Both inflate overloads build the tree and pass it to bind.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrazo.apps.androidapp.R;

public final class ActivityVicinityClientsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityVicinityClientsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVicinityClientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVicinityClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vicinity_clients, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVicinityClientsBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no child views to look up; the root may
    // be any View type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityVicinityClientsBinding(rootView);
  }
}
