/*
 * Binds the stock_reconcliation_dialog layout to typed fields for its RecyclerView, submit button
 * and header text. inflate builds the tree from the layout resource and hands it to bind. bind
 * finds the three children by id and builds the holder, or throws a NullPointerException naming
 * the first one missing. getRoot returns the ConstraintLayout that the lookups searched.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.button.MaterialButton;

public final class StockReconcliationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are left for the caller
   * to set.
   */
  @NonNull
  public final RecyclerView rvStockItems;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView textViewHeader;

  private StockReconcliationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStockItems, @NonNull MaterialButton submit,
      @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.rvStockItems = rvStockItems;
    this.submit = submit;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockReconcliationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockReconcliationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only gives the root layout params, and the
    // flag below decides the explicit addView.
    View root = inflater.inflate(R.layout.stock_reconcliation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockReconcliationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each records its id first, so a break leaves id naming the
    // first missing view, for example submit when rvStockItems was found.
    missingId: {
      id = R.id.rvStockItems;
      RecyclerView rvStockItems = ViewBindings.findChildViewById(rootView, id);
      if (rvStockItems == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // after all three lookups succeeded.
      return new StockReconcliationDialogBinding((ConstraintLayout) rootView, rvStockItems, submit,
          textViewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
