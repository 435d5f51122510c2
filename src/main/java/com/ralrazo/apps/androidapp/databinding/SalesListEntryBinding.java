/*
 * Holds typed references to the fifteen text views of one sales list entry layout, under a
 * RelativeLayout root. Either inflate overload builds the view tree and passes its root to bind. A
 * caller that already has the root can call bind directly. bind looks up every view by id in a
 * fixed order and creates the holder only when all are found, so callers can use the public fields
 * without null checks. If any id is missing, bind throws instead of returning a partial holder.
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

public final class SalesListEntryBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to RelativeLayout. getRoot returns this same instance so
   * the caller can place it in a list or parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once by the constructor. It refers to a live view
   * inside rootView, so text set through it shows on that row directly.
   */
  @NonNull
  public final TextView clientcontact;

  @NonNull
  public final TextView clientcontactlabel;

  @NonNull
  public final TextView clientname;

  @NonNull
  public final TextView clientnamelabel;

  @NonNull
  public final TextView clientref;

  @NonNull
  public final TextView clientreflabel;

  @NonNull
  public final TextView dateplaced;

  @NonNull
  public final TextView dateplacedlabel;

  @NonNull
  public final TextView saletype;

  @NonNull
  public final TextView saletypelabel;

  @NonNull
  public final TextView salevalue;

  @NonNull
  public final TextView salevaluelabel;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView volume;

  @NonNull
  public final TextView volumelabel;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found. The constructor itself checks nothing.
   */
  private SalesListEntryBinding(@NonNull RelativeLayout rootView, @NonNull TextView clientcontact,
      @NonNull TextView clientcontactlabel, @NonNull TextView clientname,
      @NonNull TextView clientnamelabel, @NonNull TextView clientref,
      @NonNull TextView clientreflabel, @NonNull TextView dateplaced,
      @NonNull TextView dateplacedlabel, @NonNull TextView saletype,
      @NonNull TextView saletypelabel, @NonNull TextView salevalue,
      @NonNull TextView salevaluelabel, @NonNull TextView unit, @NonNull TextView volume,
      @NonNull TextView volumelabel) {
    this.rootView = rootView;
    this.clientcontact = clientcontact;
    this.clientcontactlabel = clientcontactlabel;
    this.clientname = clientname;
    this.clientnamelabel = clientnamelabel;
    this.clientref = clientref;
    this.clientreflabel = clientreflabel;
    this.dateplaced = dateplaced;
    this.dateplacedlabel = dateplacedlabel;
    this.saletype = saletype;
    this.saletypelabel = saletypelabel;
    this.salevalue = salevalue;
    this.salevaluelabel = salevaluelabel;
    this.unit = unit;
    this.volume = volume;
    this.volumelabel = volumelabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container, and the caller must attach the root itself.
   */
  @NonNull
  public static SalesListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout parameters for that parent
    // without attaching the root. Attachment then happens at most once, just below, and only when
    // asked for.
    View root = inflater.inflate(R.layout.sales_list_entry, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesListEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each break leaves this labelled block early and skips the return. Control lands on the throw
    // below, with id still holding the lookup that failed. Lookups stop at the first miss, so only
    // that one id is reported.
    missingId: {
      id = R.id.clientcontact;
      // findChildViewById takes its result type from the variable it is assigned to. A view with
      // this id that is not a TextView therefore fails here with ClassCastException rather than
      // giving null.
      TextView clientcontact = ViewBindings.findChildViewById(rootView, id);
      if (clientcontact == null) {
        break missingId;
      }

      id = R.id.clientcontactlabel;
      TextView clientcontactlabel = ViewBindings.findChildViewById(rootView, id);
      if (clientcontactlabel == null) {
        break missingId;
      }

      id = R.id.clientname;
      TextView clientname = ViewBindings.findChildViewById(rootView, id);
      if (clientname == null) {
        break missingId;
      }

      id = R.id.clientnamelabel;
      TextView clientnamelabel = ViewBindings.findChildViewById(rootView, id);
      if (clientnamelabel == null) {
        break missingId;
      }

      id = R.id.clientref;
      TextView clientref = ViewBindings.findChildViewById(rootView, id);
      if (clientref == null) {
        break missingId;
      }

      id = R.id.clientreflabel;
      TextView clientreflabel = ViewBindings.findChildViewById(rootView, id);
      if (clientreflabel == null) {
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

      id = R.id.saletype;
      TextView saletype = ViewBindings.findChildViewById(rootView, id);
      if (saletype == null) {
        break missingId;
      }

      id = R.id.saletypelabel;
      TextView saletypelabel = ViewBindings.findChildViewById(rootView, id);
      if (saletypelabel == null) {
        break missingId;
      }

      id = R.id.salevalue;
      TextView salevalue = ViewBindings.findChildViewById(rootView, id);
      if (salevalue == null) {
        break missingId;
      }

      id = R.id.salevaluelabel;
      TextView salevaluelabel = ViewBindings.findChildViewById(rootView, id);
      if (salevaluelabel == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volumelabel;
      TextView volumelabel = ViewBindings.findChildViewById(rootView, id);
      if (volumelabel == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new SalesListEntryBinding((RelativeLayout) rootView, clientcontact, clientcontactlabel,
          clientname, clientnamelabel, clientref, clientreflabel, dateplaced, dateplacedlabel,
          saletype, saletypelabel, salevalue, salevaluelabel, unit, volume, volumelabel);
    }
    // Example: if the layout has the first six views but no dateplaced, id equals R.id.dateplaced
    // here. The message then ends with that id's full resource name in package:id/dateplaced form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
