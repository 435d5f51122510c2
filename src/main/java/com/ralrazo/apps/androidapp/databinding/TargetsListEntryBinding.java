/*
 * Binds the targets_list_entry layout, a RelativeLayout of six text views each paired with a label
 * text view (active, date placed, end date, start date, target type, target value), to typed
 * fields. Both inflate overloads end in bind, which looks up all twelve text views in the order
 * the fields are declared. The first one not found stops the lookup and is named in a
 * NullPointerException, so a returned binding always has all twelve fields set.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class TargetsListEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView active;

  @NonNull
  public final TextView activelabel;

  @NonNull
  public final TextView dateplaced;

  @NonNull
  public final TextView dateplacedlabel;

  @NonNull
  public final TextView enddate;

  @NonNull
  public final TextView enddatelabel;

  @NonNull
  public final TextView startdate;

  @NonNull
  public final TextView startdatelabel;

  @NonNull
  public final TextView targettype;

  @NonNull
  public final TextView targettypelabel;

  @NonNull
  public final TextView targetvalue;

  @NonNull
  public final TextView targetvaluelabel;

  private TargetsListEntryBinding(@NonNull RelativeLayout rootView, @NonNull TextView active,
      @NonNull TextView activelabel, @NonNull TextView dateplaced,
      @NonNull TextView dateplacedlabel, @NonNull TextView enddate, @NonNull TextView enddatelabel,
      @NonNull TextView startdate, @NonNull TextView startdatelabel, @NonNull TextView targettype,
      @NonNull TextView targettypelabel, @NonNull TextView targetvalue,
      @NonNull TextView targetvaluelabel) {
    this.rootView = rootView;
    this.active = active;
    this.activelabel = activelabel;
    this.dateplaced = dateplaced;
    this.dateplacedlabel = dateplacedlabel;
    this.enddate = enddate;
    this.enddatelabel = enddatelabel;
    this.startdate = startdate;
    this.startdatelabel = startdatelabel;
    this.targettype = targettype;
    this.targettypelabel = targettypelabel;
    this.targetvalue = targetvalue;
    this.targetvaluelabel = targetvaluelabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetsListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetsListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the inflated root; with true the inflater would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.targets_list_entry, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetsListEntryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view, which is then reported by resource name.
    int id;
    missingId: {
      // Label views are required just like value views, so a layout that drops any label fails to
      // bind even if no code ever reads that label.
      id = R.id.active;
      TextView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.activelabel;
      TextView activelabel = ViewBindings.findChildViewById(rootView, id);
      if (activelabel == null) {
        break missingId;
      }

      id = R.id.dateplaced;
      TextView dateplaced = ViewBindings.findChildViewById(rootView, id);
      if (dateplaced == null) {
        break missingId;
      }

      id = R.id.dateplacedlabel;
      TextView dateplacedlabel = ViewBindings.findChildViewById(rootView, id);
      if (dateplacedlabel == null) {
        break missingId;
      }

      id = R.id.enddate;
      TextView enddate = ViewBindings.findChildViewById(rootView, id);
      if (enddate == null) {
        break missingId;
      }

      id = R.id.enddatelabel;
      TextView enddatelabel = ViewBindings.findChildViewById(rootView, id);
      if (enddatelabel == null) {
        break missingId;
      }

      id = R.id.startdate;
      TextView startdate = ViewBindings.findChildViewById(rootView, id);
      if (startdate == null) {
        break missingId;
      }

      id = R.id.startdatelabel;
      TextView startdatelabel = ViewBindings.findChildViewById(rootView, id);
      if (startdatelabel == null) {
        break missingId;
      }

      id = R.id.targettype;
      TextView targettype = ViewBindings.findChildViewById(rootView, id);
      if (targettype == null) {
        break missingId;
      }

      id = R.id.targettypelabel;
      TextView targettypelabel = ViewBindings.findChildViewById(rootView, id);
      if (targettypelabel == null) {
        break missingId;
      }

      id = R.id.targetvalue;
      TextView targetvalue = ViewBindings.findChildViewById(rootView, id);
      if (targetvalue == null) {
        break missingId;
      }

      id = R.id.targetvaluelabel;
      TextView targetvaluelabel = ViewBindings.findChildViewById(rootView, id);
      if (targetvaluelabel == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another type throws ClassCastException here,
      // after all twelve lookups have passed.
      return new TargetsListEntryBinding((RelativeLayout) rootView, active, activelabel, dateplaced,
          dateplacedlabel, enddate, enddatelabel, startdate, startdatelabel, targettype,
          targettypelabel, targetvalue, targetvaluelabel);
    }
    // id holds the view whose lookup failed. For example, if enddate is absent, the lookups from
    // active through dateplacedlabel succeed, id is R.id.enddate, the message names that resource,
    // and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
