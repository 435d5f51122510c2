/*
 * Binds the cart screen: a RelativeLayout root holding the cart RecyclerView, a checkout button,
 * status and total text, a toolbar and a top bar. inflate reads R.layout.activity_cart and passes
 * the root to bind. bind resolves each child by id in declaration order, reuses the root as the
 * parent field, and throws a NullPointerException naming the first absent id. Since the
 * constructor is private and is only called once every lookup succeeds, each public field of a
 * returned binding is non-null.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView cartList;

  @NonNull
  public final MaterialButton cartcheckout;

  @NonNull
  public final TextView cartstatus;

  /**
   * The root view exposed as a field; bind fills it with the same object getRoot returns, not with
   * a searched child.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView total;

  private ActivityCartBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView cartList,
      @NonNull MaterialButton cartcheckout, @NonNull TextView cartstatus,
      @NonNull RelativeLayout parent, @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout topbar, @NonNull TextView total) {
    this.rootView = rootView;
    this.cartList = cartList;
    this.cartcheckout = cartcheckout;
    this.cartstatus = cartstatus;
    this.parent = parent;
    this.toolbar = toolbar;
    this.topbar = topbar;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the cart layout root for bind; when attachToParent
    // is true the parent is added to by hand and must not be null.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check leaves id at the id that was being searched, so the message after the
    // block names the exact missing view.
    missingId: {
      id = R.id.cartList;
      RecyclerView cartList = ViewBindings.findChildViewById(rootView, id);
      if (cartList == null) {
        break missingId;
      }

      id = R.id.cartcheckout;
      MaterialButton cartcheckout = ViewBindings.findChildViewById(rootView, id);
      if (cartcheckout == null) {
        break missingId;
      }

      id = R.id.cartstatus;
      TextView cartstatus = ViewBindings.findChildViewById(rootView, id);
      if (cartstatus == null) {
        break missingId;
      }

      // Cast instead of looked up, so no null check follows; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout parent = (RelativeLayout) rootView;

      // Lookups continue after the root cast in declaration order, so an absent toolbar is
      // reported only once cartList, cartcheckout and cartstatus have all been found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new ActivityCartBinding((RelativeLayout) rootView, cartList, cartcheckout, cartstatus,
          parent, toolbar, topbar, total);
    }
    // For example, an absent total leaves id at R.id.total, and getResourceName expands it to the
    // full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
