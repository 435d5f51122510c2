/*
 * Binds the activity_surveys layout, whose root must be a FrameLayout, to a RecyclerView and the
 * root itself. inflate builds the tree and bind casts the root and requires the one child by id.
 * rvLayout and getRoot() are the same object.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivitySurveysBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rvLayout;

  @NonNull
  public final RecyclerView surveysListView;

  private ActivitySurveysBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rvLayout,
      @NonNull RecyclerView surveysListView) {
    this.rootView = rootView;
    this.rvLayout = rvLayout;
    this.surveysListView = surveysListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_surveys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before the list is
      // searched.
      FrameLayout rvLayout = (FrameLayout) rootView;

      id = R.id.surveysListView;
      RecyclerView surveysListView = ViewBindings.findChildViewById(rootView, id);
      if (surveysListView == null) {
        break missingId;
      }

      return new ActivitySurveysBinding((FrameLayout) rootView, rvLayout, surveysListView);
    }
    // Reached only when surveysListView was not found. The error carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
