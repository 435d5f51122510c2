/*
 * Binds the activity_task layout, whose root must be a RelativeLayout, to five TextViews, task1
 * through task5, and the root itself. inflate produces the tree and bind casts the root, then
 * requires each TextView by id, in numeric order. A missing one ends the lookup with an error
 * naming it. rvLayout is the same object as getRoot().
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rvLayout;

  @NonNull
  public final TextView task1;

  @NonNull
  public final TextView task2;

  @NonNull
  public final TextView task3;

  @NonNull
  public final TextView task4;

  @NonNull
  public final TextView task5;

  private ActivityTaskBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rvLayout,
      @NonNull TextView task1, @NonNull TextView task2, @NonNull TextView task3,
      @NonNull TextView task4, @NonNull TextView task5) {
    this.rootView = rootView;
    this.rvLayout = rvLayout;
    this.task1 = task1;
    this.task2 = task2;
    this.task3 = task3;
    this.task4 = task4;
    this.task5 = task5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params. Adding is done below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a non-RelativeLayout root throws ClassCastException
      // first.
      RelativeLayout rvLayout = (RelativeLayout) rootView;

      // Storing each id before its search lets the code after the block report exactly which view
      // was missing.
      id = R.id.task1;
      TextView task1 = ViewBindings.findChildViewById(rootView, id);
      if (task1 == null) {
        break missingId;
      }

      id = R.id.task2;
      TextView task2 = ViewBindings.findChildViewById(rootView, id);
      if (task2 == null) {
        break missingId;
      }

      id = R.id.task3;
      TextView task3 = ViewBindings.findChildViewById(rootView, id);
      if (task3 == null) {
        break missingId;
      }

      id = R.id.task4;
      TextView task4 = ViewBindings.findChildViewById(rootView, id);
      if (task4 == null) {
        break missingId;
      }

      // All five TextViews are required. A layout without task5 still fails, even though task1 to
      // task4 were found.
      id = R.id.task5;
      TextView task5 = ViewBindings.findChildViewById(rootView, id);
      if (task5 == null) {
        break missingId;
      }

      // rvLayout is the same cast root, so the constructor receives one view in two positions.
      return new ActivityTaskBinding((RelativeLayout) rootView, rvLayout, task1, task2, task3,
          task4, task5);
    }
    // For example, if task3 and task5 are both absent, the message names task3 and the later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
