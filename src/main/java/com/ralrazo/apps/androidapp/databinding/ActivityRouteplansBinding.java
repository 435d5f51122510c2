/*
 * Binds the route-plan form layout, held in a ScrollView root, to typed fields. These are date and
 * time text views with their labels, name and description inputs, a ListView of selected entries,
 * a LinearLayout, a submit button and two heading text views. inflate builds the tree and passes
 * it to bind. bind looks up thirteen children by ID in the order the fields are declared and
 * throws a NullPointerException naming the first one it cannot find. Only when all are found does
 * it construct the binding, with the root doubling as scroll.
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

public final class ActivityRouteplansBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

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

  /**
   * Unlike scroll, this is a child LinearLayout found by ID, not the root.
   */
  @NonNull
  public final LinearLayout rvLayout;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView starttimelabel;

  @NonNull
  public final TextView starttimetv;

  @NonNull
  public final Button submitrouteplan;

  @NonNull
  public final TextView tvClients;

  @NonNull
  public final TextView tvRoutes;

  /**
   * Private, so bind is the only caller, and every argument it passes has already been found and
   * type-checked.
   */
  private ActivityRouteplansBinding(@NonNull ScrollView rootView, @NonNull TextView dateTv,
      @NonNull TextView datelabel, @NonNull TextInputEditText descriptionedt,
      @NonNull TextView endtimelabel, @NonNull TextView endtimetv,
      @NonNull ListView lstselectedclients, @NonNull TextInputEditText routename,
      @NonNull LinearLayout rvLayout, @NonNull ScrollView scroll, @NonNull TextView starttimelabel,
      @NonNull TextView starttimetv, @NonNull Button submitrouteplan, @NonNull TextView tvClients,
      @NonNull TextView tvRoutes) {
    this.rootView = rootView;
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
    this.tvClients = tvClients;
    this.tvRoutes = tvRoutes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteplansBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteplansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params since attaching is always false here; addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_routeplans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteplansBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // The order here decides which ID is reported when several are absent. For example, if
      // endtimetv and tvRoutes are both gone, id holds the ID of endtimetv at the break, so that
      // is the name in the message.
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
      // Assigning the generic result to TextInputEditText checks the class, so a plain view with
      // this ID throws ClassCastException instead of being reported as not found.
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
      // A view with this ID must be a ListView or its subclass, or the assignment throws
      // ClassCastException.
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

      // The root is cast here, partway through the lookups; a root that is not a ScrollView throws
      // ClassCastException only if the earlier lookups all succeeded.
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
      // MaterialButton extends Button, so either kind of button with this ID passes the type
      // check.
      Button submitrouteplan = ViewBindings.findChildViewById(rootView, id);
      if (submitrouteplan == null) {
        break missingId;
      }

      id = R.id.tvClients;
      TextView tvClients = ViewBindings.findChildViewById(rootView, id);
      if (tvClients == null) {
        break missingId;
      }

      id = R.id.tvRoutes;
      TextView tvRoutes = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutes == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; several are TextViews, so
      // swapping two of them still compiles but binds the wrong views to those fields.
      return new ActivityRouteplansBinding((ScrollView) rootView, dateTv, datelabel, descriptionedt,
          endtimelabel, endtimetv, lstselectedclients, routename, rvLayout, scroll, starttimelabel,
          starttimetv, submitrouteplan, tvClients, tvRoutes);
    }
    // Converts the ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
