/*
 * Binds the views of the order reference search screen to typed fields. Its LinearLayout root
 * holds a search view, a recycler list, an empty-list view and labels. inflate builds the tree and
 * hands it to bind, which checks each required child by id in order and builds the binding only
 * when all are found. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlarex.common.EmptyRecyclerView;
import com.ralrazo.apps.androidapp.R;

public final class ActivityOrderReferenceSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root and as getRoot's result; bind assigns it by casting the root, not by
   * an id search.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout listEmptyView;

  @NonNull
  public final EmptyRecyclerView orderRecyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout serialFoundView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView title;

  private ActivityOrderReferenceSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull LinearLayout listEmptyView,
      @NonNull EmptyRecyclerView orderRecyclerView, @NonNull SearchView searchView,
      @NonNull LinearLayout serialFoundView, @NonNull TextView textView10, @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.listEmptyView = listEmptyView;
    this.orderRecyclerView = orderRecyclerView;
    this.searchView = searchView;
    this.serialFoundView = serialFoundView;
    this.textView10 = textView10;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReferenceSearchActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only with attachToParent false, since true calls addView on it. Inflating
   * with attach false keeps the returned view the layout root that bind expects.
   */
  @NonNull
  public static ActivityOrderReferenceSearchActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_reference_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderReferenceSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any id is assigned, so a root that is not a LinearLayout fails with
      // ClassCastException, not the missing-view error.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.list_empty_view;
      LinearLayout listEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyView == null) {
        break missingId;
      }

      id = R.id.orderRecyclerView;
      EmptyRecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.serialFoundView;
      LinearLayout serialFoundView = ViewBindings.findChildViewById(rootView, id);
      if (serialFoundView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is passed twice in effect, once as
      // the root and once as layout.
      return new ActivityOrderReferenceSearchActivityBinding((LinearLayout) rootView, layout,
          listEmptyView, orderRecyclerView, searchView, serialFoundView, textView10, title);
    }
    // id still holds the last assigned id, the one whose search returned null, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
