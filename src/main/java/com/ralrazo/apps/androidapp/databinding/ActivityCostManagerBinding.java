/*
 * Wraps the cost manager layout and exposes its RelativeLayout root along with the expenseslog and
 * mileagelog buttons. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up both buttons and throws NullPointerException naming the first absent id, so an instance
 * always holds both buttons.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityCostManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button expenseslog;

  @NonNull
  public final Button mileagelog;

  private ActivityCostManagerBinding(@NonNull RelativeLayout rootView, @NonNull Button expenseslog,
      @NonNull Button mileagelog) {
    this.rootView = rootView;
    this.expenseslog = expenseslog;
    this.mileagelog = mileagelog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root afterwards keeps the layout's root, not the parent,
    // as the value bound. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cost_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // If expenseslog is absent, the block breaks there and mileagelog is never looked up, so the
    // message names expenseslog only.
    missingId: {
      id = R.id.expenseslog;
      Button expenseslog = ViewBindings.findChildViewById(rootView, id);
      if (expenseslog == null) {
        break missingId;
      }

      id = R.id.mileagelog;
      Button mileagelog = ViewBindings.findChildViewById(rootView, id);
      if (mileagelog == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the layout's root is not a RelativeLayout, which
      // is separate from the missing-view error below.
      return new ActivityCostManagerBinding((RelativeLayout) rootView, expenseslog, mileagelog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
