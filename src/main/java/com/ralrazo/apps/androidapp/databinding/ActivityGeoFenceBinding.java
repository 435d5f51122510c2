/*
 * Wraps the root of the activity_geo_fence layout as a plain View. bind performs no id lookups, so
 * the binding exposes only getRoot.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrazo.apps.androidapp.R;

public final class ActivityGeoFenceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityGeoFenceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeoFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeoFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_geo_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeoFenceBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null View is accepted here, whatever layout it came from.
    return new ActivityGeoFenceBinding(rootView);
  }
}
