/*
 * Binds the resources layout, a FrameLayout root containing a RecyclerView and a
 * SwipeRefreshLayout, to typed fields. inflate builds the tree and hands it to bind. bind casts
 * the root, finds the two children by ID in order and throws a NullPointerException naming the
 * first one it cannot find. The root is available both as layout and through getRoot.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityResourcesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final RecyclerView resourcesList;

  @NonNull
  public final SwipeRefreshLayout resourcesRefresh;

  private ActivityResourcesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull RecyclerView resourcesList, @NonNull SwipeRefreshLayout resourcesRefresh) {
    this.rootView = rootView;
    this.layout = layout;
    this.resourcesList = resourcesList;
    this.resourcesRefresh = resourcesRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params since attaching is always false here; when
    // attachToParent is true, addView below attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourcesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // The root is used as layout directly and must be a FrameLayout, or this cast throws
      // ClassCastException.
      FrameLayout layout = (FrameLayout) rootView;

      // Lookups search the root's descendants at any depth, so the list does not have to be a
      // direct child of the root.
      id = R.id.resources_list;
      RecyclerView resourcesList = ViewBindings.findChildViewById(rootView, id);
      if (resourcesList == null) {
        break missingId;
      }

      // Only reached when the list was found; if both views are absent, the list's ID is the one
      // reported.
      id = R.id.resources_refresh;
      SwipeRefreshLayout resourcesRefresh = ViewBindings.findChildViewById(rootView, id);
      if (resourcesRefresh == null) {
        break missingId;
      }

      return new ActivityResourcesBinding((FrameLayout) rootView, layout, resourcesList,
          resourcesRefresh);
    }
    // Turns the ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
