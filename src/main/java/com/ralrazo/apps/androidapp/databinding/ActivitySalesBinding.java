/*
 * Binds the sales layout, a RelativeLayout root with a ListView, a status TextView and a
 * LinearLayout top bar, to typed fields. inflate builds the tree from the layout resource and
 * passes it to bind. bind casts the root, then finds the three children by ID in order and throws
 * a NullPointerException naming the first one it cannot find. The root is exposed both as layout
 * and through getRoot.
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

public final class ActivitySalesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ListView saleslistview;

  @NonNull
  public final TextView salesstatus;

  @NonNull
  public final LinearLayout topbar;

  private ActivitySalesBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull ListView saleslistview, @NonNull TextView salesstatus,
      @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.layout = layout;
    this.saleslistview = saleslistview;
    this.salesstatus = salesstatus;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params since attaching is always false here; when
    // attachToParent is true, addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // The root becomes layout without a lookup; it must be a RelativeLayout, or this cast throws
      // ClassCastException before any child is searched.
      RelativeLayout layout = (RelativeLayout) rootView;

      // The lookup order is list, status, then top bar. For example, if salesstatus and topbar are
      // both absent, the message names salesstatus.
      id = R.id.saleslistview;
      ListView saleslistview = ViewBindings.findChildViewById(rootView, id);
      if (saleslistview == null) {
        break missingId;
      }

      id = R.id.salesstatus;
      TextView salesstatus = ViewBindings.findChildViewById(rootView, id);
      if (salesstatus == null) {
        break missingId;
      }

      id = R.id.topbar;
      // A view with this ID that is not a LinearLayout fails with ClassCastException on assignment
      // instead of taking the not-found path.
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivitySalesBinding((RelativeLayout) rootView, layout, saleslistview, salesstatus,
          topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the full resource name of the ID that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
