/*
 * Holds typed references to the views of the order_detail_view_list_entry layout: a RelativeLayout
 * root and ten TextViews. Both inflate methods create the view tree and then call bind, and code
 * that already has the inflated root can call bind directly. bind looks up every child by id and
 * throws a NullPointerException naming the first id it cannot find, so any instance it returns has
 * all ten fields filled.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class OrderDetailViewListEntryBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView productname;

  @NonNull
  public final TextView productnamelabel;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView quantityissued;

  @NonNull
  public final TextView quantityissuedlabel;

  @NonNull
  public final TextView quantitylabel;

  @NonNull
  public final TextView totalcost;

  @NonNull
  public final TextView totalcostlabel;

  @NonNull
  public final TextView unitprice;

  @NonNull
  public final TextView unitpricelabel;

  /**
   * Private so that instances come only from bind, after it has checked that each view exists.
   */
  private OrderDetailViewListEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView productname, @NonNull TextView productnamelabel,
      @NonNull TextView quantity, @NonNull TextView quantityissued,
      @NonNull TextView quantityissuedlabel, @NonNull TextView quantitylabel,
      @NonNull TextView totalcost, @NonNull TextView totalcostlabel, @NonNull TextView unitprice,
      @NonNull TextView unitpricelabel) {
    this.rootView = rootView;
    this.productname = productname;
    this.productnamelabel = productnamelabel;
    this.quantity = quantity;
    this.quantityissued = quantityissued;
    this.quantityissuedlabel = quantityissuedlabel;
    this.quantitylabel = quantitylabel;
    this.totalcost = totalcost;
    this.totalcostlabel = totalcostlabel;
    this.unitprice = unitprice;
    this.unitpricelabel = unitpricelabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailViewListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailViewListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses parent to build the root's layout params
    // but returns the layout's own root, which is the view bind expects. Attaching is done
    // separately below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.order_detail_view_list_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailViewListEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so breaking out of this labelled block leaves id
    // holding the first missing view. For example, if quantity is absent, the productname and
    // productnamelabel lookups succeed, id is R.id.quantity, and the later views are never
    // searched.
    missingId: {
      id = R.id.productname;
      TextView productname = ViewBindings.findChildViewById(rootView, id);
      if (productname == null) {
        break missingId;
      }

      id = R.id.productnamelabel;
      TextView productnamelabel = ViewBindings.findChildViewById(rootView, id);
      if (productnamelabel == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantityissued;
      TextView quantityissued = ViewBindings.findChildViewById(rootView, id);
      if (quantityissued == null) {
        break missingId;
      }

      id = R.id.quantityissuedlabel;
      TextView quantityissuedlabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityissuedlabel == null) {
        break missingId;
      }

      id = R.id.quantitylabel;
      TextView quantitylabel = ViewBindings.findChildViewById(rootView, id);
      if (quantitylabel == null) {
        break missingId;
      }

      id = R.id.totalcost;
      TextView totalcost = ViewBindings.findChildViewById(rootView, id);
      if (totalcost == null) {
        break missingId;
      }

      id = R.id.totalcostlabel;
      TextView totalcostlabel = ViewBindings.findChildViewById(rootView, id);
      if (totalcostlabel == null) {
        break missingId;
      }

      id = R.id.unitprice;
      TextView unitprice = ViewBindings.findChildViewById(rootView, id);
      if (unitprice == null) {
        break missingId;
      }

      id = R.id.unitpricelabel;
      TextView unitpricelabel = ViewBindings.findChildViewById(rootView, id);
      if (unitpricelabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for instance a
      // root taken from a different layout.
      return new OrderDetailViewListEntryBinding((RelativeLayout) rootView, productname,
          productnamelabel, quantity, quantityissued, quantityissuedlabel, quantitylabel,
          totalcost, totalcostlabel, unitprice, unitpricelabel);
    }
    // Reached only through a break, so id is the failed lookup; getResourceName turns that number
    // into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
