/*
 * Binds the activity_targets layout, whose root must be a RelativeLayout, to a ListView, a
 * TextView, a LinearLayout and the root itself. inflate builds the tree from the resource and bind
 * casts the root, then resolves the three children by id in a fixed order. The first absent child
 * stops the lookup and produces an error naming it. layout and getRoot() are one reference.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityTargetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ListView targetslistview;

  @NonNull
  public final TextView targetsstatus;

  @NonNull
  public final LinearLayout topbar;

  private ActivityTargetsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull ListView targetslistview, @NonNull TextView targetsstatus,
      @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.layout = layout;
    this.targetslistview = targetslistview;
    this.targetsstatus = targetsstatus;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTargetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only informs layout params. The manual addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_targets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTargetsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes all lookups, so a wrong root type fails with ClassCastException before
      // any child is checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      // id is assigned before each search so that after a break it names the view that was
      // missing.
      id = R.id.targetslistview;
      ListView targetslistview = ViewBindings.findChildViewById(rootView, id);
      if (targetslistview == null) {
        break missingId;
      }

      id = R.id.targetsstatus;
      TextView targetsstatus = ViewBindings.findChildViewById(rootView, id);
      if (targetsstatus == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as layout, since both fields hold the same view.
      return new ActivityTargetsBinding((RelativeLayout) rootView, layout, targetslistview,
          targetsstatus, topbar);
    }
    // For example, if targetsstatus and topbar are both absent, the error names targetsstatus,
    // which is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
