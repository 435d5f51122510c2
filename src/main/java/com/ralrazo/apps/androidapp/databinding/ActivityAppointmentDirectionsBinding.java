/*
 * Binds the activity_appointment_directions layout, whose root is itself the FragmentContainerView
 * named map, so bind has no children to look up and only checks and casts the root.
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

public final class ActivityAppointmentDirectionsBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView map;

  private ActivityAppointmentDirectionsBinding(@NonNull FragmentContainerView rootView,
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
  public static ActivityAppointmentDirectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentDirectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_appointment_directions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentDirectionsBinding bind(@NonNull View rootView) {
    // Without child lookups nothing would dereference rootView, so this explicit check makes a
    // null root fail here instead of producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // map is the root itself, so the root must be a FragmentContainerView or this cast throws
    // ClassCastException.
    FragmentContainerView map = (FragmentContainerView) rootView;

    return new ActivityAppointmentDirectionsBinding((FragmentContainerView) rootView, map);
  }
}
