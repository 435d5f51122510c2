/*
 * View binding for activity_opportunity_uploads that holds the root ConstraintLayout and two
 * descendant views found by id. inflate builds the tree detached, adds it to the parent only on
 * request, then calls bind. bind looks up each required view in turn and throws
 * NullPointerException naming the first id it cannot find. The root is returned both by getRoot
 * and through the layout field.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityOpportunityUploadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView rvResources;

  @NonNull
  public final TextView tvNote;

  private ActivityOpportunityUploadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView rvResources,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.layout = layout;
    this.rvResources = rvResources;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpportunityUploadsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpportunityUploadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the View returned is the layout root rather than
    // the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_opportunity_uploads, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpportunityUploadsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root itself is the layout view, and this cast throws ClassCastException before any id
      // lookup if it is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rvResources;
      // findChildViewById searches the whole subtree and returns null when nothing matches,
      // leaving id set to the id that failed.
      RecyclerView rvResources = ViewBindings.findChildViewById(rootView, id);
      if (rvResources == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      return new ActivityOpportunityUploadsBinding((ConstraintLayout) rootView, layout,
          rvResources, tvNote);
    }
    // id still holds the id that failed. For example, if rvResources is found but tvNote is not,
    // the message names tvNote's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
