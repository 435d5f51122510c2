/*
 * Binds the location_accuracy layout: a LinearLayout root with one text view,
 * locationdialogaccuracy. inflate creates the tree and passes it to bind, which looks up that
 * child by ID. bind returns the binding when the child is found and otherwise throws a
 * NullPointerException naming the ID.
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

/**
 * A view binding for [R.layout.location_accuracy]
 */
public final class LocationAccuracyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID beneath the root; it is set once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView locationdialogaccuracy;

  private LocationAccuracyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationdialogaccuracy) {
    this.rootView = rootView;
    this.locationdialogaccuracy = locationdialogaccuracy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationAccuracyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationAccuracyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root; it is attached by addView afterwards, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.location_accuracy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationAccuracyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first view that is missing.
    int id;
    // With a single lookup, R.id.locationdialogaccuracy is the only ID the throw below can report.
    missingId: {
      id = R.id.locationdialogaccuracy;
      TextView locationdialogaccuracy = ViewBindings.findChildViewById(rootView, id);
      if (locationdialogaccuracy == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though the lookup
      // succeeded.
      return new LocationAccuracyBinding((LinearLayout) rootView, locationdialogaccuracy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
