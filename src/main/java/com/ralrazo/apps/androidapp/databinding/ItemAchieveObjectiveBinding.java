/*
 * Wraps the objective row layout: a LinearLayout root holding a CheckBox and a TextView. inflate
 * builds the layout and delegates to bind. bind looks up the CheckBox first and then the TextView,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ItemAchieveObjectiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox attained;

  @NonNull
  public final TextView objective;

  /**
   * Private; bind calls it only after both children were found.
   */
  private ItemAchieveObjectiveBinding(@NonNull LinearLayout rootView, @NonNull CheckBox attained,
      @NonNull TextView objective) {
    this.rootView = rootView;
    this.attained = attained;
    this.objective = objective;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchieveObjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the row is not yet part of any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchieveObjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_achieve_objective, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchieveObjectiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If attained is missing, id still holds R.id.attained and objective is never looked up.
    missingId: {
      id = R.id.attained;
      CheckBox attained = ViewBindings.findChildViewById(rootView, id);
      if (attained == null) {
        break missingId;
      }

      id = R.id.objective;
      TextView objective = ViewBindings.findChildViewById(rootView, id);
      if (objective == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemAchieveObjectiveBinding((LinearLayout) rootView, attained, objective);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
