/*
 * Wraps the mileage log scan screen: a ScrollView root holding a progress bar and two image views,
 * each paired with a text label. inflate hands the new view to bind, which looks up the five
 * children in order and stops at the first one missing, reporting its resource name in a
 * NullPointerException. The root itself fills both getRoot and the layout field.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityMileageLogsScanBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar downloadprogress;

  @NonNull
  public final ImageView finalreadingscan;

  @NonNull
  public final TextView finalreadingscanlabel;

  @NonNull
  public final ImageView firstreadingscan;

  @NonNull
  public final TextView firstreadingscanlabel;

  /**
   * Same object as rootView, since bind takes it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final ScrollView layout;

  private ActivityMileageLogsScanBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar downloadprogress, @NonNull ImageView finalreadingscan,
      @NonNull TextView finalreadingscanlabel, @NonNull ImageView firstreadingscan,
      @NonNull TextView firstreadingscanlabel, @NonNull ScrollView layout) {
    this.rootView = rootView;
    this.downloadprogress = downloadprogress;
    this.finalreadingscan = finalreadingscan;
    this.finalreadingscanlabel = finalreadingscanlabel;
    this.firstreadingscan = firstreadingscan;
    this.firstreadingscanlabel = firstreadingscanlabel;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileageLogsScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileageLogsScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; when attaching, the parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_mileage_logs_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileageLogsScanBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // Every find either yields the view or breaks to the error path below; the return inside the
    // block is the only way to build a binding.
    missingId: {
      id = R.id.downloadprogress;
      ProgressBar downloadprogress = ViewBindings.findChildViewById(rootView, id);
      if (downloadprogress == null) {
        break missingId;
      }

      id = R.id.finalreadingscan;
      ImageView finalreadingscan = ViewBindings.findChildViewById(rootView, id);
      if (finalreadingscan == null) {
        break missingId;
      }

      id = R.id.finalreadingscanlabel;
      TextView finalreadingscanlabel = ViewBindings.findChildViewById(rootView, id);
      if (finalreadingscanlabel == null) {
        break missingId;
      }

      id = R.id.firstreadingscan;
      ImageView firstreadingscan = ViewBindings.findChildViewById(rootView, id);
      if (firstreadingscan == null) {
        break missingId;
      }

      id = R.id.firstreadingscanlabel;
      TextView firstreadingscanlabel = ViewBindings.findChildViewById(rootView, id);
      if (firstreadingscanlabel == null) {
        break missingId;
      }

      // Cast rather than looked up, so no missing-id check is needed; a root that is not a
      // ScrollView throws ClassCastException here, after all five lookups have passed.
      ScrollView layout = (ScrollView) rootView;

      return new ActivityMileageLogsScanBinding((ScrollView) rootView, downloadprogress,
          finalreadingscan, finalreadingscanlabel, firstreadingscan, firstreadingscanlabel, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
