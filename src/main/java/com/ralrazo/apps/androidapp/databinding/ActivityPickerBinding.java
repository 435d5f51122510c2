/*
 * Binds the activity_picker layout: a RelativeLayout root holding a RecyclerView, a ProgressBar
 * and an empty-state LinearLayout with its message TextView. Both inflate overloads end in bind.
 * bind looks up each child id in turn and throws a NullPointerException naming the first one it
 * cannot find. Once built, the binding's fields never change.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ProgressBar progress;

  private ActivityPickerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout empty,
      @NonNull TextView emptyMessage, @NonNull RecyclerView itemsList,
      @NonNull RelativeLayout layout, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyMessage = emptyMessage;
    this.itemsList = itemsList;
    this.layout = layout;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the RelativeLayout root comes back for bind, not the parent.
    View root = inflater.inflate(R.layout.activity_picker, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes the first three lookups and then throws
      // ClassCastException here.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityPickerBinding((RelativeLayout) rootView, empty, emptyMessage, itemsList,
          layout, progress);
    }
    // Only a break leads here, so id names the failed lookup. For example, if empty and
    // empty_message are found but items_list is missing, the message reports items_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
