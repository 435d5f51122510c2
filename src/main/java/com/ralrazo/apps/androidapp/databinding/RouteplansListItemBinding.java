/*
 * Wraps R.layout.routeplans_list_item as a holder for four text views, routeapproval, routedate,
 * routename and routetime, under a LinearLayout root. bind finds them in that order and returns a
 * holder only when all four exist; otherwise it throws with the resource name of the first one
 * missing. Both inflate overloads inflate unattached, add the view to the parent when asked, then
 * call bind, so the checks run for every new row.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

/**
 * View binding over R.layout.routeplans_list_item, one route plan with name, date, time and
 * approval state. Every view below is required.
 */
public final class RouteplansListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView routeapproval;

  @NonNull
  public final TextView routedate;

  @NonNull
  public final TextView routename;

  @NonNull
  public final TextView routetime;

  /**
   * The constructor is private, so bind is the only way to build a holder, and it passes only
   * non-null views.
   */
  private RouteplansListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView routeapproval,
      @NonNull TextView routedate, @NonNull TextView routename, @NonNull TextView routetime) {
    this.rootView = rootView;
    this.routeapproval = routeapproval;
    this.routedate = routedate;
    this.routename = routename;
    this.routetime = routetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteplansListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteplansListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root itself; parent, if given, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.routeplans_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteplansListItemBinding bind(@NonNull View rootView) {
    // id names the first view that is missing.
    int id;
    // The lookup order decides which id is reported when several are missing: with both routedate
    // and routetime absent, the error names routedate.
    missingId: {
      id = R.id.routeapproval;
      TextView routeapproval = ViewBindings.findChildViewById(rootView, id);
      if (routeapproval == null) {
        break missingId;
      }

      id = R.id.routedate;
      TextView routedate = ViewBindings.findChildViewById(rootView, id);
      if (routedate == null) {
        break missingId;
      }

      id = R.id.routename;
      TextView routename = ViewBindings.findChildViewById(rootView, id);
      if (routename == null) {
        break missingId;
      }

      id = R.id.routetime;
      TextView routetime = ViewBindings.findChildViewById(rootView, id);
      if (routetime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new RouteplansListItemBinding((LinearLayout) rootView, routeapproval, routedate,
          routename, routetime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of the first view not found, so a layout with a renamed
    // id fails here rather than later with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
