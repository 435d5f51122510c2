/*
 * Binds item_update_ticket_progress, a LinearLayout root with two text views for the progress
 * content and the update time. inflate builds the tree and passes it to bind, which looks up both
 * children by ID. bind returns the binding only when both are found, and otherwise throws naming
 * the first missing ID.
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

import com.ralrazo.apps.androidapp.R;

/**
 * A view binding for [R.layout.item_update_ticket_progress]
 */
public final class ItemUpdateTicketProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView progressContent;

  @NonNull
  public final TextView updatedOn;

  private ItemUpdateTicketProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView progressContent, @NonNull TextView updatedOn) {
    this.rootView = rootView;
    this.progressContent = progressContent;
    this.updatedOn = updatedOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateTicketProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateTicketProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root; the parent only supplies layout
    // params until addView attaches the root, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_update_ticket_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateTicketProgressBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first view that is missing.
    int id;
    // progress_content is checked before updated_on; if both are missing, only
    // R.id.progress_content is reported, because the search stops at the first null.
    missingId: {
      id = R.id.progress_content;
      TextView progressContent = ViewBindings.findChildViewById(rootView, id);
      if (progressContent == null) {
        break missingId;
      }

      id = R.id.updated_on;
      TextView updatedOn = ViewBindings.findChildViewById(rootView, id);
      if (updatedOn == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is any other type.
      return new ItemUpdateTicketProgressBinding((LinearLayout) rootView, progressContent,
          updatedOn);
    }
    // id holds whichever of the two IDs failed, and getResourceName gives its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
