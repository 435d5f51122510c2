/*
 * Holds typed references to the views of the activity_search_own_clients layout: a LinearLayout
 * root holding a list, a search button, a Material text input and a SwipeRefreshLayout. Both
 * inflate overloads end in bind, which finds each child by id, casts the root, and throws
 * NullPointerException naming the first missing id, so a returned object never holds a null field.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivitySearchOwnClientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView clientsListView;

  /**
   * Refers to the root LinearLayout itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout lLayaout;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final TextInputEditText searchbox;

  @NonNull
  public final SwipeRefreshLayout swipetorefresh;

  /**
   * Private; only bind calls it, after each view argument has passed its null check.
   */
  private ActivitySearchOwnClientsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView clientsListView, @NonNull LinearLayout lLayaout, @NonNull Button searchBtn,
      @NonNull TextInputEditText searchbox, @NonNull SwipeRefreshLayout swipetorefresh) {
    this.rootView = rootView;
    this.clientsListView = clientsListView;
    this.lLayaout = lLayaout;
    this.searchBtn = searchBtn;
    this.searchbox = searchbox;
    this.swipetorefresh = swipetorefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchOwnClientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the new view rather than parent; when
   * attachToParent is true the view is added here, which requires a non-null parent.
   */
  @NonNull
  public static ActivitySearchOwnClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_own_clients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchOwnClientsBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the error below.
    int id;
    // id always holds the id of the current lookup, so a break lets the code after the block
    // report exactly which view was absent.
    missingId: {
      id = R.id.clientsListView;
      ListView clientsListView = ViewBindings.findChildViewById(rootView, id);
      if (clientsListView == null) {
        break missingId;
      }

      // The root is cast instead of searched for; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout lLayaout = (LinearLayout) rootView;

      id = R.id.searchBtn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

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

      // The root appears twice in this call, once as rootView and once as lLayaout, so both fields
      // point to the same view.
      return new ActivitySearchOwnClientsBinding((LinearLayout) rootView, clientsListView, lLayaout,
          searchBtn, searchbox, swipetorefresh);
    }
    // getResourceName turns the int id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
