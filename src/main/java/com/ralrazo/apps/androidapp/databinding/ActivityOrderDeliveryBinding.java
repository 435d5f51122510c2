/*
 * View binding for activity_order_delivery that holds the root LinearLayout, a RecyclerView and a
 * SwipeRefreshLayout found by id. inflate builds the view tree detached, optionally adds it to the
 * parent, then hands it to bind. bind casts the root first, then looks up each child in turn and
 * throws NullPointerException naming the first id not found. The main field and getRoot return the
 * same object.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityOrderDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvDeliveries;

  @NonNull
  public final SwipeRefreshLayout swipetorefresh;

  private ActivityOrderDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvDeliveries,
      @NonNull SwipeRefreshLayout swipetorefresh) {
    this.rootView = rootView;
    this.main = main;
    this.rvDeliveries = rvDeliveries;
    this.swipetorefresh = swipetorefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_order_delivery, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDeliveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvDeliveries;
      // The search covers every depth under the root. The lookup returns null when no view has
      // this id or when the view found is not a RecyclerView.
      RecyclerView rvDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveries == null) {
        break missingId;
      }

      id = R.id.swipetorefresh;
      // This view is only required to exist somewhere under the root; nothing checks that it
      // encloses rvDeliveries.
      SwipeRefreshLayout swipetorefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipetorefresh == null) {
        break missingId;
      }

      return new ActivityOrderDeliveryBinding((LinearLayout) rootView, main, rvDeliveries,
          swipetorefresh);
    }
    // id holds the id that failed. If rvDeliveries is missing, swipetorefresh is never looked up
    // and the message names rvDeliveries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
