/*
 * Exposes the eight TextViews of the invoice card layout as final fields, with the CardView root
 * available through getRoot. Both inflate methods build the view tree and then bind it. bind
 * searches for each child id in turn and builds the object only if all eight are found. Otherwise
 * it throws a NullPointerException naming the first missing id. The order of the checks decides
 * which id is reported when several are absent.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class InvoiceItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means a root of any class other than CardView is
   * rejected.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView invoicedate;

  @NonNull
  public final TextView invoicenumber;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView total;

  /**
   * Private, and called only at the end of bind, so every field holds a view that was found.
   */
  private InvoiceItemBinding(@NonNull CardView rootView, @NonNull TextView invoicedate,
      @NonNull TextView invoicenumber, @NonNull TextView quantity, @NonNull TextView textView21,
      @NonNull TextView textView22, @NonNull TextView textView38, @NonNull TextView textView39,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.invoicedate = invoicedate;
    this.invoicenumber = invoicenumber;
    this.quantity = quantity;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.total = total;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; the inflater never attaches here, because the
    // addView below handles that when requested.
    View root = inflater.inflate(R.layout.invoice_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The break jumps past the return to the error code with id still set to the child just looked
    // up. For example, a missing textView22 stops the checks there and skips textView38 through
    // total.
    missingId: {
      id = R.id.invoicedate;
      TextView invoicedate = ViewBindings.findChildViewById(rootView, id);
      if (invoicedate == null) {
        break missingId;
      }

      id = R.id.invoicenumber;
      TextView invoicenumber = ViewBindings.findChildViewById(rootView, id);
      if (invoicenumber == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Constructed only once all eight lookups have passed; the cast throws ClassCastException if
      // the root is not a CardView.
      return new InvoiceItemBinding((CardView) rootView, invoicedate, invoicenumber, quantity,
          textView21, textView22, textView38, textView39, total);
    }
    // Translates the failing id into its full resource name, of the form package:id/entry, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
