/*
 * Holds typed references to the views of the activity_order_tracker_summary layout: a
 * RecyclerView, a SwipeRefreshLayout and two TextViews under a LinearLayout root. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id and
 * throws before the constructor runs if one is absent. So a returned instance has every field set,
 * and layout and getRoot refer to the same root object.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityOrderTrackerSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView orderMatrixList;

  @NonNull
  public final SwipeRefreshLayout orderMatrixRefresh;

  @NonNull
  public final TextView totalEstimatedValue;

  @NonNull
  public final TextView totalOrders;

  private ActivityOrderTrackerSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull RecyclerView orderMatrixList,
      @NonNull SwipeRefreshLayout orderMatrixRefresh, @NonNull TextView totalEstimatedValue,
      @NonNull TextView totalOrders) {
    this.rootView = rootView;
    this.layout = layout;
    this.orderMatrixList = orderMatrixList;
    this.orderMatrixRefresh = orderMatrixRefresh;
    this.totalEstimatedValue = totalEstimatedValue;
    this.totalOrders = totalOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderTrackerSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached anywhere and its layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderTrackerSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; attaching, when asked for, happens by hand below.
    View root = inflater.inflate(R.layout.activity_order_tracker_summary, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderTrackerSummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout, before any child lookup runs.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.order_matrix_list;
      // ViewBindings.findChildViewById searches the root's descendants, and the result is cast to
      // the declared type at assignment.
      RecyclerView orderMatrixList = ViewBindings.findChildViewById(rootView, id);
      if (orderMatrixList == null) {
        break missingId;
      }

      id = R.id.order_matrix_refresh;
      SwipeRefreshLayout orderMatrixRefresh = ViewBindings.findChildViewById(rootView, id);
      if (orderMatrixRefresh == null) {
        break missingId;
      }

      id = R.id.total_estimated_value;
      TextView totalEstimatedValue = ViewBindings.findChildViewById(rootView, id);
      if (totalEstimatedValue == null) {
        break missingId;
      }

      id = R.id.total_orders;
      TextView totalOrders = ViewBindings.findChildViewById(rootView, id);
      if (totalOrders == null) {
        break missingId;
      }

      return new ActivityOrderTrackerSummaryBinding((LinearLayout) rootView, layout,
          orderMatrixList, orderMatrixRefresh, totalEstimatedValue, totalOrders);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // order_matrix_list is found but order_matrix_refresh is not, the message names
    // order_matrix_refresh in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
