/*
 * Gives typed access to the custom_select_routes layout: a LinearLayout root and a RecyclerView,
 * rvRoutes. inflate builds the views and defers to bind. bind resolves rvRoutes by id and returns
 * a binding whose fields are both non-null, or throws naming the id it could not find.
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

public final class CustomSelectRoutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRoutes;

  private CustomSelectRoutesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRoutes) {
    this.rootView = rootView;
    this.rvRoutes = rvRoutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSelectRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root's layout params from XML are
    // not applied until the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSelectRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_select_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSelectRoutesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvRoutes;
      RecyclerView rvRoutes = ViewBindings.findChildViewById(rootView, id);
      if (rvRoutes == null) {
        break missingId;
      }

      return new CustomSelectRoutesBinding((LinearLayout) rootView, rvRoutes);
    }
    // Only reached when rvRoutes was not found; the NullPointerException carries the resource name
    // of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
