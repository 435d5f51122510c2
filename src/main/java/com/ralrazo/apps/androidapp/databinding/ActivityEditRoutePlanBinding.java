/*
 * Holds typed references to the views of the edit route plan layout, whose root is a ScrollView.
 * inflate builds the layout and calls bind. bind looks up twelve ids in order, stops at the first
 * absent one and throws with its resource name, and otherwise passes every view to the private
 * constructor. The scroll field is not looked up: it is the root itself, cast once for scroll and
 * once for rootView, so scroll, rootView and getRoot all refer to the same object.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityEditRoutePlanBinding implements ViewBinding {
  /**
   * This is the ScrollView root, and the only view here that is not found by id.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field is typed as TextView, so bind accepts any TextView subclass under this id but fails
   * with ClassCastException for any other view class.
   */
  @NonNull
  public final TextView clientsbutton;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView datelabel;

  @NonNull
  public final TextInputEditText descriptionedt;

  @NonNull
  public final TextView endtimelabel;

  @NonNull
  public final TextView endtimetv;

  @NonNull
  public final ListView lstselectedclients;

  @NonNull
  public final TextInputEditText routename;

  @NonNull
  public final LinearLayout rvLayout;

  /**
   * This is the same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView starttimelabel;

  @NonNull
  public final TextView starttimetv;

  @NonNull
  public final Button submitrouteplan;

  /**
   * Private, so instances come only through bind after every lookup has returned non-null.
   */
  private ActivityEditRoutePlanBinding(@NonNull ScrollView rootView,
      @NonNull TextView clientsbutton, @NonNull TextView dateTv, @NonNull TextView datelabel,
      @NonNull TextInputEditText descriptionedt, @NonNull TextView endtimelabel,
      @NonNull TextView endtimetv, @NonNull ListView lstselectedclients,
      @NonNull TextInputEditText routename, @NonNull LinearLayout rvLayout,
      @NonNull ScrollView scroll, @NonNull TextView starttimelabel, @NonNull TextView starttimetv,
      @NonNull Button submitrouteplan) {
    this.rootView = rootView;
    this.clientsbutton = clientsbutton;
    this.dateTv = dateTv;
    this.datelabel = datelabel;
    this.descriptionedt = descriptionedt;
    this.endtimelabel = endtimelabel;
    this.endtimetv = endtimetv;
    this.lstselectedclients = lstselectedclients;
    this.routename = routename;
    this.rvLayout = rvLayout;
    this.scroll = scroll;
    this.starttimelabel = starttimelabel;
    this.starttimetv = starttimetv;
    this.submitrouteplan = submitrouteplan;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRoutePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRoutePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so bind gets the layout's own root. Attaching then happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_route_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRoutePlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the error path with id set to that view's id, and success
    // returns inside the block. For example, if routename and starttimetv are both absent, the
    // block stops at routename, and starttimetv is never searched for.
    missingId: {
      id = R.id.clientsbutton;
      // The search covers views anywhere below the root, not only its direct children, and yields
      // null when the id is absent.
      TextView clientsbutton = ViewBindings.findChildViewById(rootView, id);
      if (clientsbutton == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.datelabel;
      TextView datelabel = ViewBindings.findChildViewById(rootView, id);
      if (datelabel == null) {
        break missingId;
      }

      id = R.id.descriptionedt;
      TextInputEditText descriptionedt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionedt == null) {
        break missingId;
      }

      id = R.id.endtimelabel;
      TextView endtimelabel = ViewBindings.findChildViewById(rootView, id);
      if (endtimelabel == null) {
        break missingId;
      }

      id = R.id.endtimetv;
      TextView endtimetv = ViewBindings.findChildViewById(rootView, id);
      if (endtimetv == null) {
        break missingId;
      }

      id = R.id.lstselectedclients;
      ListView lstselectedclients = ViewBindings.findChildViewById(rootView, id);
      if (lstselectedclients == null) {
        break missingId;
      }

      id = R.id.routename;
      TextInputEditText routename = ViewBindings.findChildViewById(rootView, id);
      if (routename == null) {
        break missingId;
      }

      id = R.id.rvLayout;
      LinearLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      // The cast happens between lookups and leaves id unchanged; a root that is not a ScrollView
      // throws ClassCastException here, before the remaining lookups run.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.starttimelabel;
      TextView starttimelabel = ViewBindings.findChildViewById(rootView, id);
      if (starttimelabel == null) {
        break missingId;
      }

      id = R.id.starttimetv;
      TextView starttimetv = ViewBindings.findChildViewById(rootView, id);
      if (starttimetv == null) {
        break missingId;
      }

      id = R.id.submitrouteplan;
      Button submitrouteplan = ViewBindings.findChildViewById(rootView, id);
      if (submitrouteplan == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and scroll end up as one object.
      return new ActivityEditRoutePlanBinding((ScrollView) rootView, clientsbutton, dateTv,
          datelabel, descriptionedt, endtimelabel, endtimetv, lstselectedclients, routename,
          rvLayout, scroll, starttimelabel, starttimetv, submitrouteplan);
    }
    // getResourceName converts the failing id to its full resource name, and the exception carries
    // only that one name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
