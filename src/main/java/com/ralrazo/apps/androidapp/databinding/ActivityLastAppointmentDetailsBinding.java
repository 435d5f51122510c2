/*
 * Gives code typed references to the views of the last appointment details layout, so it can reach
 * them without repeated id lookups. A caller either inflates the layout with one of the inflate
 * methods, which then call bind, or passes an already inflated root straight to bind. bind finds
 * each child view by its id. It calls the private constructor only when every view is present, so
 * a finished binding never holds a missing view. Otherwise it throws and names the first absent
 * id. getRoot returns the top of that tree.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

/**
 * Every field is final and set once, so a binding stays tied to the single view tree it was built
 * from.
 */
public final class ActivityLastAppointmentDetailsBinding implements ViewBinding {
  /**
   * bind fills this with the root it was given, cast to ConstraintLayout, so it is the same object
   * as cLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled with the root view itself rather than found by a child lookup, so it never fails in
   * bind.
   */
  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView lastCheckInName;

  @NonNull
  public final LinearLayout loaded;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView noHistory;

  @NonNull
  public final TextView notes;

  @NonNull
  public final ListView orderdetaillistview;

  @NonNull
  public final TextView orderproductslabel;

  @NonNull
  public final TextView ordertotalitems;

  @NonNull
  public final Button proceed;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView totalCost;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityLastAppointmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayout, @NonNull TextView date, @NonNull LinearLayout empty,
      @NonNull TextView lastCheckInName, @NonNull LinearLayout loaded,
      @NonNull LinearLayout loading, @NonNull TextView name, @NonNull Button next,
      @NonNull TextView noHistory, @NonNull TextView notes, @NonNull ListView orderdetaillistview,
      @NonNull TextView orderproductslabel, @NonNull TextView ordertotalitems,
      @NonNull Button proceed, @NonNull TextView time, @NonNull TextView totalCost) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.date = date;
    this.empty = empty;
    this.lastCheckInName = lastCheckInName;
    this.loaded = loaded;
    this.loading = loading;
    this.name = name;
    this.next = next;
    this.noHistory = noHistory;
    this.notes = notes;
    this.orderdetaillistview = orderdetaillistview;
    this.orderproductslabel = orderproductslabel;
    this.ordertotalitems = ordertotalitems;
    this.proceed = proceed;
    this.time = time;
    this.totalCost = totalCost;
  }

  /**
   * Required by ViewBinding; returns the same object as cLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's parent-dependent layout attributes are not turned into layout
   * params, and the view is attached nowhere.
   */
  @NonNull
  public static ActivityLastAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityLastAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: attaching through the inflater would make it return the parent instead of
    // the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_last_appointment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing the exception is thrown with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Throws instead of returning null, so callers may treat every field as present. A root that is
   * not a ConstraintLayout fails at the cast with ClassCastException before any lookup.
   */
  @NonNull
  public static ActivityLastAppointmentDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      ConstraintLayout cLayout = (ConstraintLayout) rootView;

      id = R.id.date;
      // Lookups follow field order, so if both notes and time are missing, the message names
      // notes.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.lastCheckInName;
      TextView lastCheckInName = ViewBindings.findChildViewById(rootView, id);
      if (lastCheckInName == null) {
        break missingId;
      }

      id = R.id.loaded;
      LinearLayout loaded = ViewBindings.findChildViewById(rootView, id);
      if (loaded == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.noHistory;
      TextView noHistory = ViewBindings.findChildViewById(rootView, id);
      if (noHistory == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.orderdetaillistview;
      ListView orderdetaillistview = ViewBindings.findChildViewById(rootView, id);
      if (orderdetaillistview == null) {
        break missingId;
      }

      id = R.id.orderproductslabel;
      TextView orderproductslabel = ViewBindings.findChildViewById(rootView, id);
      if (orderproductslabel == null) {
        break missingId;
      }

      id = R.id.ordertotalitems;
      TextView ordertotalitems = ViewBindings.findChildViewById(rootView, id);
      if (ordertotalitems == null) {
        break missingId;
      }

      id = R.id.proceed;
      Button proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.totalCost;
      TextView totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cLayout.
      return new ActivityLastAppointmentDetailsBinding((ConstraintLayout) rootView, cLayout, date,
          empty, lastCheckInName, loaded, loading, name, next, noHistory, notes, orderdetaillistview,
          orderproductslabel, ordertotalitems, proceed, time, totalCost);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
