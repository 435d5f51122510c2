/*
 * Binds the order search screen's views to typed fields: a LinearLayout root with start and end
 * date fields and an order list inside a swipe-to-refresh container. inflate creates the tree and
 * passes it to bind, which looks up each child by id. It stops at the first miss with a
 * NullPointerException that names it, and only a complete set reaches the private constructor.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityOrderSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText endDate;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final SwipeRefreshLayout ordersListRefresh;

  @NonNull
  public final TextInputEditText startDate;

  private ActivityOrderSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText endDate, @NonNull LinearLayout layout,
      @NonNull RecyclerView ordersList, @NonNull SwipeRefreshLayout ordersListRefresh,
      @NonNull TextInputEditText startDate) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.layout = layout;
    this.ordersList = ordersList;
    this.ordersListRefresh = ordersListRefresh;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks endDate before casting the root. With a missing endDate, the error reports that id even
   * when the root is not a LinearLayout. With endDate present, a wrong root type instead throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityOrderSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.endDate;
      TextInputEditText endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      // The root doubles as layout without a search. id keeps endDate's id here, but the next
      // assignment comes before any further break.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.orders_list;
      RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
      if (ordersList == null) {
        break missingId;
      }

      id = R.id.orders_list_refresh;
      SwipeRefreshLayout ordersListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ordersListRefresh == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextInputEditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The order of arguments must follow the constructor. endDate and startDate share a type, so
      // swapping them would compile but bind each field to the other view.
      return new ActivityOrderSearchBinding((LinearLayout) rootView, endDate, layout, ordersList,
          ordersListRefresh, startDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
