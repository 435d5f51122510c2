/*
 * Binds the invoice line card layout, giving typed access to its eight TextViews. inflate creates
 * the views and passes the root to bind. bind looks up each child id in a fixed order and returns
 * a new instance only when none is missing. If a lookup returns null, bind throws a
 * NullPointerException built from that id's resource name. The root is cast to CardView, so the
 * layout must have a CardView at its top.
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

public final class InvoiceLineItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as CardView, which is what the ViewBinding contract
   * exposes.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtValue;

  /**
   * Private, so instances exist only through bind, and every field comes from a lookup already
   * checked for null.
   */
  private InvoiceLineItemBinding(@NonNull CardView rootView, @NonNull TextView textView41,
      @NonNull TextView tvItemCode, @NonNull TextView tvItemName, @NonNull TextView tvQty,
      @NonNull TextView tvValue, @NonNull TextView txtName, @NonNull TextView txtQty,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.textView41 = textView41;
    this.tvItemCode = tvItemCode;
    this.tvItemName = tvItemName;
    this.tvQty = tvQty;
    this.tvValue = tvValue;
    this.txtName = txtName;
    this.txtQty = txtQty;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must place the card into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which always gets false; attaching is done
    // only by the explicit addView below.
    View root = inflater.inflate(R.layout.invoice_line_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceLineItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the id of the latest lookup, so a break reports exactly the one that failed.
    // If textView41 and tvItemCode exist but tvItemName is missing, the message names tvItemName.
    missingId: {
      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.tvItemCode;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Reached only after all eight views were found; a non-CardView root fails this cast with
      // ClassCastException.
      return new InvoiceLineItemBinding((CardView) rootView, textView41, tvItemCode, tvItemName,
          tvQty, tvValue, txtName, txtQty, txtValue);
    }
    // Maps the failed id to a name of the form package:id/entry so the exception names the child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
