/*
 * Binds the client order list layout: a RelativeLayout root with a top bar, a client name TextView
 * and a RecyclerView of orders. inflate creates the tree from its layout resource, attaches it
 * only on request, and passes it to bind. bind reuses the root as the layout field and resolves
 * the three children in order. Any absent child aborts binding with a NullPointerException naming
 * its resource id, so the public fields are non-null once construction succeeds.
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

public final class ActivityClientOrderActivityViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView ordersviewclientname;

  @NonNull
  public final RecyclerView rvClientOrders;

  @NonNull
  public final LinearLayout topbar;

  private ActivityClientOrderActivityViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView ordersviewclientname,
      @NonNull RecyclerView rvClientOrders, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.layout = layout;
    this.ordersviewclientname = ordersviewclientname;
    this.rvClientOrders = rvClientOrders;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientOrderActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientOrderActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent with a null parent fails at addView, so a caller asking for
    // attachment must supply a container.
    View root = inflater.inflate(R.layout.activity_client_order_activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientOrderActivityViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before the lookups begin, so a wrong root type surfaces as
      // ClassCastException, never as the missing-view message.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.ordersviewclientname;
      TextView ordersviewclientname = ViewBindings.findChildViewById(rootView, id);
      if (ordersviewclientname == null) {
        break missingId;
      }

      id = R.id.rvClientOrders;
      RecyclerView rvClientOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvClientOrders == null) {
        break missingId;
      }

      // topbar is checked last. Because id is overwritten at each step, the exception names the
      // earliest missing view among ordersviewclientname, rvClientOrders and topbar.
      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityClientOrderActivityViewBinding((RelativeLayout) rootView, layout,
          ordersviewclientname, rvClientOrders, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
