/*
 * Binds the activity_stock_request_history layout, rooted in a LinearLayout, to a date text input,
 * the rvHistory RecyclerView, a SwipeRefreshLayout and the root again as main. Inflating hands the
 * tree to bind, which checks date, casts the root, then checks rvHistory and swipetorefresh. Only
 * the first missing view is reported, and once bind returns every field is non-null.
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
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityStockRequestHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText date;

  /**
   * Same LinearLayout as getRoot, filled by a cast in bind.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SwipeRefreshLayout swipetorefresh;

  private ActivityStockRequestHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText date, @NonNull LinearLayout main, @NonNull RecyclerView rvHistory,
      @NonNull SwipeRefreshLayout swipetorefresh) {
    this.rootView = rootView;
    this.date = date;
    this.main = main;
    this.rvHistory = rvHistory;
    this.swipetorefresh = swipetorefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockRequestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockRequestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_request_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockRequestHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.date;
      TextInputEditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Sits between two lookups, so a wrong root type surfaces as ClassCastException only if date
      // was found. A missing date is reported first, as a NullPointerException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.swipetorefresh;
      SwipeRefreshLayout swipetorefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipetorefresh == null) {
        break missingId;
      }

      return new ActivityStockRequestHistoryBinding((LinearLayout) rootView, date, main, rvHistory,
          swipetorefresh);
    }
    // Reached only through a break, with id naming the view that failed. For example, a layout
    // lacking swipetorefresh yields a message ending in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
