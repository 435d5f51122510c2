/*
 * Wraps a client_agings layout, giving typed references to its LinearLayout root and its eight
 * TextViews. Unlike the data binding classes, it looks up each view itself with
 * ViewBindings.findChildViewById and fails at bind time instead of leaving a field null. inflate
 * always inflates the layout unattached, adds it to the parent itself if asked, and then hands the
 * root to bind, so both paths run the same checks.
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
 * View binding over R.layout.client_agings, the credit line, balance due, future remittance and
 * ageing buckets of a client. Every view below is required.
 */
public final class ClientAgingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView above120days;

  @NonNull
  public final TextView balanceDue;

  @NonNull
  public final TextView creditline;

  @NonNull
  public final TextView futureremittance;

  @NonNull
  public final TextView ninetyOne120days;

  @NonNull
  public final TextView sixtyOne90days;

  @NonNull
  public final TextView thirty0ne60days;

  @NonNull
  public final TextView zero30days;

  /**
   * Private, so bind is the only way to build one, and each view it receives has already been
   * checked non-null.
   */
  private ClientAgingsBinding(@NonNull LinearLayout rootView, @NonNull TextView above120days,
      @NonNull TextView balanceDue, @NonNull TextView creditline,
      @NonNull TextView futureremittance, @NonNull TextView ninetyOne120days,
      @NonNull TextView sixtyOne90days, @NonNull TextView thirty0ne60days,
      @NonNull TextView zero30days) {
    this.rootView = rootView;
    this.above120days = above120days;
    this.balanceDue = balanceDue;
    this.creditline = creditline;
    this.futureremittance = futureremittance;
    this.ninetyOne120days = ninetyOne120days;
    this.sixtyOne90days = sixtyOne90days;
    this.thirty0ne60days = thirty0ne60days;
    this.zero30days = zero30days;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientAgingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientAgingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps root as the layout's own
    // root rather than the parent, which bind needs; attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.client_agings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientAgingsBinding bind(@NonNull View rootView) {
    // id names the first view that is missing.
    int id;
    // Each step stores the id before the lookup, so after a break id still names the view that was
    // not found; the labeled block gives all eight checks one shared error exit.
    missingId: {
      id = R.id.above120days;
      TextView above120days = ViewBindings.findChildViewById(rootView, id);
      if (above120days == null) {
        break missingId;
      }

      id = R.id.balanceDue;
      TextView balanceDue = ViewBindings.findChildViewById(rootView, id);
      if (balanceDue == null) {
        break missingId;
      }

      id = R.id.creditline;
      TextView creditline = ViewBindings.findChildViewById(rootView, id);
      if (creditline == null) {
        break missingId;
      }

      id = R.id.futureremittance;
      TextView futureremittance = ViewBindings.findChildViewById(rootView, id);
      if (futureremittance == null) {
        break missingId;
      }

      id = R.id.ninetyOne120days;
      TextView ninetyOne120days = ViewBindings.findChildViewById(rootView, id);
      if (ninetyOne120days == null) {
        break missingId;
      }

      id = R.id.sixtyOne90days;
      TextView sixtyOne90days = ViewBindings.findChildViewById(rootView, id);
      if (sixtyOne90days == null) {
        break missingId;
      }

      id = R.id.thirty0ne60days;
      TextView thirty0ne60days = ViewBindings.findChildViewById(rootView, id);
      if (thirty0ne60days == null) {
        break missingId;
      }

      id = R.id.zero30days;
      TextView zero30days = ViewBindings.findChildViewById(rootView, id);
      if (zero30days == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ClientAgingsBinding((LinearLayout) rootView, above120days, balanceDue, creditline,
          futureremittance, ninetyOne120days, sixtyOne90days, thirty0ne60days, zero30days);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // so a missing balanceDue names its id entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so only one id is reported even when several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
