/*
 * Binds the activity_submit_promotion layout, rooted in a RelativeLayout, to an inner LinearLayout
 * named parentLayout, a ProgressBar, and the root again as submitpromotionslayout. The inflate
 * overloads create the tree and call bind. bind finds parentLayout, casts the root, finds the
 * progress bar, and only then constructs the binding.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivitySubmitPromotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Same RelativeLayout as getRoot; bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final RelativeLayout submitpromotionslayout;

  @NonNull
  public final ProgressBar submitpromotionspbar;

  private ActivitySubmitPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull RelativeLayout submitpromotionslayout,
      @NonNull ProgressBar submitpromotionspbar) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.submitpromotionslayout = submitpromotionslayout;
    this.submitpromotionspbar = submitpromotionspbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. When attachToParent is true, the following addView attaches the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_submit_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitPromotionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // Runs only once parentLayout is found. A missing parentLayout is therefore reported as a
      // NullPointerException before any ClassCastException from a root that is not a
      // RelativeLayout.
      RelativeLayout submitpromotionslayout = (RelativeLayout) rootView;

      id = R.id.submitpromotionspbar;
      ProgressBar submitpromotionspbar = ViewBindings.findChildViewById(rootView, id);
      if (submitpromotionspbar == null) {
        break missingId;
      }

      return new ActivitySubmitPromotionBinding((RelativeLayout) rootView, parentLayout,
          submitpromotionslayout, submitpromotionspbar);
    }
    // id here is the last ID assigned before the break: R.id.parentLayout or
    // R.id.submitpromotionspbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
