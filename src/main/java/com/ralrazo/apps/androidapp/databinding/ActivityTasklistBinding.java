/*
 * Holds direct references to the views of the activity_tasklist layout so callers skip repeated
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind takes
 * the root itself as the RelativeLayout, finds the list and the date field by ID, and throws if
 * either is absent.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityTasklistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child, so this field and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout rvLayout;

  @NonNull
  public final ListView tasklist;

  @NonNull
  public final TextInputEditText txtDatefrom;

  private ActivityTasklistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rvLayout, @NonNull ListView tasklist,
      @NonNull TextInputEditText txtDatefrom) {
    this.rootView = rootView;
    this.rvLayout = rvLayout;
    this.tasklist = tasklist;
    this.txtDatefrom = txtDatefrom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_tasklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the first missing view,
    // checked in the order tasklist, then txt_datefrom.
    missingId: {
      // If the root is not a RelativeLayout, this cast throws ClassCastException before any lookup
      // runs.
      RelativeLayout rvLayout = (RelativeLayout) rootView;

      id = R.id.tasklist;
      ListView tasklist = ViewBindings.findChildViewById(rootView, id);
      if (tasklist == null) {
        break missingId;
      }

      id = R.id.txt_datefrom;
      TextInputEditText txtDatefrom = ViewBindings.findChildViewById(rootView, id);
      if (txtDatefrom == null) {
        break missingId;
      }

      return new ActivityTasklistBinding((RelativeLayout) rootView, rvLayout, tasklist,
          txtDatefrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
