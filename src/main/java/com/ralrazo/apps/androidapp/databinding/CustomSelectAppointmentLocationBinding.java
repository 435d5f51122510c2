/*
 * Binds the custom_select_appointment_location layout, a LinearLayout root with one RecyclerView,
 * rvAppointmentLocations. The static inflate methods create the tree, attach it to a parent only
 * when asked, and pass it to bind. bind looks up the RecyclerView and either returns the binding
 * or throws with the missing id's resource name.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class CustomSelectAppointmentLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAppointmentLocations;

  private CustomSelectAppointmentLocationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAppointmentLocations) {
    this.rootView = rootView;
    this.rvAppointmentLocations = rvAppointmentLocations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSelectAppointmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSelectAppointmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout params during inflation; attaching happens in
    // the next step, so the same code serves both the attach and no-attach cases.
    View root = inflater.inflate(R.layout.custom_select_appointment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSelectAppointmentLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvAppointmentLocations;
      // findChildViewById searches under the root and returns null when no view has this id, which
      // sends control to the exception below.
      RecyclerView rvAppointmentLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointmentLocations == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout; a different root type
      // throws ClassCastException.
      return new CustomSelectAppointmentLocationBinding((LinearLayout) rootView,
          rvAppointmentLocations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
