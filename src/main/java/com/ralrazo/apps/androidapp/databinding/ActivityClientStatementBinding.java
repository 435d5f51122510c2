/*
 * Binds the client statement layout, a ConstraintLayout holding a progress bar and a RecyclerView,
 * to typed fields. inflate builds the tree and delegates to bind. bind finds both ids in order and
 * returns an instance only if both exist; otherwise it throws, naming the one that was missing.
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

public final class ActivityClientStatementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvClientStatement;

  private ActivityClientStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvClientStatement) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvClientStatement = rvClientStatement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately so that bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_client_statement, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientStatementBinding bind(@NonNull View rootView) {
    // Each required view's id is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      // progress is checked first, so if both views are absent the message names progress.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvClientStatement;
      RecyclerView rvClientStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvClientStatement == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed. A missing id is therefore reported
      // before a wrong root type would raise ClassCastException.
      return new ActivityClientStatementBinding((ConstraintLayout) rootView, progress,
          rvClientStatement);
    }
    // The failed id is turned into its resource name so the message states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
