/*
 * Holds typed references to the views of the order-detail screen layout, so callers avoid repeated
 * id lookups. Both inflate methods build the view tree from the layout resource and pass its root
 * to bind, which can also be used on its own with a tree that is already inflated. bind looks up
 * each required id in a fixed order. It either returns a fully populated instance or throws,
 * naming the first id it could not find.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityClientOrderViewDatailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ListView orderdetaillistview;

  @NonNull
  public final TextView orderdetailsclientname;

  @NonNull
  public final TextView orderdetailstatus;

  @NonNull
  public final TextView orderproductslabel;

  @NonNull
  public final TextView ordertotalitems;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView totalCost;

  private ActivityClientOrderViewDatailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull ListView orderdetaillistview,
      @NonNull TextView orderdetailsclientname, @NonNull TextView orderdetailstatus,
      @NonNull TextView orderproductslabel, @NonNull TextView ordertotalitems,
      @NonNull LinearLayout topbar, @NonNull TextView totalCost) {
    this.rootView = rootView;
    this.layout = layout;
    this.orderdetaillistview = orderdetaillistview;
    this.orderdetailsclientname = orderdetailsclientname;
    this.orderdetailstatus = orderdetailstatus;
    this.orderproductslabel = orderproductslabel;
    this.ordertotalitems = ordertotalitems;
    this.topbar = topbar;
    this.totalCost = totalCost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientOrderViewDatailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientOrderViewDatailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params. attachToRoot stays false so the
    // inflater returns the inflated root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_client_order_view_datail, parent, false);
    // Passing true together with a null parent throws NullPointerException at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientOrderViewDatailBinding bind(@NonNull View rootView) {
    // Each required view's id is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any child
      // lookup runs.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.orderdetaillistview;
      // A null result means the id is absent below the root. The break skips the return and lands
      // on the throw after the block.
      ListView orderdetaillistview = ViewBindings.findChildViewById(rootView, id);
      if (orderdetaillistview == null) {
        break missingId;
      }

      id = R.id.orderdetailsclientname;
      TextView orderdetailsclientname = ViewBindings.findChildViewById(rootView, id);
      if (orderdetailsclientname == null) {
        break missingId;
      }

      id = R.id.orderdetailstatus;
      TextView orderdetailstatus = ViewBindings.findChildViewById(rootView, id);
      if (orderdetailstatus == null) {
        break missingId;
      }

      id = R.id.orderproductslabel;
      TextView orderproductslabel = ViewBindings.findChildViewById(rootView, id);
      if (orderproductslabel == null) {
        break missingId;
      }

      id = R.id.ordertotalitems;
      TextView ordertotalitems = ViewBindings.findChildViewById(rootView, id);
      if (ordertotalitems == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.totalCost;
      TextView totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      return new ActivityClientOrderViewDatailBinding((RelativeLayout) rootView, layout,
          orderdetaillistview, orderdetailsclientname, orderdetailstatus, orderproductslabel,
          ordertotalitems, topbar, totalCost);
    }
    // id still holds the lookup that failed. If the status view is missing, the message ends with
    // a name such as com.ralrazo.apps.androidapp:id/orderdetailstatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
