/*
 * Binds the activity_stock_reconciliation layout, rooted in a ConstraintLayout, to a reconcile
 * MaterialButton, the rvStockItems RecyclerView and the root again as main. Either inflate
 * overload produces the view tree and calls bind. bind casts the root first, then looks up the two
 * children in order, and constructs the binding only when both exist.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityStockReconciliationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton reconcile;

  @NonNull
  public final RecyclerView rvStockItems;

  private ActivityStockReconciliationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull MaterialButton reconcile,
      @NonNull RecyclerView rvStockItems) {
    this.rootView = rootView;
    this.main = main;
    this.reconcile = reconcile;
    this.rvStockItems = rvStockItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockReconciliationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockReconciliationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here. Attachment happens in the addView
    // call that follows, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_stock_reconciliation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockReconciliationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even when children are missing. If reconcile is present but
      // rvStockItems is not, the exception message names rvStockItems.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.reconcile;
      MaterialButton reconcile = ViewBindings.findChildViewById(rootView, id);
      if (reconcile == null) {
        break missingId;
      }

      id = R.id.rvStockItems;
      RecyclerView rvStockItems = ViewBindings.findChildViewById(rootView, id);
      if (rvStockItems == null) {
        break missingId;
      }

      return new ActivityStockReconciliationBinding((ConstraintLayout) rootView, main, reconcile,
          rvStockItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
