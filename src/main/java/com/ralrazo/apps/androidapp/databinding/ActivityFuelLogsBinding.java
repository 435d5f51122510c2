/*
 * Binds the activity_fuel_logs layout: a ConstraintLayout root, a ProgressBar and the RecyclerView
 * rvFuelLogs. bind casts the root first, then finds the two children by id, and the private
 * constructor stores them. A missing child stops bind with a NullPointerException naming its id.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityFuelLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root cast to ConstraintLayout, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar progresbar;

  @NonNull
  public final RecyclerView rvFuelLogs;

  private ActivityFuelLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ProgressBar progresbar,
      @NonNull RecyclerView rvFuelLogs) {
    this.rootView = rootView;
    this.layout = layout;
    this.progresbar = progresbar;
    this.rvFuelLogs = rvFuelLogs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this call returns it; parent, if given, only shapes
    // its layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_fuel_logs, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelLogsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // The root was cast before this block, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any id is checked; inside the block, id names the view being
    // searched, so a break reports that view.
    int id;
    missingId: {
      id = R.id.progresbar;
      ProgressBar progresbar = ViewBindings.findChildViewById(rootView, id);
      if (progresbar == null) {
        break missingId;
      }

      id = R.id.rvFuelLogs;
      RecyclerView rvFuelLogs = ViewBindings.findChildViewById(rootView, id);
      if (rvFuelLogs == null) {
        break missingId;
      }

      return new ActivityFuelLogsBinding((ConstraintLayout) rootView, layout, progresbar,
          rvFuelLogs);
    }
    // id is R.id.progresbar or R.id.rvFuelLogs, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
