/*
 * Wraps R.layout.route_item as a holder for a CheckBox and a route TextView under a LinearLayout
 * root. inflate builds the view and passes it to bind, which looks up check and then tvRoute and
 * throws on the first one absent. A holder is only ever returned with both views present.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

/**
 * View binding over R.layout.route_item, one selectable route with a check box and the route name.
 * Every view below is required.
 */
public final class RouteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView tvRoute;

  private RouteItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check,
      @NonNull TextView tvRoute) {
    this.rootView = rootView;
    this.check = check;
    this.tvRoute = tvRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.route_item, parent, false);
    if (attachToParent) {
      // Only this branch uses parent; with attachToParent false, parent may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteItemBinding bind(@NonNull View rootView) {
    // id names the first view that is missing.
    int id;
    // A missing check stops the lookup with id = R.id.check, so tvRoute is never searched.
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      return new RouteItemBinding((LinearLayout) rootView, check, tvRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the raw int, of the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
