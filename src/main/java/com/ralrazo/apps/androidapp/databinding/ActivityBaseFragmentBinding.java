/*
 * Binds a layout whose only exposed view is its ConstraintLayout root, available both through
 * getRoot and the layout field. inflate reads R.layout.activity_base_fragment and passes the
 * result to bind. bind does no child lookups, so its only failure cases are a null or wrongly
 * typed root.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrazo.apps.androidapp.R;

public final class ActivityBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  private ActivityBaseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseFragmentBinding bind(@NonNull View rootView) {
    // No child lookup runs here to fail on a null root, and casting null succeeds, so without this
    // check a null root would yield a binding whose non-null fields were null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast rather than looked up, so layout and getRoot are the same object; a root that is not a
    // ConstraintLayout throws ClassCastException.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    return new ActivityBaseFragmentBinding((ConstraintLayout) rootView, layout);
  }
}
