/*
 * Binds the reminders layout: a LinearLayout root, a LinearLayout with the ID list_empty_view, a
 * reminders list of the EmptyRecyclerView type and a text view. inflate builds the tree and calls
 * bind, which fetches the three children by ID and throws on the first one it cannot find. The
 * root is exposed both as layout and through getRoot.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlarex.common.EmptyRecyclerView;
import com.ralrazo.apps.androidapp.R;

public final class ActivityRemindersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout listEmptyView;

  @NonNull
  public final EmptyRecyclerView remindersRecyclerView;

  @NonNull
  public final TextView textView10;

  private ActivityRemindersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull LinearLayout listEmptyView, @NonNull EmptyRecyclerView remindersRecyclerView,
      @NonNull TextView textView10) {
    this.rootView = rootView;
    this.layout = layout;
    this.listEmptyView = listEmptyView;
    this.remindersRecyclerView = remindersRecyclerView;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params since attaching is always false here; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindersBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // The root is taken directly as layout, so it is not looked up; a non-LinearLayout root
      // fails here with ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      // The lookup order is empty view, list, then text view. For example, if only textView10 is
      // absent, the first two lookups succeed and the message names textView10.
      id = R.id.list_empty_view;
      LinearLayout listEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyView == null) {
        break missingId;
      }

      id = R.id.reminders_recycler_view;
      // The generic return is checked against EmptyRecyclerView on assignment, so a view of
      // another class with this ID throws ClassCastException.
      EmptyRecyclerView remindersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (remindersRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      return new ActivityRemindersBinding((LinearLayout) rootView, layout, listEmptyView,
          remindersRecyclerView, textView10);
    }
    // Converts the failing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
