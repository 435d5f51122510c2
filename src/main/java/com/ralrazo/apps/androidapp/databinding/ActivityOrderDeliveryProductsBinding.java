/*
 * View binding for activity_order_delivery_products that holds the root RelativeLayout, three
 * MaterialButtons, their LinearLayout container and two RecyclerViews. inflate builds the tree
 * without attaching it, adds it to the parent on request, then calls bind. bind resolves the views
 * in a fixed order and throws NullPointerException naming the first id it cannot find, so the
 * object is built only when all are present. The main field is the same object as the root
 * returned by getRoot.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityOrderDeliveryProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All three buttons are required, and each is looked up by its own id anywhere under the root.
   */
  @NonNull
  public final MaterialButton btnAttach;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnScan;

  /**
   * Found by its own id. bind does not check that the buttons sit inside it.
   */
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final RelativeLayout main;

  /**
   * This list and rvfiles are two separate RecyclerViews, each needing its own id in the layout.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvfiles;

  private ActivityOrderDeliveryProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAttach, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnScan, @NonNull LinearLayout buttons,
      @NonNull RelativeLayout main, @NonNull RecyclerView rvProducts,
      @NonNull RecyclerView rvfiles) {
    this.rootView = rootView;
    this.btnAttach = btnAttach;
    this.btnConfirm = btnConfirm;
    this.btnScan = btnScan;
    this.buttons = buttons;
    this.main = main;
    this.rvProducts = rvProducts;
    this.rvfiles = rvfiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDeliveryProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses a null parent and no attaching, so the inflated root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDeliveryProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the root RelativeLayout that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_order_delivery_products, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDeliveryProductsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnAttach;
      // Each failed lookup leaves id set to the failing id before breaking out. For example, a
      // missing btnConfirm skips the remaining four lookups.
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

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // The root is cast only after the four button-area lookups succeed, so a missing button is
      // reported before a wrong root type.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rvfiles;
      // This is the last required view; when it is found, every field has a non-null value.
      RecyclerView rvfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvfiles == null) {
        break missingId;
      }

      return new ActivityOrderDeliveryProductsBinding((RelativeLayout) rootView, btnAttach,
          btnConfirm, btnScan, buttons, main, rvProducts, rvfiles);
    }
    // id holds the id of the first view not found, and getResourceName turns it into the full
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
