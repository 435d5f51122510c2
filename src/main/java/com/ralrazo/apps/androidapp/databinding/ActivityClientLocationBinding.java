/*
 * Binds the client location layout, whose root is itself a FragmentContainerView exposed as map.
 * No child is looked up, so bind cannot report a missing view; it only requires a non-null root of
 * that type.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ralrazo.apps.androidapp.R;

public final class ActivityClientLocationBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView map;

  private ActivityClientLocationBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.map = map;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_client_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientLocationBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so this guard is what keeps a null root out of the holder.
    // It throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // map and the root are the same object; a root of another type throws ClassCastException.
    FragmentContainerView map = (FragmentContainerView) rootView;

    return new ActivityClientLocationBinding((FragmentContainerView) rootView, map);
  }
}
