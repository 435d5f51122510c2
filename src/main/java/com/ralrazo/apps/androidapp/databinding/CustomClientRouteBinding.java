/*
 * Binds the custom_client_route layout, a LinearLayout root holding a single RecyclerView,
 * rvRoutes. The inflate methods inflate that layout and call bind. bind throws if rvRoutes is not
 * found below the root.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class CustomClientRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRoutes;

  /**
   * Only bind calls this, after it has checked rvRoutes for null.
   */
  private CustomClientRouteBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRoutes) {
    this.rootView = rootView;
    this.rvRoutes = rvRoutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomClientRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomClientRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's root; attaching, when asked, is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_client_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomClientRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single lookup, a break here always means rvRoutes is the missing view.
      id = R.id.rvRoutes;
      // The result is cast to RecyclerView on assignment; a view of another type under this id
      // throws ClassCastException.
      RecyclerView rvRoutes = ViewBindings.findChildViewById(rootView, id);
      if (rvRoutes == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new CustomClientRouteBinding((LinearLayout) rootView, rvRoutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
