/*
 * Binds the cart product detail screen, a RelativeLayout root holding three buttons, several
 * paired label and value TextViews, a quantity view, a top bar and a total-cost view. inflate
 * reads R.layout.activity_cart_product and passes the root to bind. bind resolves fourteen
 * children by id in declaration order, reuses the root as the layout field, and only then calls
 * the private constructor. If any lookup finds nothing, bind throws a NullPointerException that
 * names the missing id, so no binding is returned with a null view. Because the root view is also
 * a field, getRoot and layout return the same object.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityCartProductBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; the public layout field holds this same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backtocart;

  @NonNull
  public final Button canceladdingproducttocart;

  @NonNull
  public final Button edit;

  /**
   * Not a child view: bind assigns the root itself here, so changes made through layout also apply
   * to getRoot.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView orderproductcode;

  @NonNull
  public final TextView orderproductcodelabel;

  /**
   * Looked up by its own id like the others; the name alone gives no link to the product fields
   * around it.
   */
  @NonNull
  public final TextView orderproductdetailstatus;

  @NonNull
  public final TextView orderproductname;

  @NonNull
  public final TextView orderproductnamelabel;

  @NonNull
  public final TextView orderproductprice;

  @NonNull
  public final TextView orderproductpricelabel;

  @NonNull
  public final TextView orderproductquantitylabel;

  @NonNull
  public final TextView productquantity;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView totalCost;

  /**
   * Fifteen view parameters follow the root, nine of them TextViews in a row, so a swapped pair
   * would compile yet bind a field to the wrong view; keep this order identical to the call at the
   * end of bind.
   */
  private ActivityCartProductBinding(@NonNull RelativeLayout rootView, @NonNull Button backtocart,
      @NonNull Button canceladdingproducttocart, @NonNull Button edit,
      @NonNull RelativeLayout layout, @NonNull TextView orderproductcode,
      @NonNull TextView orderproductcodelabel, @NonNull TextView orderproductdetailstatus,
      @NonNull TextView orderproductname, @NonNull TextView orderproductnamelabel,
      @NonNull TextView orderproductprice, @NonNull TextView orderproductpricelabel,
      @NonNull TextView orderproductquantitylabel, @NonNull TextView productquantity,
      @NonNull LinearLayout topbar, @NonNull TextView totalCost) {
    this.rootView = rootView;
    this.backtocart = backtocart;
    this.canceladdingproducttocart = canceladdingproducttocart;
    this.edit = edit;
    this.layout = layout;
    this.orderproductcode = orderproductcode;
    this.orderproductcodelabel = orderproductcodelabel;
    this.orderproductdetailstatus = orderproductdetailstatus;
    this.orderproductname = orderproductname;
    this.orderproductnamelabel = orderproductnamelabel;
    this.orderproductprice = orderproductprice;
    this.orderproductpricelabel = orderproductpricelabel;
    this.orderproductquantitylabel = orderproductquantitylabel;
    this.productquantity = productquantity;
    this.topbar = topbar;
    this.totalCost = totalCost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload without a parent, so the root comes back detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which is what bind
    // requires; when attachToParent is true, addView runs afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cart_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its target id before searching, so a break from any of the fourteen checks
    // leaves id naming exactly the view that was absent; later checks never run.
    missingId: {
      id = R.id.backtocart;
      Button backtocart = ViewBindings.findChildViewById(rootView, id);
      if (backtocart == null) {
        break missingId;
      }

      id = R.id.canceladdingproducttocart;
      Button canceladdingproducttocart = ViewBindings.findChildViewById(rootView, id);
      if (canceladdingproducttocart == null) {
        break missingId;
      }

      id = R.id.edit;
      Button edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so no null check follows; a root that is not a
      // RelativeLayout throws ClassCastException here before the remaining lookups.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.orderproductcode;
      TextView orderproductcode = ViewBindings.findChildViewById(rootView, id);
      if (orderproductcode == null) {
        break missingId;
      }

      id = R.id.orderproductcodelabel;
      TextView orderproductcodelabel = ViewBindings.findChildViewById(rootView, id);
      if (orderproductcodelabel == null) {
        break missingId;
      }

      id = R.id.orderproductdetailstatus;
      TextView orderproductdetailstatus = ViewBindings.findChildViewById(rootView, id);
      if (orderproductdetailstatus == null) {
        break missingId;
      }

      id = R.id.orderproductname;
      TextView orderproductname = ViewBindings.findChildViewById(rootView, id);
      if (orderproductname == null) {
        break missingId;
      }

      id = R.id.orderproductnamelabel;
      TextView orderproductnamelabel = ViewBindings.findChildViewById(rootView, id);
      if (orderproductnamelabel == null) {
        break missingId;
      }

      id = R.id.orderproductprice;
      TextView orderproductprice = ViewBindings.findChildViewById(rootView, id);
      if (orderproductprice == null) {
        break missingId;
      }

      id = R.id.orderproductpricelabel;
      TextView orderproductpricelabel = ViewBindings.findChildViewById(rootView, id);
      if (orderproductpricelabel == null) {
        break missingId;
      }

      id = R.id.orderproductquantitylabel;
      TextView orderproductquantitylabel = ViewBindings.findChildViewById(rootView, id);
      if (orderproductquantitylabel == null) {
        break missingId;
      }

      id = R.id.productquantity;
      TextView productquantity = ViewBindings.findChildViewById(rootView, id);
      if (productquantity == null) {
        break missingId;
      }

      // The same topbar id is used in the cart layout binding; here it is looked up only within
      // this screen's root.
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

      // Reached only after all fourteen lookups succeed and the root cast holds, which is what
      // makes every field non-null; the arguments follow the constructor's order.
      return new ActivityCartProductBinding((RelativeLayout) rootView, backtocart,
          canceladdingproducttocart, edit, layout, orderproductcode, orderproductcodelabel,
          orderproductdetailstatus, orderproductname, orderproductnamelabel, orderproductprice,
          orderproductpricelabel, orderproductquantitylabel, productquantity, topbar, totalCost);
    }
    // For example, an absent totalCost leaves id at R.id.totalCost, and getResourceName turns it
    // into the full package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
