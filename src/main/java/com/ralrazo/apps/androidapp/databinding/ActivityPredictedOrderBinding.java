/*
 * Holds direct references to the twelve child views of the predicted order form inside a root
 * ScrollView: five text inputs, three text views, two linear layouts, a spinner and a checkbox.
 * inflate creates the layout unattached, optionally adds it to the given parent, and passes the
 * root to bind. bind resolves the twelve children by id in a fixed order, reuses the root as the
 * scroll field, and throws an exception naming the first id it cannot find.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityPredictedOrderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView clOrder;

  @NonNull
  public final TextInputEditText currentorder;

  @NonNull
  public final TextInputEditText currentstock;

  @NonNull
  public final TextInputEditText otherpurchases;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextInputEditText previousorder;

  @NonNull
  public final CheckBox productintroduction;

  /**
   * Refers to the root ScrollView, not a child.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Spinner sellingprice;

  @NonNull
  public final TextInputEditText suggestedorder;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView topbarextradetils;

  @NonNull
  public final TextView topbartitle;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityPredictedOrderBinding(@NonNull ScrollView rootView, @NonNull TextView clOrder,
      @NonNull TextInputEditText currentorder, @NonNull TextInputEditText currentstock,
      @NonNull TextInputEditText otherpurchases, @NonNull LinearLayout parentLayout,
      @NonNull TextInputEditText previousorder, @NonNull CheckBox productintroduction,
      @NonNull ScrollView scroll, @NonNull Spinner sellingprice,
      @NonNull TextInputEditText suggestedorder, @NonNull LinearLayout topbar,
      @NonNull TextView topbarextradetils, @NonNull TextView topbartitle) {
    this.rootView = rootView;
    this.clOrder = clOrder;
    this.currentorder = currentorder;
    this.currentstock = currentstock;
    this.otherpurchases = otherpurchases;
    this.parentLayout = parentLayout;
    this.previousorder = previousorder;
    this.productintroduction = productintroduction;
    this.scroll = scroll;
    this.sellingprice = sellingprice;
    this.suggestedorder = suggestedorder;
    this.topbar = topbar;
    this.topbarextradetils = topbarextradetils;
    this.topbartitle = topbartitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPredictedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPredictedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the layout root is returned; the separate addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_predicted_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPredictedOrderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves it naming the view that was not
      // found.
      id = R.id.clOrder;
      TextView clOrder = ViewBindings.findChildViewById(rootView, id);
      if (clOrder == null) {
        break missingId;
      }

      id = R.id.currentorder;
      TextInputEditText currentorder = ViewBindings.findChildViewById(rootView, id);
      if (currentorder == null) {
        break missingId;
      }

      id = R.id.currentstock;
      TextInputEditText currentstock = ViewBindings.findChildViewById(rootView, id);
      if (currentstock == null) {
        break missingId;
      }

      id = R.id.otherpurchases;
      TextInputEditText otherpurchases = ViewBindings.findChildViewById(rootView, id);
      if (otherpurchases == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.previousorder;
      TextInputEditText previousorder = ViewBindings.findChildViewById(rootView, id);
      if (previousorder == null) {
        break missingId;
      }

      id = R.id.productintroduction;
      CheckBox productintroduction = ViewBindings.findChildViewById(rootView, id);
      if (productintroduction == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id keeps the productintroduction value; a
      // root of another type throws ClassCastException.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.sellingprice;
      Spinner sellingprice = ViewBindings.findChildViewById(rootView, id);
      if (sellingprice == null) {
        break missingId;
      }

      id = R.id.suggestedorder;
      TextInputEditText suggestedorder = ViewBindings.findChildViewById(rootView, id);
      if (suggestedorder == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.topbarextradetils;
      TextView topbarextradetils = ViewBindings.findChildViewById(rootView, id);
      if (topbarextradetils == null) {
        break missingId;
      }

      id = R.id.topbartitle;
      TextView topbartitle = ViewBindings.findChildViewById(rootView, id);
      if (topbartitle == null) {
        break missingId;
      }

      // Twelve lookups have succeeded; the constructor stores the views unchanged, with the root
      // held both as rootView and scroll.
      return new ActivityPredictedOrderBinding((ScrollView) rootView, clOrder, currentorder,
          currentstock, otherpurchases, parentLayout, previousorder, productintroduction, scroll,
          sellingprice, suggestedorder, topbar, topbarextradetils, topbartitle);
    }
    // Reached only by a break; if sellingprice is absent, the lookups end there, suggestedorder
    // and the top bar views are never searched, and the message names the sellingprice resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
