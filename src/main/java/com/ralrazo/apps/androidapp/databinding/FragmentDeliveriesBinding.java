/*
 * Holds the root FrameLayout of an inflated fragment_deliveries together with its inner container
 * and its pull-to-refresh view. Both inflate overloads lead to bind. bind looks up
 * fragment_container first and then swipetorefresh, and builds the binding only when both are
 * found; otherwise it throws, naming the first missing id.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

/**
 * View binding over R.layout.fragment_deliveries, the deliveries of a client, a pull-to-refresh
 * view and the container a delivery opens in. Every view below is required.
 */
public final class FragmentDeliveriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SwipeRefreshLayout swipetorefresh;

  private FragmentDeliveriesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull SwipeRefreshLayout swipetorefresh) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.swipetorefresh = swipetorefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout's root; bind would fail if it
    // were given the parent instead.
    View root = inflater.inflate(R.layout.fragment_deliveries, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveriesBinding bind(@NonNull View rootView) {
    // id names the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the failed view; success returns
    // inside the block. Example: a found container but no swipetorefresh throws with the
    // swipetorefresh id.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.swipetorefresh;
      SwipeRefreshLayout swipetorefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipetorefresh == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentDeliveriesBinding((FrameLayout) rootView, fragmentContainer,
          swipetorefresh);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
