/*
 * Binds the item_order_tracking_stage layout, giving typed access to two text views and three
 * RelativeLayout containers under a LinearLayout root. The inflate overloads create the tree and
 * defer to bind. bind finds each view by id and throws a NullPointerException naming the first id
 * it cannot find. All three RelativeLayouts are required, so a layout must contain every one of
 * them for binding to succeed.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ItemOrderTrackingStageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * The three status fields are RelativeLayout containers, so the views with these ids must be
   * RelativeLayout instances or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout statusCancelled;

  @NonNull
  public final RelativeLayout statusClosed;

  @NonNull
  public final RelativeLayout statusOpen;

  @NonNull
  public final TextView title;

  private ItemOrderTrackingStageBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull RelativeLayout statusCancelled, @NonNull RelativeLayout statusClosed,
      @NonNull RelativeLayout statusOpen, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.statusCancelled = statusCancelled;
    this.statusClosed = statusClosed;
    this.statusOpen = statusOpen;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTrackingStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTrackingStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_tracking_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTrackingStageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run date, status_cancelled, status_closed, status_open, title. If status_closed is
    // absent, two lookups succeed and the error names status_closed.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.status_cancelled;
      RelativeLayout statusCancelled = ViewBindings.findChildViewById(rootView, id);
      if (statusCancelled == null) {
        break missingId;
      }

      id = R.id.status_closed;
      RelativeLayout statusClosed = ViewBindings.findChildViewById(rootView, id);
      if (statusClosed == null) {
        break missingId;
      }

      id = R.id.status_open;
      RelativeLayout statusOpen = ViewBindings.findChildViewById(rootView, id);
      if (statusOpen == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Building the holder needs a LinearLayout root, so the cast throws for any other root type.
      return new ItemOrderTrackingStageBinding((LinearLayout) rootView, date, statusCancelled,
          statusClosed, statusOpen, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
