/*
 * Holds the views of the client balance layout, a ConstraintLayout root with a ProgressBar and a
 * RecyclerView. inflate creates the hierarchy from the layout resource without attaching it,
 * optionally adds it to the parent, and hands it to bind. bind resolves both children and builds
 * the holder, which keeps final references for the life of the object.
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

public final class ActivityClientBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvAgings;

  private ActivityClientBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvAgings) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvAgings = rvAgings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_client_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientBalanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run progress first, then rvAgings, and id always holds the one just tried, so when
      // both are absent only progress is reported.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvAgings;
      RecyclerView rvAgings = ViewBindings.findChildViewById(rootView, id);
      if (rvAgings == null) {
        break missingId;
      }

      return new ActivityClientBalanceBinding((ConstraintLayout) rootView, progress, rvAgings);
    }
    // getResourceName gives the full resource name; for example, a missing rvAgings yields a
    // message ending in <package>:id/rvAgings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
