/*
 * Binds the activity_order_tracking layout: a LinearLayout root holding a refresh wrapper, a
 * FrameLayout, a CardView and TextViews for client, date and values. Inflating always goes through
 * bind, which checks each required id in a fixed order. The first lookup that returns null stops
 * construction and raises a NullPointerException naming that id. A successful bind therefore
 * yields an object whose public fields are all non-null and fixed for its lifetime.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityOrderTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView estimatedValue;

  /**
   * Not a separate child: bind fills it with the root cast to LinearLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final CardView orderDetailsContainer;

  @NonNull
  public final SwipeRefreshLayout orderTrackerRefresh;

  @NonNull
  public final TextView orderValue;

  @NonNull
  public final LinearLayout orderValueContainer;

  private ActivityOrderTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clientName, @NonNull FrameLayout content,
      @NonNull TextView estimatedValue, @NonNull LinearLayout layout,
      @NonNull TextView orderDate, @NonNull CardView orderDetailsContainer,
      @NonNull SwipeRefreshLayout orderTrackerRefresh, @NonNull TextView orderValue,
      @NonNull LinearLayout orderValueContainer) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.content = content;
    this.estimatedValue = estimatedValue;
    this.layout = layout;
    this.orderDate = orderDate;
    this.orderDetailsContainer = orderDetailsContainer;
    this.orderTrackerRefresh = orderTrackerRefresh;
    this.orderValue = orderValue;
    this.orderValueContainer = orderValueContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns this layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_order_tracking, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation; a null parent with attachToParent true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderTrackingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each id is stored in id before its lookup so that a break leaves the failing id behind for
      // the message below.
      id = R.id.client_name;
      // findChildViewById searches the root's descendants, and the result is cast to TextView at
      // assignment, so an id on a different view type throws ClassCastException.
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.estimated_value;
      TextView estimatedValue = ViewBindings.findChildViewById(rootView, id);
      if (estimatedValue == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a LinearLayout passes the first three
      // lookups and then throws ClassCastException here, not the missing-view exception.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_details_container;
      CardView orderDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsContainer == null) {
        break missingId;
      }

      id = R.id.order_tracker_refresh;
      SwipeRefreshLayout orderTrackerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerRefresh == null) {
        break missingId;
      }

      id = R.id.order_value;
      TextView orderValue = ViewBindings.findChildViewById(rootView, id);
      if (orderValue == null) {
        break missingId;
      }

      id = R.id.order_value_container;
      LinearLayout orderValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderValueContainer == null) {
        break missingId;
      }

      // Only reached when all eight child lookups succeeded.
      return new ActivityOrderTrackingBinding((LinearLayout) rootView, clientName, content,
          estimatedValue, layout, orderDate, orderDetailsContainer, orderTrackerRefresh, orderValue,
          orderValueContainer);
    }
    // For example, if client_name, content and estimated_value are found but order_date is
    // missing, id still holds R.id.order_date, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
