/*
 * Binds the activity_stock_requisition layout, rooted in a LinearLayout, to three MaterialButtons
 * (attach, scan, submit), a label TextView, two RecyclerViews for files and products, and the root
 * again as main. Both inflate overloads build the tree and pass it to bind. bind walks six lookups
 * in a fixed order, with the root cast in the middle, and calls the private constructor only when
 * all of them succeed. The fields never change after construction, so a binding tracks one
 * inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityStockRequisitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton attach;

  @NonNull
  public final TextView label;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final MaterialButton scan;

  @NonNull
  public final MaterialButton submit;

  private ActivityStockRequisitionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton attach, @NonNull TextView label, @NonNull LinearLayout main,
      @NonNull RecyclerView rvFiles, @NonNull RecyclerView rvProducts, @NonNull MaterialButton scan,
      @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.attach = attach;
    this.label = label;
    this.main = main;
    this.rvFiles = rvFiles;
    this.rvProducts = rvProducts;
    this.scan = scan;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockRequisitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockRequisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. With attachToParent true, the
    // addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stock_requisition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockRequisitionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run in the order attach, label, rvFiles, rvProducts, scan, submit. If attach and
    // label exist but rvFiles is absent, the block breaks with id equal to R.id.rvFiles and the
    // later views are never searched.
    missingId: {
      id = R.id.attach;
      MaterialButton attach = ViewBindings.findChildViewById(rootView, id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only after attach and label are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvFiles;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.scan;
      MaterialButton scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityStockRequisitionBinding((LinearLayout) rootView, attach, label, main,
          rvFiles, rvProducts, scan, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
