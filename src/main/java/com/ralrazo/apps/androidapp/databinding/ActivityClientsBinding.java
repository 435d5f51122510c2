/*
 * Binds the clients list screen, a RelativeLayout root holding a search field, a swipe-to-refresh
 * container with a RecyclerView, and a top bar. The inflate methods build the tree from the layout
 * resource and pass the root to bind. bind looks up five ids in order and casts the root for
 * rvLayout. It returns a populated instance only when every id is found; otherwise it throws,
 * naming the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityClientsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView clientsListView;

  @NonNull
  public final TextInputLayout dateFieldTIL;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rvLayout;

  @NonNull
  public final TextInputEditText searchbox;

  @NonNull
  public final SwipeRefreshLayout swipetorefresh;

  @NonNull
  public final LinearLayout topbar;

  private ActivityClientsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView clientsListView, @NonNull TextInputLayout dateFieldTIL,
      @NonNull RelativeLayout rvLayout, @NonNull TextInputEditText searchbox,
      @NonNull SwipeRefreshLayout swipetorefresh, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.clientsListView = clientsListView;
    this.dateFieldTIL = dateFieldTIL;
    this.rvLayout = rvLayout;
    this.searchbox = searchbox;
    this.swipetorefresh = swipetorefresh;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated RelativeLayout, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_clients, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientsBinding bind(@NonNull View rootView) {
    // Each required view's id is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order written. If both searchbox and topbar are missing, the exception
      // names searchbox.
      id = R.id.clientsListView;
      RecyclerView clientsListView = ViewBindings.findChildViewById(rootView, id);
      if (clientsListView == null) {
        break missingId;
      }

      id = R.id.date_fieldTIL;
      TextInputLayout dateFieldTIL = ViewBindings.findChildViewById(rootView, id);
      if (dateFieldTIL == null) {
        break missingId;
      }

      // This cast runs only after the first two ids are found. A root of another type throws
      // ClassCastException here unless a missing id broke out earlier.
      RelativeLayout rvLayout = (RelativeLayout) rootView;

      id = R.id.searchbox;
      TextInputEditText searchbox = ViewBindings.findChildViewById(rootView, id);
      if (searchbox == null) {
        break missingId;
      }

      id = R.id.swipetorefresh;
      SwipeRefreshLayout swipetorefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipetorefresh == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Casting the root again cannot fail, because the cast for rvLayout already succeeded.
      return new ActivityClientsBinding((RelativeLayout) rootView, clientsListView, dateFieldTIL,
          rvLayout, searchbox, swipetorefresh, topbar);
    }
    // The failed id is turned into its package:type/name resource string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
