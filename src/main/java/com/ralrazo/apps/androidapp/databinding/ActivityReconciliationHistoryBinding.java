/*
 * Binds the reconciliation history screen: a LinearLayout root, exposed again as main, holding a
 * RecyclerView and a SwipeRefreshLayout that are found by ID. The inflate methods create the view
 * tree and hand it to bind. Bind throws a NullPointerException naming the first child it cannot
 * find, checking the list before the swipe-refresh view.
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

public final class ActivityReconciliationHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView; bind casts the root to obtain it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SwipeRefreshLayout swipetorefresh;

  private ActivityReconciliationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvHistory,
      @NonNull SwipeRefreshLayout swipetorefresh) {
    this.rootView = rootView;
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
  public static ActivityReconciliationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the returned root must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReconciliationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached on purpose, so the addView below is the sole attachment point while
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_reconciliation_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReconciliationHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks here with id set to that lookup's ID, and the code after the block
    // builds the error from it.
    missingId: {
      // The root doubles as main; a root that is not a LinearLayout makes this cast throw
      // ClassCastException before any ID lookup runs.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.swipetorefresh;
      // Looked up only after rvHistory was found, so when both are absent the message names
      // rvHistory.
      SwipeRefreshLayout swipetorefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipetorefresh == null) {
        break missingId;
      }

      return new ActivityReconciliationHistoryBinding((LinearLayout) rootView, main, rvHistory,
          swipetorefresh);
    }
    // Maps the ID of the view that was not found to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
