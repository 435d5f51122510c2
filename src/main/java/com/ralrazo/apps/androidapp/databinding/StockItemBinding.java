/*
 * Binds the stock_item card, thirteen TextViews inside a MaterialCardView root, to typed fields.
 * inflate creates the card from its layout resource and passes it to bind. bind searches for each
 * TextView by id in field order and only calls the private constructor when none is missing.
 * Because nothing else calls the constructor, every public field of an instance holds a found
 * view, and a failed search surfaces as a NullPointerException naming the id.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.card.MaterialCardView;

public final class StockItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The six named counters and total are bound the same way; the binding holds views only and
   * never reads or computes their numbers.
   */
  @NonNull
  public final TextView approved;

  @NonNull
  public final TextView available;

  @NonNull
  public final TextView forwarded;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView requested;

  @NonNull
  public final TextView returned;

  /**
   * textView69 through textView74 are required like the named fields; a layout without any one of
   * them makes bind throw.
   */
  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView total;

  /**
   * Arguments are passed in the order bind collected them; adding a view means updating the
   * fields, this constructor and bind together.
   */
  private StockItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView approved,
      @NonNull TextView available, @NonNull TextView forwarded, @NonNull TextView name,
      @NonNull TextView requested, @NonNull TextView returned, @NonNull TextView textView69,
      @NonNull TextView textView70, @NonNull TextView textView71, @NonNull TextView textView72,
      @NonNull TextView textView73, @NonNull TextView textView74, @NonNull TextView total) {
    this.rootView = rootView;
    this.approved = approved;
    this.available = available;
    this.forwarded = forwarded;
    this.name = name;
    this.requested = requested;
    this.returned = returned;
    this.textView69 = textView69;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.textView72 = textView72;
    this.textView73 = textView73;
    this.textView74 = textView74;
    this.total = total;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the card; parent only shapes its layout params, and
    // the flag below alone decides whether addView runs.
    View root = inflater.inflate(R.layout.stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being searched, so the first null lookup breaks out with id still
    // naming it; for example, if approved and available exist but forwarded does not, the
    // exception names forwarded and the remaining ten are skipped.
    missingId: {
      id = R.id.approved;
      // Each of the thirteen lookups searches the tree again, so binding once per card and keeping
      // the instance avoids repeating them.
      TextView approved = ViewBindings.findChildViewById(rootView, id);
      if (approved == null) {
        break missingId;
      }

      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.forwarded;
      TextView forwarded = ViewBindings.findChildViewById(rootView, id);
      if (forwarded == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.requested;
      TextView requested = ViewBindings.findChildViewById(rootView, id);
      if (requested == null) {
        break missingId;
      }

      id = R.id.returned;
      TextView returned = ViewBindings.findChildViewById(rootView, id);
      if (returned == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new StockItemBinding((MaterialCardView) rootView, approved, available, forwarded,
          name, requested, returned, textView69, textView70, textView71, textView72, textView73,
          textView74, total);
    }
    // getResourceName converts the id left by the break into its resource name, so the message
    // identifies which of the thirteen views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
