/*
 * Finds the buttons, the client name and the two lists of fragment_order_delivery_products by id
 * and keeps them in final fields of one object. inflate always inflates without attaching, adds
 * the root to the parent itself only when asked, and then passes the root to bind. bind looks up
 * each required view in turn. The first missing view breaks out of the labelled block and becomes
 * a NullPointerException naming that view's resource, so a caller never receives a binding with a
 * null field. The root itself must be a LinearLayout, or the cast in bind throws
 * ClassCastException.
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

import com.google.android.material.button.MaterialButton;
import com.ralrazo.apps.androidapp.R;

/**
 * View binding over R.layout.fragment_order_delivery_products, the products of one delivery, its
 * attached files and the scan, attach and confirm buttons. Every view below is required.
 */
public final class FragmentOrderDeliveryProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAttach;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvfiles;

  private FragmentOrderDeliveryProductsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAttach, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnScan, @NonNull TextView clientName,
      @NonNull RecyclerView rvProducts, @NonNull RecyclerView rvfiles) {
    this.rootView = rootView;
    this.btnAttach = btnAttach;
    this.btnConfirm = btnConfirm;
    this.btnScan = btnScan;
    this.clientName = clientName;
    this.rvProducts = rvProducts;
    this.rvfiles = rvfiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDeliveryProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDeliveryProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_order_delivery_products, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDeliveryProductsBinding bind(@NonNull View rootView) {
    // id names the first view that is missing.
    int id;
    // Any break skips the return and lands on the error path below, with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.btnAttach;
      MaterialButton btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnScan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rvfiles;
      RecyclerView rvfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvfiles == null) {
        break missingId;
      }

      // Reached only when all six lookups have found their views.
      return new FragmentOrderDeliveryProductsBinding((LinearLayout) rootView, btnAttach,
          btnConfirm, btnScan, clientName, rvProducts, rvfiles);
    }
    // Example: if btnScan is absent, id is R.id.btnScan at the break, and the message ends with
    // its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
