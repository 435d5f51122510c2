/*
 * Binds the route-plans list layout, a RelativeLayout root holding a RecyclerView and a
 * ProgressBar, to typed fields. inflate builds the tree and passes it to bind. bind finds both
 * children by ID, throws a NullPointerException naming the first one it cannot find, and only then
 * takes the root as rvLayout.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityRoutePlans1Binding implements ViewBinding {
  /**
   * Refers to the same object as rvLayout, because bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView routeslist;

  @NonNull
  public final ProgressBar routesprogress;

  @NonNull
  public final RelativeLayout rvLayout;

  private ActivityRoutePlans1Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView routeslist, @NonNull ProgressBar routesprogress,
      @NonNull RelativeLayout rvLayout) {
    this.rootView = rootView;
    this.routeslist = routeslist;
    this.routesprogress = routesprogress;
    this.rvLayout = rvLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutePlans1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutePlans1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params since attaching is always false here;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_route_plans1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutePlans1Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // The list is checked before the progress bar; with both absent, the message names
      // routeslist.
      id = R.id.routeslist;
      RecyclerView routeslist = ViewBindings.findChildViewById(rootView, id);
      if (routeslist == null) {
        break missingId;
      }

      id = R.id.routesprogress;
      ProgressBar routesprogress = ViewBindings.findChildViewById(rootView, id);
      if (routesprogress == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so an absent child is reported before a
      // wrong root type can throw ClassCastException here.
      RelativeLayout rvLayout = (RelativeLayout) rootView;

      return new ActivityRoutePlans1Binding((RelativeLayout) rootView, routeslist, routesprogress,
          rvLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever ID was set last before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
